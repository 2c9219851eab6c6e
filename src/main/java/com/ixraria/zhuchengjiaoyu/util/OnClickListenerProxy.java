/*
 * Click listener that forwards to a wrapped listener but drops a click on the same view until more
 * than the interval has passed since the last forwarded click. It uses elapsed real time, so
 * changes to the wall clock don't affect it.
 */
package com.ixraria.zhuchengjiaoyu.util;

import android.os.SystemClock;
import android.view.View;

import com.annimon.stream.Optional;

public class OnClickListenerProxy implements View.OnClickListener{
    public static final long DEFAULT_INTERVAL = 1000;

    public View.OnClickListener listener;
    public long interval;
    public long prevTime;
    public View prevView;

    public OnClickListenerProxy(View.OnClickListener listener) {
        this(listener, DEFAULT_INTERVAL);
    }

    public OnClickListenerProxy(View.OnClickListener listener, long interval) {
        this.listener = listener;
        this.interval = interval;
    }

    @Override
    public void onClick(View v) {
        long time = SystemClock.elapsedRealtime();
        // With a 1000 ms interval, a click at 5000 passes, one at 5600 on the same view is
        // dropped, and one at 6100 passes. Only forwarded clicks reset prevTime, so dropped clicks
        // don't make the wait longer.
        if (!v.equals(prevView) || time - prevTime > interval) {
            prevTime = time;
            prevView = v;
            // A null wrapped listener is skipped, but the click still counts toward throttling.
            Optional.ofNullable(listener).ifPresent(listener1 -> listener1.onClick(v));
        }
    }
}
