/*
 * ListView whose measured height never exceeds a maximum read from the maxGridView attributes,
 * keeping the parent's measure mode.
 */
package com.ixraria.zhuchengjiaoyu.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ListView;

import com.ixraria.zhuchengjiaoyu.R;

public class MaxHeightListView extends ListView {

    private int maxHeight;

    public MaxHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.maxGridView);
        // Index 0 of the maxGridView styleable, returned in pixels; without the attribute the cap
        // is 50 pixels.
        maxHeight = (int) a.getDimension(0,
                50);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);
        // Every mode clamps the same way, e.g. AT_MOST 800 with a cap of 300 becomes AT_MOST 300.
        if (mode == MeasureSpec.EXACTLY && size > maxHeight) {
            size = maxHeight;
        }
        if (mode == MeasureSpec.UNSPECIFIED && size > maxHeight) {
            size = maxHeight;
        }
        if (mode == MeasureSpec.AT_MOST && size > maxHeight) {
            size = maxHeight;
        }
        // The mode is kept, so an EXACTLY parent still gets an exact, now smaller, height.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(size, mode);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
