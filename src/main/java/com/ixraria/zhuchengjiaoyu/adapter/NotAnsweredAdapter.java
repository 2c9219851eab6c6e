/*
 * Binds unanswered questions to rows. The creation date has every hyphen replaced by a dot (a-b-c
 * shows as a.b.c), and each "{<!--;}" marker in the title becomes a line break.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.AnsweredBean;

import java.util.List;

/**未回答问题列表
 */

public class NotAnsweredAdapter extends BaseQuickAdapter<AnsweredBean, BaseViewHolder> {

    public NotAnsweredAdapter(List<AnsweredBean> modelList) {
        super(R.layout.not_answer_question_item_layout, modelList);
    }

    @Override
    public void convert(BaseViewHolder helper, AnsweredBean item) {
        // replaceAll takes a regex, but a lone hyphen matches only itself, so every hyphen is
        // swapped.
        helper.setText(R.id.qst_time_text, item.getCreateDate().replaceAll("-","."));
        helper.setText(R.id.qst_msg_text, item.getTitle().replace("{<!--;}","\n"));
    }
}
