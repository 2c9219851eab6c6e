/*
 * Signs in and goes from home shortcut index 0 to the clock-in list. It opens the first subject's
 * history into RecordLineActivity and checks its title and zero total. It then opens
 * RecordActivity with the picture button and saves the record image. The save is checked both by
 * its toast and on disk, where Util.getRootPath(record) + "/RecordImage" must hold exactly one
 * non-empty file.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.home.recordline;

import static com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs.home;
import static com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs.row;
import static com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs.tapShortcut;
import static com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.clockin.ClockInActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.record.RecordActivity;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.ui.fragment.home.home.HomeFragment;

import java.io.File;

import org.junit.Test;

/** "view record" shows the accuracy trend; its picture page builds the record picture and saves it. */
public class RecordLineActivityTest extends HomeJobs {

    @Test
    public void trendThenRecordPictureSaved() {
        login(PHONE, PASSWORD);
        HomeFragment f = home();
        tapShortcut(f, 0);
        ClockInActivity clock = follow(f.requireActivity(), ClockInActivity.class);
        // Each clock-in row holds its own nested list, rv_clock. The history button of that list's
        // first row opens the trend.
        RecyclerView inner = row(clock.recyclerView, 0).findViewById(R.id.rv_clock);
        row(inner, 0).findViewById(R.id.btn_history).performClick();
        RecordLineActivity line = follow(clock, RecordLineActivity.class);
        String t = texts(line);
        // Nothing has been answered yet, so the total is 0.
        assertTrue(t, t.contains("初级会计—初级会计实务每日一练战绩") && t.contains("做题总数：0"));

        line.btnImg.performClick();
        RecordActivity record = follow(line, RecordActivity.class);
        record.btnSaveImg.performClick();
        settle();
        assertTrue(toast(), toast().contains("保存成功！"));
        // listFiles returns null when the folder does not exist; otherwise the count must be
        // exactly one.
        File[] saved = new File(Util.getRootPath(record) + "/RecordImage").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }
}
