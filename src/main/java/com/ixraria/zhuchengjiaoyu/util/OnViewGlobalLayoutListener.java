/*
 * Works once added to the view's ViewTreeObserver: after each layout pass it checks the height and
 * caps it.
 */
package com.ixraria.zhuchengjiaoyu.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Keeps a view no taller than maxHeight pixels.
 */
public class OnViewGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View view;
    private final int maxHeight;

    public OnViewGlobalLayoutListener(View view, int maxHeight) {
        this.view = view;
        this.maxHeight = maxHeight;
    }

    @Override
    public void onGlobalLayout() {
        if (view.getHeight() > maxHeight) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // The fixed height stays set, so the view keeps maxHeight even if its content later
            // shrinks; a view at or under the limit is left alone.
            params.height = maxHeight;
            view.setLayoutParams(params);
        }
    }
}
