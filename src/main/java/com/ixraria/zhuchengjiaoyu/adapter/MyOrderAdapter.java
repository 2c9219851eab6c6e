/*
 * Fills an order list row from OrderBean.DatasBean. The row shows buyer name, absolute pay amount,
 * order type text, joined class names, category and creation time. A status image is chosen by
 * confirm, cancel and refund flags in that order, and the last matching flag wins. The order type
 * then decides whether the class and category rows stay visible.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.OrderBean;
import com.ixraria.zhuchengjiaoyu.util.StringUtil;

import com.blankj.utilcode.util.ObjectUtils;

import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<OrderBean.DatasBean, BaseViewHolder> {

    public MyOrderAdapter(List<OrderBean.DatasBean> data) {
        super(R.layout.my_order_item_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderBean.DatasBean item) {
        // With recycling off, a holder is not handed to a different order, so the visibility and
        // label changes below stay with their own row.
        helper.setIsRecyclable(false);
        helper.setText(R.id.tv_name,item.getUserName());
        // The absolute value makes a negative amount of 12.5 show the same as a positive one
        // before the yuan suffix is added.
        helper.setText(R.id.tv_money, StringUtil.doubleFormat(Math.abs(item.getPayMoney())) + " (元)");

        helper.setText(R.id.tv_order_type, item.getOrderTypeMsg());

        // Class names are joined with commas, so classes A and B give "A,B". Course state 1
        // replaces this text, and an empty result shows 无.
        String className = Stream.of(item.getClassList())
                .map(OrderBean.DatasBean.ClassListBean::getName)
                .collect(Collectors.joining(","));
        if (item.getCourseState() == 1) {
            className = "已关课";
        } else {
            className = ObjectUtils.isEmpty(className) ? "无" : className;
        }

        helper.setText(R.id.tv_class, className);

        // Any confirm value containing NO counts as unconfirmed, but only the exact string YES
        // shows the confirmed image.
        if (item.getIsConfirm().contains("NO")) {
            helper.setImageResource(R.id.sure_img, R.drawable.ic_order_no);
        } else if ("YES".equals(item.getIsConfirm())) {
            helper.setImageResource(R.id.sure_img, R.drawable.ic_order_confirme);
        }


        // This check runs after the confirm image is set, so a cancelled order shows the cancel
        // image whatever its confirm value.
        if (item.getCancellation() == 1) {//是否已取消
            helper.setImageResource(R.id.sure_img, R.drawable.ic_order_cancel);
        }

        // Runs last, so refund wins over both cancel and confirm.
        if (item.getIsRefund() == 1) {//是否已退款
            helper.setImageResource(R.id.sure_img, R.drawable.ic_order_back);
        }

        helper.setText(R.id.tv_class_type, item.getClassType());//商品分类
        helper.setText(R.id.tv_time, item.getCreateDate());//下单时间

        // Passing false to setGone hides the row. Order types 4, 7, 9 and 10 hide both rows, and
        // other types not listed leave them as the layout declares.
        switch (item.getOrderType()) {
            case 4:
            case 7:
            case 9:
            case 10:
                helper.setGone(R.id.lin_class, false);
                helper.setGone(R.id.lin_class_type, false);
                break;
            case 6:
                // For type 6, both rows stay visible only when recordType is nonzero.
                helper.setGone(R.id.lin_class, item.getRecordType() != 0);
                helper.setGone(R.id.lin_class_type, item.getRecordType() != 0);

                break;
            case 8://退款课程
                helper.setGone(R.id.lin_class, false);

                // Refund orders also relabel the amount field as the refund amount.
                helper.setText(R.id.tv_tip_money, "退款金额：");
                helper.setGone(R.id.lin_class_type, false);
                break;
        }
    }

}
