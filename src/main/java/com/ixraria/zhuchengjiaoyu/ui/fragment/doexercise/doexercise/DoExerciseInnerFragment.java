/*
 * Shows one subject's practice statistics and opens its four practice modes: daily question,
 * chapter practice, past exams and simulation exams. The subject id and a tab list arrive through
 * the fragment arguments. initStatusLayout starts in the loading state. onResume, onActivityResult
 * and onRetry all go through onBGARefreshLayoutBeginRefreshing to getStatisticalData. That request
 * fills the statistic views, enables only the rows that have content, and switches to the content
 * view, or to the error view on failure. Each row click starts an activity for result, so the
 * statistics reload on return, and appends a description of the choice to MyApp.TOPIC.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.doexercise.doexercise;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.blankj.utilcode.util.SpanUtils;
import com.ixraria.zhuchengjiaoyu.MyApp;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.api.BaseCallModel;
import com.ixraria.zhuchengjiaoyu.api.MyStringCallback;
import com.ixraria.zhuchengjiaoyu.api.RequestUtil;
import com.ixraria.zhuchengjiaoyu.bean.ExerciseStatisticsBean;
import com.ixraria.zhuchengjiaoyu.bean.HomePopupBean;
import com.ixraria.zhuchengjiaoyu.bean.JsonObjectBean;
import com.ixraria.zhuchengjiaoyu.bean.TabLayoutTitleBean;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseFragment;
import com.ixraria.zhuchengjiaoyu.statuslayout.OnRetryListener;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.choosechapter.ChooseChapterActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.exerciseeveryday.ExerciseEveryDayActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.oldsimulationexam.OldSimulationExamActivity;
import com.ixraria.zhuchengjiaoyu.util.NoDoubleClick;
import com.ixraria.zhuchengjiaoyu.util.RefreshLayout;
import com.ixraria.zhuchengjiaoyu.util.Util;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * 刷题内部的Fragment
 */
public class DoExerciseInnerFragment extends BaseFragment implements DoExerciseContract.IDoView, BGARefreshLayout.BGARefreshLayoutDelegate, OnRetryListener {

    /**
     * Read from the "scrollList" argument and passed unchanged to the daily-question screen.
     */
    public List<TabLayoutTitleBean> scrollList;
    public TextView correctRateText;
    public TextView totalNumText;
    public TextView correctNumText;
    public TextView errorNumText;
    public TextView tvWaitingPractice, tvWaitingYear, tvWaitingSimulation, tvWaitingDay;
    public TextView tvPracticePercent, tvPaperOld, tvRightOldComplete, tvSimulationPaper, tvSimulationCompleted;
    public RelativeLayout relPractice, relOld, relSimulation, relExerciseDay;
    /**
     * Subject id from the "id" argument, defaulting to 0, and sent as subjectId in the statistics
     * request.
     */
    public int id;
    public ProgressBar progress;
    public CardView cvRedChapter, cvRedOld, cvRedSimulation;
    public TextView tvDay, tvDayParam, tvCorrectRate;
    public BGARefreshLayout refreshLayout;
    public TextView tvRightCompletedTipOld, tvRightPercent;


    /**
     * Builds a two-part span: the value in bold at 14dp and the unit at 12dp, both in colour c3.
     * For example, ("75", "%") renders a bold 75 followed by a smaller %.
     */
    private SpannableStringBuilder getSpanable(String value, String danwei) {
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(value);
        spanUtils.setBold();
        spanUtils.setFontSize(ConvertUtils.dp2px(14.0F));
        spanUtils.setForegroundColor(ContextCompat.getColor(Objects.requireNonNull(requireActivity()), R.color.c3));
        spanUtils.append(danwei);
        spanUtils.setFontSize(ConvertUtils.dp2px(12.0F));
        spanUtils.setForegroundColor(ContextCompat.getColor(Objects.requireNonNull(requireActivity()), R.color.c3));
        return spanUtils.create();
    }

    @Override
    public Context getcontext() {
        return getContext();
    }

