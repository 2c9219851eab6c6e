/*
 * Connects the home view to HomeModel. Each method gets a Context from the view at call time,
 * starts the matching model request, and sends success to the view's matching method and failure
 * to getOrderFail or getVersionFail. The presenter creates its own HomeModel in the constructor.
 * getAdvert and getJpushTagId pass no callback because the model stores those results itself.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.home.home;

import com.ixraria.zhuchengjiaoyu.bean.DiscountCouponBean;
import com.ixraria.zhuchengjiaoyu.bean.ExamListBean;
import com.ixraria.zhuchengjiaoyu.bean.OrderBean;
import com.ixraria.zhuchengjiaoyu.bean.VersionBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;

import java.util.List;

public class HomePresenter implements HomeContract.IHomePresenter {
    /**
     * Both fields are public and not final, so code outside the class can replace the model or the
     * view after construction.
     */
    public HomeContract.IHomeModel homeModel;
    public HomeContract.IHomeView homeView;

    /**
     * The view must be able to return a usable Context from getcontext() whenever a request
     * starts, because every method asks for it again.
     */
    public HomePresenter(HomeContract.IHomeView homeView) {
        this.homeView = homeView;
        homeModel = new HomeModel();
    }

    @Override
    public void getAdvert() {
        homeModel.getAdvert(homeView.getcontext());
    }

    @Override
    public void getExamList() {
        homeModel.getExamList(homeView.getcontext(), new OnHttpCallBack<List<ExamListBean>>() {
            @Override
            public void onFail(String s) {
                homeView.getOrderFail();
            }

            @Override
            public void onSuccess(List<ExamListBean> bean) {
                homeView.getExamList(bean);
            }
        });
    }

    @Override
    public void getJpushTagId() {
        homeModel.getJpushTagId(homeView.getcontext());
    }

    @Override
    public void getOrderData() {
        // getOrderFail fires when the first page holds no unconfirmed order; request errors never
        // reach this callback.
        homeModel.getOrderData(homeView.getcontext(), new OnHttpCallBack<OrderBean.DatasBean>() {
            @Override
            public void onFail(String s) {
                homeView.getOrderFail();
            }

            @Override
            public void onSuccess(OrderBean.DatasBean bean) {
                homeView.getOrderDataSuccess(bean);
            }
        });
    }

    @Override
    public void getReceiveCoupon() {
        homeModel.getReceiveCoupon(homeView.getcontext(), new OnHttpCallBack<List<DiscountCouponBean>>() {
            @Override
            public void onFail(String s) {
                homeView.getOrderFail();
            }

            @Override
            public void onSuccess(List<DiscountCouponBean> bean) {
                homeView.getReceiveCoupon(bean);
            }
        });
    }

    @Override
    public void getVersion() {
        // getVersionFail covers three cases that all arrive as onFail: an app that is already
        // current, an unparsable reply and a MyHttpUtil failure.
        homeModel.getVersion(homeView.getcontext(), new OnHttpCallBack<VersionBean>() {
            @Override
            public void onFail(String s) {
                homeView.getVersionFail();
            }

            @Override
            public void onSuccess(VersionBean result) {
                homeView.getVersionSuccess(result);
            }
        });
    }

    @Override
    public void setReadEdit(long ID) {
        // Sends only the exam id to the read-marking endpoint; the returned list is not used.
        homeModel.setReadExam(homeView.getcontext(), ID, new OnHttpCallBack<List<ExamListBean>>() {
            @Override
            public void onFail(String s) {
                homeView.getOrderFail();
            }

            @Override
            public void onSuccess(List<ExamListBean> obj) {

            }
        });
    }
}
