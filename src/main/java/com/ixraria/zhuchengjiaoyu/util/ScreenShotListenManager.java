/*
 * startListen registers a ContentObserver on external images whose callbacks run on the main
 * thread. Each change re-reads the newest image row and passes its path to the listener only if it
 * was added within MAX_AGE_SECONDS and the path holds a screenshot keyword. stopListen unregisters
 * the observer, and calling it again does nothing.
 */
package com.ixraria.zhuchengjiaoyu.util;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.Locale;

/**
 * Watches the media store for new screenshots and hands their path to the listener.
 */
public class ScreenShotListenManager {

    public interface OnScreenShotListener {
        void onShot(String imagePath);
    }

    private static final String[] KEYWORDS = {"screenshot", "screen_shot", "screen-shot", "screen shot", "screencapture", "截屏"};
    /**
     * Only images added this many seconds ago or less count as new.
     */
    private static final long MAX_AGE_SECONDS = 10;

    private final Context context;
    private OnScreenShotListener listener;
    private ContentObserver observer;

    private ScreenShotListenManager(Context context) {
        // Only the application context is kept, so the manager does not hold on to the screen that
        // created it.
        this.context = context.getApplicationContext();
    }

    public static ScreenShotListenManager newInstance(Context context) {
        return new ScreenShotListenManager(context);
    }

    public void setListener(OnScreenShotListener listener) {
        this.listener = listener;
    }

    public void startListen() {
        observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange) {
                checkLatestImage();
            }
        };
        // true also reports changes to rows under this URI, such as a single newly inserted image.
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    public void stopListen() {
        if (observer != null) {
            context.getContentResolver().unregisterContentObserver(observer);
            observer = null;
        }
    }

    private void checkLatestImage() {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] columns = {MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED};
        try (Cursor cursor = context.getContentResolver().query(uri, columns, null, null,
                MediaStore.Images.ImageColumns.DATE_ADDED + " DESC")) {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(0);
            long added = cursor.getLong(1);
            // DATE_ADDED is in seconds, hence currentTimeMillis / 1000; e.g. an image added 8
            // seconds ago passes, one added 12 seconds ago is ignored.
            if (path != null && System.currentTimeMillis() / 1000 - added <= MAX_AGE_SECONDS
                    && isScreenShot(path) && listener != null) {
                listener.onShot(path);
            }
        }
    }

    private static boolean isScreenShot(String path) {
        // Lower-casing with Locale.ROOT lets a folder or file named Screenshot match "screenshot"
        // whatever the device locale.
        String lower = path.toLowerCase(Locale.ROOT);
        for (String keyword : KEYWORDS) {
            if (lower.contains(keyword)) {
                return true;
            }
        }
        return false;
    }
}
