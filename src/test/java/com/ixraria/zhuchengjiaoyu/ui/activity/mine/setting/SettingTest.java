/*
 * Covers the settings screen in two tests. The first saves a server address to the urlSetting
 * preferences and proves it is used, since the update check then reaches the local server. The
 * second checks the cache size and its clearing, the two agreement links into the web screen, and
 * logging out, which removes the token and returns home showing the login entry.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.ixraria.zhuchengjiaoyu.AppTest;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.ui.activity.basemain.LaunchTest;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.home.HomeActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.web.WebActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The server URL setting, clearing the cache, the agreements and logging out. */
public class SettingTest extends AppTest {

    /** utilcode keeps the first test's application and preferences; each test has new ones. */

    @Test
    public void urlSettingIsSavedAndUsed() {
        String serverUrl = "http://127.0.0.1:" + server.port();
        // The address is preset to port 1 so the field shows it on open, which proves the screen
        // reads this preference.
        context().getSharedPreferences("urlSetting", Context.MODE_PRIVATE).edit()
                .putString("urlSetting", "http://127.0.0.1:1").commit();
        SettingActivity a = open(SettingActivity.class);
        assertEquals("http://127.0.0.1:1", a.binding.etUrl.getText().toString());
        type(a, R.id.et_url, serverUrl);
        tap(a, R.id.tv_url);
        assertEquals(serverUrl, context().getSharedPreferences("urlSetting", Context.MODE_PRIVATE).getString("urlSetting", null));
        // The update check answers "no update" only if it reaches the local server through the
        // address just saved.
        tap(a, R.id.check_update_relative);
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains("已是最新版本，无需更新"));
    }

    @Test
    public void clearCacheAgreementsAndLogout() throws IOException {
        // The final true asks SPUtils to commit at once rather than apply, so the agreement flag
        // is stored before the screens read it.
        SPUtils.getInstance().put("login_agree", true, true);
        login(PHONE, PASSWORD);
        // 3000 bytes in Glide's photo cache show as 2.9K, since 3000 / 1024 is about 2.93.
        File cached = new File(Glide.getPhotoCacheDir(context()), "picture.0");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3000]);
        }
        SettingActivity a = open(SettingActivity.class);
        assertEquals("2.9K", a.binding.cacheText.getText().toString());
        tap(a, R.id.clear_cache_relative);
        // Clearing only happens once the dialog's confirm button is tapped; afterwards the size
        // reads 0M and the file is gone.
        tapInDialog(R.id.sure_text);
        assertEquals("0M", a.binding.cacheText.getText().toString());
        assertTrue(!cached.exists());

        tap(a, R.id.tv_yh);
        // The user agreement loads a bundled asset page, and the privacy link is checked by its
        // title.
        assertEquals("file:///android_asset/xieyi.html", next(a, WebActivity.class).getStringExtra("url"));
        tap(a, R.id.tv_ys);
        assertEquals("隐私声明", next(a, WebActivity.class).getStringExtra("title"));

        tap(a, R.id.exit_login_text);
        tapInDialog(R.id.confirm_text);
        // Logging out removes the token from the userinfo preferences.
        assertNull(context().getSharedPreferences("userinfo", Context.MODE_PRIVATE).getString("token", null));
        // Logout starts the home screen, whose mine tab must then offer login or sign-up.
        HomeActivity home = open(next(a, HomeActivity.class), HomeActivity.class);
        tap(home, R.id.rb_mine);
        assertTrue(texts(home).contains("登录/注册"));
    }

    /**
     * Taps a view in the most recent dialog and settles.
     */
    private static void tapInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        settle();
    }

    /**
     * Pops the next started intent and asserts its target class before returning it.
     */
    private static Intent next(SettingActivity a, Class<?> cls) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String texts(Dialog d) {
        StringBuilder sb = new StringBuilder();
        collect(d.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    /**
     * Walks the view tree depth first and appends each TextView's text, buttons included, followed
     * by a newline.
     */
    private static void collect(android.view.View v, StringBuilder sb) {
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), sb);
        }
    }
}
