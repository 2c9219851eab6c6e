/*
 * Checks the daily clock-in screen, opened through Home's first shortcut once the user is signed
 * in. The tests cover today's practice task and the answer that clocks the day in. They also cover
 * the ended live lesson, the switch to test mode with its paper clock, and the guest prompt. The
 * helpers clockIn and task open the screen and find task rows inside the first group's nested
 * list.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.home.clockin;

import static com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.ExerciseJobs.dialog;
import static com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.ExerciseJobs.dialogView;
import static com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.ExerciseJobs.page;
import static com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.ExerciseJobs.tapText;
import static com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs.dialogText;
import static com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs.home;
import static com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs.row;
import static com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs.tapShortcut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs;
import com.ixraria.zhuchengjiaoyu.bean.TopicDataBean;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.chapterexercise.ChapterExerciseActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.dozhenti.DoZhenTiActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.record.RecordActivity2;
import com.ixraria.zhuchengjiaoyu.ui.activity.livevideo.LiveVideoActivity;
import com.ixraria.zhuchengjiaoyu.ui.fragment.home.home.HomeFragment;

import org.junit.Test;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

/** Daily clock-in lists today's tasks under the calendar; today's exercise opens in the chosen mode. */
public class ClockInActivityTest extends HomeJobs {

    @Test
    public void todaysTaskOpensItsExercise() {
        ClockInActivity a = clockIn();
        String t = texts(a);
        assertTrue(t, t.contains("每日一练") && t.contains("完成‘初级会计-初级会计实务’练习题") && t.contains("练习模式"));
        // the day asked for is today
        assertEquals(LocalDate.now(), Instant.ofEpochMilli(a.dataTime).atZone(ZoneId.systemDefault()).toLocalDate());
        // The first task of the first group, today's practice.
        TextView go = task(a, 0).findViewById(R.id.btn_go);
        assertTrue(go.isShown() && go.getText().toString().equals("前往"));

        go.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ChapterExerciseActivity.class.getName(), next.getComponent().getClassName());
        // The task passes its subject, 101, to the exercise through the "bean" extra.
        assertEquals(101, ((TopicDataBean) next.getSerializableExtra("bean")).getSubjectId());
    }

    /** In practice mode the day's last answer clocks in: the dialog shows the days kept and the rate; its button the record picture. */
    @Test
    public void lastAnswerClocksInAndOpensTheRecordPicture() {
        ClockInActivity a = clockIn();
        task(a, 0).findViewById(R.id.btn_go).performClick();
        ChapterExerciseActivity ex = follow(a, ChapterExerciseActivity.class);
        tapText(page(ex), "核算与监督");
        ((ViewPager) ex.findViewById(R.id.viewPager)).setCurrentItem(1);
        for (String o : new String[]{"负债", "资产", "利润"}) tapText(page(ex), o);      // right, the last tap alone is not
        // Tapping the analysis after the day's last answer brings up the clock-in dialog.
        page(ex).findViewById(R.id.see_analysis_text).performClick();
        settle();
        // One day kept and a 100% rate, from the right answer.
        assertTrue(dialog(), dialog().startsWith("1天\n100%\n"));
        dialogView().findViewById(R.id.btn_save_img).performClick();
        RecordActivity2 record = follow(ex, RecordActivity2.class);
        assertTrue(texts(record), texts(record).contains("学员一") && texts(record).contains("初级会计"));
        // The record picture carries the same rate as the dialog, as the number 100.
        assertTrue(record.list.stream().anyMatch(d -> d.title.equals("正确率") && d.content.equals("100")));  // the dialog's rate
    }

    /** The live-lesson group: an ended lesson's button is grey and says so; clocked in in its room, it is done, after a reload too. */
    @Test
    public void endedLiveLessonIsGreyAndClockedInInItsRoom() {
        ClockInActivity a = clockIn();
        View row = row(a.recyclerView, 1);
        assertEquals("每日听课", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        TextView go = lesson(a).findViewById(R.id.btn_go);
        // An ended lesson's button uses the grey color999.
        assertEquals(a.getResources().getColor(R.color.color999), go.getCurrentTextColor());
        assertEquals("已结束", go.getText().toString());

        go.performClick();
        settle();
        // peek leaves the intent queued so that follow can still open the room; the intent is kept
        // to route the room's result back.
        Intent entered = shadowOf(a).peekNextStartedActivity();
        LiveVideoActivity room = follow(a, LiveVideoActivity.class);
        tap(room, R.id.tv_single);
        // The room's result code is handed back to the clock-in screen by hand.
        shadowOf(a).receiveResult(entered, shadowOf(room).getResultCode(), null);
        assertTrue(lesson(a).findViewById(R.id.iv_arrow).isShown());     // done
        a.onBGARefreshLayoutBeginRefreshing(null);
        settle();
        // The arrow still shows after a refresh, so the done state survives a reload.
        assertTrue(lesson(a).findViewById(R.id.iv_arrow).isShown());
    }

    /**
     * The first row of the nested list inside the second group, the live lessons.
     */
    private static View lesson(ClockInActivity a) {
        return row((RecyclerView) row(a.recyclerView, 1).findViewById(R.id.rv_clock), 0);
    }

    /** Test mode: today's task opens the day's paper, whose clock counts one second a second. */
    @Test
    public void testModeOpensThePaperWithOneClock() throws Exception {
        ClockInActivity a = clockIn();
        // The mode switch asks for confirmation in a dialog first.
        row(a.recyclerView, 0).findViewById(R.id.btn_shift).performClick();
        dialogView().findViewById(R.id.sure_text).performClick();
        settle();
        task(a, 0).findViewById(R.id.btn_go).performClick();
        DoZhenTiActivity zt = follow(a, DoZhenTiActivity.class);
        row(a.recyclerView, 0).findViewById(R.id.btn_shift).performClick();      // the other tests answer in practice mode
        dialogView().findViewById(R.id.cancel_text).performClick();
        settle();
        int before = zt.time;
        long start = System.nanoTime();
        Thread.sleep(3000);
        // How far the paper's clock moved during a real three-second sleep.
        int counted = zt.time - before;
        // The count may not exceed the elapsed milliseconds plus 1000: with 3005 ms slept, at most
        // 4005.
        assertTrue(counted + " ms counted", counted <= (System.nanoTime() - start) / 1_000_000 + 1000);
    }

    @Test
    public void guestIsAskedToLogIn() {
        HomeFragment f = home();
        tapShortcut(f, 0);
        assertTrue(dialogText(), dialogText().contains("您尚未登录，登录后可查看打卡"));
        // No screen is started for a guest.
        assertNull(shadowOf(f.requireActivity()).getNextStartedActivity());
    }

    /** The clock-in screen from Home's shortcut, signed in. */
    public static ClockInActivity clockIn() {
        // Signing in comes before Home is built, so Home loads as the signed-in user.
        login(PHONE, PASSWORD);
        HomeFragment f = home();
        tapShortcut(f, 0);
        return follow(f.requireActivity(), ClockInActivity.class);
    }

    /** The task row at this position of the first group. */
    public static android.view.View task(ClockInActivity a, int position) {
        RecyclerView inner = row(a.recyclerView, 0).findViewById(R.id.rv_clock);
        return row(inner, position);
    }
}
