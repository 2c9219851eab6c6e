/*
 * Shows check-in sections, each a title above a nested list of tasks. Every bind of a section
 * builds its own ListAdapter, and that adapter's child clicks are forwarded to
 * OnChildClickListener as a type constant plus a position. The "每日一练" section gets a mode button
 * labelled from preferenceModel. Task rows are styled by dType, 1 for daily practice and 2 for
 * live lessons. isToday, set through notifyDataSetChanged(boolean), limits which buttons show for
 * other days.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.ClockBaseBean;
import com.ixraria.zhuchengjiaoyu.util.datepicker.DateUtils;

import java.util.List;

public class ClockInContentAdapter extends BaseQuickAdapter<ClockBaseBean.ListBean, BaseViewHolder> {
    public Activity content;

    /**
     * Type codes passed as the first argument of OnChildClickListener.onClick.
     */
    public static final int TYPE_SHIFT = 990;//切换
    public static final int TYPE_GO = 991;//题目
    public static final int TYPE_HISTORY = 992; //查看战绩
    public static final int TYPE_GO_VIDEO = 993;//视频

    public ClockInContentAdapter(Activity context, List<ClockBaseBean.ListBean> data, OnChildClickListener listener) {
        super(R.layout.item_clock_in_title, data);
        this.content = context;
        this.onChildClickListener = listener;
    }

    public OnChildClickListener onChildClickListener;
    public boolean isToday;

    /**
     * Stores the flag, then rebinds every section so the nested adapters are rebuilt and read it.
     */
    public void notifyDataSetChanged(boolean isToday) {
        this.isToday = isToday;
        notifyDataSetChanged();
    }

    public void setPreferenceModel(int preferenceModel) {
        this.preferenceModel = preferenceModel;
    }

    /**
     * preferenceModel  -1. 未设置   2.测验模式   其余显示为练习模式
     */
    public int preferenceModel = -1;

    @Override
    public void convert(BaseViewHolder helper, ClockBaseBean.ListBean item) {
        helper.setText(R.id.tv_title, item.dTitle);
        RecyclerView recyclerView = helper.getView(R.id.rv_clock);
        // A new layout manager and a new nested adapter are created on each bind.
        recyclerView.setLayoutManager(new LinearLayoutManager(content));
        ListAdapter adapter = new ListAdapter(item.dList, item.dType);
        recyclerView.setAdapter(adapter);

        // Exact title match here, while the click routing below uses endsWith.
        if (item.dTitle.equals("每日一练")) { //显示模式切换按钮
            helper.setVisible(R.id.btn_shift, true);
            helper.setText(R.id.btn_shift, preferenceModel == 2 ? "测验模式" : "练习模式");
        } else {
            // setGone with false hides the button for every other section.
            helper.setGone(R.id.btn_shift, false);
        }
        // The listener is set on every row and reports the section's parent position.
        helper.getView(R.id.btn_shift).setOnClickListener(v -> {
            if (onChildClickListener != null) {
                onChildClickListener.onClick(TYPE_SHIFT, getParentPosition(item));
            }
        });
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (onChildClickListener != null && item.dList != null) {
                // The history button reports the task's position in the nested list, not the
                // section's position.
                if (view.getId() == R.id.btn_history) {//战绩
                    onChildClickListener.onClick(TYPE_HISTORY, position);
                } else {
                    if (item.dList.size() > 0) {
                        // Any other child click (the go button) maps to TYPE_GO for sections whose
                        // title ends in "每日一练", and to TYPE_GO_VIDEO otherwise.
                        onChildClickListener.onClick(item.dTitle.endsWith("每日一练") ? TYPE_GO : TYPE_GO_VIDEO, position);
                    }
                }
            }
        });
    }

    /**
     * Inner class, so it reads the outer content activity and isToday directly.
     */
    public class ListAdapter extends BaseQuickAdapter<ClockBaseBean.ListBean.DListBean, BaseViewHolder> {
        public int dType;
        public int grayColor;
        public int blackColor;
        public int c6Color;

        public ListAdapter(List<ClockBaseBean.ListBean.DListBean> data, int dType) {
            super(R.layout.item_clock_in_content, data);
            this.dType = dType;
            // Colors are resolved once per nested adapter rather than on each bind.
            this.grayColor = content.getResources().getColor(R.color.color999);
            this.blackColor = content.getResources().getColor(R.color.c3);
            this.c6Color = content.getResources().getColor(R.color.c6);
        }

        /**
         * grayColor true means the task is done: gray text, arrow shown and "查看" on the button;
         * otherwise dark text, arrow hidden and "前往". For days other than today, the button is
         * shown only for done tasks; for today its visibility is not changed here.
         */
        private void changeView(BaseViewHolder helper, boolean grayColor) {
            ImageView iv = helper.getView(R.id.iv_arrow);
            TextView btn = helper.getView(R.id.btn_go);
            btn.setText(grayColor ? "查看" : "前往");
            if (grayColor) {
                helper.setTextColor(R.id.tv_content, grayColor ? this.grayColor : blackColor);
                helper.setTextColor(R.id.tv_days, grayColor ? this.grayColor : c6Color);
                iv.setVisibility(View.VISIBLE);
            } else {
                helper.setTextColor(R.id.tv_content, blackColor);
                helper.setTextColor(R.id.tv_days, c6Color);
                iv.setVisibility(View.GONE);
            }
            if (!isToday) {//非今天只在已完成时显示按钮
                btn.setVisibility(grayColor ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void convert(BaseViewHolder helper, ClockBaseBean.ListBean.DListBean item) {
            // Registering child clicks is what lets the outer setOnItemChildClickListener receive
            // taps on these buttons.
            helper.addOnClickListener(R.id.btn_history);
            TextView btnGo = helper.getView(R.id.btn_go);
            TextView btnHistory = helper.getView(R.id.btn_history);
            helper.addOnClickListener(R.id.btn_go);
            helper.addOnClickListener(R.id.btn_history);
            // A task counts as done only when finish equals 1.
            if (dType == 1) { //每日一练
                helper.setText(R.id.tv_content, "完成‘" + item.intentionName + "-" + item.subjectName + "’练习题");
                helper.setText(R.id.tv_days, "已坚持" + item.adhereDays + "天");
                changeView(helper, item.finish == 1);
                btnHistory.setText("战绩");
            } else if (dType == 2) { //听课
                helper.setGone(R.id.btn_history, false);
                helper.setText(R.id.tv_content, "观看‘" + item.name + "’直播课程");
                // Start and end times are shown as HH:mm:ss, joined by a dash.
                helper.setText(R.id.tv_days, DateUtils.getDateToString(item.startDate, "HH:mm:ss") + "——" + DateUtils.getDateToString(item.endDate, "HH:mm:ss"));
                // Runs first: sets btnGo's text to "查看" or "前往", which the switch then replaces.
                // count > 0 counts as done.
                changeView(helper, item.count > 0);
                // isEnd 0 or 2 gives a gray label and background, 1 gives the live style; any
                // other value keeps the text set by changeView.
                switch (item.isEnd) {
                    case 0://还未开始
                    case 2: //已结束
                        btnGo.setText(item.isEnd == 0 ? "未开始" : "已结束");
                        btnGo.setTextColor(content.getResources().getColor(R.color.color999));
                        btnGo.setBackgroundResource(R.drawable.popup_item_normal_bg);
                        break;
                    case 1: //正在直播
                        btnGo.setText("前往");
                        btnGo.setTextColor(content.getResources().getColor(R.color.downloadingTextColor));
                        btnGo.setBackgroundResource(R.drawable.shape_bor_cor2_ee6c32);
                        break;
                }
            }
        }
    }

    /**
     * type is one of the TYPE_ constants; _pos is a section or task position, depending on the
     * type.
     */
    public interface OnChildClickListener {
        void onClick(int type, int _pos);
    }
}
