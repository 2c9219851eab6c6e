/*
 * Shows a two-level list of chapters and their downloaded videos, with a selection mode. Tapping a
 * chapter row expands or collapses it. In selection mode, tapping its box checks or unchecks all
 * its videos. A video tap either toggles its own check or opens the offline player with the whole
 * chapter as its playlist. After binds and toggles, chooseAll gets checkAnyNo's result. The `data`
 * field is a private copy of the list, and only the video tap handler reads it.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.CourseVideoBean;
import com.ixraria.zhuchengjiaoyu.bean.LiveExpandBean;
import com.ixraria.zhuchengjiaoyu.download.DownloadInfo;
import com.ixraria.zhuchengjiaoyu.ui.activity.watchvideo.WatchLivedOffLineActivity;
import com.ixraria.zhuchengjiaoyu.util.NoDoubleClick;
import com.ixraria.zhuchengjiaoyu.videoplayer.NiceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LiveLoadedAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    /**
     * True while selection mode is on: check boxes are visible and taps toggle checks instead of
     * expanding or playing. setSelect changes it and redraws every row.
     */
    public boolean select;
    public Activity context;

    /**
     * Called with a null view and checkAnyNo's result, so its boolean is true while at least one
     * chapter is unchecked.
     */
    public View.OnFocusChangeListener chooseAll;
    public Drawable upDrawable;
    public Drawable downDrawable;
    public List<MultiItemEntity> data;


    public LiveLoadedAdapter(Activity context, List<MultiItemEntity> data, View.OnFocusChangeListener chooseAll) {
        super(data);
        // A null list becomes an empty copy.
        this.data = data == null ? new ArrayList<>() : new ArrayList<>(data);
        this.context = context;
        this.chooseAll = chooseAll;
        addItemType(TYPE_LEVEL_0, R.layout.offline_video_father_item_layout);
        addItemType(TYPE_LEVEL_1, R.layout.offline_course_child_item_layout);
        upDrawable = ContextCompat.getDrawable(context, R.drawable.icon_course_up_orange);
        downDrawable = ContextCompat.getDrawable(context, R.drawable.icon_course_down_orange);
        // Only the collapsed-state arrow is tinted grey. The Optional skips tinting when no
        // drawable is returned.
        Optional.ofNullable(downDrawable).ifPresent(drawable -> DrawableCompat.setTint(downDrawable, ContextCompat.getColor(context, R.color.color999)));
    }

    /**
     * Looks only at chapter rows in the adapter's current list and returns true at the first
     * unchecked one. It returns false when there are no chapters or all are checked.
     */
    private boolean checkAnyNo() {
        for (MultiItemEntity entity : getData()) {
            if (entity instanceof LiveExpandBean) {
                if (!((LiveExpandBean) entity).isCheck()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Splits the name on underscores, so "Intro_Teacher" gives the title "Intro" and the teacher
     * "Teacher". A cached entry for the title that has a non-empty ccId and a wrapper is reused,
     * with its URL set to the local path + title + format. Otherwise a new entry is built from the
     * item, with the full name's hashCode as its id.
     */
    private CourseVideoBean convertAuditionBean(LiveExpandBean.DownloadBean auditionBean) {
        int length = auditionBean.getName().split("_").length;
        String name = length > 0 ? auditionBean.getName().split("_")[0] : "";
        CourseVideoBean cacheBean = NiceUtil.getVideoContent(mContext, name);
        if (cacheBean != null && !TextUtils.isEmpty(cacheBean.getCcId()) && auditionBean.getWrapper() != null) {
            DownloadInfo info = auditionBean.getWrapper().getDownloadInfo();
            cacheBean.setVideoUrl(info.getPath() + info.getTitle() + info.getFormat());
            return cacheBean;
        }
        CourseVideoBean bean = new CourseVideoBean();
        bean.setWrapper(auditionBean.getWrapper());
        String[] name_teacher = auditionBean.getName().split("_");
        bean.setVideoTitle(name_teacher.length > 0 ? name_teacher[0] : "");
        bean.setId(auditionBean.getName().hashCode());
        bean.setVideoUrl(auditionBean.getUrl());
        String teacher = name_teacher.length > 1 ? name_teacher[1] : "";
        bean.setVideoTeacher(teacher);
        return bean;
    }

    @Override
    public void setNewData(List<MultiItemEntity> data) {
        super.setNewData(data);
        // Keeps the private copy in step with the adapter's new list.
        this.data = new ArrayList<>(data);
    }

    public void setSelect(boolean select) {
        this.select = select;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder holder, MultiItemEntity entity) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                LiveExpandBean lv0 = (LiveExpandBean) entity;
                holder.setGone(R.id.father_choose_img, select);
                holder.setText(R.id.father_title_text, lv0.getChapter_name());
                holder.setImageDrawable(R.id.father_top_down_img, lv0.isExpanded() ? upDrawable : downDrawable);
                holder.setTextColor(R.id.father_title_text, ContextCompat.getColor(context, lv0.isExpanded() ? R.color.cf58f46 : R.color.textColor));
                // The chapter counts as checked only when none of its videos is unchecked
                boolean any = Stream.of(lv0.getSubItems()).anyMatch(downloadBean -> !downloadBean.isCheck());
                // An empty chapter has anyMatch false, so it is stored and drawn as checked.
                lv0.setCheck(!any);
                holder.setImageResource(R.id.father_choose_img, any ? R.drawable.ic_box_gray : R.drawable.ic_box_orange);
                holder.itemView.setOnClickListener(view -> {
                    // The position is read at click time, because expanding or collapsing other
                    // chapters shifts rows after this bind.
                    if (lv0.isExpanded()) {
                        collapse(holder.getAdapterPosition());
                    } else {
                        expand(holder.getAdapterPosition());
                    }
                });
                holder.getView(R.id.father_choose_img).setOnClickListener(v -> {
                    if (select) {
                        // Flips the chapter and copies the new state to all its videos. The full
                        // refresh redraws their boxes.
                        lv0.setCheck(!lv0.isCheck());
                        Stream.of(lv0.getSubItems()).forEach(downloadBean -> downloadBean.setCheck(lv0.isCheck()));
                        notifyDataSetChanged();
                        chooseAll.onFocusChange(null, checkAnyNo());
                    }
                });
                chooseAll.onFocusChange(null, checkAnyNo());
                break;
            case TYPE_LEVEL_1:
                // Downloaded videos hide the download and progress areas of the shared child
                // layout.
                holder.setGone(R.id.download_layout, false);
                holder.setGone(R.id.progress_layout, false);
                LiveExpandBean.DownloadBean bean = (LiveExpandBean.DownloadBean) entity;
                // Records the chapter's position and this video's index within that chapter.
                bean.setParentPos(getParentPosition(bean));
                bean.setChildPos(((LiveExpandBean) getData().get(bean.getParentPos())).getSubItems().indexOf(bean));
                String name_teacher1[] = bean.getName().split("_");
                String name2 = name_teacher1.length > 1 ? name_teacher1[0] : bean.getName();
                CourseVideoBean video = NiceUtil.getVideoContent(mContext, name2);
                if (video != null) {
                    // Sets colour and thumbnail only when a cached entry exists. A media_status of
                    // 0 uses itemTextColor; any other value uses grey.
                    int color = video.getMedia_status() == 0 ? R.color.itemTextColor : R.color.color999;
                    holder.setTextColor(R.id.title_text, ContextCompat.getColor(context, color));
                    holder.setTextColor(R.id.teacher_text, ContextCompat.getColor(context, color));
                    ImageView titleImg = holder.getView(R.id.title_img);
                    if (!TextUtils.isEmpty(video.getVideoImgUrl()))
                        Glide.with(mContext).load(video.getVideoImgUrl())
                                .error(R.drawable.video_icon2)
                                .into(titleImg);
                }
                // The teacher field is reused to show the saved play position as a percentage.
                holder.setText(R.id.teacher_text, String.format(Locale.getDefault(), "已观看至%d%%", NiceUtil.getSavedPlayPosition(mContext, name2)));
                holder.setGone(R.id.child_choose_img, select);
                holder.setText(R.id.title_text, name_teacher1.length > 0 ? name_teacher1[0] : "");
                if (select && bean.isCheck())
                    holder.setImageResource(R.id.child_choose_img, R.drawable.ic_box_orange);
                else
                    holder.setImageResource(R.id.child_choose_img, R.drawable.ic_box_gray);
                holder.getView(R.id.item_layout).setOnClickListener(view -> {
                    // Taps that NoDoubleClick reports as fast for this position are dropped.
                    if (NoDoubleClick.isFastClick(holder.getLayoutPosition())) return;
                    if (select) {
                        bean.setCheck(!bean.isCheck());
                        notifyDataSetChanged();
                        chooseAll.onFocusChange(null, checkAnyNo());
                    } else {
                        // Converts the chapter's videos in order, so the tapped video's index in
                        // the chapter also picks its entry in the converted list.
                        for (MultiItemEntity item : data) {
                            LiveExpandBean parent = (LiveExpandBean) item;
                            if (parent.getSubItems().contains(bean)) {
                                List<CourseVideoBean> videos = Stream.of(parent.getSubItems()).map(auditionBean -> convertAuditionBean(auditionBean)).toList();
                                WatchLivedOffLineActivity.startSelf(context, 0, true, false, "",
                                        videos.get(parent.getSubItems().indexOf(bean)), videos);
                            }
                        }
                    }
                });
                break;
        }
    }
}
