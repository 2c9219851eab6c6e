/*
 * Checks Home's Mine tab: its header and rows signed out and signed in, and the red dot that a
 * pushed answer turns on. agreed() runs before each test and stores the agreement flag for this
 * test's application. mineTab() switches Home to the tab and returns it. started() pops the next
 * intent Home started, so each check reads the launch caused by the tap just before it. Rows are
 * tapped with clickRow(), which lays the list out first so the row has a view to click.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.mine.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.home.HomeActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.contactus.ContactUsActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.login.LoginActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.myorder.MyOrderActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.personalcenter.PersonalCenterActivity;

import org.junit.Before;
import org.junit.Test;

/** The Mine tab of Home: its header signed out and in, its rows (login first where needed), the red dot. */
public class MineFragment2Test extends MineTest {

    @Before
    public void agreed() {
        // Initializes the utility library on this test's application so that SPUtils writes to its
        // preferences.
        Utils.init((Application) context());
        // The third argument commits synchronously, so the flag is stored before Home opens.
        SPUtils.getInstance().put("login_agree", true, true);
    }

    private static MineFragment2 mineTab(HomeActivity home) {
        tap(home, R.id.rb_mine);
        return (MineFragment2) home.getCurrentFragment();
    }

    private static String started(HomeActivity home) {
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void signedOutRowsAskForLoginButContactOpens() {
        HomeActivity home = open(HomeActivity.class);
        MineFragment2 mine = mineTab(home);
        assertEquals("登录/注册", mine.nameText.getText().toString());
        // Row 1 needs a login when signed out, so the tap starts LoginActivity.
        clickRow(mine.recyclerView, 1);
        assertEquals(LoginActivity.class.getName(), started(home));
        // Row 12, contact, opens even when signed out.
        clickRow(mine.recyclerView, 12);
        assertEquals(ContactUsActivity.class.getName(), started(home));
    }

    @Test
    public void signedInHeaderAndRows() {
        login(PHONE, PASSWORD);
        HomeActivity home = open(HomeActivity.class);
        MineFragment2 mine = mineTab(home);
        assertEquals("学员一", mine.nameText.getText().toString());
        assertEquals(PHONE, mine.phoneText.getText().toString());
        View header = mine.nameText;
        while (!header.hasOnClickListeners()) header = (View) header.getParent();
        header.performClick();
        assertEquals(PersonalCenterActivity.class.getName(), started(home));
        clickRow(mine.recyclerView, 1);
        assertEquals(MyOrderActivity.class.getName(), started(home));
    }

    @Test
    public void pushedAnswerShowsTheRedDot() {
        login(PHONE, PASSWORD);
        HomeActivity home = open(HomeActivity.class);
        MineFragment2 mine = mineTab(home);
        // Committed synchronously, so the flag is set before the broadcast below is handled.
        context().getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit().putBoolean("showAnswer", true).commit();
        context().sendBroadcast(new Intent("com.ixraria.zhuchengjiaoyu.homeReceive").putExtra("type", "ANSWER_QUESTION"));
        settle();
        // Measure and layout give the list view holders for positions 5 and 6 to be read.
        mine.recyclerView.measure(1080, 1920);
        mine.recyclerView.layout(0, 0, 1080, 1920);
        View faceRow = mine.recyclerView.findViewHolderForAdapterPosition(6).itemView;
        assertEquals("面授签到", ((android.widget.TextView) faceRow.findViewById(R.id.title_text)).getText().toString());
        // Only the face-to-face sign-in row shows the dot; row 5 must not.
        assertEquals(View.VISIBLE, faceRow.findViewById(R.id.view_red).getVisibility());
        assertTrue(mine.recyclerView.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.view_red).getVisibility() != View.VISIBLE);
    }
}
