/*
 * Drives the personal centre end to end. It edits the nickname, with its length and blank checks,
 * then the sex and the birthday. It then sets an avatar twice, once from an album pick and once
 * from a camera file, each through the crop screen. Child screens are opened from the intents the
 * centre starts for a result, and their results are handed back by hand. Leaving the centre saves
 * the profile, and the test compares it with the user record and the upload records the server
 * kept. A reopened centre must then show the saved values.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.ixraria.zhuchengjiaoyu.AppTest;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.ui.activity.basemain.LaunchTest;
import com.ixraria.zhuchengjiaoyu.ui.activity.basemain.PictureCropActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.login.LoginTest;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.personalcenter.myname.PCMyNameActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.personalcenter.mysex.PCMySexActivity;
import com.ixraria.zhuchengjiaoyu.util.PictureUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The personal centre. The avatar is picked from the album, cropped and uploaded (the upload host is
 * reached through the stand-in server as an HTTP proxy); nickname, sex and birthday are saved on the way
 * back and shown again.
 */
public class PersonalCenterTest extends AppTest {

    /** utilcode keeps the first test's application and preferences; each test has new ones. */

    @After
    public void noProxy() {
        // The proxy properties are JVM-wide, so they are cleared after each test to keep later
        // tests' HTTP off the local server.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void profileIsSavedOnTheServerAndShown() throws IOException {
        // Plain-HTTP traffic, including the upload host, is routed through the local server on its
        // port.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        // Storage and camera are granted up front so the album and camera branches below are not
        // stopped by permission prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        login(PHONE, PASSWORD);
        PersonalCenterActivity pc = open(PersonalCenterActivity.class);

        // The name screen is started for result with request code 1010, and next() fails if a
        // different code was used.
        tap(pc, R.id.my_name_relative);
        PCMyNameActivity name = open(next(pc, 1010), PCMyNameActivity.class);
        // Twelve characters, over the ten-character limit the toast states.
        type(name, R.id.my_name_edit, "十一个字的名字超过了长度");
        tap(name, R.id.btn_submit);
        assertEquals("用户名长度不能多于10个字符", LoginTest.toast());
        // Two spaces count as empty, so the blank check fires rather than the length check.
        type(name, R.id.my_name_edit, "  ");
        // Each retap of the same submit button waits out the one-second guard, otherwise the tap
        // is dropped and the expected toast never appears.
        pause();
        tap(name, R.id.btn_submit);
        assertEquals("用户名不能为空", LoginTest.toast());
        type(name, R.id.my_name_edit, "小明同学");
        pause();
        tap(name, R.id.btn_submit);
        // The name screen's result goes back to the centre under request code 1010.
        back(pc, name, 1010);

        tap(pc, R.id.my_sex_relative);
        PCMySexActivity sex = open(next(pc, 1011), PCMySexActivity.class);
        tap(sex, R.id.sex_male_relative);
        tap(sex, R.id.btn_submit);
        back(pc, sex, 1011);

        tap(pc, R.id.my_birth_relative);
        // The picker is set to 15 March 1992 and then closed through head_cancel_text; the later
        // checks expect 1992-03-15 on the server and 03月15日 on screen.
        pc.customDatePicker.datePicker.setSelectedItem(1992, 3, 15);
        pc.customDatePicker.findViewById(R.id.head_cancel_text).performClick();

        tap(pc, R.id.my_head_relative);
        // The album choice starts a picker for request code 1024; its result is faked with a real
        // PNG path under the select_result extra, the list key the centre reads.
        pc.popView.findViewById(R.id.head_album_text).performClick();
        File picture = png(new File(context().getCacheDir(), "album.png"));
        Intent selected = new Intent();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        selected.putStringArrayListExtra("select_result", paths);
        shadowOf(pc).receiveResult(next(pc, 1024), Activity.RESULT_OK, selected);
        // The picked picture goes on to the crop screen under request code 1.
        PictureCropActivity crop = open(next(pc, 1), PictureCropActivity.class);
        com.ixraria.zhuchengjiaoyu.Screens.tapText(crop.getWindow().getDecorView(), "完成");
        settle();
        assertTrue(crop.isFinishing());
        back(pc, crop, 1);

        // Leaving the centre is what sends the profile; two settles let the upload and the save
        // that follows it finish.
        pc.onBackPressed();
        settle();
        settle();
        Map<String, Object> user = LoginTest.user(PHONE);
        // The scheme and host are stripped, so the check holds whatever host the upload URL names,
        // as long as the path is /files/ plus the stored key.
        assertEquals("/files/" + server.stored("uploads").get(0).get("key"),
                String.valueOf(user.get("head_portrait")).replaceFirst("^http://[^/]+", ""));
        assertEquals(server.stored("uploads").get(0).get("size"), user.get("head_portrait_size"));
        assertEquals("小明同学", user.get("nickname"));
        // The stored sex is a Double, and the male choice is kept as 0.0.
        assertEquals(0.0, user.get("sex"));
        assertEquals("1992-03-15", user.get("birthday"));
        assertTrue(pc.isFinishing());

        // A new centre instance must read back what was saved, not what the first instance held in
        // memory.
        PersonalCenterActivity again = open(PersonalCenterActivity.class);
        assertEquals("小明同学", ((TextView) again.findViewById(R.id.my_name_text)).getText().toString());
        assertEquals("男", ((TextView) again.findViewById(R.id.my_sex_text)).getText().toString());
        assertEquals("03月15日", ((TextView) again.findViewById(R.id.my_birth_text)).getText().toString());

        // The camera branch starts request code 3 with an empty result intent, so the picture has
        // to already exist at PictureUtil.tempFile.
        tap(again, R.id.my_head_relative);
        again.popView.findViewById(R.id.head_camera_text).performClick();
        png(PictureUtil.tempFile);
        shadowOf(again).receiveResult(next(again, 3), Activity.RESULT_OK, new Intent());
        crop = open(next(again, 1), PictureCropActivity.class);
        com.ixraria.zhuchengjiaoyu.Screens.tapText(crop.getWindow().getDecorView(), "完成");
        settle();
        back(again, crop, 1);
        again.onBackPressed();
        settle();
        settle();
        // The second upload is entry 1, which shows the camera picture replaced the album one.
        assertEquals("/files/" + server.stored("uploads").get(1).get("key"),
                String.valueOf(LoginTest.user(PHONE).get("head_portrait")).replaceFirst("^http://[^/]+", ""));
    }

    /**
     * Writes a blank 40x40 ARGB PNG at full quality to the given file and returns that file so it
     * can be used inline.
     */
    private static File png(File f) throws IOException {
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Repeated taps on one button within a second are dropped by NoDoubleClick, as a user's are. */
    private static void pause() {
        try {
            // A real sleep of 1100 ms, which is 100 ms past the one-second window.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            // Interruption is rethrown unchecked so that callers need no throws clause.
            throw new RuntimeException(e);
        }
    }

    /**
     * Pops the next intent started for a result and asserts its request code, for example 1010 for
     * the name screen, before returning the intent to open.
     */
    private static Intent next(Activity a, int requestCode) {
        ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(requestCode, next.requestCode);
        return next.intent;
    }

    /** Hands the result the finished screen set back to the screen that started it. */
    private static void back(Activity to, Activity from, int requestCode) {
        // The child screen must already have finished, otherwise it set no result yet.
        assertTrue(from.isFinishing());
        // The shadow matches the request by the started intent's target class, so a fresh intent
        // naming that class delivers the child's result code and data to the right request.
        shadowOf(to).receiveResult(new Intent(context(), from.getClass()), shadowOf(from).getResultCode(),
                shadowOf(from).getResultIntent());
        settle();
    }
}
