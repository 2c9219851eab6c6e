/*
 * Mediates between the live-video view and LiveVideoModel: each public method starts a model
 * request and forwards the result to the matching success or failure method on the view.
 * checkLoginLive also drives the live SDK's login: it fills a LoginInfo, registers a login
 * listener with the DWLive singleton, and then starts login either at once or only after the
 * server confirms the user's login state. joinLiveRoom shows a progress dialog before its request.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.livevideo;

import android.content.Context;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.ixraria.zhuchengjiaoyu.bean.HomePopupBean;
import com.ixraria.zhuchengjiaoyu.bean.LiveCourseBean;
import com.ixraria.zhuchengjiaoyu.bean.LiveDateBean;
import com.ixraria.zhuchengjiaoyu.bean.LiveVideoBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.util.Util;

import com.blankj.utilcode.util.LogUtils;

import java.util.List;

public class LiveVideoPresenter implements LiveVideoContract.ILiveVideoPresenter {


    /**
     * Receives every callback; all calls here reach it through model callbacks or SDK listeners.
     */
    public LiveVideoContract.ILiveVideoView liveVideoView;
    public LiveVideoContract.ILiveVideoModel liveVideoModel;

    /**
     * The presenter creates its own model, so each presenter has a separate LiveVideoModel.
     */
    public LiveVideoPresenter(LiveVideoContract.ILiveVideoView iLiveVideoView) {
        this.liveVideoView = iLiveVideoView;
        liveVideoModel = new LiveVideoModel();
    }

    @Override
    public void checkLoginLive(Context context, LiveVideoBean liveVideoBean) {
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setRoomId(liveVideoBean.ccRoomId);
        loginInfo.setUserId(liveVideoBean.ccId);
        // Seconds since the epoch as a string, used only to build a guest viewer name.
        String timestamp = System.currentTimeMillis() / 1000 + "";
        // Logged-in users appear under their user id; guests get "ZC" plus the last six digits of
        // the seconds value, e.g. a value ending in 654321 gives "ZC654321".
        loginInfo.setViewerName(Util.isLoggedIn() ? Util.getUserId(context) + "" : "ZC" + timestamp.substring(timestamp.length() - 6));
        // A fixed viewer token is sent only for a nature-0 room opened by a guest; every other
        // case sends the stored phone.
        loginInfo.setViewerToken(liveVideoBean.nature == 0 && !Util.isLoggedIn() ? "YOUR_VIEWER_TOKEN" : Util.getPhone(context));
        // The listener and LoginInfo must be registered with the singleton before startLogin is
        // called, so both branches below reuse them.
        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                //登录成功, 跳转到直播播放页面
                LogUtils.d("登录成功了，跳转到直播播放页面");
                liveVideoView.checkLoginLiveSuccess("登录成功", liveVideoBean);
            }

            @Override
            public void onException(DWLiveException e) {
                //登录失败
                LogUtils.d("登录失败:" + e.getMessage() + "_code:" + e.getErrorCode());
                LogUtils.d("登录失败:" + e.getErrorCode().getCode());
                liveVideoView.checkLoginLiveSuccess("登录成功", liveVideoBean);
            }
        }, loginInfo);
        // Nature-0 rooms start SDK login at once; other rooms first ask the server to check the
        // login state, and only its success starts SDK login, while its failure goes to
        // checkLoginLiveFail.
        if (liveVideoBean.nature == 0) {
            DWLive.getInstance().startLogin();
        } else {
            liveVideoModel.checkLogin(context, liveVideoBean, new OnHttpCallBack<String>() {
                @Override
                public void onFail(String s) {
                    liveVideoView.checkLoginLiveFail(s, liveVideoBean);
                }

                @Override
                public void onSuccess(String s) {
                    DWLive.getInstance().startLogin();
                }
            });

        }
    }

    @Override
    public void getLiveCourses(String intention) {
        // Forwards the model's course list or error message to the view unchanged.
        liveVideoModel.getLiveCourses(intention, new OnHttpCallBack<List<LiveCourseBean>>() {
            @Override
            public void onFail(String s) {
                liveVideoView.getLiveCoursesFailure(s);
            }

            @Override
            public void onSuccess(List<LiveCourseBean> liveCourseBeans) {
                liveVideoView.getLiveCoursesSuccess(liveCourseBeans);
            }
        });
    }

    @Override
    public void getLiveDates(String intention, String subject) {
        liveVideoModel.getLiveDates(intention, subject, new OnHttpCallBack<List<LiveDateBean>>() {
            @Override
            public void onFail(String s) {
                liveVideoView.getLiveDatesFailure(s);
            }

            @Override
            public void onSuccess(List<LiveDateBean> list) {
                liveVideoView.getLiveDatesSuccess(list);
            }
        });
    }

    @Override
    public void getLiveVideos(String intention, String subject, long startTime, long endTime) {
        // startTime and endTime are passed straight on as the request's startDate and endDate.
        liveVideoModel.getLiveVideos(intention, subject, startTime, endTime, new OnHttpCallBack<List<LiveVideoBean>>() {
            @Override
            public void onFail(String s) {
                liveVideoView.getLiveVideosFailure(s);
            }

            @Override
            public void onSuccess(List<LiveVideoBean> list) {
                liveVideoView.getLiveVideosSuccess(list);
            }
        });
    }

    @Override
    public void getOccupations() {
        liveVideoModel.getOccupations(new OnHttpCallBack<List<HomePopupBean>>() {
            @Override
            public void onFail(String s) {
                liveVideoView.getOccupationsFailure(s);
            }

            @Override
            public void onSuccess(List<HomePopupBean> list) {
                liveVideoView.getOccupationsSuccess(list);
            }
        });
    }

    @Override
    public void joinLiveRoom(LiveVideoBean liveVideoBean) {
        // The dialog appears before the request; an ended live fails in the model without a
        // request, and the view then gets joinLiveRoomFailure.
        liveVideoView.tryToShowDialog("正在进入直播间...");
        liveVideoModel.joinLiveRoom(liveVideoBean, new OnHttpCallBack<String>() {
            @Override
            public void onFail(String s) {
                liveVideoView.joinLiveRoomFailure(s);
            }

            @Override
            public void onSuccess(String s) {
                liveVideoView.joinLiveRoomSuccess(s, liveVideoBean);
            }
        });
    }
}
