/*
 * Binds each record entry's title, content and units into three text views of the item_record
 * layout.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.RecordInfoBean;

import java.util.List;

public class RecordAdapter extends BaseQuickAdapter<RecordInfoBean.Data,
        BaseViewHolder> {
    /**
     * Passed in by the constructor; convert does not read it.
     */
    public int status;

    public RecordAdapter(List<RecordInfoBean.Data> dataList, int status) {
        super(R.layout.item_record, dataList);
        this.status = status;
    }

    @Override
    public void convert(BaseViewHolder helper, RecordInfoBean.Data item) {
        helper.setText(R.id.tv_title, item.title);
        // The content field is shown in the number view.
        helper.setText(R.id.tv_num, item.content);
        helper.setText(R.id.tv_units, item.units);
    }
}
