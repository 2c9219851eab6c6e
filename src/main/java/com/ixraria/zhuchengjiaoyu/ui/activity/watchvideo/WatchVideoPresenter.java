/*
 * Connects the video screen to WatchVideoModel. It keeps the view it was built with and creates
 * its own model. On each call it reads the context, the video and the trial flag from the view,
 * then passes the address result back to the view as getVideoUrlSuccess or showMsg.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.watchvideo;

import com.ixraria.zhuchengjiaoyu.bean.CourseVideoBean;
import com.ixraria.zhuchengjiaoyu.bean.UpVideoRecordBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;

public class WatchVideoPresenter implements WatchVideoContract.WatchVideoPresenter {
    public WatchVideoContract.IWatchVideoView videoView;
    public WatchVideoContract.WatchVideoModel videoModel;

    public WatchVideoPresenter(WatchVideoContract.IWatchVideoView iWatchVideoView) {
        this.videoView = iWatchVideoView;
        this.videoModel = new WatchVideoModel();
    }

    /**
     * 更新视频学习记录
     *
     * @param upVideoRecordBean 视频学习记录实体
     */
    @Override
    public void upVideoRecord(UpVideoRecordBean upVideoRecordBean) {
        // The outcome of the record request is ignored here, so the view is never told whether it
        // was saved.
        videoModel.upVideoRecord(videoView.getcontext(), upVideoRecordBean, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String resultBean) {

            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    @Override
    public void addDownloadRecord(int id) {
        videoModel.addDownloadRecord(videoView.getcontext(), id);
    }

    @Override
    public void getVideoAddress() {
        // Only exceptions thrown while this call runs are caught, such as one from the view's
        // getters. A failed request arrives through onFail instead.
        try {
            videoModel.getVideoAddress(videoView.getcontext(), videoView.getVideoBean(), videoView.homeVideo(), new OnHttpCallBack<CourseVideoBean>() {

                @Override
                public void onFail(String error) {
                    videoView.showMsg(error);
                }

                @Override
                public void onSuccess(CourseVideoBean resultBean) {
                    videoView.getVideoUrlSuccess(resultBean);
                }

            });
        } catch (Exception ex) {
            videoView.showMsg("访问出错");
        }
    }
}
