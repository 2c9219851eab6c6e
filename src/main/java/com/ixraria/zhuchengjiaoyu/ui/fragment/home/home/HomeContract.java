/*
 * Declares the three contracts of the home screen's model–view–presenter split. The presenter
 * takes plain request arguments and passes them to the model along with an OnHttpCallBack. The
 * model answers through onSuccess or onFail, and the presenter forwards each outcome to the paired
 * Success or Failure method of the view. Every model request except the two red-point calls has a
 * matching Success/Failure pair on IHomeView.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.home.home;

import com.ixraria.zhuchengjiaoyu.bean.ExamInfoBean;
import com.ixraria.zhuchengjiaoyu.bean.HomeAuditionBean;
import com.ixraria.zhuchengjiaoyu.bean.HomeBannerBean;
import com.ixraria.zhuchengjiaoyu.bean.HomePopupBean;
import com.ixraria.zhuchengjiaoyu.bean.LiveVideoBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;

import java.util.List;

/**
 * Name: 首页相关接口
 */
public class HomeContract {
    /**
     * Data source for the home screen; each method is asynchronous and delivers its result only
     * through the given callback, never as a return value.
     */
    public interface IHomeModel {
        /**
         * Takes no request arguments and yields the full list of HomePopupBean entries.
         */
        void getIntentions(OnHttpCallBack<List<HomePopupBean>> callBack);

        //获取媒体试听列表
        void getAuditions(long intentionId, int pageNum, int pageSize, OnHttpCallBack<List<HomeAuditionBean.DatasBean>> callBack);

        //获取轮播
        void getBanners(long categoryId, OnHttpCallBack<List<HomeBannerBean>> callBack);

        //获取考试信息
        void getExamInfos(long intention, int pageNum, int pageSize, OnHttpCallBack<List<ExamInfoBean.DataBean>> callBack);

        //获取提醒列表【直播开播提醒】
        void getLiveNotices(long userId, long intention, int buyClass, OnHttpCallBack<List<LiveVideoBean>> callBack);

        //是否显示红点
        void getMobileRedPoint(OnHttpCallBack<String> callBack);

        //点击红点
        void clickMobileRedPoint(OnHttpCallBack<String> callBack);
    }

    public interface IHomeView {
        void getIntentionsSuccess(List<HomePopupBean> list);

        void getIntentionsFailure(String msg);

        void getAuditionsSuccess(List<HomeAuditionBean.DatasBean> list);

        void getAuditionsFailure(String msg);

        void getBannersSuccess(List<HomeBannerBean> list);

        void getBannersFailure(String msg);

        void getExamInfosSuccess(List<ExamInfoBean.DataBean> list);

        void getExamInfosFailure(String msg);

        void getLiveNoticesSuccess(List<LiveVideoBean> list);

        void getLiveNoticesFailure(String msg);

        /**
         * Receives the dailyPracticeRedPoint value as an int. Both querying and clicking the red
         * point end here, and there is no failure counterpart.
         */
        void getMobileRedPoint(int dailyPracticeRedPoint);
    }

    /**
     * Entry points the screen calls; they return nothing, and results arrive later on IHomeView.
     */
    public interface IHomePresenter {
        void getIntentions();

        void getAuditions(long intentionId, int pageNum, int pageSize);

        void getBanners(long categoryId);

        void getExamInfos(long intention, int pageNum, int pageSize);

        void getLiveNotices(long userId, long intention, int buyClass);

        void getMobileRedPoint();

        void clickRedPoint();
    }
}
