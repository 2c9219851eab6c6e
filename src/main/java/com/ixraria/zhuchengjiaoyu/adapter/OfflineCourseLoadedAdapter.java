/*
 * Displays offline course videos as a two-level expandable list, with group rows (course titles)
 * over child rows (videos), and keeps the multi-select state for them. The base adapter calls the
 * bind, click and group-status hooks, while the hosting screen feeds data through setDataList and
 * toggles the choose mode. Selection lives in parallel lists: group indexes as strings, chosen
 * video URLs and the matching beans. Any change to these lists is followed by notifyDataSetChanged
 * so both checkbox levels stay consistent. The IClickAllState listener learns whether everything
 * is selected and receives plain item clicks when the choose mode is off.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Optional;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ixraria.zhuchengjiaoyu.MyApp;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.CourseVideoBean;
import com.ixraria.zhuchengjiaoyu.bean.DataTree;
import com.ixraria.zhuchengjiaoyu.util.glide.GlideUtil;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OfflineCourseLoadedAdapter extends SecondaryListAdapter<CourseVideoBean, CourseVideoBean, OfflineCourseLoadedAdapter.GroupItemViewHolder, OfflineCourseLoadedAdapter.SubItemViewHolder> {
    public IClickAllState iClickAllState;
    public boolean showChooseImg;
    public Context context;
    public Drawable upDrawable, downDrawable;
    /**
     * Selected groups, stored as the group index turned into a string, so contains and remove
     * match by value and the list's Object overload is used rather than removal by position.
     */
    public List<String> chooseFatherList = new ArrayList<>();
    /**
     * Titles of expanded groups, so two groups with the same title share one open/closed look.
     */
    public List<String> fatherOpenList = new ArrayList<>();
    /**
     * Kept in step with chooseBeanList: each add or remove of a URL is paired with the same bean,
     * and the URL list is the one used for membership checks.
     */
    public List<String> chooseUrlList = new ArrayList<>();
    public List<CourseVideoBean> chooseBeanList = new ArrayList<>();

    public List<DataTree<CourseVideoBean, CourseVideoBean>> dataList = new ArrayList<>();

    /**
     * Set by setDataList; 0 hides the progress and download areas of every child row, and any
     * other value shows them.
     */
    public int type;

    @Override
    public void onGroupItemBindViewHolder(RecyclerView.ViewHolder holder2, final int groupItemIndex) {
        OfflineCourseLoadedAdapter.GroupItemViewHolder holder = (OfflineCourseLoadedAdapter.GroupItemViewHolder) holder2;
        String fatherTitle = dataList.get(groupItemIndex).getGroupItem().getVideoTitle();
        holder.father_title_text.setText(fatherTitle);

        if (showChooseImg) {
            holder.father_choose_img.setVisibility(View.VISIBLE);
        } else {
            holder.father_choose_img.setVisibility(View.GONE);
        }

        // Checkbox image follows chooseFatherList on every bind, so a recycled holder never keeps
        // another group's check state.
        if (chooseFatherList.contains(groupItemIndex + "")) {
            holder.father_choose_img.setImageResource(R.drawable.ic_box_orange);
        } else {
            holder.father_choose_img.setImageResource(R.drawable.ic_box_gray);
        }

        if (fatherOpenList.contains(fatherTitle)) {
            holder.father_top_down_img.setImageDrawable(upDrawable);
            holder.father_title_text.setTextColor(ContextCompat.getColor(context, R.color.cf58f46));
        } else {
            holder.father_top_down_img.setImageDrawable(downDrawable);
            holder.father_title_text.setTextColor(ContextCompat.getColor(context, R.color.textColor));
        }

        // Toggling a group selects or deselects all its videos at once through addOrDeleteUrl,
        // which also refreshes the whole list.
        holder.father_choose_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseFatherList.contains(groupItemIndex + "")) {
                    chooseFatherList.remove(groupItemIndex + "");
                    addOrDeleteUrl(groupItemIndex, false);
                } else {
                    chooseFatherList.add(groupItemIndex + "");
                    addOrDeleteUrl(groupItemIndex, true);
                }
            }
        });
    }

    private void addOrDeleteContent(int groupItemIndex) {
    }

    /**
     * Walks the group's videos, adding only URLs not yet chosen or removing only those present, so
     * a video already picked one by one is not duplicated. Removal clears the URL from the
     * selection even if it was also chosen through another group with the same URL.
     */
    private void addOrDeleteUrl(int groupItemIndex, boolean isAdd) {
        for (CourseVideoBean bean : dataList.get(groupItemIndex).getSubItems()) {
            if (isAdd) {
                if (!chooseUrlList.contains(bean.getVideoUrl())) {
                    chooseUrlList.add(bean.getVideoUrl());
                    chooseBeanList.add(bean);
                }
            } else {
                if (chooseUrlList.contains(bean.getVideoUrl())) {
                    chooseUrlList.remove(bean.getVideoUrl());
                    chooseBeanList.remove(bean);
                }
            }
        }
        // The all-selected signal here compares chosen groups with the group count, while child
        // clicks compare chosen URLs with allNum.
        if (iClickAllState != null)
            if (chooseFatherList.size() == dataList.size())
                iClickAllState.chooseAllState(true);
            else
                iClickAllState.chooseAllState(false);

        notifyDataSetChanged();
    }


    /**
     * Binds one video row; each visual property is set in both branches because holders are reused
     * across rows.
     */
    @Override
    public void onSubItemBindViewHolder(RecyclerView.ViewHolder holder2, final int groupItemIndex, final int subItemIndex) {
        OfflineCourseLoadedAdapter.SubItemViewHolder holder = (OfflineCourseLoadedAdapter.SubItemViewHolder) holder2;
        CourseVideoBean videoBean = dataList.get(groupItemIndex).getSubItems().get(subItemIndex);
        holder.title_text.setText(videoBean.getVideoTitle());
        int progress = videoBean.getProgress();
        // Values of 0 or 1 are shown as 0, so progress 1 reads "已观看至0%" and progress 45 reads
        // "已观看至45%".
        if (progress <= 1) {
            progress = 0;
        } else {
            progress = videoBean.getProgress();
        }
        holder.teacher_text.setText(String.format(Locale.getDefault(), "已观看至%d%%", progress));
        // Only progress above 99 greys the row; the else branch restores the colours captured when
        // the holder was built, undoing grey left by an earlier row.
        if (videoBean.getProgress() > 99) {
            holder.title_text.setTextColor(ContextCompat.getColor(context, R.color.color999));
            holder.teacher_text.setTextColor(ContextCompat.getColor(context, R.color.color999));
        } else {
            holder.title_text.setTextColor(holder.titleTextColors);
            holder.teacher_text.setTextColor(holder.teacherTextColors);
        }
        // Loads the cover with a 5 dp rounded corner, RGB_565 decoding to halve memory per pixel,
        // low priority and full disk caching, with the same placeholder on load and on error.
        if (!TextUtils.isEmpty(videoBean.getVideoImgUrl())) {
            int cornerRadiusValue = ConvertUtils.dp2px(5.0F);
            RoundedCorners roundedCorners = new RoundedCorners(cornerRadiusValue);
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.video_icon2) // 设置占位图片
                    .error(R.drawable.video_icon2)//异常显示
                    .apply(new RequestOptions().format(DecodeFormat.PREFER_RGB_565))// 设置编码格式
                    .priority(Priority.LOW)//优先级
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//磁盘缓存策略
                    .transform(roundedCorners);//转换器
            GlideUtil.loadObject(context, videoBean.getVideoImgUrl(), holder.title_img, requestOptions);
        } else {
            // Clearing first cancels any pending load for this recycled ImageView, so it cannot
            // overwrite the placeholder set next.
            Glide.with(context).clear(holder.title_img);
            holder.title_img.setImageResource(R.drawable.video_icon2);
        }
        // The gray image set first is overwritten by the branch below; the final state depends
        // only on whether the video's URL is in chooseUrlList.
        if (showChooseImg) {
            holder.child_choose_img.setVisibility(View.VISIBLE);
            holder.child_choose_img.setImageResource(R.drawable.ic_box_gray);
            CourseVideoBean bean = dataList.get(groupItemIndex).getSubItems().get(subItemIndex);
            if (chooseUrlList.contains(bean.getVideoUrl())) {
                holder.child_choose_img.setImageResource(R.drawable.ic_box_orange);
            } else {
                holder.child_choose_img.setImageResource(R.drawable.ic_box_gray);
            }
        } else {
            holder.child_choose_img.setVisibility(View.GONE);
        }

        if (type == 0) {
            holder.progress_layout.setVisibility(View.GONE);
            holder.download_layout.setVisibility(View.GONE);
        } else {
            holder.progress_layout.setVisibility(View.VISIBLE);
            holder.download_layout.setVisibility(View.VISIBLE);
        }

        // The first child of a group gets zero margins; the others restore the margins copied from
        // the inflated layout, since setMargins changes the shared params in place.
        if (subItemIndex == 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.itemLayout.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.itemLayout.getLayoutParams();
            layoutParams.setMargins(holder.itemMargins.leftMargin, holder.itemMargins.topMargin,
                    holder.itemMargins.rightMargin, holder.itemMargins.bottomMargin);
        }
    }

    /**
     * Ensures the first group is opened automatically only once for the adapter's lifetime, not on
     * every data refresh.
     */
    public boolean isReInitialized;

    /**
     * Builds one collapsed flag per entry in dataTrees, then applies the automatic expand and
     * finally copies the expand state from prevDataTrees.
     */
    @Override
    public void initGroupItemStatus(List<Boolean> groupItemStatus) {
        for (int i = 0; i < dataTrees.size(); i++) {
            groupItemStatus.add(false);
        }

        // Writes index 0 of groupItemStatus, so it relies on dataTrees having at least one entry
        // whenever dataList is non-empty.
        if (!dataList.isEmpty() && !isReInitialized) {
            isReInitialized = true;
            fatherOpenList.add(dataList.get(0).getGroupItem().getVideoTitle());
            dataList.get(0).getGroupItem().setExpanding(true);
            groupItemStatus.set(0, true);
        }

        // Runs after the first-open step, so a group found in prevDataTrees takes its previous
        // state, even group 0. Groups are matched with equals on the group bean, and the first
        // match wins.
        for (int i = 0; i < dataTrees.size(); ++i) {
            DataTree<CourseVideoBean, CourseVideoBean> data = dataTrees.get(i);
            for (int j = 0; j < prevDataTrees.size(); ++j) {
                DataTree<CourseVideoBean, CourseVideoBean> prevData = prevDataTrees.get(j);
                if (data.getGroupItem().equals(prevData.getGroupItem())) {
                    boolean expanding = prevData.getGroupItem().isExpanding();
                    data.getGroupItem().setExpanding(expanding);
                    groupItemStatus.set(i, expanding);
                    break;
                }
            }
        }
    }

    /**
     * Does not refresh the list or notify the listener; the caller has to rebind to update the
     * checkboxes.
     */
    public void clearChooseList() {
        chooseUrlList.clear();
        chooseFatherList.clear();
        chooseBeanList.clear();
    }

    /**
     * Total number of selectable videos, set by the caller; child clicks compare the chosen URL
     * count with it to decide the all-selected state.
     */
    public int allNum = 0;

    public void setAllNum(int allNum) {
        this.allNum = allNum;
    }

    /**
     * When context is null the drawables are loaded from the application context, but context
     * itself is still stored and used later for inflating and colours.
     */
    public OfflineCourseLoadedAdapter(Context context) {
        this.context = context;
        upDrawable = ContextCompat.getDrawable
                (Optional.ofNullable(context).orElse(MyApp.getApplication()), R.drawable.icon_course_up_orange);
        downDrawable = ContextCompat.getDrawable(Optional.ofNullable(context).orElse(MyApp.getApplication()), R.drawable.icon_course_down_orange);
        // mutate gives the down arrow its own drawable state, so the #666666 tint does not spread
        // to other users of the same resource; the up arrow keeps its original colours.
        Optional.ofNullable(downDrawable)//对可空对象执行操作
                .map(Drawable::mutate)
                .map(DrawableCompat::wrap)
                .ifPresent(drawable -> DrawableCompat.setTint(drawable, Color.parseColor("#666666")));
    }

    public void setShowChooseImg(boolean showChooseImg) {
        this.showChooseImg = showChooseImg;
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the selection from scratch: with isAll false it only clears. Duplicate URLs across
     * groups are kept once, but every group index is marked chosen.
     */
    public void setChooseAll(boolean isAll) {
        chooseUrlList.clear();
        chooseFatherList.clear();
        chooseBeanList.clear();
        if (isAll) {
            for (int i = 0; i < dataList.size(); i++) {
                for (CourseVideoBean bean : dataList.get(i).getSubItems()) {
                    if (!chooseUrlList.contains(bean.getVideoUrl())) {
                        chooseUrlList.add(bean.getVideoUrl());
                        chooseBeanList.add(bean);
                    }
                }
            }
            for (int i = 0; i < dataList.size(); i++) {
                chooseFatherList.add(i + "");
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changes by the caller alter the adapter's selection directly.
     */
    public List<String> getChooseUrlList() {
        return chooseUrlList;
    }

    public List<CourseVideoBean> getChooseBeanList() {
        return chooseBeanList;
    }

    public List<DataTree<CourseVideoBean, CourseVideoBean>> getDataList() {
        return dataList;
    }

    public void setiClickAllState(IClickAllState iClickAllState) {
        this.iClickAllState = iClickAllState;
    }

    /**
     * Copies the given items into the adapter's own list before handing it to notifyNewData, so
     * later edits to the caller's list do not reach the adapter. Selection lists are left as they
     * are.
     */
    public void setDataList(List<DataTree<CourseVideoBean, CourseVideoBean>> dataList, int type) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        this.type = type;
        notifyNewData(this.dataList);
    }

    /**
     * chooseAllState reports whether everything is selected; clickItem receives a video, its
     * group's list and its index when the choose mode is off.
     */
    public interface IClickAllState {
        void chooseAllState(boolean isAllState);

        void clickItem(CourseVideoBean bean, List<CourseVideoBean> list, int position);
    }

    @Override
    public GroupItemViewHolder groupItemViewHolder(ViewGroup parent) {
        return new OfflineCourseLoadedAdapter.GroupItemViewHolder(LayoutInflater.from(context).inflate(R.layout.offline_video_father_item_layout, parent, false));
    }

    /**
     * isExpanded is the state before the click: true switches to the collapsed arrow and plain
     * colour, false to the up arrow and highlight colour. The bean's expanding flag is updated so
     * initGroupItemStatus can carry it across data refreshes.
     */
    @Override
    public void onGroupItemClick(boolean isExpanded, GroupItemViewHolder holder, int groupItemIndex) {
        String fatherTitle = dataList.get(groupItemIndex).getGroupItem().getVideoTitle();
        if (isExpanded) {
            holder.father_top_down_img.setImageDrawable(downDrawable);
            holder.father_title_text.setTextColor(ContextCompat.getColor(context, R.color.textColor));
            if (fatherOpenList.contains(fatherTitle))
                fatherOpenList.remove(fatherTitle);
            dataList.get(groupItemIndex).getGroupItem().setExpanding(false);

        } else {
            holder.father_top_down_img.setImageDrawable(upDrawable);
            holder.father_title_text.setTextColor(ContextCompat.getColor(context, R.color.cf58f46));
            if (!fatherOpenList.contains(fatherTitle))
                fatherOpenList.add(fatherTitle);
            dataList.get(groupItemIndex).getGroupItem().setExpanding(true);

        }
    }

    /**
     * In choose mode a tap toggles the video's selection and updates the checkbox directly.
     * Otherwise the tap is forwarded to the listener.
     */
    @Override
    public void onSubItemClick(SubItemViewHolder holder, final int groupItemIndex, final int subItemIndex) {
        CourseVideoBean bean = dataList.get(groupItemIndex).getSubItems().get(subItemIndex);
        String url = bean.getVideoUrl();
        if (showChooseImg) {
            if (chooseUrlList.contains(url)) {
                chooseUrlList.remove(url);
                chooseBeanList.remove(bean);
                holder.child_choose_img.setImageResource(R.drawable.ic_box_gray);
            } else {
                chooseUrlList.add(url);
                // Records the group index on the bean when it is selected.
                bean.setParentPos(groupItemIndex);
                chooseBeanList.add(bean);
                holder.child_choose_img.setImageResource(R.drawable.ic_box_orange);
            }
            if (iClickAllState != null) {
                if (chooseUrlList.size() == allNum) {
                    iClickAllState.chooseAllState(true);
                } else {
                    iClickAllState.chooseAllState(false);
                }
            }

            // Rechecks whether every video of this group is now chosen and adds or removes the
            // group index to match, then rebinds so the group checkbox follows.
            if (countChildChooseAll(groupItemIndex)) {
                if (!chooseFatherList.contains(groupItemIndex + ""))
                    chooseFatherList.add(groupItemIndex + "");
                notifyDataSetChanged();
            } else {
                if (chooseFatherList.contains(groupItemIndex + "")) {
                    chooseFatherList.remove(groupItemIndex + "");
                }
                notifyDataSetChanged();
            }

        } else {
            if (iClickAllState != null)
                iClickAllState.clickItem(dataList.get(groupItemIndex).getSubItems().get(subItemIndex), dataList.get(groupItemIndex).getSubItems(), subItemIndex);

        }
    }

    /**
     * Returns true only if every video URL of the group is in chooseUrlList. For example, with 3
     * videos and 2 chosen URLs the size check fails at once. An empty group returns true.
     */
    private boolean countChildChooseAll(int groupItemIndex) {
        boolean isAll = true;
        List<CourseVideoBean> sonList = dataList.get(groupItemIndex).getSubItems();
        if (chooseUrlList.size() >= sonList.size()) {
            for (CourseVideoBean sonBean : sonList) {
                if (!chooseUrlList.contains(sonBean.getVideoUrl()))
                    return false;
            }
        } else {
            return false;
        }

        return isAll;
    }

    @Override
    public SubItemViewHolder subItemViewHolder(ViewGroup parent) {
        return new OfflineCourseLoadedAdapter.SubItemViewHolder(LayoutInflater.from(context).inflate(R.layout.offline_course_child_item_layout, parent, false));
    }

    /**
     * Holds the group title, checkbox and arrow views found once per inflated row.
     */
    public static class GroupItemViewHolder extends RecyclerView.ViewHolder {
        public TextView father_title_text;
        public ImageView father_choose_img, father_top_down_img;

        public GroupItemViewHolder(View itemView) {
            super(itemView);
            father_choose_img = itemView.findViewById(R.id.father_choose_img);
            father_top_down_img = itemView.findViewById(R.id.father_top_down_img);
            father_title_text = itemView.findViewById(R.id.father_title_text);
        }
    }

    /**
     * Besides the child views, keeps the row's original text colours and margins so bind can
     * restore them after changing them for another row.
     */
    public static class SubItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView child_choose_img, title_img;
        public TextView title_text;
        public TextView teacher_text;
        public LinearLayout progress_layout, download_layout, itemLayout;
        private final ColorStateList titleTextColors, teacherTextColors;
        private final ViewGroup.MarginLayoutParams itemMargins;

        public SubItemViewHolder(View itemView) {
            super(itemView);
            child_choose_img = itemView.findViewById(R.id.child_choose_img);
            title_img = itemView.findViewById(R.id.title_img);
            title_text = itemView.findViewById(R.id.title_text);
            teacher_text = itemView.findViewById(R.id.teacher_text);
            progress_layout = itemView.findViewById(R.id.progress_layout);
            download_layout = itemView.findViewById(R.id.download_layout);
            itemLayout = itemView.findViewById(R.id.item_layout);
            titleTextColors = title_text.getTextColors();
            teacherTextColors = teacher_text.getTextColors();
            // A copy is needed because the row's own layout params are later changed by
            // setMargins; without it the original margins would be lost after the first
            // zero-margin bind.
            itemMargins = new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) itemLayout.getLayoutParams());
        }
    }

}
