/*
 * Runs DownloadService and checks what its downloads do. videoServiceUp points the video fetches
 * at the test server's /files/vod/ path, or removes that address. startedService takes the service
 * intent that MyApp asked for at its start and creates the service from it. stopService destroys
 * the service, and the @After method runs it after every test. Each test queues chapters through
 * CourseListTest's helpers with Wi-Fi set. It then polls DownloadController's static lists through
 * WatchLivedTest.waitFor until the expected state is reached.
 */
package com.ixraria.zhuchengjiaoyu.download;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixraria.zhuchengjiaoyu.AppTest;
import com.ixraria.zhuchengjiaoyu.ui.activity.course.courselist.CourseListTest;
import com.ixraria.zhuchengjiaoyu.ui.activity.course.courselist.CourseListTestActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.watchvideo.WatchLivedTest;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The download service MyApp starts advances the queued downloads, and resumes them when Wi-Fi returns. */
@Config(qualifiers = "w360dp-h1600dp")
public class DownloadServiceTest extends AppTest {

    /** Where the video service stand-in fetches a video id from: the stand-in server's course videos. */
    public static void videoServiceUp(boolean up) {
        // The port is the server's own, read at call time. Clearing the property leaves the
        // fetches with no address. The second test relies on that, since it queues its video while
        // the address is unset.
        if (up) System.setProperty("bokecc.video.url", "http://127.0.0.1:" + server.port() + "/files/vod/");
        else System.clearProperty("bokecc.video.url");
    }

    /**
     * Holds the controller of the service created by startedService, so that stopService can
     * destroy it. It is null when no service has been created.
     */
    private static ServiceController<DownloadService> running;

    /** The download service MyApp asked for at its start, run as the system runs it. */
    public static DownloadService startedService() {
        // getNextStartedService takes the oldest intent from the application's list of started
        // services, so a second call would return the next one. The assertion fails if that intent
        // is not for DownloadService.
        Intent asked = shadowOf((Application) context()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), asked.getComponent().getClassName());
        // create() runs only the service's onCreate, the way the system would create it from
        // MyApp's intent.
        running = Robolectric.buildService(DownloadService.class, asked).create();
        return running.get();
    }

    /** Stops the service (and with it the downloads) the test ran, as the system does when the app ends. */
    public static void stopService() {
        // The address is cleared first, so the next test starts with no video address even if it
        // never sets one.
        videoServiceUp(false);
        // The null check lets the @After method run when a test failed before it created the
        // service.
        if (running != null) running.destroy();
        running = null;
    }

    @After
    public void stopDownloads() {
        stopService();
    }

    @Test
    public void downloadsTheQueuedVideos() {
        videoServiceUp(true);
        CourseListTestActivity a = CourseListTest.chapterList();
        CourseListTest.network(ConnectivityManager.TYPE_WIFI);
        CourseListTest.chooseAndCache(a, "1.1 会计的概念", "1.2 会计要素");
        startedService();
        WatchLivedTest.waitFor(() -> DownloadController.downloadedList.size() == 2);
        for (DownloadInfo info : DataSet.getDownloadInfos()) {
            // Every finished download has status 400. Its file, named as path + title + format,
            // holds 8192 × 12 = 98304 bytes.
            assertEquals(400, info.getStatus());
            assertEquals(8192 * 12, new File(info.getPath() + info.getTitle() + info.getFormat()).length());
        }
    }

    @Test
    public void aFailedDownloadResumesWhenWifiReturns() {
        CourseListTestActivity a = CourseListTest.chapterList();
        CourseListTest.network(ConnectivityManager.TYPE_WIFI);
        CourseListTest.chooseAndCache(a, "1.1 会计的概念");
        DownloadService service = startedService();
        // With no video address set, the test waits until the one queued download reaches status
        // 300, which is the failure the test name refers to.
        WatchLivedTest.waitFor(() -> DownloadController.downloadingList.get(0).getStatus() == 300);

        videoServiceUp(true);
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow's networks are replaced by a single connected Wi-Fi network. The service's
        // own netReceiver is then called directly with CONNECTIVITY_ACTION. This makes the service
        // see Wi-Fi come back now that the address is set.
        shadowOf(cm).clearAllNetworks();
        shadowOf(cm).addNetwork(ShadowNetwork.newInstance(1), ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        service.netReceiver.onReceive(context(), new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        WatchLivedTest.waitFor(() -> DownloadController.downloadedList.size() == 1);
    }
}
