/*
 * Shows one exam question and collects the user's answer for it. The host passes the question in
 * the arguments, and the host context must implement IChooseAnswerListener. onAttach takes the
 * listener, onCreateView binds the views, and onActivityCreated then reads the arguments, renders
 * the stem, the options and, in review mode, the analysis. Option taps update chooseList, the one
 * shared selection list. A single-choice question reports a record on each tap, while a
 * multiple-choice one reports only when the confirm button is pressed. Error correction and a
 * video-explanation request go through a separate activity and a POST request.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.home.dozhenti;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.CaseAnalysisStemAdapter;
import com.ixraria.zhuchengjiaoyu.adapter.DoZhenTiAdapter;
import com.ixraria.zhuchengjiaoyu.api.BaseCallModel;
import com.ixraria.zhuchengjiaoyu.api.MyStringCallback;
import com.ixraria.zhuchengjiaoyu.api.RequestUtil;
import com.ixraria.zhuchengjiaoyu.bean.DoExerciseRecordBean;
import com.ixraria.zhuchengjiaoyu.bean.DoZhenTiBean;
import com.ixraria.zhuchengjiaoyu.bean.ImageTitleBean;
import com.ixraria.zhuchengjiaoyu.calback.IChooseAnswerListener;
import com.ixraria.zhuchengjiaoyu.calback.OnCQClickListener;
import com.ixraria.zhuchengjiaoyu.constant.DataConversion;
import com.ixraria.zhuchengjiaoyu.imageselector.PreviewActivity;
import com.ixraria.zhuchengjiaoyu.imageselector.entry.Image;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.usererrorcorrect.UserErrorCorrectActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.dozhenti.DoZhenTiActivity;
import com.ixraria.zhuchengjiaoyu.util.ImageLoader;
import com.ixraria.zhuchengjiaoyu.util.NoDoubleClick;
import com.ixraria.zhuchengjiaoyu.util.StringUtil;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTip;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTipBtn;
import com.ixraria.zhuchengjiaoyu.view.popup.ImageSinglePopup;

import com.annimon.stream.Stream;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DozhentiFragment extends Fragment implements View.OnClickListener {

    /**
     * The view fields are public so the binding class can assign them; they are null again after
     * onDestroyView.
     */
    public TextView radioImg;
    public RecyclerView recyclerView;
    public RecyclerView answerRv;
    public TextView sureSelectText;
    public TextView seeAnalysisText;
    public TextView correctAnswerText;
    public TextView tvAnswerTip;
    public TextView myAnswerText;
    public ImageView correctErrorImg;
    public LinearLayout linAnswer;
    public View viewSplit;
    public RecyclerView recyclerView_analysis;
    public TextView userUpErrorText;
    public TextView tvVideoExplain;
    public RelativeLayout seeAnalysisLayout;

    /**
     * True means review mode: taps on options are ignored, the confirm button is hidden and the
     * answer and analysis block is shown.
     */
    public boolean showAnalysis;
    public boolean isHome;//在线测试题，不能纠错

    public DoZhenTiAdapter doZhenTiAdapter;
    public IChooseAnswerListener chooseAnswerListener;
    /**
     * Read from the "data" argument; setAdapter overwrites its subject type before the option list
     * is built.
     */
    public DoZhenTiBean zhenTiBean;

    //已选选项字母列表
    public List<String> chooseList = new ArrayList<>();
    /**
     * Lists the stem text and images.
     */
    public CaseAnalysisStemAdapter caseAnalysisStemAdapter;
    /**
     * Created only when showAnalysis is true, so it stays null otherwise.
     */
    public CaseAnalysisStemAdapter caseAnalysisStemAdapter2;
    /**
     * Taken from the "id" argument with 0 as the default, and sent with correction and
     * video-explanation requests.
     */
    public int topicBank;
    public Unbinder unbinder;

    /**
     * Order matters: getDataAndSet must fill zhenTiBean before setAdapter reads it. Clearing first
     * keeps a re-created activity from adding the saved answer to chooseList twice.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        chooseList.clear();
        getDataAndSet();
        setAdapter();
        setListener();
    }

    /**
     * A host that does not implement IChooseAnswerListener fails here with a ClassCastException.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        chooseAnswerListener = (IChooseAnswerListener) context;
    }

    private void getDataAndSet() {
        // The "data" argument must be present, or the reads that follow throw a
        // NullPointerException.
        zhenTiBean = (DoZhenTiBean) getArguments().getSerializable("data");
        // The saved answer is scored from its own options, as chooseList is filled only below.
        if (!TextUtils.isEmpty(zhenTiBean.getUserAnswer()) && chooseAnswerListener!=null) {
            double score2 = StringUtil.getScore2(zhenTiBean.getSubjectType(), zhenTiBean.getRightAnswer(), zhenTiBean.getUserAnswer(), DataConversion.getDataList(zhenTiBean.getUserAnswer()));
            // Reports the previously saved answer's score to the host under the question's parent
            // position.
            chooseAnswerListener.chooseAnswerOldBack(zhenTiBean.getParentPosition(),score2);
        }
        showAnalysis = getArguments().getBoolean("showAnalysis",false);
        isHome = getArguments().getBoolean("isHome");
        topicBank = getArguments().getInt("id",0);
        // Restores the saved selection, so the adapter highlights it and a later record keeps it.
        if (!TextUtils.isEmpty(zhenTiBean.getUserAnswer())) {
            chooseList.addAll(DataConversion.getDataList(zhenTiBean.getUserAnswer()));
        }
        //题干图片
        ArrayList<ImageTitleBean> list = StringUtil.imageTitleBeans(zhenTiBean.getTitle());
        caseAnalysisStemAdapter = new CaseAnalysisStemAdapter(list, zhenTiBean.getImageDomain());
        // Tapping a stem image opens a one-image preview whose path is the image domain joined to
        // the item's relative image path.
        caseAnalysisStemAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
            //预览图片
            ArrayList<Image> imageList = new ArrayList<>();
            imageList.add(new Image(zhenTiBean.getImageDomain() + caseAnalysisStemAdapter.getData().get(position).getImg(), 0, zhenTiBean.getImageDomain() + caseAnalysisStemAdapter.getData().get(position).getImg(), true));
            PreviewActivity.openActivity(getActivity(), imageList, 0, false, false);
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(caseAnalysisStemAdapter);

        // The label comes from the incoming subject type, because setAdapter has not yet replaced
        // it: 1 and 2 get their own labels, and every other value shows the case-analysis label.
        radioImg.setText(zhenTiBean.getSubjectType()==1?"单选":(zhenTiBean.getSubjectType()==2)?"多选":"案例分析");
        // The confirm button is shown only for a type 2 question outside review mode.
        if (zhenTiBean.getSubjectType() == 2 && !showAnalysis) {
            sureSelectText.setVisibility(View.VISIBLE);
        } else {
            sureSelectText.setVisibility(View.GONE);
        }
        if (showAnalysis) {
            seeAnalysisLayout.setVisibility(View.VISIBLE);
            myAnswerText.setText(TextUtils.isEmpty(zhenTiBean.getUserAnswer())?"无":zhenTiBean.getUserAnswer());
            correctAnswerText.setText(zhenTiBean.getRightAnswer());
            // The score uses the displayed text, so an empty answer is scored as the placeholder
            // string. Any positive score shows the right-answer icon and colour.
            double score2 = StringUtil.getScore2(zhenTiBean.getSubjectType(), zhenTiBean.getRightAnswer(), myAnswerText.getText().toString(), DataConversion.getDataList(zhenTiBean.getUserAnswer()));
            if (score2 > 0) {
                correctErrorImg.setImageResource(R.drawable.itembank_right);
                correctErrorImg.setImageResource(R.drawable.itembank_right);
                myAnswerText.setTextColor(ContextCompat.getColor(getActivity(), R.color.c87b4d6));
            } else {
                correctErrorImg.setImageResource(R.drawable.itembank_wrong);
                myAnswerText.setTextColor(ContextCompat.getColor(getActivity(), R.color.cf2a979));
            }

            //解析图片
            ArrayList<ImageTitleBean> list2 = StringUtil.imageTitleBeans(zhenTiBean.getTopicResolve());
            caseAnalysisStemAdapter2 = new CaseAnalysisStemAdapter(list2, zhenTiBean.getImageDomain());
            // Analysis images open the same one-image preview as the stem images.
            caseAnalysisStemAdapter2.setOnItemChildClickListener((adapter1, view, position) -> {
                //预览图片
                ArrayList<Image> imageList = new ArrayList<>();
                imageList.add(new Image(zhenTiBean.getImageDomain() + caseAnalysisStemAdapter2.getData().get(position).getImg(), 0, zhenTiBean.getImageDomain() + caseAnalysisStemAdapter2.getData().get(position).getImg(), true));
                PreviewActivity.openActivity(getActivity(), imageList, 0, false, false);
            });
            LinearLayoutManager manager2 = new LinearLayoutManager(getActivity());
            recyclerView_analysis.setLayoutManager(manager2);
            recyclerView.setHasFixedSize(true);
            recyclerView_analysis.setAdapter(caseAnalysisStemAdapter2);
        } else {
            seeAnalysisLayout.setVisibility(View.GONE);
        }

    }

    //组装单题的记录答案对象
    private DoExerciseRecordBean getRecordBean() {
        // Builds the record the host receives for this question.
        DoExerciseRecordBean recordBean = new DoExerciseRecordBean();
        recordBean.setTopicId(zhenTiBean.getId());
        String userAnswer = getUserChooseAnswer();
        recordBean.setAnswer(userAnswer);
        // Any positive score sets result 1, and zero or less sets 2.
        double score2 = StringUtil.getScore2(zhenTiBean.getSubjectType(), zhenTiBean.getRightAnswer(), userAnswer, chooseList);
        recordBean.setResult(score2 > 0 ? 1 : 2);
        recordBean.setScore(score2);
        recordBean.setChoose(userAnswer);
        return recordBean;
    }

    //处理用户选择的答案，用逗号拼接
    private String getUserChooseAnswer() {
        // Sorting makes the answer independent of tap order: tapping C then A yields "A,C". No
        // selection yields an empty string.
        return Stream.ofNullable(chooseList)
                .sorted()
                .collect(com.annimon.stream.Collectors.joining(","));
    }

    private void setAdapter() {
        // The type is recomputed from describe for clock-in questions and from answer otherwise.
        // clickItem then compares against 1/11 and 2/22, and the adapter receives the updated
        // bean.
        zhenTiBean.setSubjectType(StringUtil.getTopicType(zhenTiBean.getSubjectType(), zhenTiBean.isClockIn() ? zhenTiBean.getDescribe() : zhenTiBean.getAnswer()));
        doZhenTiAdapter = new DoZhenTiAdapter(getContext(), zhenTiBean,showAnalysis);
        // Types 1 and 2 list their options in one column; every other type uses a two-column grid.
        if (zhenTiBean.getSubjectType() == 1 || zhenTiBean.getSubjectType() == 2) {
            answerRv.setLayoutManager(new LinearLayoutManager(getContext()));
        } else {
            answerRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }
        answerRv.setAdapter(doZhenTiAdapter);
        // Option taps go to clickItem and image taps to showImage.
        doZhenTiAdapter.setOnCQListener(new OnCQClickListener() {
            @Override
            public void onOption(String key) {
                clickItem(key);
            }

            @Override
            public void onImg(ImageView img, String imgPath) {
                showImage(img, imgPath);
            }
        });
    }

    private void setListener() {
        sureSelectText.setOnClickListener(this);
        userUpErrorText.setOnClickListener(this);
    }

    //点击单个选项
    public void clickItem(String key) {
        // In review mode the selection never changes.
        if (!showAnalysis) {
            if (zhenTiBean.getSubjectType() == 1 || zhenTiBean.getSubjectType() == 11) {
                chooseList.clear();
                chooseList.add(key);
            } else if (zhenTiBean.getSubjectType() == 2 || zhenTiBean.getSubjectType() == 22) {
                // Multiple choice toggles the key. The button text is reset so that a question
                // already marked submitted reads as pending again after any change.
                if (chooseList.contains(key)) {
                    chooseList.remove(key);
                } else {
                    chooseList.add(key);
                }
                sureSelectText.setText("确认选择");
            }
            // Passes the same list instance to the adapter so it can redraw the highlights.
            doZhenTiAdapter.setChooseList(chooseList);
            // Single choice (1, or 11 with picture options) reports on tap.
            if (zhenTiBean.getSubjectType() == 1 || zhenTiBean.getSubjectType() == 11) {
                //单选题不需要点击确认选择按钮，所以这里直接返回答案
                chooseAnswerListener.chooseAnswerBack(getRecordBean());
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding fills the public view fields; the Unbinder is kept so onDestroyView can release
        // them.
        View itemView = inflater.inflate(R.layout.do_zhenti_fragment_layout, container, false);
        unbinder = ButterKnife.bind(this, itemView);
        return itemView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. A second unbind on the same binder throws
        // IllegalStateException.
        unbinder.unbind();
    }

    private void showImage(ImageView imageView, String imgPath) {
        ImageSinglePopup imageSinglePopup = new ImageSinglePopup(getContext());
        // The popup loads the image domain joined to the relative path, anchored on the tapped
        // view.
        imageSinglePopup.setSingleSrcView(imageView,zhenTiBean.getImageDomain()+imgPath);
        imageSinglePopup.setXPopupImageLoader(new ImageLoader());
        imageSinglePopup.isShowSaveButton(false);
        XPopup.Builder builder = new XPopup.Builder(getContext());
        builder.dismissOnTouchOutside(true);
        builder.asCustom(imageSinglePopup);
        imageSinglePopup.show();
    }

    //多选题中的确认选择按钮
    private void sureMultiSelect() {
        // An empty selection shows a prompt and sends no record; only a sent record is "submitted".
        if (chooseList == null || chooseList.size() == 0) {
            // An empty selection shows a prompt instead of sending a record.
            Util.t(getContext(), "请选择答案");
        }else {
            chooseAnswerListener.chooseAnswerBack(getRecordBean());
            // Marks the question submitted only after the record has been sent.
            sureSelectText.setText("已提交");
        }
    }

    @Override
    public void onClick(View view) {
        // Repeated fast clicks on the same view id are dropped.
        if (NoDoubleClick.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.sure_select_text:
                sureMultiSelect();
                break;
            case R.id.user_up_error_text:
                // Online test questions (isHome) cannot be corrected, so only a prompt is shown.
                if (isHome) {
                    Util.t(getContext(), "在线测试题不能纠错");
                } else {
                    // Opens the correction screen, passing the bank and the question id.
                    Intent intent = new Intent(getContext(), UserErrorCorrectActivity.class);
                    intent.putExtra("topicBank",topicBank);
                    intent.putExtra("topicId",zhenTiBean.getId());
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Called through the binding when the video-explain view is clicked. A question with
     * needExplain 1 shows a notice instead of asking again. Otherwise a yes/no dialog calls
     * setVideoWatch on confirm.
     */
    public void onViewClicked() {
        if (isHome) {
            Util.t(getContext(),"在线测试题不能添加视频录制");
            return;
        }
        if (zhenTiBean.getNeedExplain() == 1) {
            View noticeView = ViewUtils.layoutId2View(R.layout.custom_tip_gray);
            ToastUtils.make().show(noticeView);
            TextView textView = (TextView) noticeView.findViewById(R.id.text_view);
            textView.setText(getString(R.string.exercise_video_fb_already));
        } else {
            CustomDialogTipBtn dialogTipBtn = new CustomDialogTipBtn(getActivity());
            dialogTipBtn.getTvTitle().setText(getString(R.string.exercise_video_tip));
            dialogTipBtn.getSureText().setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            dialogTipBtn.getSureText().setText("是");
            dialogTipBtn.getCancelText().setText("否");
            dialogTipBtn.getCancelText().setTextColor(ContextCompat.getColor(getActivity(), R.color.c3));
            dialogTipBtn.setActionLisenter(view -> setVideoWatch());
            dialogTipBtn.show();
        }

    }

    //提交视频讲解申请
    public void setVideoWatch() {
        // The local copy shadows the field and carries the same value.
        int topicBank =  this.topicBank;

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("topicBank", topicBank);
            jsonObject.put("topicId", zhenTiBean.getId());
            jsonObject.put("topicBankType", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // When RequestUtil returns null, nothing is sent and no callback runs.
        Request request = RequestUtil.postRequest(getActivity(),
                "/member/topic/study",
                "/resources/topic/add_video_explain",
                jsonObject,
                true);
        if (request != null) {
            request.execute(new MyStringCallback<BaseCallModel<String>>(getActivity()) {
                @Override
                public void onResponseError(int code, String msg) {
                    // Errors are left entirely to the base callback.
                    super.onResponseError(code, msg);

                }

                @Override
                public void onResponseSuccess(Response<BaseCallModel<String>> response) {
                    super.onResponseSuccess(response);
                    if (getActivity() != null) {
                        new CustomDialogTip(getActivity(), getActivity().getResources().getString(R.string.exercise_video_fb)).show();
                    }
                    // Marking the bean with needExplain 1 makes the next tap show the notice
                    // instead of the dialog.
                    zhenTiBean.setState(1);
                    zhenTiBean.setNeedExplain(1);

                    // The cast requires the host activity to be a DoZhenTiActivity, which is then
                    // handed the updated bean.
                    if (getActivity() != null) {
                        ((DoZhenTiActivity)getActivity()).joinOrNot(zhenTiBean);
                    }
                }
            });
        }
    }
}
