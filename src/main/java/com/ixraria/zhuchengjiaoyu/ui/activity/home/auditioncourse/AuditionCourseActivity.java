/*
 * Shows a paged, pull-to-refresh list of audition videos for one intention, requesting ten per
 * page from the home-data endpoint. initView wires the refresh layout and adapter, then requests
 * page 1; each success goes through parseAuditionJson to ViewUtil.loadData, whose result becomes
 * isLoad. page and isLoad are the shared paging state: refresh, retry and a popup selection
 * restart at page 1, load-more advances it, and a failed request past page 1 steps it back.
 * Tapping a row converts it to a CourseVideoBean and opens WatchLivedTestActivity.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.home.auditioncourse;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.Gson;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.VideoCourseAdapter;
import com.ixraria.zhuchengjiaoyu.bean.CourseVideoBean;
import com.ixraria.zhuchengjiaoyu.bean.HomeAuditionBean;
import com.ixraria.zhuchengjiaoyu.bean.HomePopupBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.download.ConfigUtil;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.OnRetryListener;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.activity.watchvideo.WatchLivedTestActivity;
import com.ixraria.zhuchengjiaoyu.util.HomePopupUtil;
import com.ixraria.zhuchengjiaoyu.util.RefreshLayout;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.ViewUtil;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;
import com.ixraria.zhuchengjiaoyu.view.HomePopupWin;

import com.annimon.stream.Optional;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BGARefreshLayoutDelegate so pull-down and pull-up gestures call back into the paging
 * methods below, and OnRetryListener so the status layout's retry view can restart loading.
 */
public class AuditionCourseActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, OnRetryListener {

    public TextView titleTextView;
    public ImageView titleImageView;
    public ConstraintLayout titleConstraintLayout;
    public RecyclerView recyclerView;
    public BGARefreshLayout refreshLayout;
    public String intentionName;
    /**
     * Backing list handed to the adapter in setAdapter and to ViewUtil.loadData on each response,
     * so both work on the same instance.
     */
    public List<HomeAuditionBean.DatasBean> courseList = new ArrayList<>();
    public HomePopupWin popupWindow;
    public VideoCourseAdapter videoCourseAdapter;
    /**
     * One-based page number sent as pageNum; it is changed before a request is sent, not after the
     * response arrives.
     */
    public int page = 1;
    public long intentionId;
    /**
     * Whether a further page may be requested; load-more checks it and each parsed response
     * replaces it with ViewUtil.loadData's result.
     */
    public boolean isLoad = true;

    @Override
    public int titleLayoutId() {
        return R.layout.layout_droppable_actionbar;
    }

    @Override
    public String titleString() {
        return "限时免费";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Both extras are optional: when either is missing, the Optional calls skip the title text
        // or the popup, and clickTitle then has nothing to show.
        intentionName = intent.getStringExtra("intentionName");
        final List<HomePopupBean> intentionList = (List<HomePopupBean>) intent.getSerializableExtra("intentionList");
        Optional.ofNullable(intentionName).ifPresent(n -> titleTextView.setText(n));
        Optional.ofNullable(intentionList).ifPresent(this::initPopupWindow);
    }

    @Override
    public void clickTitle() {
        // The dropdown opens only when initPopupWindow ran, and the arrow icon is turned down
        // while it is open.
        super.clickTitle();
        Optional.ofNullable(popupWindow).ifPresent(tempPopupWindow -> {
            tempPopupWindow.showAsDropDown(titleConstraintLayout);
            ViewUtil.titleDown(titleImageView);
        });
    }

