/*
 * Logs in, opens the teacher screen and checks that the teacher and assistant names from the
 * server appear. It then taps the first row's add button and taps the save text in the dialog that
 * opens. Finally it checks the saved toast and that exactly one file now sits in the app's
 * external pictures directory.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.myteacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Environment;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.ui.fragment.mine.mine.MineTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The teacher and the assistants from the server; the WeChat card saves its picture to the album. */
public class MyTeacherActivityTest extends MineTest {

    @Test
    public void teacherThenWeChatCardSaved() {
        login(PHONE, PASSWORD);
        MyTeacherActivity a = open(MyTeacherActivity.class);
        String t = texts(a);
        assertTrue(t, t.contains("李老师") && t.contains("张助教"));
        // The list is measured and laid out by hand, because without a layout pass
        // findViewHolderForAdapterPosition(0) has no bound row to return.
        a.binding.recyclerView.measure(1080, 1920);
        a.binding.recyclerView.layout(0, 0, 1080, 1920);
        a.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_add_wx).performClick();
        settle();
        // Storage access is granted before the save tap, which is the step that writes the
        // picture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Dialog card = ShadowDialog.getLatestDialog();
        com.ixraria.zhuchengjiaoyu.Screens.tapText(card.getWindow().getDecorView(), "保存图片");
        settle();
        // A second settle lets work queued during the first pass run before the toast and the file
        // count are checked.
        settle();
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        assertEquals(1, a.getExternalFilesDir(Environment.DIRECTORY_PICTURES).list().length);
    }
}
