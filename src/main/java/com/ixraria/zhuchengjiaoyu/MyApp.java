/*
 * Keeps the running application in a static field and, in onCreate, sets up in turn the crash
 * handler, the object store, the download controller, an OkHttp client that adds the user's token,
 * OkGo, ARouter, JPush, UMShare, a DRM server and the download service. The static getters hand
 * out the application and the DRM server with its port. They return null, or 0 for the port, until
 * onCreate has run.
 */
package com.ixraria.zhuchengjiaoyu;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bokecc.sdk.mobile.drm.DRMServer;
import com.ixraria.zhuchengjiaoyu.download.DownloadController;
import com.ixraria.zhuchengjiaoyu.download.DownloadService;
import com.ixraria.zhuchengjiaoyu.download.ObjectBox;
import com.ixraria.zhuchengjiaoyu.util.CrashHanlder;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.lzy.okgo.OkGo;
import com.umeng.socialize.UMShareAPI;

import cn.jpush.android.api.JPushInterface;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The application: sets up the libraries and services the screens rely on.
 */
public class MyApp extends Application {

    /**
     * Set first thing in onCreate, before any library is initialised, so getApplication() and
     * getContext() are no longer null by the time those steps run.
     */
    private static MyApp application;
    private static DRMServer drmServer;
    private static int drmServerPort;

    /**
     * Trails of what was opened last, sent along with crash reports.
     */
    public static String TOPIC = "";
    public static String VIDEO_PLAY = "";
    public static String DATABASE = "";

    /**
     * The client of the plain requests (MyHttpUtil): it adds the signed-in user's token.
     */
    public OkHttpClient authCryptOkHttpClient;

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static DRMServer getDRMServer() {
        return drmServer;
    }

    public static int getDrmServerPort() {
        return drmServerPort;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        CrashHanlder.getInstance().init(this);
        ObjectBox.init(this);
        DownloadController.init("");
        // The token is read on every request, not once here, so a token saved after sign-in is
        // used without rebuilding the client. A request that already has an Authorization header,
        // or one sent while no token is stored, goes out unchanged.
        authCryptOkHttpClient = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            String token = Util.getToken(this);
            if (request.header("Authorization") == null && !TextUtils.isEmpty(token)) {
                request = request.newBuilder().header("Authorization", "Bearer " + Util.replaceBlank(token)).build();
            }
            return chain.proceed(request);
        }).build();
        OkGo.getInstance().init(this);
        ARouter.init(this);
        JPushInterface.init(this);
        UMShareAPI.get(this);
        drmServer = new DRMServer();
        drmServer.start();
        // Read only after start(), so the stored port is the one the running server reports.
        drmServerPort = drmServer.getPort();
        startService(new Intent(this, DownloadService.class));
    }
}