    /**
     * 列表功能选择弹窗
     */
    private void initPopupWindow(List<HomePopupBean> intentionList) {
        // Choosing an entry stores its id and name, and the next request reads the id from
        // intentionId.
        popupWindow = new HomePopupUtil().initPopup(this, intentionList, (id, name, textColor) -> {
            intentionId = id;
            titleTextView.setText(intentionName = name);
            // The new intention starts at page 1, as a refresh does.
            onBGARefreshLayoutBeginRefreshing(refreshLayout);
        });
        popupWindow.setOnDismissListener(() -> ViewUtil.titleUp(titleImageView));
    }


    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.recyclerview_content_layout)//设置内容布局
                .emptyDataView(R.layout.empty_data_layout)//设置空数据视图
                .errorView(R.layout.error_layout)//设置错误视图
                .loadingView(R.layout.loading_data_layout)//设置进度视图
                .netWorkErrorView(R.layout.network_error_layout)//设置无网络视图
                .onRetryListener(this)//设置currentActivity重新加载的监听器
                .build();
        statusLayoutManager.showLoading();
    }

    @Override
    public void initView() {
        super.initView();
        //初始化刷新控件
        initRefreshLayout();
        //设置adapter
        setAdapter();

        // A missing extra leaves intentionId at 0, which is sent as is; the first request follows
        // at once with page 1.
        intentionId = getIntent().getLongExtra("intentionId", 0);
        getAuditionCourseData();
        titleImageView.setImageResource(R.drawable.ic_drop_white);
    }

    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout() {
        RefreshLayout stickinessRefreshView = new RefreshLayout();
        refreshLayout.setRefreshViewHolder(stickinessRefreshView.getRefreshLayout(this, true));
        refreshLayout.setDelegate(this);
    }

    /**
     * 获取试听课程数据
     */
    private void getAuditionCourseData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("pageSize", 10);
            jsonObject.put("pageNum", page);
            jsonObject.put("intentionId", intentionId);

            new MyHttpUtil().getHomeData(this, jsonObject, "/resources/media/get_media_auditions", new OnHttpCallBack() {
                @Override
                public void onFail(String errMsg) {
                    //结束刷新或上拉加载更多并显示状态视图
                    if (page > 1) {
                        // Undoes the increment made by load-more: a failure on page 3 drops page
                        // back to 2, so the next pull asks for page 3 again. Page 1 is never
                        // lowered.
                        page--;
                    }
                    // The pull-down or pull-up indicator is ended on failure as well, and then the
                    // error goes to the status layout.
                    Util.endRefreshOrLoadMore(refreshLayout);
                    Util.showMsg(AuditionCourseActivity.this, errMsg, statusLayoutManager);
                }

                @Override
                public void onSuccess(Object result) {
                    parseAuditionJson((String) result);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析试听课程json数据
     */
    private void parseAuditionJson(String resultJson) {
        HomeAuditionBean homeAuditionBean = new Gson().fromJson(resultJson, HomeAuditionBean.class);

        //设置CC的API KEY和用户ID
        ConfigUtil.setApiKey(homeAuditionBean.getCcUserKey());
        ConfigUtil.setUSERID(homeAuditionBean.getCcUserId());

        // Given the page, the shared list, the new items, the adapter and the empty-list message,
        // loadData updates the views and returns the new isLoad; the previous isLoad is passed in
        // too.
        isLoad = ViewUtil.loadData(page, courseList, homeAuditionBean.getDatas(), statusLayoutManager, refreshLayout,
                videoCourseAdapter, 0, "该分类暂无试听课程", isLoad);
    }

    /**
     * 设置适配器
     */
    private void setAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        videoCourseAdapter = new VideoCourseAdapter(courseList);
        recyclerView.setAdapter(videoCourseAdapter);

        // The row is read from the adapter at click time and converted before
        // WatchLivedTestActivity starts, so the player receives a CourseVideoBean rather than the
        // list item.
        videoCourseAdapter.setOnItemClickListener((adapter, view, position) ->
                WatchLivedTestActivity.startSelf(this, 0, false, true, "",
                        convertAuditionBean(videoCourseAdapter.getItem(position)), null));
    }

    /**
     * 转换试听课程的javabean
     */
    @SuppressWarnings("all")
    private CourseVideoBean convertAuditionBean(HomeAuditionBean.DatasBean video) {
        CourseVideoBean bean = new CourseVideoBean();
        bean.setVideoUrl(video.getMedia_url());
        bean.setMedia_url(video.getMedia_url());
        bean.setVideoTeacher(video.getTeacher_name());
        bean.setVideoImgUrl(video.getImage_url());
        bean.setVideoTitle(video.getName());
        // The viewer count becomes display text in the default locale; for example, 1200 viewers
        // gives "1200次".
        bean.setVideoPlayNum(String.format(Locale.getDefault(), "%d次", video.getViewers()));
        bean.setId(video.getMedia_id());
        bean.setCcId(video.getCcId());
        bean.setDefaultMediaImage(video.getDefaultMediaImage());
        bean.setParentId(-1);

        return bean;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh sets isLoad back to true, so load-more works again after an earlier last page,
        // and then asks for page 1.
        isLoad = true;
        page = 1;
        getAuditionCourseData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // When no more pages remain, page is left unchanged and false goes back to
        // BGARefreshLayout; otherwise page 2 becomes 3 and that page is fetched.
        if (isLoad) {
            page++;
            getAuditionCourseData();
        }
        return isLoad;
    }

    @Override
    public void onRetry() {
        // Retry restarts from page 1 behind the loading view; isLoad keeps its current value.
        page = 1;
        statusLayoutManager.showLoading();
        getAuditionCourseData();
    }
}
