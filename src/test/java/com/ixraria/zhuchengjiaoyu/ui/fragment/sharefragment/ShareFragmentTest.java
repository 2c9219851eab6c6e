/*
 * Checks Home's share sheet. Tapping the share area must show the share dialog fragment with its
 * targets in a fixed order. Picking WeChat when that app is not installed must show a toast saying
 * so and remove the fragment.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.sharefragment;

import static com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs.home;
import static com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs.toast;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.ui.fragment.home.home.HomeFragment;

import org.junit.Test;

/** The home share icon opens the share sheet; a target whose app is missing says so and closes it. */
public class ShareFragmentTest extends HomeJobs {

    @Test
    public void shareSheetAnswersWhenWeChatIsMissing() {
        HomeFragment f = home();
        f.actionConstraintLayout.performClick();
        settle();
        // Both conditions are needed: the fragment is added and its dialog is actually on screen.
        assertTrue(f.shareFragment.isAdded() && f.shareFragment.getDialog().isShowing());
        String t = HomeJobs.texts(f.shareFragment.getDialog().getWindow().getDecorView());
        assertTrue(t, t.contains("分享到\nQQ\nQQ空间\n微信\n朋友圈\n微博\n取消"));

        f.shareFragment.getDialog().findViewById(R.id.share_to_wechat).performClick();
        settle();
        // No WeChat app is present in the test environment, so the sheet reports it as missing.
        assertTrue(toast(), toast().contains("尚未安装微信，请先安装"));
        // The sheet is removed after the warning.
        assertFalse(f.shareFragment.isAdded());
    }
}
