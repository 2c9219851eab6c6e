/*
 * Lists the user's system messages with pull-to-refresh and paged load-more, opens the screen that
 * matches each message's type, and marks messages read or deletes them. Refresh and load-more
 * adjust page and then ask SystemMsgPresenter for data; results come back through
 * getSystemMsgSuccess and are merged into systemMsgList by ViewUtil.loadData. The action bar label
 * doubles as the selection-mode flag. In selection mode, taps toggle checks on unread items and
 * the read button sends all checked ids together. Otherwise a tap opens the message and marks that
 * one read via clickPosition. A long press confirms and deletes one item, tracked by
 * deletePosition.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.systemmsg;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.SystemMsgAdapter;
import com.ixraria.zhuchengjiaoyu.api.BaseCallModel;
import com.ixraria.zhuchengjiaoyu.api.MyStringCallback;
import com.ixraria.zhuchengjiaoyu.api.RequestUtil;
import com.ixraria.zhuchengjiaoyu.bean.SystemMsgBean;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.OnRetryListener;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.activity.birthday.BirthdayActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.ExerciseErrorBackActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.myquestion.MyQuestionActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.signin.FaceDetailActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.web.WebActivity;
import com.ixraria.zhuchengjiaoyu.util.LoadDialog;
import com.ixraria.zhuchengjiaoyu.util.NoDoubleClick;
import com.ixraria.zhuchengjiaoyu.util.RefreshLayout;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.ViewUtil;
import com.ixraria.zhuchengjiaoyu.view.CustomDialog;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTipBtn;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemMsgActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, SystemMsgContract.ISystemMsgView, OnRetryListener {

    public RecyclerView recyclerView;
    public BGARefreshLayout refreshLayout;
    public AppCompatTextView actionTextView;
    public ConstraintLayout actionConstraintLayout;
    public RelativeLayout bottomLayout;
    public ImageView selectImg;
    public TextView chooseAllText;
    public TextView tvRead;

    public SystemMsgAdapter systemMsgAdapter;
    public List<SystemMsgBean> systemMsgList = new ArrayList<>();
    public SystemMsgPresenter systemMsgPresenter;
    /**
     * Page number of the next request, where 1 means a fresh list; refresh and retry reset it, and
     * load-more increments it before calling the presenter.
     */
    public int page = 1;
    /**
     * Row index set by deleteItem and removed from systemMsgList in deleteMsgSuccess; it stays -1
     * until the first long press.
     */
    public int deletePosition = -1;
    /**
     * Index of the single message being marked read outside selection mode; changeSate and its
     * success handler both read it, so it has to be set before changeSate runs in that mode.
     */
    public int clickPosition = -1;
    public CustomDialog deleteDialog;
    public Dialog dialog;
    /**
     * Gates load-more; it is set from ViewUtil.loadData's return after each page and reset to true
     * on every refresh.
     */
    public boolean isLoad = true;


    @Override
    public int titleLayoutId() {
        return R.layout.layout_actionbar;
    }

    @NonNull
    @Override
    public String titleString() {
        return "我的消息";
    }

    @Override
    public void initStatusLayout() {
        // Registers loading, empty, error and network-error layouts around the content, with this
        // activity as the retry listener.
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.activity_system_msg)
                .emptyDataView(R.layout.empty_data_layout)
                .errorView(R.layout.error_layout)
                .loadingView(R.layout.loading_data_layout)
                .netWorkErrorView(R.layout.network_error_layout)
                .onRetryListener(this)
                .build();

        // The loading view stays up until the first result or error replaces it.
        statusLayoutManager.showLoading();
    }

    @Override
    public void initView() {
        super.initView();
        actionTextView.setText("选择");
        refreshLayout.setRefreshViewHolder(new RefreshLayout().getRefreshLayout(this, true));
        refreshLayout.setDelegate(this);
        setAdapter();
        // The presenter has to exist before the first refresh on the next line, since
        // onBGARefreshLayoutBeginRefreshing calls it directly.
        systemMsgPresenter = new SystemMsgPresenter(this);
        onBGARefreshLayoutBeginRefreshing(refreshLayout);
        actionConstraintLayout.setVisibility(View.VISIBLE);
    }

    private void setAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        systemMsgAdapter = new SystemMsgAdapter(systemMsgList);
        recyclerView.setAdapter(systemMsgAdapter);
        systemMsgAdapter.setOnItemClickListener((adapter, view, position) -> {
            // In normal mode a tap opens the message. In selection mode it toggles the check mark,
            // except on messages already read, which can't be selected.
            if (!systemMsgAdapter.isShow()) {
                clickItem(systemMsgAdapter.getItem(position), position);
            } else {
                SystemMsgBean systemMsgBean = systemMsgAdapter.getItem(position);
                if (systemMsgBean.isReadOrNot()) {
                    return;
                }
                // Flipping the bean's flag and redrawing one row is all selection needs;
                // changeSate later collects the checked ids from the adapter data.
                systemMsgBean.setCheck(!systemMsgBean.isCheck());
                systemMsgAdapter.notifyItemChanged(position);
            }
        });

        // A long press asks for delete confirmation; returning true marks the long press as
        // handled.
        systemMsgAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            deleteItem(position);
            return true;
        });
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_constraint_layout:
                // The label equals the normal-mode text only outside selection mode, so this click
                // enters selection mode from normal mode and leaves it otherwise.
                showHide("选择".equals(actionTextView.getText()));
                break;
            case R.id.tv_read:
                changeSate();
                break;
            case R.id.all_choose_layout:
                // The select-all label flips between its two texts, and the checkbox image follows
                // it; setCheck leaves read messages untouched.
                if ("全选".equals(chooseAllText.getText())) {
                    setCheck(true);
                    chooseAllText.setText("取消");
                    selectImg.setImageResource(R.drawable.ic_box_orange);
                } else if ("取消".equals(chooseAllText.getText())) {
                    setCheck(false);
                    chooseAllText.setText("全选");
                    selectImg.setImageResource(R.drawable.ic_box_gray);
                }
                break;
            default:
        }
    }

    /**
     * Sets the check flag of every unread message and redraws the whole list; read messages keep
     * their flag, since they can't be selected.
     */
    public void setCheck(boolean isCheck) {
        for (SystemMsgBean bean : systemMsgAdapter.getData()) {
            if (!bean.isReadOrNot()) {
                bean.setCheck(isCheck);
            }
        }
        systemMsgAdapter.notifyDataSetChanged();
    }

    /**
     * The action label, the adapter's show flag and the bottom bar always change together here.
     * Item check flags are not touched.
     */
    public void showHide(boolean shoHide) {
        if (shoHide) {
            actionTextView.setText("取消");
            systemMsgAdapter.setShow(true);
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            systemMsgAdapter.setShow(false);
            actionTextView.setText("选择");
            bottomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The return value tells BGARefreshLayout whether a load-more started. When isLoad is
        // true, page is advanced first so the presenter fetches the next one.
        if (!isLoad) {
            return isLoad;
        }
        page++;
        systemMsgPresenter.getSystemMsg();
        return isLoad;
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Paging resets and selection mode is left before page 1 is fetched, so the bottom bar is
        // hidden during a reload.
        isLoad = true;
        page = 1;
        showHide(false);
        systemMsgPresenter.getSystemMsg();
    }

    @Override
    public void getSystemMsgSuccess(List<SystemMsgBean> msgBeanList) {
        // ViewUtil.loadData receives the page, the list, the new items and the empty-list text;
        // its return becomes isLoad and gates the next load-more.
        isLoad =ViewUtil.loadData(page,systemMsgList,msgBeanList,statusLayoutManager,refreshLayout,systemMsgAdapter,0,"你还没有任何系统消息",isLoad);
        // After every page, the select-all label and image are reset to match the adapter's
        // isAllCheck.
        if (systemMsgAdapter.isAllCheck()) {
            selectImg.setImageResource(R.drawable.ic_box_orange);
            chooseAllText.setText("取消");
        } else {
            selectImg.setImageResource(R.drawable.ic_box_gray);
            chooseAllText.setText("全选");
        }
    }

    private void showDialog() {
        // The loading dialog is created once and reused for both marking read and deleting.
        if (dialog == null) {
            dialog = new LoadDialog().loadDialog(this, "删除中");
        }
        dialog.show();
    }

    public void changeSate() {
        String schoolMessageId;
        // In selection mode every checked id is joined with commas, so checked ids 4 and 9 give
        // "4,9", and none checked gives an empty string. Outside selection mode only the message
        // at clickPosition is sent.
        if (systemMsgAdapter.isShow()) {
            // ids of all checked messages, comma separated
            schoolMessageId = Stream.of(systemMsgAdapter.getData())
                    .filter((Predicate<SystemMsgBean>) SystemMsgBean::isCheck)
                    .map((Function<SystemMsgBean, String>) systemMsgBean -> String.valueOf(systemMsgBean.getId()))
                    .collect(com.annimon.stream.Collectors.joining(","));
        } else {
            schoolMessageId = Integer.toString(systemMsgAdapter.getData().get(clickPosition).getId());
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("schoolMessageId", schoolMessageId);
            // Both modes post to the same status endpoint, with the id string under
            // schoolMessageId.
            RequestUtil.postRequest(this, "/member/message/list", "/member/message/messageStatus", jsonObject, true)
                    .execute(new MyStringCallback<BaseCallModel<String>>(this) {
                        @Override
                        public void onStart(Request<BaseCallModel<String>, ? extends Request> request) {
                            super.onStart(request);
                            // The shared dialog opens when the request starts and is closed in
                            // onFinish, which OkGo calls after either success or error.
                            showDialog();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            Util.closeLoadingDialog(dialog);

                        }

                        @Override
                        public void onResponseSuccess(com.lzy.okgo.model.Response<BaseCallModel<String>> response) {
                            super.onResponseSuccess(response);
                            // A batch mark is followed by a reset of the select-all control and a
                            // full reload from page 1. A single mark only flips that item's read
                            // flag and redraws its row.
                            if (systemMsgAdapter.isShow()) {
                                showHide(false);
                                chooseAllText.setText("全选");
                                selectImg.setImageResource(R.drawable.ic_box_gray);
                                onBGARefreshLayoutBeginRefreshing(refreshLayout);
                            } else {
                                systemMsgAdapter.getData().get(clickPosition).setReadOrNot(true);
                                systemMsgAdapter.notifyItemChanged(clickPosition);
                            }
                        }

                        @Override
                        public void onResponseError(int statusCode, String errorMsg) {
                            super.onResponseError(statusCode, errorMsg);
                            ToastUtils.showShort(errorMsg);
                        }
                    });

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    public void clickItem(SystemMsgBean systemMsgBean, int position) {
        // NoDoubleClick.isFastClick is keyed by position; a tap it reports as fast neither opens
        // the message nor marks it read.
        if (NoDoubleClick.isFastClick(position)) {
            return;
        }

        // The message type picks the destination; a type with no case opens nothing but is still
        // marked read below.
        switch (systemMsgBean.getMessageType()) {
            case "CORRECTION_ERROR":
                Intent intent = new Intent(SystemMsgActivity.this, ExerciseErrorBackActivity.class);
                intent.putExtra("schoolMessageId", String.valueOf(systemMsgBean.getId()));
                startActivity(intent);
                break;
            case "ANSWER_QUESTION":
                startActivity(new Intent(SystemMsgActivity.this, MyQuestionActivity.class));
                break;
            case "BIRTHDAY":
                startActivity(new Intent(SystemMsgActivity.this, BirthdayActivity.class));
                break;
            case "FACE_TEACHING":
                // For this type the url field carries a number; Integer.parseInt throws
                // NumberFormatException if it isn't numeric.
                FaceDetailActivity.startSelf(this, Integer.parseInt(systemMsgBean.getUrl()));
                break;
            case "BANNER":
            // BANNER and CUSTOM share the web screen, passing the message's title and url.
            case "CUSTOM":
                Intent intent1 = new Intent(SystemMsgActivity.this, WebActivity.class);
                intent1.putExtra("title", systemMsgBean.getTitle());
                intent1.putExtra("url", systemMsgBean.getUrl());
                startActivity(intent1);
                break;
            case "FEEDBACK_MEDIA":
                // Passes the int id under the "ID" key that MessageDetailActivity reads.
                Intent intent2 = new Intent(getApplicationContext(), MessageDetailActivity.class);
                intent2.putExtra("ID", systemMsgBean.getId());
                startActivity(intent2);
                break;
            default:
        }
        // Only unread messages are sent as read. clickPosition is set first because changeSate
        // reads it when not in selection mode.
        if (!systemMsgBean.isReadOrNot()) {
            clickPosition = position;
            changeSate();
        }
    }

    public void deleteItem(int position) {
        // The position is kept so deleteMsgSuccess knows which row to drop; the id sent to the
        // server is read from systemMsgList when the user confirms.
        deletePosition = position;
        CustomDialogTipBtn customDialogTipBtn = new CustomDialogTipBtn(this);
        customDialogTipBtn.setTvTitle("确认删除该条信息？");
        customDialogTipBtn.setActionLisenter(view -> {
            showDialog();
            systemMsgPresenter.deleteMsg(systemMsgList.get(position).getId());
        });

        customDialogTipBtn.show();
    }

    @Override
    public void deleteMsgSuccess() {
        // The row is removed by its stored index and the full list is redrawn; when the last item
        // goes, the empty view replaces the list.
        systemMsgList.remove(deletePosition);
        systemMsgAdapter.notifyDataSetChanged();
        Util.closeLoadingDialog(dialog);
        if (systemMsgList.size() == 0) {
            statusLayoutManager.showEmptyData(0, "你还没有任何系统消息");
        }
    }


    @Override
    public int getPage() {
        // Returns the page for the next request, as last set by refresh, load-more or retry.
        return page;
    }

    @Override
    public Context getcontext() {
        return this;
    }

    @Override
    public void showMsg(String msg) {
        // Stops any running refresh or load-more before Util.showMsg reports the message through
        // the status layout.
        Util.endRefreshOrLoadMore(refreshLayout);
        Util.showMsg(this, msg, statusLayoutManager);
    }

    @Override
    public void onRetry() {
        // Retry repeats the first-page load; the null check covers a retry that arrives before
        // initView has created the presenter.
        statusLayoutManager.showLoading();
        page = 1;
        if (systemMsgPresenter != null) {
            onBGARefreshLayoutBeginRefreshing(refreshLayout);
        }
    }
}
