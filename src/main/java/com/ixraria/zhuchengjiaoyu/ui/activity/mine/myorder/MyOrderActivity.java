/*
 * Lists the user's orders page by page in a pull-to-refresh list and opens either a confirmation
 * dialog or a detail screen when a row is tapped. Loading goes from this view through
 * MyOrderPresenter to MyOrderModel, and the result returns through getMyOrderInfoSuccess or
 * showMsg. The fields page and isLoad carry the paging state between refresh, load-more and those
 * callbacks. orderList is the same list the adapter shows, so changing it and notifying the
 * adapter updates the screen. initView must create the presenter before onRetry, because onRetry
 * and the refresh callback do nothing while the presenter is null.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.myorder;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.MyOrderAdapter;
import com.ixraria.zhuchengjiaoyu.api.BaseCallModel;
import com.ixraria.zhuchengjiaoyu.api.MyStringCallback;
import com.ixraria.zhuchengjiaoyu.api.RequestUtil;
import com.ixraria.zhuchengjiaoyu.bean.FinacePostBean;
import com.ixraria.zhuchengjiaoyu.bean.JsonObjectBean;
import com.ixraria.zhuchengjiaoyu.bean.OrderBean;
import com.ixraria.zhuchengjiaoyu.calback.DialogBackListener;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.OnRetryListener;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.fragment.orderinfodialog.OrderInfoDialogListFragment;
import com.ixraria.zhuchengjiaoyu.util.LoadDialog;
import com.ixraria.zhuchengjiaoyu.util.RefreshLayout;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.ViewUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity implements OnRetryListener,
        BGARefreshLayout.BGARefreshLayoutDelegate,
        MyOrderContract.IMyOrderView,
        DialogBackListener<String> {

    public RecyclerView recyclerView;
    public BGARefreshLayout refreshLayout;

    /**
     * One-based page number that the presenter reads through getPage at request time and the model
     * sends as pageNum.
     */
    public int page = 1;
    public MyOrderPresenter myOrderPresenter;
    /**
     * Handed to the adapter in setAdapter, so ViewUtil.loadData and sure change what is displayed
     * by changing this list.
     */
    public List<OrderBean.DatasBean> orderList=new ArrayList<>();
    public MyOrderAdapter myOrderAdapter;
    /**
     * Row index of the last tapped order, or -1 before any tap; sure uses it to find the row to
     * update.
     */
    public int position=-1;
    public Dialog loadDialog;
    /**
     * Gates load-more: when false, onBGARefreshLayoutBeginLoadingMore sends no request; a refresh
     * sets it back to true and getMyOrderInfoSuccess replaces it.
     */
    public boolean isLoad =true;
    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.my_order_content_layout)
                .emptyDataView(R.layout.empty_data_layout)
                .errorView(R.layout.error_layout)
                .loadingView(R.layout.loading_data_layout)
                .netWorkErrorView(R.layout.network_error_layout)
                .onRetryListener(this)
                .build();
        statusLayoutManager.showLoading();
    }

    @Override
    public void initView() {
        super.initView();
        initRefresh();
        setAdapter();

        myOrderPresenter = new MyOrderPresenter(this);
        // Starts the first page load; by this point the adapter and presenter both exist.
        onRetry();
    }

    private void initRefresh() {
        refreshLayout.setDelegate(this);
        RefreshLayout refreshLayout=new RefreshLayout();
        // The local RefreshLayout helper supplies the refresh view holder; the field of the same
        // name is reached through this.
        this.refreshLayout.setRefreshViewHolder(refreshLayout.getRefreshLayout(this,true));
    }

    private void setAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        myOrderAdapter = new MyOrderAdapter(orderList);
        recyclerView.setAdapter(myOrderAdapter);
        // The lambda's position is the adapter position; clickItem stores it in the field of the
        // same name.
        myOrderAdapter.setOnItemClickListener((adapter, view, position) -> clickItem(myOrderAdapter.getItem(position),position));
    }

    public void clickItem(OrderBean.DatasBean bean,int position) {
        this.position=position;
        // A value containing NO, such as "NO", opens the confirmation dialog; any other value
        // loads the receipt and opens the detail screen.
        if (bean.getIsConfirm().contains("NO")){
            //去弹窗确认
            //把Bundle传递到DialogFragment
            OrderInfoDialogListFragment dialog=new OrderInfoDialogListFragment();
            Bundle bundle=new Bundle();
            // The dialog fragment receives the tapped row as a Parcelable under the key "bean".
            bundle.putParcelable("bean",bean);
            dialog.setArguments(bundle);

            dialog.show(getSupportFragmentManager(),"OrderInfoDialogFragment");
        }else {
            getDetail(bean);
        }
    }

    public void getDetail(OrderBean.DatasBean bean){
        showLoading();
        JsonObjectBean dataMap=new JsonObjectBean();
        // The request body carries the order id and a type of 1.
        dataMap.put("orderId",bean.getId());
        dataMap.put("type",1);

        RequestUtil.postRequest(this,"/member/order/list","/member/order/receipt",dataMap,true)
                .execute(new MyStringCallback<BaseCallModel<FinacePostBean.DatasBean>>(this) {
                    @Override
                    public void onResponseError(int code, String msg) {
                        super.onResponseError(code, msg);
                        // The dialog opened by showLoading is closed on both outcomes, before the
                        // toast here and before navigation below.
                        Util.closeLoadingDialog(loadDialog);
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onResponseSuccess(Response<BaseCallModel<FinacePostBean.DatasBean>> response) {
                        super.onResponseSuccess(response);
                        Util.closeLoadingDialog(loadDialog);
                        // The extra keys must match the ones MyOrderDetailActivity reads: "bean"
                        // holds the fetched receipt data, and the other keys hold list-row fields;
                        // courseState and cancellation are read there with getIntExtra, which
                        // falls back to 0.
                        startActivity(new Intent(MyOrderActivity.this, MyOrderDetailActivity.class)
                                .putExtra("bean", response.body().getData())
                                .putExtra("orderTypeMsg",bean.getOrderTypeMsg())
                                .putExtra("courseState",bean.getCourseState())
                                .putExtra("closeTime",bean.getCloseTime())
                                .putExtra("cancellation",bean.getCancellation())
                        );
                    }
                });
    }

    @Override
    public void getMyOrderInfoSuccess(List<OrderBean.DatasBean> orderBeanList) {
        // Passes the current page, the shown list, the new rows, the status layout, the refresh
        // view, the adapter, an image and a text; the returned flag becomes isLoad and decides
        // whether later load-more calls fetch anything.
        isLoad = ViewUtil.loadData(page,orderList,orderBeanList, statusLayoutManager,refreshLayout,
                myOrderAdapter,
                R.drawable.img_no_data_order,"暂无订单", isLoad);
    }

    @Override
    public boolean getByUser() {
        return true;
    }

    @Override
    public Context getcontext() {
        return this;
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void showMsg(String msg) {
        // A failed load-more steps the page back so the next load-more asks for it again.
        if (page>1){
            page--;
        }
        Util.endRefreshOrLoadMore(refreshLayout);
        Util.showMsg(this,msg,statusLayoutManager);
    }

    @Override
    public int titleLayoutId() {
        return R.layout.layout_actionbar;
    }

    @Override
    public String titleString() {
        return "我的订单";
    }

    @Override
    public void onRetry() {
        if (myOrderPresenter!=null){
            statusLayoutManager.showLoading();
            // Goes through the refresh path so that a retry also resets page and isLoad.
            onBGARefreshLayoutBeginRefreshing(refreshLayout);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (myOrderPresenter != null) {
            isLoad =true;
            // Page is reset before the request because the presenter reads it at call time; after
            // pages 1 to 3 have loaded, a pull asks for pageNum 1.
            page=1;
            myOrderPresenter.getMyOrderInfo();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (!isLoad){
            return isLoad;
        }else {
            // Incremented before the request, which reads it through getPage; if that request
            // fails, showMsg steps it back, for example from 3 to 2.
            page++;
            myOrderPresenter.getMyOrderInfo();
            return true;
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, so the list is fetched again after returning from
        // the detail screen.
        onRetry();
    }

    public void showLoading() {
        // The dialog is built on the first call and then reused by later calls.
        if (loadDialog==null){
            loadDialog=new LoadDialog().loadDialog(this,"处理中");
        }
        loadDialog.show();
    }

    @Override
    public void sure(String msg) {
        if (position!=-1){
            // Marks the tapped row as confirmed locally, so the next tap on it takes the detail
            // path without a reload.
            orderList.get(position).setIsConfirm("YES");
            myOrderAdapter.notifyDataSetChanged();
        }
    }
}
