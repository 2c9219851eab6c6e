package com.ixraria.zhuchengjiaoyu.util;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.blankj.utilcode.util.PermissionUtils;
import com.google.gson.JsonObject;
import com.ixraria.zhuchengjiaoyu.MyApp;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.login.LoginActivity;
import com.ixraria.zhuchengjiaoyu.util.net.AESUtils;
import com.ixraria.zhuchengjiaoyu.util.net.NetWorkUtil;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * Helpers shared by the screens: screen size, toasts, the signed-in user and the network keys.
 */
public class Util {

    private static final String USER_INFO = "userinfo";

    private static SharedPreferences userInfo(Context context) {
        return context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
    }

    public static void t(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A toast in the middle of the screen.
     */
    public static void t2(Context context, String msg) {
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Toasts msg. A screen still loading moves on to the network-error view when there is no
     * network, otherwise to the error view, so that the user can retry.
     */
    public static void showMsg(Context context, String msg, StatusLayoutManager statusLayoutManager) {
        t(context, msg);
        if (statusLayoutManager != null && statusLayoutManager.isLoading()) {
            if (NetWorkUtil.isNetworkAvailable(context)) {
                statusLayoutManager.showError();
            } else {
                statusLayoutManager.showNetWorkError();
            }
        }
    }

    /**
     * Toasts msg and returns it, leaving the empty view to the caller. Without network it shows
     * the network-error view instead and returns "".
     */
    public static String showMsgWithoutEmpty(Context context, String msg, StatusLayoutManager statusLayoutManager) {
        t(context, msg);
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            statusLayoutManager.showNetWorkError();
            return "";
        }
        return msg;
    }

    public static void closeLoadingDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void endRefreshOrLoadMore(BGARefreshLayout refreshLayout) {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    /**
     * Returns the index of the smallest value.
     */
    public static int closerTo(float... values) {
        int index = 0;
        for (int i = 1; i < values.length; i++) {
            if (values[i] < values[index]) {
                index = i;
            }
        }
        return index;
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void startStickyImmersiveMode(Window window) {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * brightness runs from 0 to 255.
     */
    public static void setScreenBrightness(Activity activity, int brightness) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.screenBrightness = brightness / 255f;
        window.setAttributes(params);
    }

    public static int getVersionCode(Context context) {
        return packageInfo(context).versionCode;
    }

    public static String getVersionName(Context context) {
        return packageInfo(context).versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean isForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager.getRunningAppProcesses() == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : activityManager.getRunningAppProcesses()) {
            if (info.processName.equals(context.getPackageName())) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /**
     * Asks for the camera, which the avatar and the question photos use, once the user agreed to
     * the privacy terms.
     */
    public static void getPermissions() {
        PermissionUtils.permission(Manifest.permission.CAMERA).request();
    }

    public static String getRootPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }

    /**
     * 1 means the course allows downloads; otherwise the user is told and false comes back.
     */
    public static boolean getDownloadOrNot(Context context, int download) {
        if (download != 1) {
            t(context, "该课程暂不支持下载");
            return false;
        }
        return true;
    }

    public static String getExceptionMessage(Context context, Throwable throwable, String defaultMsg) {
        if (throwable instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        }
        if (throwable instanceof UnknownHostException || throwable instanceof ConnectException
                || !NetWorkUtil.isNetworkAvailable(context)) {
            return "网络异常，请检查网络";
        }
        return defaultMsg;
    }

    public static String replaceBlank(String str) {
        return str == null ? "" : str.replaceAll("\\s", "");
    }

    // The network keys come from the native KeyUtil: the AES key is its value, the IV the first
    // 16 characters of it, and the value also salts the MD5 signature.
    public static String getAesKey(Context context) {
        return new KeyUtil().getKey(context);
    }

    public static String getIV(Context context) {
        return getAesKey(context).substring(0, 16);
    }

    public static String getMd5Key(Context context) {
        return getAesKey(context);
    }

    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(userInfo(MyApp.getContext()).getString("token", ""));
    }

    /**
     * The stored token is encrypted; this returns it plain, or "" when nobody is signed in.
     */
    public static String getToken(Context context) {
        String token = AESUtils.decrypt(context, userInfo(context).getString("token", ""));
        return token == null ? "" : token;
    }

    public static String getRandomKey(Context context) {
        return userInfo(context).getString("randomKey", "");
    }

    /**
     * The stored id is encrypted; 0 means nobody is signed in.
     */
    public static int getUserId(Context context) {
        String id = AESUtils.decrypt(context, userInfo(context).getString("id", ""));
        return TextUtils.isEmpty(id) ? 0 : Integer.parseInt(id);
    }

    public static String getPhone(Context context) {
        return userInfo(context).getString("phone", "");
    }

    public static String getNickName(Context context) {
        return userInfo(context).getString("nickname", "");
    }

    /**
     * Signs the user out and opens the login screen.
     */
    public static void reLogin(Context context, String msg) {
        userInfo(context).edit().clear().apply();
        SharedPreferencesUtils.Live.newInstance().clear();
        t(context, msg);
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /** Whether the JSON object holds the key with a non-null value. */
    public static boolean hasValue(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull();
    }
}
