/*
 * Binds the sub-questions of one case-analysis topic into a list with several item types. Choice
 * rows (types 1, 2, 11 and 22) show an option grid, and type 4 shows a free-text answer that the
 * user scores through a dialog. The view fields are shared by every row, and ButterKnife points
 * them at one row at a time, so each listener binds them to its own row before it touches a view.
 * An answer goes from the option, confirm or score listener to DoZhenTiActivity.toNext and then to
 * uploadRecord, which works out a result code, writes it into both topic beans and the item, and
 * posts it. setVideoWatch posts a video-explanation request and passes the updated dataBean back
 * to the activity, so the activity must be a DoZhenTiActivity.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meetsl.scardview.SCardView;
import com.tencent.bugly.crashreport.CrashReport;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.api.BaseCallModel;
import com.ixraria.zhuchengjiaoyu.api.MyStringCallback;
import com.ixraria.zhuchengjiaoyu.api.RequestUtil;
import com.ixraria.zhuchengjiaoyu.bean.CaseAnalysisItemBean;
import com.ixraria.zhuchengjiaoyu.bean.DoZhenTiBean;
import com.ixraria.zhuchengjiaoyu.bean.ImageTitleBean;
import com.ixraria.zhuchengjiaoyu.bean.JsonObjectBean;
import com.ixraria.zhuchengjiaoyu.imageselector.PreviewActivity;
import com.ixraria.zhuchengjiaoyu.imageselector.entry.Image;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.usererrorcorrect.UserErrorCorrectActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.dozhenti.DoZhenTiActivity;
import com.ixraria.zhuchengjiaoyu.util.StringUtil;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogScoreBtn;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTip;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTipBtn;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Item types 1, 2, 11 and 22 share the choices layout and type 4 uses the description layout, so
 * one set of view fields must serve both layouts.
 */
public class OldCaseAnalysisAdapter extends BaseMultiItemQuickAdapter<CaseAnalysisItemBean, BaseViewHolder> {

    /**
     * Filled by OldCaseAnalysisAdapter_ViewBinding. optionRecyclerView, sureSelectText,
     * userInputEdit, tvTip and tvScore are optional lookups and are null after binding a row whose
     * layout lacks them.
     */
    public RecyclerView titleRecyclerView;
    public RecyclerView optionRecyclerView;
    public TextView sureSelectText;
    public TextView seeAnalysisText;
    public TextView correctAnswerText;
    public TextView tvAnswerTip;
    public TextView myAnswerText;
    public ImageView correctErrorImg;
    public LinearLayout linAnswer;
    public View viewSplit;
    public RecyclerView recyclerViewAnalysis;
    public TextView userUpErrorText;
    public TextView tvVideoExplain;
    public SCardView seeAnalysisLayout;
    public TextView tvHead;
    public EditText userInputEdit;
    public TextView tvTip;
    public TextView tvScore;

    /**
     * Both adapters are rebuilt on each convert, so these fields refer to the row bound last: one
     * holds the analysis text and the other the question title.
     */
    public CaseAnalysisTitleAdapter caseAnalysisAdapter;
    public CaseAnalysisTitleAdapter caseAnalysisTitleAdapter;
    public OldCaseAnalysisItemSelectAdapter itemSelectAdapter;
    /**
     * Topic whose describe text, id and image domain fill every row; uploadRecord and the
     * see-analysis click write results into both bean and dataBean.
     */
    public DoZhenTiBean bean;
    public Activity activity;
    /**
     * Rebuilt in every convert from the stored user answer and read only by the correctness check
     * there.
     */
    public List<String> userAnswers;
    /**
     * When true, rows open in review mode, and option clicks and multi-select confirmation do
     * nothing.
     */
    public boolean showAnalysis;
    public boolean isHome;
    public DoZhenTiBean dataBean;
    /**
     * Sent as topicBankType by uploadRecord; setVideoWatch sends a fixed 1 instead.
     */
    public int topicBank;
    public int type;

    public OldCaseAnalysisAdapter(Activity activity, List<CaseAnalysisItemBean> dataList,
                                  DoZhenTiBean topicInfo, DoZhenTiBean dataBean, int topicBank, boolean isHome, boolean showAnalysis, int type) {
        super(dataList);
        addItemType(1, R.layout.item_case_analysis_choices);//单选
        addItemType(2, R.layout.item_case_analysis_choices);//多选
        addItemType(11, R.layout.item_case_analysis_choices);//两列单选
        addItemType(22, R.layout.item_case_analysis_choices);//两列多选
        addItemType(4, R.layout.item_case_analysis_description);//输入框
        this.activity = activity;
        this.bean = topicInfo;
        this.topicBank = topicBank;
        this.dataBean = dataBean;
        this.isHome = isHome;
        this.showAnalysis = showAnalysis;
        this.type = type;
    }

