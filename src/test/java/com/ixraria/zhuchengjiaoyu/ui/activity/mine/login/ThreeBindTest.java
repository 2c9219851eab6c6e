package com.ixraria.zhuchengjiaoyu.ui.activity.mine.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.widget.CheckBox;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.ixraria.zhuchengjiaoyu.AppTest;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.ui.activity.basemain.LaunchTest;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.home.HomeActivity;

import org.junit.After;
import org.junit.Test;

/**
 * A WeChat sign-in the server does not know (10044) opens ThreeBindActivity, which binds the phone; the
 * next sign-in with it goes straight in. The sign-in app cannot run here: the Umeng stand-in answers with the
 * profile that setting umeng.profile.id names.
 */
public class ThreeBindTest extends AppTest {

    /** utilcode keeps the first test's application and preferences; each test has new ones. */

    @After
    public void clearProfile() {
        System.clearProperty("umeng.profile.id");
    }

    /** The WeChat button, with WeChat installed and the agreement ticked. */
    private static void tapWeChat(LoginActivity a) {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(a.getPackageManager()).installPackage(weChat);
        ((CheckBox) a.findViewById(R.id.agree_check)).setChecked(true);
        tap(a, R.id.iv_wechat);
    }

    @Test
    public void unboundSignInBindsPhone() {
        System.setProperty("umeng.profile.id", "wx-union-9");
        LoginActivity a = open(LoginActivity.class);
        tapWeChat(a);
        ThreeBindActivity bind = follow(a, ThreeBindActivity.class);

        tap(bind, R.id.bind_text);
        assertEquals("输入手机号为空", LoginTest.toast());
        type(bind, R.id.phone_edit, "2380000000");
        tap(bind, R.id.get_code_text);
        assertEquals("输入手机号不合法", LoginTest.toast());
        type(bind, R.id.phone_edit, PHONE);
        tap(bind, R.id.bind_text);
        assertEquals("输入验证码为空", LoginTest.toast());
        tap(bind, R.id.get_code_text);
        String code = server.smsCode(PHONE);
        assertNotNull(code);
        type(bind, R.id.code_edit, code.equals("000000") ? "111111" : "000000");
        tap(bind, R.id.bind_text);
        assertEquals("验证码错误", LoginTest.toast());
        type(bind, R.id.code_edit, code);
        tap(bind, R.id.bind_text);
        assertEquals(HomeActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        assertEquals(PHONE, LoginTest.userinfo().getString("phone", null));
        assertTrue(LoginTest.user(PHONE).get("unionIds").toString().contains("wx-union-9"));

        LoginTest.userinfo().edit().clear().commit();
        tapWeChat(a);
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(PHONE, LoginTest.userinfo().getString("phone", null));
    }

    /** A bound sign-in whose profile has no birthday still goes in. */
    @Test
    public void boundSignInWithoutBirthdayGoesIn() throws Exception {
        JsonObject user = db().get("users").get(0);
        JsonElement birthday = user.remove("birthday");
        try {
            System.setProperty("umeng.profile.id", "wx-union-1");
            LoginActivity a = open(LoginActivity.class);
            tapWeChat(a);
            assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            assertEquals(PHONE, LoginTest.userinfo().getString("phone", null));
        } finally {
            user.add("birthday", birthday);
        }
    }
}
