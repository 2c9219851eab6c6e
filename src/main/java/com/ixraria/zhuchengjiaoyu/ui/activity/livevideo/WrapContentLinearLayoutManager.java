/*
 * A LinearLayoutManager whose three constructors pass straight to the parent, so it lays out
 * exactly as the parent does. The only change is in onLayoutChildren, where any exception from the
 * parent's layout pass is printed instead of being thrown to RecyclerView.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.livevideo;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager that swallows exceptions thrown while laying out children.
 **/
public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * This signature is the one RecyclerView looks up by reflection when a layout manager is named
     * in XML.
     */
    public WrapContentLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            // The pass ends here, and RecyclerView continues without the exception reaching it.
            e.printStackTrace();
        }
    }
}
