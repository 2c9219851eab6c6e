/*
 * Draws a drawable, taken from the theme's android:listDivider, between RecyclerView items: below
 * each item for VERTICAL_LIST or to its right for HORIZONTAL_LIST. getItemOffsets reserves the
 * divider's intrinsic height or width after each item, and onDraw paints the drawable in that gap
 * for every visible child except the last. The optional dp offsets are converted once in the
 * second constructor; they shift or shrink the drawn bounds without changing the reserved space.
 */
package com.ixraria.zhuchengjiaoyu.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleItemDivider extends RecyclerView.ItemDecoration {

    public static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    public Drawable mDivider;

    public static final int HORIZONTAL_LIST = 0;

    public static final int VERTICAL_LIST = 1;

    public int mOrientation;

    public SimpleItemDivider(Context context, int orientation) {
        // Reads the listDivider attribute from the context's theme. The TypedArray is recycled at
        // once because only the drawable is kept.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
        setOrientation(orientation);
    }

    /**
     * 偏移量以 dp 传入，按屏幕密度换算成像素
     */
    public SimpleItemDivider(Context context, int orientation, int left, int top, int right, int bottom) {
        this(context, orientation);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The scale is fractional: 480 dpi gives 3, 240 dpi gives 1.5, and 120 dpi gives 0.75.
        float dpi = metrics.densityDpi / 160f;
        deviationLeft =  Math.round(left * dpi);
        // Right and bottom are stored negated, so adding them in setBounds pulls those edges
        // inward. For example, bottom 2 dp at 480 dpi gives a deviationBottom of -6.
        deviationBottom = -Math.round(bottom *dpi);
        deviationRight = -Math.round(right *dpi);
        deviationTop = Math.round(top *dpi);
    }


    /**
     * These pixel offsets are added to the divider bounds in both draw methods, and all of them
     * stay 0 with the two-argument constructor.
     */
    public int deviationLeft;

    public int deviationRight;

    public int deviationTop;

    public int deviationBottom;

    public void setOrientation(int orientation) {
        // Any other value throws IllegalArgumentException, so mOrientation is always one of the
        // two constants.
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }


    public void onDraw(Canvas c, RecyclerView parent) {
        if (mOrientation == VERTICAL_LIST) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        // This is one less than the child count, so no divider is drawn after the last visible
        // child; with zero or one child, nothing is drawn.
        final int childCount = parent.getChildCount() - 1;
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts just under the child's bottom margin and spans the drawable's
            // intrinsic height, which matches the gap getItemOffsets reserved.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds( left + deviationLeft,top + deviationTop, right + deviationRight, bottom + deviationBottom);
            mDivider.draw(c);
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount()-1;
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDivider.getIntrinsicWidth();
            mDivider.setBounds(left + deviationLeft, top + deviationTop,right + deviationRight, bottom + deviationBottom);
            mDivider.draw(c);
        }
    }

    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if (mOrientation == VERTICAL_LIST) {
            // Only the bottom offset (vertical) or the right offset (horizontal) is set, so the
            // first item gets no leading gap.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}
