package com.ixraria.zhuchengjiaoyu.util;

import android.app.Dialog;
import android.content.Context;

import com.ixraria.zhuchengjiaoyu.MyApp;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;

import java.io.File;

/**
 * The helpers of the video screen; they hand on to Util and ToastUtils.
 */
public class CommonUtil {

    /**
     * The app's storage folder, ending in a separator.
     */
    public static final String ROOT_PATH = Util.getRootPath(MyApp.getContext()) + File.separator;

    public static void showToast(Context context, String msg) {
        Util.t(context, msg);
    }

    public static void dismissDialog(Dialog dialog) {
        Util.closeLoadingDialog(dialog);
    }

    public static String readToken(Context context) {
        return ToastUtils.getToken(context);
    }

    public static String decodeToken(String token) {
        return ToastUtils.decodeToken(token);
    }

    public static void showErrorStatus(Context context, String error, StatusLayoutManager statusLayoutManager) {
        Util.showMsg(context, error, statusLayoutManager);
    }
}
