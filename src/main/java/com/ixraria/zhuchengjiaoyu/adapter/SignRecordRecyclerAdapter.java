package com.ixraria.zhuchengjiaoyu.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.SignRecordBean;

import java.util.List;

/**
 * Face-class sign-in records: class, teacher, date, and whether the sign-in counted (state 1
 * signed in, green; anything else not signed in, red).
 */
public class SignRecordRecyclerAdapter extends BaseQuickAdapter<SignRecordBean, BaseViewHolder> {

    public SignRecordRecyclerAdapter(List<SignRecordBean> data) {
        super(R.layout.item_sign_record, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SignRecordBean item) {
        // SignInRecordActivity ends the list with an empty bean: it is drawn as the list's end.
        boolean end = item.equals(new SignRecordBean());
        helper.setGone(R.id.record_layout, !end);
        helper.setGone(R.id.tv_list_end, end);
        if (end) return;
        helper.setText(R.id.tv_section_name, item.getSectionName());
        helper.setText(R.id.tv_teacher_name, "讲师：" + item.getTeacherName());
        helper.setText(R.id.tv_sign_date, item.getSignDate());
        boolean signed = item.getState() == 1;
        helper.setText(R.id.tv_sign_state, signed ? "已签到" : "未签到");
        helper.setTextColor(R.id.tv_sign_state, Color.parseColor(signed ? "#3CB371" : "#FF636E"));
    }
}
