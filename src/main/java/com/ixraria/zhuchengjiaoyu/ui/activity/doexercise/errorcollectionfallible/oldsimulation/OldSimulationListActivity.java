/*
 * Shows the saved past-exam or mock papers of one topic in a two-column grid, opens a paper for
 * practice or removes it, and returns a total count when it closes. The flow matches the chapter
 * list. The TopicDataBean from the intent feeds the title, the dialogs and the practice launch. A
 * CollectionPresenter with this activity as its view loads and deletes, and getListDataSuccess and
 * deleteItemSuccess edit dataList in place. Taps are wired through the adapter's own listeners,
 * not through the recycler view, and clickPos and deletePos carry the tapped index to the later
 * callbacks.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.errorcollectionfallible.oldsimulation;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixraria.zhuchengjiaoyu.MyApp;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.CollectFolderZhentiAdapter;
import com.ixraria.zhuchengjiaoyu.bean.CollectionFolderDataBean;
import com.ixraria.zhuchengjiaoyu.bean.TabLayoutTitleBean;
import com.ixraria.zhuchengjiaoyu.bean.TopicDataBean;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.OnRetryListener;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.chapterexercise.ChapterExerciseActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.errorcollectionfallible.CollectionContract;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.errorcollectionfallible.CollectionPresenter;
import com.ixraria.zhuchengjiaoyu.util.LoadDialog;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTipBtn;

import com.blankj.utilcode.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 历年真题、模拟试卷
 */
public class OldSimulationListActivity extends BaseActivity implements CollectionContract.CollectionFolderView, OnRetryListener {
    /**
     * Set by OldSimulationListActivity_ViewBinding from the view with id recyclerView; it is null
     * again after unbind.
     */
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public CollectFolderZhentiAdapter zhentiAdapter;
    public CollectionPresenter collectionPresenter;
    public int deletePos;
    public TopicDataBean topicDataBean;
    /**
     * Handed to the adapter by reference, so it is edited in place and never reassigned.
     */
    public List<CollectionFolderDataBean> dataList = new ArrayList<>();

    public Dialog deleteDialog;
    public int clickPos;
    @Override
    public int titleLayoutId() {
        return R.layout.layout_actionbar;
    }

    @Override
    public void initData() {
        super.initData();
        // Later code dereferences topicDataBean without checks, so the "bean" extra is required.
        topicDataBean = (TopicDataBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.old_simulation_list_content_layout)
                .emptyDataView(R.layout.empty_data_layout)
                .errorView(R.layout.error_layout)
                .loadingView(R.layout.loading_data_layout)
                .netWorkErrorView(R.layout.network_error_layout)
                .onRetryListener(this)
                .build();
        statusLayoutManager.showLoading();
    }

    @Override
    public String titleString() {
        // Joins the topic title and getTopicBankString; relies on initData having set
        // topicDataBean.
        return topicDataBean.getTitle() + " • " + topicDataBean.getTopicBankString();
    }

    @Override
    public void initView() {
        super.initView();
        // The adapter is created before loading, since getListDataSuccess notifies it.
        setAdapter();
        collectionPresenter = new CollectionPresenter(this);
        collectionPresenter.getListData();
    }

    private void setAdapter() {
        // Two items per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);

        zhentiAdapter = new CollectFolderZhentiAdapter(dataList);
        recyclerView.setAdapter(zhentiAdapter);
        // The row id and title come from zhentiAdapter.getData() at the tapped position.
        zhentiAdapter.setOnItemClickListener((adapter, view, position) -> {
            clickPos = position;
            topicDataBean.setTopicBankId(zhentiAdapter.getData().get(position).getId());
            /*
            不是章节练习
             */
            topicDataBean.setChapterExercise(false);
            // The label is 真题 only when the bank type is exactly "OLD_EXAM"; any other value, null
            // included, gives 模拟试题.
            String topic = "OLD_EXAM".equals(topicDataBean.getTopicBankType())?"真题":"模拟试题";
            // Appends "=" and the label to the shared MyApp.TOPIC string on every tap.
            MyApp.TOPIC+="="+topic;
            Intent intent = new Intent(this, ChapterExerciseActivity.class);
            intent.putExtra("bean", topicDataBean);
            intent.putExtra("title", topicDataBean.getTitle());
            intent.putExtra("exerciseName", zhentiAdapter.getData().get(position).getTitle());
            // Request code 0 is what onActivityResult matches.
            startActivityForResult(intent, 0);
        });
        // A tap on a child view inside an item starts the removal flow for that position.
        zhentiAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            deletePos = position;
            String bank = "OLD_EXAM".equals(topicDataBean.getTopicBankType()) ? "真题" : "模拟试题";
            CustomDialogTipBtn customDialog = new CustomDialogTipBtn(this);
            customDialog.getTvTitle().setText("确定从" + topicDataBean.getTitle() + "中移除此" + bank + "？");
            customDialog.getSureText().setTextColor(ContextCompat.getColor(this, R.color.white));
            customDialog.getCancelText().setText("取消");
            customDialog.getSureText().setText("确定");
            customDialog.getCancelText().setTextColor(ContextCompat.getColor(this, R.color.c3));
            // Sends the delete only on confirm, using the id of dataList at the captured position.
            customDialog.setActionLisenter(v -> collectionPresenter.deleteItemData(dataList.get(position).getId(), topicDataBean.getType()));
            customDialog.show();
        });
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
        // An empty result shows the empty-data view and skips notifying the adapter.
        if (dataList.size() == 0) {
            statusLayoutManager.showEmptyData(0, "没有该分类数据");
        } else {
            zhentiAdapter.notifyDataSetChanged();
            statusLayoutManager.showContent();
        }
    }

    @Override
    public void deleteItemSuccess() {
        // Removes by index, so deletePos must still match the row chosen for deletion; removing
        // the last row switches to the empty view.
        dataList.remove(deletePos);
        if (dataList.size() == 0) {
            statusLayoutManager.showEmptyData(0, "没有该分类数据");
        } else {
            zhentiAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showDialog() {
        if (deleteDialog == null) {
            // Built once and reused on later calls.
            deleteDialog = new LoadDialog().loadDialog(this, "删除中");
        }
        deleteDialog.show();
    }

    @Override
    public void hideDialog() {
        Util.closeLoadingDialog(deleteDialog);
    }

    @Override
    public void showMsg(String msg){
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
    public void onRetry() {
        // Guards against a retry before initView has created the presenter.
        if (collectionPresenter != null) {
            collectionPresenter.getListData();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Routes the back key through back() so the result is set, and consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sums finishNum over all rows, e.g. 2 and 4 give 6; an empty list gives 0.
     */
    private int getErrorCount() {
        int count = 0;
        for (CollectionFolderDataBean data : dataList) {
            count += data.getFinishNum();
        }
        return count;
    }



    private void back() {
        Intent intent = new Intent();
        intent.putExtra("count", getErrorCount());
        intent.putExtra("type", topicDataBean.getTopicBankType());
        // The result code is always RESULT_CANCELED here, so the count and bank type are carried
        // only in the extras.
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored. As in the chapter list, a count of 0 drops the row locally.
        if (requestCode == 0 && !ObjectUtils.isEmpty(data)) {
            // If the extra is missing, the count defaults to 0 and the row is dropped below.
            int count = data.getIntExtra("count", 0);
            dataList.get(clickPos).setFinishNum(count);
            if (count == 0) {
                deletePos = clickPos;
                deleteItemSuccess();
            } else {
                zhentiAdapter.notifyDataSetChanged();
            }
        }
    }
}
