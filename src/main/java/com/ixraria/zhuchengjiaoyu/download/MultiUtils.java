/*
 * Returns the screen width in pixels from the context's current display metrics.
 */
package com.ixraria.zhuchengjiaoyu.download;

import android.content.Context;

public class MultiUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
