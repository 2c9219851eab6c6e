package com.ixraria.zhuchengjiaoyu.util;

import android.content.Context;

import com.ixraria.zhuchengjiaoyu.MyApp;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.util.net.AESUtils;

import java.io.File;

/**
 * The helpers of the course list and offline screens; they hand on to Util.
 */
public class ToastUtils {

    /**
     * The app's storage folder, ending in a separator.
     */
    public static final String basePath = Util.getRootPath(MyApp.getContext()) + File.separator;

    public static void showToast(Context context, String msg) {
        Util.t(context, msg);
    }

    /**
     * The stored, encrypted token; decodeToken turns it plain.
     */
    public static String getToken(Context context) {
        return context.getSharedPreferences("userinfo", Context.MODE_PRIVATE).getString("token", "");
    }

    public static String decodeToken(String token) {
        String plain = AESUtils.decrypt(MyApp.getContext(), token);
        return plain == null ? "" : plain;
    }

    public static int getVersionCode(Context context) {
        return Util.getVersionCode(context);
    }

    public static void handleError(Context context, String error, StatusLayoutManager statusLayoutManager) {
        Util.showMsg(context, error, statusLayoutManager);
    }
}
