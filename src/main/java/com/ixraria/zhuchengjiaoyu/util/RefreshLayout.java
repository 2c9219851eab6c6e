package com.ixraria.zhuchengjiaoyu.util;

import android.content.Context;

import com.ixraria.zhuchengjiaoyu.R;

import e.a.a.a_2;

public class RefreshLayout {

    /**
     * Each call builds a new instance and applies the three drawables before returning it. isRower
     * is passed through unchanged.
     */
    public  a_2 getRefreshLayout (Context context, boolean isRower){

        a_2 refreshView = new a_2(context, isRower);
        //设置头部的背景
        refreshView.b(R.drawable.a1);
        //设置头部的箭头
        refreshView.a(R.drawable.refresh_up_animate);
        //设置正在刷新的头部的帧动画
        refreshView.c(R.drawable.refreshing_animate);
        return refreshView;
    }
}
