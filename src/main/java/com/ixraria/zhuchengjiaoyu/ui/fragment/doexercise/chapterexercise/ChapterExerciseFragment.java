package com.ixraria.zhuchengjiaoyu.ui.fragment.doexercise.chapterexercise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.bugly.crashreport.CrashReport;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.CaseAnalysisStemAdapter;
import com.ixraria.zhuchengjiaoyu.adapter.ChapterExerciseAdapter;
import com.ixraria.zhuchengjiaoyu.adapter.TopicCorrectionAdapter;
import com.ixraria.zhuchengjiaoyu.api.BaseCallModel;
import com.ixraria.zhuchengjiaoyu.api.MyStringCallback;
import com.ixraria.zhuchengjiaoyu.api.RequestUtil;
import com.ixraria.zhuchengjiaoyu.bean.AddUserRecord;
import com.ixraria.zhuchengjiaoyu.bean.ChapterExerciseBean;
import com.ixraria.zhuchengjiaoyu.bean.DaySubjectBean;
import com.ixraria.zhuchengjiaoyu.bean.DoExerciseRecordBean;
import com.ixraria.zhuchengjiaoyu.bean.ImageTitleBean;
import com.ixraria.zhuchengjiaoyu.calback.IUpDoExerciseListener;
import com.ixraria.zhuchengjiaoyu.calback.OnCQClickListener;
import com.ixraria.zhuchengjiaoyu.imageselector.PreviewActivity;
import com.ixraria.zhuchengjiaoyu.imageselector.entry.Image;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseFragment;
import com.ixraria.zhuchengjiaoyu.statuslayout.OnRetryListener;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.chapterexercise.ChapterExerciseActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.exerciseeveryday.ExerciseEveryDayActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.usererrorcorrect.UserErrorCorrectActivity;
import com.ixraria.zhuchengjiaoyu.util.ImageLoader;
import com.ixraria.zhuchengjiaoyu.util.NoDoubleClick;
import com.ixraria.zhuchengjiaoyu.util.StringUtil;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.ViewUtil;
import com.ixraria.zhuchengjiaoyu.videoplayer.LogUtil;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogDayCalendar;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTip;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTipBtn;
import com.ixraria.zhuchengjiaoyu.view.popup.ImageSinglePopup;

import com.annimon.stream.Stream;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host activity must implement IUpDoExerciseListener, because onAttach casts to it. The
 * daily-topic paths also cast the host to ExerciseEveryDayActivity.
 */
public class ChapterExerciseFragment extends BaseFragment implements ExerciseContract.IExerciseView, OnRetryListener {

