/*
 * Opens the first answered question from My questions and follows its card to
 * AskQuestionAddActivity. There, an empty submit is refused, then a description and one picture
 * are added and submitted. The test checks that the stored "problems" record is tied to the
 * question with parentId 1. After the detail screen resumes, its texts show both the existing
 * answer and the follow-up. Clicking the follow-up's picture opens PreviewActivity. The proxy
 * properties sit in try/finally, so they are cleared even when an assertion fails.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.answerquestion.questiondetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.ixraria.zhuchengjiaoyu.AppTest;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.imageselector.PreviewActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.answerquestion.askquestion.AskQuestionAddActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.myquestion.MyQuestionActivity;
import com.ixraria.zhuchengjiaoyu.ui.fragment.answerquestion.answerornot.AlreadyAnsweredFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The thread, a follow-up with a picture stored and shown, the picture previewed. */
@Config(qualifiers = "h2000dp")
public class QuestionDetailActivityTest extends AppTest {

    @Test
    public void followUpStoredShownAndPicturePreviewed() throws Exception {
        // With these standard Java proxy properties, HTTP requests that use the default proxy
        // selector go to the test server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        try {
            login(PHONE, PASSWORD);
            MyQuestionActivity mine = open(MyQuestionActivity.class);
            // Entry 0 of MyQuestionActivity's fragment list is the answered list. Clicking its row
            // at position 0 starts the detail screen.
            AlreadyAnsweredFragment answered = (AlreadyAnsweredFragment) mine.fragmentList.get(0);
            answered.alreadyAnsweredListView.findViewHolderForAdapterPosition(0).itemView.performClick();
            QuestionDetailActivity d = follow(mine, QuestionDetailActivity.class);
            tap(d, R.id.card_view);
            AskQuestionAddActivity add = follow(d, AskQuestionAddActivity.class);

            // Submitting with no description shows "请输入问题描述" before anything is sent.
            tap(add, R.id.ask_submit_btn);
            assertEquals("请输入问题描述", com.ixraria.zhuchengjiaoyu.ui.activity.livevideo.LiveVideoActivityTest.toast());
            type(add, R.id.ask_describe_edit, "贷方记什么？");
            File pic = File.createTempFile("add", ".jpg");
            Files.write(pic.toPath(), new byte[]{1, 2, 3});
            ArrayList<String> chosen = new ArrayList<>();
            chosen.add(pic.getPath());
            shadowOf(add.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE);
            tap(add, R.id.ask_camera_image);
            // The activity started by the camera tap is treated as the picture selector and
            // answered with one three-byte file under "select_result".
            Intent selector = shadowOf(add).getNextStartedActivity();
            shadowOf(add).receiveResult(selector, android.app.Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
            tap(add, R.id.ask_submit_btn);
            settle();

            List<Map<String, Object>> stored = server.stored("problems");
            Map<String, Object> q = stored.get(stored.size() - 1);
            // parentId 1 is stored with the follow-up, so it is attached to a question rather than
            // posted as a new one.
            assertEquals(1, ((Number) q.get("parentId")).intValue());
            assertEquals("贷方记什么？", q.get("describe"));
            assertEquals(1, ((List<?>) q.get("pics")).size());

            // onResume is called directly in place of returning from the follow-up screen. After
            // settling, the detail's texts include both the answer and the new follow-up.
            d.onResume(); // back from the follow-up screen
            settle();
            assertTrue(texts(d).contains("是的，借贷必相等。\n"));
            assertTrue(texts(d).contains("贷方记什么？\n"));
            // The row at adapter position 2 holds the follow-up's picture grid. Clicking the
            // grid's first cell is expected to start PreviewActivity.
            GridView grid = d.recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.detail_qst_grid);
            grid.getAdapter().getView(0, null, grid).performClick();
            follow(d, PreviewActivity.class);
        } finally {
            // Runs whether or not the steps above failed, so later tests do not send their
            // requests through the proxy.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }
}
