/*
 * Renders the answer options of one case-analysis question. Each item string is split on the
 * full-width "．" into a label such as A and a text part; for item types 22 and 11 the text part is
 * turned into an image URL and shown instead of the text. The label is styled with setTextCss.
 * While the question's result is 0, the style comes from this session's chooseAnswer and from
 * rightAnswer; otherwise it comes from the previous userAnswer as well. chooseAnswer starts empty
 * and is filled by callers through getChooseAnswer before they refresh the list.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.bugly.crashreport.CrashReport;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.CaseAnalysisItemBean;
import com.ixraria.zhuchengjiaoyu.util.StringUtil;
import com.ixraria.zhuchengjiaoyu.util.glide.GlideUtil;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

// 答题列表的答题选项(图片)
public class CaseAnalysisItemSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    // 用户本次选择的答案
    public List<String> chooseAnswer;

    // 用户上次选择的答案
    public List<String> userAnswer;

    // 该题的标准答案
    public List<String> rightAnswer;

    /**
     * When false (single choice), the correct option is highlighted as soon as any choice has been
     * made.
     */
    public boolean isMultiCheck;

    /**
     * Supplies the item type, the result flag, and the id and title used in the crash report.
     */
    public CaseAnalysisItemBean itemBean;
    /**
     * Prefix joined to the filtered text part to form an option's image URL.
     */
    public String imageDomain;

    public CaseAnalysisItemSelectAdapter(List<String> data, List<String> userAnswer,
                                         List<String> rightAnswer, boolean isMultiCheck,
                                         CaseAnalysisItemBean itemBean,
                                         String imageDomain) {
        super(R.layout.item_case_analysise_select_pic_no, data);
        this.userAnswer = userAnswer;
        this.rightAnswer = rightAnswer;
        this.isMultiCheck = isMultiCheck;
        this.itemBean = itemBean;
        this.imageDomain = imageDomain;
        // Because this starts empty, the first bind of an unanswered question shows every label in
        // the normal style.
        chooseAnswer = new ArrayList<>();
    }

    /**
     * Returns the live list rather than a copy, so additions made through it change what convert
     * reads on the next refresh.
     */
    public List<String> getChooseAnswer() {
        return chooseAnswer;
    }

    /**
     * 1:已选答案
     * 2:正确答案
     * 3:普通样式
     */
    public void setTextCss(int type, TextView textView) {
        // When several calls hit the same view, the last one wins, which is how convert ranks
        // chosen below correct. Any type other than 1, 2 or 3 changes nothing.
        switch (type) {
            case 1:
                textView.setBackgroundResource(R.drawable.shape_bac_corners3_f8c078);
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                break;
            case 2:
                textView.setBackgroundResource(R.drawable.shape_bac_corners3_c87b4d6);
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                break;
            case 3:
                textView.setBackgroundResource(R.drawable.shape_border_corners3_graybfc2c8);
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.c3));
                break;
        }
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {

        ImageView ivImg = helper.getView(R.id.iv_img);
        CheckBox ckAnswer = helper.getView(R.id.ck_answer);
        TextView answerText = helper.getView(R.id.answer_text);

        // 将下标和结果分开
        String[] split = item.split("．");
        // Example: "A．text" splits into "A" and "text". An item with no full-width separator
        // yields one element, so split[1] throws and the catch shows a toast, reports the item id
        // and title, and leaves the row only partly bound.
        String ckAnswerStr;
        String answerTextStr;
        try {
            ckAnswerStr = split[0];
            answerTextStr = split[1];
        } catch (Exception e) {
            ToastUtils.showShort("题目不合法");
            CrashReport.postCatchedException(new Throwable("CaseAnalysisItemSelectAdapter 题目不合法: bean" + itemBean.getId() + "--" + itemBean.getTitle() + "==" + e.getMessage()));
            return;
        }
        // 过滤后拼成图片地址
        String mImgUrl = imageDomain + answerTextStr.replaceAll(StringUtil.IMAGES_TITLE_REGEX, "");

        // 选择图片
        if (itemBean.getItemType() == 22 || itemBean.getItemType() == 11) {
            // For picture options the label stays visible and the text is hidden, so only the
            // label and the image show.
            ivImg.setVisibility(View.VISIBLE);
            answerText.setVisibility(View.GONE);
            GlideUtil.loadObject(mContext, mImgUrl, ivImg, null);
        } else {
            ivImg.setVisibility(View.GONE);
        }

        // ABCD等
        ckAnswer.setText(ckAnswerStr);
        // 相关文字
        answerText.setText(answerTextStr);
        // A result of 0 means the question is not answered yet. Otherwise, styling applies only
        // when ObjectUtils.isEmpty(userAnswer) is false.
        int result = itemBean.getResult();
        // Unanswered: every label is reset to normal, and the chosen and correct styles are
        // applied only once this session holds at least one choice.
        if (result == 0) {   // 未作答

            setTextCss(3, ckAnswer);
            if (!TextUtils.isEmpty(item) && chooseAnswer != null && chooseAnswer.size() > 0) {
                // When the user picked "无" (none), only the options in rightAnswer are marked, as
                // correct, and none are marked as chosen.
                if (chooseAnswer.contains("无")) {  // 用户选择无, 那么看下面是否有正确答案
                    if (rightAnswer.contains(ckAnswerStr)) {
                        setTextCss(2, ckAnswer);
                    } else {
                        setTextCss(3, ckAnswer);
                    }
                } else {
                    // 选择填充颜色
                    if (chooseAnswer.contains(item.substring(0, 1))
                    ) {
                        // This uses the first character of the raw item, which equals ckAnswerStr
                        // for one-letter labels.
                        setTextCss(1, ckAnswer);
                    }
                    // 正确答案填充颜色
                    if (!isMultiCheck) {    //单选
                        // Applied after the chosen style, so it overrides it. Example: single
                        // choice, chooseAnswer ["B"], rightAnswer ["A"]: A shows as correct and B
                        // as chosen; if A was picked, A shows as correct. In multi-choice, only
                        // the picks are marked at this stage.
                        if (rightAnswer.contains(ckAnswerStr)) {
                            setTextCss(2, ckAnswer);
                        }
                    }
                }
            }
        } else if (!ObjectUtils.isEmpty(userAnswer)) {    //已解析
            // The order normal, then chosen (this session or the previous answer), then correct
            // means a correct option always ends in the correct style.
            setTextCss(3, ckAnswer);

            //选字选图
            if (chooseAnswer != null && chooseAnswer.contains(ckAnswerStr)) {
                setTextCss(1, ckAnswer);
            }
            if (userAnswer.contains(ckAnswerStr)) {
                setTextCss(1, ckAnswer);
            }
            if (rightAnswer.contains(ckAnswerStr)) {
                setTextCss(2, ckAnswer);
            }

        }

        // Forwards taps on the option image to the adapter's child-click listener.
        helper.addOnClickListener(R.id.iv_img);
    }
}