    @Override
    public void initData() {
        super.initData();
        // The cast is unchecked, so the argument must hold a list of TabLayoutTitleBean.
        scrollList = (List<TabLayoutTitleBean>) getArguments().getSerializable("scrollList");
    }

    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(getContext())
                .contentView(R.layout.do_exercise_inner_fragment_layout)
                .emptyDataView(R.layout.empty_data_layout)
                .errorView(R.layout.error_layout)
                .loadingView(R.layout.loading_data_layout)
                .netWorkErrorView(R.layout.network_error_layout)
                .onRetryListener(this)
                .build();
        // Starts in the loading view; only a successful statistics response switches to the
        // content view.
        statusLayoutManager.showLoading();
    }
    @Override
    public void initView() {
        super.initView();
        // Calendar field 5 is the day of the month, so this shows today's day number.
        tvDayParam.setText(TimeUtils.getValueByCalendarField(new Date(), 5) + "");
        initRefreshLlayout();
        id = getArguments().getInt("id", 0);
    }

    private void initRefreshLlayout() {
        //网络上拉加载和下拉刷新
        refreshLayout.setDelegate(this);
        // 设置下拉刷新和上拉加载更多的风格
        refreshLayout.setRefreshViewHolder(new RefreshLayout().getRefreshLayout(requireActivity(), false));
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads the statistics on every resume, so returning from any screen shows fresh
        // numbers.
        this.onBGARefreshLayoutBeginRefreshing(refreshLayout);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull to refresh, a resume, an activity result and a retry all reach the server through
        // this one call.
        getStatisticalData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every practice screen is started with request code 0, so coming back from any of them
        // reloads the statistics here as well.
        this.onBGARefreshLayoutBeginRefreshing(refreshLayout);
    }

    /**
     * 获取刷题统计
     */
    private void getStatisticalData() {
        JsonObjectBean jsonObjectBean = new JsonObjectBean();
        jsonObjectBean.put("subjectId", id);
        RequestUtil.postRequest(requireActivity(), "/member/topic/study", "/resources/topic_bank/get_user_topic_bank_statistics", jsonObjectBean, true).execute(new MyStringCallback<BaseCallModel<ExerciseStatisticsBean>>(requireActivity()) {
            @Override
            public void onFinish() {
                super.onFinish();
                // OkGo calls onFinish after both success and error, so the refresh animation
                // always stops.
                refreshLayout.endRefreshing();
            }

            @Override
            public void onResponseError(int code, String message) {
                super.onResponseError(code, message);
                // The error view is wired to this fragment's onRetry, which repeats the request.
                statusLayoutManager.showError();
            }

            @Override
            public void onResponseSuccess(Response<BaseCallModel<ExerciseStatisticsBean>> response) {
                super.onResponseSuccess(response);
                ExerciseStatisticsBean data = response.body().getData();
                if (data.getChapterStudy() > 0) {
                    // Guarded to avoid division by zero. Integer division truncates, so 7 right of
                    // 9 studied gives 700 / 9 = 77%. With nothing studied, the text keeps whatever
                    // it showed before.
                    tvRightPercent.setText(data.getChapterRight() * 100 / data.getChapterStudy() + "%");
                }
                tvPracticePercent.setText("章节进度" + data.getChapterStudy() + "/" + data.getChapterTotal());
                tvPaperOld.setText("共" + data.getOldExamTotal() + "套");
                tvRightOldComplete.setText(data.getOldExamStudy() + "套");
                tvSimulationPaper.setText("共" + data.getSimulationTotal() + "套");
                tvSimulationCompleted.setText(data.getSimulationStudy() + "套");
                // Each row is clickable only while its content exists.
                relPractice.setClickable(data.getChapterTotal() > 0);
                // The "waiting" label is hidden only when content exists; this code never makes it
                // visible again.
                if (data.getChapterTotal() > 0) {
                    //章节练习
                    relPractice.setClickable(true);
                    tvWaitingPractice.setVisibility(View.GONE);//是否有章节刷题
                    // Completed chapters as a whole percentage, for example 3 of 8 gives 300 / 8 =
                    // 37. The check above keeps the total above zero.
                    progress.setProgress(data.getChapterStudy() * 100 / data.getChapterTotal());
                }

                relOld.setClickable(data.getOldExamTotal() > 0);
                if (data.getOldExamTotal() > 0) {
                    //历年真题
                    relOld.setClickable(true);
                    tvWaitingYear.setVisibility(View.GONE);
                }
                relSimulation.setClickable(data.getSimulationTotal() > 0);
                if (data.getSimulationTotal() > 0) {
//                模拟试题
                    relSimulation.setClickable(true);
                    tvWaitingSimulation.setVisibility(View.GONE);
                }
                relExerciseDay.setClickable(data.getIsExistDayTopic() > 0);
                if (data.getIsExistDayTopic() > 0) {
//                    是否开通了每日一题

                    relExerciseDay.setClickable(true);
                    tvWaitingDay.setVisibility(View.GONE);
                }
                //设置总题数
                totalNumText.setText(getSpanable("" + data.getTotal(), "道"));
                //设置错误数量
                errorNumText.setText(getSpanable("" + (data.getFinishNum() - data.getRight()), "道"));
                //设置正确数量
                correctNumText.setText(getSpanable("" + data.getRight(), "道"));
                //设置签到的天数
                if (data.getSignInType() == 0) {
                    tvDay.setText(String.format(getString(R.string.exercise_day), data.getDay()));
                } else if (data.getSignInType() == 1) {
                    tvDay.setText(String.format(getString(R.string.exercise_day_continuous), data.getDay()));
                }

                // Stays 0 when nothing is finished, so the comparison below still has a value.
                // With 45 right of 60 finished, it becomes 4500 / 60 = 75.
                int correctRate = 0;
                //设置正确率
                if (data.getFinishNum() != 0) {
                    correctRate = data.getRight() * 100 / data.getFinishNum();
                    correctRateText.setText(getSpanable("" + correctRate, "%"));
                } else {
                    correctRateText.setText(getSpanable("0", "%"));
                }
                //设置正确率的提示
                Drawable rightImg = ContextCompat.getDrawable(requireActivity(), correctRate <= data.getCorrectRate() ? R.drawable.arrow_down : R.drawable.arrow_up);//获取垂直向下或向上图标
                // setCompoundDrawables draws using the drawable's own bounds, so without this line
                // the icon would have zero size.
                rightImg.setBounds(0, 0, rightImg.getMinimumWidth(), rightImg.getMinimumHeight());
                tvCorrectRate.setCompoundDrawables(rightImg, null, null, null);
                //计算正确率上下的百分比
                tvCorrectRate.setText(Math.abs(correctRate - data.getCorrectRate()) + "%");
//                标记是否为新内容
                cvRedChapter.setVisibility(data.getChapterIsNew() == 1 ? View.VISIBLE : View.GONE);
                cvRedOld.setVisibility(data.getOldExamIsNew() == 1 ? View.VISIBLE : View.GONE);
                cvRedSimulation.setVisibility(data.getSimulationIsNew() == 1 ? View.VISIBLE : View.GONE);
                //展示正常的数据
                statusLayoutManager.showContent();

            }
        });
    }

    @Override
    public void onRetry() {
        // Retry uses the same path as a pull to refresh.
        onBGARefreshLayoutBeginRefreshing(refreshLayout);
    }

    @Override
    public void onFile(int msgCode, String msg) {
        // Stops any refresh in progress, then passes the message and the status layout to
        // Util.showMsg.
        Util.endRefreshOrLoadMore(refreshLayout);
        Util.showMsg(requireActivity(), msg, statusLayoutManager);
    }


    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refresh) {
        // Returning false refuses load-more, so only pull to refresh is active.
        return false;
    }

    @Override
    public void getTabLayoutTitle(List<TabLayoutTitleBean> titlesList) {

    }

    @Override
    public void getPopupDataSuccess(List<HomePopupBean> bean) {

    }

    @Override
    public String titleString() {
        return null;
    }

    @Override
    public int titleLayoutId() {
        return 0;
    }

    @OnClick({R.id.rel_exercise_day, R.id.rel_practice, R.id.rel_old, R.id.rel_simulation})
    public void onViewClicked(View view) {
        // Ignores the click when NoDoubleClick reports a fast repeat for this view id, which
        // prevents opening the same screen twice.
        if (NoDoubleClick.isFastClick(view.getId())) {
            return;
        }
        Intent intent;
        // Each case starts its screen with request code 0 and appends a "=type=subject:id=title"
        // segment to MyApp.TOPIC. Repeated clicks keep lengthening that shared string.
        switch (view.getId()) {
            case R.id.rel_exercise_day:
                //每日一题
                intent = new Intent(requireActivity(), ExerciseEveryDayActivity.class);
                intent.putExtra("scrollList", (Serializable) scrollList);
                intent.putExtra("everyDayType", 1);
                // The current time in milliseconds is passed as the date of the daily question.
                intent.putExtra("date", System.currentTimeMillis());
                intent.putExtra("id", id);
                MyApp.TOPIC = MyApp.TOPIC + "=题目类型：每日一题" + "=科目:" + getArguments().getInt("id") + "=" + getArguments().getString("title");

                startActivityForResult(intent, 0);
                break;
            case R.id.rel_practice:
                //章节练习
                intent = new Intent(requireActivity(), ChooseChapterActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("title", getArguments().getString("title", ""));
                MyApp.TOPIC = MyApp.TOPIC + "=题目类型：章节练习" + "=科目:" + getArguments().getInt("id") + "=" + getArguments().getString("title");
                startActivityForResult(intent, 0);
                break;
            case R.id.rel_old:
                //历年真题
                intent = new Intent(requireActivity(), OldSimulationExamActivity.class);
                intent.putExtra("id", id);
                // Past exams and simulation exams open the same activity; type 0 selects past
                // exams.
                intent.putExtra("type", 0);
                MyApp.TOPIC = MyApp.TOPIC + "=题目类型：历年真题" + "=科目:" + getArguments().getInt("id") + "=" + getArguments().getString("title");
                startActivityForResult(intent, 0);
                break;
            case R.id.rel_simulation:
                //模拟试题
                intent = new Intent(requireActivity(), OldSimulationExamActivity.class);
                intent.putExtra("id", id);
                // Type 1 selects simulation exams in the shared activity.
                intent.putExtra("type", 1);
                MyApp.TOPIC = MyApp.TOPIC + "=题目类型：模拟试题" + "=科目:" + getArguments().getInt("id") + "=" + getArguments().getString("title");
                startActivityForResult(intent, 0);
                break;
            default:
                break;
        }
    }


}
