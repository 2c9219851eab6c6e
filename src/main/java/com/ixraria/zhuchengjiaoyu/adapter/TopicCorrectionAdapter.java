/*
 * Shows each correction row with the submitted text after 纠错： and the teacher's reply after 老师回复：;
 * a null field is joined as the word null. The constructor stores the given context in the
 * library's mContext field.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.ChapterExerciseBean;

import java.util.List;

/**
 * The error corrections sent in about a question, each with the teacher's answer.
 */
public class TopicCorrectionAdapter extends BaseQuickAdapter<ChapterExerciseBean.DatasBean, BaseViewHolder> {

    public TopicCorrectionAdapter(List<ChapterExerciseBean.DatasBean> data, Context context) {
        super(R.layout.item_topic_correction, data);
        this.mContext = context;
    }

    @Override
    public void convert(BaseViewHolder helper, ChapterExerciseBean.DatasBean item) {
        helper.setText(R.id.tv_correction_content, "纠错：" + item.getThe_content_of_error_correction());
        helper.setText(R.id.tv_correction_answer, "老师回复：" + item.getThe_teacher_answer());
    }
}
