/*
 * Fills each row of a teacher list with a name and phone, and registers child clicks for the
 * WeChat button and the call area so the host's item-child listener can act on them.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.TeacherServiceBean;

import java.util.List;

public class MyTeacherAdapter extends BaseQuickAdapter<TeacherServiceBean.CustomerServiceListBean, BaseViewHolder> {
    public MyTeacherAdapter(List<TeacherServiceBean.CustomerServiceListBean> data) {
        super(R.layout.item_my_teacher, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TeacherServiceBean.CustomerServiceListBean item) {
        helper.setText(R.id.tv_name_service, item.getTrueName());
        // Concatenating with "" turns the phone value into text whatever its type.
        helper.setText(R.id.tv_phone_service, "" + item.getPhone());
        helper.addOnClickListener(R.id.btn_add_wx);
        helper.addOnClickListener(R.id.layout_call_phone);
        // The WeChat button is visible only when the teacher has a coaching image, and gone
        // otherwise.
        helper.setGone(R.id.btn_add_wx, !TextUtils.isEmpty(item.getCoachingImg()));
    }
}
