/*
 * Two flows on the classes screen. The first lists classes, opens the first class's detail and
 * downloads its first material. Opening that material then starts the document viewer. The map
 * button, with no map app present, gives a toast, and signing up disables the button. A reopened
 * detail still shows the sign-up, since it comes from the server. The second flow opens the QR
 * sign-in screen, which must show a code image, and then the sign-in record, which ends with its
 * no-more footer and prints no null.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;

import com.artifex.mupdf.viewer.DocumentActivity;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.signinrecord.SignInRecordActivity;
import com.ixraria.zhuchengjiaoyu.ui.fragment.mine.mine.MineTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The classes by year; a class's detail, its material downloaded and opened, the map hand-off, signing up; sign-in by QR and its record. */
public class FacesActivityTest extends MineTest {

    @Test
    public void listDetailSignUp() {
        login(PHONE, PASSWORD);
        FacesActivity a = open(FacesActivity.class);
        assertTrue(texts(a), texts(a).contains("初会面授冲刺班") && texts(a).contains("经济法面授串讲"));
        clickRow(a.findViewById(R.id.recycler_view), 0);
        FaceDetailActivity d = follow(a, FaceDetailActivity.class);
        assertTrue(texts(d), texts(d).contains("初会面授冲刺班") && texts(d).contains("北京") && texts(d).contains("第一章讲义"));
        // Storage access is granted before the download tap, since the material is written to
        // storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        context().getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putBoolean("load", true).commit();
        // The download is started from the row's progress view, and two settles let it finish
        // before the row is opened.
        d.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.download_progress).performClick();
        settle();
        settle();
        // Once downloaded, tapping the row opens the file in the document viewer.
        clickRow(d.binding.recyclerView, 0);
        assertEquals(DocumentActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        // No map app is installed under the test runtime, so the map button falls back to the
        // toast.
        tap(d, R.id.tv_map);
        assertEquals("请安装相关地图软件（百度或者腾讯或者高德地图）", lastToast());
        tap(d, R.id.tv_join);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("已报名", d.binding.tvJoin.getText().toString());
        assertFalse(d.binding.tvJoin.isEnabled());
        // A new detail screen for class id 1 must read the sign-up back from the server.
        FaceDetailActivity again = open(new Intent(context(), FaceDetailActivity.class).putExtra("id", 1), FaceDetailActivity.class);
        assertEquals("已报名", again.binding.tvJoin.getText().toString());
    }

    @Test
    public void signInByQrThenRecord() {
        login(PHONE, PASSWORD);
        FacesActivity a = open(FacesActivity.class);
        tap(a, R.id.action_constraint_layout);
        // The sign-in screen's start is recorded on the application's shadow, so the intent is
        // read from there.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SignInActivity s = open(next, SignInActivity.class);
        settle();
        // The QR image is set only after the settle lets its loading finish.
        assertTrue(s.codeImageView.getDrawable() != null);
        tap(s, R.id.action_constraint_layout);
        SignInRecordActivity r = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), SignInRecordActivity.class);
        // The list must end with the no-more footer, so all records loaded, and no field may print
        // as null.
        assertTrue(texts(r), texts(r).contains("经济法面授串讲") && texts(r).endsWith("没有更多了\n"));
        assertFalse(texts(r), texts(r).contains("null"));
    }
}
