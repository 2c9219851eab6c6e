/*
 * Shows a two-level expandable list of chapters and their downloadable files, with a selection
 * mode and a download state for each file. convert binds chapter rows (type 0) and file rows (type
 * 1). File rows read their progress from OkDownload by file name and attach ListDownloadListener
 * to matching tasks restored by setTaskList; those listeners then repaint the row through
 * onRefresh. Clicks call methods of DataBaseSelectActivity, so context must be that activity. The
 * select flag, changed through setSelect, switches rows between check-box selection and
 * open/download behaviour, and chooseAll is told whether any chapter is still unchecked.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.DataBaseChapterBean;
import com.ixraria.zhuchengjiaoyu.bean.DataBaseDownload;
import com.ixraria.zhuchengjiaoyu.bean.DataBaseNewBean;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.database.DataBaseSelectActivity;
import com.ixraria.zhuchengjiaoyu.util.StringUtil;
import com.ixraria.zhuchengjiaoyu.videoplayer.LogUtil;
import com.ixraria.zhuchengjiaoyu.view.DownloadProgress;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.blankj.utilcode.util.ObjectUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DataBaseSelectAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    /**
     * upDrawable marks an expanded chapter and downDrawable a collapsed one; the constructor tints
     * downDrawable grey when it resolves.
     */
    public Drawable upDrawable, downDrawable;
    public Activity context;
    public View.OnFocusChangeListener chooseAll;
    /**
     * Read on every bind, so change it through setSelect to repaint the rows.
     */
    public boolean select;
    /**
     * convert scans these tasks to attach listeners. Until setTaskList runs the list is empty, and
     * file rows only show the progress read at bind time.
     */
    public List<DownloadTask> taskList = new ArrayList<>();

    public DataBaseSelectAdapter(Activity context, List<MultiItemEntity> data, View.OnFocusChangeListener chooseAll) {
        super(data);
        this.context = context;
        this.chooseAll = chooseAll;
        // Entities must report these ids from getItemType: chapters as TYPE_LEVEL_0 and files as
        // TYPE_LEVEL_1, matching the casts in convert.
        addItemType(TYPE_LEVEL_0, R.layout.course_list_father_item_layout);
        addItemType(TYPE_LEVEL_1, R.layout.data_base_item_layout);
        upDrawable = ContextCompat.getDrawable(context, R.drawable.icon_course_up_orange);
        downDrawable = ContextCompat.getDrawable(context, R.drawable.icon_course_down_orange);
        Optional.ofNullable(downDrawable).ifPresent(drawable -> {
            DrawableCompat.setTint(downDrawable, ContextCompat.getColor(context, R.color.color999));
        });
    }

    /**
     * Returns true at the first top-level chapter that is unchecked and skips file entries. It
     * therefore relies on the chapter flags that convert derives from their children. Empty data
     * gives false.
     */
    private boolean checkAnyNo() {
        for (MultiItemEntity multiItemEntity : getData()) {
            if (multiItemEntity instanceof DataBaseChapterBean) {
                DataBaseChapterBean listBean = (DataBaseChapterBean) multiItemEntity;
                if (!listBean.isCheck()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                DataBaseChapterBean chapterList = (DataBaseChapterBean) item;
                holder.setGone(R.id.father_choose_img, select);
                // Falls back to getName when chapter_name is null or empty.
                holder.setText(R.id.father_title_text, !TextUtils.isEmpty(chapterList.getChapter_name()) ? chapterList.getChapter_name() : chapterList.getName());
                holder.setImageDrawable(R.id.father_top_down_img, chapterList.isExpanded() ? upDrawable : downDrawable);
                holder.setTextColor(R.id.father_title_text, ContextCompat.getColor(context, chapterList.isExpanded() ? R.color.cf58f46 : R.color.textColor));
                // The chapter's check state is recomputed from its children on every bind: it is
                // checked only when no child is unchecked. A chapter with no sub-items counts as
                // checked and shows the orange box.
                boolean isNo = Stream.of(chapterList.getSubItems()).anyMatch((Predicate<DataBaseChapterBean.SchoolListBean>) listBean -> !listBean.isCheck());
                chapterList.setCheck(!isNo);
                holder.setImageResource(R.id.father_choose_img, isNo ? R.drawable.ic_box_gray : R.drawable.ic_box_orange);
                // getAdapterPosition is read at click time, because expanding or collapsing
                // earlier chapters shifts the rows.
                holder.itemView.setOnClickListener(v -> {
                    if (chapterList.isExpanded()) {
                        collapse(holder.getAdapterPosition());
                    } else {
                        expand(holder.getAdapterPosition());
                    }
                });
                holder.getView(R.id.father_choose_img).setOnClickListener(v -> {
                    // Does nothing outside selection mode. Toggling copies the chapter's new state
                    // to every child, and the full rebind then recomputes the chapter flag from
                    // those children.
                    if (select) {
                        chapterList.setCheck(!chapterList.isCheck());
                        Stream.of(chapterList.getSubItems()).forEach(listBean -> {
                            listBean.setCheck(chapterList.isCheck());
                        });
                        notifyDataSetChanged();
                        chooseAll.onFocusChange(null, checkAnyNo());
                    }
                });
                // Reported after every chapter bind, so the listener also sees checks changed from
                // file rows.
                chooseAll.onFocusChange(null, checkAnyNo());
                break;
            case TYPE_LEVEL_1:
                DataBaseChapterBean.SchoolListBean item1 = (DataBaseChapterBean.SchoolListBean) item;
                // Progress is looked up by file name, so two files with the same name share one
                // download state.
                int progress = OkDownload.getInstance().getProgressByAll(item1.getName());
                holder.setGone(R.id.ic_new, item1.getIsNew() == 1);
                holder.setGone(R.id.select_img, select);
                holder.setText(R.id.title_text, item1.getName());
                // Storing the name as a tag lets a listener check that a recycled holder still
                // shows this file before repainting it.
                holder.itemView.setTag(R.id.download_progress, item1.getName());
                List<DataBaseNewBean> apply = Collections.singletonList(new DataBaseNewBean(item1.getId(), item1.getIsNew()));
                holder.itemView.setOnClickListener(v -> {
                    // On a first tap of a new file, the flag is cleared and this id/isNew entry is
                    // passed as JSON to getLoadUrl with false. The tap then goes on: in selection
                    // mode it toggles the check; otherwise it opens the file only at 100%.
                    if (item1.getIsNew() == 1) {
                        item1.setIsNew(0);
                        ((DataBaseSelectActivity) context).getLoadUrl(item1.getUrl(), item1.getName(), new Gson().toJsonTree(apply), false);
                        notifyItemChanged(holder.getAdapterPosition());
                    }
                    if (select) {
                        item1.setCheck(!item1.isCheck());
                        notifyDataSetChanged();
                    } else {
                        if (OkDownload.getInstance().getProgressByAll(item1.getName()) == 100) {
                            ((DataBaseSelectActivity) context).openDataBase(item1.getName());
                        }
                    }
                });
                // At 100% the button asks the activity to offer deletion for this position. Below
                // that it clears the new flag and calls getLoadUrl with true.
                holder.getView(R.id.download_progress).setOnClickListener(v -> {
                    if (OkDownload.getInstance().getProgressByAll(item1.getName()) == 100) {
                        ((DataBaseSelectActivity) context).showDeleteDialog(holder.getAdapterPosition());
                    } else {
                        item1.setIsNew(0);
                        ((DataBaseSelectActivity) context).getLoadUrl(item1.getUrl(), item1.getName(), new Gson().toJsonTree(apply), true);
                        notifyItemChanged(holder.getAdapterPosition());
                    }
                });
                if (select && item1.isCheck()) {
                    holder.setImageResource(R.id.select_img, R.drawable.ic_box_orange);
                } else {
                    holder.setImageResource(R.id.select_img, R.drawable.ic_box_gray);
                }
                // Each bind registers a new listener, tagged with the file name, on every task
                // whose extra1 bean has this file's name. Exceptions from the cast or from
                // register are printed and skipped, so one bad task does not block the row.
                for (DownloadTask task : taskList) {
                    DataBaseDownload bean = (DataBaseDownload) task.progress.extra1;
                    try {
                        if (!ObjectUtils.isEmpty(bean) && !ObjectUtils.isEmpty(bean.getName())) {
                            if (bean.getName().equals(item1.getName())) {
                                task.register(new ListDownloadListener(bean.getName(), holder, bean));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Sets the starting state: 0 shows not started with "下载", 100 shows finished, and
                // any other value shows that percentage until a listener updates it.
                if (progress == 0) {
                    ((DownloadProgress) holder.getView(R.id.download_progress)).notStartOrWaiting("下载");
                } else if (progress == 100) {
                    ((DownloadProgress) holder.getView(R.id.download_progress)).finish();
                } else {
                    ((DownloadProgress) holder.getView(R.id.download_progress)).start(progress);
                }
                // Converts bytes to megabytes; for example 5,242,880 gives 5, formatted by
                // StringUtil.doubleFormat. A result of zero or less shows the fixed "0.01MB".
                double dSize = item1.getSize() / 1024 / 1024;
                if (dSize > 0) {
                    holder.setText(R.id.size_text, StringUtil.doubleFormat(dSize) + "MB");
                } else {
                    holder.setText(R.id.size_text, "0.01MB");
                }
                break;
        }
    }

    /**
     * Maps a download status onto the row's DownloadProgress. NONE and WAITING share one label,
     * and PAUSE and ERROR share pauseOrError with different labels; ERROR also logs the exception
     * message. LOADING turns the fraction into a percent, so 0.375 becomes 37.
     */
    public void onRefresh(Progress progress, BaseViewHolder holder) {
        switch (progress.status) {
            case Progress.NONE:
            case Progress.WAITING:
                ((DownloadProgress) holder.getView(R.id.download_progress)).notStartOrWaiting("等待");
                break;
            case Progress.PAUSE:
                ((DownloadProgress) holder.getView(R.id.download_progress)).pauseOrError("继续");
                break;
            case Progress.FINISH:
                ((DownloadProgress) holder.getView(R.id.download_progress)).finish();
                break;
            case Progress.ERROR:
                ((DownloadProgress) holder.getView(R.id.download_progress)).pauseOrError("出错");
                LogUtil.i("progress:exception:" + progress.exception.getLocalizedMessage());
                break;
            case Progress.LOADING:
                ((DownloadProgress) holder.getView(R.id.download_progress)).start((int) (progress.fraction * 100));
                break;
        }
    }

    /**
     * Re-binds all rows so the check boxes and click behaviour follow the new mode.
     */
    public void setSelect(boolean select) {
        this.select = select;
        notifyDataSetChanged();
    }

    /**
     * Replaces taskList with tasks restored from OkGo's download database, unfinished ones first
     * and then finished ones. convert reads this list, so call it before the rows are bound or
     * refresh them afterwards.
     */
    public void setTaskList() {
        taskList = OkDownload.restore(com.lzy.okgo.db.DownloadManager.getInstance().getDownloading());
        taskList.addAll(OkDownload.restore(com.lzy.okgo.db.DownloadManager.getInstance().getFinished()));
    }

    /**
     * Listens to one row's download: keeps the bean's progress current and repaints the holder
     * only while it still shows the same file. Start, error and remove events are ignored.
     */
    public class ListDownloadListener extends DownloadListener {
        public BaseViewHolder holder;
        public DataBaseDownload bean;

        public ListDownloadListener(Object tag, BaseViewHolder holder, DataBaseDownload bean) {
            super(tag);
            this.holder = holder;
            this.bean = bean;
        }

        @Override
        public void onStart(Progress progress) {
        }

        @Override
        public void onProgress(Progress progress) {
            // The bean is updated even when the holder has been recycled; only the repaint is
            // guarded by the tag check.
            if (tag == bean.getName()) {
                bean.setProgress((int) (progress.fraction * 100));
                if (bean.getName().equals(holder.itemView.getTag(R.id.download_progress))) {
                    onRefresh(progress, holder);
                }
            }
        }

        @Override
        public void onError(Progress progress) {

        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Follows the same path as onProgress; the FINISH status makes onRefresh show the
            // finished state.
            if (tag == bean.getName()) {
                bean.setProgress((int) (progress.fraction * 100));
                if (bean.getName().equals(holder.itemView.getTag(R.id.download_progress))) {
                    onRefresh(progress, holder);
                }
            }
        }

        @Override
        public void onRemove(Progress progress) {
        }
    }

}
