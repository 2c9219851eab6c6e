/*
 * Lists locally stored course videos, each with its watched percentage and a state icon. A row's
 * state comes from isPlaying, progress and media_status. playVideo holds the selected video's
 * title, and it forces state 2 on the row with that title when nothing is marked as playing;
 * setPlayVideo changes it and rebinds all rows. Rows are matched by title, not by id.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.CourseVideoBean;

import java.util.List;

public class WatchLocalVideoAdapter extends BaseQuickAdapter<CourseVideoBean, BaseViewHolder> {


    public String playVideo;

    public WatchLocalVideoAdapter(List<CourseVideoBean> videoBeanList) {
        super(R.layout.item_wacth_video_local, videoBeanList);
    }

    /**
     * The name must be non-null. When no title matches, 0 is returned, so a missing name cannot be
     * told apart from the first item.
     */
    public int getPositionByName(String name) {
        for (int i = 0; i < getData().size(); i++) {
            if (name.equals(getData().get(i).getVideoTitle())) {
                return i;
            }
        }

        return 0;
    }

    public void setItemState(int i, BaseViewHolder helper) {
        //0未播放ic_video_play_no 1被看过ic_video_played 2正在播放ic_pause 3暂停ic_pause 4 ic_playing
        int colorId;
        if (i == 0) {
            colorId = R.color.itemTextColor;
        } else if (i == 1) {
            colorId = R.color.color999;
        } else {
            colorId = R.color.cf48a3f;
        }

        helper.setTextColor(R.id.title_text, ContextCompat.getColor(mContext, colorId));
        helper.setTextColor(R.id.teacher_text, ContextCompat.getColor(mContext, colorId));

        // Here states 2 and 3 share the ic_pause icon, and a value outside 0 to 4 changes only the
        // colours.
        switch (i) {
            case 0:
                helper.setImageResource(R.id.title_img, R.drawable.ic_video_play_no);
                break;
            case 1:
                helper.setImageResource(R.id.title_img, R.drawable.ic_video_played);
                break;
            case 2:
            case 3:
                helper.setImageResource(R.id.title_img, R.drawable.ic_pause);
                break;
            case 4:
                helper.setImageResource(R.id.title_img, R.drawable.ic_playing);
                break;
            default:
        }
    }


    public void setPlayVideo(String playVideo) {
        this.playVideo = playVideo;

        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, CourseVideoBean item) {
        helper.setText(R.id.title_text, item.getVideoTitle());
        helper.setText(R.id.teacher_text, "已观看至:" + item.getProgress() + "%");

        // A positive isPlaying decides the state by itself. Otherwise, zero progress passes
        // media_status through unchanged, and any nonzero progress shows the row as watched (state
        // 1).
        if (item.getIsPlaying() > 0) {
            setItemState(item.getIsPlaying(), helper);
        } else {
            //判断是否播放过
            if (item.getProgress() == 0) {
                setItemState(item.getMedia_status(), helper);
            } else {
                setItemState(1, helper);
            }

            // playVideo must be set before any row binds, because equals is called on it. This
            // override applies only when isPlaying is 0 or less.
            if (playVideo.equals(item.getVideoTitle())) {
                setItemState(2, helper);
            }
        }
    }
}
