/*
 * Checks the exercise records screen. After one chapter question is answered, the chapter is
 * listed with its progress, and tapping the row reopens that chapter's bank. A daily-question
 * record dated on another day is seeded straight into the server data. That record then reopens
 * the daily screen set to its own date.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.exerciserecords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.TopicDataBean;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.ExerciseJobs;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.chapterexercise.ChapterExerciseActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.home.HomeActivity;

import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.exerciseeveryday.ExerciseEveryDayActivity;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;

import org.junit.Test;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;

/** The exercise records list what was practised; a row reopens its exercise. */
public class ExerciseRecordsActivityTest extends ExerciseJobs {

    @Test
    public void practisedChapterIsListedAndReopens() {
        HomeActivity home = exerciseTab();
        ChapterExerciseActivity ex = firstSection(home);
        // Answering this question creates the record that the list shows.
        tapText(page(ex), "核算与监督");
        tap(home, R.id.tv_records);
        ExerciseRecordsActivity records = next(home);
        String t = texts(records);
        // Each visible text is followed by a newline, so this checks the header, the two tab
        // titles, the chapter and its progress in that order; 1/3 is one of three questions
        // answered.
        assertTrue(t, t.contains("初级会计实务 • 做题记录\n未完成\n已完成\n第一章 会计概述\n1/3  做对1题\n"));
        tapText(records, "第一章 会计概述");
        ChapterExerciseActivity again = next(records);
        // The reopened exercise gets the chapter's bank id 51 through its "bean" extra.
        assertEquals(51, ((TopicDataBean) again.getIntent().getSerializableExtra("bean")).getTopicBankId());
    }

    /** A daily question answered on another day is listed among the finished and reopens on that day. */
    @Test
    public void dailyQuestionOfAnotherDayReopensOnItsDay() throws Exception {
        // The record is put into the server's data before any screen loads. Its date is set apart
        // from today so that it is not today's question.
        db().computeIfAbsent("dayRecords", k -> new ArrayList<>()).add(JsonParser.parseString(
                "{userId: 1, topicId: 63, subjectId: 101, answer: 'B', result: 1, date: '2025-01-01'}").getAsJsonObject());
        HomeActivity home = exerciseTab();
        tap(home, R.id.tv_records);
        ExerciseRecordsActivity records = next(home);
        ((ViewPager) records.findViewById(R.id.viewPager)).setCurrentItem(1);
        tapText(page(records), "每日一练");
        ExerciseEveryDayActivity day = next(records);
        // The daily screen keeps its date as epoch milliseconds of local midnight, so the expected
        // value uses the system zone too.
        assertEquals(LocalDate.of(2025, 1, 1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(), day.date);
    }
}
