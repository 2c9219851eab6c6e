/*
 * The screen width in pixels, from the activity's display metrics.
 */
package com.ixraria.zhuchengjiaoyu.util.datepicker;

import android.app.Activity;

public class ScreenUtils {

    public static int widthPixels(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}
