/*
 * Connects the home view to HomeModel. Each presenter call forwards its arguments to the model
 * with a callback that routes success to the view's Success method and failure to its Failure
 * method. The presenter builds its own HomeModel and keeps the view given at construction, so all
 * replies go to that one view. The two red-point calls differ from the rest: they parse the
 * model's raw string into MobileRedPointBean here, and both report through
 * homeView.getMobileRedPoint; a failed query is only logged.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.home.home;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixraria.zhuchengjiaoyu.bean.ExamInfoBean;
import com.ixraria.zhuchengjiaoyu.bean.HomeAuditionBean;
import com.ixraria.zhuchengjiaoyu.bean.HomeBannerBean;
import com.ixraria.zhuchengjiaoyu.bean.HomePopupBean;
import com.ixraria.zhuchengjiaoyu.bean.LiveVideoBean;
import com.ixraria.zhuchengjiaoyu.bean.MobileRedPointBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.videoplayer.LogUtil;

import java.util.List;

public class HomePresenter implements HomeContract.IHomePresenter {
    /**
     * Receives every result; it is set once in the constructor and is not replaced anywhere in
     * this class.
     */
    public HomeContract.IHomeView homeView;
    public HomeContract.IHomeModel homeModel;

    public HomePresenter(HomeContract.IHomeView homeView) {
        this.homeView = homeView;
        // The concrete model is created here rather than passed in, so this presenter always talks
        // to a HomeModel.
        this.homeModel = new HomeModel();
    }

    @Override
    public void getIntentions() {
        homeModel.getIntentions(new OnHttpCallBack<List<HomePopupBean>>() {
            @Override
            public void onSuccess(List<HomePopupBean> list) {
                homeView.getIntentionsSuccess(list);
            }

            @Override
            public void onFail(String msg) {
                homeView.getIntentionsFailure(msg);
            }
        });
    }

    @Override
    public void getAuditions(long intentionId, int pageNum, int pageSize) {
        homeModel.getAuditions(intentionId, pageNum, pageSize, new OnHttpCallBack<List<HomeAuditionBean.DatasBean>>() {
            @Override
            public void onSuccess(List<HomeAuditionBean.DatasBean> list) {
                // The list passes through unchanged; paging depends entirely on the caller's
                // pageNum and pageSize.
                homeView.getAuditionsSuccess(list);
            }

            @Override
            public void onFail(String msg) {
                homeView.getAuditionsFailure(msg);
            }
        });
    }

    @Override
    public void getBanners(long categoryId) {
        homeModel.getBanners(categoryId, new OnHttpCallBack<List<HomeBannerBean>>() {
            @Override
            public void onSuccess(List<HomeBannerBean> list) {
                homeView.getBannersSuccess(list);
            }

            @Override
            public void onFail(String msg) {
                homeView.getBannersFailure(msg);
            }
        });
    }

    @Override
    public void getExamInfos(long intention, int pageNum, int pageSize) {
        homeModel.getExamInfos(intention, pageNum, pageSize, new OnHttpCallBack<List<ExamInfoBean.DataBean>>() {
            @Override
            public void onSuccess(List<ExamInfoBean.DataBean> list) {
                homeView.getExamInfosSuccess(list);
            }

            @Override
            public void onFail(String msg) {
                homeView.getExamInfosFailure(msg);
            }
        });
    }

    @Override
    public void getLiveNotices(long userId, long intention, int buyClass) {
        homeModel.getLiveNotices(userId, intention, buyClass, new OnHttpCallBack<List<LiveVideoBean>>() {
            @Override
            public void onSuccess(List<LiveVideoBean> list) {
                // HomeModel has already flattened this list, so it mixes date header entries (type
                // 2) with live items.
                homeView.getLiveNoticesSuccess(list);
            }

            @Override
            public void onFail(String msg) {
                homeView.getLiveNoticesFailure(msg);
            }
        });
    }

    @Override
    public void getMobileRedPoint() {
        homeModel.getMobileRedPoint(new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String msg) {
                LogUtil.i("红点 onSuccess：" + msg);
                MobileRedPointBean mobileRedPointBean = new Gson().fromJson(msg, new TypeToken<MobileRedPointBean>() {
                }.getType());
                // Only dailyPracticeRedPoint is read from the parsed bean and handed to the view
                // as an int.
                homeView.getMobileRedPoint(mobileRedPointBean.dailyPracticeRedPoint);
            }

            @Override
            public void onFail(String msg) {
                // Failure is logged only; the view is not called and keeps whatever red-point
                // state it already shows.
                LogUtil.i("红点 onFail：" + msg);
            }
        });
    }

    @Override
    public void clickRedPoint() {
        homeModel.clickMobileRedPoint(new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String msg) {
                // The click reply is parsed the same way as the query reply and delivered to the
                // same view method, so after a click the view's red point follows the server's
                // answer.
                MobileRedPointBean mobileRedPointBean = new Gson().fromJson(msg, new TypeToken<MobileRedPointBean>() {
                }.getType());
                homeView.getMobileRedPoint(mobileRedPointBean.dailyPracticeRedPoint);
            }
        });
    }
}
