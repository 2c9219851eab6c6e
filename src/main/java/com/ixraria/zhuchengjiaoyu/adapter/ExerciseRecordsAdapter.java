/*
 * Lists exercise record groups, each with a date line showing how many questions were answered and
 * the correct rate, plus a nested list of the group's records. The type given at construction
 * selects between unfinished and finished records. It changes both how nested rows show progress
 * and what a click on a row does. A click opens one of three things: a chapter exercise, a past or
 * simulation exam after a two-button dialog, or, for finished daily practice, the daily exercise
 * screen. The launch helpers pack the record's fields into a bean and start the activity for a
 * result from the held activity.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.ExerciseRecordBean;
import com.ixraria.zhuchengjiaoyu.bean.OldSimulationBean;
import com.ixraria.zhuchengjiaoyu.bean.TopicDataBean;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.chapterexercise.ChapterExerciseActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.exerciseeveryday.ExerciseEveryDayActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.exerciserecords.ExerciseRecordsActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.exerciserecords.ExerciseRecordsFragment;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.dozhenti.DoZhenTiActivity;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTipBtn;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

public class ExerciseRecordsAdapter extends BaseQuickAdapter<ExerciseRecordBean.DatasBean, BaseViewHolder> {

    /**
     * Compared with ExerciseRecordsFragment.TYPE_NO_YET and TYPE_ALREADY. A value matching neither
     * makes every row click do nothing, and nested rows then show the finished layout.
     */
    public int type;
    /**
     * Used to build dialogs and intents and to start activities for a result. Daily practice
     * clicks also cast it to ExerciseRecordsActivity, so it must be that activity then.
     */
    public Activity context;

    public ExerciseRecordsAdapter(List<ExerciseRecordBean.DatasBean> data, int type,Activity context) {
        super(R.layout.item_exercise_records, data);
        this.type = type;
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, ExerciseRecordBean.DatasBean item) {
        // Marks the holder non-recyclable, so RecyclerView does not reuse it for another group.
        helper.setIsRecyclable(false);
        RecyclerView mRecycleView = helper.getView(R.id.recyclerView_item);
        //答题记录
        RecordsItemAdapter recordsAdapter = new RecordsItemAdapter(item.getChild());
        // With children, the card holding the nested list is shown and the waiting view hidden.
        // With a null or empty child list, the reverse happens.
        if (item.getChild() != null && item.getChild().size() > 0) {
            helper.setGone(R.id.card_view, true);
            helper.setGone(R.id.lin_waiting, false);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            mRecycleView.setLayoutManager(manager);
            manager.setSmoothScrollbarEnabled(true);
            mRecycleView.setLayoutManager(manager);
            mRecycleView.setHasFixedSize(true);
            // Nested scrolling is off so the inner list does not scroll on its own inside the
            // outer list.
            mRecycleView.setNestedScrollingEnabled(false);
            mRecycleView.setAdapter(recordsAdapter);
            // Fires for clicks on rel_card_content, which RecordsItemAdapter registers for every
            // row. The position indexes the nested adapter's data.
            recordsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                //点击事件
                ExerciseRecordBean.DatasBean.ChildBean childBean = recordsAdapter.getData().get(position);
                CustomDialogTipBtn btn = new CustomDialogTipBtn(context);
                // Any bank type outside 1 to 4 falls through without action.
                switch (childBean.getTopicBankType()) {
                    case 1://章节练习
                        // An unfinished chapter opens straight away in state 3, continuing where
                        // it stopped, with no dialog.
                        if (type == ExerciseRecordsFragment.TYPE_NO_YET) {
                            startDoExercise(3, childBean.getBankId(), childBean.getId(), childBean.getFinishNum(),
                                    childBean.getTitle());
                        } else if (type == ExerciseRecordsFragment.TYPE_ALREADY) {
                            // For a finished chapter, the dialog's action listener opens it in
                            // state 1 to view answers, and the no listener opens it in state 2 to
                            // restart.
                            btn.getTvTitle().setText("本章节练习题已全部做完，是否重新开始？");
                            btn.getSureText().setTextColor(ContextCompat.getColor(context, R.color.white));
                            btn.getSureText().setText("查看答案");
                            btn.getCancelText().setText("重新开始");
                            btn.getCancelText().setTextColor(ContextCompat.getColor(context, R.color.c3));
                            btn.setActionLisenter(view1 -> startDoExercise(1, childBean.getBankId(), childBean.getId(), childBean.getFinishNum(),
                                    childBean.getTitle()));
                            btn.setNoLisenter(view1 -> startDoExercise(2, childBean.getBankId(), childBean.getId(), childBean.getFinishNum(),
                                    childBean.getTitle()));
                            btn.show();
                        }
                        break;
                    case 2://历年真题
                        if (type == ExerciseRecordsFragment.TYPE_NO_YET) {
                            // For an unfinished past exam, the action listener continues with
                            // state 3 and the no listener restarts with state 2. The second
                            // argument, 0, marks a past exam.
                            btn.getTvTitle().setText("你上一次考试并未结束，是否继续答题？");
                            btn.getSureText().setTextColor(ContextCompat.getColor(context, R.color.white));
                            btn.getCancelText().setText("重新开始");
                            btn.getSureText().setText("继续答题");
                            btn.getCancelText().setTextColor(ContextCompat.getColor(context, R.color.c3));
                            btn.setActionLisenter(view1 -> startExamExercise(3, 0, "OLD_EXAM", childBean.getBankId(), childBean.getId(),
                                    childBean.getViewers(), childBean.getYear(), childBean.getTitle(), childBean.getEasyType(), childBean.getScore(), childBean.getTopicBankType(), childBean.getDuration()));
                            btn.setNoLisenter(view1 -> startExamExercise(2, 0, "OLD_EXAM", childBean.getBankId(), childBean.getId(),
                                    childBean.getViewers(), childBean.getYear(), childBean.getTitle(), childBean.getEasyType(), childBean.getScore(), childBean.getTopicBankType(), childBean.getDuration()));
                            btn.show();
                        } else if (type == ExerciseRecordsFragment.TYPE_ALREADY) {
                            // For a submitted past exam, the no listener opens the analysis with
                            // state 1 and the action listener restarts with state 2.
                            btn.getTvTitle().setText("该试题已交卷，是否重新做题");
                            btn.getSureText().setTextColor(ContextCompat.getColor(context, R.color.white));
                            btn.getCancelText().setText("查看解析");
                            btn.getSureText().setText("重新开始");
                            btn.getCancelText().setTextColor(ContextCompat.getColor(context, R.color.c3));
                            btn.setNoLisenter(view1 -> startExamExercise(1, 0, "OLD_EXAM", childBean.getBankId(), childBean.getId(),
                                    childBean.getViewers(), childBean.getYear(), childBean.getTitle(), childBean.getEasyType(), childBean.getScore(), childBean.getTopicBankType(), childBean.getDuration()));
                            btn.setActionLisenter(view1 -> startExamExercise(2, 0, "OLD_EXAM", childBean.getBankId(), childBean.getId(),
                                    childBean.getViewers(), childBean.getYear(), childBean.getTitle(), childBean.getEasyType(), childBean.getScore(), childBean.getTopicBankType(), childBean.getDuration()));
                            btn.show();
                        }

                        break;
                    case 3://模拟考试
                        // Simulation dialogs mirror the past exam ones but pass 1 and SIMULATION,
                        // so startExamExercise sends type 3 instead of 2.
                        if (type == ExerciseRecordsFragment.TYPE_NO_YET) {
                            btn.getTvTitle().setText("你上一次考试并未结束，是否继续答题？");
                            btn.getSureText().setTextColor(ContextCompat.getColor(context, R.color.white));
                            btn.getCancelText().setText("重新开始");
                            btn.getSureText().setText("继续答题");
                            btn.getCancelText().setTextColor(ContextCompat.getColor(context, R.color.c3));
                            btn.setActionLisenter(view1 -> startExamExercise(3, 1, "SIMULATION", childBean.getBankId(), childBean.getId(),
                                    childBean.getViewers(), childBean.getYear(), childBean.getTitle(), childBean.getEasyType(), childBean.getScore(), childBean.getTopicBankType(), childBean.getDuration()));
                            btn.setNoLisenter(view1 -> startExamExercise(2, 1, "SIMULATION", childBean.getBankId(), childBean.getId(),
                                    childBean.getViewers(), childBean.getYear(), childBean.getTitle(), childBean.getEasyType(), childBean.getScore(), childBean.getTopicBankType(), childBean.getDuration()));
                            btn.show();
                        } else if (type == ExerciseRecordsFragment.TYPE_ALREADY) {
                            btn.getTvTitle().setText("该试题已交卷，是否重新做题");
                            btn.getSureText().setTextColor(ContextCompat.getColor(context, R.color.white));
                            btn.getCancelText().setText("查看解析");
                            btn.getSureText().setText("重新开始");
                            btn.getCancelText().setTextColor(ContextCompat.getColor(context, R.color.c3));
                            btn.setNoLisenter(view1 -> startExamExercise(1, 1, "SIMULATION", childBean.getBankId(), childBean.getId(),
                                    childBean.getViewers(), childBean.getYear(), childBean.getTitle(), childBean.getEasyType(), childBean.getScore(), childBean.getTopicBankType(), childBean.getDuration()));
                            btn.setActionLisenter(view1 -> startExamExercise(2, 1, "SIMULATION", childBean.getBankId(), childBean.getId(),
                                    childBean.getViewers(), childBean.getYear(), childBean.getTitle(), childBean.getEasyType(), childBean.getScore(), childBean.getTopicBankType(), childBean.getDuration()));
                            btn.show();
                        }
                        break;
                    case 4://每日一练
                        // Only finished daily practice opens a screen. The intent carries
                        // everyDayType 2, the group's create date, and a one-item list holding the
                        // activity's getTempTabLayoutTitleBean result.
                        if (type == ExerciseRecordsFragment.TYPE_ALREADY) {
                            Intent intent = new Intent(context, ExerciseEveryDayActivity.class);
                            ArrayList scrollList = new ArrayList<>();
                            scrollList.add(((ExerciseRecordsActivity) context).getTempTabLayoutTitleBean());
                            intent.putExtra("scrollList", scrollList);
                            intent.putExtra("everyDayType", 2);
                            intent.putExtra("date", item.getCreateDate());
                            context.startActivity(intent);
                        }
                        break;
                }
            });
        } else {

            helper.setGone(R.id.lin_waiting, true);
            helper.setGone(R.id.card_view, false);
        }

        // The rate is an integer percentage truncated by division: 7 right of 9 answered gives 700
        // / 9 = 77. It stays 0 when nothing was answered, which also avoids dividing by zero.
        int correctRate = 0;
        if (item.getFinishNum() > 0) {
            correctRate = (item.getRightNum() * 100) / item.getFinishNum();
        }
        //日期正确率
        helper.setText(R.id.tv_date, getSpannable(
                item.getTempCreateDate() + "(共答", item.getFinishNum() + "", "题 正确率", correctRate + "%", ")"));
    }

    /**
     * 章节练习
     *
     * @param state      （1：查看答案，2：重新开始， 3：继续做题）
     * @param bankId     章节练习Id
     * @param recordId   章节练习记录Id
     * @param finishNum  章节完成题数
     * @param exerciseName 章节名
     */
    private void startDoExercise(int state, int bankId, int recordId, int finishNum, String exerciseName) {
        // Every chapter launch is tagged CHAPTER and flagged as a chapter exercise. The bean and
        // the chapter name travel as extras, and request code 0 sends the result back to the held
        // activity.
        TopicDataBean bean = new TopicDataBean();
        bean.setState(state);
        bean.setTopicBankId(bankId);
        bean.setRecordId(recordId);
        bean.setTopicBankType("CHAPTER");
        bean.setChapterExercise(true);
        bean.setFinishNum(finishNum);
        Intent intent = new Intent(context, ChapterExerciseActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("exerciseName", exerciseName);
        context.startActivityForResult(intent,0);
    }

    /**
     * @param state      （1：查看答案，2：重新开始， 3：继续做题）
     * @param type       0历年真题 1模拟
     * @param topicType  OLD_EXAM：历年真题，SIMULATION：模拟考试
     * @param headLine   年份
     * @param title      标题
     * @param score      分值
     */
    private void startExamExercise(int state, int type, String topicType, int bankId, int recordId, int viewers, String headLine, String title, int easyType, String score, int topology, int duration) {
        // Copies the record fields into the bean. The topology argument is not stored; it is only
        // mapped to the topicType extra below.
        OldSimulationBean bean = new OldSimulationBean();
        bean.setRecordId(recordId);
        bean.setState(state);
        bean.setType(topicType);
        bean.setId(bankId);
        bean.setViewers(viewers);
        bean.setHeadLine(headLine);
        bean.setTitle(title);
        bean.setEasyType(easyType);
        bean.setScore(score);
        bean.setDuration(duration);
        Intent intent = new Intent(context, DoZhenTiActivity.class);
        intent.putExtra("bean", bean);
        // Past exams (type 0) are sent as 2 and anything else as 3. Topology 2 labels the screen
        // 历年真题, 3 labels it 模拟试题, and any other value gives an empty string.
        intent.putExtra("type", type == 0 ? 2 : 3);
        intent.putExtra("topicType", topology == 2 ? "历年真题" : topology == 3 ? "模拟试题" : "");
        // Only state 1, viewing the analysis, adds showAnalysis; other states leave the extra
        // unset.
        if (state == 1) {
            intent.putExtra("showAnalysis", true);
        }
        context.startActivityForResult(intent, 0);
    }

    /**
     * Non-static, so it reads the outer type and getImageType. It draws one record row per child
     * and registers the card content for the child clicks handled in the outer convert.
     */
    public class RecordsItemAdapter extends BaseQuickAdapter<ExerciseRecordBean.DatasBean.ChildBean, BaseViewHolder> {

        public RecordsItemAdapter(List<ExerciseRecordBean.DatasBean.ChildBean> data) {
            super(R.layout.item_exercise_records_item, data);
        }

        @Override
        public void convert(BaseViewHolder helper, ExerciseRecordBean.DatasBean.ChildBean item) {
            helper.setIsRecyclable(false);
            // Rows after the first show the split view above them; the first keeps the layout's
            // default.
            if (helper.getLayoutPosition() > 0) {
                helper.setVisible(R.id.view_split, true);
            }
            ProgressBar progressBar = helper.getView(R.id.progress);
            helper.setImageResource(R.id.iv_icon, getImageType(item));
            helper.setText(R.id.tv_title, item.getTitle());
            // Unfinished records show answered/total and a bar. For example, 3 of 10 answered with
            // 2 right shows 3/10 做对2题 and the bar at 3 of max 10. Finished records show the total
            // and hide the bar.
            if (type == ExerciseRecordsFragment.TYPE_NO_YET) {
                progressBar.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_data, item.getFinishNum() + "/" + item.getTopicNum() + "  做对" + item.getRightNum() + "题");
                progressBar.setMax(item.getTopicNum());
                progressBar.setProgress(item.getFinishNum());
            } else {
                helper.setText(R.id.tv_data, "总共" + item.getTopicNum() + "题  做对" + item.getRightNum() + "题");
                progressBar.setVisibility(View.GONE);
            }
            helper.addOnClickListener(R.id.rel_card_content);
        }
    }

    /**
     * Maps bank types 1 to 4 to their icons; any other value returns 0, the value the switch
     * starts from.
     */
    public int getImageType(ExerciseRecordBean.DatasBean.ChildBean item) {
        int icon = 0;
        switch (item.getTopicBankType()) {
            case 1:
                icon = R.drawable.ic_chapter_study;
                break;
            case 2:
                icon = R.drawable.ic_year_study;
                break;
            case 3:
                icon = R.drawable.ic_simulation_study;
                break;
            case 4:
                icon = R.drawable.ic_practice_day;
                break;
        }
        return icon;
    }

    /**
     * Each setter after an append styles that appended piece, so all five pieces get 12dp text.
     * The second and fourth pieces, the count and the rate, get their own colours, while the rest
     * use c3.
     */
    public SpannableStringBuilder getSpannable(String one, String two, String three, String four, String five) {
        SpanUtils mSpanUtils = new SpanUtils();
        mSpanUtils.append(one);
        mSpanUtils.setFontSize(ConvertUtils.dp2px(12.0F));
        mSpanUtils.setForegroundColor(ContextCompat.getColor(mContext, R.color.c3));
        mSpanUtils.append(two);
        mSpanUtils.setFontSize(ConvertUtils.dp2px(12.0F));
        mSpanUtils.setForegroundColor(ContextCompat.getColor(mContext, R.color.c7e9dd3));
        mSpanUtils.append(three);
        mSpanUtils.setFontSize(ConvertUtils.dp2px(12.0F));
        mSpanUtils.setForegroundColor(ContextCompat.getColor(mContext, R.color.c3));
        mSpanUtils.append(four);
        mSpanUtils.setFontSize(ConvertUtils.dp2px(12.0F));
        mSpanUtils.setForegroundColor(ContextCompat.getColor(mContext, R.color.cf4893e));
        mSpanUtils.append(five);
        mSpanUtils.setFontSize(ConvertUtils.dp2px(12.0F));
        mSpanUtils.setForegroundColor(ContextCompat.getColor(mContext, R.color.c3));
        return mSpanUtils.create();
    }

}
