package com.ixraria.zhuchengjiaoyu.calback;

import android.widget.ImageView;

public interface OnCQClickListener {
    /**
     * Two onOption overloads: one takes a position and id, the other takes text content.
     */
    void onOption(int pos, int cp_id);

    void onCheck(int pos);

    void onImg(ImageView iv, String model);

    void onCheckAnalysis(int pos, boolean isChecked);

    void onOption(String content);
}
