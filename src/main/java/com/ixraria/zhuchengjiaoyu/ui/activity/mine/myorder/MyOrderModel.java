/*
 * Fetches one page of the current user's orders. It builds a body with the page number and a fixed
 * page size of 10, posts it, and on success passes the inner list of order rows to the callback.
 * On error, only the message is forwarded to onFail, so the caller handles the failure.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.myorder;

import android.content.Context;

import com.ixraria.zhuchengjiaoyu.api.BaseCallModel;
import com.ixraria.zhuchengjiaoyu.api.MyStringCallback;
import com.ixraria.zhuchengjiaoyu.api.RequestUtil;
import com.ixraria.zhuchengjiaoyu.bean.JsonObjectBean;
import com.ixraria.zhuchengjiaoyu.bean.OrderBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;

import com.lzy.okgo.model.Response;

import java.util.List;

public class MyOrderModel implements MyOrderContract.IMyOrderModel {

    @Override
    public void getMyOrderInfo(boolean byUser, Context context, int page, OnHttpCallBack<List<OrderBean.DatasBean>> callBack) {
        JsonObjectBean dataMap =new JsonObjectBean();
        dataMap.put("pageNum",page);
        // The page size is fixed here; callers can choose only the page number.
        dataMap.put("pageSize",10);

        RequestUtil.postRequest(context,"/member/order/list","/member/order/list",dataMap,true)
                .execute(new MyStringCallback<BaseCallModel<OrderBean>>(context) {
                    @Override
                    public void onResponseError(int code, String msg) {
                        super.onResponseError(code, msg);
                        // The error code is dropped; only the message reaches the presenter and
                        // then the view's showMsg.
                        callBack.onFail(msg);
                    }

                    @Override
                    public void onResponseSuccess(Response<BaseCallModel<OrderBean>> response) {
                        super.onResponseSuccess(response);
                        // The rows are unwrapped from body, then data, then datas before being
                        // passed on.
                        List<OrderBean.DatasBean> list=response.body().getData().getDatas();
                        callBack.onSuccess(list);
                    }
                });
    }
}
