/*
 * Shows a two-column grid of past or mock exam papers for one subject and opens the exercise
 * screen for a tapped paper. On start it reads the "type" and "id" extras, sets up the refresh
 * layout and adapter, then asks the presenter for data. The presenter answers through
 * getSubjectSuccess or showMsg. The tapped index is stored in the position field, which the
 * dialogs and startDoExercise read later. Returning from the exercise screen starts a refresh so
 * the progress shown in the grid is reloaded.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.oldsimulationexam;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.OldSimulationExamAdapter;
import com.ixraria.zhuchengjiaoyu.bean.OldSimulationBean;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.OnRetryListener;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.dozhenti.DoZhenTiActivity;
import com.ixraria.zhuchengjiaoyu.util.LoadDialog;
import com.ixraria.zhuchengjiaoyu.util.RefreshLayout;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTipBtn;

import java.util.ArrayList;
import java.util.List;

public class OldSimulationExamActivity extends BaseActivity implements OldSimulationContract.SimulationView,
        BGARefreshLayout.BGARefreshLayoutDelegate, OnRetryListener {

    public RecyclerView recyclerView;
    public BGARefreshLayout refreshLayout;

    /**
     * Title text chosen in initView; distinct from getType(), which returns the code sent to the
     * server.
     */
    public String type;

    public int subjectId;

    /**
     * The adapter holds this same instance, so it is updated in place rather than replaced.
     */
    public List<OldSimulationBean> oldSimulationList = new ArrayList<>();

    public OldSimulationExamAdapter simulationExamAdapter;

    public OldSimulationPresenter oldSimulationPresenter;

    public Dialog deleteRecordDialog;

    /**
     * Index of the last tapped paper; set by the item click listener and read by the dialogs and
     * startDoExercise.
     */
    public int position = 0;

    /**
     * Registers this activity as delegate so a pull-down reaches
     * onBGARefreshLayoutBeginRefreshing.
     */
    private void initRefreshLayout() {
        refreshLayout.setRefreshViewHolder(new RefreshLayout().getRefreshLayout(this, false));
        refreshLayout.setDelegate(this);
    }

    private void setAdapter() {
        simulationExamAdapter = new OldSimulationExamAdapter(oldSimulationList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(simulationExamAdapter);
        simulationExamAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The lambda parameter shadows the field, so the outer instance is named explicitly to
            // store the index.
            OldSimulationExamActivity.this.position = position;
            // State 2 offers resume or restart, and state 1 offers analysis or restart. Any other
            // value opens the paper directly with state 2.
            int topicBankState = oldSimulationList.get(position).getTopicBankState();
            if (topicBankState == 2) {
                showAgainDialog();
            } else if (topicBankState == 1) {
                showFinisExamDialog();
            } else {
                startDoExercise(2);
            }
        });
    }

    /**
     * 中途离开，再次进入的状态
     */
    private void showAgainDialog() {
        CustomDialogTipBtn customDialogTipBtn = new CustomDialogTipBtn(this);
        customDialogTipBtn.getTvTitle().setText(R.string.ex_again_last);
        customDialogTipBtn.getSureText().setTextColor(ContextCompat.getColor(this, R.color.white));
        customDialogTipBtn.getCancelText().setText(R.string.ex_replay);
        customDialogTipBtn.getSureText().setText(R.string.ex_continue);
        customDialogTipBtn.getCancelText().setTextColor(ContextCompat.getColor(OldSimulationExamActivity.this, R.color.c3));
        // Continue keeps the saved progress and opens the paper with state 3.
        customDialogTipBtn.setActionLisenter(view -> {
            startDoExercise(3);
        });
        // Restart first clears the row's progress locally so the grid shows it reset, then opens
        // with state 2.
        customDialogTipBtn.setNoLisenter(view -> {
            oldSimulationList.get(position).setTopicBankState(0);
            oldSimulationList.get(position).setDuration(0);
            oldSimulationList.get(position).setFinishNum(0);
            simulationExamAdapter.notifyDataSetChanged();
            startDoExercise(2);
        });
        customDialogTipBtn.show();
    }

    /**
     * 做完的状态
     */
    private void showFinisExamDialog() {
        CustomDialogTipBtn customDialogTipBtn = new CustomDialogTipBtn(this);
        customDialogTipBtn.getTvTitle().setText(getString(R.string.ex_again));
        customDialogTipBtn.getSureText().setTextColor(ContextCompat.getColor(this, R.color.white));
        customDialogTipBtn.getCancelText().setText(getString(R.string.ex_analysis));
        customDialogTipBtn.getSureText().setText(R.string.ex_replay);
        customDialogTipBtn.getCancelText().setTextColor(ContextCompat.getColor(OldSimulationExamActivity.this, R.color.c3));
        // Cancel opens the finished paper with state 1, which adds the showAnalysis flag.
        customDialogTipBtn.setNoLisenter(view -> {
            startDoExercise(1);
        });
        customDialogTipBtn.setActionLisenter(view -> {
            oldSimulationList.get(position).setTopicBankState(0);
            oldSimulationList.get(position).setDuration(0);
            oldSimulationList.get(position).setFinishNum(0);
            simulationExamAdapter.notifyDataSetChanged();
            startDoExercise(2);
        });
        customDialogTipBtn.show();
    }

    /**
     * 进入做题页面
     */
    private void startDoExercise(int state) {
        // A missing extra gives -1, which is handled like any nonzero value. For example, 0 sends
        // type 2 and the old-exam title, while -1 or 1 send type 3 and the simulation title.
        int intExtra = getIntent().getIntExtra("type", -1);
        OldSimulationBean oldSimulationBean = oldSimulationList.get(position);
        // The list's own bean is changed before it is attached, so the row keeps this state and
        // type afterwards.
        oldSimulationBean.setState(state);
        oldSimulationBean.setType(getType());
        Intent intent = new Intent(this, DoZhenTiActivity.class);
        intent.putExtra("bean", oldSimulationBean);
        intent.putExtra("type", intExtra == 0 ? 2 : 3);
        intent.putExtra("topicType", getString(intExtra == 0 ? R.string.ex_old : R.string.ex_simulation));
        if (state == 1) {
            intent.putExtra("showAnalysis", true);
        }
        // Uses request code 0; any return, whatever its result code, reloads the list in
        // onActivityResult.
        startActivityForResult(intent, 0);
    }

    @Override
    public int getSubjectId() {
        return subjectId;
    }

    @Override
    public void getSubjectSuccess(List<OldSimulationBean> list) {
        // Clearing and refilling keeps the list instance the adapter holds.
        oldSimulationList.clear();
        oldSimulationList.addAll(list);
        refreshLayout.endRefreshing();
        // An empty response shows the empty view with the ex_updating text instead of the grid.
        if (list.isEmpty()) {
            statusLayoutManager.showEmptyData(0, getString(R.string.ex_updating));
        } else {
            simulationExamAdapter.notifyDataSetChanged();
            statusLayoutManager.showContent();
        }
    }

    @Override
    public String getType() {
        // This is the type sent to the server: 0 maps to OLD_EXAM, and anything else, including a
        // missing extra, maps to SIMULATION.
        return getIntent().getIntExtra("type", -1) == 0 ? "OLD_EXAM" : "SIMULATION";
    }

    @Override
    public void hideDialog() {
        // Closes the loading dialog that showDialog creates lazily.
        Util.closeLoadingDialog(deleteRecordDialog);
    }

    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.gridview_content_layout)
                .emptyDataView(R.layout.empty_data_layout)
                .errorView(R.layout.error_layout)
                .loadingView(R.layout.loading_data_layout)
                .netWorkErrorView(R.layout.network_error_layout)
                .onRetryListener(this)
                .build();
        // The loading view stays until a result changes it; getSubjectSuccess switches to the
        // content or empty view.
        statusLayoutManager.showLoading();
    }

    @Override
    public void initView() {
        super.initView();
        type = getString(getIntent().getIntExtra("type", -1) == 0 ? R.string.ex_old : R.string.ex_simulation);
        subjectId = getIntent().getIntExtra("id", 0);
        initRefreshLayout();
        setAdapter();
        // The refresh and retry handlers skip the request while this is still null.
        oldSimulationPresenter = new OldSimulationPresenter(this);
        // The first load passes refresh false and is covered by the loading view set in
        // initStatusLayout.
        oldSimulationPresenter.getSubjectData(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever the result, so changes made on the exercise screen appear in the grid.
        onBGARefreshLayoutBeginRefreshing(refreshLayout);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (oldSimulationPresenter != null) {
            oldSimulationPresenter.getSubjectData(true);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more; the model asks for every paper in one page.
        return false;
    }

    @Override
    public void onRetry() {
        if (oldSimulationPresenter != null) {
            // Puts the loading view back before retrying a failed load.
            statusLayoutManager.showLoading();
            oldSimulationPresenter.getSubjectData(false);
        }
    }

    @Override
    public void showDialog() {
        // Created once and reused for later loads.
        if (deleteRecordDialog == null) {
            deleteRecordDialog = new LoadDialog().loadDialog(this, "加载中");
        }
        deleteRecordDialog.show();
    }

    @Override
    public void showMsg(String msg) {
        // Stops any running refresh animation before the message is shown.
        Util.endRefreshOrLoadMore(refreshLayout);
        Util.showMsg(this, msg, statusLayoutManager);
    }

    @Override
    public String titleString() {
        return type;
    }

    @Override
    public Context getcontext() {
        return this;
    }

    @Override
    public int titleLayoutId() {
        return R.layout.layout_actionbar;
    }
}
