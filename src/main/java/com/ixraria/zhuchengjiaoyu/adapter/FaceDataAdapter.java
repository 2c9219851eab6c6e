/*
 * Shows each face-to-face course material as a row with a title and a download button, and keeps
 * that button in step with OkDownload tasks. setTaskList loads the saved unfinished and finished
 * tasks into taskList and redraws the list. convert then attaches a ListDownloadListener to every
 * task whose extra data matches the row's name. Each listener calls onRefresh to repaint the
 * button as progress arrives. The button's first state comes from the stored overall progress
 * value.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.DataBaseDownload;
import com.ixraria.zhuchengjiaoyu.bean.FaceDetailBean;
import com.ixraria.zhuchengjiaoyu.videoplayer.LogUtil;
import com.ixraria.zhuchengjiaoyu.view.DownloadProgress;

import com.blankj.utilcode.util.ObjectUtils;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FaceDataAdapter extends BaseQuickAdapter<FaceDetailBean.DatumListBean, BaseViewHolder> {

    /**
     * Tasks that convert scans to attach listeners; it is empty until setTaskList runs, so rows
     * bound before that get no live updates.
     */
    public List<DownloadTask> taskList = new ArrayList<>();

    public FaceDataAdapter(List<FaceDetailBean.DatumListBean> data) {
        super(R.layout.item_face_data, data);
    }

    /**
     * Maps the task status to a button state: 0 and 1 show the waiting text, 2 shows a percentage,
     * 3 and 4 show a paused or error label, and 5 shows finished; any other status leaves the
     * button as it is.
     */
    public void onRefresh(Progress progress, BaseViewHolder helper) {
        // update the download button according to the task status
        switch (progress.status) {
            case 0:
            case 1:
                ((DownloadProgress) helper.getView(R.id.download_progress)).notStartOrWaiting("等待");
                break;

            case 2:
                ((DownloadProgress) helper.getView(R.id.download_progress)).start((int) (progress.fraction * 100));
                break;

            case 3:
                ((DownloadProgress) helper.getView(R.id.download_progress)).pauseOrError("继续");
                break;

            case 4:
                ((DownloadProgress) helper.getView(R.id.download_progress)).pauseOrError("出错");
                LogUtil.i("progress:exception:" + progress.exception.getLocalizedMessage());
                break;

            case 5:
                ((DownloadProgress) helper.getView(R.id.download_progress)).finish();
                break;

            default:
                break;
        }
    }

    public void setTaskList() {
        List<DownloadTask> vT_ing_downloaded = OkDownload.restore(DownloadManager.getInstance().getDownloading());
        List<DownloadTask> vT_audio_downloaded = OkDownload.restore(DownloadManager.getInstance().getFinished());
        // The restored unfinished list becomes taskList itself and the finished tasks are appended
        // to it, so unfinished tasks come first.
        taskList = vT_ing_downloaded;
        taskList.addAll(vT_audio_downloaded);
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, FaceDetailBean.DatumListBean item) {
        helper.setText(R.id.tv_title, item.getName());
        // The name tag records which item this recycled holder shows now; the listeners read it
        // before drawing.
        helper.itemView.setTag(R.id.download_progress, item.getName());
        helper.addOnClickListener(R.id.download_progress);

        int progress = OkDownload.getInstance().getProgressByAll(item.getName());
        for (DownloadTask task : taskList) {
            DataBaseDownload itemDownload = (DataBaseDownload) task.progress.extra1;
            try {
                // A task with no extra data or no name is skipped, and any exception from the cast
                // or the check is only printed, so one bad task does not stop the others from
                // binding.
                if (!ObjectUtils.isEmpty(itemDownload) && !ObjectUtils.isEmpty(itemDownload.getName()) && itemDownload.getName().equals(item.getName())) {
                    task.register(new ListDownloadListener(itemDownload.getName(), helper, itemDownload));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A stored value of 0 means not started, 100 means done, and anything between is drawn as
        // that percentage, for example 42.
        if (progress == 0) {
            ((DownloadProgress) helper.getView(R.id.download_progress)).notStartOrWaiting("下载");
        } else if (progress == 100) {
            ((DownloadProgress) helper.getView(R.id.download_progress)).finish();
        } else {
            ((DownloadProgress) helper.getView(R.id.download_progress)).start(progress);
        }
    }

    /**
     * Repaints one row's button from download callbacks; only progress and finish events draw
     * anything.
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
            // The listener tag is compared by reference with the name it was built from. The
            // holder's current tag is compared by value, so a holder recycled to another item is
            // not repainted.
            if (tag == bean.getName() && bean.getName().equals(holder.itemView.getTag(R.id.download_progress))) {
                bean.setProgress((int) (progress.fraction * 100));
                onRefresh(progress, holder);
            }
        }

        @Override
        public void onError(Progress progress) {
        }

        @Override
        public void onFinish(File file, Progress progress) {
            if (tag == bean.getName() && bean.getName().equals(holder.itemView.getTag(R.id.download_progress))) {
                bean.setProgress((int) (progress.fraction * 100));
                onRefresh(progress, holder);
            }
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }

}
