/*
 * Logs in, opens My questions and follows to AskQuestionActivity. Submit is then tapped after each
 * required field is filled, so each missing-field toast is checked in order: sort, then title,
 * then description. Two temporary files are returned as the selector's result. One is removed with
 * its delete button and the other previewed, and the question is then submitted. The test reads
 * the last stored "problems" record from the server and the confirmation dialog.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.answerquestion.askquestion;

import static com.ixraria.zhuchengjiaoyu.ui.activity.livevideo.LiveVideoActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.ixraria.zhuchengjiaoyu.AppTest;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.myquestion.MyQuestionActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Asking a question from My questions: sort, title, text, pictures previewed and removed, the input checks, the question stored. */
@Config(qualifiers = "h2000dp")
public class AskQuestionActivityTest extends AppTest {

    @Test
    public void checksInputThenStoresQuestionWithPicture() throws Exception {
        // These standard Java proxy properties send HTTP requests that use the default proxy
        // selector to the test server's port. They are cleared at the end.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        login(PHONE, PASSWORD);
        MyQuestionActivity mine = open(MyQuestionActivity.class);
        tap(mine, R.id.ask_question_text);
        AskQuestionActivity a = follow(mine, AskQuestionActivity.class);

        tap(a, R.id.ask_submit_btn);
        assertEquals("请选择课程分类", toast());
        tap(a, R.id.course_sort_layout);
        ListView sorts = a.courseSortPopup.getContentView().findViewById(R.id.listView);
        // Clicks the first row of the sort popup's list, using a view built by its adapter, so
        // that the sort check passes.
        sorts.performItemClick(sorts.getAdapter().getView(0, null, sorts), 0, 0);
        tap(a, R.id.ask_submit_btn);
        assertEquals("请填写问题标题", toast());
        // The title is typed with two leading spaces and stored as "会计分录" without them.
        type(a, R.id.ask_title_edit, "  会计分录");
        tap(a, R.id.ask_submit_btn);
        assertEquals("请填写问题描述", toast());
        type(a, R.id.ask_describe_edit, "怎么写？");

        File pic = File.createTempFile("ask", ".jpg");
        // The first picture holds three bytes, while the second file is left empty.
        Files.write(pic.toPath(), new byte[]{1, 2, 3});
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(pic.getPath());
        chosen.add(File.createTempFile("ask", ".jpg").getPath());
        // Storage permissions are granted before the camera tap. The activity started next is
        // treated as the picture selector and answered with both paths under "select_result".
        shadowOf(a.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(a, R.id.ask_camera_image);
        Intent selector = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(selector, android.app.Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        assertEquals(2, a.selectedList.size());
        // Clicking delete_img on item 1 of the grid removes that picture, leaving one. The stored
        // question therefore has one picture.
        a.askPic.getAdapter().getView(1, null, a.askPic).findViewById(R.id.delete_img).performClick();
        assertEquals(1, a.selectedList.size());
        a.askPic.getAdapter().getView(0, null, a.askPic).performClick();
        follow(a, com.ixraria.zhuchengjiaoyu.imageselector.PreviewActivity.class);
        tap(a, R.id.ask_submit_btn);
        settle();

        Map<String, Object> q = server.stored("problems").get(server.stored("problems").size() - 1);
        assertEquals("会计分录", q.get("title"));
        assertEquals("怎么写？", q.get("describe"));
        assertEquals(1, ((java.util.List<?>) q.get("pics")).size());
        // The latest dialog is the CustomDialogTip whose text starts with "您的问题已提交".
        assertTrue(((com.ixraria.zhuchengjiaoyu.view.CustomDialogTip) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .textView.getText().toString().startsWith("您的问题已提交"));
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }
}
