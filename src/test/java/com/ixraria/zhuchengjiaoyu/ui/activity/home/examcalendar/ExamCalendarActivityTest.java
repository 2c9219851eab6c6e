/*
 * Signs in and opens the exam calendar through home shortcut index 2, then checks the dates shown
 * for the located area. It then picks another area in the region popup, checks that the dates
 * change, and taps the bulletin row to check that a WebActivity start carries the expected title
 * extra.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.home.examcalendar;

import static com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs.home;
import static com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs.pick;
import static com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs.tapShortcut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixraria.zhuchengjiaoyu.ui.activity.web.WebActivity;
import com.ixraria.zhuchengjiaoyu.ui.fragment.home.home.HomeFragment;

import com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs;
import org.junit.Test;

/** The exam calendar, reached by its route path, shows the located area's dates; areas switch; rows open pages. */
public class ExamCalendarActivityTest extends HomeJobs {

    @Test
    public void routedCalendarShowsAreaDatesAndRowsOpenPages() {
        login(PHONE, PASSWORD);
        HomeFragment f = home();
        // Shortcut index 2 is the third shortcut. follow turns the start that this tap causes into
        // a live ExamCalendarActivity.
        tapShortcut(f, 2);
        ExamCalendarActivity a = follow(f.requireActivity(), ExamCalendarActivity.class);
        String t = texts(a);
        assertTrue(t, t.contains("初级会计") && t.contains("2029-11-01至2029-11-30") && t.contains("2030-05-13"));

        a.regionConstraintLayout.performClick();
        // Chooses position 1, 1 in the region popup. The page text then shows the new area's name
        // and date range.
        pick(a.popupWindow, 1, 1);
        t = texts(a);
        assertTrue(t, t.contains("上海地区") && t.contains("2029-11-05至2029-11-25"));

        // The bulletin row starts WebActivity, with the row's title passed in the title extra.
        a.applyBulletinConstraintLayout.performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("报名须知", web.getStringExtra("title"));
    }
}
