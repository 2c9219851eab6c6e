/*
 * Defines the three roles of the video-watching screen. The view supplies a context, the video to
 * play and a trial flag, and it receives results or messages. The presenter is what the screen
 * calls, and the model sends the requests and reports back through OnHttpCallBack.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.watchvideo;

import android.content.Context;

import com.ixraria.zhuchengjiaoyu.bean.CourseVideoBean;
import com.ixraria.zhuchengjiaoyu.bean.UpVideoRecordBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;

/**
 * 播放视频页面
 */
public class WatchVideoContract {
    public interface IWatchVideoView {
        Context getcontext();

        CourseVideoBean getVideoBean();

        boolean homeVideo();// 是否试听视频

        void getVideoUrlSuccess(CourseVideoBean resultBean);

        void showMsg(String message);
    }

    public interface WatchVideoPresenter {
        void getVideoAddress();// 获取视频地址

        void upVideoRecord(UpVideoRecordBean upVideoRecordBean);

        void addDownloadRecord(int id);// 添加下载记录
    }

    public interface WatchVideoModel {
        /**
         * isHomeVideo chooses between the trial request and the member request.
         */
        void getVideoAddress(Context context, CourseVideoBean videoBean, boolean isHomeVideo, OnHttpCallBack<CourseVideoBean> callBack);

        void upVideoRecord(Context context, UpVideoRecordBean upVideoRecordBean, OnHttpCallBack<String> callBack);

        /**
         * Takes no callback, so callers learn nothing about whether the record was saved.
         */
        void addDownloadRecord(Context context, int id);// 添加下载记录
    }
}
