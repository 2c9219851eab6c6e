/*
 * These tests cover the offline cache opened from the Mine tab. Downloads are queued through
 * CourseListTest's helpers; the download service is started through DownloadServiceTest, and
 * DownloadController's static lists are polled until they fill. The cache screen's ViewPager shows
 * downloaded videos on page 0 and waiting or running ones on page 1. Edit mode with select-all and
 * delete empties the DataSet and removes the files. A downloaded video opens in the offline player
 * at the position the server's mediaRecords hold, and its watch-time reports are read back from
 * the server.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.course.offlinecourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.ConnectivityManager;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixraria.zhuchengjiaoyu.AppTest;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.Screens;
import com.ixraria.zhuchengjiaoyu.download.DataSet;
import com.ixraria.zhuchengjiaoyu.download.DownloadInfo;
import com.ixraria.zhuchengjiaoyu.download.DownloadController;
import com.ixraria.zhuchengjiaoyu.download.DownloadServiceTest;
import com.ixraria.zhuchengjiaoyu.ui.activity.course.courselist.CourseListTest;
import com.ixraria.zhuchengjiaoyu.ui.activity.course.courselist.CourseListTestActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.home.HomeActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.watchvideo.WatchLivedOffLineActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.watchvideo.WatchLivedTest;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** The offline cache, reached from the Mine tab. */
@Config(qualifiers = "w360dp-h1600dp")
public class OffLineCourseTest extends AppTest {

    /**
     * The download service is stopped after every test, because tests start it and its work would
     * otherwise run into the next test.
     */
    @After
    public void stopDownloads() {
        DownloadServiceTest.stopService();
    }

    /** Home's Mine tab, 离线缓存 tapped. */
    public static OffLineCourseTestActivity offlineCache() {
        // Home is opened with the agreement flag already stored.
        SPUtils.getInstance().put("login_agree", true);
        HomeActivity home = open(HomeActivity.class);
        tap(home, R.id.rb_mine);
        ((RecyclerView) home.findViewById(R.id.mine_recycler)).scrollToPosition(7);
        settle();
        Screens.tapText(home.getWindow().getDecorView(), "离线缓存");
        return follow(home, OffLineCourseTestActivity.class);
    }

    @Test
    public void listsDownloadingThenDownloadedAndDeletesInEditMode() {
        CourseListTestActivity list = CourseListTest.chapterList();
        CourseListTest.network(ConnectivityManager.TYPE_WIFI);
        CourseListTest.chooseAndCache(list, "1.1 会计的概念", "1.2 会计要素");
        OffLineCourseTestActivity a = offlineCache();
        // Page 1 holds queued downloads; before the service runs, both show 0% and 等待中.
        a.viewPager.setCurrentItem(1);
        settle();
        assertTrue(texts(a).contains("初级会计实务基础精讲班\n1.1 会计的概念\n主讲人：王老师"));
        assertTrue(texts(a).contains("0%\n等待中"));

        // The video service is brought up before the download service starts, and the test waits
        // until both downloads have finished.
        DownloadServiceTest.videoServiceUp(true);
        DownloadServiceTest.startedService();
        WatchLivedTest.waitFor(() -> DownloadController.downloadedList.size() == 2);
        // Page 0's list is refreshed by hand so that it reads the downloads that finished while it
        // was already showing.
        a.viewPager.setCurrentItem(0);
        a.loadedFragment.refreshLayout.beginRefreshing();
        settle();
        assertTrue(texts(a).contains("1.2 会计要素"));
        File video = file(DownloadController.downloadedList.get(0).getDownloadInfo());
        assertTrue(video.exists());

        // Edit mode, then select all and delete on the downloaded page. The DataSet empties on its
        // own time, hence the wait; after it, the in-memory list and the file on disk must both be
        // gone.
        tap(a, R.id.delete_img);
        tap(a.loadedFragment.getView(), R.id.all_choose_layout);
        tap(a.loadedFragment.getView(), R.id.load_choosed_text);
        WatchLivedTest.waitFor(() -> DataSet.getDownloadInfos().isEmpty());
        assertTrue(DownloadController.downloadedList.isEmpty());
        assertFalse(video.exists());
    }

