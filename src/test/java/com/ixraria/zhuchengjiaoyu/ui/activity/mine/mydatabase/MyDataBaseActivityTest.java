/*
 * Logs in, grants storage permissions and opens the materials screen, which must list a subject
 * and a class. It then searches for a word, downloads the first result and opens it in
 * DocumentActivity. Next it deletes the downloaded file and checks that opening the row again
 * gives the missing-file toast. Finally, a fresh search screen must list the word under its
 * history heading.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.mydatabase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.artifex.mupdf.viewer.DocumentActivity;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.ui.fragment.mine.mine.MineTest;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * My materials by subject and season; the search finds a material, downloads and opens it, says so when the
 * file is gone, and lists the word in its history next time.
 */
public class MyDataBaseActivityTest extends MineTest {

    @Test
    public void materialsSearchDownloadOpen() {
        login(PHONE, PASSWORD);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // commit() writes the "load" flag synchronously, so it is already stored when the screen
        // below reads its settings.
        context().getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putBoolean("load", true).commit();
        MyDataBaseActivity a = open(MyDataBaseActivity.class);
        assertTrue(texts(a), texts(a).contains("初级会计实务") && texts(a).contains("基础精讲班"));
        tap(a, R.id.action_constraint_layout);
        SearchDataBaseActivity2 s = follow(a, SearchDataBaseActivity2.class);
        EditText word = s.findViewById(R.id.title_text_view);
        word.setText("讲义");
        // Calling onEditorAction with IME_ACTION_SEARCH runs the search just as the keyboard's
        // search key would.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertTrue(texts(s), texts(s).contains("第一章讲义"));
        assertEquals(2, s.mAdapter.getData().size());
        // findViewHolderForAdapterPosition returns null until the RecyclerView has measured and
        // laid out, so a manual 1080x1920 pass comes first.
        s.recyclerView.measure(1080, 1920);
        s.recyclerView.layout(0, 0, 1080, 1920);
        // The progress view starts the download. The two settle() calls let the download and its
        // completion callback run before the row is opened.
        s.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.download_progress).performClick();
        settle();
        settle();
        clickRow(s.recyclerView, 0);
        Intent view = shadowOf(s).getNextStartedActivity();
        assertEquals(DocumentActivity.class.getName(), view.getComponent().getClassName());
        // The intent points at the downloaded file, and delete() returning true proves the file
        // existed. Its absence drives the next row click.
        assertTrue(new File(view.getData().getPath()).delete());
        clickRow(s.recyclerView, 0);
        assertEquals("该资料不存在，请重新下载！", lastToast());
        // A newly opened search screen must remember the word searched above.
        String history = texts(open(SearchDataBaseActivity2.class));
        assertTrue(history, history.contains("搜索历史\n讲义"));
    }
}
