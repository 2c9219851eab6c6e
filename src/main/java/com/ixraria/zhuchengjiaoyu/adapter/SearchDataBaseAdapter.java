/*
 * Binds each search result to a row. The row's progress, looked up in OkDownload by file name,
 * picks the button's look, and each task in taskList whose extra1 has the same name gets a
 * RowDownloadListener that redraws the button while it runs. Clicks call back into the owning
 * SearchDataBaseActivity2: getLoadUrl with the item's url and name, openDataBase, or
 * showDeleteDialog. setTaskList has to run before rows bind, or no listener is attached.
 * setKeyWord supplies the word that markKeyWord colours.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.DataBaseChapterBean;
import com.ixraria.zhuchengjiaoyu.bean.DataBaseDownload;
import com.ixraria.zhuchengjiaoyu.bean.DataBaseNewBean;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.mydatabase.SearchDataBaseActivity2;
import com.ixraria.zhuchengjiaoyu.util.StringUtil;
import com.ixraria.zhuchengjiaoyu.view.DownloadProgress;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Search results of the material search: one file per row with the searched word marked in its
 * name, its size and a download button that shows the download's state. Tapping a finished file
 * opens it; the button downloads, or offers to delete a finished file.
 */
public class SearchDataBaseAdapter extends BaseQuickAdapter<DataBaseChapterBean.SchoolListBean, BaseViewHolder> {

    public SearchDataBaseActivity2 context;
    public String keyWord;
    /**
     * Starts empty and only setTaskList refills it; convert matches rows against whatever it holds
     * at bind time.
     */
    public List<DownloadTask> taskList = new ArrayList<>();

    public SearchDataBaseAdapter(SearchDataBaseActivity2 context, List<DataBaseChapterBean.SchoolListBean> data) {
        super(R.layout.data_base_item_layout, data);
        this.context = context;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    /**
     * Reloads the unfinished and finished download tasks the rows listen to.
     */
    public void setTaskList() {
        // Replaces the list with the unfinished tasks and then appends the finished ones, so
        // convert can match a row by name against both.
        taskList = OkDownload.restore(com.lzy.okgo.db.DownloadManager.getInstance().getDownloading());
        taskList.addAll(OkDownload.restore(com.lzy.okgo.db.DownloadManager.getInstance().getFinished()));
    }

    @Override
    public void convert(BaseViewHolder holder, DataBaseChapterBean.SchoolListBean item) {
        // Read once, to draw the button; the click handlers read it again at tap time because the
        // download may have moved on since binding.
        int progress = OkDownload.getInstance().getProgressByAll(item.getName());
        holder.setGone(R.id.ic_new, item.getIsNew() == 1);
        holder.setGone(R.id.select_img, false);
        holder.setText(R.id.title_text, markKeyWord(item.getName()));
        // Built with the isNew value at bind time, so the first tap reports 1 even though the
        // handler clears the flag before calling getLoadUrl.
        List<DataBaseNewBean> apply = Collections.singletonList(new DataBaseNewBean(item.getId(), item.getIsNew()));
        holder.itemView.setOnClickListener(v -> {
            // One tap can do both: a new file is reported with download false and has its mark
            // cleared, and separately a file already at 100 is opened.
            if (item.getIsNew() == 1) {
                item.setIsNew(0);
                context.getLoadUrl(item.getUrl(), item.getName(), new Gson().toJsonTree(apply), false);
                notifyItemChanged(holder.getAdapterPosition());
            }
            if (OkDownload.getInstance().getProgressByAll(item.getName()) == 100) {
                context.openDataBase(item.getName());
            }
        });
        holder.getView(R.id.download_progress).setOnClickListener(v -> {
            // At 100 the button offers to delete instead of downloading again. Otherwise it asks
            // getLoadUrl to download (true) and clears the new mark.
            if (OkDownload.getInstance().getProgressByAll(item.getName()) == 100) {
                context.showDeleteDialog(holder.getAdapterPosition());
            } else {
                item.setIsNew(0);
                context.getLoadUrl(item.getUrl(), item.getName(), new Gson().toJsonTree(apply), true);
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
        // Ties the button to this item's name. show compares against it, so a listener left on a
        // recycled row ignores updates for a file the row no longer shows.
        holder.getView(R.id.download_progress).setTag(item.getName());
        for (DownloadTask task : taskList) {
            DataBaseDownload bean = (DataBaseDownload) task.progress.extra1;
            if (bean != null && item.getName() != null && item.getName().equals(bean.getName())) {
                task.register(new RowDownloadListener(bean.getName(), holder));
            }
        }
        DownloadProgress downloadProgress = holder.getView(R.id.download_progress);
        // 0 means no recorded progress and shows 下载; 100 shows as finished; any value in between
        // shows as a running percentage.
        if (progress == 0) {
            downloadProgress.notStartOrWaiting("下载");
        } else if (progress == 100) {
            downloadProgress.finish();
        } else {
            downloadProgress.start(progress);
        }
        // Bytes to megabytes, e.g. 5242880 gives 5.0. Anything up to 0.01, including 0, is shown
        // as 0.01MB.
        double size = item.getSize() / 1024.0 / 1024.0;
        holder.setText(R.id.size_text, size > 0.01 ? StringUtil.doubleFormat(size) + "MB" : "0.01MB");
    }

    /**
     * Colours each non-overlapping match from left to right, resuming after each one; e.g. "aaa"
     * with key "aa" marks only the first two letters. Returns the name as it is when the name or
     * the key is null or empty.
     */
    private CharSequence markKeyWord(String name) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(keyWord)) {
            return name;
        }
        SpannableString text = new SpannableString(name);
        int start = name.indexOf(keyWord);
        while (start >= 0) {
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#F58F46")), start, start + keyWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = name.indexOf(keyWord, start + keyWord.length());
        }
        return text;
    }

    /**
     * Shows a task's progress on the row it was registered for.
     */
    private class RowDownloadListener extends DownloadListener {
        private final BaseViewHolder holder;
        /**
         * The name this listener was created for; show checks it against the button's current tag
         * before drawing.
         */
        private final Object name;

        RowDownloadListener(Object tag, BaseViewHolder holder) {
            super(tag);
            this.holder = holder;
            this.name = tag;
        }

        /**
         * No redraw on start or removal; the row keeps its last look until a progress, error or
         * finish event arrives.
         */
        @Override
        public void onStart(Progress progress) {
        }

        @Override
        public void onProgress(Progress progress) {
            show(progress);
        }

        @Override
        public void onError(Progress progress) {
            show(progress);
        }

        @Override
        public void onFinish(File file, Progress progress) {
            show(progress);
        }

        @Override
        public void onRemove(Progress progress) {
        }

        private void show(Progress progress) {
            DownloadProgress view = holder.getView(R.id.download_progress);
            // The holder may since have been bound to another file, whose name is then the tag, so
            // this update is dropped.
            if (name == null || !name.equals(view.getTag())) {
                return;
            }
            // LOADING shows the fraction as a whole percent, truncated (0.376 gives 37). Any
            // status not listed, such as none or waiting, shows 等待.
            switch (progress.status) {
                case Progress.PAUSE:
                    view.pauseOrError("继续");
                    break;
                case Progress.ERROR:
                    view.pauseOrError("出错");
                    break;
                case Progress.FINISH:
                    view.finish();
                    break;
                case Progress.LOADING:
                    view.start((int) (progress.fraction * 100));
                    break;
                default:
                    view.notStartOrWaiting("等待");
                    break;
            }
        }
    }
}
