package com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.exerciserecords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.TopicDataBean;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.ExerciseJobs;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.chapterexercise.ChapterExerciseActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.home.HomeActivity;

import org.junit.Test;

/** E8: the exercise records list what was practised; a row reopens its exercise. */
public class ExerciseRecordsActivityTest extends ExerciseJobs {

    @Test
    public void practisedChapterIsListedAndReopens() {
        HomeActivity home = exerciseTab();
        ChapterExerciseActivity ex = firstSection(home);
        tapText(page(ex), "核算与监督");
        tap(home, R.id.tv_records);
        ExerciseRecordsActivity records = next(home);
        String t = texts(records);
        assertTrue(t, t.contains("初级会计实务 • 做题记录\n未完成\n已完成\n第一章 会计概述\n1/3  做对1题\n"));
        tapText(records, "第一章 会计概述");
        ChapterExerciseActivity again = next(records);
        assertEquals(51, ((TopicDataBean) again.getIntent().getSerializableExtra("bean")).getTopicBankId());
    }
}
