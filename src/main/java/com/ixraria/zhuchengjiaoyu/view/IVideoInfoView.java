package com.ixraria.zhuchengjiaoyu.view;

import android.content.Context;

import com.ixraria.zhuchengjiaoyu.bean.CourseVideoBean;

/**
 * The video screen as its presenter sees it: where the current video comes from and where the
 * loaded video information, or an error, goes.
 */
public interface IVideoInfoView {

    Context getContext();

    CourseVideoBean getCurrentBean();

    boolean isListEmpty();

    void showError(String error);

    void onVideoInfoLoaded(CourseVideoBean bean);
}
