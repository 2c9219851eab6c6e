package com.ixraria.zhuchengjiaoyu.listener;

import android.view.MotionEvent;
import android.view.View;

/**
 * For a bottom tab: tells the host when the tab is touched, and when a touch that began on it is
 * lifted inside it (a click).
 */
public class TabTouchListener implements View.OnTouchListener {

    public interface Callback {
        void onTabTouched(View v);

        void onTabClicked(View v);
    }

    private final Callback callback;

    public TabTouchListener(Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                callback.onTabTouched(v);
                return true;
            case MotionEvent.ACTION_UP:
                if (event.getX() >= 0 && event.getX() <= v.getWidth() && event.getY() >= 0 && event.getY() <= v.getHeight()) {
                    callback.onTabClicked(v);
                }
                return true;
        }
        return false;
    }
}
