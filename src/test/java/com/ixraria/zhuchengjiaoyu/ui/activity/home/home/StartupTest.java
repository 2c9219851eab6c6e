/*
 * Tests what HomeActivity starts at launch: the version check with its update prompt and download,
 * the new-coupon popup, the exam notice, the order confirmation, the contract-sign dialog, and the
 * offer that follows a new screenshot. Each test first changes the backend server's in-memory
 * data, through serverData (which reads a private field by reflection) or by uploading a file with
 * put. It then opens HomeActivity and finds what was shown through ShadowDialog or the fragment
 * manager. Effects on the backend are read from server.stored. The consent flag is set before
 * every test so the activity starts past its consent dialog.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.home.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.ixraria.zhuchengjiaoyu.AppTest;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.HomeExamInfoPagerAdapter;
import com.ixraria.zhuchengjiaoyu.ui.activity.basemain.LaunchTest;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.discount.DiscountCouponActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.feedback.FeedbackActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.login.LoginActivity;
import com.ixraria.zhuchengjiaoyu.ui.fragment.home.UpdateVerFragment;
import com.ixraria.zhuchengjiaoyu.ui.fragment.orderinfodialog.OrderInfoDialogFragment;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.view.ContractSignDialog;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogScreen;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.BackendServer;

/** What HomeActivity starts on launch: the version check, the coupon, notice and order popups, the screenshot offer. */
public class StartupTest extends AppTest {

    /**
     * Writes login_agree as true and commits it at once, so HomeActivity skips the consent dialog.
     */
    @Before
    public void initUtils() throws Exception {
        SPUtils.getInstance().put("login_agree", true, true);
    }

    /** The server's data under the given key (the stand-in keeps its seed in memory). */
    @SuppressWarnings("unchecked")
    private static <T> T serverData(String field, String key) throws Exception {
        // setAccessible is needed because the field is private. The field is read from the shared
        // server instance.
        Field f = BackendServer.class.getDeclaredField(field);
        f.setAccessible(true);
        Object data = f.get(server);
        // The field is either a JsonObject or a Map, and key is looked up in whichever it is; a
        // missing key gives null. The cast to T is unchecked, so a wrong type only fails where the
        // caller uses the value.
        return (T) (data instanceof JsonObject ? ((JsonObject) data).get(key) : ((Map<String, ?>) data).get(key));
    }

