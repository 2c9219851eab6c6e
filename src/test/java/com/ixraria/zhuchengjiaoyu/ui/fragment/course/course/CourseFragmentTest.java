/*
 * Checks Home's course tab in three account states: signed out, signed in with bought subjects,
 * and signed in with none. courseTab() stores the agreement flag and then opens Home on tab 3.
 * loginWithCode() completes a password login that the server answers with an SMS-code step,
 * reading the code back from the test server. Each test logs in before opening the tab, so the
 * tab's first load already sees the session.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.course.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.ixraria.zhuchengjiaoyu.AppTest;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.home.HomeActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.login.LoginActivity;

import org.junit.Test;

/** The course tab of Home. */
public class CourseFragmentTest extends AppTest {

    /** Home opened on the course tab by a user who agreed to the privacy terms before. */
    public static HomeActivity courseTab() {
        // Written before open(), so Home starts with the flag already set.
        SPUtils.getInstance().put("login_agree", true);
        return open(new Intent(context(), HomeActivity.class).putExtra("main_page", 3), HomeActivity.class);
    }

    /** The password login of a user the server asks to confirm by an SMS code, confirmed. */
    static void loginWithCode(String phone, String password) {
        LoginActivity a = login(phone, password);
        View v = null;
        // VerificationFragment sits in a child fragment manager, so every top-level fragment's
        // children are searched by tag. If several match, the last one wins.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            Fragment d = f.getChildFragmentManager().findFragmentByTag("VerificationFragment");
            if (d != null) v = d.getView();
        }
        // If no verification fragment was found, v is still null here and this line throws,
        // failing the test. tv_cod requests the code, and settle() lets the server record it
        // before smsCode(phone) reads it.
        v.findViewById(R.id.tv_cod).performClick();
        settle();
        ((EditText) v.findViewById(R.id.user_code_edit)).setText(server.smsCode(phone));
        // sure_text submits the typed code, which completes the login.
        v.findViewById(R.id.sure_text).performClick();
        settle();
    }

    @Test
    public void loggedInShowsOnePagePerBoughtSubjectWithItsSeasons() {
        login(PHONE, PASSWORD);
        HomeActivity home = courseTab();
        CourseFragment f = (CourseFragment) home.courseFragment;
        assertEquals("初级会计", f.title_text.getText().toString());
        // There is one page per bought subject; this user has two.
        assertEquals(2, f.viewPager.getAdapter().getCount());
        String t = texts(home);
        // texts(home) joins view texts with newlines, so a course's season, class and lecturer
        // lines must appear consecutively.
        assertTrue(t, t.contains("2025考季\n基础精讲班\n主讲人：王老师"));
        assertTrue(t, t.contains("考点强化班\n主讲人：赵老师"));
    }

    @Test
    public void loggedOutAsksToSignIn() {
        HomeActivity home = courseTab();
        CourseFragment f = (CourseFragment) home.courseFragment;
        assertEquals("未登录", f.title_text.getText().toString());
        assertEquals(View.VISIBLE, f.relativeLayout.getVisibility());
        tap(home, R.id.sign_in_text_view);
        follow(home, LoginActivity.class);
    }

    @Test
    public void userWhoBoughtNothingIsToldSo() {
        loginWithCode(PHONE2, PASSWORD2);
        HomeActivity home = courseTab();
        CourseFragment f = (CourseFragment) home.courseFragment;
        // The tab strip is hidden with INVISIBLE, not GONE, for a user with no courses.
        assertEquals(View.INVISIBLE, f.tablayout.getVisibility());
        assertTrue(texts(home).contains("尚未购买课程"));
    }
}
