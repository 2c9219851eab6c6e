/*
 * Sends JPush-style broadcasts to the app and checks what MyReceiver does with them. It stores
 * flags in the "userinfo" preferences, shows HomeActivity's course dot, and sets MineFragment2's
 * counter. It also decides which activity a tapped notification starts. push broadcasts an action
 * with its JSON extra and then settles the looper. nextStarted pops the application's started
 * activities in order. Each test in the tapped-notification group drains or reads those starts one
 * push at a time, so every assertion sees only the start caused by the push just before it.
 */
package com.ixraria.zhuchengjiaoyu.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.ixraria.zhuchengjiaoyu.AppTest;
import com.ixraria.zhuchengjiaoyu.ui.activity.basemain.LaunchTest;
import com.ixraria.zhuchengjiaoyu.ui.activity.birthday.BirthdayActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.ExerciseErrorBackActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.signin.FaceDetailActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.home.HomeActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.web.WebActivity;
import com.ixraria.zhuchengjiaoyu.ui.fragment.mine.mine.MineFragment2;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

import cn.jpush.android.api.JPushInterface;

/** A push reaches MyReceiver, which stores the flags, lights HomeActivity's red dots, and routes a tapped notification. */
public class MyReceiverTest extends AppTest {

    @Before
    public void initUtils() throws Exception {
        // The login_agree flag is written with commit, so the write is done before any screen is
        // opened.
        SPUtils.getInstance().put("login_agree", true, true);
    }

    private static void push(String action, String extra) {
        // The package-name category and setPackage keep the broadcast inside the app.
        // JPushInterface.EXTRA_EXTRA carries the JSON payload the way the push library delivers
        // it.
        context().sendBroadcast(new Intent(action).addCategory(context().getPackageName())
                .setPackage(context().getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, extra));
        settle();
    }

    private static Intent nextStarted() {
        // Each call removes the intent it returns, and null means nothing else has been started.
        return shadowOf((Application) context()).getNextStartedActivity();
    }

    @Test
    public void pushesStoreFlagsAndLightTheRedDots() {
        HomeActivity home = open(HomeActivity.class);
        // The dot starts hidden. After a MEDIA_UPDATE push, both the stored showCourse flag and
        // the visible dot show that the receiver reached the open HomeActivity.
        assertEquals(View.GONE, home.courseDot.getVisibility());
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"type\":\"MEDIA_UPDATE\"}");
        assertTrue(context().getSharedPreferences("userinfo", Context.MODE_PRIVATE).getBoolean("showCourse", false));
        assertEquals(View.VISIBLE, home.courseDot.getVisibility());

        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"type\":\"ANSWER_QUESTION\"}");
        assertTrue(context().getSharedPreferences("userinfo", Context.MODE_PRIVATE).getBoolean("showAnswer", false));
        // Entry 4 of HomeActivity's fragment list is the MineFragment2, whose faceTeachingNew
        // becomes 1 after an ANSWER_QUESTION push.
        assertEquals(1, ((MineFragment2) home.fragmentList.get(4)).faceTeachingNew);
    }

    @Test
    public void aTappedNotificationOpensItsPageInTheForegroundElseGoesThroughHome() {
        // The same CUSTOM payload is sent twice: first with the app in the foreground, where it
        // opens WebActivity directly, then with the app in the background.
        String custom = "{\"type\":\"CUSTOM\",\"urlTitle\":\"报名通知\",\"url\":\"about:blank\"}";
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, custom);
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("报名通知", web.getStringExtra("title"));

        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":\"MEDIA_UPDATE\",\"courseInfo\":{\"subject\":101,\"section\":21}}");
        Intent course = nextStarted();
        // The class is matched by its suffix. The courseInfo section 21 arrives as the int extra
        // "section".
        assertTrue(course.getComponent().getClassName().endsWith(".CourseListTestActivity"));
        assertEquals(21, course.getIntExtra("section", 0));

        // Marking the app's only process as IMPORTANCE_CACHED makes it look backgrounded. The same
        // tap then starts HomeActivity with type "CUSTOM", and opening that HomeActivity starts
        // the page with the url.
        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo(
                context().getPackageName(), 1, null);
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(background));
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, custom);
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("CUSTOM", home.getStringExtra("type"));
        open(home, HomeActivity.class);
        assertEquals("about:blank", nextStarted().getStringExtra("url"));
    }

    @Test
    public void tappedBirthdayCorrectionAndFaceTeachingOpenTheirPages() {
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":\"BIRTHDAY\"}");
        // As a guest, a BIRTHDAY tap starts nothing. After login, the loop pops every start caused
        // by logging in, so the next assertion sees only the push's own start.
        assertNull(nextStarted());                                  // a guest gets no birthday page
        login(PHONE, PASSWORD);
        while (nextStarted() != null) ;
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":\"BIRTHDAY\"}");
        assertEquals(BirthdayActivity.class.getName(), nextStarted().getComponent().getClassName());

        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":\"CORRECTION_ERROR\",\"id\":\"1\"}");
        Intent error = nextStarted();
        assertEquals(ExerciseErrorBackActivity.class.getName(), error.getComponent().getClassName());
        // The payload's id "1" is passed on as the string extra schoolMessageId.
        assertEquals("1", error.getStringExtra("schoolMessageId"));

        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":\"FACE_TEACHING\",\"url\":\"2\"}");
        Intent face = nextStarted();
        assertEquals(FaceDetailActivity.class.getName(), face.getComponent().getClassName());
        // The url "2" in a FACE_TEACHING payload arrives as the int extra id, with value 2.
        assertEquals(2, face.getIntExtra("id", 0));
    }
}
