/*
 * Walks the two-page phone change. Page 0 shows the current phone and needs its SMS code: a
 * missing code and a wrong code keep the pager on page 0, and the right code turns to page 1. Page
 * 1 rejects a short number, then a number that is already registered, and finally accepts a new
 * one. The user is then found under the new phone, a success dialog shows, and after a delay the
 * login screen starts.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.personalcenter.myphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixraria.zhuchengjiaoyu.AppTest;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.ui.activity.basemain.LaunchTest;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.login.LoginActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.login.LoginTest;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.personalcenter.PersonalCenterActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The phone is changed in two steps, the old phone's code first, then the new phone's. */
public class ChangePhoneTest extends AppTest {

    /** utilcode keeps the first test's application and preferences; each test has new ones. */

    @Test
    public void oldPhoneThenNewPhone() {
        // A number no seeded user holds, so the final change is allowed.
        String newPhone = "13900000005";
        login(PHONE, PASSWORD);
        PersonalCenterActivity pc = open(PersonalCenterActivity.class);
        tap(pc, R.id.my_phone_relative);
        PCMyPhoneActivity a = follow(pc, PCMyPhoneActivity.class);
        // Each page is a fragment in the pager, and its views are reached through fragmentList.
        View old = a.fragmentList.get(0).getView();
        assertEquals(PHONE, ((TextView) old.findViewById(R.id.user_phone_text)).getText().toString());
        click(old, R.id.next_step_text);
        assertEquals("请输入验证码", LoginTest.toast());
        click(old, R.id.get_code_text);
        String code = server.smsCode(PHONE);
        assertNotNull(code);
        ((EditText) old.findViewById(R.id.sms_code_edit)).setText(wrong(code));
        click(old, R.id.next_step_text);
        assertEquals("验证码错误", LoginTest.toast());
        // A wrong code leaves the pager on page 0.
        assertEquals(0, a.viewPager.getCurrentItem());
        ((EditText) old.findViewById(R.id.sms_code_edit)).setText(code);
        click(old, R.id.next_step_text);
        assertEquals(1, a.viewPager.getCurrentItem());

        View fresh = a.fragmentList.get(1).getView();
        EditText phoneEdit = fresh.findViewById(R.id.user_phone_edit);
        // Seven digits are refused both when requesting a code and when confirming, each with its
        // own toast.
        phoneEdit.setText("1390000");
        click(fresh, R.id.get_code_text);
        assertEquals("新手机号输入有误", LoginTest.toast());
        click(fresh, R.id.newphone_confirm_text);
        assertEquals("手机号输入有误", LoginTest.toast());
        // PHONE2 is another user's number; its code is valid but the server refuses the change.
        phoneEdit.setText(PHONE2);
        click(fresh, R.id.get_code_text);
        ((EditText) fresh.findViewById(R.id.sms_code_edit)).setText(server.smsCode(PHONE2));
        click(fresh, R.id.newphone_confirm_text);
        assertEquals("该手机号已被使用", LoginTest.toast());
        phoneEdit.setText(newPhone);
        click(fresh, R.id.get_code_text);
        ((EditText) fresh.findViewById(R.id.sms_code_edit)).setText(server.smsCode(newPhone));
        click(fresh, R.id.newphone_confirm_text);
        // The user record is looked up by the new phone, which shows the change was stored.
        assertEquals(newPhone, LoginTest.user(newPhone).get("phone"));
        TextView tip = ShadowDialog.getLatestDialog().findViewById(R.id.text_view);
        assertEquals("恭喜您，修改成功", tip.getText().toString());
        // 3100 ms passes the delay before the login screen is started.
        advance(3100);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Returns a six-digit code that cannot match: 000000, or 111111 when the real code is 000000.
     */
    static String wrong(String code) {
        return "000000".equals(code) ? "111111" : "000000";
    }

    /**
     * Clicks a view inside a fragment page and settles so that the click's posted and network work
     * finishes before the next assertion.
     */
    static void click(View page, int id) {
        page.findViewById(id).performClick();
        settle();
    }
}
