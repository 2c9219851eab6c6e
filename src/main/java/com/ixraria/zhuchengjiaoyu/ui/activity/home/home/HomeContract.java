/*
 * Groups the three interfaces of the home screen's presenter pattern. HomeActivity implements
 * IHomeView; the presenter methods name the requests it makes. The model methods each take a
 * Context, and the ones that return data also take an OnHttpCallBack.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.home.home;

import android.content.Context;

import com.ixraria.zhuchengjiaoyu.bean.DiscountCouponBean;
import com.ixraria.zhuchengjiaoyu.bean.ExamListBean;
import com.ixraria.zhuchengjiaoyu.bean.OrderBean;
import com.ixraria.zhuchengjiaoyu.bean.VersionBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;

import java.util.List;

public class HomeContract {

    /**
     * Requests made by HomeActivity; only setReadEdit takes an argument, the notice id from the
     * exam list.
     */
    public interface IHomePresenter {

        void getExamList();

        void getAdvert();

        void getJpushTagId();

        void setReadEdit(long messageId);

        void getOrderData();

        void getVersion();

        void getReceiveCoupon();
    }

    /**
     * Callbacks HomeActivity implements; getVersionFail and getOrderFail carry no error detail.
     */
    public interface IHomeView {
        void getExamList(List<ExamListBean> examListBean);

        void getOrderDataSuccess(OrderBean.DatasBean bean);

        Context getcontext();

        void getVersionSuccess(VersionBean bean);

        void getVersionFail();

        void getOrderFail();

        void getReceiveCoupon(List<DiscountCouponBean> bean);
    }

    public interface IHomeModel {
        void getExamList(Context context, OnHttpCallBack<List<ExamListBean>> onHttpCallBack);

        /**
         * getAdvert and getJpushTagId take no callback, so no result of theirs is passed back
         * through these interfaces.
         */
        void getAdvert(Context context);

        void getJpushTagId(Context context);

        void setReadExam(Context context, long messageId, OnHttpCallBack<List<ExamListBean>> onHttpCallBack);

        void getOrderData(Context context, OnHttpCallBack<OrderBean.DatasBean> onHttpCallBack);

        void getVersion(Context context, OnHttpCallBack<VersionBean> onHttpCallBack);

        void getReceiveCoupon(Context context, OnHttpCallBack<List<DiscountCouponBean>> onHttpCallBack);
    }

}
