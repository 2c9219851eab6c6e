package com.ixraria.zhuchengjiaoyu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The live room's document area, a plain RelativeLayout that can be moved into the floating
 * window.
 */
public class RelativeLayoutM extends RelativeLayout {

    public RelativeLayoutM(Context context) {
        super(context);
    }

    public RelativeLayoutM(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
