package com.ixraria.zhuchengjiaoyu.ui.fragment.livevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixraria.zhuchengjiaoyu.AppTest;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.home.HomeActivity;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTip;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.BackendServer;

/** V1: the live tab lists the day's lessons of the chosen intention; subscribing is stored. */
public class LiveVideoFragmentTest extends AppTest {

    /** Moves seeded rooms to today, so that the tab's first request (today) finds them. */
    @SuppressWarnings("unchecked")
    static void roomsToday(int... roomIds) throws Exception {
        java.lang.reflect.Field f = BackendServer.class.getDeclaredField("db");
        f.setAccessible(true);
        for (JsonObject room : ((Map<String, List<JsonObject>>) f.get(server)).get("rooms")) {
            for (int id : roomIds) {
                if (room.get("roomId").getAsInt() == id) {
                    room.addProperty("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                }
            }
        }
    }

    /** Home, then the live tab, as the user reaches it. */
    static LiveVideoFragment liveTab() {
        com.blankj.utilcode.util.SPUtils.getInstance().put("login_agree", true);
        HomeActivity home = open(HomeActivity.class);
        tap(home, R.id.rb_live);
        return (LiveVideoFragment) home.getCurrentFragment();
    }

    static View row(LiveVideoFragment live, int position) {
        return live.liveRecyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsTodayAndSubscribes() throws Exception {
        roomsToday(71);
        login(PHONE, PASSWORD);
        LiveVideoFragment live = liveTab();
        assertEquals("初级会计", live.titleTextView.getText().toString());
        View room = row(live, 1);
        assertEquals("初会直播第一讲", ((TextView) room.findViewById(R.id.title_text_view)).getText().toString());
        room.findViewById(R.id.tv_subscribe).performClick();
        settle();
        assertEquals(1, server.stored("subscriptions").size());
        assertTrue(((CustomDialogTip) ShadowDialog.getLatestDialog()).textView.getText().toString().startsWith("订阅成功"));
        assertEquals("已订阅", ((TextView) row(live, 1).findViewById(R.id.tv_subscribe)).getText().toString());
    }
}
