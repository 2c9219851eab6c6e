/*
 * Checks the live tab: the intention title, the room list for a date range, the calendar's marked
 * dates, course filtering and subscribing. Tests first move seeded rooms onto today or a
 * neighbouring day with roomOn(), then log in and open the tab with liveTab(). Calendar taps are
 * built as touch events on the MonthView that find() locates, at a cell centre computed by
 * tapDay(). Tests that change shared server data, such as a user's subjects or the subscriptions,
 * restore it in finally so later tests start from the seed.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.livevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.haibin.calendarview.MonthView;
import com.ixraria.zhuchengjiaoyu.AppTest;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.home.HomeActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.login.LoginActivity;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTip;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTipBtn;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The live tab (HomeActivity's fourth tab): intention, courses, the schedule by date, subscribing. */
@Config(qualifiers = "h2000dp")
public class LiveVideoFragmentTest extends AppTest {

    /** Moves a seeded room to the given day (the seed's dates lie outside the calendar's range). */
    public static void roomOn(int roomId, Calendar day) throws Exception {
        // Every room with that id gets the day as yyyy-MM-dd. An id that matches no room changes
        // nothing.
        for (JsonObject room : db().get("rooms")) {
            if (room.get("roomId").getAsInt() == roomId) {
                room.addProperty("date", new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()));
            }
        }
    }

    /** Home, then the live tab, as the user reaches it. */
    public static LiveVideoFragment liveTab() {
        com.blankj.utilcode.util.SPUtils.getInstance().put("login_agree", true);
        HomeActivity home = open(HomeActivity.class);
        tap(home, R.id.rb_live);
        // The cast throws if tapping rb_live did not make the live fragment current.
        return (LiveVideoFragment) home.getCurrentFragment();
    }

    public static View row(LiveVideoFragment live, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, which would
        // throw here.
        return live.liveRecyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    static List<String> rooms(LiveVideoFragment live) {
        List<String> names = new ArrayList<>();
        live.liveVideoList.forEach(v -> names.add(v.roomName));
        return names;
    }

    /** Taps a day of the shown month grid (weeks start on Sunday). */
    static void tapDay(LiveVideoFragment live, Calendar day) {
        // The first MonthView in a depth-first walk of the calendar view.
        MonthView grid = find(live.calendarView, MonthView.class);
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // The cell index is the weekday offset of the 1st in a Sunday-first week plus the day
        // minus one. E.g. a month starting on a Tuesday (DAY_OF_WEEK 3) gives offset 2, so day 10
        // → index 11, which is row 1, column 4.
        int index = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day.get(Calendar.DAY_OF_MONTH) - 1;
        // The row height works out to 48dp in pixels, since height / (height / 48dp) = 48dp, e.g.
        // 96px at density 2.
        float cw = grid.getWidth() / 7f, ch = grid.getHeight() / (float) (grid.getHeight() / (48 * grid.getResources().getDisplayMetrics().density));
        // The centre of the cell: for index 11, x = 4.5 × cw and y = 1.5 × ch.
        float x = (index % 7 + 0.5f) * cw, y = (index / 7 + 0.5f) * ch;
        long t = SystemClock.uptimeMillis();
        // A down followed 50 ms later by an up at the same point, which the grid takes as a tap.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    static <T> T find(View v, Class<T> cls) {
        // Checks v itself before its children, and returns null when nothing in the tree matches.
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void listsTodayAndSubscribes() throws Exception {
        roomOn(71, Calendar.getInstance());
        login(PHONE, PASSWORD);
        LiveVideoFragment live = liveTab();
        assertEquals("初级会计", live.titleTextView.getText().toString());
        View room = row(live, 1);
        assertEquals("初会直播第一讲", ((TextView) room.findViewById(R.id.title_text_view)).getText().toString());
        room.findViewById(R.id.tv_subscribe).performClick();
        settle();
        // Exactly one subscription has been stored by this single tap.
        assertEquals(1, server.stored("subscriptions").size());
        assertTrue(((CustomDialogTip) ShadowDialog.getLatestDialog()).textView.getText().toString().startsWith("订阅成功"));
        // The row is fetched again after the tap, so the check reads the label as it is currently
        // shown.
        assertEquals("已订阅", ((TextView) row(live, 1).findViewById(R.id.tv_subscribe)).getText().toString());
    }

    /** A signed-in user who bought no course sees the free list with their own subscriptions. */
    @Test
    public void freeListShowsTheUsersSubscription() throws Exception {
        roomOn(71, Calendar.getInstance());
        // The first user's subjects are emptied so the account counts as having bought nothing.
        // The old array is kept to be restored in finally.
        JsonObject user = db().get("users").get(0);
        JsonArray subjects = user.getAsJsonArray("subjects");
        user.add("subjects", new JsonArray());
        JsonObject subscription = new JsonObject();
        subscription.addProperty("userId", 1);
        subscription.addProperty("roomId", 71);
        // Creates the subscriptions table if the seed has none, then adds this user's subscription
        // to room 71.
        List<JsonObject> subscriptions = db().computeIfAbsent("subscriptions", k -> new ArrayList<>());
        subscriptions.add(subscription);
        try {
            login(PHONE, PASSWORD);
            LiveVideoFragment live = liveTab();
            assertEquals("已订阅", ((TextView) row(live, 1).findViewById(R.id.tv_subscribe)).getText().toString());
        } finally {
            user.add("subjects", subjects);
            subscriptions.remove(subscription);
        }
    }

    /** A picked day widens the range from today to that day and its dates are marked; a course narrows it. */
    @Test
    public void pickedDayAndCourseSetTheList() throws Exception {
        Calendar other = Calendar.getInstance();
        // Tomorrow, or yesterday if today is the month's last day, so the day stays inside the
        // month grid that tapDay() targets. E.g. the 31st of a 31-day month gives the 30th.
        other.add(Calendar.DATE, other.get(Calendar.DAY_OF_MONTH) == other.getActualMaximum(Calendar.DAY_OF_MONTH) ? -1 : 1);
        roomOn(71, Calendar.getInstance());
        roomOn(73, Calendar.getInstance());
        roomOn(72, other);
        login(PHONE, PASSWORD);
        LiveVideoFragment live = liveTab();
        assertEquals(3, rooms(live).size());
        // Two dates are marked, today and the other day.
        assertEquals(2, live.schemeMap.size());

        tapDay(live, other);
        assertTrue(rooms(live).contains("初会直播第二讲"));
        // Picking the other day widens the range to cover it, so room 72 joins the list.
        assertEquals(5, rooms(live).size());

        // The third tag is a course, and picking it narrows the list to that course's rooms.
        live.tagFlowLayout.getChildAt(2).performClick();
        settle();
        assertEquals("经济法回放", rooms(live).get(1));
        assertEquals(2, rooms(live).size());
    }

    /** Without login subscribing asks to log in; a finished lesson cannot be subscribed to. Nothing is stored. */
    @Test
    public void subscribingNeedsLoginAndAnOpenLesson() throws Exception {
        // No login in this test.
        roomOn(71, Calendar.getInstance());
        roomOn(73, Calendar.getInstance());
        LiveVideoFragment live = liveTab();
        row(live, 1).findViewById(R.id.tv_subscribe).performClick();
        CustomDialogTipBtn ask = (CustomDialogTipBtn) ShadowDialog.getLatestDialog();
        assertEquals("您尚未登录，登录后可订阅直播", ask.tvTitle.getText().toString());
        // Confirming the prompt starts LoginActivity.
        ask.sureText.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(live.requireActivity()).getNextStartedActivity().getComponent().getClassName());
        settle();
        settle();

        row(live, 2).findViewById(R.id.tv_subscribe).performClick();
        assertEquals("直播已结束，无法订阅！", ((CustomDialogTip) ShadowDialog.getLatestDialog()).textView.getText().toString());
        // Room 73 must have no stored subscription, whoever made it.
        assertTrue(server.stored("subscriptions").stream().noneMatch(s -> ((Number) s.get("roomId")).intValue() == 73));
    }
}
