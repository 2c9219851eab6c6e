package com.ixraria.zhuchengjiaoyu.ui.activity.home.clockin;

import static com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs.dialogText;
import static com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs.home;
import static com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs.row;
import static com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs.tapShortcut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs;
import com.ixraria.zhuchengjiaoyu.bean.TopicDataBean;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.chapterexercise.ChapterExerciseActivity;
import com.ixraria.zhuchengjiaoyu.ui.fragment.home.home.HomeFragment;

import org.junit.Test;

/** H2: daily clock-in lists today's tasks under the calendar; today's exercise opens in the chosen mode. */
public class ClockInActivityTest extends HomeJobs {

    @Test
    public void todaysTaskOpensItsExercise() {
        login(PHONE, PASSWORD);
        HomeFragment f = home();
        tapShortcut(f, 0);
        ClockInActivity a = follow(f.requireActivity(), ClockInActivity.class);
        String t = texts(a);
        assertTrue(t, t.contains("每日一练") && t.contains("完成‘初级会计-初级会计实务’练习题") && t.contains("练习模式"));

        task(a, 0).findViewById(R.id.btn_go).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ChapterExerciseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101, ((TopicDataBean) next.getSerializableExtra("bean")).getSubjectId());
    }

    @Test
    public void guestIsAskedToLogIn() {
        HomeFragment f = home();
        tapShortcut(f, 0);
        assertTrue(dialogText(), dialogText().contains("您尚未登录，登录后可查看打卡"));
        assertNull(shadowOf(f.requireActivity()).getNextStartedActivity());
    }

    /** The task row at this position of the first group. */
    static android.view.View task(ClockInActivity a, int position) {
        RecyclerView inner = row(a.recyclerView, 0).findViewById(R.id.rv_clock);
        return row(inner, position);
    }
}
