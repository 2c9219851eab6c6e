/*
 * Shows a paged, pull-to-refresh list of exam news for one intention id and opens a tapped item's
 * content URL in WebActivity. The id arrives as an intent extra and ARouter injection in initData
 * copies it into intentionId, which every request sends. Each request comes from initView,
 * refresh, load-more or the status layout's retry, and all of them go through getExamInfos.
 * getExamInfos posts intention, pageNum and pageSize to "/online/exam_info/list", parses the reply
 * with Gson and hands the list to ViewUtil.loadData. pageNum and isLoad are shared by these paths:
 * pageNum is the last requested page and isLoad decides whether load-more may ask for another.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.home.examinfo;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.DefaultItemAnimator;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.GsonBuilder;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.ExamInfoRecyclerAdapter;
import com.ixraria.zhuchengjiaoyu.bean.ExamInfoBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.activity.web.WebActivity;
import com.ixraria.zhuchengjiaoyu.util.RefreshLayout;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.ViewUtil;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;
import com.ixraria.zhuchengjiaoyu.view.SimpleItemDivider;

import com.alibaba.android.arouter.launcher.ARouter;

import com.annimon.stream.Exceptional;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

//考试信息
@Route(path = "/examinfo/examinfoactivity")
public class ExamInfoActivity extends BaseActivity {
    public BGARefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * Starts true, is reset to true on pull-to-refresh, and is replaced by ViewUtil.loadData's
     * result after each successful page.
     */
    public boolean isLoad = true;
    public List<ExamInfoBean.DataBean> examInfoList;

    public ExamInfoRecyclerAdapter recyclerAdapter;
    /**
     * One-based; set to 1 by initView, refresh and retry, raised by load-more, and stepped back by
     * onFail when a later page fails.
     */
    public int pageNum;
    public int pageSize = DEFAULT_PAGE_SIZE;
    public static final int DEFAULT_PAGE_SIZE = 10;

    @Autowired
    public long intentionId;//意向id

    /**
     * Must match the key the ARouter injector reads, or the id passed to startSelf would not reach
     * intentionId.
     */
    public static final String INTENTION_ID = "intentionId";

    public static void startSelf(Context context, long intentionId) {
        Intent intent = new Intent(context, ExamInfoActivity.class);
        intent.putExtra(INTENTION_ID, intentionId);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        // examInfoList is created here because initRecyclerView hands this same list to the
        // adapter, and loadData fills it.
        ARouter.getInstance().inject(this);
        examInfoList = new ArrayList<>();
    }

    @Override
    public int titleLayoutId() {
        return R.layout.layout_actionbar;
    }

    @Override
    public String titleString() {
        return "考试资讯";
    }

    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.activity_exam_info)//内容布局
                .emptyDataView(R.layout.empty_data_layout)//空数据布局
                .errorView(R.layout.error_layout)//错误布局
                .loadingView(R.layout.loading_data_layout)//正在加载布局
                .netWorkErrorView(R.layout.network_error_layout)//网络错误布局
                .onRetryListener(() -> {
                    // Retry restarts from page 1 but leaves isLoad as it was.
                    statusLayoutManager.showLoading();
                    pageNum = 1;
                    getExamInfos(pageNum, intentionId);
                })
                .build();
        //显示加载中
        statusLayoutManager.showLoading();
    }


    @Override
    public void initView() {
        super.initView();
        initRefreshLayout();
        initRecyclerView();
        pageNum = 1;
        getExamInfos(pageNum, intentionId);
    }

    private void initRefreshLayout() {
        refreshLayout.setRefreshViewHolder(new RefreshLayout().getRefreshLayout(this, true));
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                isLoad = true;
                pageNum = 1;
                getExamInfos(pageNum, intentionId);
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // When isLoad is false no request is sent and pageNum stays put, and returning
                // false tells BGARefreshLayout there is nothing more to load.
                if (isLoad) {
                    pageNum++;
                    getExamInfos(pageNum, intentionId);
                }
                return isLoad;
            }
        });
    }

    private void initRecyclerView() {
        recyclerAdapter = new ExamInfoRecyclerAdapter(this, examInfoList);
        recyclerView.setAdapter(recyclerAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SimpleItemDivider(this, LinearLayoutManager.VERTICAL,
                14, 0, 14, 0));
        // The tapped bean's title and contentUrl become the "title" and "url" extras of
        // WebActivity.
        recyclerAdapter.setOnItemClickListener((view, bean) -> startActivity(new Intent(ExamInfoActivity.this, WebActivity.class)
                .putExtra("title", bean.getTitle())
                .putExtra("url", bean.getContentUrl())));
    }

    /**
     * The pageNum parameter is captured by the callbacks, so onFail compares the page this request
     * asked for with the field's current value.
     */
    private void getExamInfos(int pageNum, long intentionId) {
        getExamInfos(intentionId, pageNum, pageSize, new OnHttpCallBack<List<ExamInfoBean.DataBean>>() {
            @Override
            public void onSuccess(List<ExamInfoBean.DataBean> data) {
                isLoad = ViewUtil.loadData(pageNum, examInfoList, data, statusLayoutManager, refreshLayout, recyclerAdapter, 0, "暂无资讯", isLoad);
            }

            @Override
            public void onFail(String message) {
                Util.endRefreshOrLoadMore(refreshLayout);
                // Rolls back a failed load-more so the next one asks for the same page: load-more
                // raises pageNum from 2 to 3, page 3 fails, pageNum returns to 2. Page 1 is never
                // rolled back, and if another request has moved pageNum meanwhile it is left
                // alone.
                if (pageNum > 1 && ExamInfoActivity.this.pageNum == pageNum) {
                    ExamInfoActivity.this.pageNum = pageNum - 1;
                }
                Util.showMsg(ExamInfoActivity.this, message, statusLayoutManager);
            }
        });
    }

    private void getExamInfos(long intentionId, int pageNum, int pageSize, OnHttpCallBack<List<ExamInfoBean.DataBean>> callBack) {
        JSONObject params = new JSONObject();
        // A JSONException while building params is reported through callBack.onFail with an empty
        // message.
        Exceptional.of(() -> params.put("intention", intentionId)
                .put("pageNum", pageNum)
                .put("pageSize", pageSize)).ifException(e -> callBack.onFail(""));
        new MyHttpUtil().getHomeData(this,
                params, "/online/exam_info/list", new OnHttpCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // Parses the whole reply body as ExamInfoBean and passes on only its data
                        // list.
                        List<ExamInfoBean.DataBean> dataList = new GsonBuilder().create().fromJson(data, ExamInfoBean.class).getData();
                        callBack.onSuccess(dataList);
                    }

                    @Override
                    public void onFail(String message) {
                        callBack.onFail(message);
                    }
                });
    }
}
