/*
 * Builds a pull-to-refresh header holder with the pull-down image, the release-to-refresh
 * animation and the refreshing frame animation already set; each call returns a new holder.
 */
package com.ixraria.zhuchengjiaoyu.util;

import android.content.Context;

import com.ixraria.zhuchengjiaoyu.R;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;

public class RefreshLayout {

    public  BGAMeiTuanRefreshViewHolder getRefreshLayout (Context context, boolean isRower){

        BGAMeiTuanRefreshViewHolder refreshView = new BGAMeiTuanRefreshViewHolder(context, isRower);
        //设置头部的背景
        refreshView.setPullDownImageResource(R.drawable.a1);
        //设置头部的箭头
        refreshView.setChangeToReleaseRefreshAnimResId(R.drawable.refresh_up_animate);
        //设置正在刷新的头部的帧动画
        refreshView.setRefreshingAnimResId(R.drawable.refreshing_animate);
        return refreshView;
    }
}
