/*
 * Moves a live-room view out of its current parent into a small draggable window added through the
 * activity's WindowManager. The constructor builds window parameters unless they are given, wraps
 * the live view and a close mark in a container, and adds the container at once, so the window
 * shows as soon as the object exists. Drags change the shared wmParams and push them with
 * updateContainer. getWmParams returns those same params, so a caller can resize them and apply
 * them again. removeView detaches the live view so it can go back into the page, and quit removes
 * the window; these are two separate steps.
 */
package com.ixraria.zhuchengjiaoyu.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small window above the activity that holds one part of the live room (the video or the
 * document). It can be dragged about and has a close mark in its corner.
 */
public class LiveFloatingView {

    private final WindowManager windowManager;
    private final WindowManager.LayoutParams wmParams;
    private final FrameLayout container;
    private final ViewGroup mLiveLayout;
    private final TextView closeView;

    public LiveFloatingView(Activity activity, ViewGroup liveLayout, WindowManager.LayoutParams params) {
        windowManager = activity.getWindowManager();
        mLiveLayout = liveLayout;
        float density = activity.getResources().getDisplayMetrics().density;
        if (params == null) {
            params = new WindowManager.LayoutParams();
            // An application-level window sits over this activity. FLAG_NOT_FOCUSABLE keeps key
            // input such as back going to the activity beneath it.
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
            params.format = PixelFormat.RGBA_8888;
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            params.gravity = Gravity.START | Gravity.TOP;
            params.width = (int) (160 * density);
            params.height = (int) (90 * density);
            // With START|TOP gravity, x and y are pixel offsets from the top-left corner. They are
            // used as raw pixels, while the width and height are scaled by density.
            params.x = 180;
            params.y = 600;
        }
        wmParams = params;

        // A view can have only one parent, so the live layout is first detached from the page;
        // otherwise addView would throw IllegalStateException.
        if (liveLayout.getParent() instanceof ViewGroup) {
            ((ViewGroup) liveLayout.getParent()).removeView(liveLayout);
        }
        container = new FrameLayout(activity);
        container.addView(liveLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        closeView = new TextView(activity);
        closeView.setText("×");
        closeView.setTextColor(Color.WHITE);
        closeView.setBackgroundColor(0x80000000);
        closeView.setGravity(Gravity.CENTER);
        int size = (int) (20 * density);
        // The close mark is 20 dp square and pinned to the top-right corner. Because it is added
        // after the live view, it is drawn on top of it.
        container.addView(closeView, new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.TOP));
        container.setOnTouchListener(new View.OnTouchListener() {
            private float lastX;
            private float lastY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only down and move are consumed, and other actions return false. Returning true
                // on down is what lets the listener receive the move events that follow.
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // Each move adds the change in raw screen coordinates since the previous
                        // event, so a finger moving 30 px right raises x by 30. The cast to int
                        // drops the fractions of each step.
                        wmParams.x += (int) (event.getRawX() - lastX);
                        wmParams.y += (int) (event.getRawY() - lastY);
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        // Each move pushes the new position to the window manager at once, so the
                        // window follows the finger.
                        updateContainer(wmParams);
                        return true;
                }
                return false;
            }
        });
        windowManager.addView(container, wmParams);
    }

    public WindowManager.LayoutParams getWmParams() {
        return wmParams;
    }

    public ViewGroup getmLiveLayout() {
        return mLiveLayout;
    }

    public void setImgClick(View.OnClickListener listener) {
        closeView.setOnClickListener(listener);
    }

    public void updateContainer(WindowManager.LayoutParams params) {
        windowManager.updateViewLayout(container, params);
    }

    /**
     * Takes the live part out of the window so it can go back into the page.
     */
    public void removeView() {
        // The window stays on screen afterwards with only the close mark in it, until quit removes
        // the window.
        container.removeView(mLiveLayout);
    }

    public void quit() {
        windowManager.removeView(container);
    }
}
