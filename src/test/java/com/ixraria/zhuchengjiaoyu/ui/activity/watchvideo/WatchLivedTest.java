/*
 * Plays 基础精讲班 videos from the chapter list and checks the player against what the server records.
 * It covers watch-time reports and the rating taken at the end, resuming a position when reopened,
 * the speed choice, the video list and next-video button, and the materials and feedback screens
 * of the playing video. Reports run on their own timer, so waitFor polls with settles, and the
 * last player opened is kept in a static field so that @After can dispose its reports.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.watchvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.ixraria.zhuchengjiaoyu.AppTest;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.Screens;
import com.ixraria.zhuchengjiaoyu.ui.activity.course.courselist.CourseListTest;
import com.ixraria.zhuchengjiaoyu.ui.activity.course.courselist.CourseListTestActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.database.DataBaseSelectActivity;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogStar;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Playing a course online. */
@Config(qualifiers = "w360dp-h1600dp")
public class WatchLivedTest extends AppTest {

    /**
     * The last player opened, whose report timer stopReports disposes after each test.
     */
    private static WatchLivedTestActivity playing;

    /** The chapter list of 基础精讲班, the video with the given title tapped. */
    public static WatchLivedTestActivity play(String title) {
        CourseListTestActivity list = CourseListTest.chapterList();
        // Advances past the click guard before a title is tapped in the list.
        advance(1000);
        Screens.tapText(list.getWindow().getDecorView(), title);
        // Records the player in playing so its reports are stopped after the test.
        return playing = follow(list, WatchLivedTestActivity.class);
    }

    /** Ends the player's 5-second watch-time reports, which run on their own thread past the test. */
    @After
    public void stopReports() {
        // A test that never opened a player leaves this null.
        if (playing != null) playing.mDisposable.dispose();
        playing = null;
    }

    /** Waits (real time: the app reports on its own timer threads) until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        // Up to 100 settles, and the final assert turns a timeout into a test failure rather than
        // a silent pass.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) settle();
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void playsToTheEndReportingWatchTimeThenTakesARating() {
        WatchLivedTestActivity a = play("1.1 会计的概念");
        assertTrue(texts(a).contains("正在播放：1.1 会计的概念\n——王老师"));
        assertEquals("00:10", a.binding.duration.getText().toString());
        // The first watch-time report reaches the server on the report timer, for media 41.
        waitFor(() -> !server.stored("lookTimes").isEmpty());
        assertEquals(41.0, server.stored("lookTimes").get(0).get("mediaId"));

        // The clip is 00:10 long, so 10 seconds plays it to the end, which shows the completed
        // view and the rating dialog.
        advance(10_000);
        assertEquals(View.VISIBLE, a.binding.completed.getVisibility());
        CustomDialogStar star = (CustomDialogStar) ShadowDialog.getLatestDialog();
        star.getStarVideo().setRating(5);
        star.getStarTeacher().setRating(4);
        star.findViewById(R.id.tv_right).performClick();
        settle();
        // Only the video score is stored as mediaFraction, 5.0; the teacher score is set to 4 but
        // not checked.
        Map<String, Object> rating = server.stored("ratings").get(0);
        assertEquals(41.0, rating.get("mediaId"));
        assertEquals(5.0, rating.get("mediaFraction"));
        assertEquals(PHONE, rating.get("phone"));
        List<Map<String, Object>> records = server.stored("mediaRecords");
        // The newest media record has status 2.0 once the video ends.
        assertEquals(2.0, records.get(records.size() - 1).get("status"));
    }

    /** Left at 4 s, the video opened again resumes there, also when the list gives no length for it. */
    @Test
    public void resumesWhereItWasLeft() throws Exception {
        // The second video loses its duration in the list, so resuming must not depend on it.
        db().get("media").get(1).remove("media_duration");
        WatchLivedTestActivity a = play("1.2 会计要素");
        advance(4000);
        settle();
        a.onBackPressed();
        // The first player's reports are stopped by hand, because playing is about to point at the
        // new one.
        a.mDisposable.dispose();
        // The same intent opens a new player, which must seek to the stored position of 4 seconds.
        playing = open(a.getIntent(), WatchLivedTestActivity.class);
        assertEquals(4, playing.player.getCurrentPosition() / 1000);
    }

    @Test
    public void speedListAndNextVideo() {
        WatchLivedTestActivity a = play("1.1 会计的概念");
        tap(a, R.id.triple_speed);
        Dialog speed = ShadowDialog.getLatestDialog();
        Screens.tapText(speed.getWindow().getDecorView(), "1.5X");
        assertEquals("1.5X", a.binding.tripleSpeed.getText().toString());

        tap(a, R.id.video_list_img);
        // The list dialog is found by its fragment tag, and tapping the video already playing only
        // gives a toast.
        DialogFragment list = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("VideoListDialogFragment");
        Screens.tapText(list.getDialog().getWindow().getDecorView(), "1.1 会计的概念");
        assertEquals("该视频正在播放", Screens.toast());

        playsNextThenLast(a);
    }

    /** 下一个 (past the player's one-second click guard) plays 1.2, and again says there is no next. */
    public static void playsNextThenLast(Activity player) {
        // Each play_next tap waits 1.1 s so that it clears the one-second guard.
        advance(1100);
        tap(player, R.id.play_next);
        assertTrue(texts(player).contains("正在播放：1.2 会计要素"));
        advance(1100);
        tap(player, R.id.play_next);
        assertEquals("已经是最后一个视频了", Screens.toast());
    }

    @Test
    public void materialsAndFeedbackOfTheVideo() {
        WatchLivedTestActivity a = play("1.1 会计的概念");
        tap(a, R.id.action_constraint_layout);
        Intent materials = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(DataBaseSelectActivity.class.getName(), materials.getComponent().getClassName());
        // The materials screen is started with the playing video's id, 41.
        assertEquals(41, materials.getIntExtra("mediaId", 0));

        tap(a, R.id.btn_feedback);
        VideoFeedBackActivity f = follow(a, VideoFeedBackActivity.class);
        tap(f, R.id.submit_text);
        // Submitting without a problem type is refused before anything is sent.
        assertEquals("请选择问题类型", Screens.toast());
        Screens.tapText(f.getWindow().getDecorView(), "画面模糊");
        type(f, R.id.content_edit, "第三分钟起画面模糊");
        tap(f, R.id.submit_text);
        assertEquals("反馈成功", Screens.toast());
        Map<String, Object> stored = server.stored("mediaFeedback").get(0);
        assertEquals(41.0, stored.get("mediaId"));
        // The chosen type is stored as number 1.0, with the video's id.
        assertEquals(1.0, stored.get("problemType"));
    }
}