    private static void put(String path, byte[] body) throws Exception {
        // Uploads body with an HTTP PUT to the local server's port, at the given path.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + path).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body);
        }
        // Reading the response code completes the request, and the upload must be answered with
        // 200.
        assertEquals(200, c.getResponseCode());
    }

    /**
     * Returns the first dialog that is still showing and contains a view with this id, or null.
     * Dialogs that were shown and then dismissed are skipped.
     */
    private static Dialog dialogWith(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) return d;
        }
        return null;
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly; it returns null if
     * none matches.
     */
    private static TextView textIn(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                TextView t = textIn(((android.view.ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** A newer, forced version shows the update prompt that cannot be closed; updating downloads the file. */
    @Test
    public void newerForcedVersionPromptsAndItsUpdateDownloadsTheFile() throws Exception {
        // versionCode 300 with forceUpdate YES makes the check report a forced newer version. The
        // '|' in the log is shown as a line break in the prompt.
        JsonObject v = serverData("singles", "version");
        v.addProperty("versionCode", 300);
        v.addProperty("forceUpdate", "YES");
        v.addProperty("updateLog", "修复闪退|登录更快");
        // The 2048-byte upload is what the update later downloads: 2048 / 1024 gives the 2.00K
        // shown as both done and total.
        put("/app.apk", new byte[2048]);
        shadowOf((Application) context()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        HomeActivity home = open(HomeActivity.class);
        UpdateVerFragment update = (UpdateVerFragment) home.getSupportFragmentManager().findFragmentByTag("UpdateVerFragment");
        assertEquals("最新版本：示例应用2.2.5", update.titleTextView.getText().toString());
        assertEquals("修复闪退\n登录更快", update.contentTextView.getText().toString());
        // A forced prompt hides its close icon and cannot be cancelled.
        assertEquals(View.GONE, update.negativeImageView.getVisibility());
        assertFalse(shadowOf(update.getDialog()).isCancelable());

        update.positiveTextView.performClick();
        settle();
        Dialog progress = dialogWith(R.id.size_text);
        // Once the download has finished, no showing dialog holds the size text. The latest dialog
        // created still holds it, with the final size.
        assertNull(progress);
        TextView size = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.size_text);
        assertEquals("2.00K/2.00K", size.getText().toString());
        // The forced prompt is still open after the update.
        assertTrue(update.getDialog().isShowing());
    }

    /** The version check's rules: an up-to-date app gets no prompt; an unforced prompt can be closed. */
    @Test
    public void noPromptWhenUpToDateAndUnforcedPromptCloses() throws Exception {
        // versionCode 211 brings no prompt and 212 does, so the prompt appears from 212 upward in
        // these two cases.
        JsonObject v = serverData("singles", "version");
        v.addProperty("versionCode", 211);
        v.addProperty("forceUpdate", "NO");
        HomeActivity home = open(HomeActivity.class);
        assertNull(home.getSupportFragmentManager().findFragmentByTag("UpdateVerFragment"));

        // The same JsonObject is changed in place, so the next launch sees 212 without another
        // lookup.
        v.addProperty("versionCode", 212);
        home = open(HomeActivity.class);
        UpdateVerFragment update = (UpdateVerFragment) home.getSupportFragmentManager().findFragmentByTag("UpdateVerFragment");
        assertTrue(shadowOf(update.getDialog()).isCancelable());
        update.negativeImageView.performClick();
        settle();
        // Closing an unforced prompt removes its fragment.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("UpdateVerFragment"));
    }

    /** Signed in, the new-coupon popup opens the coupons, the exam notice is marked read, the order is confirmed. */
    @Test
    public void couponNoticeAndOrderPopupsForASignedInUser() throws Exception {
        // Marking the first order unconfirmed makes the order dialog appear at launch.
        List<JsonObject> orders = serverData("db", "orders");
        orders.get(0).addProperty("isConfirm", "NO");
        orders.get(0).addProperty("isConfirmState", 1);
        login(PHONE, PASSWORD);
        HomeActivity home = open(HomeActivity.class);

        // The coupon popup is the showing dialog that has btn_intent. Its action closes it, opens
        // the coupon list, and stores isNew as 0. Numbers in stored records are doubles, hence
        // 0.0.
        Dialog coupons = dialogWith(R.id.btn_intent);
        assertTrue(texts(coupons.getWindow().getDecorView()).contains("满1000减100"));
        coupons.findViewById(R.id.btn_intent).performClick();
        settle();
        assertFalse(coupons.isShowing());
        assertEquals(DiscountCouponActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0.0, server.stored("coupons").get(0).get("isNew"));

        // The notice dialog is found by its button text among all showing dialogs, and the loop
        // keeps the first match.
        TextView ok = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && ok == null) ok = textIn(d.getWindow().getDecorView(), "知道了");
        }
        assertTrue(texts(ok.getRootView()).contains("距离初级会计考试还有60天"));
        ok.performClick();
        settle();
        // Tapping the notice's button marks it read on the server.
        assertEquals(1.0, server.stored("examPushes").get(0).get("read"));

        // The order dialog lists the order's subjects joined by a comma. Confirming stores YES and
        // removes the fragment.
        OrderInfoDialogFragment order = (OrderInfoDialogFragment) home.getSupportFragmentManager().findFragmentByTag("OrderInfoDialogFragment");
        assertEquals("初级会计实务,经济法基础", order.binding.tvClass.getText().toString());
        order.binding.tvSure.performClick();
        settle();
        assertEquals("YES", server.stored("orders").get(0).get("isConfirm"));
        assertNull(home.getSupportFragmentManager().findFragmentByTag("OrderInfoDialogFragment"));

        // The loop keeps the last showing ContractSignDialog it meets.
        ContractSignDialog sign = null;                         // Home's start also asks for the contracts to sign
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ContractSignDialog && d.isShowing()) sign = (ContractSignDialog) d;
        }
        // A long press on page 1's code image opens a popup list. Its item 0 starts an activity
        // whose data string is about:blank#3.
        sign.viewPager.setCurrentItem(1);
        ((HomeExamInfoPagerAdapter) sign.viewPager.getAdapter()).viewList.get(1).findViewById(R.id.iv_code).performLongClick();
        ((ListView) shadowOf(home.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView)).performItemClick(null, 0, 0);
        assertEquals("about:blank#3", shadowOf(home).getNextStartedActivity().getDataString());
    }

    /** A new screenshot in the media store offers feedback with it when signed in, else login. */
    @Test
    public void screenshotOffersFeedbackWhenSignedInElseLogin() throws Exception {
        // The provider is registered under the media store's authority, so the activity's query
        // after a change notice reads the provider's single row.
        String shot = MediaStoreWithShot.SHOT;
        Robolectric.setupContentProvider(MediaStoreWithShot.class, MediaStore.AUTHORITY);
        HomeActivity home = open(HomeActivity.class);
        // A change notice on the external images URI is what makes the activity look for a new
        // screenshot.
        context().getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        settle();
        CustomDialogScreen offer = (CustomDialogScreen) ShadowDialog.getLatestDialog();
        offer.tvAction.performClick();
        settle();
        // Signed out, the offer's action starts LoginActivity and leaves the offer showing.
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(offer.isShowing());

        // After signing in, a fresh HomeActivity gets the same notice. Now the action starts
        // FeedbackActivity with the shot's path in KEY_URIS and closes the offer.
        login(PHONE, PASSWORD);
        home = open(HomeActivity.class);
        context().getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        settle();
        offer = (CustomDialogScreen) ShadowDialog.getLatestDialog();
        offer.tvAction.performClick();
        settle();
        Intent feedback = shadowOf(home).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals(List.of(shot), feedback.getStringArrayListExtra(FeedbackActivity.KEY_URIS));
        assertFalse(offer.isShowing());
    }

    /** The system's media store as it stands right after a screenshot. */
    public static class MediaStoreWithShot extends ContentProvider {
        /**
         * The path that the offer passes on to the feedback screen.
         */
        static final String SHOT = "/sdcard/Pictures/Screenshots/Screenshot_1.png";

        @Override public boolean onCreate() { return true; }
        /**
         * Every query gets one row whose values fill the first two requested columns. MatrixCursor
         * rejects a row whose length differs from the column count, so exactly two columns must be
         * asked for.
         */
        @Override public Cursor query(Uri uri, String[] columns, String s, String[] a, String order) {
            MatrixCursor c = new MatrixCursor(columns);
            // The time is in seconds, because it is divided by 1000, and is taken at query time so
            // the shot counts as just taken.
            c.addRow(new Object[]{SHOT, System.currentTimeMillis() / 1000});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        /**
         * Writes are accepted and have no effect.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return uri; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
    }

    /**
     * Joins the text of every TextView under root, each followed by a newline.
     */
    private static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    /**
     * Children are visited in index order, depth first, so the text follows the layout's order.
     */
    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), sb);
        }
    }
}
