/*
 * Renders a course's video list with a playback-state icon and text colour per row. Unless local
 * play is on, each row also shows its download status. The id field holds the selected video's id:
 * setPosition stores it and rebinds every row, and convert compares each item's id with it to
 * choose the state for setItemState. In online mode, convert attaches a DownloadWrapper matched by
 * CC id from DownloadController's lists, shows its status through LiveLoadingAdapter's helpers and
 * registers a listener that keeps the row and the stored DownloadInfo in step.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import com.bokecc.sdk.mobile.download.DownloadListener;
import com.bokecc.sdk.mobile.exception.HuodeException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.CourseVideoBean;
import com.ixraria.zhuchengjiaoyu.download.DataSet;
import com.ixraria.zhuchengjiaoyu.download.DownloadController;
import com.ixraria.zhuchengjiaoyu.download.DownloadWrapper;
import com.ixraria.zhuchengjiaoyu.videoplayer.LogUtil;
import com.ixraria.zhuchengjiaoyu.videoplayer.NiceUtil;

import java.util.List;
import java.util.Locale;

public class WatchLivedAdapter extends BaseQuickAdapter<CourseVideoBean, BaseViewHolder> {
    /**
     * VideoId
     */
    public int id;
    /**
     * 是否使用本地播放
     */
    public boolean isLocalPlay;

    public WatchLivedAdapter(boolean isLocalPlay, List<CourseVideoBean> courseVideoBeanList) {
        super(R.layout.item_wacth_video, courseVideoBeanList);
        this.isLocalPlay = isLocalPlay;
    }

    public int getId() {
        return id;
    }

    /**
     * A linear scan of the current data. It returns the index of the first item with this id, or
     * -1 when none matches, including on an empty list.
     */
    public int getPositionById(int id) {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 设置状态
     * 0 默认ic_video_play_no
     * 1 被观看ic_video_played
     * 2 播放ic_playing
     * 3 暂停ic_pause
     * 4 ic_playing
     */
    public void setItemState(int i, BaseViewHolder helper) {
        // States 0 and 1 have their own colours. Every other value, including 2 to 4 and any
        // unknown value, uses cf48a3f.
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

        // A value outside 0 to 4 changes only the colours and leaves the row's icon as it was.
        switch (i) {
            case 0:
                helper.setImageResource(R.id.title_img, R.drawable.ic_video_play_no);
                break;
            case 1:
                helper.setImageResource(R.id.title_img, R.drawable.ic_video_played);
                break;
            case 2:
                helper.setImageResource(R.id.title_img, R.drawable.ic_playing);
                break;
            case 3:
                helper.setImageResource(R.id.title_img, R.drawable.ic_pause);
                break;
            case 4:
                helper.setImageResource(R.id.title_img, R.drawable.ic_playing);
                break;
            default:
        }
    }

    /**
     * The argument is a video id, not a list position. notifyDataSetChanged rebinds every row, so
     * both the old and the new selected rows update.
     */
    public void setPosition(int id) {

        this.id = id;

        notifyDataSetChanged();

    }

    /**
     * 下载监听
     */
    private void setDownLoadListener(BaseViewHolder helper, DownloadWrapper wrapper) {
        // The listener captures this row's helper, so every update it makes goes to the view that
        // was bound when it was registered.
        wrapper.setDownloadListener(new DownloadListener() {
            @Override
            public void getFormat(String s) {
                // The format the SDK reports is persisted at once through DataSet.
                wrapper.getDownloadInfo().setFormat(s);
                DataSet.updateDownloadInfo(wrapper.getDownloadInfo());
            }

            @Override
            public void handleException(HuodeException e, int i) {
                LogUtil.i("handleException：" + i);
                // Here the status is set only in memory; handleStatus is the callback that also
                // persists it. The casts to Activity require mContext to be an Activity.
                wrapper.getDownloadInfo().setStatus(i);
                ((Activity) mContext).runOnUiThread(() -> {
                    helper.setText(R.id.download_text, LiveLoadingAdapter.getStatusStr(wrapper.getStatus()));
                    helper.setImageResource(R.id.download_img, LiveLoadingAdapter.getStatusImg(wrapper.getStatus()));
                    helper.setTextColor(R.id.download_text, LiveLoadingAdapter.getStatusColor(mContext, wrapper.getStatus()));
                });
            }

            @Override
            public void handleProcess(long l, long l1, String s) {
                // Progress is stored as start and end byte counts. The logged percentage guards
                // against a zero total: 512 of 2048 logs 25, and an end of 0 logs 0.
                wrapper.getDownloadInfo().setStart(l).setEnd(l1);
                LogUtil.i("handleProcess：" + (l1 > 0 ? l * 100 / l1 : 0));
            }

            @Override
            public void handleStatus(String s, int i) {
                LogUtil.i("handleStatus：" + i);

                ((Activity) mContext).runOnUiThread(() -> {
                    // The row shows the wrapper's own status, not the value i that the callback
                    // passes in.
                    helper.setText(R.id.download_text, LiveLoadingAdapter.getStatusStr(wrapper.getStatus()));
                    helper.setImageResource(R.id.download_img, LiveLoadingAdapter.getStatusImg(wrapper.getStatus()));
                    helper.setTextColor(R.id.download_text, LiveLoadingAdapter.getStatusColor(mContext, wrapper.getStatus()));
                });

                // A write goes to DataSet only when the status really changes, so repeated
                // callbacks with the same status cost nothing.
                if (i != wrapper.getDownloadInfo().getStatus()) {
                    wrapper.getDownloadInfo().setStatus(i);
                    DataSet.updateDownloadInfo(wrapper.getDownloadInfo());
                }
            }

            @Override
            public void handleCancel(String s) {

            }
        });
    }

    @Override
    public void convert(BaseViewHolder helper, CourseVideoBean item) {
        // Holders are not recycled, so each holder stays tied to one item, and the download
        // listener that captured it keeps updating the right row.
        helper.setIsRecyclable(false);
        helper.setText(R.id.title_text, item.getVideoTitle());
        helper.setText(R.id.teacher_text, "主讲人：" + item.getVideoTeacher());

        // On the selected row, an isPlaying of 0 is shown as state 3 (paused), and any other value
        // is used as it is. On other rows, a media_status of 0 means unplayed and any nonzero
        // value means watched; for example, 2 maps to state 1.
        if (id == item.getId()) {
            setItemState(item.getIsPlaying() == 0 ? 3 : item.getIsPlaying(), helper);
        } else {
            setItemState(item.getMedia_status() == 0 ? 0 : 1, helper);
        }

        // setGone(id, false) hides the download area. The speaker label is replaced by the watched
        // percentage that NiceUtil returns for the title: 40 gives "已观看至40%", because "%%" prints
        // a literal percent sign.
        if (isLocalPlay) {
            helper.setGone(R.id.download_layout, false);
            helper.setText(R.id.teacher_text, String.format(Locale.getDefault(), "已观看至%d%%", NiceUtil.getSavedPlayPosition(mContext, item.getVideoTitle())));
        } else {
            //获取已有的下载任务, 用于显示它的下载状态
            if (item.getWrapper() == null) {
                // Finished downloads are searched only while no wrapper is attached. The loop does
                // not break, so the last match wins.
                for (DownloadWrapper wrapper : DownloadController.downloadedList) {
                    if (wrapper.getDownloadInfo().getVideoId().equals(item.getCcId())) {
                        item.setWrapper(wrapper);
                    }
                }
            }

            // Active downloads are checked on every bind and override any wrapper already
            // attached, so a running task's status is always the one shown.
            for (DownloadWrapper wrapper : DownloadController.downloadingList) {
                if (wrapper.getDownloadInfo().getVideoId().equals(item.getCcId())) {
                    item.setWrapper(wrapper);
                }
            }

            helper.setText(R.id.teacher_text, "主讲人：" + item.getVideoTeacher());

            if (item.getWrapper() != null) {
                ((Activity) mContext).runOnUiThread(() -> {
                    helper.setText(R.id.download_text, LiveLoadingAdapter.getStatusStr(item.getWrapper().getStatus()));
                    helper.setImageResource(R.id.download_img, LiveLoadingAdapter.getStatusImg(item.getWrapper().getStatus()));
                    helper.setTextColor(R.id.download_text, LiveLoadingAdapter.getStatusColor(mContext, item.getWrapper().getStatus()));
                });

                // A fresh listener is registered on each bind of a row that has a wrapper.
                setDownLoadListener(helper, item.getWrapper());
            }
        }

        // Clicks on the download area reach the adapter's child-click listener. This happens in
        // local mode too, where the area is hidden.
        helper.addOnClickListener(R.id.download_layout);
    }
}
