/*
 * Draws numbered answer-card cells for exam questions. Each cell is first reset to a white circle
 * with dark text, then recolored step by step. A non-empty user answer turns the cell filled. When
 * answerCard is false, the score instead chooses between two result backgrounds. For case
 * questions, a nonzero result forces the filled look regardless of the earlier steps.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.DoZhenTiBean;

import java.util.List;

public class ZhenTiAnswerCardAdapter extends BaseQuickAdapter<DoZhenTiBean, BaseViewHolder> {

    public int radioNum;
    public boolean answerCard;
    public boolean isCase;

    public ZhenTiAnswerCardAdapter(List<DoZhenTiBean> list,int radioNum,boolean answerCard,boolean isCase) {
        super(R.layout.item_answer_card, list);
        this.radioNum = radioNum;
        this.answerCard = answerCard;
        this.isCase = isCase;

    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, DoZhenTiBean doZhenTiBean) {
        // Numbers continue after radioNum, so radioNum 10 and layout position 0 show "11".
        baseViewHolder.setText(R.id.tv_number, String.valueOf(radioNum+baseViewHolder.getLayoutPosition() + 1));
        // Resets to defaults first because holders are reused across items.
        baseViewHolder.setBackgroundRes(R.id.tv_number, R.drawable.white_circle_bg);
        baseViewHolder.setTextColor(R.id.tv_number, ContextCompat.getColor(mContext, R.color.c3));
        if (!TextUtils.isEmpty(doZhenTiBean.getUserAnswer())) {
            baseViewHolder.setBackgroundRes(R.id.tv_number, R.drawable.shape_bac_corners5_f8c078);
            baseViewHolder.setTextColor(R.id.tv_number, ContextCompat.getColor(mContext, R.color.white));
            if(!answerCard){
                // A score above 0 and a score of 0 or less get different backgrounds, replacing
                // the filled one set above.
                if(doZhenTiBean.getScore()>0){
                    baseViewHolder.setBackgroundRes(R.id.tv_number, R.drawable.shape_bac_corners5_73a8df);
                }else{
                    baseViewHolder.setBackgroundRes(R.id.tv_number, R.drawable.shape_bac_corners5_f2a979);
                }
            }
        }
        // Runs last, so for case questions it overrides every earlier background choice.
        if (isCase&&doZhenTiBean.getResult()!=0){
            baseViewHolder.setBackgroundRes(R.id.tv_number, R.drawable.shape_bac_corners5_f8c078);
            baseViewHolder.setTextColor(R.id.tv_number, ContextCompat.getColor(mContext, R.color.white));
        }
    }
}
