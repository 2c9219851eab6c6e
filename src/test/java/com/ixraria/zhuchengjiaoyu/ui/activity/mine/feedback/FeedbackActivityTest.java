/*
 * Sends feedback with one picture attached, then checks that the server stored it and that the
 * history list and its detail page show the text. During the send, the JVM's http proxy properties
 * point at the test server's port, so requests through the default proxy reach it. The finally
 * block clears them so later steps and tests are not rerouted. A second test checks the toasts
 * given when nobody is logged in and when the text is blank.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.ui.fragment.mine.mine.MineTest;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Feedback with a picture is stored; the history lists it and its detail shows it. */
public class FeedbackActivityTest extends MineTest {

    @Test
    public void sendWithPictureThenHistoryAndDetail() throws Exception {
        // Three bytes are enough: only the file's path is handed to FeedbackActivity, and the
        // check below counts the stored images.
        File pic = File.createTempFile("shot", ".jpg");
        Files.write(pic.toPath(), new byte[]{1, 2, 3});
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        try {
            login(PHONE, PASSWORD);
            FeedBacksActivity history = open(FeedBacksActivity.class);
            FeedbackActivity.startSelf(history, Collections.singletonList(pic.getPath()));
            // startSelf launches from the history screen, so follow() picks up the
            // FeedbackActivity it started.
            FeedbackActivity a = follow(history, FeedbackActivity.class);
            type(a, R.id.feedback_edit, "视频加载太慢");
            tap(a, R.id.submit_text);
            settle();
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        // The first stored feedback record must hold exactly one entry in imageList, showing that
        // the picture went up with the text.
        assertEquals(1, ((java.util.List<?>) server.stored("feedback").get(0).get("imageList")).size());
        FeedBacksActivity history = open(FeedBacksActivity.class);
        assertTrue(texts(history), texts(history).contains("视频加载太慢"));
        clickRow(history.findViewById(R.id.recyclerView), 0);
        settle();
        FeedBackDetailActivity detail = follow(history, FeedBackDetailActivity.class);
        assertTrue(texts(detail), texts(detail).contains("视频加载太慢"));
    }

    @Test
    public void checks() {
        // Opened before login, the screen must refuse to submit with the login prompt before it
        // checks any text.
        FeedbackActivity a = open(FeedbackActivity.class);
        tap(a, R.id.submit_text);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        login(PHONE, PASSWORD);
        a = open(FeedbackActivity.class);
        // Whitespace-only text must count as empty and give the same prompt as no text at all.
        type(a, R.id.feedback_edit, "   ");
        tap(a, R.id.submit_text);
        assertEquals("请输入您的意见建议", ShadowToast.getTextOfLatestToast());
    }
}
