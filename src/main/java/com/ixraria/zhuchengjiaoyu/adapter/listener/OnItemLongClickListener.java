/*
 * Long-press callback given the view and its position; returns a boolean to the caller.
 */
package com.ixraria.zhuchengjiaoyu.adapter.listener;

import android.view.View;

/**
 * 长按点击事件
 */
@FunctionalInterface
public interface OnItemLongClickListener {

    boolean onItemLongClick(View v, int position);

}
