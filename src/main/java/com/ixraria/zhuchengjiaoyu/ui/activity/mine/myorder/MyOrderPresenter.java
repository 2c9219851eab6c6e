/*
 * Connects the order-list view to MyOrderModel, which it creates in its constructor. Each request
 * reads the context and page from the view at call time, then sends the returned rows to
 * getMyOrderInfoSuccess or the error message to showMsg.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.myorder;

import com.ixraria.zhuchengjiaoyu.bean.OrderBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;

import java.util.List;

public class MyOrderPresenter implements MyOrderContract.IMyOrderPresenter {

    public MyOrderContract.IMyOrderView orderView;
    public MyOrderContract.IMyOrderModel orderModel;

    public MyOrderPresenter(MyOrderContract.IMyOrderView orderView) {
        this.orderView = orderView;

        this.orderModel = new MyOrderModel();
    }

    @Override
    public void getMyOrderInfo() {
        // Reads the page when called, so the view must update page before calling; byUser is
        // always passed as true.
        orderModel.getMyOrderInfo(true, orderView.getcontext(), orderView.getPage(), new OnHttpCallBack<List<OrderBean.DatasBean>>() {
            @Override
            public void onSuccess(List<OrderBean.DatasBean> data) {
                orderView.getMyOrderInfoSuccess(data);
            }

            @Override
            public void onFail(String errormsg) {
                orderView.showMsg(errormsg);
            }
        });
    }
}
