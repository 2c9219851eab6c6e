/*
 * Tests HomeActivity's shell: the five bottom tabs and the fragment each one shows, the main_page
 * extra that picks the first tab, the back key, and the first-run consent dialog. The consent
 * state is the boolean login_agree in SPUtils. agreed writes it before each HomeActivity is
 * opened, because a false value makes the activity show CoerceAgreeDialog when it starts.
 * Declining takes two taps: the first switches the dialog to a second text, and the second
 * finishes the activity.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.home.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.ixraria.zhuchengjiaoyu.AppTest;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.ui.activity.basemain.LaunchTest;
import com.ixraria.zhuchengjiaoyu.ui.fragment.course.course.CourseFragment;
import com.ixraria.zhuchengjiaoyu.ui.fragment.doexercise.doexercise.DoExerciseFragment;
import com.ixraria.zhuchengjiaoyu.ui.fragment.home.home.HomeFragment;
import com.ixraria.zhuchengjiaoyu.ui.fragment.livevideo.LiveVideoFragment;
import com.ixraria.zhuchengjiaoyu.ui.fragment.mine.mine.MineFragment2;
import com.ixraria.zhuchengjiaoyu.view.CoerceAgreeDialog;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** HomeActivity's tabs, its main_page extra and back key; the first-run consent dialog. */
public class HomeShellTest extends AppTest {

    /**
     * Nothing to prepare here; each test sets the consent flag itself before opening the activity.
     */
    @Before
    public void initUtils() throws Exception {
    }

    /**
     * The third argument asks SPUtils to commit the write at once, so the activity opened next
     * already sees the value.
     */
    private static void agreed(boolean agreed) {
        SPUtils.getInstance().put("login_agree", agreed, true);
    }

    @Test
    public void fiveTabsSwitchTheirFragmentsAndBackMovesTheTaskToBack() {
        agreed(true);
        HomeActivity home = open(HomeActivity.class);
        List<Class<?>> tabs = List.of(HomeFragment.class, DoExerciseFragment.class, CourseFragment.class,
                LiveVideoFragment.class, MineFragment2.class);
        // The ids are ordered so that tapping ids[i] lands on tabs[(i + 1) % 5]. For example, i =
        // 0 gives exercise at index 1, and i = 4 wraps round to home at index 0.
        int[] ids = {R.id.rb_exercise, R.id.rb_course, R.id.rb_live, R.id.rb_mine, R.id.rb_home};
        assertEquals(HomeFragment.class, home.getCurrentFragment().getClass());
        for (int i = 0; i < ids.length; i++) {
            tap(home, ids[i]);
            // Each tapped tab's fragment must be both current and added to the activity.
            assertEquals(tabs.get((i + 1) % 5), home.getCurrentFragment().getClass());
            assertTrue(home.getCurrentFragment().isAdded());
        }
        // Only ACTION_DOWN is sent. Back moves the task to the background instead of finishing the
        // activity.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(home).isTaskMovedToBack());
        assertFalse(home.isFinishing());
    }

    @Test
    public void mainPageExtraSelectsExerciseOrCourseElseHome() {
        agreed(true);
        // main_page 2 opens the exercise tab, 3 opens the course tab, and 4 stays on the home tab.
        int[] pages = {2, 3, 4};
        Class<?>[] shown = {DoExerciseFragment.class, CourseFragment.class, HomeFragment.class};
        for (int i = 0; i < pages.length; i++) {
            HomeActivity home = open(new Intent(context(), HomeActivity.class).putExtra("main_page", pages[i]), HomeActivity.class);
            assertEquals(shown[i], home.getCurrentFragment().getClass());
        }
    }

    @Test
    public void consentAgreeStoresTheFlagAndDeclineTakesTwoTapsThenFinishes() {
        // With the flag false, the consent dialog shows when the activity starts. Agreeing writes
        // true and closes the dialog without finishing the activity.
        agreed(false);
        HomeActivity home = open(HomeActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CoerceAgreeDialog && dialog.isShowing());
        dialog.findViewById(R.id.sure_text).performClick();
        settle();
        assertTrue(SPUtils.getInstance().getBoolean("login_agree"));
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        agreed(false);
        home = open(HomeActivity.class);
        CoerceAgreeDialog coerce = (CoerceAgreeDialog) ShadowDialog.getLatestDialog();
        // content3 stays hidden until the first decline.
        assertEquals(View.GONE, coerce.content3.getVisibility());
        // The first decline hides scroll_layout, shows content3, and keeps both the dialog and the
        // activity alive.
        com.ixraria.zhuchengjiaoyu.Screens.tapText(coerce.getWindow().getDecorView(), "不同意");
        settle();
        assertTrue(coerce.isShowing());
        assertEquals(View.VISIBLE, coerce.content3.getVisibility());
        assertEquals(View.GONE, coerce.scroll_layout.getVisibility());
        assertFalse(home.isFinishing());
        // The second decline finishes the activity and leaves the flag false.
        com.ixraria.zhuchengjiaoyu.Screens.tapText(coerce.getWindow().getDecorView(), "不同意");   // still shown, with its word
        settle();
        assertTrue(home.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("login_agree"));
    }
}
