/*
 * Shows a course's videos in a RecyclerView, marks each row as unwatched, watched or current, and
 * in online mode ties each row to a matching download task. onBindViewHolder combines the bound
 * bean, the adapter-wide id of the current video and the saved play position to choose a row
 * state. It then scans taskList for a task whose extra2 bean has the same id and user, registers a
 * ListDownloadListener on it and lets MyView.refresh draw the status. Row and download clicks go
 * through MyView, either to IClickItem or to the task's start, pause or restart dialog.
 * setPosition and setTaskList replace the shared state and rebind every row.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okserver.Bean.EncryptionBean;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.CourseVideoBean;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.videoplayer.LogUtil;
import com.ixraria.zhuchengjiaoyu.videoplayer.NiceUtil;
import com.ixraria.zhuchengjiaoyu.videoplayer.NiceVideoPlayer;

import com.blankj.utilcode.util.ObjectUtils;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WatchVideoAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<CourseVideoBean> list;
    public IClickItem iClickItem;
    /**
     * Holds a video id, not a list index. onBindViewHolder compares it with
     * CourseVideoBean.getId(), and setPosition writes it.
     */
    public int id = 0;
    /**
     * When true, rows hide the download area and show the watched percentage in place of the
     * teacher line.
     */
    public boolean isLocalPlay;
    /**
     * Scanned on every online bind. Both constructors replace this initial empty list with the one
     * passed in.
     */
    public List<DownloadTask> taskList = new ArrayList<>();

    public WatchVideoAdapter(Context context, List<CourseVideoBean> list, List<DownloadTask> taskList) {
        this.context = context;
        this.list = list;
        this.taskList=taskList;

    }

    public WatchVideoAdapter(Context context, boolean isLocalPlay, List<CourseVideoBean> list, List<DownloadTask> taskList) {
        this.context = context;
        this.list = list;
        this.taskList=taskList;
        this.isLocalPlay = isLocalPlay;

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyView(LayoutInflater.from(context).inflate(R.layout.item_wacth_video, parent, false));
    }

    /**
     * 根据状态设置标题颜色与图标（0：未看，1：已看，其余：当前视频）
     */
    private void setItemState(int state, MyView myView) {
        // Any state other than 0 or 1 uses the highlight color, so states 2 to 4 all share it.
        int color = 0;
        if (state == 0) {
            color = R.color.itemTextColor;
        } else if (state == 1) {
            color = R.color.color999;
        } else {
            color = R.color.cf48a3f;
        }
        myView.title_text.setTextColor(context.getResources().getColor(color));
        myView.teacher_text.setTextColor(context.getResources().getColor(color));

        // States 2 and 3 show the same pause icon. A value outside 0 to 4 sets no icon, so a
        // recycled row keeps whatever icon it had before.
        switch (state) {
            case 0:
                myView.title_img.setImageResource(R.drawable.ic_video_play_no);
                break;
            case 1:
                myView.title_img.setImageResource(R.drawable.ic_video_played);
                break;
            case 2:
                myView.title_img.setImageResource(R.drawable.ic_pause);
                break;
            case 3:
                myView.title_img.setImageResource(R.drawable.ic_pause);
                break;
            case 4:
                myView.title_img.setImageResource(R.drawable.ic_playing);
                break;
        }
    }

    public int getId() {
        return id;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Linear scan that returns the first index whose bean id matches, or -1 when none does.
     */
    public int getPositionById(int id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    public int getPositionByTitle(String title) {

        for (int i = 0; i < list.size(); i++) {
            // Returns the first row whose title equals the argument, or -1 after the whole list is
            // checked.
            if (list.get(i).getVideoTitle().equals(title)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyView myView = (MyView) holder;
        CourseVideoBean bean = list.get(position);
        // Clears the task from this holder's previous binding, so startOrPause falls back to pro
        // unless the scan below finds a matching task.
        myView.setTask(null);

        myView.setBean(bean);
        myView.title_text.setText(bean.getVideoTitle());


        int pro = bean.getProgress();
        // Only 100 and 0 set the download label here. Values in between leave the label from the
        // holder's last binding until a matching task overwrites it.
        if (pro==100){
            myView.setDownloadText(R.drawable.itemdownloaded_icon, "#ed9b38", context.getString(R.string.down_ed));
        }else if (pro==0){
            myView.setDownloadText(R.drawable.itembank_download_icon, "#999999", context.getString(R.string.down));
        }
        myView.setPro(pro);
        LogUtil.i("bean.getIsPlaying()"+bean.getIsPlaying()+"=="+id+"=="+bean.getId());
        // The stored play state is used only for the current video with a positive isPlaying.
        // Otherwise a saved position above 1 marks the row as watched. For example, with id 7, a
        // bean of id 7 with isPlaying 0 and saved position 30 first gets state 1, then state 2.
        if (bean.getIsPlaying() > 0 && id == bean.getId()) {
            setItemState(bean.getIsPlaying(), myView);
        } else {
            if (NiceUtil.getSavedPlayPosition(context, bean.getVideoTitle()) > 1) {
                setItemState(1, myView);
            } else
                setItemState(0, myView);

            if (id == bean.getId()) {
                setItemState(2, myView);
            }

        }



        if (isLocalPlay){
            myView.download_layout.setVisibility(View.GONE);
            // Progress of 1 or less shows as 0, so 1 gives "已观看至0%" and 45 gives "已观看至45%". The %%
            // prints a literal percent sign.
            myView.teacher_text.setText(String.format(Locale.getDefault(), "已观看至%d%%", bean.getProgress() <= 1 ? 0 : bean.getProgress()));
        }else {
            myView.teacher_text.setText("主讲人：" + bean.getVideoTeacher());

            //下载状态
            for (DownloadTask task : taskList) {
                CourseVideoBean downloadBean = (CourseVideoBean) task.progress.extra2;
                if (downloadBean != null && downloadBean.getId() == bean.getId()&& downloadBean.getUserId().equals(Util.getUserId(context))) {
                    task.register(new ListDownloadListener(bean.getDownloadUrl(), myView,bean));
                    myView.setTask(task);
                    // Resets the label before refresh, which then sets it for status values 0 to
                    // 5.
                    myView.setDownloadText(R.drawable.itembank_download_icon, "#999999", context.getString(R.string.down));
                    myView.refresh(task.progress);
                }
            }
        }
    }



    public void setTaskList(List<DownloadTask> taskList) {
        this.taskList = taskList;
        notifyDataSetChanged();
    }

    /**
     * Stores a video id, not a position, and rebinds all rows so the highlight moves.
     */
    public void setPosition(int id) {
        this.id = id;
        notifyDataSetChanged();
    }

    public void setiClickItem(IClickItem iClickItem) {
        this.iClickItem = iClickItem;
    }

    /**
     * isRestart is false for a row tap. It is true when the download area asks for a fresh
     * download, either with no task at pro 0 or after the restart dialog.
     */
    public interface IClickItem {
        void clickItem(CourseVideoBean bean, boolean isRestart,int position);
    }

    /**
     * Keeps the bean, task and pro from the last bind. Listeners compare the holder's bean with
     * their own to notice that the holder was recycled.
     */
    public class MyView extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView title_text;
        public TextView teacher_text;
        public TextView download_text;
        public LinearLayout download_layout;
        public LinearLayout item_layout;
        public ImageView title_img;
        public ImageView download_img;
        public DownloadTask task;
        public CourseVideoBean bean;
        public int pro;

        public MyView(View itemView) {
            super(itemView);
            title_img = itemView.findViewById(R.id.title_img);
            title_text = itemView.findViewById(R.id.title_text);
            teacher_text = itemView.findViewById(R.id.teacher_text);
            download_layout = itemView.findViewById(R.id.download_layout);
            item_layout = itemView.findViewById(R.id.item_layout);
            download_img = itemView.findViewById(R.id.download_img);
            download_text = itemView.findViewById(R.id.download_text);
            download_layout.setOnClickListener(this);
            item_layout.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.download_layout:
                    // Any exception thrown by startOrPause becomes a download-failed toast.
                    try {
                        startOrPause();
                    } catch (Exception e) {
                        Util.t(context, context.getString(R.string.down_fail));
                    }
                    break;
                case R.id.item_layout:

                    // Looks up the item by its layout position at click time, not by the bean
                    // cached in the holder.
                    if (iClickItem != null)
                         iClickItem.clickItem(list.get(getLayoutPosition()), false,getLayoutPosition());
                    break;
            }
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

        public void setDownloadText(int imgId, String color, String textStr) {
            download_img.setImageResource(imgId);
            download_text.setTextColor(Color.parseColor(color));
            download_text.setText(textStr);
        }

        private void showRestartDialog(CourseVideoBean bean) {
            // The positive button is labelled cancel and does nothing. The negative button
            // restores finished tasks and removes the first one whose tag equals this bean's
            // download URL. Tasks with a null extra2 are skipped. It then requests a fresh
            // download through clickItem with isRestart true.
            new android.app.AlertDialog.Builder(context)
                    .setMessage("该视频已下载，是否重新下载？")
                    .setPositiveButton("取消", null)
                    .setNegativeButton("重新下载",(dialog, which) -> {
                        List<DownloadTask> tasks = OkDownload.restore(DownloadManager.getInstance().getFinished());
                        for (DownloadTask task : tasks) {
                            CourseVideoBean bean1 = (CourseVideoBean) task.progress.extra2;
                            if (bean1 != null) {
                                if(bean.getDownloadUrl().equals(task.progress.tag)){
                                    task.remove(true);
                                    break;
                                }
                            }
                        }
                        if (iClickItem != null)
                            iClickItem.clickItem(list.get(getLayoutPosition()), true,getLayoutPosition());
                    })
                    .show();
        }
        /**
         * With a task, statuses 0, 3 and 4 start it, 2 pauses it and 5 offers a restart. Status 1
         * does nothing, and refresh then redraws the label. Without a task, pro 0 asks the
         * listener to download and pro 100 offers a restart. Other values do nothing.
         */
        public void startOrPause() {
            if (task != null) {
                int status = task.progress.status;
                switch (status) {
                    case 0: // 未开始
                        task.start();
                        break;
                    case 3: // 暂停
                    case 4: // 出错
                        task.start();
                        break;
                    case 2: // 下载中
                        task.pause();
                        break;
                    case 5: // 已完成
                        showRestartDialog(bean);
                        break;

                }
                refresh(task.progress);
            } else {
                if (pro == 0) {
                    if (iClickItem != null)
                        iClickItem.clickItem(list.get(getLayoutPosition()), true,getLayoutPosition());
                } else {
                    if (pro == 100)
                        showRestartDialog(bean);
                }

            }
        }

        public void refresh(Progress progress) {
            switch (progress.status) {
                // Status 0 has no break, so it falls through and shows the same waiting label as
                // status 1.
                case 0: // 未开始

                case 1: // 等待
                    setDownloadText(R.drawable.download_icon, "#ffbdaa", context.getString(R.string.down_waiting));
                    break;
                case 2: // 下载中
                    setDownloadText(R.drawable.download_icon, "#ffbdaa", context.getString(R.string.down_ing));
                    break;
                case 3: // 暂停
                    setDownloadText(R.drawable.stop_icon, "#ed9b38", context.getString(R.string.down_pause));
                    break;
                case 4: // 出错
                    setDownloadText(R.drawable.stop_icon, "#ed9b38", context.getString(R.string.down_error));
                    // The error is reported with code 5 only when ObjectUtils.isEmpty returns false for both the
                    // encryption data and its course info.
                    EncryptionBean encryption=(EncryptionBean)task.progress.extra1;
                    if (!ObjectUtils.isEmpty(encryption)&& !ObjectUtils.isEmpty(encryption.getCourseiInfo())){
                        NiceVideoPlayer.uploadCrash(encryption.getCourseiInfo(),context,5);
                    }
                    break;
                case 5: // 已完成
                    setDownloadText(R.drawable.itemdownloaded_icon, "#ed9b38", context.getString(R.string.down_ed));
                    break;
            }

        }
    }

    /**
     * Constructed with the video's download URL as its tag. It writes download progress back into
     * the bean and redraws the holder only while the holder is still bound to that same bean
     * object.
     */
    public class ListDownloadListener extends DownloadListener {
        public CourseVideoBean bean;
        public MyView myView;

        public  ListDownloadListener(Object tag, MyView myView,CourseVideoBean bean) {
            super(tag);
            this.myView=myView;
            this.bean=bean;
        }

        @Override
        public void onStart(Progress progress) {
        }

        @Override
        public void onProgress(Progress progress) {
            if (tag==bean.getDownloadUrl()){
                // fraction runs from 0 to 1 and is truncated to a whole percent, so 0.456 is
                // stored as 45.
                bean.setProgress((int) (progress.fraction * 100));
                // Compares object identity, so a holder rebound to another row is not redrawn. The
                // bean still keeps the new progress for its next bind.
                if (myView.bean == bean)
                    myView.refresh(progress);
            }

        }

        @Override
        public void onError(Progress progress) {

        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Redraws the finished state only when the holder still shows this bean.
            if (myView.bean == bean)
                myView.refresh(progress);
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }
}
