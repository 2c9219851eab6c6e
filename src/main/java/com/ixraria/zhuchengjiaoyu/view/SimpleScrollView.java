/*
 * A NestedScrollView that does not intercept a downward finger drag while it is scrolled to its
 * top, which leaves that drag to the child views. Every other gesture goes through the normal
 * interception logic.
 */
package com.ixraria.zhuchengjiaoyu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class SimpleScrollView extends NestedScrollView {
    public boolean isScrollable;   //NestedScrollView是否可以滑动
    public int downY;

    public SimpleScrollView(Context context) {
        super(context);
    }

    public SimpleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //记录按下的y坐标
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) ev.getRawY();
                // A positive dy means the finger moved down since ACTION_DOWN; a press at raw Y
                // 500 followed by a move to 530 gives 30.
                int dy = moveY - downY;

                if (dy > 0) {   //代表手指向下滑动
                    if (!isScrollable) {
                        // Returning false here leaves the move with the children while the content
                        // sits at the top.
                        return false;
                    }
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // This is true whenever the scroll offset is not 0. It starts false, so no downward drag
        // is intercepted before the first scroll.
        isScrollable = t != 0;
    }
}
