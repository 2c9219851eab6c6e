/*
 * Singleton wrapper over one Handler bound to the main Looper, so runnables posted from any thread
 * run on the UI thread: at once, at an uptime instant, or after a delay.
 */
package com.ixraria.zhuchengjiaoyu.common;

import android.os.Handler;
import android.os.Looper;

public final class UiHandler {
    public static final UiHandler INSTANCE = new UiHandler();
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public final void post(Runnable runnable) {
        handler.post(runnable);
    }

    public final void postAtTime(Runnable runnable, long uptimeMillis) {
        handler.postAtTime(runnable, uptimeMillis);
    }

    public final void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }
}
