/*
 * Shows a paged list of the user's answered questions, loaded 10 per page by AnsweredPresenter
 * with state 1, with pull-to-refresh, load-more and a status layout for loading, empty and error
 * states. A refresh resets to page 1; load-more raises pageNum and asks for the next page.
 * ViewUtil.loadData merges each result and returns whether more pages may exist, which is stored
 * in isLoad. Tapping an item opens the question detail for a result, and a returned OK marks the
 * matching item as read.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.answerquestion.answerornot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.AlreadyAnsweredAdapter;
import com.ixraria.zhuchengjiaoyu.bean.AnsweredBean;
import com.ixraria.zhuchengjiaoyu.statuslayout.InnerBaseFragment;
import com.ixraria.zhuchengjiaoyu.statuslayout.OnRetryListener;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.activity.answerquestion.questiondetail.QuestionDetailActivity;
import com.ixraria.zhuchengjiaoyu.util.RefreshLayout;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class AlreadyAnsweredFragment extends InnerBaseFragment implements AnsweredContract.IAnsweredView,
        BGARefreshLayout.BGARefreshLayoutDelegate, OnRetryListener {

    public static final int REQUEST_CODE_CHECK = 10;
    public RecyclerView alreadyAnsweredListView;

    public BGARefreshLayout refreshLayout;
    public AlreadyAnsweredAdapter mAdapter;
    public List<AnsweredBean> mList = new ArrayList<>();
    /**
     * 1-based page index of the last page requested; showMsg rolls it back after a failed
     * load-more.
     */
    public int pageNum = 1;
    /**
     * False once loadData decides there are no further pages, which makes load-more refuse to
     * fetch.
     */
    public boolean isLoad = true;
    public AnsweredPresenter answeredPresenter;

    @Override
    public void getDataSuccess(List<AnsweredBean> data) {
        isLoad = ViewUtil.loadData(pageNum, mList, data, statusLayoutManager, refreshLayout, mAdapter, R.drawable.img_no_data_see, "暂无答疑", isLoad);
    }

    @Override
    public void showMsg(String msg) {
        // A failed load-more would otherwise skip a page. For example, page 3 fails, pageNum goes
        // back to 2, and the next load-more asks for page 3 again. Page 1 is never lowered.
        if (pageNum > 1) pageNum--;
        Util.endRefreshOrLoadMore(refreshLayout);
        Util.showMsg(getContext(), msg, statusLayoutManager);
    }

    @Override
    public Context getcontext() {
        return getContext();
    }

    @Override
    public void initData() {
        super.initData();
        // The views are looked up here because initView, which configures the RecyclerView and
        // refresh layout, depends on them.
        findView();
    }

    @Override
    public int titleLayoutId() {
        return 0;
    }

    @Override
    public String titleString() {
        return null;
    }

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new RefreshLayout().getRefreshLayout(getContext(), true));
    }

    @Override
    public void initStatusLayout() {
        // The content layout is wrapped in a StatusLayoutManager whose retry callback is this
        // fragment, and it starts in the loading state until the first response arrives.
        statusLayoutManager = StatusLayoutManager
                .newBuilder(getContext())
                .contentView(R.layout.already_answered_fragment_layout)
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
        setAdapter();
        // The presenter is created before the first refresh because onRefresh does nothing while
        // the presenter is null.
        answeredPresenter = new AnsweredPresenter(this);
        onBGARefreshLayoutBeginRefreshing(refreshLayout);
    }

    @Override
    public void setListener() {
        super.setListener();
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                QuestionDetailActivity.callActivityForResult(getActivity(), REQUEST_CODE_CHECK, mAdapter.getData().get(position), 1));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every adapter item whose id equals the returned ANSWER_BEAN's id is set to read and
        // redrawn one by one, so the rest of the list keeps its state.
        if (requestCode == REQUEST_CODE_CHECK && resultCode == Activity.RESULT_OK) {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getData().get(i).getId() == ((AnsweredBean) data.getSerializableExtra("ANSWER_BEAN")).getId()) {
                    mAdapter.getData().get(i).setRead(1);
                    mAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    private void findView() {
        alreadyAnsweredListView = (RecyclerView) findViewById(R.id.already_answered_listview);
        refreshLayout = (BGARefreshLayout) findViewById(R.id.refreshLayout);
    }

    private void setAdapter() {
        mAdapter = new AlreadyAnsweredAdapter(mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getcontext());
        layoutManager.setSmoothScrollbarEnabled(true);
        alreadyAnsweredListView.setLayoutManager(layoutManager);
        alreadyAnsweredListView.setHasFixedSize(true);
        alreadyAnsweredListView.setNestedScrollingEnabled(false);
        alreadyAnsweredListView.setAdapter(mAdapter);
        refreshLayout.setIsShowLoadingMoreView(true);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        onRefresh();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns false, without a request, when no more pages are expected; otherwise it returns
        // true to keep the load-more footer showing while the request runs.
        if (!isLoad) return isLoad;
        pageNum++;
        answeredPresenter.getAnsweredData(true, 1, pageNum);
        return true;
    }

    /**
     * Resets paging so the next result replaces the list from page 1, and re-enables load-more.
     */
    public void onRefresh() {
        if (answeredPresenter != null) {
            isLoad = true;
            pageNum = 1;
            answeredPresenter.getAnsweredData(true, 1, pageNum);
        }
    }

    @Override
    public void onRetry() {
        // Goes back to the loading view before refetching page 1.
        statusLayoutManager.showLoading();
        onBGARefreshLayoutBeginRefreshing(refreshLayout);
    }

}
