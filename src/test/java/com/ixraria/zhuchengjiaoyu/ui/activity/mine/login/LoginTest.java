/*
 * Drives LoginActivity's pages by index: 0 password login, 1 register, 2 reset password, 3 SMS
 * login. Results are checked in the "userinfo" preferences and in the users the server stores. A
 * successful login is shown by HomeActivity being started and a token being saved. The static
 * helpers tap, type, toast, userinfo and user are also used by other tests, so their behaviour
 * should stay stable. tap() settles after each click, so the toast or started activity it triggers
 * can be read straight away.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixraria.zhuchengjiaoyu.AppTest;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.ui.activity.basemain.LaunchTest;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.home.HomeActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.personalcenter.PersonalCenterActivity;
import com.ixraria.zhuchengjiaoyu.util.net.MD5Utils;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Password login, SMS-code login, register and reset password, all on LoginActivity's pages. */
public class LoginTest extends AppTest {

    /** utilcode keeps the first test's application and preferences; each test has new ones. */

    @Test
    public void passwordLoginStoresUserAndOpensHome() {
        // The agreement flag is stored before logging in; the third argument true makes utilcode
        // commit it at once rather than apply it later.
        com.blankj.utilcode.util.SPUtils.getInstance().put("login_agree", true, true);
        LoginActivity a = login(PHONE, PASSWORD);
        assertEquals(PHONE, userinfo().getString("phone", null));
        HomeActivity home = follow(a, HomeActivity.class);
        tap(home, R.id.rb_mine);
        assertTrue(texts(home).contains("学员一"));
    }

    @Test
    public void passwordLoginChecks() {
        // Validation order matters. The password stays empty from the next step onward, yet a
        // 7-digit phone gives the format message, not the password one, so the phone is checked
        // before the password.
        LoginActivity a = login(PHONE, "wrong1");
        assertEquals("账号或密码错误", toast());
        type(a, R.id.user_pwd_edit, "");
        tap(a, R.id.login_text);
        assertEquals("请输入密码", toast());
        type(a, R.id.user_phone_edit, "1380000");
        tap(a, R.id.login_text);
        assertEquals("手机号格式不正确", toast());
        type(a, R.id.user_phone_edit, "");
        tap(a, R.id.login_text);
        assertEquals("请输入手机号", toast());
        ((CheckBox) a.findViewById(R.id.agree_check)).setChecked(false);
        type(a, R.id.user_phone_edit, PHONE);
        type(a, R.id.user_pwd_edit, PASSWORD);
        tap(a, R.id.login_text);
        assertEquals("请勾选用户协议和隐私协议", toast());
        assertTrue(userinfo().getAll().isEmpty());
    }

