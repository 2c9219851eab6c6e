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

/** M10: the phone row dials the shown number; with no Weibo app the Weibo row shows the QR dialog. */
public class ContactUsActivityTest extends MineTest {

    @Test
    public void dialAndWeiboQr() {
        ContactUsActivity a = open(ContactUsActivity.class);
        tap(a, R.id.service_phone_linear);
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(a, R.id.wb_linear);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("微博账号"));
    }
}
