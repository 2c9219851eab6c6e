/*
 * Click callbacks for question views; only onImg is required, so an implementer overrides just the
 * no-op option, check and analysis hooks it needs.
 */
package com.ixraria.zhuchengjiaoyu.calback;

import android.widget.ImageView;

public interface OnCQClickListener {
    default void onOption(int pos, int cp_id) {
    }

    default void onCheck(int pos) {
    }

    void onImg(ImageView iv, String model);

    default void onCheckAnalysis(int pos, boolean isChecked) {
    }

    default void onOption(String content) {
    }
}
