/*
 * Opens the contact screen, taps each contact row and checks what it starts or shows. The phone
 * row must fire ACTION_DIAL with a tel: URI. With no matching app, the Weibo and WeChat rows show
 * a dialog naming the account. After a package named com.tencent.mm is installed, the WeChat row
 * instead copies the account name to the clipboard and asks in a dialog whether to open WeChat.
 * The dialog's confirm button must then launch that package.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.contactus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.ui.fragment.mine.mine.MineTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The phone row dials the shown number; with no Weibo app the Weibo row shows the QR dialog; the WeChat row likewise. */
public class ContactUsActivityTest extends MineTest {

    @Test
    public void dialAndWeiboQr() {
        ContactUsActivity a = open(ContactUsActivity.class);
        tap(a, R.id.service_phone_linear);
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
        // With checkActivities(true), startActivity throws when no installed activity matches the
        // intent, so the Weibo row cannot open an app and must fall back to its QR dialog.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(a, R.id.wb_linear);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("微博账号"));
    }

    /** Without WeChat the WeChat row shows the account's QR; with it, the account is copied and WeChat can be opened. */
    @Test
    public void weChatQrWithoutTheAppElseCopyAndOpen() {
        ContactUsActivity a = open(ContactUsActivity.class);
        tap(a, R.id.wx_linear);
        // Nothing is installed yet, so the first tap must take the dialog path rather than the
        // copy path.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("微信公众号"));

        android.content.pm.PackageInfo wx = new android.content.pm.PackageInfo();
        wx.packageName = "com.tencent.mm";
        // Installing the package is what switches the second tap from the QR dialog to the
        // copy-then-ask path.
        shadowOf(a.getPackageManager()).installPackage(wx);
        tap(a, R.id.wx_linear);
        android.content.ClipboardManager cm = (android.content.ClipboardManager) a.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("示例学院", cm.getPrimaryClip().getItemAt(0).getText().toString());
        android.view.View tip = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(tip).contains("公众号已复制到粘贴板,是否打开微信？"));
        // Confirming in the tip dialog must start an activity inside the installed package.
        tip.findViewById(R.id.sure_text).performClick();
        assertEquals("com.tencent.mm", shadowOf(a).getNextStartedActivity().getComponent().getPackageName());
    }
}
