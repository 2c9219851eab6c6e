package com.ixraria.zhuchengjiaoyu.ui.activity.home.database;

import static com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs.home;
import static com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs.row;
import static com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs.tapShortcut;
import static com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs.texts;
import static com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixraria.zhuchengjiaoyu.ui.fragment.home.database.DataBaseListFragment;
import com.ixraria.zhuchengjiaoyu.ui.fragment.home.home.HomeFragment;

import com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** H8: free materials by subject and season, the materials list, and the "nothing chosen" check. */
public class DataBaseActivityTest extends HomeJobs {

    @Test
    public void subjectsSeasonsMaterialsAndNothingChosenCheck() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        login(PHONE, PASSWORD);
        HomeFragment f = home();
        tapShortcut(f, 4);
        DataBaseActivity a = follow(f.requireActivity(), DataBaseActivity.class);
        assertTrue(texts(a), texts(a).contains("初级会计实务") && texts(a).contains("经济法基础"));

        DataBaseListFragment list = (DataBaseListFragment) a.fragmentList.get(0);
        rowWith(list.recyclerView, "基础精讲班").performClick();
        DataBaseSelectActivity sel = follow(a, DataBaseSelectActivity.class);
        assertTrue(texts(sel), texts(sel).contains("第一章 会计概述"));

        sel.actionConstraintLayout.performClick();
        sel.loadChoosedText.performClick();
        assertTrue(toast(), toast().contains("请勾选要下载的内容！"));
    }

    @Test
    public void guestSeesSignInInsteadOfList() {
        HomeFragment f = home();
        tapShortcut(f, 4);
        DataBaseActivity a = follow(f.requireActivity(), DataBaseActivity.class);
        assertEquals(View.VISIBLE, a.relativeLayout.getVisibility());
        assertTrue(a.fragmentList.isEmpty());
    }

    private static View rowWith(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View v = row(rv, i);
            if (texts(v).contains(text)) return v;
        }
        throw new AssertionError("no row with " + text);
    }
}
