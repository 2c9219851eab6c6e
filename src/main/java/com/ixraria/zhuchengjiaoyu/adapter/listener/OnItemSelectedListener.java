/*
 * Selection callback that receives the selected view and its position.
 */
package com.ixraria.zhuchengjiaoyu.adapter.listener;

import android.view.View;

//选择事件
@FunctionalInterface
public interface OnItemSelectedListener {

    void onItemSelected(View v, int position);
}
