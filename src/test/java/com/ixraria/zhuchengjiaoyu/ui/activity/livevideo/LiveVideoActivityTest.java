/*
 * Enters a live room from the live tab, then checks chat, check-in, rating, flowers and the
 * half-hour rating prompt against the records the backend stores. enter sets room roomId live at
 * the current time, signs in and taps the second lesson row, so each test begins inside a running
 * LiveVideoActivity. send types into the chat box and presses enter. The screen height is set to
 * 2000dp through the Config qualifier.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.livevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.google.gson.JsonObject;
import com.ixraria.zhuchengjiaoyu.AppTest;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.ui.fragment.livevideo.LiveVideoFragment;
import com.ixraria.zhuchengjiaoyu.ui.fragment.livevideo.LiveVideoFragmentTest;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogD;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogStarLive;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The live room, entered from a lesson of the live tab. */
@Config(qualifiers = "h2000dp")
public class LiveVideoActivityTest extends AppTest {

    /**
     * roomOn runs before the live tab is built, with the current time. Row 1, the second lesson,
     * is then tapped, and the started room is followed.
     */
    static LiveVideoActivity enter(int roomId) throws Exception {
        LiveVideoFragmentTest.roomOn(roomId, Calendar.getInstance());
        login(PHONE, PASSWORD);
        LiveVideoFragment live = LiveVideoFragmentTest.liveTab();
        LiveVideoFragmentTest.row(live, 1).performClick();
        settle();
        return follow(live.requireActivity(), LiveVideoActivity.class);
    }

    /**
     * An ACTION_DOWN enter key in the chat box sends the text. settle() lets the send finish
     * before the caller reads the screen.
     */
    static void send(LiveVideoActivity room, String text) {
        room.binding.etSend.setText(text);
        room.binding.etSend.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        settle();
    }

    /** The latest toast's text (the app's toasts carry their own view). */
    public static String toast() {
        // Falls back to the toast's plain text when it has no view.
        android.view.View v = ShadowToast.getLatestToast().getView();
        return v == null ? ShadowToast.getTextOfLatestToast() : texts(v);
    }

    /**
     * Joins the text of every TextView under v with no separator. A view that is neither a
     * TextView nor a group gives an empty string.
     */
    static String texts(android.view.View v) {
        if (v instanceof android.widget.TextView) return ((android.widget.TextView) v).getText().toString();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            sb.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    @Test
    public void joinsChatsChecksInAndRates() throws Exception {
        LiveVideoActivity room = enter(71);
        // Entering shows the floating-window permission dialog and creates the floating view.
        assertEquals("悬浮窗权限申请", ((CustomDialogD) ShadowDialog.getLatestDialog()).tvTitle.getText().toString());
        assertNotNull(room.floatingView);

        send(room, "老师好");
        assertTrue(texts(room).contains("老师好"));

        // Check-in shows a success toast and stores exactly one room clock record.
        tap(room, R.id.tv_single);
        assertEquals("打卡成功", toast());
        assertEquals(1, server.stored("roomClocks").size());

        tap(room, R.id.tv_star);
        CustomDialogStarLive star = (CustomDialogStarLive) ShadowDialog.getLatestDialog();
        star.starVideo.setRating(1);
        // The list is measured and laid out by hand at 1000 by 1000 so that the first view holder
        // exists. findViewHolderForAdapterPosition returns null before layout.
        star.recyclerView.measure(0, 0);
        star.recyclerView.layout(0, 0, 1000, 1000);
        star.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        star.etRemark.setText("讲得清楚");
        // The right-hand button sends the rating with the chosen option and the remark. The stored
        // record shows options "1" and the remark text.
        star.tvRight.performClick();
        settle();
        Map<String, Object> rating = server.stored("liveRatings").get(0);
        assertEquals("1", rating.get("options"));
        assertEquals("讲得清楚", rating.get("content"));

        // With chatVisible false, a send is refused with a toast, and the text never appears in
        // the room.
        room.chatVisible = false;
        send(room, "下课了");
        assertEquals("直播间暂未开启聊天功能,请稍后重试！", toast());
        assertFalse(texts(room).contains("下课了"));
    }

    /** When the teacher turns flowers off during the lesson, the server's 10045 disables the flower button. */
    @Test
    public void flowersStopWhenTheServerRefuses() throws Exception {
        LiveVideoActivity room = enter(71);
        tap(room, R.id.ck_flower);
        // One flower tap shows a count of 1.
        assertEquals("1", room.binding.tvFlowers.getText().toString());

        // Setting sendFlowers to 0 in the server's room data makes the next send fail. The app
        // then shows a toast and makes the button unclickable, and only the first flower stays
        // stored.
        db().get("rooms").get(0).addProperty("sendFlowers", 0);
        settle();
        tap(room, R.id.ck_flower);
        assertEquals("本直播间不能送花", toast());
        assertFalse(room.binding.ckFlower.isClickable());
        assertEquals(1, server.stored("flowers").size());
    }

    /** Half an hour into the lesson a timer asks for a rating, unless the user has rated this lesson already. */
    @Test
    public void ratingDialogOpensAfterHalfAnHourUnlessRated() throws Exception {
        // Removing all stored ratings keeps an earlier rating from suppressing the timer.
        Map<String, List<JsonObject>> db = db();
        db.remove("liveRatings");
        enter(71);
        // At 1,800,000 - 2,000 = 1,798,000 ms there is no dialog yet. Three seconds later, at
        // 1,801,000 ms, the rating dialog has opened.
        advance(30 * 60 * 1000 - 2000);
        assertFalse(ShadowDialog.getLatestDialog() instanceof CustomDialogStarLive);
        advance(3000);
        assertTrue(ShadowDialog.getLatestDialog() instanceof CustomDialogStarLive);

        // A rating by this phone for lesson 71 is seeded. Entering again and waiting 30 minutes
        // and one second then brings no dialog.
        JsonObject rated = new JsonObject();
        rated.addProperty("phone", PHONE);
        rated.addProperty("liveId", 71);
        rated.addProperty("options", "1");
        // Wrapping the list in an ArrayList keeps it mutable, which List.of alone would not.
        db.put("liveRatings", new java.util.ArrayList<>(List.of(rated)));
        enter(71);
        advance(30 * 60 * 1000 + 1000);
        assertFalse(ShadowDialog.getLatestDialog() instanceof CustomDialogStarLive);
    }
}
