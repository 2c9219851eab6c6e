package com.ixraria.zhuchengjiaoyu.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * The drop-down choice panel under a screen's title bar: full width, as tall as its content,
 * closed by a touch outside or the back key.
 */
public class HomePopupWin extends PopupWindow {

    public HomePopupWin() {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
