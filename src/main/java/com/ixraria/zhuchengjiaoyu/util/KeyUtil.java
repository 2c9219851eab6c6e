/*
 * Returns a key string from native code in the bundled "project" library.
 */
package com.ixraria.zhuchengjiaoyu.util;

import android.content.Context;

public class KeyUtil {
    public native String getKey(Context context);

    static {
        System.loadLibrary("project");
    }
}
