/*
 * Opens the old-password screen from the personal centre and submits four bad entries in a row,
 * each answered by its own toast. The entries are an empty current password, a letters-only new
 * one, a mismatched repeat and a wrong current one. A valid change then stores the MD5 of the new
 * password and, after a delay, leads to login.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.personalcenter.mypassword.mypasswordbyold;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.ixraria.zhuchengjiaoyu.AppTest;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.ui.activity.basemain.LaunchTest;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.login.LoginActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.login.LoginTest;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.personalcenter.PersonalCenterActivity;
import com.ixraria.zhuchengjiaoyu.util.net.MD5Utils;

import org.junit.Before;
import org.junit.Test;

/** The password changed by the old password. */
public class ChangePasswordTest extends AppTest {

    /** utilcode keeps the first test's application and preferences; each test has new ones. */

    @Test
    public void byOldPasswordWithItsChecks() {
        login(PHONE, PASSWORD);
        PersonalCenterActivity pc = open(PersonalCenterActivity.class);
        tap(pc, R.id.my_password_relative);
        PCMyPasswordByOldActivity a = follow(pc, PCMyPasswordByOldActivity.class);
        // An empty current password is checked before the format and the match of the new one.
        confirm(a, "", "abc123", "abc123");
        assertEquals("请输入密码", LoginTest.toast());
        // Six letters with no digit fail the letters-and-digits rule.
        confirm(a, PASSWORD, "abcdef", "abcdef");
        assertEquals("新密码必须包含6-18位的字母和数字", LoginTest.toast());
        confirm(a, PASSWORD, "abc123", "abc124");
        assertEquals("两次输入的密码不一致", LoginTest.toast());
        // Local checks pass here, so the refusal comes from the server comparing the old password.
        confirm(a, "wrong1", "abc123", "abc123");
        assertEquals("原密码错误", LoginTest.toast());
        confirm(a, PASSWORD, "abc123", "abc123");
        assertEquals(MD5Utils.encode("abc123"), LoginTest.user(PHONE).get("password"));
        // 3100 ms passes the delay before the login screen is started.
        advance(3100);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Fills all three fields, then waits out the click guard so that each consecutive confirm on
     * the same button is taken.
     */
    private static void confirm(Activity a, String current, String fresh, String again) {
        type(a, R.id.cur_psd_edit, current);
        type(a, R.id.new_psd_edit, fresh);
        type(a, R.id.new_psd_again_edit, again);
        pause();
        tap(a, R.id.newpassword_confirm_text);
    }

    /** Repeated taps on one button within a second are dropped by NoDoubleClick, as a user's are. */
    private static void pause() {
        try {
            // A real sleep of 1100 ms, which is 100 ms past the one-second window.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
