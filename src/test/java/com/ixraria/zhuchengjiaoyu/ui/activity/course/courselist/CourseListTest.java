/*
 * These tests cover a class's chapter list, from opening it to queuing downloads. chapterList
 * signs in, grants storage access, taps the class on the course tab and waits for its chapters.
 * chooseAndCache enters select mode, ticks the given titles and taps 缓存. network sets what the
 * shadow ConnectivityManager reports as the active connection. One test covers the mobile-data
 * confirmation; the other covers an empty choice, no network, and Wi-Fi, which queues without
 * asking. OffLineCourseTest reuses these helpers.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.course.courselist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixraria.zhuchengjiaoyu.AppTest;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.Screens;
import com.ixraria.zhuchengjiaoyu.download.DataSet;
import com.ixraria.zhuchengjiaoyu.download.DownloadInfo;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.home.HomeActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.watchvideo.WatchLivedTest;
import com.ixraria.zhuchengjiaoyu.ui.fragment.course.course.CourseFragmentTest;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** A class's chapter list, choosing videos and downloading them. */
@Config(qualifiers = "w360dp-h1600dp")
public class CourseListTest extends AppTest {

    /** The signed-in user's course tab, the class 基础精讲班 tapped; storage access granted before. */
    public static CourseListTestActivity chapterList() {
        // Both storage permissions are granted on the application before the list opens, so a
        // download started from it finds them already held.
        shadowOf((Application) context()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        login(PHONE, PASSWORD);
        HomeActivity home = CourseFragmentTest.courseTab();
        advance(1000);
        Screens.tapText(home.getWindow().getDecorView(), "基础精讲班");
        CourseListTestActivity a = follow(home, CourseListTestActivity.class);
        // The chapters appear only after the screen has opened, so the helper returns only once
        // the first chapter's title is on screen.
        WatchLivedTest.waitFor(() -> texts(a).contains("第一章 会计概述"));
        return a;
    }

    /** Select mode, the videos with the given titles ticked, 缓存 tapped. */
    public static void chooseAndCache(CourseListTestActivity a, String... titles) {
        tap(a, R.id.action_constraint_layout);
        for (String title : titles) Screens.tapText(a.getWindow().getDecorView(), title);
        tap(a, R.id.cache_text);
    }

    /**
     * Passing null clears the active network info, so the app sees no connection. Any other value
     * is a connected, available NetworkInfo of that type with subtype 0, for example
     * ConnectivityManager.TYPE_MOBILE.
     */
    public static void network(Integer type) {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(type == null ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void chaptersExpandAndAChosenVideoIsQueuedAfterTheMobileDataWarning() {
        CourseListTestActivity a = chapterList();
        // The first chapter is expanded from the start, with its sections and their teacher and 下载
        // labels; the second opens only on the tap below.
        assertTrue(texts(a).contains("第一章 会计概述\n1.1 会计的概念\n主讲人：王老师\n下载\n1.2 会计要素"));
        Screens.tapText(a.getWindow().getDecorView(), "第二章 资产");
        assertTrue(texts(a).contains("第二章 资产\n2.1 货币资金"));

        network(ConnectivityManager.TYPE_MOBILE);
        chooseAndCache(a, "1.2 会计要素");
        // On mobile data, caching first asks for confirmation; sure_text is the dialog's confirm
        // button.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_text).performClick();
        settle();
        assertEquals("添加任务成功", Screens.toast());
        // The section stays in the list but now shows 等待中, the state of a queued task.
        assertTrue(texts(a).contains("1.2 会计要素\n主讲人：王老师\n等待中"));
        List<DownloadInfo> stored = DataSet.getDownloadInfos();
        assertEquals(1, stored.size());
        // The stored title joins the section title, teacher and video id with underscores.
        assertEquals("1.2 会计要素_王老师_CCVIDEO0042", stored.get(0).getTitle());
        assertEquals("CCVIDEO0042", stored.get(0).getVideoId());
    }

    @Test
    public void downloadChecksNothingChosenNoNetworkAndWifi() {
        CourseListTestActivity a = chapterList();
        // Select mode with nothing ticked: tapping 缓存 gives a toast and queues nothing.
        tap(a, R.id.action_constraint_layout);
        tap(a, R.id.cache_text);
        assertEquals("请选择要下载的视频", Screens.toast());

        // The network check runs after a video is ticked, and with no connection nothing reaches
        // the DataSet.
        network(null);
        Screens.tapText(a.getWindow().getDecorView(), "1.1 会计的概念");
        tap(a, R.id.cache_text);
        assertEquals("网络异常，请检查网络", Screens.toast());
        assertTrue(DataSet.getDownloadInfos().isEmpty());

        network(ConnectivityManager.TYPE_WIFI);
        // Clearing the recorded dialogs means a null latest dialog afterwards shows that caching
        // on Wi-Fi asked nothing.
        ShadowDialog.reset();
        chooseAndCache(a, "1.1 会计的概念");
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals("添加任务成功", Screens.toast());
        assertEquals(1, DataSet.getDownloadInfos().size());
    }
}
