/*
 * Static logging entry points that share one tag. All four method bodies are empty, so calls write
 * nothing.
 */
package com.ixraria.zhuchengjiaoyu.videoplayer;

public class LogUtil {
    public static final String TAG = "示例学堂";



    public static void i(String msg) {
    }

    public static void d(String msg) {
    }

    public static void e(String msg) {
    }

    public static void e(String msg, Throwable throwable) {
    }


}
