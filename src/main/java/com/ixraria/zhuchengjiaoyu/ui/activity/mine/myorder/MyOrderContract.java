/*
 * Groups the three MVP interfaces for the order list. The view supplies the context and page and
 * receives either rows or an error message, and the presenter's single call drives the model's
 * request.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.myorder;

import android.content.Context;

import com.ixraria.zhuchengjiaoyu.bean.OrderBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;

import java.util.List;

public class MyOrderContract {

    public interface IMyOrderView {
        boolean getByUser();

        Context getcontext();

        int getPage();

        void showMsg(String msg);

        void getMyOrderInfoSuccess(List<OrderBean.DatasBean> orderBeanList);
    }

    public interface IMyOrderPresenter {
        void getMyOrderInfo();
    }

    public interface IMyOrderModel {
        /**
         * Reports the result through the callback instead of returning it, because the request
         * completes asynchronously.
         */
        void getMyOrderInfo(boolean byUser, Context context, int page, OnHttpCallBack<List<OrderBean.DatasBean>> callBack);
    }
}
