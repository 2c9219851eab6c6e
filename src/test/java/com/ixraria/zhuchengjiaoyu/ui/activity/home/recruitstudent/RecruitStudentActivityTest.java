/*
 * Opens the recruitment brochure through home shortcut index 3 and checks both tab titles. It
 * checks that neither the picture-error text nor the empty-brochure text appears, and that the
 * pager has two pages. Tapping the action layout opens the share dialog, whose share bean carries
 * the brochure title and the first tab's enclosure URL.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.home.recruitstudent;

import static com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs.home;
import static com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs.tapShortcut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixraria.zhuchengjiaoyu.ui.fragment.home.home.HomeFragment;

import com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs;
import org.junit.Test;

/** The brochure shows its two tabs with their pictures and opens the share sheet with the brochure's title. */
public class RecruitStudentActivityTest extends HomeJobs {

    @Test
    public void twoTabsAndShare() {
        HomeFragment f = home();
        tapShortcut(f, 3);
        RecruitStudentActivity a = follow(f.requireActivity(), RecruitStudentActivity.class);
        String t = texts(a);
        // The two negated texts catch a picture that failed to load and a brochure list that came
        // back empty.
        assertTrue(t, t.contains("网授") && t.contains("面授") && !t.contains("图片访问出错") && !t.contains("还没有相关简章"));
        assertEquals(2, a.viewPager.getAdapter().getCount());

        // settle() lets the share dialog fragment attach before its dialog is checked.
        a.actionConstraintLayout.performClick();
        settle();
        assertTrue(a.shareFragment.getDialog().isShowing());
        assertEquals("初级会计招生简章", a.shareFragment.shareBean.title);
        assertEquals(a.bean.enclosureNetUrl, a.shareFragment.shareBean.url);   // the first tab's, 网授
    }
}
