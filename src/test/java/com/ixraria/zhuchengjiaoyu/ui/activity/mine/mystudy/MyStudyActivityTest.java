package com.ixraria.zhuchengjiaoyu.ui.activity.mine.mystudy;

import static com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.ExerciseJobs.exerciseTab;
import static com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.ExerciseJobs.firstSection;
import static com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.ExerciseJobs.page;
import static com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.ExerciseJobs.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.JsonParser;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.chapterexercise.ChapterExerciseActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.home.HomeActivity;
import com.ixraria.zhuchengjiaoyu.ui.fragment.mine.mine.MineTest;

import java.util.ArrayList;

import org.junit.Test;

/** The study report per bought subject, from the records the server keeps. */
public class MyStudyActivityTest extends MineTest {

    @Test
    public void reportPerSubject() {
        login(PHONE, PASSWORD);
        MyStudyActivity a = open(MyStudyActivity.class);
        String t = texts(a);
        assertTrue(t, t.contains("初级会计实务") && t.contains("经济法基础") && t.contains("共3节  已看0节"));
    }

    /** A user who answered a question but watched nothing: the chart opens on the watch time, 0 min that day; the rate tab shows 100%. */
    @Test
    public void chartWithoutWatchTime() {
        HomeActivity home = exerciseTab();
        ChapterExerciseActivity ex = firstSection(home);
        tapText(page(ex), "核算与监督");
        MyStudyActivity a = open(MyStudyActivity.class);
        LineChart chart = a.findViewById(R.id.lin_chart);
        assertEquals(0f, ((LineDataSet) chart.getData().getDataSetByIndex(0)).getValues().get(0).getY(), 0);
        ((android.view.View) chart.getParent()).findViewById(R.id.rb_percent).performClick();
        assertEquals(100f, ((LineDataSet) chart.getData().getDataSetByIndex(0)).getValues().get(0).getY(), 0);
    }

    /** A user who watched 2 minutes of 经济法基础 but answered nothing there: its chart opens on the watch time. */
    @Test
    public void chartWithoutAnswers() throws Exception {
        db().computeIfAbsent("lookTimes", k -> new ArrayList<>())
                .add(JsonParser.parseString("{userId: 1, mediaId: 44, millis: 120000, date: '2025-01-01'}").getAsJsonObject());
        login(PHONE, PASSWORD);
        LineChart chart = open(MyStudyActivity.class).fragmentList.get(1).requireView().findViewById(R.id.lin_chart);
        assertEquals(2f, ((LineDataSet) chart.getData().getDataSetByIndex(0)).getValues().get(0).getY(), 0);
    }
}
