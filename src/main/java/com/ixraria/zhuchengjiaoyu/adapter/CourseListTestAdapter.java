/*
 * Drives a two-level RecyclerView list of course videos: each group row shows a section title and
 * its sub rows show videos. The expand state is tracked by title in fatherOpenList and on the
 * group beans. In download mode both row kinds show checkboxes. Chosen groups are kept as position
 * strings in chooseFatherList and chosen videos as beans in chooseChildList, and row taps report
 * the select-all state through IClickAllState. Otherwise a video tap asks the host to play it, and
 * each row's download area drives a DownloadWrapper found in DownloadController's lists, whose
 * listener repaints the row on the UI thread.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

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

import com.bokecc.livemodule.utils.TimeUtil;
import com.bokecc.sdk.mobile.exception.HuodeException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lzy.okserver.Bean.EncryptionBean;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.ixraria.zhuchengjiaoyu.MyApp;
import com.ixraria.zhuchengjiaoyu.R;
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
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Group and sub items are both CourseVideoBean. dataTrees, prevDataTrees and notifyNewData are
 * inherited from the base class and are used alongside this adapter's own dataList copy.
 */
public class CourseListTestAdapter extends SecondaryListAdapter<CourseVideoBean, CourseVideoBean,
        CourseListTestAdapter.GroupItemViewHolder, CourseListTestAdapter.SubItemViewHolder> {
    public Context context;
    /**
     * Every position lookup in this adapter goes through this list, and setDataList replaces its
     * contents in place, so it has to stay in step with what the base class displays.
     */
    public List<DataTree<CourseVideoBean, CourseVideoBean>> dataList = new ArrayList<>();//数据源
    /**
     * upDrawable marks an expanded group and downDrawable a collapsed one; only downDrawable is
     * tinted in the constructor.
     */
    public Drawable upDrawable, downDrawable;
    public List<DownloadTask> taskList = new ArrayList<>();
    public IClickAllState iClickAllState;
    /**
     * Set by the host through setAllNum; onSubItemClick compares the size of chooseChildList
     * against it to decide the select-all state.
     */
    public int allNum = 0;
    public boolean isDownload = false;
    /**
     * A group is stored as its position turned into text, e.g. group 3 becomes "3", so
     * remove(groupPosition + "") removes by value and not by index.
     */
    public List<String> chooseFatherList = new ArrayList<>();//选中的分组，记录下标
    /**
     * Keyed by title, so groups that share a title also share one open entry.
     */
    public List<String> fatherOpenList = new ArrayList<>();//展开的分组，记录标题
    public List<CourseVideoBean> chooseChildList = new ArrayList<>();//选中的条目
    /**
     * Makes initGroupItemStatus open the first group only on the first initialisation that has
     * data, not on every later refresh.
     */
    public boolean isReInitialized;//是否初始化了

    public CourseListTestAdapter(Context context) {
        this.context = context;
        // Restores OkDownload tasks for the downloads the OkGo DownloadManager still lists as in
        // progress.
        taskList = OkDownload.restore(DownloadManager.getInstance().getDownloading());

        // Falls back to the application context when context is null, so the drawable lookups
        // still have a context.
        downDrawable = ContextCompat.getDrawable(com.annimon.stream.Optional.ofNullable(context).orElse(MyApp.getApplication()), R.drawable.icon_course_down_orange);
        upDrawable = ContextCompat.getDrawable(com.annimon.stream.Optional.ofNullable(context).orElse(MyApp.getApplication()), R.drawable.icon_course_up_orange);
        // mutate() gives this drawable its own state, so the grey tint does not spread to other
        // users of the same resource.
        com.annimon.stream.Optional.ofNullable(downDrawable).map(Drawable::mutate)
                .map(DrawableCompat::wrap).ifPresent(drawable -> DrawableCompat.setTint(drawable, Color.parseColor("#666666")));
    }

    @Override
    public GroupItemViewHolder groupItemViewHolder(ViewGroup parent) {
        // Inflates with attachToRoot false: the parent supplies layout params and the RecyclerView
        // adds the view itself.
        return new GroupItemViewHolder(LayoutInflater.from(context).inflate(R.layout.course_list_father_item_layout, parent, false));
    }

    //组数据填充
    @Override
    public void onGroupItemBindViewHolder(RecyclerView.ViewHolder viewHolder, int groupPosition) {
        GroupItemViewHolder holder = (GroupItemViewHolder) viewHolder;
        String title = dataList.get(groupPosition).getGroupItem().getVideoTitle();
        holder.father_title_text.setText(title);
        // The arrow and title colour come from fatherOpenList, so a rebind shows the same state
        // that onGroupItemClick recorded.
        if (fatherOpenList.contains(title)) {
            holder.father_top_down_img.setImageDrawable(upDrawable);
            holder.father_title_text.setTextColor(ContextCompat.getColor(context, R.color.cf58f46));
        } else {
            holder.father_top_down_img.setImageDrawable(downDrawable);
            holder.father_title_text.setTextColor(ContextCompat.getColor(context, R.color.textColor));
        }

        // The group checkbox is only visible in download mode, but its image and listener are set
        // in both modes.
        if (isDownload)
            holder.father_choose_img.setVisibility(View.VISIBLE);
        else
            holder.father_choose_img.setVisibility(View.GONE);

        // Builds the same string form that the listener below stores, so the lookup matches.
        if (chooseFatherList.contains(groupPosition + ""))//选中分组
            holder.father_choose_img.setImageResource(R.drawable.ic_box_orange);
        else
            holder.father_choose_img.setImageResource(R.drawable.ic_box_gray);

        // Rebound on every bind with the current groupPosition. Toggling goes through
        // addOrDeleteUrl, which adds or removes the group's videos and redraws all rows.
        holder.father_choose_img.setOnClickListener(v -> {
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

    @Override
    public void initGroupItemStatus(List<Boolean> groupItemStatuses) {
        // Starts with one collapsed entry per group in the inherited dataTrees, then opens the
        // first group once, in the title list, on the bean and in the status list.
        for (int i = 0; i < dataTrees.size(); i++) {
            groupItemStatuses.add(false);
        }
        if (!dataList.isEmpty() && !isReInitialized) {
            isReInitialized = true;
            fatherOpenList.add(dataList.get(0).getGroupItem().getVideoTitle());//默认展开第一个子数据
            dataList.get(0).getGroupItem().setExpanding(true);
            groupItemStatuses.set(0, true);
        }
        // Carries over the expand state of any group whose bean equals a group in the previous
        // tree, so a refresh keeps open groups open. This runs after the first-group default and
        // overrides it when the first group matches an earlier entry.
        for (int i = 0; i < dataTrees.size(); i++) {
            for (DataTree<CourseVideoBean, CourseVideoBean> prevDataTree : prevDataTrees) {
                if (!dataTrees.get(i).getGroupItem().equals(prevDataTree.getGroupItem())) continue;
                boolean isExpanding = prevDataTree.getGroupItem().isExpanding();
                dataTrees.get(i).getGroupItem().setExpanding(isExpanding);
                groupItemStatuses.set(i, isExpanding);
                break;
            }
        }

    }

    @Override
    public void onGroupItemClick(boolean isExpanding, GroupItemViewHolder groupItemHolder, int groupPosition) {
        String title = dataList.get(groupPosition).getGroupItem().getVideoTitle();
        if (isExpanding) {
            groupItemHolder.father_top_down_img.setImageDrawable(downDrawable);
            groupItemHolder.father_title_text.setTextColor(ContextCompat.getColor(context, R.color.textColor));
            if (fatherOpenList.contains(title))
                fatherOpenList.remove(title);
            dataList.get(groupPosition).getGroupItem().setExpanding(false);
        } else {
            groupItemHolder.father_top_down_img.setImageDrawable(upDrawable);
            groupItemHolder.father_title_text.setTextColor(ContextCompat.getColor(context, R.color.cf58f46));
            if (!fatherOpenList.contains(title))
                fatherOpenList.add(title);
            dataList.get(groupPosition).getGroupItem().setExpanding(true);
        }
    }

    @Override
    public SubItemViewHolder subItemViewHolder(ViewGroup parent) {
        return new SubItemViewHolder(LayoutInflater.from(context).inflate(R.layout.course_list_child_item_layout, parent, false));
    }

    //子集数据填充
    @Override
    public void onSubItemBindViewHolder(RecyclerView.ViewHolder viewHolder, int groupPosition, int subItemPosition) {
        SubItemViewHolder holder = (SubItemViewHolder) viewHolder;
        CourseVideoBean c = dataList.get(groupPosition).getSubItems().get(subItemPosition);
        // Stamps the group's id on the video each time it is bound, so later handlers can find its
        // parent.
        c.setParentId(dataList.get(groupPosition).getGroupItem().getId());
        holder.icNew.setVisibility(c.getIsNew() == 1 ? View.VISIBLE : View.GONE);
        holder.setBean(c);
        int pro = c.getProgress();
        // Only progress 100 and 0 get a fixed label here. Other values leave the label as it was
        // until the wrapper block below repaints it.
        if (pro == 100) {
            holder.setDownloadText(R.drawable.itemdownloaded_icon, "#ed9b38", context.getString(R.string.down_ed));
        } else if (pro == 0) {
            holder.setDownloadText(R.drawable.itembank_download_icon, "#999999", context.getString(R.string.down));

        }
        holder.setPro(pro);//默认百分比
        holder.title_text.setText(c.getVideoTitle());
        holder.teacher_text.setText("主讲人：" + c.getVideoTeacher());
        // Media status 0 hides the time line. 2 shows the fixed finished text, and any other value
        // shows the watched time formatted by TimeUtil.fm.
        if (c.getMedia_status() == 0) {
            holder.title_text.setTextColor(ContextCompat.getColor(context, R.color.itemTextColor));
            holder.teacher_text.setTextColor(ContextCompat.getColor(context, R.color.itemTextColor));
            holder.tvTime.setVisibility(View.GONE);
        } else {
            holder.title_text.setTextColor(ContextCompat.getColor(context, R.color.color999));
            holder.teacher_text.setTextColor(ContextCompat.getColor(context, R.color.color999));
            holder.tvTime.setVisibility(View.VISIBLE);
            if (c.getMedia_status() == 2) {
                holder.tvTime.setText("已看完");
            } else {
                holder.tvTime.setText("已观看" + TimeUtil.fm(context, c.getDuration()));
            }
        }
        // A 5 dp corner radius is converted to pixels for the device density before Glide loads
        // the cover.
        RoundedCorners roundedCorners = new RoundedCorners(ConvertUtils.dp2px(5.0F));
        Glide.with(context).load(c.getVideoImgUrl()).apply(GlideUtil.optionsM.transform(roundedCorners)).into(holder.title_img);

        // Download mode swaps the download controls for a checkbox that is orange when this bean
        // is in chooseChildList.
        if (isDownload) {
            holder.child_choose_img.setVisibility(View.VISIBLE);
            holder.child_choose_img.setImageResource(R.drawable.ic_box_gray);
            holder.download_layout.setVisibility(View.GONE);

            if (chooseChildList.contains(dataList.get(groupPosition).getSubItems().get(subItemPosition)))
                holder.child_choose_img.setImageResource(R.drawable.ic_box_orange);
            else
                holder.child_choose_img.setImageResource(R.drawable.ic_box_gray);
        } else {
            holder.child_choose_img.setVisibility(View.GONE);
            holder.download_layout.setVisibility(View.VISIBLE);
        }


        // Looks for a saved wrapper by matching the download's video id with the bean's ccId. The
        // loop does not break, so the last match wins.
        if (c.getWrapper() == null) {
            //先从保存过的队列中找
            for (DownloadWrapper wrapper : DownloadController.downloadedList) {
                if (wrapper.getDownloadInfo().getVideoId().equals(c.getCcId())) {
                    c.setWrapper(wrapper);
                }
            }
        }

        // Checked after the saved list, so a running download replaces a saved wrapper for the
        // same id. The cast requires context to be an Activity.
        for (DownloadWrapper wrapper : DownloadController.downloadingList) {
            if (wrapper.getDownloadInfo().getVideoId().equals(c.getCcId())) {
                ((Activity) context).runOnUiThread(() -> {
                    holder.download_text.setText(LiveLoadingAdapter.getStatusStr(wrapper.getStatus()));
                    holder.download_img.setImageResource(LiveLoadingAdapter.getStatusImg(wrapper.getStatus()));
                    holder.download_text.setTextColor(LiveLoadingAdapter.getStatusColor(context, wrapper.getStatus()));
                });
                c.setWrapper(wrapper);
            }
        }

        // Paints the row from the wrapper's status and attaches a listener bound to this holder.
        if (c.getWrapper() != null) {//已下载或下载中的都进下面的流程
            holder.download_text.setText(LiveLoadingAdapter.getStatusStr(c.getWrapper().getStatus()));
            holder.download_img.setImageResource(LiveLoadingAdapter.getStatusImg(c.getWrapper().getStatus()));
            holder.download_text.setTextColor(LiveLoadingAdapter.getStatusColor(context, c.getWrapper().getStatus()));
            setDownLoadListener(holder, c.getWrapper());
        }

    }

    @Override
    public void onSubItemClick(SubItemViewHolder viewHolder, int groupPosition, int subItemPosition) {
        CourseVideoBean c = dataList.get(groupPosition).getSubItems().get(subItemPosition);
        if (isDownload) {//下载
            // Videos that already have a wrapper cannot be chosen, and a tap on them in download
            // mode does nothing.
            if (c.getWrapper() == null) {//已下载的不处理

                if (chooseChildList.contains(c)) {
                    chooseChildList.remove(c);
                    viewHolder.child_choose_img.setImageResource(R.drawable.ic_box_gray);
                } else {
                    chooseChildList.add(c);
                    viewHolder.child_choose_img.setImageResource(R.drawable.ic_box_orange);
                }

                if (iClickAllState != null) {
                    // Compares the total number chosen across all groups, e.g. with allNum 10 the
                    // tenth choice reports true and any other count reports false.
                    if (chooseChildList.size() == allNum)//选中最后一个时，全选
                        iClickAllState.chooseAllState(true);
                    else
                        iClickAllState.chooseAllState(false);
                }

                //该组所有子条目选中，该组父条目已选中
                if (countChildChooseAll(groupPosition)) {

                    if (!chooseFatherList.contains(groupPosition + ""))
                        chooseFatherList.add(groupPosition + "");

                    notifyDataSetChanged();
                } else {
                    if (chooseFatherList.contains(groupPosition + ""))
                        chooseFatherList.remove(groupPosition + "");

                    notifyDataSetChanged();
                }


            }
        } else {//播放
            // In play mode the host gets the tapped bean, its whole group list and both positions.
            if (iClickAllState != null)
                iClickAllState.watchVideo(dataList.get(groupPosition).getSubItems().get(subItemPosition),
                        dataList.get(groupPosition).getSubItems(), groupPosition, subItemPosition);
        }
    }

    /**
     * The callbacks can arrive after the holder has been rebound to another row. Each UI update
     * first checks that the holder still shows a bean whose wrapper is this one, and otherwise
     * skips painting.
     */
    private void setDownLoadListener(final SubItemViewHolder viewHolder, final DownloadWrapper wrapper) {

        wrapper.setDownloadListener(new com.bokecc.sdk.mobile.download.DownloadListener() {

            @Override
            public void getFormat(String format) {
                // The reported format is stored on the download info and written through DataSet.
                wrapper.getDownloadInfo().setFormat(format);
                DataSet.updateDownloadInfo(wrapper.getDownloadInfo());
            }

            @Override
            public void handleException(HuodeException exception, int what) {
                LogUtil.i("handleException：" + what);
                // Stores the error code `what` as the download info status before the row
                // repaints.
                wrapper.getDownloadInfo().setStatus(what);
                ((Activity) context).runOnUiThread(() -> {
                    if (viewHolder.bean == null || viewHolder.bean.getWrapper() != wrapper) return;
                    viewHolder.download_text.setText(LiveLoadingAdapter.getStatusStr(wrapper.getStatus()));
                    viewHolder.download_img.setImageResource(LiveLoadingAdapter.getStatusImg(wrapper.getStatus()));
                    viewHolder.download_text.setTextColor(LiveLoadingAdapter.getStatusColor(context, wrapper.getStatus()));
                });
            }

            @Override
            public void handleProcess(long downLoaded, long totalSize, String vid) {
                wrapper.getDownloadInfo().setStart(downLoaded).setEnd(totalSize);
                // Progress is only logged; the guard avoids dividing by zero, e.g. 512 of 2048
                // logs 25 and a total of 0 logs 0.
                LogUtil.i("handleProcess：" + (totalSize > 0 ? downLoaded * 100 / totalSize : 0));
            }

            @Override
            public void handleStatus(String vid, int status) {
                LogUtil.i("handleStatus：" + status);
                ((Activity) context).runOnUiThread(() -> {
                    if (viewHolder.bean == null || viewHolder.bean.getWrapper() != wrapper) return;
                    viewHolder.download_text.setText(LiveLoadingAdapter.getStatusStr(wrapper.getStatus()));
                    viewHolder.download_img.setImageResource(LiveLoadingAdapter.getStatusImg(wrapper.getStatus()));
                    viewHolder.download_text.setTextColor(LiveLoadingAdapter.getStatusColor(context, wrapper.getStatus()));
                });
                // Writes through DataSet only when the status actually changes, so repeated
                // reports of the same status cause no write.
                if (status != wrapper.getDownloadInfo().getStatus()) {
                    wrapper.getDownloadInfo().setStatus(status);
                    DataSet.updateDownloadInfo(wrapper.getDownloadInfo());
                }
            }

            @Override
            public void handleCancel(String msg) {
            }
        });
    }

    //判断子item是否都点过，确定父item是否都点了
    private boolean countChildChooseAll(int groupPosition) {
        // Rejects early when fewer videos are chosen overall than this group holds. Otherwise each
        // of the group's videos must be in chooseChildList. A group with any video that already
        // has a wrapper never passes, because such videos are never added.
        List<CourseVideoBean> beanList = dataList.get(groupPosition).getSubItems();
        if (chooseChildList.size() >= beanList.size()) {
            for (CourseVideoBean c : beanList) {
                if (!chooseChildList.contains(c))
                    return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Choosing a group adds each of its videos that is not already chosen and has no wrapper.
     * Clearing a group removes all of its videos from the selection.
     */
    private void addOrDeleteUrl(int groupPosition, boolean isAdd) {
        List<CourseVideoBean> beanList = dataList.get(groupPosition).getSubItems();
        for (CourseVideoBean c : beanList) {

            if (isAdd && !chooseChildList.contains(c) && c.getWrapper() == null)//选中，添加条目
                chooseChildList.add(c);

            if (!isAdd && chooseChildList.contains(c))//取消选中，移除条目
                chooseChildList.remove(c);

        }

        if (iClickAllState != null) {
            // Select-all here counts groups, e.g. with 4 groups it is true only when all 4
            // positions are in chooseFatherList.
            if (chooseFatherList.size() == dataList.size())//选中最后一个时，全选
                iClickAllState.chooseAllState(true);
            else
                iClickAllState.chooseAllState(false);
        }

        notifyDataSetChanged();
    }

    /**
     * Holds the bean set on the last bind; only taps on download_layout are handled here, while
     * row taps go to onSubItemClick.
     */
    public class SubItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView title_img, child_choose_img, icNew;
        public TextView title_text, teacher_text;
        public LinearLayout download_layout;
        public TextView download_text, tvTime;
        public ImageView download_img;
        /**
         * Only set through setTask. refresh reads task.progress on the failure status, so a task
         * must be set before refresh gets that status.
         */
        public DownloadTask task;
        public CourseVideoBean bean;
        public int pro;

        public SubItemViewHolder(View itemView) {
            super(itemView);
            icNew = itemView.findViewById(R.id.ic_new);
            child_choose_img = itemView.findViewById(R.id.child_choose_img);
            title_img = itemView.findViewById(R.id.title_img);
            title_text = itemView.findViewById(R.id.title_text);
            teacher_text = itemView.findViewById(R.id.teacher_text);
            tvTime = itemView.findViewById(R.id.tv_time);
            download_layout = itemView.findViewById(R.id.download_layout);
            download_text = itemView.findViewById(R.id.download_text);
            download_img = itemView.findViewById(R.id.download_img);
            download_layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {//下载
            // With a wrapper, the action depends on its status. 100 or 300 calls resume() while
            // fewer than 2 downloads run and start() otherwise, 200 pauses, 400 asks about a
            // restart, and other values do nothing.
            if (bean.getWrapper() != null) {

                switch (bean.getWrapper().getStatus()) {
                    case 100:
                    case 300:
                        if (DownloadController.getDownloadingCount() < 2)
                            bean.getWrapper().resume();
                        else
                            bean.getWrapper().start();
                        break;
                    case 200:
                        bean.getWrapper().pause();
                        break;
                    case 400:
                        showRestartDialog(bean);
                        break;
                    default:
                        break;
                }
            } else {
                // A video with no wrapper is passed to the host as a one-element list for
                // download.
                if (iClickAllState != null)
                    iClickAllState.downloadVideo(Collections.singletonList(bean));
            }
        }

        private void showRestartDialog(CourseVideoBean bean) {
            // The button labelled cancel has a null listener, so it only dismisses the dialog; the
            // other button passes the video to the host again for download.
            new AlertDialog.Builder(context)
                    .setMessage("该视频已下载，是否重新下载？")
                    .setPositiveButton("取消", null)
                    .setNegativeButton("重新下载", (dialog, which) -> {
                        if (iClickAllState != null)
                            iClickAllState.downloadVideo(Collections.singletonList(bean));
                    }).show();
        }


        public void setPro(int pro) {
            this.pro = pro;
        }


        public void setBean(CourseVideoBean c) {
            bean = c;
        }

        public void setTask(DownloadTask task) {
            this.task = task;
        }

        public void setDownloadText(int resImg, String color, String text) {
            download_img.setImageResource(resImg);
            download_text.setTextColor(Color.parseColor(color));
            download_text.setText(text);
        }

        /**
         * Maps an OkGo Progress status to an icon, colour and label. A status outside 0 to 5
         * leaves the row as it was.
         */
        public void refresh(Progress progress) {
            switch (progress.status) {
                case 0:
                case 1://等待
                    setDownloadText(R.drawable.download_icon, "#ffbdaa", context.getString(R.string.down_waiting));
                    break;
                case 2://下载中
                    setDownloadText(R.drawable.download_icon, "#ffbdaa", context.getString(R.string.down_ing));
                    break;
                case 3://暂停
                    setDownloadText(R.drawable.stop_icon, "#ed9b38", context.getString(R.string.down_pause));
                    break;
                case 4://失败
                    setDownloadText(R.drawable.stop_icon, "#ed9b38", context.getString(R.string.down_error));
                    // On failure, the course info attached to the task's progress is reported
                    // through NiceVideoPlayer.uploadCrash with the fixed argument 5, but only when
                    // both values are non-empty.
                    EncryptionBean encryptionBean = (EncryptionBean) task.progress.extra1;
                    if (!ObjectUtils.isEmpty(encryptionBean) && !ObjectUtils.isEmpty(encryptionBean.getCourseiInfo())) {
                        NiceVideoPlayer.uploadCrash(encryptionBean.getCourseiInfo(), context, 5);
                    }
                    break;
                case 5://完成
                    setDownloadText(R.drawable.itemdownloaded_icon, "#ed9b38", context.getString(R.string.down_ed));
                    break;
            }
        }

    }

    /**
     * Looks up the checkbox, arrow and title views once, so group binds and clicks reuse them.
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

    //对全选的监听回调
    public interface IClickAllState {
        /**
         * Receives true when the current selection counts as everything chosen, otherwise false.
         */
        void chooseAllState(boolean isChoose);

        /**
         * Called with a single-element list from row actions and from the restart dialog.
         */
        void downloadVideo(List<CourseVideoBean> videoList);

        /**
         * Gets the tapped video together with its group's full list and its positions.
         */
        void watchVideo(CourseVideoBean bean, List<CourseVideoBean> beanList, int groupPosition, int childPosition);
    }

    /**
     * Switching modes redraws every row but keeps the current selections.
     */
    public void setDownload(boolean isDownload) {
        this.isDownload = isDownload;
        notifyDataSetChanged();
    }

    public void setAllNum(int allNum) {
        this.allNum = allNum;
    }

    public void setiClickAllState(IClickAllState iClickAllState) {
        this.iClickAllState = iClickAllState;
    }

    public List<DataTree<CourseVideoBean, CourseVideoBean>> getDataList() {
        return dataList;
    }

    /**
     * Returns the live selection list, so changes made by a caller also change the adapter's
     * state.
     */
    public List<CourseVideoBean> getChooseList() {
        return chooseChildList;
    }

    /**
     * Clears both selections and redraws; the host is not told through IClickAllState.
     */
    public void clearChoose() {
        chooseChildList.clear();
        chooseFatherList.clear();
        notifyDataSetChanged();
    }

    /**
     * Rebuilds both selections from scratch. Choosing adds every video without a wrapper but every
     * group position, and the host is not notified.
     */
    public void setChooseAll(boolean isChoose) {
        chooseChildList.clear();
        chooseFatherList.clear();
        if (isChoose) {
            for (int i = 0; i < dataList.size(); i++) {
                for (CourseVideoBean bean : dataList.get(i).getSubItems()) {
                    if (bean.getWrapper() == null)
                        chooseChildList.add(bean);
                }
            }

            for (int i = 0; i < dataList.size(); i++) {
                chooseFatherList.add(i + "");
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Refills the existing list instead of replacing it, so a reference obtained from getDataList
     * stays valid. The base class receives this adapter's own copy.
     */
    public void setDataList(List<DataTree<CourseVideoBean, CourseVideoBean>> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        notifyNewData(this.dataList);
    }
}
