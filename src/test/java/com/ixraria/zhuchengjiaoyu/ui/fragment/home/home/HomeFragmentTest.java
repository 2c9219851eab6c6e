/*
 * Checks Home's home tab in four ways. It checks the content for the default intention and again
 * after picking another intention from the title's popup. It checks that a banner tap opens
 * WebActivity with that banner's url. It checks the live list's subscribe button for a guest, for
 * a signed-in user, and for lessons already started or ended. subscribeTap() clicks a live row's
 * subscribe view and settles. liveState() edits the server's first room in place, so the test that
 * changes it restores state 0 in finally, and later tests see an open lesson again.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.home.home;

import static com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs.dialogText;
import static com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs.home;
import static com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs.pick;
import static com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.ui.activity.web.WebActivity;

import org.junit.Test;

/** The home tab's content follows the chosen intention; banners open their page; subscribing. */
public class HomeFragmentTest extends HomeJobs {

    @Test
    public void intentionChoiceReloadsContentAndBannerOpensPage() {
        HomeFragment f = home();
        String t = texts(f.requireActivity());
        assertTrue(t, t.contains("初级会计") && t.contains("试听课程") && t.contains("考试资讯")
                && t.contains("2030年初级会计报名时间公布")
                && t.contains("1.1 会计的概念") && t.contains("初会直播第一讲"));

        f.clickTitle();
        pick(f.popupWindow, 0, 1);
        t = texts(f.requireActivity());
        assertEquals("中级会计", f.titleTextView.getText().toString());
        assertTrue(t, t.contains("中级会计备考建议") && t.contains("1.1 总论"));
        // The previous intention's live lecture must be gone, which shows the list was replaced,
        // not appended to.
        assertFalse(t, t.contains("初会直播第一讲"));

        // The banner's first child is treated as its pager, and that pager's first child is the
        // tapped page.
        android.view.ViewGroup pager = (android.view.ViewGroup) f.contentBinding.banner.getChildAt(0);
        pager.getChildAt(0).performClick();
        Intent web = shadowOf(f.requireActivity()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("about:blank#3", web.getStringExtra("url"));
    }

    @Test
    public void guestIsAskedToLogInBeforeSubscribing() {
        HomeFragment f = home();
        subscribeTap(f, 1);
        assertTrue(dialogText(), dialogText().contains("您尚未登录，登录后可订阅直播"));
    }

    @Test
    public void subscriptionIsStored() {
        login(PHONE, PASSWORD);
        HomeFragment f = home();
        subscribeTap(f, 1);
        // The toast is appended to the failure message to show whatever the app reported instead.
        assertTrue(dialogText() + com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs.toast(), dialogText().contains("订阅成功"));
        // The stored roomId comes back as a JSON number that may print with a decimal point, e.g.
        // 71.0 → "71.0" → "71" after the replace.
        assertEquals("71", String.valueOf(server.stored("subscriptions").get(0).get("roomId")).replace(".0", ""));
        assertTrue(texts(f.requireActivity()), texts(f.requireActivity()).contains("已订阅"));
    }

    /** A notice that has started or ended refuses subscribing (before any sign-in check) and sends nothing. */
    @Test
    public void startedOrEndedNoticeRefusesSubscribing() throws Exception {
        // The count is taken first, so the final check compares against whatever earlier tests
        // stored.
        int stored = server.stored("subscriptions").size();
        try {
            // State 1 gives the "already started" refusal and state 2 the "already ended" one, as
            // the two messages below show.
            liveState(1);
            subscribeTap(home(), 1);
            assertTrue(dialogText(), dialogText().contains("直播已开始，无法订阅！"));
            liveState(2);
            subscribeTap(home(), 1);
            assertTrue(dialogText(), dialogText().contains("直播已结束，无法订阅！"));
            // No one is logged in here, so the absence of the login prompt shows that the state
            // check comes before the sign-in check.
            assertFalse(dialogText(), dialogText().contains("您尚未登录"));
            assertEquals(stored, server.stored("subscriptions").size());
        } finally {
            // Restores the open state even when an assertion above failed.
            liveState(0);
        }
    }

    /** Sets the seeded room 71's live state on the stand-in server. */
    private static void liveState(int state) throws Exception {
        // Assumes the first stored room is room 71. addProperty overwrites the existing value.
        db().get("rooms").get(0).addProperty("liveState", state);
    }

    private static void subscribeTap(HomeFragment f, int position) {
        View item = row(f.contentBinding.liveLayout.liveRecyclerView, position);
        item.findViewById(R.id.tv_subscribe).performClick();
        settle();
    }
}
