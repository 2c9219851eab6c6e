/*
 * Binds each answered-question record to a card row. The title's literal marker sequence "{<!--;}"
 * becomes a line break, the answer date's dashes become dots, and the read flag chooses the card
 * color, the label background and the label text. Read values 0 and 2 both get the unread style
 * and 1 gets the read style.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meetsl.scardview.SCardView;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.AnsweredBean;

import java.util.List;

/**
 * 已答答疑列表
 */
public class AlreadyAnsweredAdapter extends BaseQuickAdapter<AnsweredBean, BaseViewHolder> {

    public AlreadyAnsweredAdapter(List<AnsweredBean> answeredList) {
        super(R.layout.already_answer_question_item_layout, answeredList);
    }

    @Override
    public void convert(BaseViewHolder helper, AnsweredBean item) {
        // Swaps every occurrence of the marker sequence for a line break, so one stored title can
        // show as several lines.
        helper.setText(R.id.qst_msg_text, item.getTitle().replace("{<!--;}","\n"));
        // replaceAll takes a regex, but "-" has no special meaning there, so "a-b-c" simply
        // becomes "a.b.c".
        helper.setText(R.id.qst_time_text, item.getAnswerDate().replaceAll("-","."));

        // There is no default branch: any other read value leaves the card, background and label
        // as the reused view last had them.
        switch (item.getRead()) {
            case 0://未查阅
            case 2://未查阅
                ((SCardView) helper.getView(R.id.card_view)).setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.cf69));
                helper.setBackgroundRes(R.id.state_text,R.drawable.shape_bac_conners5_f8b);
                helper.setText(R.id.state_text, "未查阅");
                break;
            case 1://已查阅
                ((SCardView) helper.getView(R.id.card_view)).setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.c2c2c2));
                helper.setBackgroundRes(R.id.state_text,R.drawable.shape_bac_corners5_c2c2c2);
                helper.setText(R.id.state_text, "已查阅");
                break;
        }
    }
}
