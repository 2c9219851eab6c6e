package com.ixraria.zhuchengjiaoyu.util.datepicker;

public class ToDayDateUtils {

    /**
     * Whether a date written "yyyy-MM-dd…" falls on today.
     */
    public static boolean IsToday(String date) {
        return date != null && date.startsWith(DateUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd"));
    }
}
