/*
 * Each check asks the PackageManager for a fixed package name and treats any answer as installed;
 * QQ counts when either of its two package names is present.
 */
package com.ixraria.zhuchengjiaoyu.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the WeChat or QQ app is on the device.
 */
public class IsInstallWeChatOrAliPay {

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQClientAvailable(Context context) {
        return isInstalled(context, "com.tencent.mobileqq") || isInstalled(context, "com.tencent.qqlite");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
