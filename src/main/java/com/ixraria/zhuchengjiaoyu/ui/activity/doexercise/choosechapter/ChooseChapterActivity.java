/*
 * Shows the chapters of one subject as a grouped list, loads them through ChooseChapterPresenter
 * and opens ChapterExerciseActivity for the tapped chapter. The subject id and title come from the
 * launching Intent. The list is fetched on start, on pull-to-refresh, on retry and whenever the
 * exercise screen returns. chapterList keeps the last loaded tree so that tap positions from the
 * adapter can be resolved. The status layout switches between its loading, empty, content and
 * message views around each load.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.choosechapter;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.ChooseChapterAdapter;
import com.ixraria.zhuchengjiaoyu.bean.ChooseChapterBean;
import com.ixraria.zhuchengjiaoyu.bean.DataTree;
import com.ixraria.zhuchengjiaoyu.bean.TopicDataBean;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.OnRetryListener;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.chapterexercise.ChapterExerciseActivity;
import com.ixraria.zhuchengjiaoyu.util.RefreshLayout;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTipBtn;

import java.util.ArrayList;
import java.util.List;

//选择章节练习
public class ChooseChapterActivity extends BaseActivity implements ChooseChapterContract.IChapterView,
        BGARefreshLayout.BGARefreshLayoutDelegate, ChooseChapterAdapter.IClickItem, OnRetryListener {

    public ChooseChapterAdapter chooseChapterAdapter;
    public ChooseChapterPresenter chooseChapterPresenter;
    /**
     * Positions of the most recent tap, recorded in clickItem.
     */
    public int groupItemIndex = 0;
    public int subItemIndex = 0;
    /**
     * Mirror of the adapter's data that clickItem indexes into, so it must be refilled on each
     * successful non-empty load.
     */
    public List<DataTree<ChooseChapterBean, ChooseChapterBean>> chapterList = new ArrayList<>();

    public RecyclerView recyclerView;
    public BGARefreshLayout refreshLayout;

    @Override
    public int titleLayoutId() {
        return R.layout.layout_actionbar;
    }

    @Override
    public int getSubjectId() {
        // Defaults to 0 when the launcher put no "id" extra.
        return getIntent().getIntExtra("id", 0);
    }

    @Override
    public Context getcontext() {
        return this;
    }

    @Override
    public String titleString() {
        return getIntent().getStringExtra("title") + "章节练习";
    }

    @Override
    public void initView() {
        super.initView();
        initRefreshLayout();
        setAdapter();
        // The presenter must exist before the initial refresh call below, which invokes it
        // directly. The refresh layout and adapter are set up first so the response has somewhere
        // to go.
        chooseChapterPresenter = new ChooseChapterPresenter(this);
        onBGARefreshLayoutBeginRefreshing(refreshLayout);
    }

    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.choose_chapter_content_layout)
                .emptyDataView(R.layout.empty_data_layout)
                .errorView(R.layout.error_layout)
                .loadingView(R.layout.loading_data_layout)
                .netWorkErrorView(R.layout.network_error_layout)
                .onRetryListener(this).build();
        // Loading stays visible until getChapterListSuccess or showMsg switches the view.
        statusLayoutManager.showLoading();
    }

    private void initRefreshLayout() {
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new RefreshLayout().getRefreshLayout(this, false));
    }

    /**
     * 设置适配器
     */
    private void setAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        chooseChapterAdapter = new ChooseChapterAdapter(this);
        recyclerView.setAdapter(chooseChapterAdapter);
        // Taps come back to clickItem with their group and child positions.
        chooseChapterAdapter.setiClickItem(this);
    }

    @Override
    public void getChapterListSuccess(List<DataTree<ChooseChapterBean, ChooseChapterBean>> bean) {
        // The refresh is ended first so the spinner stops whether or not the list is empty.
        refreshLayout.endRefreshing();
        // An empty result shows the "题库更新中" empty view and leaves the previous chapterList and
        // adapter data untouched.
        if (bean.size() == 0) {
            statusLayoutManager.showEmptyData(0, "题库更新中");
        } else {
            chapterList.clear();
            chapterList.addAll(bean);
            chooseChapterAdapter.setData(bean);
            statusLayoutManager.showContent();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && data != null) {
            int isFinished = data.getIntExtra("finish", 0);
        }
        // Reloads whatever the request code or result, so the finish counts in the list reflect
        // progress made on the exercise screen.
        chooseChapterPresenter.getChapterData();   //刷新章节状态
    }

    /**
     * Packages the chapter as a non-clock-in chapter exercise and starts it with request code 0.
     * state carries the mode chosen in clickItem: 1 to view the answers of a finished chapter, 2
     * to restart, and 3 to continue or start fresh.
     */
    private void startDoExercise(int state, int id, int pos, String title, int finishNum) {
        TopicDataBean topicDataBean = new TopicDataBean();
        topicDataBean.setState(state);
        topicDataBean.setTopicBankId(id);
        topicDataBean.setTopicBankType("CHAPTER");
        topicDataBean.setChapterExercise(true);
        topicDataBean.setFinishNum(finishNum);
        topicDataBean.setClockIn(false);
        Intent intent = new Intent(this, ChapterExerciseActivity.class);
        intent.putExtra("bean", topicDataBean);
        // Example: a tap in the first group (pos 0) sends position 1.
        intent.putExtra("position", pos + 1);
        intent.putExtra("exerciseName", title);
        startActivityForResult(intent, 0);
    }

    /**
     * item点击事件
     *
     * @param groupPosition
     * @param childPosition
     */
    @Override
    public void clickItem(int groupPosition, int childPosition) {
        subItemIndex = childPosition;
        groupItemIndex = groupPosition;
        // The positions come from the adapter and must be valid for chapterList as it was last
        // loaded.
        ChooseChapterBean subBean = chapterList.get(groupPosition).getSubItems().get(childPosition);

        // Example: with totalNum 10 and finishNum 10 the dialog offers view answers (state 1) or
        // restart. With finishNum 4 it offers continue (state 3) or restart. With finishNum 0, or
        // with totalNum 0, the exercise starts directly with state 3.
        if (subBean.getTotalNum() != 0 && subBean.getFinishNum() == subBean.getTotalNum()) {
            CustomDialogTipBtn dialog = new CustomDialogTipBtn(this);
            dialog.getTvTitle().setText("本章节练习题已全部做完，是否重新开始？");
            dialog.getSureText().setTextColor(ContextCompat.getColor(this, R.color.white));
            dialog.getSureText().setText("查看答案");
            dialog.getCancelText().setText("重新开始");
            dialog.getCancelText().setTextColor(ContextCompat.getColor(this, R.color.c3));
            dialog.setActionLisenter(v -> startDoExercise(1, subBean.getId(), groupPosition,
                    subBean.getTitle(), subBean.getFinishNum()));
            dialog.setNoLisenter(v -> {
                // Resetting finishNum before the call makes the adapter show zero progress and
                // sends finishNum 0 with the restart request (state 2).
                subBean.setFinishNum(0);
                chooseChapterAdapter.setData(chapterList);
                startDoExercise(2, subBean.getId(), groupPosition,
                        subBean.getTitle(), subBean.getFinishNum());
            });
            dialog.show();
        } else if (subBean.getTotalNum() != 0 && subBean.getFinishNum() > 0) {
            CustomDialogTipBtn dialog = new CustomDialogTipBtn(this);
            dialog.getTvTitle().setText("本章节练习题未完成，是否继续？");
            dialog.getSureText().setTextColor(ContextCompat.getColor(this, R.color.white));
            dialog.getSureText().setText("继续做题");
            dialog.getCancelText().setText("重新开始");
            dialog.getCancelText().setTextColor(ContextCompat.getColor(this, R.color.c3));
            dialog.setActionLisenter(v -> startDoExercise(3, subBean.getId(), groupPosition,
                    subBean.getTitle(), subBean.getFinishNum()));
            dialog.setNoLisenter(v -> {
                subBean.setFinishNum(0);
                chooseChapterAdapter.setData(chapterList);
                startDoExercise(2, subBean.getId(), groupPosition,
                        subBean.getTitle(), subBean.getFinishNum());
            });
            dialog.show();
        } else {
            startDoExercise(3, subBean.getId(), groupPosition, subBean.getTitle(),
                    subBean.getFinishNum());
        }
    }

    /**
     * 开始刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh and the initial load both request the whole chapter tree again.
        chooseChapterPresenter.getChapterData();
    }

    /**
     * 加载更多
     *
     * @param refreshLayout
     * @return
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells BGARefreshLayout that it should not start loading more.
        return false;
    }

    @Override
    public void showMsg(String msg) {
        // Ends the refresh spinner before Util.showMsg shows the message through the status
        // layout.
        refreshLayout.endRefreshing();
        Util.showMsg(this, msg, statusLayoutManager);
    }

    @Override
    public void onRetry() {
        // Retry is ignored until initView has created the presenter. After that it shows loading
        // and reloads.
        if (chooseChapterPresenter != null) {
            statusLayoutManager.showLoading();
            chooseChapterPresenter.getChapterData();
        }
    }
}
