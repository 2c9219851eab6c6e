/*
 * Renders each sub-question of a case-analysis exercise as a list row, using the choices layout
 * for item types 1, 2, 11 and 22 and the description layout for type 4. For each row, convert
 * fills in the shared stem, a title list and an analysis list, the answer comparison and the
 * type-specific input. It also wires taps to image preview, error reporting and the
 * video-explanation request. Reveal taps go to setSeeAnalysis, which scores choice answers and
 * calls uploadRecord. uploadRecord writes the result into bean, dataBean and the item before
 * posting it. The view fields are filled by ButterKnife in createBaseViewHolder and read by every
 * later method, so they point at the views of the most recently created holder.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.Response;
import com.meetsl.scardview.SCardView;
import com.tencent.bugly.crashreport.CrashReport;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.api.BaseCallModel;
import com.ixraria.zhuchengjiaoyu.api.MyStringCallback;
import com.ixraria.zhuchengjiaoyu.api.RequestUtil;
import com.ixraria.zhuchengjiaoyu.bean.CaseAnalysisItemBean;
import com.ixraria.zhuchengjiaoyu.bean.ChapterExerciseBean;
import com.ixraria.zhuchengjiaoyu.bean.ImageTitleBean;
import com.ixraria.zhuchengjiaoyu.bean.JsonObjectBean;
import com.ixraria.zhuchengjiaoyu.constant.DataConversion;
import com.ixraria.zhuchengjiaoyu.imageselector.PreviewActivity;
import com.ixraria.zhuchengjiaoyu.imageselector.entry.Image;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.chapterexercise.ChapterExerciseActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.usererrorcorrect.UserErrorCorrectActivity;
import com.ixraria.zhuchengjiaoyu.util.StringUtil;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTip;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTipBtn;

import com.annimon.stream.Stream;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChapterCaseAnalysisAdapter extends BaseMultiItemQuickAdapter<CaseAnalysisItemBean, BaseViewHolder> {

    public RecyclerView titleRecyclerView;  //标题集合
    public RecyclerView optionRecyclerView; //选项recyclerView
    public TextView seeAnalysisText; //查看解析按钮
    public TextView correctAnswerText; //正确答案
    public TextView tvAnswerTip;
    public TextView myAnswerText; //我的答案
    public ImageView correctErrorImg;//正确错误图片
    public LinearLayout linAnswer;
    public View viewSplit;
    public RecyclerView recyclerViewAnalysis; //解析
    public TextView userUpErrorText; //用户上传纠错
    public TextView tvVideoExplain; //视频解析
    public SCardView seeAnalysisLayout;//解析区域
    public TextView tvHead; //题干描述
    public EditText userInputEdit;//用户输入内容
    public TextView tvTip;//已输入内容字数
    public TextView tvScore;//得分

    public CaseAnalysisTitleAdapter caseAnalysisTitleAdapter; //标题分割适配器
    public CaseAnalysisTitleAdapter caseAnalysisAdapter; //解析分割适配器
    public Activity activity;
    /**
     * Correct-answer list for the row most recently bound as a choice row; replaced on each such
     * bind.
     */
    public List<String> rightAnswer; //正确答案
    /**
     * Supplies the stem text, topic id and image domain, and receives the result written by
     * uploadRecord.
     */
    public ChapterExerciseBean bean;
    /**
     * Holds the needExplain flag checked before a video request. It also receives the state, flag
     * and result updates that are passed back to the activity.
     */
    public ChapterExerciseBean dataBean;
    /**
     * Sent as "topicBank" with every request and with the error-report intent.
     */
    public int topicBank;

    /**
     * Types 1, 2, 11 and 22 share one layout and differ only in grid columns and selection mode
     * inside convert.
     */
    public ChapterCaseAnalysisAdapter(Activity activity, List<CaseAnalysisItemBean> data, ChapterExerciseBean bean, ChapterExerciseBean dataBean, int topicBank) {
        super(data);
        addItemType(1, R.layout.item_case_analysis_choices);
        addItemType(2, R.layout.item_case_analysis_choices);
        addItemType(11, R.layout.item_case_analysis_choices);
        addItemType(22, R.layout.item_case_analysis_choices);
        addItemType(4, R.layout.item_case_analysis_description);
        this.activity = activity;
        this.bean = bean;
        this.topicBank = topicBank;
        this.dataBean = dataBean;
    }

    @Override
    public BaseViewHolder createBaseViewHolder(View view) {
        // Binds this adapter's public fields to the new row's views. Each new holder overwrites
        // the previous binding.
        ButterKnife.bind(this, view);
        return super.createBaseViewHolder(view);
    }

    @Override
    public void convert(BaseViewHolder helper, CaseAnalysisItemBean item) {

        tvHead.setText(bean.getDescribe()); //题干描述

        //题干
        ArrayList<ImageTitleBean> beanTitles = StringUtil.imageTitleBeans(item.getTitle());
        // The title text is split into text and image segments. A child tap on a segment previews
        // its image.
        caseAnalysisTitleAdapter = new CaseAnalysisTitleAdapter(beanTitles, bean.getImageDomain());
        caseAnalysisTitleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            try {
                ArrayList<Image> images = new ArrayList<>();
                // The full URL is the image domain plus the segment's image path, and it is passed
                // for both string arguments of Image.
                images.add(new Image(bean.getImageDomain() + ((ImageTitleBean) adapter.getData().get(position)).getImg(), 0L, bean.getImageDomain() + ((ImageTitleBean) adapter.getData().get(position)).getImg(), true));
                PreviewActivity.openActivity(activity, images, 0, false, false);
            } catch (Exception e) {
                // A failed preview is reported to Bugly and swallowed, so a bad segment does not
                // crash the list.
                CrashReport.postCatchedException(new Throwable("ChapterCaseAnalysisAdapter itemSelectAdapter: setOnItemChildClickListener" + e.getMessage()));
            }

        });
        titleRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        titleRecyclerView.setHasFixedSize(true);
        titleRecyclerView.setAdapter(caseAnalysisTitleAdapter);

        //解析
        ArrayList<ImageTitleBean> imageTitleBeans = StringUtil.imageTitleBeans(item.getTopicResolve());
        caseAnalysisAdapter = new CaseAnalysisTitleAdapter(imageTitleBeans, bean.getImageDomain());
        recyclerViewAnalysis.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewAnalysis.setHasFixedSize(true);
        recyclerViewAnalysis.setAdapter(caseAnalysisAdapter);

        //正确答案,用户答案,以及判断答案
        correctAnswerText.setText(item.getAnswer());
        myAnswerText.setText(item.getUserAnswer());
        // Compares the displayed texts, so "A,C" against "A,C" shows the right icon. An empty user
        // answer against any non-empty answer shows the wrong icon.
        if (myAnswerText.getText().equals(correctAnswerText.getText())) {
            correctErrorImg.setImageResource(R.drawable.itembank_right);
            myAnswerText.setTextColor(ContextCompat.getColor(mContext, R.color.c87b4d6));
        } else {
            myAnswerText.setTextColor(ContextCompat.getColor(mContext, R.color.cf2a979));
            correctErrorImg.setImageResource(R.drawable.itembank_wrong);
        }

        //视频解析事件
        tvVideoExplain.setOnClickListener(v -> {
            // needExplain is 1 once a request has succeeded (set in setVideoWatch), so a repeat
            // tap only shows the "already requested" toast and no dialog.
            if (dataBean.getNeedExplain() == 1) {
                View gray_view = ViewUtils.layoutId2View(R.layout.custom_tip_gray);
                ToastUtils.make().show(gray_view);
                TextView textView = gray_view.findViewById(R.id.text_view);
                textView.setText(mContext.getString(R.string.exercise_video_fb_already));
                return;
            }
            CustomDialogTipBtn customDialogTipBtn = new CustomDialogTipBtn(activity);
            customDialogTipBtn.getTvTitle().setText(mContext.getString(R.string.exercise_video_tip));
            customDialogTipBtn.getSureText().setTextColor(ContextCompat.getColor(activity, R.color.white));
            customDialogTipBtn.getSureText().setText("是");
            customDialogTipBtn.getCancelText().setText("否");
            customDialogTipBtn.getCancelText().setTextColor(ContextCompat.getColor(activity, R.color.c3));
            // Confirming the dialog sends the request. Cancelling does nothing further.
            customDialogTipBtn.setActionLisenter(v1 -> {// 有视频解析，点击是提交，通知刷新
                setVideoWatch();
            });
            customDialogTipBtn.show();

        });

        //用户上传纠错
        userUpErrorText.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, UserErrorCorrectActivity.class);
            intent.putExtra("topicBank", topicBank);
            intent.putExtra("topicId", bean.getId());
            ActivityUtils.startActivity(intent);
        });

        //未作答时显示查看解析按钮,否则直接展开解析
        if (item.getResult() == 0) {
            seeAnalysisText.setVisibility(View.VISIBLE);
            seeAnalysisLayout.setVisibility(View.GONE);
        } else {
            seeAnalysisText.setVisibility(View.GONE);
            seeAnalysisLayout.setVisibility(View.VISIBLE);
        }

        if (item.getItemType() == 1 || item.getItemType() == 2 || item.getItemType() == 11 || item.getItemType() == 22) {
            // Used as the grid's column count: 1 column for types 1 and 2, 2 columns for types 11
            // and 22.
            int itemType = 1;
            if (item.getItemType() == 11 || item.getItemType() == 22) {
                itemType = 2;
            }

            optionRecyclerView = helper.getView(R.id.option_recyclerView);
            // Options come from describe split on a literal "|" (escaped because split takes a
            // regex), so "A．x|B．y" gives two options.
            List<String> errorList = Arrays.asList(item.getDescribe().split("\\|"));
            List<String> userAnswer = null;
            // userAnswer stays null when no answer is stored.
            if (!TextUtils.isEmpty(item.getUserAnswer())) {
                userAnswer = DataConversion.getDataList(item.getUserAnswer());
            }
            rightAnswer = DataConversion.getDataList(item.getAnswer());
            // Only type 2 allows multiple selection. Types 1, 11 and 22 are single choice.
            boolean isClick = item.getItemType() == 2;
            CaseAnalysisItemSelectAdapter itemSelectAdapter = new CaseAnalysisItemSelectAdapter(errorList, userAnswer, rightAnswer, isClick, item, bean.getImageDomain());
            itemSelectAdapter.setOnItemClickListener((adapter, view, p) -> {
                // Taps are ignored once the analysis is revealed or a result is stored.
                if (seeAnalysisText.getVisibility() == View.VISIBLE && item.getResult() == 0) {
                    List<String> chooseAnswer = itemSelectAdapter.getChooseAnswer();
                    // The option key is its first character, so "B．text" gives "B".
                    String key = itemSelectAdapter.getData().get(p).substring(0, 1);
                    // Single choice: the first tap records the key and reveals at once. After that
                    // the reveal button is hidden, so later taps fail the check above.
                    if (!isClick && chooseAnswer.size() < 1) {
                        chooseAnswer.add(key);
                        setSeeAnalysis(key, item, false);
                    } else if (isClick) {
                        if (chooseAnswer.contains(key)) {
                            chooseAnswer.remove(key);
                        } else {
                            chooseAnswer.add(key);
                        }
                    }
                    itemSelectAdapter.notifyDataSetChanged();
                }
            });

            itemSelectAdapter.setOnItemChildClickListener((adapter, view, p) -> {
                try {
                    ArrayList<Image> images = new ArrayList<>();
                    String urls;
                    // Takes the text after the full-width "．", strips the image-title markup and
                    // prefixes the domain. An option without "．" throws and is caught below.
                    urls = bean.getImageDomain() + itemSelectAdapter.getItem(p).split("．")[1].replaceAll(StringUtil.IMAGES_TITLE_REGEX, "");
                    images.add(new Image(urls, 0L, urls, true));
                    PreviewActivity.openActivity(activity, images, 0, false, false);
                } catch (Exception e) {
                    CrashReport.postCatchedException(new Throwable("ChapterCaseAnalysisAdapter itemSelectAdapter: setOnItemChildClickListener" + e.getMessage()));
                }

            });

            GridLayoutManager layoutManager = new GridLayoutManager(mContext, itemType);
            optionRecyclerView.setLayoutManager(layoutManager);
            optionRecyclerView.setHasFixedSize(true);
            optionRecyclerView.setAdapter(itemSelectAdapter);

            // 点击 查看解析( SeeAnalysisText )

            seeAnalysisText.setOnClickListener(v -> setSeeAnalysis(Stream.ofNullable(itemSelectAdapter.getChooseAnswer()).sorted().collect(com.annimon.stream.Collectors.joining(",")), item, false));
        } else if (item.getItemType() == 4) {
            // Free-text rows have no option answer line, split view or score.
            linAnswer.setVisibility(View.GONE);
            viewSplit.setVisibility(View.GONE);
            tvScore.setVisibility(View.GONE);
            userInputEdit = helper.getView(R.id.user_input_edit);

            if (item.getResult() == 0) {
                seeAnalysisLayout.setVisibility(View.GONE);
            } else {
                // Stored answers encode line breaks as "{<!--;}". They are turned back into
                // newlines, and the field is locked once answered.
                userInputEdit.setText(item.getUserAnswer().replace("{<!--;}", "\n"));
                userInputEdit.setEnabled(false);
                seeAnalysisText.setVisibility(View.GONE);
                seeAnalysisLayout.setVisibility(View.VISIBLE);
            }

            // The watcher is kept in the view's tag under its own id, so rebinding a recycled row
            // removes the earlier watcher before adding a new one instead of stacking them.
            Object oldWatcher = userInputEdit.getTag(R.id.user_input_edit);
            if (oldWatcher instanceof TextWatcher) {
                userInputEdit.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            TextWatcher inputWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Shows the character count out of 300, for example 42 characters gives
                    // "42/300".
                    helper.setText(R.id.tv_tip, s.length() + "/" + 300);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            userInputEdit.addTextChangedListener(inputWatcher);
            userInputEdit.setTag(R.id.user_input_edit, inputWatcher);

            // 点击 查看解析( SeeAnalysisText )
            seeAnalysisText.setOnClickListener(v -> {
                // An empty entry is shown and scored as "无". uploadRecord still sends the raw
                // (empty) text for free-text rows.
                setSeeAnalysis(userInputEdit.getText().toString().isEmpty() ? "无" : userInputEdit.getText().toString(), item, true);
                tvScore.setVisibility(View.GONE);
                // Locks the input once revealed so the submitted text cannot change.
                userInputEdit.setEnabled(false);
            });
        }
    }

    //根据传递过来的答案来判断,子项正确与否
    private void setSeeAnalysis(String selectedAnswer, CaseAnalysisItemBean item, boolean isCase) {
        // Shows the analysis, shows the submitted answer and colours it by score.
        seeAnalysisLayout.setVisibility(View.VISIBLE);
        seeAnalysisText.setVisibility(View.GONE);
        myAnswerText.setText(selectedAnswer);
        double score = 0; //得分
        // Only choice answers are scored. Free text keeps a score of 0, so it takes the else
        // branch below.
        if (!isCase) {
            item.getAnswer().equals(selectedAnswer);
            // getScore2 receives the item type, the correct answer re-joined through
            // StringUtil.getString, and the selection both as a string and as a list.
            score = StringUtil.getScore2(item.getItemType(), StringUtil.getString(DataConversion.getDataList(item.getAnswer())), selectedAnswer, DataConversion.getDataList(selectedAnswer));
        }

        if (score > 0) {
            correctErrorImg.setImageResource(R.drawable.itembank_right);
            myAnswerText.setTextColor(ContextCompat.getColor(mContext, R.color.c87b4d6));
        } else {
            myAnswerText.setTextColor(ContextCompat.getColor(mContext, R.color.cf2a979));
            correctErrorImg.setImageResource(R.drawable.itembank_wrong);
        }
        // Free text never reaches here empty because of "无". An empty choice selection is shown
        // but not uploaded.
        if (!selectedAnswer.isEmpty()) {
            uploadRecord(item, isCase, score);
        }
    }

    // 视频解析点击是
    private void setVideoWatch() {
        // Asks for a video explanation of this topic. On success the request is recorded on
        // dataBean.
        JsonObjectBean jsonObjectBean = new JsonObjectBean();
        jsonObjectBean.put("topicBank", topicBank);
        jsonObjectBean.put("topicId", bean.getId());
        jsonObjectBean.put("topicBankType", 1);
        RequestUtil.postRequest(activity, "/member/topic/study", "/resources/topic/add_video_explain", jsonObjectBean, true).execute(new MyStringCallback<BaseCallModel<String>>(activity) {
            @Override
            public void onResponseError(int code, String msg) {
                super.onResponseError(code, msg);

            }

            @Override
            public void onResponseSuccess(Response<BaseCallModel<String>> response) {
                super.onResponseSuccess(response);
                CustomDialogTip tip = new CustomDialogTip(activity, activity.getResources().getString(R.string.exercise_video_fb));
                tip.show();
                // Setting needExplain to 1 makes later taps show the "already requested" toast.
                // joinOrNot requires the host activity to be a ChapterExerciseActivity, or the
                // cast fails.
                dataBean.setState(1);
                dataBean.setNeedExplain(1);
                ((ChapterExerciseActivity) activity).joinOrNot(dataBean);
            }
        });

    }

    //查看解析提交数据
    private void uploadRecord(CaseAnalysisItemBean item, Boolean isCase, double score) {
        JsonObjectBean jsonObjectBean = new JsonObjectBean();
        int result;
        // Result is 1 when the score is above 0, 0 when the shown answer is "无", and otherwise 2.
        // For example, a wrong "B" scores 0 and gets 2.
        if (score > 0) {
            result = 1;

        } else if ("无".equals(myAnswerText.getText().toString())) {
            result = 0;
        } else {
            result = 2;
        }
        String answer;
        // The "无" placeholder is sent as an empty answer.
        answer = "无".equals(myAnswerText.getText().toString()) ? "" : myAnswerText.getText().toString();

        // Free text sends the raw edit text and always counts as result 1, whatever its score.
        if (isCase) {
            answer = userInputEdit.getText().toString();
            result = 1;
        }

        //将子项成绩存在原先的对象中
        bean.setResult(result);
        // Result is written back before the request, so it stays set even if the upload fails. The
        // item's nonzero result makes the next bind show the analysis expanded.
        dataBean.setResult(result);
        item.setResult(result);

        jsonObjectBean.put("topicBank", topicBank);
        jsonObjectBean.put("topicId", bean.getId());
        jsonObjectBean.put("answer", answer);
        jsonObjectBean.put("result", result);
        // For free-text rows this is always 0.
        jsonObjectBean.put("score", score);
        jsonObjectBean.put("topicAnalysisId", item.getId());
        jsonObjectBean.put("topicBankType", 1);
        // On success only the base callback runs. No local state depends on the response.
        RequestUtil.postRequest(activity, "/member/topic/study", "/resources/topic/add_user_analysis_topic_record", jsonObjectBean, true).execute(new MyStringCallback<BaseCallModel<String>>(activity) {
            @Override
            public void onResponseSuccess(Response<BaseCallModel<String>> response) {
                super.onResponseSuccess(response);

            }
        });
    }

}
