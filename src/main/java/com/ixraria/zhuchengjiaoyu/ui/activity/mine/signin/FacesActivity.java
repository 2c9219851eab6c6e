/*
 * Lists the user's upcoming face-to-face courses grouped by year and month, and opens
 * FaceDetailActivity for a tapped entry. Its three view fields are filled by
 * FacesActivity_ViewBinding and must be set before initView uses them. Each return to the
 * foreground goes through onRetry, which shows the loading view and requests the list again, so
 * changes such as an enrolment made on the detail screen appear when the user comes back. The
 * action-bar button and the detail screen's sign-in button route to the same sign-in path.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.signin;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.FaceListAdapter;
import com.ixraria.zhuchengjiaoyu.api.BaseCallModel;
import com.ixraria.zhuchengjiaoyu.api.MyStringCallback;
import com.ixraria.zhuchengjiaoyu.api.RequestUtil;
import com.ixraria.zhuchengjiaoyu.bean.FaceBean;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.OnRetryListener;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;

import com.blankj.utilcode.util.ObjectUtils;
import com.lzy.okgo.model.Response;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

public class FacesActivity extends BaseActivity implements OnRetryListener {

    public AppCompatTextView actionTextView;
    public ConstraintLayout actionConstraintLayout;
    public RecyclerView recyclerView;

    public FaceListAdapter mAdapter;

    @Override
    public int titleLayoutId() {
        return R.layout.layout_actionbar;
    }

    @Override
    public String titleString() {
        return "面授签到";
    }

    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.activity_faces)
                .emptyDataView(R.layout.empty_data_layout)
                .errorView(R.layout.error_layout)
                .loadingView(R.layout.loading_data_layout)
                .onRetryListener(this)
                .build();
        statusLayoutManager.showLoading();
    }

    @Override
    public void initView() {
        super.initView();
        actionTextView.setText("签到");
        actionConstraintLayout.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FaceListAdapter(null);
        recyclerView.setAdapter(mAdapter);
        // The id of the tapped month row becomes the detail screen's "id" extra.
        mAdapter.setOnItemClickListener((adapter, view, position) -> FaceDetailActivity.startSelf(this, mAdapter.getItem(position).getId()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the first, so initView does not request the data
        // itself.
        onRetry();
    }

    public void getData() {
        RequestUtil.post(this, "/auth/user/current", "/user/face_teaching/list", null, true)
                .execute(new MyStringCallback<BaseCallModel<List<FaceBean>>>(this) {
                    @Override
                    public void onResponseError(int code, String msg) {
                        super.onResponseError(code, msg);
                        statusLayoutManager.showError();
                    }

                    @Override
                    public void onResponseSuccess(Response<BaseCallModel<List<FaceBean>>> response) {
                        super.onResponseSuccess(response);
                        List<FaceBean> data = response.body().getData();
                        if (ObjectUtils.isEmpty(data)) {
                            // A null or empty response shows the empty-data view with its message
                            // instead of the list.
                            statusLayoutManager.showEmptyData(0, "您近期没有可参加的面授课程");
                        } else {
                            statusLayoutManager.showContent();
                            List<FaceBean.YearsListBean> list = new ArrayList<>();
                            // Flatten the months of all years; the year label goes on each year's first month
                            int is = -1;
                            for (FaceBean faceBean : data) {
                                for (FaceBean.YearsListBean yearsListBean : faceBean.getYearsList()) {
                                    // Example: year A with two months and current year B with
                                    // three give rows A1, A2, B1, B2, B3; only A1 and B1 get a
                                    // year label, and is becomes 2.
                                    if (faceBean.getYearsList().indexOf(yearsListBean) == 0) {
                                        yearsListBean.setMonthName(faceBean.getYears());
                                    } else {
                                        yearsListBean.setMonthName("");
                                    }
                                    list.add(yearsListBean);
                                    if (faceBean.getIsCurrent() == 1 && is == -1) {
                                        is = list.indexOf(yearsListBean);
                                    }
                                }
                            }
                            mAdapter.setNewData(list);
                            // With no current year the list scrolls to the top; the delay gives
                            // the adapter time to lay out the new rows before scrolling.
                            int finalIs = Math.max(is, 0);
                            recyclerView.postDelayed(() -> {
                                recyclerView.smoothScrollToPosition(finalIs);
                            }, 500);
                        }
                    }
                });
    }

    @Override
    public void setListener() {
        super.setListener();
        actionConstraintLayout.setOnClickListener(view -> {
            ARouter.getInstance().build("/signin/signinactivity").greenChannel().navigation();
        });
    }

    @Override
    public void onRetry() {
        // Shows the loading view first so the error or empty view from an earlier attempt is
        // replaced while the request runs.
        statusLayoutManager.showLoading();
        getData();
    }
}
