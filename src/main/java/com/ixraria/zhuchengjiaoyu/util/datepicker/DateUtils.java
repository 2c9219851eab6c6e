package com.ixraria.zhuchengjiaoyu.util.datepicker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static final long ONE_DAY = 24 * 60 * 60 * 1000L;

    /**
     * Formats a time in milliseconds with a SimpleDateFormat pattern.
     */
    public static String getDateToString(long milliseconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(milliseconds));
    }

    /**
     * The same time one day earlier.
     */
    public static long dayBefore(long milliseconds) {
        return milliseconds - ONE_DAY;
    }
}
