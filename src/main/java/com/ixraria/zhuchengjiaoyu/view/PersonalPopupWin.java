package com.ixraria.zhuchengjiaoyu.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ixraria.zhuchengjiaoyu.R;

/**
 * The bottom sheet of the profile screen (camera, album, cancel): full width, sliding up from the
 * bottom, closed by a touch outside or the back key.
 */
public class PersonalPopupWin extends PopupWindow {

    public PersonalPopupWin() {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.personal_popup_anim);
    }
}
