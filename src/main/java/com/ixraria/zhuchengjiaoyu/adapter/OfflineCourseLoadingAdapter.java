/*
 * Shows the current user's unfinished video downloads as a two-level list: parent names as groups,
 * download tasks as children. getLoadingList restores the downloading records from the download
 * manager. It keeps only tasks whose CourseVideoBean has a non-empty parent name and the current
 * user id, groups them by that name and hands the tree to the base adapter. In selection mode,
 * group indexes (kept as strings) and task objects are tracked in two lists and kept in step, and
 * IClickAllState is told whether everything is selected. Each bound child registers a
 * ListDownloadListener that refreshes its row and rebuilds the list when a download finishes.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.ixraria.zhuchengjiaoyu.MyApp;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.CourseVideoBean;
import com.ixraria.zhuchengjiaoyu.bean.DataTree;
import com.ixraria.zhuchengjiaoyu.livedata.EventFactory;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.glide.GlideUtil;

import com.annimon.stream.Optional;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OfflineCourseLoadingAdapter extends SecondaryListAdapter<DataTree.SimpleGroupItem, DownloadTask, OfflineCourseLoadingAdapter.GroupItemViewHolder, OfflineCourseLoadingAdapter.SubItemViewHolder> {

    /**
     * Used to inflate rows, read colors and strings, and look up the current user id; only the
     * constructor falls back to the application when it is null.
     */
    public Context context;

    /**
     * Group order here defines the group indexes that chooseFatherList stores, so rebuilding the
     * list shifts what those indexes refer to.
     */
    public List<DataTree<DataTree.SimpleGroupItem, DownloadTask>> dataList = new ArrayList<>();

    /**
     * The up arrow is used as the resource provides it; the down arrow is tinted grey in the
     * constructor.
     */
    public Drawable upDrawable;
    public Drawable downDrawable;

    /**
     * Total child count across all groups, recomputed by setAllNum; onSubItemClick compares the
     * selection size against it to decide the select-all state.
     */
    public int allNum = 0;
    public boolean showChooseImg = false;
    // 选中父级
    public List<String> chooseFatherList = new ArrayList<>();

    // 展开的父级
    public List<String> fatherOpenList = new ArrayList<>();

    /**
     * Set the first time groups exist, so the first group is auto-expanded only once per adapter
     * instance, not on every later reload.
     */
    public boolean isReInitialized;

    // 选中子级
    public List<DownloadTask> chooseChildList = new ArrayList<>();

    public OfflineCourseLoadingAdapter(Context context) {
        this.context = context;
        //  设置箭头点击放下的Drawable
        Drawable div = ContextCompat.getDrawable(Optional.ofNullable(context).orElse(MyApp.getApplication()), R.drawable.icon_course_up_orange);
        upDrawable = div;
        Drawable dow = ContextCompat.getDrawable(Optional.ofNullable(context).orElse(MyApp.getApplication()), R.drawable.icon_course_down_orange);
        downDrawable = dow;
        // mutate() gives this drawable its own state, so tinting it does not recolor other
        // drawables loaded from the same resource.
        Optional.ofNullable(downDrawable)
                .map(Drawable::mutate)
                .map(DrawableCompat::wrap)
                .ifPresent(filed -> {
                    DrawableCompat.setTint(filed, Color.parseColor("#666666"));
                });
    }

    public List<DataTree<DataTree.SimpleGroupItem, DownloadTask>> getDataList() {
        return dataList;
    }

    public List<DownloadTask> getChooseList() {
        return chooseChildList;
    }

    /**
     * 初始化正在下载的数据
     */
    public void getLoadingList() {
        // Rebuilt from scratch on every call, including after each finished download.
        dataList.clear();
        // Builds DownloadTask objects for the records the download manager still holds as
        // downloading.
        List<DownloadTask> hasDownList = OkDownload.restore(com.lzy.okgo.db.DownloadManager.getInstance().getDownloading());
        List<String> fatherNameList = new ArrayList<>();
        for (DownloadTask task : hasDownList) {
            // Tasks whose extra2 is null are ignored here. Tasks with an empty parent name are
            // also skipped, so they never form a group.
            CourseVideoBean videoBean = (CourseVideoBean) task.progress.extra2;
            if (videoBean != null) {
                if (TextUtils.isEmpty(videoBean.getFatherName())) {
                    continue;
                }
                // Collects distinct parent names in first-seen order, and only for tasks owned by
                // the current user.
                if (!fatherNameList.contains(videoBean.getFatherName())
                        && videoBean.getUserId().equals(Util.getUserId(context)))
                    fatherNameList.add(videoBean.getFatherName());
            }
        }

        // 为父级设置值并存在父级列表
        for (String fatherName : fatherNameList) {
            List<DownloadTask> videos = new ArrayList<>();
            for (DownloadTask task : hasDownList) {
                CourseVideoBean videoBean = (CourseVideoBean) task.progress.extra2;
                if (videoBean != null && TextUtils.isEmpty(videoBean.getFatherName())) {
                    continue;
                }
                if (videoBean != null && fatherName.equals(videoBean.getFatherName())
                        && videoBean.getUserId().equals(Util.getUserId(context))) {
                    videos.add(task);
                }
            }
            dataList.add(new DataTree<DataTree.SimpleGroupItem, DownloadTask>(new DataTree.SimpleGroupItem(fatherName), videos));
        }
        // With no groups the listener is told and notifyNewData is skipped, so allNum keeps its
        // previous value.
        if (dataList.size() == 0) {
            if (iClickAllState != null) {
                iClickAllState.noLoading();
            }
        } else {
            // allNum is updated before the data is handed over, so the select-all comparison
            // matches the new tree.
            setAllNum();
            notifyNewData(dataList);
        }
    }

    public void setShowChooseImg(boolean show) {
        showChooseImg = show;
        notifyDataSetChanged();
    }

    /**
     * Both selection lists are cleared first. Choosing all then adds every task and every group
     * index, stored as "0", "1", and so on.
     */
    public void setChooseAll(boolean choose) {
        chooseChildList.clear();
        chooseFatherList.clear();
        if (choose) {
            for (int k = 0; k < dataList.size(); k++) {
                List<DownloadTask> subList = dataList.get(k).getSubItems();
                chooseChildList.addAll(subList);
            }
            for (int k = 0; k < dataList.size(); k++) {
                chooseFatherList.add(k + "");
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void initGroupItemStatus(List<Boolean> groupItems) {
        // The base class fills its expand flags first. The override then expands group 0 once,
        // recording its title in fatherOpenList and marking both the group item and flag 0 as
        // expanding.
        super.initGroupItemStatus(groupItems);

        if (dataList.isEmpty() ||
                isReInitialized) {
            return;
        }
        isReInitialized = true;

        fatherOpenList.add(dataList.get(0).getGroupItem().getTitle());
        // 第一组默认展开
        dataList.get(0).getGroupItem().setExpanding(true);
        groupItems.set(0, true);
    }

    @Override
    public GroupItemViewHolder groupItemViewHolder(ViewGroup parent) {
        return new GroupItemViewHolder(LayoutInflater.from(context).inflate(R.layout
                .offline_video_father_item_layout, parent, false));
    }

    @Override
    public SubItemViewHolder subItemViewHolder(ViewGroup parent) {
        return new SubItemViewHolder(LayoutInflater.from(context).inflate(R.layout
                .offline_course_child_item_layout, parent, false));
    }

    @Override
    public void onGroupItemBindViewHolder(RecyclerView.ViewHolder viewHolder, int
            groupItemIndex) {
        // Group rows take the checkbox image from chooseFatherList and the arrow and title color
        // from fatherOpenList.
        GroupItemViewHolder holder = ((GroupItemViewHolder) viewHolder);
        String title = dataList.get(groupItemIndex).getGroupItem().getTitle();
        holder.father_title_text.setText(title);
        if (showChooseImg) {
            holder.father_choose_img.setVisibility(View.VISIBLE);
        } else {
            holder.father_choose_img.setVisibility(View.GONE);
        }
        if (chooseFatherList.contains(groupItemIndex + "")) {
            holder.father_choose_img.setImageResource(R.drawable.ic_box_orange);
        } else {
            holder.father_choose_img.setImageResource(R.drawable.ic_box_gray);
        }
        // A new listener is set on each bind and captures this row's index. Toggling the index
        // also adds or removes all of the group's tasks through addOrDeleteUrl.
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
        // Expansion is tracked by title rather than index, so it follows the group name across
        // list rebuilds.
        if (fatherOpenList.contains(title)) {
            // 向上箭头
            holder.father_top_down_img.setImageDrawable(upDrawable);
            holder.father_title_text.setTextColor(ContextCompat.getColor(context, R.color.cf58f46));
        } else {
            // 向下箭头
            holder.father_top_down_img.setImageDrawable(downDrawable);
            holder.father_title_text.setTextColor(ContextCompat.getColor(context, R.color.textColor));
        }
    }

    @Override
    public void onSubItemBindViewHolder(RecyclerView.ViewHolder viewHolder, int
            groupItemIndex, int subItemIndex) {
        SubItemViewHolder holder = (SubItemViewHolder) viewHolder;
        // Each bind registers a fresh listener. The same tag String object is stored on the
        // holder, so callbacks from an earlier bind can be told apart.
        DownloadTask task = dataList.get(groupItemIndex).getSubItems().get(subItemIndex);
        // 绑定控制器到 holder ，用来接收 DownloadListener（开始下载,成功了，失败了,等状态，都是在这里面）
        String tag = createTag(task);
        task.register(new ListDownloadListener(tag, holder));
        holder.setTag(tag);
        holder.setTask(task);
        // 绑定/填充相关数据到holder
        holder.bind();
        // Paints the current progress at once instead of waiting for the next download callback.
        holder.refresh(task.progress);
        if (showChooseImg) {
            holder.child_choose_img.setVisibility(View.VISIBLE);
            holder.child_choose_img.setImageResource(R.drawable.ic_box_gray);
            if (chooseChildList.contains(task)) {
                holder.child_choose_img.setImageResource(R.drawable.ic_box_orange);
            } else {
                holder.child_choose_img.setImageResource(R.drawable.ic_box_gray);
            }
        } else {
            holder.child_choose_img.setVisibility(View.GONE);
        }
        // Holders are recycled, so margins are set on every bind. The first child in a group gets
        // zero margins; the others get back the margins captured from the layout.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.itemLayout.getLayoutParams();
        if (subItemIndex == 0) {
            lp.setMargins(0, 0, 0, 0);
        } else {
            lp.setMargins(holder.defaultMargins[0], holder.defaultMargins[1],
                    holder.defaultMargins[2], holder.defaultMargins[3]);
        }
    }

    public class GroupItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView father_choose_img, father_top_down_img;
        public TextView father_title_text;

        public GroupItemViewHolder(View view) {
            super(view);
            father_choose_img = ((ImageView) view.findViewById(R.id.father_choose_img));
            father_top_down_img = ((ImageView) view.findViewById(R.id.father_top_down_img));
            father_title_text = ((TextView) view.findViewById(R.id.father_title_text));
        }
    }

    public class SubItemViewHolder extends RecyclerView.ViewHolder {
        public TextView title_text, teacher_text, download_text, progress_text;
        public ImageView title_img, download_img, child_choose_img;
        public ProgressBar progress_bar;
        public LinearLayout itemLayout;
        public int[] defaultMargins;

        public String tag;
        public DownloadTask task;

        public SubItemViewHolder(View view) {
            super(view);
            child_choose_img = ((ImageView) view.findViewById(R.id.child_choose_img));
            title_img = ((ImageView) view.findViewById(R.id.title_img));
            title_text = ((TextView) view.findViewById(R.id.title_text));
            teacher_text = ((TextView) view.findViewById(R.id.teacher_text));
            progress_text = ((TextView) view.findViewById(R.id.progress_text));
            progress_bar = ((ProgressBar) view.findViewById(R.id.progress_bar));
            download_img = ((ImageView) view.findViewById(R.id.download_img));
            download_text = ((TextView) view.findViewById(R.id.download_text));
            itemLayout = ((LinearLayout) view.findViewById(R.id.item_layout));
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) itemLayout.getLayoutParams();
            // Captured once from the inflated layout, before any bind changes the margins, so
            // later binds can restore the original values.
            defaultMargins = new int[]{lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin};
        }

        /**
         * Row tap outside selection mode. Status 0, 3 and 4 (not started, paused, error) start the
         * task with priority 1000; status 2 (downloading) pauses it; other statuses do nothing.
         */
        public void start() {
            DownloadTask task = this.task;
            Progress progress = task.progress;
            switch (progress.status) {
                // 未开始、暂停、出错时开始下载
                case 0:
                case 3:
                case 4:
                    task.priority(1000);
                    task.start();
                    break;
                // 下载中时暂停
                case 2:
                    task.pause();
                    break;
            }
            // Repaints from the same Progress object right away; later changes arrive through the
            // listener.
            refresh(progress);
        }

        /**
         * Shows cover, title and presenter from the CourseVideoBean; without one, only the file
         * name is shown as the title.
         */
        public void bind() {
            Progress progress = task.progress;
            CourseVideoBean videoBean = (CourseVideoBean) progress.extra2;
            if (videoBean != null) {
                if (!TextUtils.isEmpty(videoBean.getVideoImgUrl())) {
                    // The cover is loaded with corners rounded to 5dp, converted to pixels for the
                    // device.
                    RoundedCorners transformation = new RoundedCorners(ConvertUtils.dp2px(5.0F));
                    GlideUtil.loadObject(context, videoBean.getVideoImgUrl(),
                            title_img, GlideUtil.optionsM.transform(transformation));
                }
                title_text.setText(videoBean.getVideoTitle());
                teacher_text.setText(String.format("主讲人：%s", videoBean.getVideoTeacher()));
            } else {
                title_text.setText(progress.fileName);
            }
        }

        /**
         * Maps the status to bar, percent text, icon and label. The percent is fraction × 100
         * truncated, so 0.456 shows 45%.
         */
        public void refresh(Progress progress) {
            // 更新进度
            if (progress.status == 2) {
                this.progress_bar.setProgress((int) (progress.fraction * 100));
                this.progress_text.setText((int) (progress.fraction * 100) + "%");
                download_img.setImageResource(R.drawable.download_icon);
                download_text.setText(context.getString(R.string.down_ing));
                download_text.setTextColor(context.getResources().getColor(R.color.downloadedColor));
            } else if (progress.status == 3) {
                this.progress_bar.setProgress((int) (progress.fraction * 100));
                this.progress_text.setText((int) (progress.fraction * 100) + "%");
                download_img.setImageResource(R.drawable.stop_icon);
                download_text.setText(context.getString(R.string.down_pause));
                download_text.setTextColor(context.getResources().getColor(R.color.themeColor));
            } else if (progress.status == 0) {
                this.progress_bar.setProgress(0);
                this.progress_text.setText("0%");
                download_img.setImageResource(R.drawable.download_icon);
                download_text.setText(context.getString(R.string.down_waiting));
                download_text.setTextColor(context.getResources().getColor(R.color.downloadedColor));
            } else if (progress.status == 5) {
                this.progress_bar.setProgress(100);
                this.progress_text.setText("100%");
            } else if (progress.status == 4) {
                this.progress_bar.setProgress(0);
                this.progress_text.setText("0%");
                download_img.setImageResource(R.drawable.stop_icon);
                download_text.setText(context.getString(R.string.down_error));
                download_text.setTextColor(context.getResources().getColor(R.color.themeColor));
            } else if (progress.status == 1) {
                this.progress_bar.setProgress(0);
                this.progress_text.setText("0%");
                download_img.setImageResource(R.drawable.download_icon);
                download_text.setText(context.getString(R.string.down_waiting));
                download_text.setTextColor(context.getResources().getColor(R.color.downloadedColor));
            }
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTask(DownloadTask task) {
            this.task = task;
        }

    }


    /**
     * 用 listener 接收下载状态并更新进度
     */
    public class ListDownloadListener extends DownloadListener {

        /**
         * The row this listener updates; it can be rebound to another task while this listener
         * stays registered.
         */
        public SubItemViewHolder holder;

        /**
         * @param tag 这个表示任务的唯一标识
         */
        public ListDownloadListener(Object tag, SubItemViewHolder holder) {
            super(tag);
            this.holder = holder;
        }

        @Override
        public void onStart(Progress progress) {
        }

        @Override
        public void onProgress(Progress progress) {
            // Reference comparison on purpose: createTag builds a new String on every bind, so
            // only the listener from the holder's latest bind matches, and stale listeners stop
            // touching a recycled row.
            if (tag == holder.getTag()) {
                holder.refresh(progress);
            }
        }

        @Override
        public void onError(Progress progress) {
            // Errors are only printed; the row shows the error through refresh when a progress
            // update arrives.
            Throwable throwable = progress.exception;
            if (throwable != null)
                throwable.printStackTrace();
        }

        /**
         * On completion any selection is dropped and reported as not all selected. The list is
         * then rebuilt from the downloading records, and the file is posted on the
         * "refreshCachedCourses" event.
         */
        @Override
        public void onFinish(File file, Progress progress) {
            chooseFatherList.clear();
            chooseChildList.clear();
            if (iClickAllState != null) {
                iClickAllState.chooseAllState(false);
            }
            getLoadingList();
            LiveEventBus
                    .get()
                    .with("refreshCachedCourses", EventFactory.Event.class)
                    .setValue(EventFactory.create(
                            () -> new EventFactory.SimpleEvent<>(file)));
        }

        @Override
        public void onRemove(Progress progress) {
        }
    }

    /**
     * 根据父级的选中状态增删其全部子级。
     */
    private void addOrDeleteUrl(int groupItemIndex, boolean add) {
        // Adds each child of the group only if absent, or removes it only if present, so the task
        // list holds no duplicates. Select-all is reported only when every group index is
        // selected.
        List<DownloadTask> subDownList = dataList.get(groupItemIndex).getSubItems();
        for (DownloadTask imageView : subDownList) {
            if (add) {
                if (!chooseChildList.contains(imageView)) {
                    chooseChildList.add(imageView);
                }
            }
            if (!add) {
                if (chooseChildList.contains(imageView)) {
                    chooseChildList.remove(imageView);
                }
            }
        }
        if (iClickAllState != null) {
            if (chooseFatherList.size() == dataList.size()) {
                iClickAllState.chooseAllState(true);
            } else {
                iClickAllState.chooseAllState(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * When expand is true the group is treated as closing: down arrow, normal color, title removed
     * from fatherOpenList. Otherwise it is opening: up arrow, highlight color, title added.
     */
    @Override
    public void onGroupItemClick(boolean expand, GroupItemViewHolder viewHolder, int
            groupItemIndex) {
        String title = dataList.get(groupItemIndex).getGroupItem().getTitle();
        if (expand) {
            // 向下箭头
            viewHolder.father_top_down_img.setImageDrawable(downDrawable);
            viewHolder.father_title_text.setTextColor(ContextCompat.getColor(context, R.color.textColor));
            if (fatherOpenList.contains(title)) {
                fatherOpenList.remove(title);
            }
            dataList.get(groupItemIndex).getGroupItem().setExpanding(false);
        } else {
            // 向上箭头
            viewHolder.father_top_down_img.setImageDrawable(upDrawable);
            viewHolder.father_title_text.setTextColor(ContextCompat.getColor(context, R.color.cf58f46));
            if (!fatherOpenList.contains(title)) {
                fatherOpenList.add(title);
            }
            dataList.get(groupItemIndex).getGroupItem().setExpanding(true);
        }
    }

    /**
     * 判断子级是否全选
     */
    private boolean countChildChooseAll(int groupItemIndex) {
        // The size check is a shortcut: fewer selected tasks than the group has means it cannot be
        // fully selected. An empty group returns true.
        List<DownloadTask> subDownList = dataList.get(groupItemIndex).getSubItems();
        if (chooseChildList.size() >= subDownList.size()) {
            for (DownloadTask imageView : subDownList) {
                if (!chooseChildList.contains(imageView)) {
                    return false;
                }
            }
            return true;
        } else
            return false;
    }

    @Override
    public void onSubItemClick(SubItemViewHolder viewHolder, int groupItemIndex, int subItemIndex) {
        // In selection mode a tap toggles the task. It then sets select-all by comparing the
        // selection size with allNum (3 selected of allNum 3 gives true), and adds or removes the
        // group index depending on whether all its children are selected. Outside selection mode
        // the tap starts or pauses the download.
        DownloadTask task = dataList.get(groupItemIndex).getSubItems().get(subItemIndex);
        if (showChooseImg) {
            if (chooseChildList.contains(task)) {
                chooseChildList.remove(task);
                viewHolder.child_choose_img.setImageResource(R.drawable.ic_box_gray);
            } else {
                chooseChildList.add(task);
                viewHolder.child_choose_img.setImageResource(R.drawable.ic_box_orange);
            }
            if (iClickAllState != null) {
                if (chooseChildList.size() == allNum) {
                    iClickAllState.chooseAllState(true);
                } else {
                    iClickAllState.chooseAllState(false);
                }
            }
            if (countChildChooseAll(groupItemIndex)) {
                if (!chooseFatherList.contains(groupItemIndex + "")) {
                    chooseFatherList.add(groupItemIndex + "");
                }
                notifyDataSetChanged();
            } else {
                if (chooseFatherList.contains(groupItemIndex + "")) {
                    chooseFatherList.remove(groupItemIndex + "");
                }
                notifyDataSetChanged();
            }
        } else {
            viewHolder.start();
        }
    }

    public void setAllNum() {
        // The local total shadows the field and is assigned to it only once the loop ends.
        int allNum = 0;
        for (int i = 0; i < dataList.size(); i++) {
            List<DownloadTask> subList = dataList.get(i).getSubItems();
            allNum += subList.size();
        }
        this.allNum = allNum;
    }

    private String createTag(DownloadTask task) {
        // For a progress tag "abc" this gives "2_abc". unRegister rebuilds the same key to remove
        // the listener.
        return 2 + "_" + task.progress.tag;
    }

    public IClickAllState iClickAllState;

    /**
     * Walks every task in OkDownload's task map, not only those in dataList, and removes the
     * listener registered under this adapter's tag for each.
     */
    public void unRegister() {
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            task.unRegister(createTag(task));
        }
    }

    /**
     * Until this is set every callback is skipped, since each call site checks for null.
     */
    public void setiClickAllState(IClickAllState iClickAllState) {
        this.iClickAllState = iClickAllState;
    }

    /**
     * Callbacks to the screen: the select-all state after selection changes, and noLoading when
     * getLoadingList finds no groups.
     */
    public interface IClickAllState {

        void chooseAllState(boolean choose);

        void clickItem(String name);

        void noLoading();
    }

}
