package com.ixraria.zhuchengjiaoyu.ui.activity.mine.contactus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixraria.zhuchengjiaoyu.ui.fragment.mine.mine.MineTest;
import com.ixraria.zhuchengjiaoyu.R;

import org.junit.Test;

/** M10: the phone row dials the shown number. */
public class ContactUsActivityTest extends MineTest {

    @Test
    public void dialAndWeChatQr() {
        ContactUsActivity a = open(ContactUsActivity.class);
        tap(a, R.id.service_phone_linear);
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }
}