    @BindView(R.id.tv_video_explain)
    public TextView tvVideoExplain;
    @BindView(R.id.radio_img)
    public TextView radioImg;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.correct_answer_text)
    public TextView correctAnswerText;
    @BindView(R.id.answer_rv)
    public RecyclerView answerRv;
    @BindView(R.id.lin_answer)
    public LinearLayout linAnswer;
    @BindView(R.id.recycler_view_analysis)
    public RecyclerView recyclerView_analysis;
    @BindView(R.id.user_up_error_text)
    public TextView userUpErrorText;
    @BindView(R.id.see_analysis_text)
    public TextView seeAnalysisText;
    @BindView(R.id.see_analysis_layout)
    public RelativeLayout seeAnalysisLayout;
    @BindView(R.id.my_answer_text)
    public TextView myAnswerText;
    @BindView(R.id.correct_error_img)
    public ImageView correctErrorImg;
    @BindView(R.id.ll_content)
    public LinearLayout linContent;
    @BindView(R.id.view_split)
    public View viewSplit;
    @BindView(R.id.rl_topic_correction)
    public RelativeLayout layoutTopicCorrection;
    @BindView(R.id.rv_topic_correction)
    public RecyclerView rvTopicCorrection;
    @BindView(R.id.btn_more)
    public TextView btnMore;
    /**
     * Rebuilt by setAdapter each time initExerciseView shows a question, so listeners set on an
     * older instance are dropped.
     */
    public ChapterExerciseAdapter exerciseAdapter;

    /**
     * The question on screen. It stays null until the arguments or a daily-topic response supply
     * it, and most handlers dereference it without a null check.
     */
    public ChapterExerciseBean bean;
    public TopicCorrectionAdapter correctionAdapter;
    /**
     * The same list instance is owned by correctionAdapter, so initCorrection changes it in place
     * and then notifies the adapter instead of replacing it.
     */
    public List<ChapterExerciseBean.DatasBean> correctionBeans;
    /**
     * Renders the question stem; the analysis adapter below renders the topic resolution in the
     * same way.
     */
    public CaseAnalysisStemAdapter caseAnalysisStemAdapter;
    public CaseAnalysisStemAdapter caseAnalysisStemAdapter2;

    public ExercisePresenter exercisePresenter;

    /**
     * Used only in daily mode, where it is read from the arguments and sent with the daily-topic
     * and record requests.
     */
    public int subjectId;
    public int pageNum = 1;

    /**
     * Assigned in onAttach by casting the host context.
     */
    public IUpDoExerciseListener upDoExerciseListener;
    /**
     * Read from the "id" argument with a default of 0. setVideoWatch refuses to send a request in
     * chapter mode while this is still 0.
     */
    public int topicBank;
    /**
     * Set only when the arguments carry no bean. It selects the daily upload path and the daily
     * request parameters.
     */
    public boolean isDayTopic;
    /**
     * A millisecond timestamp that is sent as "date" when fetching the daily topic. It is replaced
     * by the calendar selection and checked with TimeUtils.isToday when the view is drawn.
     */
    public long date;
    /**
     * Index passed back to the host's setCollection so the host can match this page.
     */
    public int position;
    /**
     * The request type from the arguments. onRetry reuses it, while the calendar passes 2 without
     * changing this field.
     */
    public int everyDayType;
    public CustomDialogDayCalendar dialogDayCalendar;
    /**
     * Cleared for every new question. A single-choice answer adds exactly one entry before the
     * view locks.
     */
    public List<String> multiselectList = new ArrayList<>();  //  已选选项集合
    /**
     * The last option letter clicked, even after the question is answered. getRecordBean sends it
     * as "choose".
     */
    public String answer = "";

    @Override
    public void onFail(String msg) {
        // Error messages are shown as a toast, except for questions from the day collection.
        if (!bean.isDaysCollect()) {
            Util.t(getcontext(), msg);
        }
    }

    @Override
    public void upClockInDoExerciseRecordSuccess(String msg) {
        // Skipped for error clock-in questions. Otherwise the result is first stored through
        // upDoExerciseRecordSuccess, and then the response text is parsed as an AddUserRecord for
        // the host.
        if (!bean.isErrorClockIn()) {
            upDoExerciseRecordSuccess("打卡上传题目成功");
            AddUserRecord addUserRecord = new Gson().fromJson(msg, new TypeToken<AddUserRecord>() {
            }.getType());
            upDoExerciseListener.upClockDoExerciseListener(addUserRecord);
        }
    }

    @Override
    public void upDoExerciseRecordSuccess(String msg) {
        try {
            // The response can arrive after the fragment has left its activity, and the view reads
            // below would then be stale.
            if (isDetached()) return;
            String userAnswer = myAnswerText.getText().toString();
            // Result codes are 1 when getScore2 is positive, 0 when the answer text is "无", and 2
            // otherwise. For example, a non-positive score with the answer "B" gives 2.
            int result = StringUtil.getScore2(bean.getSubjectType(), bean.getRightAnswer(), userAnswer, multiselectList) > 0 ? 1 : "无".equals(userAnswer) ? 0 : 2;
            bean.setResult(result);
            upDoExerciseListener.upDoExerciseListener(result); //通知做题列表更新当前做题状态
        } catch (Exception e) {
            // Any failure here is reported to Bugly as a caught exception instead of crashing the
            // screen.
            CrashReport.postCatchedException(new Throwable("upDoExerciseRecordSuccess: 网络请求：" + e.getMessage()));
        }
    }

    @Override
    public DoExerciseRecordBean getRecordBean() {
        // This local record shadows the field, so the question data is read through this.bean.
        DoExerciseRecordBean bean = new DoExerciseRecordBean();
        String userAnswer = myAnswerText.getText().toString();
        bean.setTopicId(this.bean.getId());
        // The placeholder "无" is sent as an empty answer, while the result below still maps it to
        // 0.
        bean.setAnswer("无".equals(userAnswer) ? "" : myAnswerText.getText().toString());
        // Uses the same 1/0/2 rule as upDoExerciseRecordSuccess, so the uploaded result and the
        // stored result agree.
        bean.setResult(StringUtil.getScore2(this.bean.getSubjectType(), this.bean.getRightAnswer(), myAnswerText.getText().toString(), multiselectList) > 0 ? 1 : ("无".equals(userAnswer) ? 0 : 2));
        bean.setState(0);
        bean.setScore(StringUtil.getScore2(this.bean.getSubjectType(), this.bean.getRightAnswer(), myAnswerText.getText().toString(), multiselectList));
        bean.setTopicBankId(topicBank);
        bean.setCollectDays(this.bean.isDaysCollect());
        bean.setSubjectId(this.bean.getSubjectId());
        bean.setClockIn(this.bean.isClockIn());
        // dailyPractice receives the same topic id as topicId.
        bean.setDailyPractice(this.bean.getId());
        bean.setChoose(answer);
        bean.setPreferenceModel(this.bean.getPreferenceModel());
        return bean;
    }

    @Override
    public Context getcontext() {
        return getContext();
    }

    @Override
    public boolean isClockIn() {
        return bean.isClockIn();
    }


    @Override
    public int titleLayoutId() {
        return 0;
    }

    @Override
    public void initStatusLayout() {
        // Each status view comes from its own layout. Retrying from the error views calls onRetry
        // on this fragment.
        statusLayoutManager = StatusLayoutManager.newBuilder(getActivity())
                .contentView(R.layout.chapter_exercise_fragment_layout)
                .emptyDataView(R.layout.empty_data_layout)
                .errorView(R.layout.error_layout)
                .loadingView(R.layout.loading_data_layout)
                .netWorkErrorView(R.layout.network_error_layout)
                .onRetryListener(this)
                .build();
        // Loading stays visible until showContent, showError or showEmptyData replaces it.
        statusLayoutManager.showLoading();
    }

    @Override
    public String titleString() {
        return "";
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement IUpDoExerciseListener.
        upDoExerciseListener = (IUpDoExerciseListener) context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is created before the question is loaded, so showAnalysisUpRecord finds it
        // non-null in chapter mode.
        exercisePresenter = new ExercisePresenter(this);
        correctionBeans = new ArrayList<>();
        correctionAdapter = new TopicCorrectionAdapter(correctionBeans, getContext());
        rvTopicCorrection.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTopicCorrection.setAdapter(correctionAdapter);
        // Inflated without a parent and added as the first row of the correction list.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.item_correction_header, null);
        correctionAdapter.addHeaderView(headView);
        // Must run last: initExerciseView reaches initCorrection, which needs correctionBeans and
        // correctionAdapter created above.
        getBundleDataSet();
    }

    private void getBundleDataSet() {
        // getArguments is dereferenced without a check, so the fragment must always be created
        // with arguments.
        topicBank = getArguments().getInt("id", 0);

        // A parcelable "bean" selects chapter mode and is shown at once. Without it the
        // daily-topic fields are read and the question is requested from the server.
        bean = getArguments().getParcelable("bean");
        if (null != bean) {
            initExerciseView(bean);
            statusLayoutManager.showContent();
        } else {
            isDayTopic = true;
            everyDayType = getArguments().getInt("everyDayType");
            subjectId = getArguments().getInt("subjectId");
            date = getArguments().getLong("date");
            position = getArguments().getInt("position");
            getSubject(everyDayType);
        }
    }

    /**
     * Resets the selection state and redraws every question view. It is called for the first
     * question and again for each daily topic that is fetched.
     */
    public void initExerciseView(ChapterExerciseBean bean) {
        this.bean = bean;
        multiselectList.clear();
        answer = "";
        // Type 1 is labelled 单选 and any other type is labelled 多选.
        radioImg.setText(bean.getSubjectType() == 1 ? "单选" : "多选");
        correctAnswerText.setText(bean.getRightAnswer());
        // The stem text is converted into ImageTitleBean items, so text and images appear as rows
        // of one list.
        ArrayList<ImageTitleBean> imageTitleBeans = StringUtil.imageTitleBeans(bean.getSubject());
        caseAnalysisStemAdapter = new CaseAnalysisStemAdapter(imageTitleBeans, bean.getImageDomain());
        // Tapping an image row opens the preview with the image domain joined to the row's image
        // path. That path is passed as both the image path and the name.
        caseAnalysisStemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ArrayList<Image> images = new ArrayList<>();
            images.add(new Image(bean.getImageDomain() + caseAnalysisStemAdapter.getData().get(position).getImg(), 0L, bean.getImageDomain() + caseAnalysisStemAdapter.getData().get(position).getImg(), true));
            PreviewActivity.openActivity(getActivity(), images, 0, false, false);
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(caseAnalysisStemAdapter);

        // Restores the stored answer and its right or wrong styling, so a question that was
        // already answered shows its earlier state.
        myAnswerText.setText(bean.getUserAnswer());
        if (bean.getResult() == 1) {
            correctErrorImg.setImageResource(R.drawable.itembank_right);
            myAnswerText.setTextColor(ContextCompat.getColor(getActivity(), R.color.c87b4d6));
        } else {
            myAnswerText.setTextColor(ContextCompat.getColor(getActivity(), R.color.cf2a979));
            correctErrorImg.setImageResource(R.drawable.itembank_wrong);
        }
        ArrayList<ImageTitleBean> analysisTitleBeans = StringUtil.imageTitleBeans(bean.getTopicResolve());
        caseAnalysisStemAdapter2 = new CaseAnalysisStemAdapter(analysisTitleBeans, bean.getImageDomain());
        caseAnalysisStemAdapter2.setOnItemChildClickListener((adapter, view, position) -> {
            ArrayList<Image> images = new ArrayList<>();
            images.add(new Image(bean.getImageDomain() + caseAnalysisStemAdapter2.getData().get(position).getImg(), 0L, bean.getImageDomain() + caseAnalysisStemAdapter2.getData().get(position).getImg(), true));
            PreviewActivity.openActivity(getActivity(), images, 0, false, false);
        });
        LinearLayoutManager layoutManagerAnalysis = new LinearLayoutManager(getActivity());
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView_analysis.setLayoutManager(layoutManagerAnalysis);
        recyclerView_analysis.setHasFixedSize(true);
        recyclerView_analysis.setAdapter(caseAnalysisStemAdapter2);
        setAdapter();
        // Result 0 means not yet answered: the see-analysis button is shown and the analysis
        // hidden. Any other result shows the analysis. clickItem and sureMultiselect later read
        // this pair as the answered flag.
        if (bean.getResult() == 0) {
            seeAnalysisText.setVisibility(View.VISIBLE);
            seeAnalysisLayout.setVisibility(View.GONE);
        } else {
            seeAnalysisText.setVisibility(View.GONE);
            seeAnalysisLayout.setVisibility(View.VISIBLE);
        }

        if (isDayTopic) {
            // When TimeUtils.isToday(date) is false, the analysis is forced open even for an
            // unanswered daily topic. Since the view then reads as answered, clicks on options are
            // ignored.
            if (!TimeUtils.isToday(date)) {
                seeAnalysisText.setVisibility(View.GONE);
                seeAnalysisLayout.setVisibility(View.VISIBLE);
            }
            // The threshold is raw pixels but the new padding is 30dp. For example, at density 3
            // the padding becomes 90px, so later calls skip this step.
            if (linContent.getPaddingTop() < 30) {
                linContent.setPadding(0, ConvertUtils.dp2px(30.0F), 0, 0);
            }
        }
        statusLayoutManager.showContent();
        // Hidden first, then initCorrection shows it again only when the question is answered and
        // has correction entries.
        layoutTopicCorrection.setVisibility(View.GONE);
        initCorrection();
    }

    /**
     * Shows the correction list only when the analysis is visible and chapterAnswerList has
     * entries. Otherwise the list keeps whatever state it already had.
     */
    private void initCorrection() {
        // 解析区域可见 -> 题目已做
        if (seeAnalysisLayout.getVisibility() == View.VISIBLE
                // 有列表数据
                && bean.chapterAnswerList != null
                && bean.chapterAnswerList.size() > 0) {
            layoutTopicCorrection.setVisibility(View.VISIBLE);
            correctionBeans.clear();
            correctionBeans.addAll(bean.chapterAnswerList);
            correctionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Maps the daily-topic response onto the chapter model: title becomes the subject and describe
     * becomes answer. A null input returns null, which getSubject shows as the empty view.
     */
    private ChapterExerciseBean parseExerciseJson(DaySubjectBean bean) {
        if (bean == null) {
            return null;
        }
        ChapterExerciseBean bean1 = new ChapterExerciseBean();
        bean1.setId(bean.getId());
        bean1.setSubject(bean.getTitle());
        bean1.setRightAnswer(bean.getAnswer());
        bean1.setSubjectType(bean.getTopicType());
        bean1.setTopicResolve(bean.getTopicResolve());
        bean1.setAnswer(bean.getDescribe());
        bean1.setState(bean.getState());
        bean1.setResult(bean.getResult());
        bean1.setUserAnswer(bean.getUserAnswer());
        return bean1;
    }

    private void setAdapter() {
        // The subject type is recomputed from describe when it is non-empty, else from the subject
        // text, before the adapter reads it.
        bean.setSubjectType(StringUtil.getTopicType(bean.getSubjectType(), !TextUtils.isEmpty(bean.getDescribe()) ? bean.getDescribe() : bean.getSubject()));
        exerciseAdapter = new ChapterExerciseAdapter(bean);
        // Types 1 and 2 list options in one column. Every other type uses a two-column grid.
        answerRv.setLayoutManager(bean.getSubjectType() == 1 || bean.getSubjectType() == 2 ? new LinearLayoutManager(getContext()) : new GridLayoutManager(getContext(), 2));
        answerRv.setAdapter(exerciseAdapter);
        exerciseAdapter.setOnCQListener(new OnCQClickListener() {
            @Override
            public void onImg(ImageView imageView, String url) {
                showImage(imageView, url);
            }

            @Override
            public void onOption(int position, int result) {
                // The option letter is the first character of the item text, so "B. text" yields
                // "B". An empty item would throw here.
                String opt = exerciseAdapter.getItem(position).substring(0, 1);
                clickItem(opt);
            }
        });
    }

    /**
     * answer is updated on every click, but the selection only changes while the question is
     * unanswered and its result is 0.
     */
    public void clickItem(String opt) {
        answer = opt;
        // 解析未显示 -> 尚未作答
        if (seeAnalysisText.getVisibility() == View.VISIBLE
                && seeAnalysisLayout.getVisibility() == View.GONE) {
            if (bean.getResult() == 0) {
                // Types 1 and 11 count as single choice: the click adds the letter and commits it
                // at once through showAnalysisUpRecord, which locks further clicks.
                if (bean.getSubjectType() == 1 || bean.getSubjectType() == 11) {   //  单选
                    multiselectList.add(opt);
                    exerciseAdapter.setSelectList(multiselectList); //通知适配器刷新
                    showAnalysisUpRecord(opt);
                } else {    //  多选
                    // Multiple choice toggles the letter, so a second click on "C" removes it.
                    // Nothing is submitted until the see-analysis button is pressed.
                    if (multiselectList.contains(opt)) {
                        multiselectList.remove(opt);
                    } else {
                        multiselectList.add(opt);
                    }
                    exerciseAdapter.setSelectList(multiselectList); //通知适配器刷新
                }
            }
        }
        initCorrection();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRetry() {
        // Repeats the daily-topic request with the type from the arguments. In chapter mode the
        // subject id, type and date fields are still at their defaults.
        getSubject(everyDayType);
    }

    @OnClick({R.id.tv_video_explain, R.id.see_analysis_text, R.id.user_up_error_text})
    public void onViewClicked(View view) {
        // Clicks on the same view that come too quickly are dropped by NoDoubleClick.
        if (NoDoubleClick.isFastClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.tv_video_explain: //视频解析反馈
                // needExplain 1 means a video explanation was already requested, so only a toast
                // is shown. Otherwise a yes/no dialog calls setVideoWatch on confirm.
                if (bean.getNeedExplain() == 1) {
                    View inflate = ViewUtils.layoutId2View(R.layout.custom_tip_gray);
                    ToastUtils.make().show(inflate);
                    ((TextView) inflate.findViewById(R.id.text_view)).setText(getString(R.string.exercise_video_fb_already));
                } else {
                    CustomDialogTipBtn customDialogTipBtn = new CustomDialogTipBtn(getActivity());
                    customDialogTipBtn.getTvTitle().setText(getString(R.string.exercise_video_tip));
                    customDialogTipBtn.getSureText().setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                    customDialogTipBtn.getSureText().setText("是");
                    customDialogTipBtn.getCancelText().setText("否");
                    customDialogTipBtn.getCancelText().setTextColor(ContextCompat.getColor(getActivity(), R.color.c3));
                    customDialogTipBtn.setActionLisenter(v -> setVideoWatch());
                    customDialogTipBtn.show();
                }
                break;
            case R.id.user_up_error_text: //题目纠错
                // Opens the correction screen with the bank and topic ids of the current question.
                Intent intent = new Intent(getContext(), UserErrorCorrectActivity.class);
                intent.putExtra("topicBank", topicBank);
                intent.putExtra("topicId", bean.getId());
                startActivity(intent);
                break;
            case R.id.see_analysis_text:   //点击解析
                // Commits the multiple-choice selection. sureMultiselect does nothing if the
                // question is already answered.
                sureMultiselect();
                break;
            default:
                break;
        }
    }

    /**
     * Only valid when the host is ExerciseEveryDayActivity, because both the dismiss listener and
     * the title call cast to it. The title image is moved down when the dialog opens and back up
     * when it closes.
     */
    public void initCalendarDialog() {
        Bundle bundle = new Bundle();
        bundle.putInt("subjectId", subjectId);
        // A picked date replaces the date field and the title, then requests the daily topic with
        // type 2: once at once and again on the content view after 10 ms.
        dialogDayCalendar = new CustomDialogDayCalendar().setSelectListener((view, currentMillTime) -> {
            date = currentMillTime;
            setTvTitle();
            getSubject(2);
            linContent.postDelayed(() -> getSubject(2), 10L);
        }).setDismissListener(dialog -> ViewUtil.titleUp(((ExerciseEveryDayActivity) getActivity()).getTitleImage()));
        dialogDayCalendar.setArguments(bundle);
        dialogDayCalendar.show(getChildFragmentManager(), "dialogDayCalendar");
        ViewUtil.titleDown(((ExerciseEveryDayActivity) getActivity()).getTitleImage());
    }

    /**
     * Sends the daily answer directly, without the presenter. The result is 1 when the shown
     * correct-answer text equals the user's text, 0 for "无", and 2 otherwise.
     */
    public void uploadDayRecord() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("topicId", bean.getId());
            obj.put("answer", myAnswerText.getText().toString());
            obj.put("result", correctAnswerText.getText().equals(myAnswerText.getText().toString()) ? 1 : "无".equals(myAnswerText.getText().toString()) ? 0 : 2);
            obj.put("subjectId", subjectId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.d("做题-》每日一题-》:" + new Gson().toJson(bean));
        // A null request means no call is made. The empty callback below takes no action of its
        // own on the response.
        Request request = RequestUtil.postRequest(getActivity(), "/member/topic/study", "/resources/topic/add_user_day_topic_record", obj, true);
        if (request == null) {
            return;
        }
        request.execute(new MyStringCallback<BaseCallModel<String>>(getActivity()) {
        });
    }

    public void setTvTitle() {
        ((ExerciseEveryDayActivity) getActivity()).setTvTitle(date);
    }

    /**
     * Daily topics send bank id 0 with bank type 4. Chapter topics send topicBank with type 1 and
     * stop early when it is 0.
     */
    public void setVideoWatch() {
        int id = 0;
        if (!isDayTopic) {
            id = topicBank;
            if (id == 0) {
                return;
            }
        }

        JSONObject obj = new JSONObject();
        try {
            obj.put("topicBank", id);
            obj.put("topicId", bean.getId());
            obj.put("topicBankType", isDayTopic ? 4 : 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Request request = RequestUtil.postRequest(getActivity(), "/member/topic/study", "/resources/topic/add_video_explain", obj, true);
        if (request == null) {
            return;
        }
        request.execute(new MyStringCallback<BaseCallModel<String>>(getActivity()) {
            @Override
            public void onResponseError(int code, String message) {
                super.onResponseError(code, message);
                ToastUtils.showShort(message);
            }

            @Override
            public void onResponseSuccess(Response<BaseCallModel<String>> response) {
                super.onResponseSuccess(response);
                new CustomDialogTip(getActivity(), getResources().getString(R.string.exercise_video_fb)).show();
                // Setting needExplain to 1 makes the next tap on the video button show the
                // already-requested toast. The host then receives the updated bean.
                bean.setState(1);
                bean.setNeedExplain(1);
                if (getActivity() instanceof ChapterExerciseActivity) {
                    ((ChapterExerciseActivity) getActivity()).joinOrNot(bean);
                } else if (getActivity() instanceof ExerciseEveryDayActivity) {
                    ((ExerciseEveryDayActivity) getActivity()).setCollection(bean, position);
                }
            }
        });
    }


    /**
     * The argument shadows the everyDayType field, so the calendar's type 2 is not kept for
     * retries.
     */
    public void getSubject(int everyDayType) {
        statusLayoutManager.showLoading();
        JSONObject obj = new JSONObject();
        try {
            obj.put("subjectId", subjectId);
            obj.put("type", everyDayType);
            obj.put("date", date);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Request request = RequestUtil.postRequest(getActivity(), "/member/topic/study", "/resources/topic/get_day_topic_by_subject", obj, true);
        if (request == null) {
            return;
        }
        request.execute(new MyStringCallback<BaseCallModel<DaySubjectBean>>(getActivity()) {
            @Override
            public void onResponseError(int code, String message) {
                super.onResponseError(code, message);
                // A failed request leaves the error view, whose retry calls onRetry.
                statusLayoutManager.showError();
            }

            @Override
            public void onResponseSuccess(Response<BaseCallModel<DaySubjectBean>> response) {
                super.onResponseSuccess(response);
                // A null data body gives a null bean and the empty view. Either way the host's
                // setCollection is called, with a null bean in the empty case.
                ChapterExerciseBean bean = parseExerciseJson(response.body().getData());
                if (null == bean) statusLayoutManager.showEmptyData(R.drawable.img_no_data_update, "该项目题目更新中");
                else initExerciseView(bean);
                ((ExerciseEveryDayActivity) Objects.requireNonNull(getActivity())).setCollection(bean, position);
            }
        });
    }

    /**
     * Only replaces the reference. The views are not redrawn until initExerciseView runs.
     */
    public void setBean(ChapterExerciseBean bean) {
        this.bean = bean;
    }

    private void showImage(ImageView mImage, String url) {
        ImageSinglePopup imageSinglePopup = new ImageSinglePopup(getContext());
        // The popup loads the image domain joined to the tapped path and opens from the tapped
        // ImageView.
        imageSinglePopup.setSingleSrcView(mImage, bean.getImageDomain() + url); // 设置图片url
        imageSinglePopup.setXPopupImageLoader(new ImageLoader());
        imageSinglePopup.isShowSaveButton(false);
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(getContext());
        builder.dismissOnTouchOutside(true);
        builder.asCustom(imageSinglePopup);
        imageSinglePopup.show();
    }

    /**
     * Commits the current selection only while the question is unanswered with result 0. The
     * letters are sorted and joined, so a selection of C then A becomes "A,C", and an empty
     * selection commits "".
     */
    private void sureMultiselect() {
        // 多选且未确定过
        if (seeAnalysisText.getVisibility() == View.VISIBLE
                && seeAnalysisLayout.getVisibility() == View.GONE
                && bean.getResult() == 0) {
            exerciseAdapter.setSureMultiselect(true);
            String join = Stream.ofNullable(multiselectList).sorted().collect(com.annimon.stream.Collectors.joining(","));
            showAnalysisUpRecord(join);
        }
        initCorrection();
    }

    /**
     * Shows the committed answer and flips the views to the answered state, which makes clickItem
     * and sureMultiselect ignore later input.
     */
    private void showAnalysisUpRecord(String join) {
        myAnswerText.setText(join);
        seeAnalysisText.setVisibility(View.GONE);
        seeAnalysisLayout.setVisibility(View.VISIBLE);
        bean.setUserAnswer(join);
        // Right or wrong styling comes from the same positive-score rule used for the uploaded
        // result.
        if (StringUtil.getScore2(bean.getSubjectType(), bean.getRightAnswer(), myAnswerText.getText().toString(), multiselectList) > 0) {//回答正确
            correctErrorImg.setImageResource(R.drawable.itembank_right);
            myAnswerText.setTextColor(ContextCompat.getColor(getActivity(), R.color.c87b4d6));
        } else {
            myAnswerText.setTextColor(ContextCompat.getColor(getActivity(), R.color.cf2a979));
            correctErrorImg.setImageResource(R.drawable.itembank_wrong);
        }
        // Daily topics upload directly. Other topics go through the presenter, except when the
        // bean's type is 1, which sends no record from here.
        if (isDayTopic) {
            uploadDayRecord();
        } else if (null != exercisePresenter && bean.getType() != 1) {
            exercisePresenter.upDoExerciseRecord();
        }
    }

    public ChapterExerciseBean getBean() {
        return bean;
    }

    public long getDate() {
        return date;
    }
}
