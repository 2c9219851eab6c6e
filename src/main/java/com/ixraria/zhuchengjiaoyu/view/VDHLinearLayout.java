package com.ixraria.zhuchengjiaoyu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A vertical layout of three parts: a top panel, a drag bar and a bottom panel. Dragging the bar
 * up or down moves the split between the two panels.
 */
public class VDHLinearLayout extends LinearLayout {

    private float lastY;
    private boolean dragging;

    public VDHLinearLayout(Context context) {
        super(context);
    }

    public VDHLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean onBar(MotionEvent ev) {
        if (getChildCount() < 3) {
            return false;
        }
        View bar = getChildAt(1);
        return ev.getY() >= bar.getTop() && ev.getY() <= bar.getBottom();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && onBar(ev)) {
            dragging = true;
            lastY = ev.getY();
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                View top = getChildAt(0);
                View bar = getChildAt(1);
                int max = getHeight() - getPaddingTop() - getPaddingBottom() - bar.getHeight();
                int height = (int) Math.max(0, Math.min(max, top.getHeight() + ev.getY() - lastY));
                LayoutParams params = (LayoutParams) top.getLayoutParams();
                params.height = height;
                params.weight = 0;
                top.setLayoutParams(params);
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return true;
    }
}
