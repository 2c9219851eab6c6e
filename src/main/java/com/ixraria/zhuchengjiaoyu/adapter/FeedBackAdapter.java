/*
 * Binds feedback entries to rows that show the content, the time, a replied or not-replied label
 * and a red tip. Holders are marked not recyclable, so each row keeps its own views.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.FeedBackListBean;

import java.util.List;

public class FeedBackAdapter extends BaseQuickAdapter<FeedBackListBean.DatasBean, BaseViewHolder> {
    public FeedBackAdapter(List<FeedBackListBean.DatasBean> data) {
        super(R.layout.item_feed_back, data);
    }

    @Override
    public void convert(BaseViewHolder helper, FeedBackListBean.DatasBean item) {
        helper.setIsRecyclable(false);
        helper.setText(com.bokecc.livemodule.R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_time, item.getFa_create_date());
        // Only -1 counts as not replied; every other value, 0 included, shows the replied label.
        helper.setText(R.id.tv_state, item.getHave_read() == -1 ? "未回复" : "已回复");
        // The red tip is visible only when the read flag is exactly 0.
        helper.setGone(R.id.cv_tip_red, item.getHave_read() == 0);
    }
}
