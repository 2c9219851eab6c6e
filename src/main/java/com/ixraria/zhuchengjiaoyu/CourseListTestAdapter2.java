/*
 * Drives a two-level RecyclerView of course videos: group rows are chapters that expand and
 * collapse, and child rows are videos that show their download state. The isDownload flag switches
 * between a view mode, where clicking a video calls watchVideo, and a download mode, where
 * checkboxes select videos and whole groups. Child selections live in chooseChildList and group
 * selections in chooseFatherList, and every click keeps the two in step before redrawing. Binding
 * a child looks up its DownloadWrapper in DownloadController's lists, attaches it to the bean, and
 * installs a listener that repaints the row on the UI thread. Callers set the callback with
 * setiClickAllState, the data with setDataList, and the selectable total with setAllNum.
 */
package com.ixraria.zhuchengjiaoyu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.sdk.mobile.download.DownloadListener;
import com.bokecc.sdk.mobile.exception.HuodeException;
import com.bumptech.glide.Glide;
import com.lzy.okserver.Bean.EncryptionBean;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.ixraria.zhuchengjiaoyu.adapter.LiveLoadingAdapter;
import com.ixraria.zhuchengjiaoyu.adapter.SecondaryListAdapter;
import com.ixraria.zhuchengjiaoyu.bean.CourseVideoBean;
import com.ixraria.zhuchengjiaoyu.bean.DataTree;
import com.ixraria.zhuchengjiaoyu.download.DataSet;
import com.ixraria.zhuchengjiaoyu.download.DownloadController;
import com.ixraria.zhuchengjiaoyu.download.DownloadWrapper;
import com.ixraria.zhuchengjiaoyu.util.glide.GlideUtil;
import com.ixraria.zhuchengjiaoyu.videoplayer.LogUtil;
import com.ixraria.zhuchengjiaoyu.videoplayer.NiceVideoPlayer;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CourseListTestAdapter2 extends SecondaryListAdapter<CourseVideoBean, CourseVideoBean, CourseListTestAdapter2.GroupItemViewHolder, CourseListTestAdapter2.SubItemViewHolder> {

    /**
     * Groups are indexed by position here, and that index is the groupPosition that the bind and
     * click callbacks receive.
     */
    public List<DataTree<CourseVideoBean, CourseVideoBean>> dataList = new ArrayList<>();//本地数据
    public Context context;
    public IClickAllState iClickAllState;
    /**
     * Filled in the constructor by restoring OkDownload tasks for the downloading records held in
     * OkGo's download database.
     */
    public List<DownloadTask> taskList = new ArrayList<>();
    /**
     * Total that onSubItemClick compares with the number of chosen children to report select-all;
     * it changes only through setAllNum.
     */
    public int allNum = 0;
    public boolean isDownload = false;//查看/下载模式
    /**
     * Holds group positions as decimal strings such as "0" or "3", so contains and remove match by
     * string equality and remove(Object) is used instead of remove(int index).
     */
    public List<String> chooseFatherList = new ArrayList<>();//选择的数组
    /**
     * Keyed by group title, so two groups with the same title share one open state.
     */
    public List<String> fatherOpenList = new ArrayList<>();//父列表展开数组
    /**
     * Holds bean references; contains and remove rely on CourseVideoBean.equals.
     */
    public List<CourseVideoBean> chooseChildList = new ArrayList<>();//子列表选择的数组
    /**
     * Makes the first group auto-expand only on the first non-empty load for this adapter
     * instance.
     */
    public boolean isReInitialized;
    /**
     * Shared by every group row; downDrawable is tinted gray in the constructor.
     */
    public Drawable upDrawable, downDrawable;

    public interface IClickAllState {
        void chooseAllState(boolean isChooseAll);

        void watchVideo(CourseVideoBean mVideoBeans, CourseVideoBean mCurrentVideo, List<CourseVideoBean> father, int groupPosition, int childPosition);

        void downloadVideo(List<CourseVideoBean> chooseList);
    }

    public CourseListTestAdapter2(Context context) {
        this.context = context;

        taskList = OkDownload.restore(DownloadManager.getInstance().getDownloading());

        // When context is null the application context is used only to load the drawables; the
        // stored context field stays null.
        upDrawable = ContextCompat.getDrawable(com.annimon.stream.Optional.ofNullable(context).orElse(MyApp.getApplication()), R.drawable.icon_course_up_orange);
        downDrawable = ContextCompat.getDrawable(com.annimon.stream.Optional.ofNullable(context).orElse(MyApp.getApplication()), R.drawable.icon_course_down_orange);
        // mutate gives this drawable its own state, so the gray tint does not spread to other
        // users of the same resource; wrap lets the tint work through DrawableCompat on older
        // platform versions.
        com.annimon.stream.Optional.ofNullable(downDrawable).map(Drawable::mutate)
                .map(DrawableCompat::wrap)
                .ifPresent(drawable -> DrawableCompat.setTint(drawable, Color.parseColor("#666666")));
    }

    public void setiClickAllState(IClickAllState iClickAllState) {
        this.iClickAllState = iClickAllState;
    }


    public List<DataTree<CourseVideoBean, CourseVideoBean>> getDataList() {
        return dataList;
    }

    /**
     * Stores the list, then passes it to the base class's notifyNewData so the rows are rebuilt.
     */
    public void setDataList(List<DataTree<CourseVideoBean, CourseVideoBean>> dataList) {
        this.dataList = dataList;
        notifyNewData(this.dataList);
    }

    /**
     * Switching mode redraws every row but leaves both selection lists untouched.
     */
    public void setDownload(boolean download) {
        isDownload = download;
        notifyDataSetChanged();
    }

    /**
     * Both lists are cleared first, so deselect-all needs nothing more. Select-all adds only
     * children without a wrapper, yet marks every group as chosen. Example: groups of 3 and 2
     * children, one of which has a wrapper, give 4 chosen children and groups "0" and "1". The
     * chooseAllState callback is not called here.
     */
    public void setChooseAll(boolean isChooseAll) {
        chooseChildList.clear();
        chooseFatherList.clear();
        if (isChooseAll) {
            for (int y = 0; y < dataList.size(); y++) {
                List<CourseVideoBean> subItems = dataList.get(y).getSubItems();
                for (CourseVideoBean subItem : subItems) {
                    if (subItem.getWrapper() == null) {
                        chooseChildList.add(subItem);
                    }
                }
            }
            for (int y = 0; y < dataList.size(); y++) {
                chooseFatherList.add(y + "");
            }
        }
        notifyDataSetChanged();
    }

    public List<CourseVideoBean> getChooseList() {
        return chooseChildList;
    }

    public void setAllNum(int allNum) {
        this.allNum = allNum;
    }

    /**
     * Builds one expand flag per group in three passes, and later passes overwrite earlier ones:
     * all collapsed, then the first group opened on first load, then each group's isExpanding
     * copied from an equal group in the previous data.
     */
    @Override
    public void initGroupItemStatus(List<Boolean> expandStatusList) {
        int size = dataTrees.size();

        // 初始化 expandStatusList
        for (int i = 0; i < size; i++) {
            // Every index must exist before the set calls below, or set throws
            // IndexOutOfBoundsException.
            expandStatusList.add(false);
        }

        // 第一次加载数据时，展开第一项
        if (!dataList.isEmpty() && !isReInitialized) {
            isReInitialized = true;

            // Registering the title here makes the group bind show the up arrow and the highlight
            // colour.
            fatherOpenList.add(dataList.get(0).getGroupItem().getVideoTitle());
            dataList.get(0).getGroupItem().setExpanding(true);
            expandStatusList.set(0, true);
        }

        // 保持之前数据中 groupItem#isExpanding 状态
        for (int i = 0; i < dataTrees.size(); i++) {
            for (DataTree<CourseVideoBean, CourseVideoBean> prevDataTree : prevDataTrees) {
                // Groups are matched with equals, and the first match ends the search for that
                // group.
                if (dataTrees.get(i).getGroupItem().equals(prevDataTree.getGroupItem())) {
                    boolean isExpand = prevDataTree.getGroupItem().isExpanding();

                    dataTrees.get(i).getGroupItem().setExpanding(isExpand);
                    expandStatusList.set(i, isExpand);
                    break;
                }
            }
        }
    }

    /**
     * Adds or removes every child of group i, skipping duplicates on add; unlike setChooseAll it
     * does not skip children that already have a wrapper. Select-all is then reported by comparing
     * chooseFatherList with the group count, so the caller must update chooseFatherList first.
     * Example: with 3 groups, checking the third while two are checked gives 3 == 3 and
     * chooseAllState(true).
     */
    private void addOrDeleteUrl(int i, boolean isAdd) {
        List<CourseVideoBean> subItems = dataList.get(i).getSubItems();
        for (CourseVideoBean subItem : subItems) {
            if (isAdd && !chooseChildList.contains(subItem)) {
                chooseChildList.add(subItem);
            }
            if (!isAdd && chooseChildList.contains(subItem)) {
                chooseChildList.remove(subItem);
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

    //判断子列表是否全部选择 用于选择父列表
    private boolean countChildChooseAll(int groupPosiiton) {
        // If fewer children are chosen overall than this group holds, the group cannot be
        // complete, so the loop is skipped. An empty group passes the size check with no loop and
        // counts as fully chosen.
        boolean isAll = false;
        List<CourseVideoBean> subItems = dataList.get(groupPosiiton).getSubItems();
        if (chooseChildList.size() >= subItems.size()) {
            for (CourseVideoBean subItem : subItems) {
                if (!chooseChildList.contains(subItem)) {
                    return false;
                }
            }
            isAll = true;
        }
        return isAll;
    }


    /**
     *  父布局
     */
    @Override
    public GroupItemViewHolder groupItemViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new GroupItemViewHolder(LayoutInflater.from(context).inflate(R.layout.course_list_father_item_layout, parent, false));
    }

    /**
     *  得到子布局
     */
    @Override
    public SubItemViewHolder subItemViewHolder(ViewGroup parent) {
        return new SubItemViewHolder(LayoutInflater.from(context).inflate(R.layout.course_list_child_item_layout, parent, false));
    }


    //绑定父选项
    @Override
    public void onGroupItemBindViewHolder(RecyclerView.ViewHolder parentHolder, int groupPosition) {
        GroupItemViewHolder holder = ((GroupItemViewHolder) parentHolder);
        // Arrow and title colour come from fatherOpenList by title, so the state survives
        // rebinding.
        String fatherTitle = dataList.get(groupPosition).getGroupItem().getVideoTitle();
        holder.father_title_text.setText(fatherTitle);
        if (fatherOpenList.contains(fatherTitle)) {
            holder.father_top_down_img.setImageDrawable(upDrawable);
            holder.father_title_text.setTextColor(ContextCompat.getColor(context, R.color.cf58f46));
        } else {
            holder.father_top_down_img.setImageDrawable(downDrawable);
            holder.father_title_text.setTextColor(ContextCompat.getColor(context, R.color.textColor));
        }
        if (isDownload) {//下载模式
            holder.father_choose_img.setVisibility(View.VISIBLE);
        } else {//查看模式
            holder.father_choose_img.setVisibility(View.GONE);
        }
        // The checkbox image is set in both modes even though it is shown only in download mode.
        if (chooseFatherList.contains(groupPosition + "")) {//choose选择
            holder.father_choose_img.setImageResource(R.drawable.ic_box_orange);
        } else {//下载初始状态
            holder.father_choose_img.setImageResource(R.drawable.ic_box_gray);
        }
        // The listener captures groupPosition at bind time and relies on the notifyDataSetChanged
        // in addOrDeleteUrl to rebind. chooseFatherList is changed before addOrDeleteUrl because
        // that method reads its size.
        holder.father_choose_img.setOnClickListener(view -> {
            if (chooseFatherList.contains(groupPosition + "")) {
                chooseFatherList.remove(groupPosition + "");
                holder.father_choose_img.setImageResource(R.drawable.ic_box_gray);
                addOrDeleteUrl(groupPosition, false);
            } else {
                chooseFatherList.add(groupPosition + "");
                holder.father_choose_img.setImageResource(R.drawable.ic_box_orange);
                addOrDeleteUrl(groupPosition, true);
            }
        });
    }

    /**
     * 绑定子选项 其中设置任务
     */
    @Override
    public void onSubItemBindViewHolder(RecyclerView.ViewHolder childHolder, int groupPosition, int childPosition) {
        SubItemViewHolder holder = ((SubItemViewHolder) childHolder);
        CourseVideoBean bean = dataList.get(groupPosition).getSubItems().get(childPosition);
        // Only the value 1 shows the "new" badge.
        if (bean.getIsNew() == 1) {
            holder.icNew.setVisibility(View.VISIBLE);
        } else {
            holder.icNew.setVisibility(View.GONE);
        }
        holder.setBean(bean);
        int pro = bean.getProgress();
        // Only 100 and 0 set the download text here; other values leave it as it is, and a wrapper
        // status below can replace it.
        if (pro == 100) {//完成
            holder.setDownloadText(R.drawable.itemdownloaded_icon, "#ed9b38", context.getString(R.string.down_ed));
        } else if (pro == 0) {//初始
            holder.setDownloadText(R.drawable.itembank_download_icon, "#999999", context.getString(R.string.down));
        }
        holder.setPro(pro);
        holder.title_text.setText(bean.getVideoTitle());
        holder.teacher_text.setText("主讲人：" + bean.getVideoTeacher());
        // A media_status of 0 uses the normal item colour; any other value grays out the title and
        // teacher.
        if (bean.getMedia_status() == 0) {
            holder.title_text.setTextColor(ContextCompat.getColor(context, R.color.itemTextColor));
            holder.teacher_text.setTextColor(ContextCompat.getColor(context, R.color.itemTextColor));
        } else {
            holder.title_text.setTextColor(ContextCompat.getColor(context, R.color.color999));
            holder.teacher_text.setTextColor(ContextCompat.getColor(context, R.color.color999));
        }
        // Corners are rounded by 5dp converted to pixels for this screen.
        RoundedCorners transformation = new RoundedCorners(ConvertUtils.dp2px(5.0F));
        Glide.with(context).load(bean.getVideoImgUrl()).apply(GlideUtil.optionsM.transform(transformation)).into(holder.title_img);
        if (isDownload) {//下载模式
            holder.child_choose_img.setVisibility(View.VISIBLE);
            holder.child_choose_img.setImageResource(R.drawable.ic_box_gray);
            holder.download_layout.setVisibility(View.GONE);
            // Selection is checked by bean equality against chooseChildList.
            if (chooseChildList.contains(dataList.get(groupPosition).getSubItems().get(childPosition))) {//choose选择
                holder.child_choose_img.setImageResource(R.drawable.ic_box_orange);
            } else {//下载初始状态
                holder.child_choose_img.setImageResource(R.drawable.ic_box_gray);
            }
        } else {//查看模式
            holder.child_choose_img.setVisibility(View.GONE);
            holder.download_layout.setVisibility(View.VISIBLE);
        }
        // A finished-download record is attached only when the bean has no wrapper yet, matching
        // the record's video ID to the bean's ccId; if several match, the last one wins.
        if (bean.getWrapper() == null) {
            for (DownloadWrapper wrap : DownloadController.downloadedList) {
                if (wrap.getDownloadInfo().getVideoId().equals(bean.getCcId())) {
                    bean.setWrapper(wrap);
                }
            }
        }
        // The downloading list is checked on every bind and overrides any wrapper already set, so
        // an active download takes precedence over a finished record. context must be an Activity
        // here because it is cast for runOnUiThread.
        for (final DownloadWrapper wrap : DownloadController.downloadingList) {
            if (wrap.getDownloadInfo().getVideoId().equals(bean.getCcId())) {
                ((Activity) context).runOnUiThread(() -> {//运行在主线程

                    holder.download_text.setText(LiveLoadingAdapter.getStatusStr(wrap.getStatus()));
                    holder.download_img.setImageResource(LiveLoadingAdapter.getStatusImg(wrap.getStatus()));
                    holder.download_text.setTextColor(LiveLoadingAdapter.getStatusColor(context, wrap.getStatus()));
                });
                bean.setWrapper(wrap);
            }
        }
        // Installing the listener on each bind points the wrapper's callbacks at whichever holder
        // currently shows this bean.
        if (bean.getWrapper()!=null){
            holder.download_text.setText(LiveLoadingAdapter.getStatusStr(bean.getWrapper().getStatus()));
            holder.download_img.setImageResource(LiveLoadingAdapter.getStatusImg(bean.getWrapper().getStatus()));
            holder.download_text.setTextColor(LiveLoadingAdapter.getStatusColor(context,bean.getWrapper().getStatus()));
            //设置视频任务监听器
            setDownLoadListener(holder,bean.getWrapper());
        }

    }

    @Override
    public void onGroupItemClick(boolean currentExpandStatus, GroupItemViewHolder groupItemHolder, int groupPosition) {
        String fatherTitle = dataList.get(groupPosition).getGroupItem().getVideoTitle();
        if (currentExpandStatus) {//当前展开 点击后合起
            groupItemHolder.father_top_down_img.setImageDrawable(downDrawable);
            groupItemHolder.father_title_text.setTextColor(ContextCompat.getColor(context, R.color.textColor));
            if (fatherOpenList.contains(fatherTitle)) {
                fatherOpenList.remove(fatherTitle);
            }
            dataList.get(groupPosition).getGroupItem().setExpanding(false);
        } else {//当前合起 点击后展开
            groupItemHolder.father_top_down_img.setImageDrawable(upDrawable);
            groupItemHolder.father_title_text.setTextColor(ContextCompat.getColor(context, R.color.cf58f46));
            if (!fatherOpenList.contains(fatherTitle)) {
                fatherOpenList.add(fatherTitle);
            }

            dataList.get(groupPosition).getGroupItem().setExpanding(true);
        }
    }

    @Override
    public void onSubItemClick(SubItemViewHolder childHolder, int groupPosition, int childPosition) {
        CourseVideoBean bean = dataList.get(groupPosition).getSubItems().get(childPosition);
        if (isDownload) {//下载模式
            if (bean.getProgress() == 100) {
                return;
            }
            if (chooseChildList.contains(bean)) {//原已选
                chooseChildList.remove(bean);

                childHolder.child_choose_img.setImageResource(R.drawable.ic_box_gray);
            } else {//原未选
                chooseChildList.add(bean);
                childHolder.child_choose_img.setImageResource(R.drawable.ic_box_orange);
            }
            if (iClickAllState != null) {
                if (chooseChildList.size() == allNum) {
                    iClickAllState.chooseAllState(true);
                } else {
                    iClickAllState.chooseAllState(false);
                }
            }
            if (countChildChooseAll(groupPosition)) {//当前全选
                if (!chooseFatherList.contains(groupPosition + "")) {
                    chooseFatherList.add(groupPosition + "");
                }
                // A full redraw is needed so the group row's checkbox reflects the new state.
                notifyDataSetChanged();
            } else {//当前未全选
                if (chooseFatherList.contains(groupPosition + "")) {
                    chooseFatherList.remove(groupPosition + "");
                }
                notifyDataSetChanged();
            }
        } else {//查看模式
            if (iClickAllState != null) {
                iClickAllState.watchVideo(dataList.get(groupPosition).getGroupItem(), dataList.get(groupPosition).getSubItems().get(childPosition), dataList.get(groupPosition).getSubItems(), groupPosition, childPosition);
            }

        }
    }

    /**
     * Replaces the wrapper's listener with one tied to this holder; progress updates only change
     * the stored counts, while status changes and errors also repaint the row.
     */
    private void setDownLoadListener(final SubItemViewHolder viewHolder, final DownloadWrapper wrap) {
        DownloadListener downloadListener = new DownloadListener() {
            @Override
            public void handleCancel(String message) {}

            @Override
            public void handleProcess(final long finished, final long total, String vid) {
                // Only the numbers are stored; progress is not drawn from here.
                wrap.getDownloadInfo().setStart(finished).setEnd(total);
                // The percentage avoids division by zero: 30 of 120 logs 25, and a total of 0 logs
                // 0.
                LogUtil.i("handleProcess：" + (total > 0 ? (finished * 100) / total : 0));
            }

            @Override
            public void handleStatus(String vid, int code) {
                LogUtil.i("handleStatus：" + code);
                ((Activity) context).runOnUiThread(() -> {
                    // A recycled holder may now show another bean, so the row is repainted only
                    // while its bean still holds this exact wrapper.
                    if (viewHolder.bean == null || viewHolder.bean.getWrapper() != wrap) {
                        return;
                    }
                    viewHolder.download_text.setText(LiveLoadingAdapter.getStatusStr(wrap.getStatus()));
                    viewHolder.download_img.setImageResource(LiveLoadingAdapter.getStatusImg(wrap.getStatus()));
                    viewHolder.download_text.setTextColor(LiveLoadingAdapter.getStatusColor(context, wrap.getStatus()));
                });
                // Writes to DataSet only when the code differs from the stored status, skipping
                // repeated identical updates.
                if (code != wrap.getDownloadInfo().getStatus()) {
                    wrap.getDownloadInfo().setStatus(code);
                    DataSet.updateDownloadInfo(wrap.getDownloadInfo());
                }
            }

            @Override
            public void getFormat(String format) {
                // The format is persisted immediately through DataSet.
                wrap.getDownloadInfo().setFormat(format);
                DataSet.updateDownloadInfo(wrap.getDownloadInfo());
            }

            @Override
            public void handleException(HuodeException ex, int progress) {
                LogUtil.i("handleException：" + progress);
                wrap.getDownloadInfo().setStatus(progress);
                ((Activity) context).runOnUiThread(() -> {
                    // Same recycled-holder check as in handleStatus before repainting.
                    if (viewHolder.bean == null || viewHolder.bean.getWrapper() != wrap) {
                        return;
                    }
                    viewHolder.download_text.setText(LiveLoadingAdapter.getStatusStr(wrap.getStatus()));
                    viewHolder.download_img.setImageResource(LiveLoadingAdapter.getStatusImg(wrap.getStatus()));
                    viewHolder.download_text.setTextColor(LiveLoadingAdapter.getStatusColor(context, wrap.getStatus()));
                });
            }
        };
        wrap.setDownloadListener(downloadListener);
    }

    //视频列表适配器-子
    public class SubItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Set on every bind; the download listener compares against it to detect recycling.
         */
        public CourseVideoBean bean;
        public int pro;
        public DownloadTask task;
        public ImageView icNew, child_choose_img;
        public ImageView title_img, download_img;
        public TextView teacher_text, title_text, download_text;
        public LinearLayout download_layout;

        public SubItemViewHolder(View itemView) {
            super(itemView);
            icNew = itemView.findViewById(R.id.ic_new);
            child_choose_img = itemView.findViewById(R.id.child_choose_img);
            title_img = itemView.findViewById(R.id.title_img);
            title_text = itemView.findViewById(R.id.title_text);
            teacher_text = itemView.findViewById(R.id.teacher_text);
            download_layout = itemView.findViewById(R.id.download_layout);
            download_text = itemView.findViewById(R.id.download_text);
            download_img = itemView.findViewById(R.id.download_img);
            download_layout.setOnClickListener(this);
        }

        public void setBean(CourseVideoBean bean) {
            this.bean = bean;
        }

        public void setPro(int pro) {
            this.pro = pro;
        }


        public void setTask(DownloadTask task) {
            this.task = task;
        }

        /**
         * text is a colour string passed to Color.parseColor, which throws
         * IllegalArgumentException on a bad format; s2 is the label shown.
         */
        public void setDownloadText(int resource, String text, String s2) {
            download_img.setImageResource(resource);
            download_text.setTextColor(Color.parseColor(text));
            download_text.setText(s2);
        }

        /**
         * The button labelled cancel has a null listener and only closes the dialog; the
         * re-download button sends a one-item list to downloadVideo.
         */
        private void showRestartDialog(final CourseVideoBean bean) {
            new AlertDialog.Builder(context)
                    .setMessage("该视频已下载，是否重新下载？")
                    .setPositiveButton("取消", null)
                    .setNegativeButton("重新下载", (dialog, which) -> {

                        if (iClickAllState != null) {
                            iClickAllState.downloadVideo(Collections.singletonList(bean));
                        }
                    }).show();
        }

        /**
         * Maps an OkGo Progress status to icon, colour and label; 0 and 1 share the waiting look,
         * and codes outside 0 to 5 leave the row unchanged.
         */
        public void refresh(Progress progress) {
            switch (progress.status) {
                case 0:
                case 1:
                    setDownloadText(R.drawable.download_icon, "#ffbdaa", context.getString(R.string.down_waiting));
                    break;
                case 2:
                    setDownloadText(R.drawable.download_icon, "#ffbdaa", context.getString(R.string.down_ing));
                    break;
                case 3:
                    setDownloadText(R.drawable.stop_icon, "#ed9b38", context.getString(R.string.down_pause));
                    break;
                case 5:
                    setDownloadText(R.drawable.itemdownloaded_icon, "#ed9b38", context.getString(R.string.down_ed));
                    break;
                case 4:
                    setDownloadText(R.drawable.stop_icon, "#ed9b38", context.getString(R.string.down_error));
                    // This branch reads task.progress, so setTask must have been called before an
                    // error status arrives.
                    EncryptionBean encryptionBean = (EncryptionBean) task.progress.extra1;
                    if (!ObjectUtils.isEmpty(encryptionBean) && !ObjectUtils.isEmpty(encryptionBean.getCourseiInfo())) {
                        NiceVideoPlayer.uploadCrash(encryptionBean.getCourseiInfo(), context, 5);
                    }
                    break;
            }
        }

        @Override
        public void onClick(View v) {
            // Acts on the wrapper status, following the labels in the cases below: 400 asks about
            // re-downloading, 100 and 300 continue, 200 pauses, and any other code does nothing.
            // Without a wrapper the bean is sent as a new download.
            if (bean.getWrapper() != null) {
                int status = bean.getWrapper().getStatus();

                switch (status) {
                    case 400:

                        //重新下载
                        showRestartDialog(bean);

                        break;
                    case 100:
                    case 300:

                        //继续下载
                        if (DownloadController.getDownloadingCount() < 2) {
                            bean.getWrapper().resume();
                        } else {
                            bean.getWrapper().start();
                        }

                        break;
                    case 200:

                        //暂停下载
                        bean.getWrapper().pause();
                        break;
                }
            } else {

                //新任务下载
                if (iClickAllState != null) {
                    iClickAllState.downloadVideo(Collections.singletonList(bean));
                }
            }
        }
    }

    /**
     * 父选项
     */
    public class GroupItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView father_choose_img, father_top_down_img;
        public TextView father_title_text;

        public GroupItemViewHolder(View itemView) {
            super(itemView);
            father_choose_img = itemView.findViewById(R.id.father_choose_img);
            father_top_down_img = itemView.findViewById(R.id.father_top_down_img);
            father_title_text = itemView.findViewById(R.id.father_title_text);
        }
    }
}
