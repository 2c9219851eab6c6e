/*
 * Shows how many questions the user has collected in each of five exercise categories for one
 * subject, and opens the matching list or practice screen when a row is tapped. On load it posts
 * the subject id and type from the argument bean to the collection-count endpoint and stores the
 * reply in bean. It then writes each count into its row through getSpan and switches the status
 * layout to content. On failure it shows the error view instead, and that view's retry repeats the
 * same request. Each row tap stamps the shared topicDataBean with the subject id and a category
 * tag, then starts the next screen for a result; onActivityResult uses the returned type tag to
 * pick which row's count to rewrite.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.doexercise.errorcollectefallible;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.google.gson.Gson;
import com.meetsl.scardview.SCardView;
import com.ixraria.zhuchengjiaoyu.MyApp;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.api.BaseCallModel;
import com.ixraria.zhuchengjiaoyu.api.MyStringCallback;
import com.ixraria.zhuchengjiaoyu.api.RequestUtil;
import com.ixraria.zhuchengjiaoyu.bean.ErrorCollectionCountBean;
import com.ixraria.zhuchengjiaoyu.bean.TopicDataBean;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseFragment;
import com.ixraria.zhuchengjiaoyu.statuslayout.OnRetryListener;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.chapterexercise.ChapterExerciseActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.clockIn.ClockInErrorActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.errorcollectionfallible.chapterexercise.ChapterExerciseListActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.errorcollectionfallible.oldsimulation.OldSimulationListActivity;
import com.ixraria.zhuchengjiaoyu.util.NoDoubleClick;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.videoplayer.LogUtil;

import com.blankj.utilcode.util.ConvertUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorCollecteFallibleFragment extends BaseFragment implements OnRetryListener {
    @BindView(R.id.tv_param)
    public TextView tvParam;
    @BindView(R.id.rel_practice)
    public RelativeLayout relPractice;
    @BindView(R.id.tv_year_param)
    public TextView tvYearParam;
    @BindView(R.id.rel_year)
    public RelativeLayout relYear;
    @BindView(R.id.tv_simulation_param)
    public TextView tvSimulationParam;
    @BindView(R.id.rel_simulation)
    public RelativeLayout relSimulation;
    @BindView(R.id.tv_day_param)
    public TextView tvDayParam;
    @BindView(R.id.tv_clock_in_param)
    public TextView tvClockInParam;
    @BindView(R.id.rel_day)
    public RelativeLayout relDay;
    @BindView(R.id.rel_clock_in)
    public RelativeLayout relClockIn;
    /**
     * Built from the "bean" argument in initData. Every request and every launched screen reads
     * and changes this one instance, so category fields set by an earlier tap remain until a later
     * tap overwrites them.
     */
    public TopicDataBean topicDataBean;
    @BindView(R.id.layout_clock_in)
    public SCardView sCardView;
    /**
     * Holds this subject's counts from the last successful load. It stays null until a load
     * succeeds, and result updates from child screens do not change it.
     */
    public ErrorCollectionCountBean bean;
    public ErrorCollectionCountBean getErrorBean() {
        return bean;
    }
    @Override
    public int titleLayoutId() {
        return 0;
    }

    @Override
    public String titleString() {
        return null;
    }

    /**
     * Requests the per-category counts for the current subject, so topicDataBean must already be
     * set by initData. A JSONException from put is only printed, and the request is still sent
     * with whatever keys were added before it.
     */
    private void getFolderData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subjectId", topicDataBean.getSubjectId());
            jsonObject.put("type", topicDataBean.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.d("提交参数：" + new Gson().toJson(jsonObject));
        // postRequest may return null; in that case nothing is sent and the status layout is left
        // as it was.
        Request request = RequestUtil.postRequest(getActivity(),
                "/member/topic/study",
                "/resources/topic/get_user_error_topic_collection_count", jsonObject, true);
        if (request != null) {
            request.execute(new MyStringCallback<BaseCallModel<ErrorCollectionCountBean>>(getActivity()) {

                @Override
                public void onResponseError(int code, String msg) {
                    super.onResponseError(code, msg);
                    // Switching to the error view exposes the retry action, which reaches onRetry
                    // and so calls this method again.
                    statusLayoutManager.showError();
                }

                @Override
                public void onResponseSuccess(Response<BaseCallModel<ErrorCollectionCountBean>> response) {
                    super.onResponseSuccess(response);
                    // From here on, getErrorBean returns this reply to callers.
                    bean = response.body().getData();
                    LogUtil.d("/resources/topic/get_user_error_topic_collection_count" + "\n提交参数：" + new Gson().toJson(jsonObject) + "\n返回参数：" + new Gson().toJson(bean));
                    tvParam.setText(getSpan(bean.getChapterCount()));
                    tvYearParam.setText(getSpan(bean.getOldExamCount()));
                    tvSimulationParam.setText(getSpan(bean.getSimulationCount()));
                    tvDayParam.setText(getSpan(bean.getDayCount()));
                    tvClockInParam.setText(getSpan(bean.getDailyPracticeCount()));
                    // The content view is revealed only after all five row texts have been set.
                    statusLayoutManager.showContent();
                }
            });


        }
    }

    @Override
    public void initStatusLayout() {
        // Registering this fragment as the retry listener is what connects the network-error view
        // back to onRetry.
        statusLayoutManager = StatusLayoutManager.newBuilder(getContext())
                .contentView(R.layout.collection_folder_fragment_layout)
                .loadingView(R.layout.loading_data_layout)
                .netWorkErrorView(R.layout.network_error_layout)
                .onRetryListener(this)//点击重试监听
                .build();
    }

    @Override
    public void onRetry() {
        getFolderData();
    }

    @Override
    public void initData() {
        super.initData();
        // Both the arguments bundle and its "bean" entry are required, or this line fails. The
        // subject id comes from the separate "id" argument and replaces whatever the bean carried;
        // if "id" is absent, getInt yields 0.
        topicDataBean = (TopicDataBean) getArguments().getSerializable("bean");
        topicDataBean.setSubjectId(getArguments().getInt("id"));
        // Only type 1 reveals the clock-in card; for any other type the card keeps the visibility
        // set by the layout.
        if (topicDataBean.getType() == 1) sCardView.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        super.initView();
        getFolderData();
    }

    /**
     * Builds the row label from three spans, all 12dp converted to pixels: the fixed prefix and
     * suffix in colour c3 and the count in colour c4e7, so count 5 reads 共收藏5题. requireNonNull
     * throws if the fragment has no activity when this runs.
     */
    public SpannableStringBuilder getSpan(int count) {

        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append("共收藏");
        spanUtils.setFontSize(ConvertUtils.dp2px(12.0F));
        spanUtils.setForegroundColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.c3));
        spanUtils.append(String.valueOf(count));
        spanUtils.setFontSize(ConvertUtils.dp2px(12.0F));
        spanUtils.setForegroundColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.c4e7));
        spanUtils.append("题");
        spanUtils.setFontSize(ConvertUtils.dp2px(12.0F));
        spanUtils.setForegroundColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.c3));
        return spanUtils.create();
    }

    @OnClick({R.id.rel_practice,
            R.id.rel_year,
            R.id.rel_simulation,
            R.id.rel_day,
            R.id.rel_clock_in})
    public void onViewClicked(View view) {
        // A repeat tap on the same view in quick succession is dropped here, before any screen is
        // launched.
        if (NoDoubleClick.isFastClick(view.getId())) return;
        switch (view.getId()) {
            //章节练习
            case R.id.rel_practice:
                startAc(ChapterExerciseListActivity.class, "章节练习", CHAPTER);
                break;
            //历年真题
            case R.id.rel_year:
                startAc(OldSimulationListActivity.class, "历年真题", OLD_EXAM);
                break;
            //模拟试题
            case R.id.rel_simulation:
                startAc(OldSimulationListActivity.class, "模拟试题", SIMULATION);
                break;
            //每日一练
            case R.id.rel_day:
                // The daily case does not go through startAc. It resets the bank id to 0, tags the
                // bean DAY, and passes the title and exercise name as separate extras instead of
                // setting topicBankString.
                topicDataBean.setTopicBankId(0);
                topicDataBean.setTopicBankType(DAY);
                topicDataBean.setSubjectId(getArguments().getInt("id"));
                Intent intent1 = new Intent(getContext(), ChapterExerciseActivity.class);
                intent1.putExtra("bean", topicDataBean);
                intent1.putExtra("title", topicDataBean.getTitle());
                intent1.putExtra("exerciseName", "每日一练");
                // MyApp.TOPIC is appended to on each launch and is not cleared anywhere in this
                // class, so it grows with every tap.
                MyApp.TOPIC += "=每日一练=";
                startActivityForResult(intent1, 0);
                break;
            //打卡计划
            case R.id.rel_clock_in:
                // This literal equals the PRACTICE constant. onActivityResult has no explicit
                // branch for it, so its result reaches the final else.
                startAc(ClockInErrorActivity.class, "每日一练", "PRACTICE");
                break;
        }
    }

    /**
     * Shared launcher for the practice, past-exam, simulation and clock-in rows. It stamps the
     * subject id, display title and category tag onto the bean, appends a trace to MyApp.TOPIC,
     * and starts the screen with request code 0, the code onActivityResult handles.
     */
    private void startAc(Class<?> clazz, String title, String type) {
        topicDataBean.setSubjectId(getArguments().getInt("id"));
        Intent intent = new Intent(getContext(), clazz);
        topicDataBean.setTopicBankString(title);
        topicDataBean.setTopicBankType(type);
        intent.putExtra("bean", topicDataBean);
        MyApp.TOPIC += "=题目类型：" + title + "=科目:" + getArguments().getInt("id") + "=" + getArguments().getString("title");
        startActivityForResult(intent, 0);
    }

    /**
     * 接收答题数目变化
     *
     * @param requestCode 请求码
     * @param resultCode  响应码
     * @param data        传送
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 is handled, and it is the code used by every launch in this class.
        switch (requestCode) {
            case 0:
                if (data != null) {
                    String type = data.getStringExtra("type");
                    // A missing count extra becomes 0, so the row then shows zero rather than
                    // keeping its old value.
                    int count = data.getIntExtra("count", 0);
                    // Calling equals on the constant tolerates a null type. A null, unknown or
                    // PRACTICE type falls to the last branch and updates the clock-in row. For
                    // example, type DAY with count 7 rewrites only tvDayParam.
                    if (OLD_EXAM.equals(type)) {
                        tvYearParam.setText(getSpan(count));
                    } else if (SIMULATION.equals(type)) {
                        tvSimulationParam.setText(getSpan(count));
                    } else if (CHAPTER.equals(type)) {
                        tvParam.setText(getSpan(count));
                    } else if (DAY.equals(type)) {
                        tvDayParam.setText(getSpan(count));
                    } else
                        tvClockInParam.setText(getSpan(count));

                }
                break;
        }
    }

    /**
     * Category tags handed to child screens as topicBankType and compared against the type extra
     * of their result.
     */
    public static final String SIMULATION = "SIMULATION";
    public static final String CHAPTER = "CHAPTER";
    public static final String OLD_EXAM = "OLD_EXAM";
    public static final String DAY = "DAY";
    public static final String PRACTICE = "PRACTICE";

    public void showMsg(String msg) {
        Util.showMsg(getActivity(), msg, statusLayoutManager);
    }
}
