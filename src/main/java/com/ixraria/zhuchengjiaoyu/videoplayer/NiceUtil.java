/*
 * Shared helpers for the player: dp-to-pixel conversion, screen size, time text, and two per-video
 * records in SharedPreferences. Both records use the video title as the key, so saving, reading
 * and deleting must all pass the same title.
 */
package com.ixraria.zhuchengjiaoyu.videoplayer;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixraria.zhuchengjiaoyu.bean.CourseVideoBean;

import java.util.Locale;

/**
 * Player helpers: sizes, time text, and per-video records kept in preferences under the video
 * title (how far it was watched, and the video's details for playing it offline).
 */
public class NiceUtil {

    /**
     * Names of the two preference files; a second video with the same title overwrites the first
     * one's records.
     */
    private static final String PLAY_POSITION = "video_play_position";
    private static final String VIDEO_CONTENT = "video_content";

    public static int dp2px(Context context, int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 is 4.5 +
        // 0.5 = 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Milliseconds as "mm:ss", or "hh:mm:ss" from one hour on; 0 or less gives "00:00".
     */
    public static String formatTime(long milliseconds) {
        if (milliseconds <= 0) {
            return "00:00";
        }
        // Leftover milliseconds are dropped: 3725000 ms is 3725 s, so 1 h, 2 min and 5 s give
        // "01:02:05", and 59999 ms gives "00:59".
        long totalSeconds = milliseconds / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds / 60 % 60;
        long seconds = totalSeconds % 60;
        return hours > 0
                ? String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    public static void savePlayPosition(Context context, String title, long position) {
        // apply() writes in the background and does not report failure.
        context.getSharedPreferences(PLAY_POSITION, Context.MODE_PRIVATE).edit().putLong(title, position).apply();
    }

    public static long getSavedPlayPosition(Context context, String title) {
        // 0 when nothing is stored, so an unseen video starts at the beginning.
        return context.getSharedPreferences(PLAY_POSITION, Context.MODE_PRIVATE).getLong(title, 0);
    }

    public static void saveVideoContent(Context context, CourseVideoBean bean) {
        // The whole bean is stored as Gson JSON under its title.
        context.getSharedPreferences(VIDEO_CONTENT, Context.MODE_PRIVATE).edit()
                .putString(bean.getVideoTitle(), new Gson().toJson(bean)).apply();
    }

    public static CourseVideoBean getVideoContent(Context context, String title) {
        String json = context.getSharedPreferences(VIDEO_CONTENT, Context.MODE_PRIVATE).getString(title, null);
        // Null when nothing is stored under the title.
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, CourseVideoBean.class);
    }

    /**
     * Forgets both records of the video.
     */
    public static void deleteVideoMeg(Context context, String title) {
        context.getSharedPreferences(VIDEO_CONTENT, Context.MODE_PRIVATE).edit().remove(title).apply();
        context.getSharedPreferences(PLAY_POSITION, Context.MODE_PRIVATE).edit().remove(title).apply();
    }
}
