/*
 * Checks the free materials screen. Signed in, it lists subjects, and its first list uses Home's
 * intention; a season row opens the chapter screen. Downloading with nothing ticked gives a toast.
 * A ticked handout downloads after the not-on-Wi-Fi dialog and then opens in the PDF viewer. A
 * guest gets the sign-in layout and no lists.
 */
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

import com.artifex.mupdf.viewer.DocumentActivity;
import com.ixraria.zhuchengjiaoyu.R;

import com.ixraria.zhuchengjiaoyu.ui.fragment.home.database.DataBaseListFragment;
import com.ixraria.zhuchengjiaoyu.ui.fragment.home.home.HomeFragment;

import com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;

/** Free materials by subject and season, the "nothing chosen" check, one PDF downloaded and opened in the viewer. */
public class DataBaseActivityTest extends HomeJobs {

    @Test
    public void subjectsSeasonsMaterialsDownloadAndOpenPdf() throws Exception {
        // Storage permissions are granted up front, so the download is not stopped by a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        login(PHONE, PASSWORD);
        HomeFragment f = home();
        tapShortcut(f, 4);
        DataBaseActivity a = follow(f.requireActivity(), DataBaseActivity.class);
        assertTrue(texts(a), texts(a).contains("初级会计实务") && texts(a).contains("经济法基础"));

        // The first fragment is the first subject's list.
        DataBaseListFragment list = (DataBaseListFragment) a.fragmentList.get(0);
        assertEquals(1, list.getArguments().getInt("intentionId"));      // the home's intention asks the materials
        rowWith(list.recyclerView, "基础精讲班").performClick();
        DataBaseSelectActivity sel = follow(a, DataBaseSelectActivity.class);
        assertTrue(texts(sel), texts(sel).contains("第一章 会计概述"));

        // Enters selection mode, in which rows tick instead of opening.
        sel.actionConstraintLayout.performClick();
        // Download with nothing ticked only gives a toast.
        sel.loadChoosedText.performClick();
        assertTrue(toast(), toast().contains("请勾选要下载的内容！"));

        settle(); // lets ButterKnife's click guard take the next tap, as time does for a user
        rowWith(sel.recyclerView, "第一章讲义").performClick();
        sel.loadChoosedText.performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_text).performClick(); // not on Wi-Fi: download anyway
        settle();
        assertTrue(toast(), toast().contains("1个资料任务已添加"));
        settle(); // the download finishes

        // Once downloaded and out of selection mode, the row opens the viewer.
        rowWith(sel.recyclerView, "第一章讲义").performClick();
        DocumentActivity viewer = follow(sel, DocumentActivity.class);
        assertTrue(texts(viewer), texts(viewer).contains("第一章讲义"));
        // The file at the intent's path begins with the PDF header bytes.
        assertTrue(new String(Files.readAllBytes(Paths.get(viewer.getIntent().getData().getPath()))).startsWith("%PDF"));
        sel.actionConstraintLayout.performClick();   // 选择 again: nothing is left ticked
        assertEquals("全选", sel.chooseAllText.getText().toString());
    }

    @Test
    public void guestSeesSignInInsteadOfList() {
        HomeFragment f = home();
        tapShortcut(f, 4);
        DataBaseActivity a = follow(f.requireActivity(), DataBaseActivity.class);
        assertEquals(View.VISIBLE, a.relativeLayout.getVisibility());
        // No subject lists are made for a guest.
        assertTrue(a.fragmentList.isEmpty());
    }

    /**
     * Checks each adapter position, laying the list out when needed, and returns the first row
     * whose visible texts contain the text. It throws AssertionError if there is none, so a
     * missing row fails the test like an assert.
     */
    private static View rowWith(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View v = row(rv, i);
            if (texts(v).contains(text)) return v;
        }
        throw new AssertionError("no row with " + text);
    }
}