    @Test
    public void loginStateOneAsksForSmsCode() {
        // This account's login does not go straight home: it opens a verification dialog. The
        // dialog sits in the child fragment manager of page 0 under the tag VerificationFragment.
        LoginActivity a = login(PHONE2, PASSWORD2);
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment)
                a.fragments[0].getChildFragmentManager().findFragmentByTag("VerificationFragment");
        View page = dialog.getDialog().getWindow().getDecorView();
        tap(page, R.id.sure_text);
        assertEquals("请输入验证码", toast());
        // Tapping tv_cod requests a code, which the server records for the phone; smsCode() reads
        // it back for typing.
        tap(page, R.id.tv_cod);
        type(page, R.id.user_code_edit, server.smsCode(PHONE2));
        tap(page, R.id.sure_text);
        assertHome(a);
        assertEquals(PHONE2, userinfo().getString("phone", null));
    }

    @Test
    public void smsLoginWithCountdownAndCodeChecks() {
        LoginActivity a = open(LoginActivity.class);
        type(a, R.id.user_phone_edit, PHONE2);
        tap(a, R.id.sms_login_text);
        // Page 3 is the SMS login page, and after the tap it must be the one on screen.
        View page = a.fragments[3].getView();
        assertTrue(page.isShown());
        tap(page, R.id.tv_cod);
        TextView codeButton = page.findViewById(R.id.tv_cod);
        // While the countdown runs, the button reads with a number in brackets and is not
        // clickable, so a second request is blocked.
        assertTrue(codeButton.getText().toString().matches("重新获取\\(\\d+\\)"));
        assertFalse(codeButton.isClickable());
        String code = server.smsCode(PHONE2);
        assertNotNull(code);
        tap(page, R.id.sms_login_text);
        assertEquals("请输入验证码", toast());
        // The wrong code is chosen so it can never equal the issued one: 111111 if the code
        // happens to be 000000, otherwise 000000.
        type(page, R.id.user_code_edit, "000000".equals(code) ? "111111" : "000000");
        tap(page, R.id.sms_login_text);
        assertEquals("验证码错误", toast());
        type(page, R.id.user_code_edit, code);
        tap(page, R.id.sms_login_text);
        assertHome(a);
        assertEquals(PHONE2, userinfo().getString("phone", null));
    }

    /** Leaving during the code's countdown: its next tick must not reach the closed page. */
    @Test
    public void smsCountdownEndsWithThePage() {
        // A controller is used so the activity can be destroyed mid-countdown. There is no
        // assertion: the test passes if the two settle() calls run the pending ticks without
        // throwing.
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        type(c.get(), R.id.user_phone_edit, PHONE2);
        tap(c.get(), R.id.sms_login_text);
        tap(c.get().fragments[3].getView(), R.id.tv_cod);
        c.pause().stop().destroy();
        settle();
        settle();
    }

    @Test
    public void registerThenResetPassword() {
        String phone = "13800000077";
        LoginActivity a = open(LoginActivity.class);
        ((CheckBox) a.findViewById(R.id.agree_check)).setChecked(true);
        type(a, R.id.user_phone_edit, phone);
        tap(a, R.id.register_text);
        View page = a.fragments[1].getView();
        tap(page, R.id.tv_cod);
        type(page, R.id.user_code_edit, server.smsCode(phone));
        // The five rejected passwords are letters only, digits only, 4 characters, 19 characters,
        // and one containing an underscore. Each must give the same toast; bad is the failure
        // message.
        for (String bad : new String[]{"abcdefg", "1234567", "ab12", "abc123def456ghi789x", "abc12_"}) {
            type(page, R.id.user_pwd_edit, bad);
            tap(page, R.id.register_text);
            assertEquals(bad, "密码必须包含6-18位的字母和数字", toast());
        }
        type(page, R.id.user_pwd_edit, "abc123");
        tap(page, R.id.register_text);
        // The server keeps the MD5Utils hash of the password. After registering, the activity must
        // return to page 0 with the new phone already filled in.
        assertEquals(MD5Utils.encode("abc123"), user(phone).get("password"));
        assertEquals(0, a.current);
        assertEquals(phone, ((EditText) a.fragments[0].getView().findViewById(R.id.user_phone_edit)).getText().toString());

        // The link sits on the activity itself and opens page 2 for the same phone.
        tap(a, R.id.forget_pwd_text);
        page = a.fragments[2].getView();
        tap(page, R.id.tv_cod);
        type(page, R.id.user_code_edit, server.smsCode(phone));
        type(page, R.id.user_pwd_edit, "Xyz789");
        tap(page, R.id.register_text);
        assertEquals(MD5Utils.encode("Xyz789"), user(phone).get("password"));

        login(phone, "Xyz789");                                         // the personal centre opens for the new user
        assertTrue(texts(open(PersonalCenterActivity.class)).contains(phone));
    }

    /**
     * Scans the server's stored users linearly and returns the first whose phone matches, or null
     * if none matches. phone must not be null, since equals is called on it.
     */
    public static Map<String, Object> user(String phone) {
        for (Map<String, Object> u : server.stored("users")) {
            if (phone.equals(u.get("phone"))) return u;
        }
        return null;
    }

    /**
     * Settling after the click lets the work it triggered finish before the caller asserts
     * anything.
     */
    static void tap(View page, int id) {
        page.findViewById(id).performClick();
        settle();
    }

    static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    public static android.content.SharedPreferences userinfo() {
        return context().getSharedPreferences("userinfo", Context.MODE_PRIVATE);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a later check sees only activities
     * started after this one.
     */
    static void assertHome(LoginActivity a) {
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(userinfo().getString("token", null));
    }

    /**
     * Returns null when no toast was shown. A toast with a custom view yields that view's first
     * non-empty text; otherwise its plain text is used.
     */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        return t.getView() == null ? ShadowToast.getTextOfLatestToast() : text(t.getView());
    }

    /**
     * Depth-first, parent before children: it returns the first TextView with any text, or null
     * when the tree has none.
     */
    private static String text(View v) {
        if (v instanceof TextView && ((TextView) v).length() > 0) return ((TextView) v).getText().toString();
        if (!(v instanceof android.view.ViewGroup)) return null;
        android.view.ViewGroup g = (android.view.ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            String s = text(g.getChildAt(i));
            if (s != null) return s;
        }
        return null;
    }
}
