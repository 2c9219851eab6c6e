/*
 * Lists the user's feedback entries in pages, with pull-to-refresh, load-more and a button that
 * opens the form for new feedback. onResume calls onRetry, which starts the refresh; the refresh
 * callback resets page to 1 and calls getData, and load-more raises page before calling it.
 * getData posts the page number and size, and its callback either replaces the shared data list
 * (page 1) or appends to it, while the adapter draws from that same list. Tapping a row opens its
 * detail screen.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.feedback;

import android.content.Intent;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.Gson;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.FeedBackAdapter;
import com.ixraria.zhuchengjiaoyu.api.BaseCallModel;
import com.ixraria.zhuchengjiaoyu.api.MyStringCallback;
import com.ixraria.zhuchengjiaoyu.api.RequestUtil;
import com.ixraria.zhuchengjiaoyu.bean.FeedBackListBean;
import com.ixraria.zhuchengjiaoyu.bean.JsonObjectBean;
import com.ixraria.zhuchengjiaoyu.constant.Constants;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.OnRetryListener;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.util.RefreshLayout;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.ViewUtil;
import com.ixraria.zhuchengjiaoyu.videoplayer.LogUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈列表
 */
public class FeedBacksActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate,OnRetryListener {

    /**
     * Set by FeedBacksActivity_ViewBinding along with refreshLayout; initView and onRetry
     * dereference both, so binding must happen first.
     */
    public RecyclerView recyclerView;
    public BGARefreshLayout refreshLayout;
    public FeedBackAdapter mAdapter;

    /**
     * 1-based page index, sent as currentPage.
     */
    public int page=1;
    /**
     * Shared with mAdapter, which is built over this list, so changing it and then calling
     * notifyDataSetChanged is what updates the rows.
     */
    public ArrayList<FeedBackListBean.DatasBean> data=new ArrayList<>();
    /**
     * Becomes false after a later page comes back empty; while false, load-more sends no request.
     */
    public boolean isLoad=true;

    public void getData(){
        JsonObjectBean bean=new JsonObjectBean();
        bean.put("currentPage",page);
        bean.put("pageSize", Constants.PAGE_SIZE);
        RequestUtil.postRequest(this, "/system/feedback_advice/list", "/system/feedback_advice/user_select", bean, true).execute(new MyStringCallback<BaseCallModel<FeedBackListBean>>(this) {
            @Override
            public void onResponseError(int errorNo, String errorMsg) {
                super.onResponseError(errorNo,errorMsg);
                ToastUtils.showShort(errorMsg);
                statusLayoutManager.showError();
            }

            @Override
            public void onResponseSuccess(Response<BaseCallModel<FeedBackListBean>> response) {
                super.onResponseSuccess(response);
                List<FeedBackListBean.DatasBean> list=response.body().getData().getDatas();
                LogUtil.d("意见反馈："+new Gson().toJson(list));
                statusLayoutManager.showContent();
                // Example: a refresh returning 3 items clears data and shows those 3; a refresh
                // returning none clears the rows and sets the empty view.
                if (page==1){
                    if (list.isEmpty()){
                        data.clear();
                        mAdapter.notifyDataSetChanged();
                        mAdapter.setEmptyView(LayoutInflater.from(FeedBacksActivity.this).inflate(R.layout.empty_data_layout,null));
                    }else{
                        data.clear();
                        data.addAll(list);
                        mAdapter.notifyDataSetChanged();
                    }
                }else{
                    // Past page 1, an empty page marks the end: isLoad goes false and a snackbar
                    // is shown instead of adding rows.
                    if (list.isEmpty()){
                        isLoad=false;
                        ViewUtil.loadSnackBar(refreshLayout);
                    }else{
                        data.addAll(list);
                        mAdapter.notifyDataSetChanged();
                    }
                }
                // Runs after either branch so the refresh or load-more indicator stops.
                Util.endRefreshOrLoadMore(refreshLayout);
            }
        });
    }

    /**
     * Bound to the tv_add view by FeedBacksActivity_ViewBinding.
     */
    public void onViewClicked() {
        startActivity(new Intent(this,FeedbackActivity.class));
    }

    @Override
    public void initStatusLayout() {
        statusLayoutManager=StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.activity_feed_backs)
                .loadingView(R.layout.loading_data_layout)
                .errorView(R.layout.error_layout)
                .onRetryListener(this)
                .build();
        statusLayoutManager.showLoading();
    }

    @Override
    public void initView() {
        super.initView();
        RefreshLayout refresh=new RefreshLayout();
        // The refresh header comes from the RefreshLayout helper; the delegate set next receives
        // the refresh and load-more callbacks below.
        refreshLayout.setRefreshViewHolder(refresh.getRefreshLayout(this,true));
        refreshLayout.setDelegate(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter=new FeedBackAdapter(data);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter,view,position)->{
            FeedBackListBean.DatasBean myBean=mAdapter.getItem(position);
            // Passes the row's id and read flag, which the detail screen sends back to the server.
            FeedBackDetailActivity.startSelf(this,myBean.getId(),myBean.getHave_read());
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list when the user comes back from the form or a
        // detail screen.
        onRetry();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page=1;
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Once isLoad is false this returns true at once, without changing page or sending a
        // request.
        if (!isLoad)
            return true;
        // For example, from page 1 this requests page 2.
        page++;
        getData();
        return false;
    }

    @Override
    public int titleLayoutId() {
        return R.layout.layout_actionbar;
    }

    @Override
    public String titleString() {
        return "意见建议";
    }

    @Override
    public void onRetry() {
        // Starting the refresh leads to onBGARefreshLayoutBeginRefreshing through the delegate,
        // which resets page to 1 and fetches.
        refreshLayout.beginRefreshing();
    }
}
