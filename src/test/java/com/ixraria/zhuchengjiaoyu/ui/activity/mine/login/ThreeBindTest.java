package com.ixraria.zhuchengjiaoyu.ui.activity.mine.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ixraria.zhuchengjiaoyu.AppTest;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.ui.activity.basemain.LaunchTest;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.home.HomeActivity;
import com.ixraria.zhuchengjiaoyu.ui.fragment.mine.login.LoginFragment;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

/**
 * A4: a WeChat sign-in the server does not know (10044) opens ThreeBindActivity, which binds the phone; the
 * next sign-in with it goes straight in. The sign-in app cannot run here, so its answer (openid, unionid) is
 * handed to LoginFragment.threeLogin as the platform's callback does.
 */
public class ThreeBindTest extends AppTest {

    /** utilcode keeps the first test's application and preferences; each test has new ones. */

    @Test
    public void unboundSignInBindsPhone() {
        Map<String, String> profile = new HashMap<>();
        profile.put("openid", "wx-open-9");
        profile.put("unionid", "wx-union-9");
        LoginActivity a = open(LoginActivity.class);
        ((LoginFragment) a.fragments[0]).threeLogin(profile, 1);
        settle();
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
        ((LoginFragment) a.fragments[0]).threeLogin(profile, 1);
        settle();
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(PHONE, LoginTest.userinfo().getString("phone", null));
    }
}
