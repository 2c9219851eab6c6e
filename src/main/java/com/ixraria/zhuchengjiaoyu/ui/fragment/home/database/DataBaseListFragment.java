/*
 * Shows a two-level expandable list of exam seasons (MyDataBean) and their categories, loaded by
 * one request keyed by the subject id from the fragment arguments. getNewData parses the JSON
 * array with Gson, attaches each season's categoriesList as sub-items, expands the first season
 * and records its id. Tapping a category opens DataBaseSelectActivity with the subject, intention,
 * season and category ids, and tapping a parent updates the season id through
 * OnClickParentListener. StatusLayoutManager switches between the loading, empty, error and
 * content views. Data reloads on pull-to-refresh, on retry and on every onResume.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.home.database;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixraria.zhuchengjiaoyu.MyApp;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.DataBaseListAdapter2;
import com.ixraria.zhuchengjiaoyu.bean.DataIntentBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.statuslayout.InnerBaseFragment;
import com.ixraria.zhuchengjiaoyu.statuslayout.OnRetryListener;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.database.DataBaseSelectActivity;
import com.ixraria.zhuchengjiaoyu.util.LoadDialog;
import com.ixraria.zhuchengjiaoyu.util.RefreshLayout;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;
import com.ixraria.zhuchengjiaoyu.videoplayer.LogUtil;

import com.blankj.utilcode.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DataBaseListFragment extends InnerBaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, OnRetryListener {
    public RecyclerView recyclerView;
    public BGARefreshLayout refreshLayout;

    public List<MultiItemEntity> data;
    public DataBaseListAdapter2 mAdapter;

    public Dialog dialog;
    /**
     * This is the season sent along with category clicks. It is set to the first season's id after
     * each load and replaced when a parent row is tapped.
     */
    public int examSeasonId = 0;

    /**
     * recyclerView and refreshLayout stay null until this runs from initData, and setAdapter and
     * initRefreshLayout both rely on them.
     */
    private void findView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshLayout = (BGARefreshLayout) findViewById(R.id.refreshLayout);
    }

    @Override
    public String titleString() {
        return null;
    }

    @Override
    public int titleLayoutId() {
        return 0;
    }

    private void setAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        recyclerView.setLayoutManager(layoutManager);

        data = new ArrayList<>();
        // The adapter receives the free flag as an int: 1 for free, 0 otherwise.
        mAdapter = new DataBaseListAdapter2(requireActivity(), data, freeOrNot());
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnParentClickListener(new OnClickParentListener() {
            @Override
            public void onClickParent(int examSeasonId) {
                DataBaseListFragment.this.examSeasonId = examSeasonId;
            }
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The cast expects the tapped row to be a category (item type 1) taken from the same
            // data list the adapter displays.
            MyDataBean.CategoriesListBean bean = (MyDataBean.CategoriesListBean) data.get(position);

            //点击传递的数据
            DataIntentBean dataIntentBean = new DataIntentBean();
            dataIntentBean.subjectId = getArguments().getInt("subjectId", 0);
            dataIntentBean.intentionId = getArguments().getInt("intentionId", 0);
            dataIntentBean.examSeasonId = examSeasonId;
            // Category ids arrive as strings and are parsed here, so "12" becomes 12. A
            // non-numeric id throws NumberFormatException.
            dataIntentBean.categoriesId = Integer.parseInt(bean.ids);

            Intent intent = new Intent(getContext(), DataBaseSelectActivity.class);
            intent.putExtra("DATA", dataIntentBean);
            intent.putExtra("title", bean.name);
            intent.putExtra("isFree", freeOrNot());

            startActivityForResult(intent, 999);
        });
    }

    public int getSubjectId() {
        return getArguments().getInt("subjectId", 0);
    }

    public int freeOrNot() {
        // A true "free" argument gives 1. A missing or false argument gives 0.
        return getArguments().getBoolean("free", false) ? 1 : 0;
    }

    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(requireActivity())
                .contentView(R.layout.data_base_fragment_layout)
                .emptyDataView(R.layout.empty_data_layout)
                .errorView(R.layout.error_layout)
                .loadingView(R.layout.loading_data_layout)
                .onRetryListener(this)
                .build();

        // The loading view shows before the first request. The data list created here is replaced
        // by the one made in setAdapter.
        statusLayoutManager.showLoading();
        data = new ArrayList<>();
    }

    public void getNewData(int id) {
        JSONObject object = new JSONObject();
        try {
            // Every caller in this class passes getSubjectId(), and it is sent under the key
            // "categoryId".
            object.put("categoryId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new MyHttpUtil().getDataNotSame(getContext(), "/member/datum/download", "/education/exam_season/user_list", object,
                new OnHttpCallBack<String>() {
                    @Override
                    public void onFail(String ms) {
                        Util.endRefreshOrLoadMore(refreshLayout);
                        statusLayoutManager.showError();
                        Util.showMsg(getActivity(), ms, statusLayoutManager);
                    }

                    @Override
                    public void onSuccess(String response) {
                        LogUtil.d("内容：" + response);

                        // The list is cleared before parsing, so old rows disappear even when the
                        // new response is empty.
                        data.clear();
                        List<MyDataBean> list = new Gson().fromJson(response, new TypeToken<List<MyDataBean>>() {
                        }.getType());
                        Util.endRefreshOrLoadMore(refreshLayout);

                        // ObjectUtils.isEmpty covers both a null parse result and an empty list.
                        // In either case the adapter is refreshed with no rows and the empty view
                        // is shown.
                        if (ObjectUtils.isEmpty(list) || list.size() < 1) {
                            mAdapter.notifyDataSetChanged();
                            statusLayoutManager.showEmptyData(0, "暂无数据");
                            return;
                        }

                        for (MyDataBean myDataBean : list) {
                            // Setting the sub-items is what lets the adapter expand a season into
                            // its categories.
                            myDataBean.setSubItems(myDataBean.categoriesList);
                        }

                        data.addAll(list);
                        mAdapter.notifyDataSetChanged();

                        if (data.size() > 0) {
                            // Only the first season opens. With two seasons in the response, the
                            // first one's categories appear below it and the second stays
                            // collapsed.
                            mAdapter.expand(0);
                            examSeasonId = list.get(0).id;
                        }

                        statusLayoutManager.showContent();
                    }
                });
    }

    @Override
    public void initView() {
        super.initView();
        setAdapter();
        getNewData(getSubjectId());

        // This appends the subject id and title to the static MyApp.DATABASE text each time
        // initView runs, so repeated runs keep adding to it.
        MyApp.DATABASE = MyApp.DATABASE + "科目：" + getArguments().getInt("subjectId", 0) + "=" + getArguments().getString("title");
    }

    @Override
    public void initData() {
        super.initData();
        findView();
    }

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        // The delegate routes a pull gesture to onBGARefreshLayoutBeginRefreshing.
        refreshLayout.setRefreshViewHolder(new RefreshLayout().getRefreshLayout(requireActivity(), true));
        refreshLayout.setDelegate(this);
    }

    public void showDialog() {
        // The loading dialog is created lazily once and reused for later calls.
        if (dialog == null)
            dialog = new LoadDialog().loadDialog(requireActivity(), "加载中");

        dialog.show();
    }

    public void hideDialog() {
        Util.closeLoadingDialog(dialog);
    }


    public void showMsg(String msg) {
        Util.endRefreshOrLoadMore(refreshLayout);
        Util.showMsg(requireActivity(), msg, statusLayoutManager);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        getNewData(getSubjectId());
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false means load-more never starts; the whole list arrives in one request.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including returns from DataBaseSelectActivity, so the first
        // season is expanded again and examSeasonId is reset to its id.
        onRetry();
    }

    @Override
    public void onRetry() {
        getNewData(getSubjectId());
    }

}
