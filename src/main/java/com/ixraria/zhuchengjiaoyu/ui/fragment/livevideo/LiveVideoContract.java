/*
 * Splits the live tab into model, presenter and view. Model methods report through OnHttpCallBack,
 * and only checkLogin takes a Context. Presenter methods return nothing and take no callback, so
 * results reach the screen through the view. The view's methods come in Success and Failure pairs
 * for occupations, courses, dates, lessons, room joining and the login check.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.livevideo;

import android.content.Context;

import com.ixraria.zhuchengjiaoyu.bean.HomePopupBean;
import com.ixraria.zhuchengjiaoyu.bean.LiveCourseBean;
import com.ixraria.zhuchengjiaoyu.bean.LiveDateBean;
import com.ixraria.zhuchengjiaoyu.bean.LiveVideoBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;

import java.util.List;

/**
 * MVP contract of the live tab: occupations, courses, dates and lessons, and entering a room.
 */
public class LiveVideoContract {

    public interface ILiveVideoModel {
        void checkLogin(Context context, LiveVideoBean liveVideoBean, OnHttpCallBack<String> callBack);

        void getLiveCourses(String intention, OnHttpCallBack<List<LiveCourseBean>> callBack);

        void getLiveDates(String intention, String subject, OnHttpCallBack<List<LiveDateBean>> callBack);

        /**
         * The date range travels as two longs; the presenter names the same pair startTime and
         * endTime.
         */
        void getLiveVideos(String intention, String subject, long startDate, long endDate, OnHttpCallBack<List<LiveVideoBean>> callBack);

        void getOccupations(OnHttpCallBack<List<HomePopupBean>> callBack);

        void joinLiveRoom(LiveVideoBean liveVideoBean, OnHttpCallBack<String> callBack);
    }

    public interface ILiveVideoPresenter {
        void checkLoginLive(Context context, LiveVideoBean liveVideoBean);

        void getLiveCourses(String intention);

        void getLiveDates(String intention, String subject);

        void getLiveVideos(String intention, String subject, long startTime, long endTime);

        void getOccupations();

        void joinLiveRoom(LiveVideoBean liveVideoBean);
    }

    /**
     * Every Failure method except checkLoginLiveFail takes one string; joinLiveRoomSuccess also
     * receives a LiveVideoBean, and both login-check methods receive a roomId and a LiveVideoBean
     * whichever way the check goes.
     */
    public interface ILiveVideoView {
        void hideDialog();

        void tryToShowDialog(String msg);

        void getOccupationsSuccess(List<HomePopupBean> occupations);

        void getOccupationsFailure(String desc);

        void getLiveCoursesSuccess(List<LiveCourseBean> liveCourses);

        void getLiveCoursesFailure(String desc);

        void getLiveVideosSuccess(List<LiveVideoBean> liveVideos);

        void getLiveVideosFailure(String desc);

        void getLiveDatesSuccess(List<LiveDateBean> liveDates);

        void getLiveDatesFailure(String desc);

        void joinLiveRoomSuccess(String msg, LiveVideoBean liveVideo);

        void joinLiveRoomFailure(String msg);

        void checkLoginLiveSuccess(String roomId, LiveVideoBean liveVideo);

        void checkLoginLiveFail(String roomId, LiveVideoBean liveVideo);
    }
}
