/*
 * Numbers the cells of an answer card and colors each by its question's result. Numbering is
 * offset by radioNum, so a card for a later section continues the count. Answered questions get
 * white text on a colored background, and case questions use a single color whatever the result.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.ChapterExerciseBean;

import java.util.List;

public class ChapterExerciseAnswerCardAdapter extends BaseQuickAdapter<ChapterExerciseBean, BaseViewHolder> {

    public int radioNum = 0;
    public boolean isCase;

    public ChapterExerciseAnswerCardAdapter(List<ChapterExerciseBean> data, int radioNum, boolean isCase) {
        super(R.layout.item_answer_card, data);
        this.radioNum = radioNum;
        this.isCase = isCase;
    }

    @Override
    public void convert(BaseViewHolder holder, ChapterExerciseBean item) {
        // Integers add before the string is appended: radioNum 10 at position 0 gives "11".
        holder.setText(R.id.tv_number, radioNum + holder.getLayoutPosition() + 1 + "");
        if (item.getResult() != 0) {
            if (isCase) {
                holder.setBackgroundRes(R.id.tv_number, R.drawable.shape_bac_corners5_f8c078);
            } else {
                // Result 1 and result 2 each pick their own background color.
                if (item.getResult() == 1) {
                    holder.setBackgroundRes(R.id.tv_number, R.drawable.shape_bac_corners5_73a8df);
                } else if (item.getResult() == 2) {
                    holder.setBackgroundRes(R.id.tv_number, R.drawable.shape_bac_corners5_f2a979);
                }
            }
            holder.setTextColor(R.id.tv_number, ContextCompat.getColor(mContext, R.color.white));
        } else {
            holder.setBackgroundRes(R.id.tv_number, R.drawable.shape_bac_corners_white_5);
            holder.setTextColor(R.id.tv_number, ContextCompat.getColor(mContext, R.color.c3));
        }
    }
}
