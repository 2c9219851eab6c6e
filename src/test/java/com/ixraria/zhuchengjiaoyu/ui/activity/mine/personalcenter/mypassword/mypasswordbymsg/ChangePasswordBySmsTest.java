/*
 * Starts from the old-password screen's forgot link and checks the SMS change screen in order.
 * Confirming without a code is refused, and requesting a code starts the countdown. A mismatched
 * repeat is refused. The server's code plus matching passwords stores the new password's MD5 and,
 * after a delay, moves on to login.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.personalcenter.mypassword.mypasswordbymsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ixraria.zhuchengjiaoyu.AppTest;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.ui.activity.basemain.LaunchTest;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.login.LoginActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.login.LoginTest;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.personalcenter.mypassword.mypasswordbyold.PCMyPasswordByOldActivity;
import com.ixraria.zhuchengjiaoyu.util.net.MD5Utils;

import org.junit.Before;
import org.junit.Test;

/** The password changed by an SMS code, reached from the old-password screen's "forgot". */
public class ChangePasswordBySmsTest extends AppTest {

    /** utilcode keeps the first test's application and preferences; each test has new ones. */

    @Test
    public void bySmsCodeWithItsChecks() {
        login(PHONE, PASSWORD);
        PCMyPasswordByOldActivity old = open(PCMyPasswordByOldActivity.class);
        tap(old, R.id.forget_pwd_text);
        // The forgot link starts the SMS screen for a result, and the test opens that intent.
        PCMyPasswordByMsgActivity a = open(shadowOf(old).getNextStartedActivityForResult().intent, PCMyPasswordByMsgActivity.class);
        // Waits out the click guard before the first confirm tap, so that it is not dropped.
        pause();
        type(a, R.id.new_psd_edit, "xyz789");
        type(a, R.id.new_psd_again_edit, "xyz789");
        // The passwords match but no code was typed, so the code check is the one that answers.
        tap(a, R.id.newphone_confirm_text);
        assertEquals("请输入验证码", LoginTest.toast());
        tap(a, R.id.get_code_text);
        // After a request the button reads 重新获取( followed by a countdown.
        assertTrue(((android.widget.TextView) a.findViewById(R.id.get_code_text)).getText().toString().startsWith("重新获取("));
        // The code is read from what the server generated for this phone.
        type(a, R.id.sms_code_edit, server.smsCode(PHONE));
        type(a, R.id.new_psd_again_edit, "xyz788");
        pause();
        tap(a, R.id.newphone_confirm_text);
        assertEquals("两次输入的密码不一致", LoginTest.toast());
        type(a, R.id.new_psd_again_edit, "xyz789");
        pause();
        tap(a, R.id.newphone_confirm_text);
        // The server stores the password as its MD5, so the new one is compared encoded.
        assertEquals(MD5Utils.encode("xyz789"), LoginTest.user(PHONE).get("password"));
        // 3100 ms passes the delay after which the login screen is started.
        advance(3100);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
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
