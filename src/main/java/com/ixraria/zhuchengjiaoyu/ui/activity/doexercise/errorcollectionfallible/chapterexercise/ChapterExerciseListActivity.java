/*
 * Shows the chapters saved under one topic as a swipeable list, opens a chapter for practice or
 * removes it, and returns a total count when it closes. The TopicDataBean read from the launching
 * intent feeds the title, the delete request and the practice intent. It is changed in place
 * before each launch. A CollectionPresenter is built with this activity as its view, and the list
 * and delete callbacks below edit dataList, the same list the adapter draws. clickPos and
 * deletePos carry a row index from a tap to the callback that later acts on it, so they assume
 * dataList has not changed in between.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.errorcollectionfallible.chapterexercise;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.CollectFolderChapterExerciseAdapter;
import com.ixraria.zhuchengjiaoyu.bean.CollectionFolderDataBean;
import com.ixraria.zhuchengjiaoyu.bean.TabLayoutTitleBean;
import com.ixraria.zhuchengjiaoyu.bean.TopicDataBean;
import com.ixraria.zhuchengjiaoyu.calback.OnItemClickListener;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.OnRetryListener;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.chapterexercise.ChapterExerciseActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.errorcollectionfallible.CollectionContract;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.errorcollectionfallible.CollectionPresenter;
import com.ixraria.zhuchengjiaoyu.util.LoadDialog;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTipBtn;
import com.ixraria.zhuchengjiaoyu.view.SideslipRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 章节练习列表
 */
public class ChapterExerciseListActivity extends BaseActivity implements CollectionContract.CollectionFolderView, OnItemClickListener, OnRetryListener {

    /**
     * Looked up in initData, so it is null until then; setAdapter depends on that order.
     */
    public SideslipRecyclerView recyclerView;

    public CollectFolderChapterExerciseAdapter testAdapter;
    public CollectionPresenter collectionPresenter;
    /**
     * Index that deleteItemSuccess removes; set by onDeleteClick and, for rows whose count drops
     * to zero, by onActivityResult.
     */
    public int deletePos;
    public TopicDataBean topicDataBean;
    /**
     * The adapter is given this list by reference, so it is only edited in place (clear, addAll,
     * remove); assigning a new list would leave the adapter drawing the old one.
     */
    public List<CollectionFolderDataBean> dataList = new ArrayList<>();
    /**
     * Created on the first showDialog call and reused after that.
     */
    public Dialog deleteDialog;
    /**
     * Row last opened for practice; onActivityResult writes the returned count into this row.
     */
    public int clickPos;
    @Override
    public int titleLayoutId() {
        return R.layout.layout_actionbar;
    }

    @Override
    public void initData() {
        super.initData();
        recyclerView = (SideslipRecyclerView) findViewById(R.id.recyclerView);
        // Later methods dereference topicDataBean without null checks, so the activity has to be
        // started with the "bean" extra.
        topicDataBean = (TopicDataBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.chapter_exercise_list_content_layout)
                .emptyDataView(R.layout.empty_data_layout)
                .errorView(R.layout.error_layout)
                .loadingView(R.layout.loading_data_layout)
                .netWorkErrorView(R.layout.network_error_layout)
                .onRetryListener(this)
                .build();
        // The loading view stays until getListDataSuccess switches to the content or empty view.
        statusLayoutManager.showLoading();
    }

    @Override
    public String titleString() {
        // Reads topicDataBean, so it relies on initData having run first.
        return topicDataBean.getTitle() + " • 章节练习";
    }

    @Override
    public void initView() {
        super.initView();
        // The adapter must exist before loading starts, since getListDataSuccess calls
        // notifyDataSetChanged on it.
        setAdapter();
        collectionPresenter = new CollectionPresenter(this);
        collectionPresenter.getListData();
    }

