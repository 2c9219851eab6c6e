/*
 * Forwards screen-on, screen-off and unlock broadcasts to one listener. A call to register hooks a
 * single receiver to the context for those three actions, and unregister detaches it. The
 * registered flag makes repeated calls of either harmless, so they can be paired freely from
 * life-cycle callbacks. The listener can be swapped or cleared at any time, because the receiver
 * reads it anew on every broadcast.
 */
package com.ixraria.zhuchengjiaoyu.videoplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells its listener when the screen goes off, comes on, and when the user unlocks it, while it is
 * registered.
 */
public class ScreenWatcher {

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }

    private final Context context;
    private ScreenStateListener listener;
    private boolean registered;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // With no listener set, broadcasts are dropped rather than queued, so events that
            // arrive before setListener are lost.
            if (listener == null) {
                return;
            }
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                listener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                listener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                listener.onUserPresent();
            }
        }
    };

    public ScreenWatcher(Context context) {
        this.context = context;
    }

    public void setListener(ScreenStateListener listener) {
        this.listener = listener;
    }

    public void register() {
        // Skipping a second registration keeps the receiver registered once, so one unregister
        // call is enough to detach it.
        if (registered) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        context.registerReceiver(receiver, filter);
        registered = true;
    }

    public void unregister() {
        // The guard matters because unregisterReceiver throws IllegalArgumentException for a
        // receiver that is not registered.
        if (registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }
}
