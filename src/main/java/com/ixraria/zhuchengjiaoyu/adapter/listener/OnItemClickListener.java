/*
 * Callback for a tap on a list item, given its view and position.
 */
package com.ixraria.zhuchengjiaoyu.adapter.listener;

import android.view.View;

/**
 * 接口 单击点击事件
 * 不带数据的
 */
@FunctionalInterface
public interface OnItemClickListener {

    void onItemClick(View v, int position);

}
