/*
 * Shows one page-by-page list of exercise records for one subject and one status type, with
 * pull-to-refresh and load-more. newInstance packs the topic bean and type into the arguments;
 * initData reads them back, wires the list and refresh layout, then starts a first refresh. A
 * refresh resets page to 1 and isLoad to true, a load-more moves page forward, and both call
 * getData. getData posts the subject id, type, page number and page size, then passes the result
 * to ViewUtil.loadData to fill data and update the status views. page and isLoad are the paging
 * state shared by these callbacks and the response handlers.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.exerciserecords;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.ExerciseRecordsAdapter;
import com.ixraria.zhuchengjiaoyu.api.BaseCallModel;
import com.ixraria.zhuchengjiaoyu.api.MyStringCallback;
import com.ixraria.zhuchengjiaoyu.api.RequestUtil;
import com.ixraria.zhuchengjiaoyu.bean.ExerciseRecordBean;
import com.ixraria.zhuchengjiaoyu.bean.TopicDataBean;
import com.ixraria.zhuchengjiaoyu.statuslayout.InnerBaseFragment;
import com.ixraria.zhuchengjiaoyu.statuslayout.OnRetryListener;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.util.RefreshLayout;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.ViewUtil;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ExerciseRecordsFragment extends InnerBaseFragment implements OnRetryListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Backing list handed to mAdapter; ViewUtil.loadData writes the fetched records into it.
     */
    public List<ExerciseRecordBean.DatasBean> data;
    public ExerciseRecordsAdapter mAdapter;
    public TopicDataBean topicDataBean;
    /**
     * One-based number of the page most recently requested.
     */
    public int page = 1;
    /**
     * Whether load-more may fetch another page; set from the return value of ViewUtil.loadData.
     */
    public boolean isLoad = true;
    /**
     * Sent as "type" in the request: 2 for the unfinished tab, 1 for the finished tab.
     */
    public static int TYPE_NO_YET = 2;
    public static int TYPE_ALREADY = 1;
    public RecyclerView recyclerView;
    public BGARefreshLayout refreshLayout;
    public BGAMeiTuanRefreshViewHolder holder;
    public int type;

    /**
     * The keys "bean" and "type" must match the ones initData reads back.
     */
    public static ExerciseRecordsFragment newInstance(TopicDataBean topicDataBean, int type) {
        ExerciseRecordsFragment fragment = new ExerciseRecordsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", topicDataBean);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int titleLayoutId() {
        return 0;
    }

    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(getContext())
                .contentView(R.layout.fragment_exercise_records_layout)
                .emptyDataView(R.layout.empty_data_layout)
                .errorView(R.layout.error_layout)
                .loadingView(R.layout.loading_data_layout)
                .netWorkErrorView(R.layout.network_error_layout)
                .onRetryListener(this)
                .build();

        // The loading view stays until the first response is handled.
        statusLayoutManager.showLoading();
    }

    @Override
    public String titleString() {
        return null;
    }

    @Override
    public void initData() {
        super.initData();
        data = new ArrayList<>();
        topicDataBean = (TopicDataBean) getArguments().getSerializable("bean");
        type = getArguments().getInt("type");

        mAdapter = new ExerciseRecordsAdapter(data, type, getActivity());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();

        refreshLayout.setDelegate(this);
        holder = new RefreshLayout().getRefreshLayout(getActivity(), true);
        refreshLayout.setRefreshViewHolder(holder);
        // Turns on the footer shown while a further page loads.
        refreshLayout.setIsShowLoadingMoreView(true);
        // The first load goes through the refresh path, so it starts with page 1 and isLoad true.
        onBGARefreshLayoutBeginRefreshing(refreshLayout);
    }

    public void getData() {
        JSONObject object = new JSONObject();
        try {
            // For subject 5 on the unfinished tab at page 3, the body is
            // {"subjectId":5,"type":2,"pageNum":3,"pageSize":"10"}; the page size is sent as a
            // string.
            object.put("subjectId", topicDataBean.getSubjectId());
            object.put("type", type);
            object.put("pageNum", page);
            object.put("pageSize", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Request request = RequestUtil.postRequest(getActivity(), "/member/topic/study", "/resources/topic/get_user_topic_record", object, true);
        // With a null request nothing is sent and neither callback below runs.
        if (request != null) {
            request.execute(new MyStringCallback<BaseCallModel<ExerciseRecordBean>>(getActivity()) {
                @Override
                public void onResponseSuccess(Response<BaseCallModel<ExerciseRecordBean>> response) {
                    super.onResponseSuccess(response);
                    // The returned flag becomes isLoad and decides whether the next load-more
                    // fetches.
                    isLoad = ViewUtil.loadData(page, data, response.body().getData().getDatas(), statusLayoutManager, refreshLayout, mAdapter, R.drawable.img_no_data_data, "您还没有做题记录", isLoad);
                }

                @Override
                public void onResponseError(int errCode, String msg) {
                    super.onResponseError(errCode, msg);
                    Util.showMsg(ExerciseRecordsFragment.this.getActivity(), msg, statusLayoutManager);
                    Util.endRefreshOrLoadMore(refreshLayout);
                    // Steps page back so the next load-more asks for the same page again: a failed
                    // page 3 sets page to 2, and the next load-more requests 3. Page 1 is never
                    // lowered.
                    if (page > 1) {
                        page--;
                    }
                }

            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from a started activity reloads the list from page 1, whatever the request or
        // result code.
        onBGARefreshLayoutBeginRefreshing(refreshLayout);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        isLoad = true;
        page = 1;
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // When no more pages are expected, it returns false without sending a request.
        if (!isLoad) {
            return isLoad;
        }
        // For example, after page 2 has loaded, this asks for page 3.
        page++;
        getData();
        return isLoad;
    }

    @Override
    public void onRetry() {
        // Shows the loading view again before reloading from page 1.
        statusLayoutManager.showLoading();
        onBGARefreshLayoutBeginRefreshing(refreshLayout);
    }
}
