/*
 * Shows each daily-practice error entry as a list row: BaseQuickAdapter inflates
 * item_clock_in_error and calls convert once per bound row.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.ClockInErrorBean;

import java.util.List;

public class ClockInErrorAdapter extends BaseQuickAdapter<ClockInErrorBean.DatasBean, BaseViewHolder> {

    public ClockInErrorAdapter(List<ClockInErrorBean.DatasBean> datas) {
        super(R.layout.item_clock_in_error, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, ClockInErrorBean.DatasBean item) {
        // The title gets the suffix 每日一练 appended, so a title X shows as X每日一练.
        helper.setText(R.id.tv_name, item.title + "每日一练");
        // Joining with an empty string turns the count into text before it is set.
        helper.setText(R.id.tv_num, item.finishNum + "");
    }
}
