/*
 * Shows a two-column grid of online tests for one subject and opens a test when a tile is tapped.
 * The status layout is built first and shows loading; initView then binds the grid to testList and
 * asks a new presenter to load, which calls back into getTestDataSuccess or showMsg. testList is
 * handed to the adapter once and then refilled in place on each result. Retry shows loading again
 * and repeats the same request.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.home.onlinetest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.OnlineTestAdapter;
import com.ixraria.zhuchengjiaoyu.bean.OldSimulationBean;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseFragment;
import com.ixraria.zhuchengjiaoyu.statuslayout.OnRetryListener;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.dozhenti.DoZhenTiActivity;
import com.ixraria.zhuchengjiaoyu.util.Util;

import java.util.ArrayList;
import java.util.List;

public class OnlineTestFragment extends BaseFragment implements OnlineTestContract.IOlineTestView,OnRetryListener{

    public RecyclerView recyclerView;
    /**
     * Backing list passed to the adapter in setAdapter; results are copied into it rather than
     * replacing it, so the adapter keeps the same list.
     */
    public List<OldSimulationBean> testList = new ArrayList<>();
    public OnlineTestPresenter onlineTestPresenter;
    public OnlineTestAdapter onlineTestAdapter;

    private void setAdapter(){
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(manager);
        onlineTestAdapter = new OnlineTestAdapter(testList);
        recyclerView.setAdapter(onlineTestAdapter);
        onlineTestAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Takes the tapped item from the adapter's own data and marks it as a home test before
            // sending it as the "bean" extra along with the topic type label.
            OldSimulationBean bean = onlineTestAdapter.getData().get(position);
            bean.setHomeTest(true);
            Intent intent = new Intent(getContext(), DoZhenTiActivity.class);
            intent.putExtra("bean",bean);
            intent.putExtra("topicType","在线测试");
            startActivity(intent);
        });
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
    public int getSubjectId() {
        Bundle arguments = getArguments();
        // Falls back to 0 when the "id" argument is absent; this value becomes subjectId in the
        // request.
        return arguments.getInt("id",0);
    }

    @Override
    public void getTestDataSuccess(List<OldSimulationBean> datas) {
        // Clearing first means a retry replaces the old entries instead of appending to them; an
        // empty result switches to the empty-data view with its image and message.
        testList.clear();
        testList.addAll(datas);
        if(testList != null && testList.size() != 0) {
            onlineTestAdapter.notifyDataSetChanged();
            statusLayoutManager.showContent();
        }else {
            statusLayoutManager.showEmptyData(R.drawable.img_no_data_update,"该项目题目更新中");
        }
    }

    @Override
    public Context getcontext() {
        return getContext();
    }

    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(getContext())
                .contentView(R.layout.online_test_fragment_layout)
                .emptyDataView(R.layout.empty_data_layout)
                .errorView(R.layout.error_layout)
                .loadingView(R.layout.loading_data_layout)
                .netWorkErrorView(R.layout.network_error_layout)
                .onRetryListener(this)
                .build();
        statusLayoutManager.showLoading();//显示loading
    }

    @Override
    public void initView() {
        super.initView();
        recyclerView = findViewById(R.id.recyclerView);
        // The adapter must exist before the presenter starts loading, because getTestDataSuccess
        // notifies onlineTestAdapter.
        setAdapter();
        onlineTestPresenter = new OnlineTestPresenter(this);
        onlineTestPresenter.getTestData();
    }

    @Override
    public void onRetry() {
        // The presenter is null only until initView has run, so a retry before that does nothing.
        if(onlineTestPresenter != null){
            statusLayoutManager.showLoading();
            onlineTestPresenter.getTestData();
        }
    }

    @Override
    public void showMsg(String msg) {
        // Display of the message is handed to Util together with the status layout.
        Util.showMsg(getContext(),msg,statusLayoutManager);
    }
}
