/*
 * Binds each message's title and time, greys the title once read, and shows the check box only
 * while selection mode is on and the message is unread. isAllCheck looks only at unread messages,
 * so read ones never make it false, and an empty or fully read list counts as all checked.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.SystemMsgBean;

import java.util.List;

/**
 * The message list. Unread messages carry a red mark. In selection mode (setShow(true)) each
 * unread row shows its check box.
 */
public class SystemMsgAdapter extends BaseQuickAdapter<SystemMsgBean, BaseViewHolder> {

    private boolean show;

    public SystemMsgAdapter(List<SystemMsgBean> data) {
        super(R.layout.item_system_msg, data);
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
        // Redraws every row, so all check boxes appear or vanish together.
        notifyDataSetChanged();
    }

    /**
     * True when every unread message is checked.
     */
    public boolean isAllCheck() {
        for (SystemMsgBean bean : getData()) {
            if (!bean.isReadOrNot() && !bean.isCheck()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void convert(BaseViewHolder helper, SystemMsgBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getCreateDate());
        helper.setGone(R.id.view_unread, !item.isReadOrNot());
        helper.setGone(R.id.select_img, show && !item.isReadOrNot());
        // The image is set even while the box is hidden, so it is already right when selection
        // mode shows it.
        helper.setImageResource(R.id.select_img, item.isCheck() ? R.drawable.ic_box_orange : R.drawable.ic_box_gray);
        helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(item.isReadOrNot() ? R.color.text_gray : R.color.text_main));
    }
}
