/*
 * Lists contracts as rows showing each contract's name, its sign timestamp formatted as yyyy-MM-dd
 * through DateUtils, a signed or unsigned status, and a status icon for cancelled contracts.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.ContractBean;
import com.ixraria.zhuchengjiaoyu.util.datepicker.DateUtils;

import java.util.List;

public class ContractSigningEndAdapter extends BaseQuickAdapter<ContractBean.ContractChildBean, BaseViewHolder> {

    public ContractSigningEndAdapter(List<ContractBean.ContractChildBean> datas) {
        super(R.layout.item_contract_sign_end, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, ContractBean.ContractChildBean item) {
        helper.setText(R.id.tv_name, item.contractName);
        helper.setText(R.id.tv_time, "签署时间：" + DateUtils.getDateToString(item.whether_to_sign_date, "yyyy-MM-dd"));
        // Only whether_to_sign equal to 1 counts as signed (已签字); every other value shows 未签字.
        helper.setText(R.id.tv_statue, "合同状态：" + (item.whether_to_sign == 1 ? "已签字" : "未签字"));

        //作废
        boolean cancel = item.cancellation == 1 || item.cancellation == 12;
        // setGone shows the icon when its flag is true and removes it from layout otherwise, so
        // the icon appears only for cancellation codes 1 and 12.
        helper.setGone(R.id.ic_status, cancel);
    }
}
