/*
 * Click callback that passes the clicked view and its item of type G.
 */
package com.ixraria.zhuchengjiaoyu.adapter.listener;

import android.view.View;

/**
 * 单击点击事件
 * 带数据的
 */

@FunctionalInterface
public interface OnItemClickListener2<G> {

    void onItemClick(View v, G item);

}