    /** Deleting a download that stopped part-way in 正在缓存 removes the part it wrote. */
    @Test
    public void deletingAStoppedDownloadRemovesItsPart() throws Exception {
        CourseListTestActivity list = CourseListTest.chapterList();
        CourseListTest.network(ConnectivityManager.TYPE_WIFI);
        CourseListTest.chooseAndCache(list, "1.1 会计的概念");
        // file() appends the format, so the format is set before the path is built. An 8192-byte
        // file is then written there, as the part a stopped download leaves.
        DownloadInfo info = DownloadController.downloadingList.get(0).getDownloadInfo();
        info.setFormat(".mp4");
        File part = file(info);
        part.getParentFile().mkdirs();
        Files.write(part.toPath(), new byte[8192]);
        OffLineCourseTestActivity a = offlineCache();
        a.viewPager.setCurrentItem(1);
        settle();
        tap(a, R.id.delete_img);
        // The taps go through the loading fragment's view, because both pages hold controls with
        // the same ids.
        tap(a.loadingFragment.getView(), R.id.all_choose_layout);
        tap(a.loadingFragment.getView(), R.id.load_choosed_text);
        WatchLivedTest.waitFor(() -> DataSet.getDownloadInfos().isEmpty());
        assertFalse(part.exists());
    }

    /** The file a download writes: its path, title and format. */
    static File file(DownloadInfo info) {
        // Path, title and format are concatenated with nothing in between. A title of "1.2
        // 会计要素_王老师_CCVIDEO0042" and format ".mp4" give a name ending in "1.2
        // 会计要素_王老师_CCVIDEO0042.mp4".
        return new File(info.getPath() + info.getTitle() + info.getFormat());
    }

    /** A downloaded video tapped in 已缓存 plays, from where the server says it was left. */
    @Test
    public void playsADownloadedVideoFromTheCache() throws Exception {
        // A watch record for user 1 on media 41 with duration 4 is seeded on the server. The
        // finally block removes it again so later tests using the same store do not see it.
        List<JsonObject> watched = db().computeIfAbsent("mediaRecords", k -> new ArrayList<>());
        JsonObject left = JsonParser.parseString("{userId: 1, mediaId: 41, duration: 4, status: 1}").getAsJsonObject();
        watched.add(left);
        try {
            CourseListTestActivity list = CourseListTest.chapterList();
            CourseListTest.network(ConnectivityManager.TYPE_WIFI);
            CourseListTest.chooseAndCache(list, "1.1 会计的概念", "1.2 会计要素");
            DownloadServiceTest.videoServiceUp(true);
            DownloadServiceTest.startedService();
            WatchLivedTest.waitFor(() -> DownloadController.downloadedList.size() == 2);
            OffLineCourseTestActivity a = offlineCache();
            Screens.tapText(a.loadedFragment.getView(), "1.1 会计的概念");
            WatchLivedOffLineActivity w = follow(a, WatchLivedOffLineActivity.class);
            assertEquals("00:10", w.activityBinding.duration.getText().toString());
            // The position is in milliseconds and integer division drops the rest, so any position
            // from 4000 to 4999 ms passes.
            assertEquals(4, w.player.getCurrentPosition() / 1000);
            assertTrue(texts(w).contains("正在播放：1.1 会计的概念"));
            WatchLivedTest.playsNextThenLast(w);
            tap(w, R.id.restart_or_pause);   // paused: the minute's report after the next carries nothing
            // Two minutes of clock time let the periodic report fire while the player is paused.
            advance(120_000);
            settle();
            List<Map<String, Object>> reports = server.stored("lookTimes");
            // Numbers stored by the server come back as doubles, hence 0.0.
            assertEquals(0.0, reports.get(reports.size() - 1).get("millis"));
        } finally {
            watched.remove(left);
        }
    }

    /**
     * This overload taps by id within any view, such as a fragment's root, and then runs due work.
     * That lets the two pages' identical ids be told apart.
     */
    static void tap(android.view.View root, int id) {
        root.findViewById(id).performClick();
        settle();
    }
}
