/*
 * Logs in, opens the contract screen and checks that both contracts and the signed state appear,
 * with a QR image showing. It then pages the code pager to its second code, long-presses that code
 * and picks the first item of the popup list, which must start an activity carrying that code's
 * link. Last, it shows the second tab of the other pager, and its first row must open WebActivity
 * with the contract's page in the "url" extra.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.HomeExamInfoPagerAdapter;
import com.ixraria.zhuchengjiaoyu.ui.activity.web.WebActivity;
import com.ixraria.zhuchengjiaoyu.ui.fragment.mine.mine.MineTest;

import org.junit.Test;
import org.robolectric.Shadows;

/** The contract to sign with its QR code; a signed contract opens its page. */
public class ContractSignActivityTest extends MineTest {

    @Test
    public void toSignWithQrAndSignedOpensPage() {
        login(PHONE, PASSWORD);
        ContractSignActivity a = open(ContractSignActivity.class);
        String t = texts(a);
        // The whole screen text is the failure message, so a failed check shows what was actually
        // rendered.
        assertTrue(t, t.contains("您有一份初级会计实务培训协议") && t.contains("经济法基础培训协议") && t.contains("已签字"));
        assertNotNull(((ImageView) a.findViewById(R.id.iv_code)).getDrawable());
        ViewPager codes = a.findViewById(R.id.view_pager);
        // Paging to item 1 first makes the second code the one on screen. The adapter's viewList
        // holds one view per code, so index 1 is the view that gets long-pressed.
        codes.setCurrentItem(1);
        ((HomeExamInfoPagerAdapter) codes.getAdapter()).viewList.get(1).findViewById(R.id.iv_code).performLongClick();
        ((ListView) Shadows.shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView)).performItemClick(null, 0, 0);
        assertEquals("about:blank#3", Shadows.shadowOf(a).getNextStartedActivity().getDataString());
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The tab's list is filled only after settle() runs pending work; without it, row 0 of
        // content_rv may not exist yet.
        settle();
        clickRow(a.findViewById(R.id.content_rv), 0);
        Intent page = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("about:blank#2", page.getStringExtra("url"));
    }
}
