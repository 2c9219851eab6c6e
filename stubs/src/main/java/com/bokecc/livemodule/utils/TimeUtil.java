// Stand-in for the CC live module's TimeUtil (com.bokecc.livemodule, whose source is not in the project): a
// length of time in ms as "mm:ss", or "HH:mm:ss" from an hour on.
package com.bokecc.livemodule.utils;

import android.content.Context;

import java.util.Locale;

public class TimeUtil {
    public static String fm(Context context, long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
