/*
 * Binds one answer option per row of a case-analysis question. Each option string is split into a
 * letter and its content. Depending on the question's item type, the row shows the content as an
 * image or as text. The letter badge is styled through setTextCss: before submission it follows
 * chooseAnswer, and after submission it marks the user's answer and the correct answer from
 * userAnswer and rightAnswer. Taps on the option image reach the adapter's child-click listener.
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
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.CaseAnalysisItemBean;
import com.ixraria.zhuchengjiaoyu.util.StringUtil;
import com.ixraria.zhuchengjiaoyu.util.glide.GlideUtil;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OldCaseAnalysisItemSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public List<String> userAnswer;
    public List<String> rightAnswer;
    /**
     * Options picked before submission, compared by option letter. It starts empty, and this class
     * only reads it. getChooseAnswer hands out this same list, not a copy.
     */
    public List<String> chooseAnswer;
    public boolean isMultiCheck;
    public CaseAnalysisItemBean itemBean;
    public String imageDomain;
    /**
     * Taken from the constructor's isCommit flag. When true, convert styles badges from userAnswer
     * and rightAnswer and ignores chooseAnswer.
     */
    public boolean showAnalysis;

    public OldCaseAnalysisItemSelectAdapter(List<String> elements, List<String> userAnswer, List<String> rightAnswer, boolean isMultiCheck, CaseAnalysisItemBean itemBean, String imageDomain, boolean isCommit) {
        super(R.layout.item_case_analysise_select_pic_no, elements);
        this.userAnswer = userAnswer;
        this.rightAnswer = rightAnswer;
        this.isMultiCheck = isMultiCheck;
        this.itemBean = itemBean;
        this.imageDomain = imageDomain;
        this.showAnalysis = isCommit;
        chooseAnswer = new ArrayList<>();
    }

    public List<String> getChooseAnswer() {
        return chooseAnswer;
    }

    /**
     * Applies one of three badge styles: 1 for the user's pick, 2 for a correct answer, 3 for an
     * unselected option. Any other type leaves the view untouched. Each case sets both background
     * and text colour, so a later call fully overrides an earlier one on the same view.
     */
    public void setTextCss(int type, TextView
            revolveTv) {
        switch (type) {
            case 1:
                //用户选的答案
                revolveTv.setBackgroundResource(R.drawable.shape_bac_corners3_f8c078);
                revolveTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                break;
            case 2:
                //正确的答案
                revolveTv.setBackgroundResource(R.drawable.shape_bac_corners3_c87b4d6);
                revolveTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                break;
            case 3:
                //没选的
                revolveTv.setBackgroundResource(R.drawable.shape_border_corners3_graybfc2c8);
                revolveTv.setTextColor(ContextCompat.getColor(mContext, R.color.c3));
                break;
        }
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        CheckBox ckAnswer = helper.getView(R.id.ck_answer);
        TextView tvAnswer = helper.getView(R.id.answer_text);
        String option = "";
        String content = "";
        // The separator is a full-width period, so "A．text" gives option "A" and content "text". A
        // string without it gives the whole string as option and empty content. Only the piece
        // between the first and second separator becomes content.
        String[] split = item.split("．");
        try {
            option = split[0];
            content = split.length > 1 ? split[1] : "";
        } catch (Exception e) {
            // Any unexpected failure here leaves the row without binding.
            ToastUtils.showShort("ClockBaseBean");
            return;
        }
        // Image URL for picture options: the image domain prefix plus the content with every match
        // of the title regex removed.
        String pic = imageDomain + content.replaceAll(StringUtil.IMAGES_TITLE_REGEX, "");
        // 图片类型的选项显示图片，否则显示文字
        if (itemBean.getItemType() == 22 || itemBean.getItemType() == 11) {
            ivImg.setVisibility(View.VISIBLE);
            tvAnswer.setVisibility(View.GONE);
            // The image is loaded only on the branch where it is visible; text options never
            // trigger a load.
            GlideUtil.loadObject(mContext, pic, ivImg, null);
        } else {
            tvAnswer.setVisibility(View.VISIBLE);
            ivImg.setVisibility(View.GONE);
        }
        ckAnswer.setText(option);
        tvAnswer.setText(content);
        // An empty option letter skips badge styling altogether.
        if (!TextUtils.isEmpty(option) && option.length() > 0) {
            if (showAnalysis) {
                // Styles are applied in order unselected, then user pick, then correct. If the
                // user picked the right option, for example B in both lists, the correct-answer
                // style wins because it is set last.
                setTextCss(3, ckAnswer);
                if (userAnswer.contains(option)) {
                    // 你选择的答案
                    setTextCss(1, ckAnswer);
                }
                if (rightAnswer.contains(option)) {
                    // 回显正确的答案
                    setTextCss(2, ckAnswer);
                }
            } else {
                // Before submission only two states exist: picked, via membership in chooseAnswer,
                // or not picked.
                if (chooseAnswer.contains(option)) {
                    setTextCss(1, ckAnswer);
                } else {
                    setTextCss(3, ckAnswer);
                }
            }
        }
        // Registers the image as a child view, so its taps go to the adapter's item-child click
        // listener with this row's position.
        helper.addOnClickListener(R.id.iv_img);
    }
}
