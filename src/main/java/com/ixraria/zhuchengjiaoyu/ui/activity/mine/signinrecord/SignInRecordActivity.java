/*
 * Lists the user's in-person check-in records in pages of ten, with pull-to-refresh and load-more.
 * Every load goes through getSignRecordList. Its callback parses the JSON array, merges it into
 * signRecordList through ViewUtil.loadData, and keeps one empty SignRecordBean at the end as a
 * trailing placeholder row. The refresh delegate, the retry button and the callbacks share pageNum
 * and isLoad: refresh and retry return to page 1, and load-more advances one page only while
 * isLoad is true.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.signinrecord;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.annimon.stream.Exceptional;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.SignRecordRecyclerAdapter;
import com.ixraria.zhuchengjiaoyu.bean.SignRecordBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.util.RefreshLayout;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.ViewUtil;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

@Route(path = "/signinrecord/signinrecordactivity")
// 签到记录
public class SignInRecordActivity extends BaseActivity {

    public BGARefreshLayout signRefreshLayout;

    public RecyclerView signRecyclerView;

    public List<SignRecordBean> signRecordList;

    /**
     * Whether another page may be requested; starts true and is replaced by ViewUtil.loadData's
     * result after each response.
     */
    public boolean isLoad = true;

    public int pageSize = DEFAULT_PAGE_SIZE;

    /**
     * Page index starting at 1; reset to 1 before the first request, on refresh and on retry.
     */
    public int pageNum;

    public final static int DEFAULT_PAGE_SIZE = 10;

    public static void startSelf(Context context) {
        context.startActivity(new Intent(context, SignInRecordActivity.class));
    }

    @Override
    public void initData() {
        super.initData();
        ARouter.getInstance().inject(this);

        signRecordList = new ArrayList<>();
    }

    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.activity_sign_in_record)//成功布局
                .emptyDataView(R.layout.empty_data_layout)//空数据布局
                .errorView(R.layout.error_layout)//失败布局
                .loadingView(R.layout.loading_data_layout)//加载中布局
                .netWorkErrorView(R.layout.network_error_layout)//网络连接错误布局
                .onRetryListener(() -> {
                    statusLayoutManager.showLoading();
                    // The assignment inside the call resets the field to 1 and passes 1 as the
                    // page.
                    getSignRecordList(pageNum = 1, pageSize);
                })//错误布局中重试按钮的点击事件
                .build();
        statusLayoutManager.showLoading();
    }

    @Override
    public void initView() {
        super.initView();
        initRefreshLayout();
        initRecyclerView();

        pageNum = 1;
        getSignRecordList(pageNum, pageSize);
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    private void getSignRecordList(int pageNum, int pageSize) {
        JSONObject params = new JSONObject();
        // JSONObject.put throws a checked JSONException; Exceptional.of captures it so no try
        // block is needed.
        Exceptional.of(() -> params.put("pageNum", pageNum)
                .put("pageSize", pageSize));
        new MyHttpUtil().getDataNotSame(this, "/auth/user/current", "/user/face_teaching/record", params, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // pageNum in this callback is the parameter of getSignRecordList, the page that
                // was requested, not the field.
                List<SignRecordBean> signRecords = new Gson().fromJson(result, new TypeToken<List<SignRecordBean>>() {
                }.getType());
                // Drops the placeholder left by the previous load before merging. For example, 10
                // records plus the placeholder (11 items) become 10; loadData then merges the new
                // page, and a fresh placeholder is appended after it.
                if (!signRecordList.isEmpty()) {
                    signRecordList.remove(signRecordList.size() - 1);
                }
                isLoad = ViewUtil.loadData(pageNum, signRecordList, signRecords, statusLayoutManager, signRefreshLayout, signRecyclerView.getAdapter(), 0, "暂无签到记录", isLoad);
                signRecordList.add(new SignRecordBean());
                signRecyclerView.getAdapter().notifyItemInserted(signRecordList.size() - 1);
            }

            @Override
            public void onFail(String msg) {
                // Stops any running refresh or load-more animation before the error is reported.
                Util.endRefreshOrLoadMore(signRefreshLayout);
                // When the returned message is non-empty, loadData runs with an empty page, so the
                // status layout and isLoad are updated as for a response with no records.
                if (!Util.showMsgWithoutEmpty(SignInRecordActivity.this, msg, statusLayoutManager).isEmpty()) {
                    isLoad = ViewUtil.loadData(pageNum, signRecordList, Collections.emptyList(), statusLayoutManager, signRefreshLayout, signRecyclerView.getAdapter(), 0, "暂无签到记录", isLoad);
                }
            }
        });
    }

    private void initRefreshLayout() {
        //为BGARefreshLayout设置代理
        signRefreshLayout.setRefreshViewHolder(new RefreshLayout().getRefreshLayout(this, true));
        signRefreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            //下拉刷新时会回调这个方法，一般在这里去加载网络数据
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                pageNum = 1;
                // Setting isLoad back to true lets load-more work again after the reset to page 1.
                isLoad = true;
                getSignRecordList(pageNum, pageSize);
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // Pages advance only while isLoad is true; the return value tells BGARefreshLayout
                // whether a load-more actually started.
                if (isLoad) {
                    getSignRecordList(++pageNum, pageSize);
                }
                return isLoad;
            }
        });
    }

    private void initRecyclerView() {
        // The adapter gets the same list instance the callbacks modify, so initData must create
        // signRecordList before this runs.
        signRecyclerView.setAdapter(new SignRecordRecyclerAdapter(signRecordList));
        signRecyclerView.setItemAnimator(new DefaultItemAnimator());
        signRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /////////////////////////////////Get layout resource id
    @Override
    public int titleLayoutId() {
        return R.layout.layout_actionbar;
    }

    @Override
    public String titleString() {
        return "签到记录";
    }

}
