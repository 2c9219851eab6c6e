/*
 * Binds each HomeAuditionBean.DatasBean to one video_course_item_layout row: convert loads the
 * cover image through GlideUtil, then fills the title, the speaker label and a play count that
 * getPlayNum shortens.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.HomeAuditionBean;
import com.ixraria.zhuchengjiaoyu.util.glide.GlideUtil;

import java.text.DecimalFormat;
import java.util.List;

public class VideoCourseAdapter extends BaseQuickAdapter<HomeAuditionBean.DatasBean, BaseViewHolder> {

    public VideoCourseAdapter(List<HomeAuditionBean.DatasBean> datasBeanList) {
        super(R.layout.video_course_item_layout, datasBeanList);
    }

    /**
     * 解析播放次数
     */
    private String getPlayNum(int num) {
        // Counts below 10000 are shown as they are, so 9999 becomes "9999".
        if (num < 10000) {
            return num + "";
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            // Larger counts are shown in units of 万 with one decimal: 12345 gives 1.2345, which
            // formats as "1.2万", and 150000 gives "15.0万".
            float v = num / 10000.0f;
            return decimalFormat.format(v) + "万";
        }
    }

    @Override
    public void convert(BaseViewHolder helper, HomeAuditionBean.DatasBean item) {
        GlideUtil.loadObject(mContext, item.getImage_url(), (ImageView) helper.getView(R.id.video_img), null);
        helper.setText(R.id.video_title_text, item.getName());
        helper.setText(R.id.video_teacher_text, "主讲人：" + item.getTeacher_name());
        helper.setText(R.id.video_play_num_text, "播放次数：" + getPlayNum(item.getViewers()));
    }
}
