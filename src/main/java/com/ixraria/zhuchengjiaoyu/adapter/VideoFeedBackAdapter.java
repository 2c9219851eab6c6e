/*
 * Shows a list of VideoFeedBackBean items, one item_video_feedback row each.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.VideoFeedBackBean;

import java.util.List;

public class VideoFeedBackAdapter extends BaseQuickAdapter<VideoFeedBackBean, BaseViewHolder> {

    public VideoFeedBackAdapter(List<VideoFeedBackBean> lst) {
        super(R.layout.item_video_feedback, lst);
    }

    @Override
    public void convert(BaseViewHolder helper, VideoFeedBackBean item) {
        // Only the item's name field is bound, and it goes into the btn view.
        helper.setText(R.id.btn, item.name);
    }
}