    private void setAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Alpha falls linearly as the menu opens: with menuWidth 200 and viewWidth 50, item_do
            // gets 1 - 50/200 = 0.75, and it reaches 0 at full width.
            recyclerView.setOnSlideChangeListener((view, menuWidth, viewWidth, direction) ->
                view.findViewById(R.id.item_do).setAlpha(1 - viewWidth / (float) menuWidth));
        } else {
            // fade the action item according to the slide state
            recyclerView.setOnStatusChangeListener((view, state) -> {
                // States 1 and 2 give half opacity, 0 gives full, 3 hides the view, and any other
                // value leaves it unchanged.
                switch (state) {
                    case 1:
                        view.findViewById(R.id.item_do).setAlpha(0.5f);
                        break;
                    case 2:
                        view.findViewById(R.id.item_do).setAlpha(0.5f);
                        break;
                    case 0:
                        view.findViewById(R.id.item_do).setAlpha(1);
                        break;
                    case 3:
                        view.findViewById(R.id.item_do).setAlpha(0);
                        break;
                    default:
                        break;
                }
            });
        }
        testAdapter = new CollectFolderChapterExerciseAdapter(this, dataList);
        recyclerView.setAdapter(testAdapter);
        recyclerView.setOnItemClickListener(this);
    }

    @Override
    public void clickBack() {
        back();
    }

    @Override
    public void getTabLayoutDataSuccess(List<TabLayoutTitleBean> list) {

    }

    @Override
    public void getListDataSuccess(List<CollectionFolderDataBean> list) {
        dataList.clear();
        dataList.addAll(list);
        // An empty result shows the empty-data view instead of the list, and the adapter is not
        // notified in that case.
        if (dataList.size() == 0) {
            statusLayoutManager.showEmptyData(0, "没有该分类数据");
        } else {
            testAdapter.notifyDataSetChanged();
            statusLayoutManager.showContent();
        }
    }

    @Override
    public void deleteItemSuccess() {
        // Removes by index, so deletePos must still point at the row chosen when the request was
        // made; when the last row goes, the empty view replaces the list.
        dataList.remove(deletePos);
        if (dataList.size() == 0) {
            statusLayoutManager.showEmptyData(0, "没有该分类数据");
        } else {
            testAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showDialog() {
        if (deleteDialog == null) {
            deleteDialog = new LoadDialog().loadDialog(this, "删除中");
        }
        deleteDialog.show();
    }

    @Override
    public void hideDialog() {
        Util.closeLoadingDialog(deleteDialog);
    }

    @Override
    public void showMsg(String msg) {
        Util.showMsg(this, msg, statusLayoutManager);
    }

    @Override
    public Context getcontext() {
        return this;
    }

    @Override
    public TopicDataBean getTopicBean() {
        return topicDataBean;
    }

    @Override
    public void onItemClick(View view, int pos) {
        clickPos = pos;
        // Overwrites the shared bean's bank id with the tapped row's id before the bean is passed
        // on.
        topicDataBean.setTopicBankId(dataList.get(pos).getId());
        /*
        不是章节练习
         */
        topicDataBean.setChapterExercise(false);
        Intent intent = new Intent(this, ChapterExerciseActivity.class);
        intent.putExtra("bean", topicDataBean);
        intent.putExtra("title", topicDataBean.getTitle());
        intent.putExtra("exerciseName", dataList.get(pos).getTitle());
        // onActivityResult matches request code 0 to pick up the returned count.
        startActivityForResult(intent, 0);
    }

    @Override
    public void onDeleteClick(int pos) {
        deletePos = pos;
        CustomDialogTipBtn customDialog = new CustomDialogTipBtn(this);
        customDialog.getTvTitle().setText("确定从" + topicDataBean.getTitle() + "中移除此章节？");
        customDialog.getSureText().setTextColor(ContextCompat.getColor(this, R.color.white));
        customDialog.getCancelText().setText("取消");
        customDialog.getSureText().setText("确定");
        customDialog.getCancelText().setTextColor(ContextCompat.getColor(this, R.color.c3));
        // The delete request is sent only on confirm; the row leaves the list only when
        // deleteItemSuccess runs.
        customDialog.setActionLisenter(v -> collectionPresenter.deleteItemData(dataList.get(pos).getId(), topicDataBean.getType()));
        customDialog.show();
    }

    @Override
    public void onRetry() {
        // Guards against a retry that arrives before initView has created the presenter.
        if (collectionPresenter != null) {
            collectionPresenter.getListData();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // The back key goes through back() so the result intent is set; returning true consumes
        // the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sums finishNum over all rows, e.g. rows with 3, 0 and 5 give 8; an empty list gives 0.
     */
    private int getCount() {
        int count = 0;
        for (CollectionFolderDataBean data : dataList) {
            count += data.getFinishNum();
        }
        return count;
    }

    private void back() {
        Intent intent = new Intent();
        intent.putExtra("count", getCount());
        intent.putExtra("type", topicDataBean.getTopicBankType());
        // back() always sets RESULT_CANCELED, so the count and bank type reach the caller only
        // through the extras.
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any returned intent updates the tapped row.
        if (requestCode == 0 && data != null) {
            int count = data.getIntExtra("count", 0);
            dataList.get(clickPos).setFinishNum(count);

            // A count of 0 drops the row locally by pointing deletePos at it and reusing
            // deleteItemSuccess, with no delete request sent. If the extra is missing, the count
            // defaults to 0 and the row is dropped as well.
            if (count == 0) {
                deletePos = clickPos;
                deleteItemSuccess();

            } else {
                testAdapter.notifyDataSetChanged();
            }
        }
    }
}
