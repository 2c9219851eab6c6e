package com.ixraria.zhuchengjiaoyu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.blankj.utilcode.util.Utils;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.login.LoginActivity;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import stubs.server.BackendServer;

/**
 * Runs the app as Robolectric hosts it (MyApp, then the screens) against the stand-in server, which the
 * app reaches through its own base URL setting (SharedPreferences "urlSetting").
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {
    /** A seeded user with bought subjects, and one who has bought nothing. */
    protected static final String PHONE = "13800000001", PASSWORD = "123456";
    protected static final String PHONE2 = "13800000002", PASSWORD2 = "654321";

    protected static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = BackendServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * utilcode and Glide keep the first application (its preferences, its cache folder) in statics, and
     * ButterKnife's click guard waits for a main-looper reset that a finished test may never run: each test
     * starts afresh.
     */
    @Before
    public void freshStatics() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        Glide.tearDown();
        Field map = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
        map.setAccessible(true);
        ((Map<?, ?>) map.get(null)).clear();
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @Before
    public void pointAppAtServer() {
        context().getSharedPreferences("urlSetting", Context.MODE_PRIVATE).edit()
                .putString("urlSetting", "http://127.0.0.1:" + server.port()).commit();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Lets the server answer (OkHttp runs on its own threads), then runs the main looper's callbacks. */
    protected static void settle() {
        for (int i = 0; i < 20; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static <T extends Activity> T open(Class<T> cls) {
        return open(new Intent(context(), cls), cls);
    }

    protected static <T extends Activity> T open(Intent intent, Class<T> cls) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        settle();
        return c.get();
    }

    /** The activity that the given one started last, opened. */
    protected static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !cls.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + " to be started, got " + next);
        }
        return open(next, cls);
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void tap(Activity a, int id) {
        View v = a.findViewById(id);
        if (v == null) throw new AssertionError("no view " + a.getResources().getResourceEntryName(id));
        v.performClick();
        settle();
    }

    /** Every visible text of the activity's window, in order. */
    protected static String texts(Activity a) {
        StringBuilder sb = new StringBuilder();
        collect(a.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }

    /** The stand-in server's collections, for data that no screen makes. */
    @SuppressWarnings("unchecked")
    protected static Map<String, List<JsonObject>> db() throws Exception {
        Field f = BackendServer.class.getDeclaredField("db");
        f.setAccessible(true);
        return (Map<String, List<JsonObject>>) f.get(server);
    }

    /** Signs in the way a user does: LoginActivity's password page, the agreement ticked. */
    protected static LoginActivity login(String phone, String password) {
        LoginActivity a = open(LoginActivity.class);
        ((android.widget.CheckBox) a.findViewById(R.id.agree_check)).setChecked(true);
        type(a, R.id.user_phone_edit, phone);
        type(a, R.id.user_pwd_edit, password);
        tap(a, R.id.login_text);
        return a;
    }
}