    @Override
    public BaseViewHolder createBaseViewHolder(View view) {
        // Each new holder rebinds the view fields of this adapter. The fields then point at the
        // views of the holder created last, so convert and its listeners bind them again to the
        // views of helper.
        ButterKnife.bind(this,view);
        return super.createBaseViewHolder(view);
    }

    /**
     * Posts a video-explanation request for this topic. On success it shows a confirmation dialog,
     * sets dataBean's state and needExplain to 1, and hands dataBean to joinOrNot. Because of that
     * flag, a later tap on the video link only shows the already-requested toast. The error path
     * runs only the base callback.
     */
    public void setVideoWatch(){
        JsonObjectBean jsonObjectBean = new JsonObjectBean();
        jsonObjectBean.put("topicBank", topicBank);
        jsonObjectBean.put("topicId", bean.getId());
        jsonObjectBean.put("topicBankType", 1);
        Request postRequest = RequestUtil.postRequest(activity, "/member/topic/study", "/resources/topic/add_video_explain", jsonObjectBean, true);
        postRequest.execute(new MyStringCallback<BaseCallModel<String>>(activity) {
            @Override
            public void onResponseError(int code, String message) {
                super.onResponseError(code, message);
            }

            @Override
            public void onResponseSuccess(Response<BaseCallModel<String>> response) {
                super.onResponseSuccess(response);
                new CustomDialogTip(activity, activity.getResources().getString(R.string.exercise_video_fb)).show();
                dataBean.setState(1);
                dataBean.setNeedExplain(1);
                ((DoZhenTiActivity)activity).joinOrNot(dataBean);
            }
        });
    }
    @Override
    public void convert(BaseViewHolder helper, CaseAnalysisItemBean item) {
        // Points the shared view fields at this row before any of them is used.
        ButterKnife.bind(this, helper.itemView);
        tvHead.setText(bean.getDescribe());
        // The title text is split into text and image parts. Tapping an image part opens a
        // one-image preview whose path is the topic's image domain plus the part's path.
        ArrayList<ImageTitleBean> titleBeans = StringUtil.imageTitleBeans(item.getTitle());
        caseAnalysisTitleAdapter = new CaseAnalysisTitleAdapter(titleBeans, bean.getImageDomain());
        caseAnalysisTitleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ArrayList<Image> imageList = new ArrayList<>();
            Image image = new Image(bean.getImageDomain()+caseAnalysisTitleAdapter.getData().get(position).getImg(), 0, bean.getImageDomain()+caseAnalysisTitleAdapter.getData().get(position).getImg(), true);
            imageList.add(image);
            PreviewActivity.openActivity(activity, imageList, 0, false, false);
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        titleRecyclerView.setLayoutManager(linearLayoutManager);
        titleRecyclerView.setHasFixedSize(true);
        titleRecyclerView.setAdapter(caseAnalysisTitleAdapter);

        //解析内容
        ArrayList<ImageTitleBean> analysisBeans = StringUtil.imageTitleBeans(item.getTopicResolve());
        caseAnalysisAdapter = new CaseAnalysisTitleAdapter(analysisBeans, bean.getImageDomain());
        LinearLayoutManager linearLayoutAnalysis = new LinearLayoutManager(mContext);
        recyclerViewAnalysis.setLayoutManager(linearLayoutAnalysis);
        recyclerViewAnalysis.setHasFixedSize(true);
        recyclerViewAnalysis.setAdapter(caseAnalysisAdapter);
        caseAnalysisAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<Image> imageList = new ArrayList<>();
                Image image = new Image(bean.getImageDomain()+caseAnalysisAdapter.getData().get(position).getImg(), 0, bean.getImageDomain()+caseAnalysisAdapter.getData().get(position).getImg(), true);
                imageList.add(image);
                PreviewActivity.openActivity(activity, imageList, 0, false, false);
            }
        });
        correctAnswerText.setText(item.getAnswer());
        myAnswerText.setText(item.getUserAnswer());
        item.getAnswer().equals(myAnswerText.getText().toString());

        // An answer joined by the full-width comma '，', such as "A，C", becomes [A, C]. An answer
        // without that comma becomes a one-element list, and an empty or null answer leaves the
        // list empty.
        userAnswers = new ArrayList<>();
        if (!TextUtils.isEmpty(item.getUserAnswer())){
            if (!item.getUserAnswer().contains("，")){
                userAnswers.add(item.getUserAnswer());
            } else {
                userAnswers = Arrays.asList(item.getUserAnswer().split("，"));
            }
        }

        // A positive score from getScore2 shows the right mark and colour; zero or less shows the
        // wrong ones.
        if (StringUtil.getScore2(item.getItemType(), item.getAnswer(), myAnswerText.getText().toString(), userAnswers)>0){
            correctErrorImg.setImageResource(R.drawable.itembank_right);
            myAnswerText.setTextColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.c87b4d6));
        } else {
            correctErrorImg.setImageResource(R.drawable.itembank_wrong);
            myAnswerText.setTextColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.cf2a979));
        }

        // If an explanation was already requested, only a gray toast appears. Otherwise a yes/no
        // dialog asks first, and its action runs setVideoWatch.
        tvVideoExplain.setOnClickListener(v -> {
            if (dataBean.getNeedExplain() == 1) {
                View toastRoot = ViewUtils.layoutId2View(R.layout.custom_tip_gray);
                ToastUtils.make().show(toastRoot);
                TextView tv = toastRoot.findViewById(R.id.text_view);
                tv.setText(mContext.getString(R.string.exercise_video_fb_already));
                return;
            }
            CustomDialogTipBtn tipBtn = new CustomDialogTipBtn(activity);
            tipBtn.getTvTitle().setText(mContext.getString(R.string.exercise_video_tip));
            tipBtn.getSureText().setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.white));
            tipBtn.getSureText().setText("是");
            tipBtn.getCancelText().setText("否");
            tipBtn.getCancelText().setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.c3));
            tipBtn.setActionLisenter(v1 -> setVideoWatch());
            tipBtn.show();
        });
        // Opens the error-feedback screen with this topic's bank and id.
        userUpErrorText.setOnClickListener(view -> {
            //错误反馈
            Intent intent = new Intent(mContext, UserErrorCorrectActivity.class);
            intent.putExtra("topicBank", topicBank);
            intent.putExtra("topicId", bean.getId());
            ActivityUtils.startActivity(intent);
        });

        if (isHome){
            userUpErrorText.setVisibility(View.GONE);
        }
        //多选且不显示解析时显示确认按钮
        boolean show = (item.getItemType() == 2 || item.getItemType() == 22) && !showAnalysis;
        if (show) {
            sureSelectText.setVisibility(View.VISIBLE);
        } else {
            sureSelectText.setVisibility(View.GONE);
        }
        // Hidden here and shown again only for an unanswered type 4 row.
        seeAnalysisText.setVisibility(View.GONE);
        // A non-zero result means the row was answered: uploadRecord stores 1 for right, 2 for
        // wrong and 0 only when the shown answer is "无". So an answered row shows the analysis
        // even when showAnalysis is false.
        if (showAnalysis || item.getResult() != 0) {
            seeAnalysisLayout.setVisibility(View.VISIBLE);
            //已作答或显示解析时，不再显示确认按钮
            sureSelectText.setVisibility(View.GONE);
        }
        else {
            seeAnalysisLayout.setVisibility(View.GONE);
        }

        // Types 11 and 22 lay out their options in two columns; types 1 and 2 use one.
        if ((item.getItemType() == 1 || item.getItemType() == 2 || item.getItemType() == 11 || item.getItemType() == 22)) {
            int spanCount = 1;
            if (item.getItemType() == 11 || item.getItemType() == 22) {
                spanCount = 2;
            }
            // Read from the holder so the grid belongs to this row, whatever the shared field held
            // before.
            optionRecyclerView = helper.getView(R.id.option_recyclerView);
            // Options are split on '|', so "A．x|B．y" gives two options. The stored user answer and
            // the correct answer are split on the ASCII comma.
            List<String> strings = Arrays.asList(item.getDescribe().split("\\|"));
            List<String> strings1 = Arrays.asList(item.getUserAnswer().split(","));
            List<String> strings2 = Arrays.asList(item.getAnswer().split(","));
            boolean isChooseMore = item.getItemType() == 2 || item.getItemType() == 22;
            // The last argument tells the option adapter that the row is in review mode. It is
            // true when analysis is shown or the row already has a result.
            itemSelectAdapter = new OldCaseAnalysisItemSelectAdapter(strings, strings1, strings2,
                    isChooseMore, item, bean.getImageDomain(), showAnalysis || item.getResult() != 0);

            // Takes the adapter from this row's grid rather than from the field, which may hold
            // another row's adapter.
            sureSelectText.setOnClickListener(v -> {
                ButterKnife.bind(this, helper.itemView);
                itemSelectAdapter = (OldCaseAnalysisItemSelectAdapter) optionRecyclerView.getAdapter();
                sureMultiselect(item);
            });
            // The chosen letter is the first character of the option text, so "B．text" gives "B".
            // Single choice replaces the selection, advances, shows the letter and uploads at
            // once. Multiple choice toggles the letter and waits for the confirm button.
            itemSelectAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (!showAnalysis) {
                    ButterKnife.bind(this, helper.itemView);
                    itemSelectAdapter = (OldCaseAnalysisItemSelectAdapter) adapter;
                    List<String> chooseAnswer = itemSelectAdapter.getChooseAnswer();
                    String choose = itemSelectAdapter.getData().get(position).substring(0, 1);
                    if (!isChooseMore) {
                        chooseAnswer.clear();
                        chooseAnswer.add(choose);
                        ((DoZhenTiActivity) activity).toNext(); //单选直接进入下一题
                        myAnswerText.setText(choose);
                        // Scored against the selection list, which now holds only this letter.
                        uploadRecord(item, false, StringUtil.getScore2(item.getItemType(),
                                item.getAnswer(), myAnswerText.getText().toString(), itemSelectAdapter.getChooseAnswer()));
                    } else {
                        if (chooseAnswer.contains(choose)) {
                            chooseAnswer.remove(choose);
                        } else {
                            chooseAnswer.add(choose);
                        }
                        sureSelectText.setText(new String("确认选择"));
                    }
                    // Redraws the options so the changed selection shows.
                    itemSelectAdapter.notifyDataSetChanged();
                }
            });
            // Takes the part after the full-width '．', strips the image-title markers with
            // IMAGES_TITLE_REGEX and prefixes the image domain before previewing it. A malformed
            // option, such as one without '．', is reported through CrashReport and no preview
            // opens.
            itemSelectAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                try {
                    ArrayList<Image> imageList = new ArrayList<>();
                    String replace = itemSelectAdapter.getData().get(position).split("．")[1].replaceAll(StringUtil.IMAGES_TITLE_REGEX, "");
                    String option = bean.getImageDomain() + replace;
                    Image image = new Image(option, 0, option, true);
                    imageList.add(image);
                    PreviewActivity.openActivity(activity, imageList, 0, false, false);
                }catch (Exception e){
                    CrashReport.postCatchedException(new Throwable("OldCaseAnalysisAdapter itemSelectAdapter: "+
                            "setOnItemChildClickListener" + e.getMessage()));
                }

            });
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,spanCount);
            optionRecyclerView.setLayoutManager(gridLayoutManager);
            optionRecyclerView.setHasFixedSize(true);
            optionRecyclerView.setAdapter(itemSelectAdapter);
        } else if (item.getItemType() == 4) {
            linAnswer.setVisibility(View.GONE);
            viewSplit.setVisibility(View.GONE);
            userInputEdit = helper.getView(R.id.user_input_edit);
            tvScore.setVisibility(View.GONE);
            // An answered row shows its stored text read-only and shows the analysis at once.
            if (showAnalysis || item.getResult() != 0){
                seeAnalysisText.setVisibility(View.GONE);
                seeAnalysisLayout.setVisibility(View.VISIBLE);

                tvScore.setVisibility(View.GONE);
                userInputEdit.setText(item.getUserAnswer());
                userInputEdit.setEnabled(false);
                tvScore.setVisibility(View.GONE);
            } else {
                seeAnalysisText.setVisibility(View.VISIBLE);
                seeAnalysisLayout.setVisibility(View.GONE);
            }
            // Marks bean and dataBean with result 1 and reveals the score button. The item's own
            // result stays unchanged until a score is uploaded.
            seeAnalysisText.setOnClickListener(view -> {
                ButterKnife.bind(this, helper.itemView);
                bean.setResult(1);
                dataBean.setResult(1);
                seeAnalysisLayout.setVisibility(View.VISIBLE);
                seeAnalysisText.setVisibility(View.GONE);
                sureSelectText.setVisibility(View.GONE);
                tvScore.setVisibility(View.VISIBLE);
            });
            userInputEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    ButterKnife.bind(OldCaseAnalysisAdapter.this, helper.itemView);
                    // Shows the current length against 300, for example "12/300".
                    tvTip.setText(s.length() + "/300");
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Empty text, text that does not parse as a number, or a value above the topic's score
            // each show a toast and keep the dialog open. A valid score, such as 0.5 out of 2,
            // advances to the next topic, uploads with the input text as the answer, and closes
            // the dialog.
            tvScore.setOnClickListener(view -> {
                CustomDialogScoreBtn dialogScoreBtn = new CustomDialogScoreBtn(activity);
                dialogScoreBtn.setActionListener(view1 -> {
                    ButterKnife.bind(this, helper.itemView);
                    double score = 0;
                    if (dialogScoreBtn.getEtInput().getText().length() == 0) {
                        ToastUtils.showShort("请输入分数");
                        return;
                    }
                    try {
                        score = Double.parseDouble(dialogScoreBtn.getEtInput().getText().toString());
                    } catch (NumberFormatException nfw){
                        ToastUtils.showShort("请输入正确的分数格式，例如0.5");
                        return;
                    }
                    if (item.getTopicScore() < score) {
                        ToastUtils.showShort("输入分数值不能大于"+item.getTopicScore());
                        return;
                    }
                    ((DoZhenTiActivity)activity).toNext();
                    uploadRecord(item, true, score);
                    dialogScoreBtn.cancel();
                });
                // Shows the dialog only if it is not already showing.
                if (!dialogScoreBtn.isShowing()) {
                    dialogScoreBtn.show();
                }
            });

        }
    }

    /**
     * Result code: a positive score gives 1; otherwise the shown answer "无" gives 0 and any other
     * answer gives 2, so a score of 0 with "B" shown gives 2. Text input forces the result to 1.
     * Result, score and answer are written into bean, dataBean and item before the request is
     * sent, so they change whatever the server replies.
     */
    private void uploadRecord(CaseAnalysisItemBean item, Boolean isInput, double getScore) {
        JSONObject jsonObject = new JSONObject();
        int result;
        if (getScore > 0) {//做对
            result = 1;
        } else {
            if ("无".equals(myAnswerText.getText().toString())) {//不作答
                result = 0;
            } else {
                result = 2;//做错
            }
        }
        String answer = myAnswerText.getText().toString();
        if (isInput) {//输入题以输入框内容为答案
            answer = userInputEdit.getText().toString();
            result = 1;//用户手动设置分数，算是做过了
        }
        bean.setResult(result);
        bean.setScore(getScore);
        dataBean.setResult(result);
        dataBean.setScore(getScore);
        item.setResult(result);
        item.setScore(getScore);
        item.setUserAnswer(answer);
        // A JSONException only prints its stack trace; the request still goes out with the fields
        // put so far.
        try {
            jsonObject.put("topicBank", topicBank);
            jsonObject.put("topicId", bean.getId());//题目 id
            jsonObject.put("answer", answer);//答案
            jsonObject.put("result", result);//答题结果
            jsonObject.put("score", getScore);//得分
            jsonObject.put("topicAnalysisId", item.getId());//题目分析id
            jsonObject.put("topicBankType", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Request postRequest = RequestUtil.postRequest(activity, "/member/topic/study", "/resources/topic/add_user_analysis_topic_record", jsonObject, true);
        // Sent only when postRequest returns a request; success needs nothing beyond the base
        // callback.
        if (null != postRequest) {
            postRequest.execute(new MyStringCallback<BaseCallModel<String>>(activity) {
                @Override
                public void onResponseSuccess(Response<BaseCallModel<String>> response) {
                    super.onResponseSuccess(response);
                }
            });
        }
    }

    /**
     * A non-empty selection is sorted and comma-joined, so [C, A] becomes "A,C". That string is
     * shown as the user's answer, the activity advances, and the answer is scored and uploaded;
     * the button then reads as submitted. An empty selection only shows a toast, and nothing
     * happens while showAnalysis is set.
     */
    private void sureMultiselect(CaseAnalysisItemBean item) {
        if (!showAnalysis) {
            if (itemSelectAdapter.getChooseAnswer().size()!=0) {
                String answer = Stream.ofNullable(itemSelectAdapter.getChooseAnswer()).sorted().collect(Collectors.joining(","));
                myAnswerText.setText(answer);
                ((DoZhenTiActivity)activity).toNext();
                uploadRecord(item, false, StringUtil.getScore2(item.getItemType(), item.getAnswer(), answer, itemSelectAdapter.getChooseAnswer()));
                sureSelectText.setText(new String("已提交"));
            }else{
                Util.showLongToast(mContext, "请选择答案");
            }
        }
    }
}
