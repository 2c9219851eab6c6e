/*
 * Lists downloadable files (DataBaseBean) with a circular progress control, an optional selection
 * box and an icon picked from the URL's extension. A progress value of 100 marks a finished file.
 * Such rows are kept out of selection, and their progress button asks the host for a delete
 * dialog; any other row's button asks the host to download it. Every user action is handed to the
 * ChooseAllOrDownload host. When a row is bound, each DownloadTask whose extra1 bean has the same
 * title gets a ListDownloadListener. That listener writes progress back into the bean and redraws
 * the holder only while the holder still shows that title.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.DataBaseBean;
import com.ixraria.zhuchengjiaoyu.util.StringUtil;
import com.ixraria.zhuchengjiaoyu.view.DownloadProgress;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DataBaseAdapter extends RecyclerView.Adapter {

    /**
     * Used for inflating item layouts.
     */
    public Context context;

    /**
     * Tasks are matched to rows by title in onBindViewHolder, and setTaskList replaces the whole
     * list.
     */
    public List<DownloadTask> taskList = new ArrayList<>();
    /**
     * chooseList holds the selected beans, and membership is tested with contains/remove, so it
     * depends on DataBaseBean equality.
     */
    public List<DataBaseBean> list, chooseList = new ArrayList<>();
    public ChooseAllOrDownload chooseAllOrDownload;
    /**
     * When true, the selection boxes are shown and row clicks toggle selection instead of opening
     * the file.
     */
    public boolean show = false;


    public DataBaseAdapter(Context context, List<DataBaseBean> list, List<DownloadTask> taskList) {
        this.context = context;
        this.list = list;
        this.taskList = taskList;
    }

    public void setTaskList(List<DownloadTask> taskList) {
        this.taskList = taskList;
        // A full rebind lets each visible row register with the matching new task.
        notifyDataSetChanged();
    }

    public List<DataBaseBean> getChooseList() {
        return chooseList;
    }

    public void clearChooseList() {
        // No notify follows, so the box images keep their old state until the rows are next bound.
        chooseList.clear();
    }

    /**
     * 全选或取消全选，已下载完成的不选
     */
    public void setChooseAll(boolean isCheck) {
        // The list is cleared first so unchecking leaves nothing selected; checking rebuilds it,
        // and progresses 0, 40 and 100 give two chosen rows.
        chooseList.clear();
        if (isCheck) {
            for (DataBaseBean it : list) {
                if (it.getProgress() != 100)
                    chooseList.add(it);
            }
        }
        notifyDataSetChanged();
    }

    public void showOrHideChooseImg(boolean flag) {
        show = flag;
        notifyDataSetChanged();
    }

    public void setChooseAllOrDownload(ChooseAllOrDownload chooseAllOrDownload) {
        this.chooseAllOrDownload = chooseAllOrDownload;
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 单个文件下载
     */
    private void addDownloadtask(DataBaseBean bean) {
        // A single bean is wrapped in a list so the host's download call handles one file and many
        // files the same way.
        List<DataBaseBean> dlist = new ArrayList<>();
        dlist.add(bean);
        if (chooseAllOrDownload != null) {
            chooseAllOrDownload.download(dlist);
        }
    }

    private void clickDownloadBtn(int position) {
        DataBaseBean homePageBean = list.get(position);
        // 删除下载的文件
        if (homePageBean.getProgress() == 100) {
            // A finished file leads to a delete dialog for this position, and any other progress
            // requests a download of the row.
            chooseAllOrDownload.showDeleteDialog(position);
        } else {
            addDownloadtask(homePageBean);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyView(LayoutInflater.from(context).inflate(R.layout.data_base_item_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MyView holder = (MyView) viewHolder;
        DataBaseBean bean = list.get(i);
        holder.title_text.setText(bean.getTitle());
        holder.size_text.setText(formetFileSize(bean.getSize()));
        //初始化圆形进度条
        int progress = bean.getProgress();

        // The initial state comes from the stored progress: 0 shows the start label, 100 shows
        // finished, and any other value shows that percentage.
        if (progress == 0) {
            holder.download_progress.notStartOrWaiting("下载");
        } else if (progress == 100) {
            holder.download_progress.finish();
        } else {
            holder.download_progress.start(progress);
        }

        // The show flag is applied on every bind because recycled holders may carry the previous
        // visibility.
        if (show) {
            holder.select_img.setVisibility(View.VISIBLE);
        } else {
            holder.select_img.setVisibility(View.GONE);
        }
        if (chooseList.contains(bean)) {
            holder.select_img.setImageResource(R.drawable.ic_box_orange);
        } else {
            holder.select_img.setImageResource(R.drawable.ic_box_gray);
        }
        // 第一个Item的分割线不需要显示，只显示剩余的item分割线
        if (i == 0) {
            holder.itemDivider.setVisibility(View.GONE);
        } else {
            holder.itemDivider.setVisibility(View.VISIBLE);
        }

        // 根据url来设置文件的图标
        String[] fileType = bean.getUrl().split("\\.");
        // The last dot-separated segment is matched by substring, so "pdf" matches "pd", "xlsx"
        // matches "xl" and "docx" matches "do"; a URL with no dot is tested whole.
        if (fileType.length > 0) {
            String tmp = fileType[fileType.length - 1];
            if (tmp.contains("pd")) {
                holder.ivIcon.setImageResource(R.drawable.ic_course_pdf);
            } else if (tmp.contains("xl")) {
                holder.ivIcon.setImageResource(R.drawable.ic_course_excel);
            } else if (tmp.contains("do")) {
                holder.ivIcon.setImageResource(R.drawable.ic_course_word);
            } else if (tmp.contains("zip") || tmp.contains("rar") || tmp.contains("tar") || tmp.contains("arj")) {
                holder.ivIcon.setImageResource(R.drawable.ic_course_zip);
            } else {
                holder.ivIcon.setImageResource(R.drawable.ic_course_other);
            }
        }
        //如果有任务先设置上一次的状态
        holder.itemView.setTag(bean.getTitle());
        // The tag set just above is the row's title. Each task whose extra1 bean has the same
        // title gets a listener bound to this holder and bean, and the holder is updated at once
        // from the task's current progress.
        for (DownloadTask task : taskList) {
            DataBaseBean lastBin = (DataBaseBean) task.progress.extra1;
            if (lastBin != null && lastBin.getTitle().equals(bean.getTitle())) {
                task.register(new ListDownloadListener(bean.getTitle(), holder, bean));
                holder.refresh(task.progress);
            }
        }
    }


    /**
     * In selection mode a non-finished row is toggled, and the host then learns whether all
     * selectable rows are chosen; with 3 rows, one finished, choosing both others reports true.
     * Outside selection mode only a finished row reacts, asking the host to open it by title.
     */
    private void clickItem(ImageView select_img, int p, int progress) {
        if (show) {
            if (list.get(p).getProgress() == 100) {
                return;
            }
            if (chooseList.contains(list.get(p))) {
                // The box image is changed in place, without a rebind.
                select_img.setImageResource(R.drawable.ic_box_gray);
                chooseList.remove(list.get(p));
            } else {
                select_img.setImageResource(R.drawable.ic_box_orange);
                chooseList.add(list.get(p));
            }
            // Reports all chosen only when every selectable row is chosen.
            int selectable = 0;
            // Finished rows cannot be chosen, so they are left out of the total that chooseList is
            // compared against.
            for (DataBaseBean it : list) {
                if (it.getProgress() != 100) selectable++;
            }
            if (chooseAllOrDownload != null)
                chooseAllOrDownload.chooseAll(chooseList.size() == selectable);
        } else {
            if (progress == 100) {
                if (chooseAllOrDownload != null)
                    chooseAllOrDownload.openDataBase(list.get(p).getTitle());
            }
        }
    }

    public class MyView extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnLongClickListener {
        public LinearLayout item_layout;
        public TextView title_text;
        public TextView size_text;
        public ImageView select_img, ivIcon;
        public DownloadProgress download_progress;
        // item文件下的分割线
        public View itemDivider;

        /**
         * The item layout, the progress control and the title all share this holder as their click
         * handler, and onClick tells them apart by view id.
         */
        public MyView(View view) {
            super(view);
            title_text = view.findViewById(R.id.title_text);
            size_text = view.findViewById(R.id.size_text);
            item_layout = view.findViewById(R.id.item_layout);
            select_img = view.findViewById(R.id.select_img);
            ivIcon = view.findViewById(R.id.iv_icon);
            download_progress = view.findViewById(R.id.download_progress);
            item_layout.setOnClickListener(this);
            download_progress.setOnClickListener(this);

            title_text.setOnClickListener(this);
            title_text.setOnLongClickListener(this);
            itemDivider = view.findViewById(R.id.item_divider);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition is read at click time, so the action applies to the row the holder
            // shows now.
            switch (v.getId()) {
                case R.id.item_layout:
                case R.id.title_text:
                    //有的项不能选中就不用监听事件或者直接return;
                    clickItem(select_img, getLayoutPosition(), list.get(getLayoutPosition()).getProgress());
                    break;
                case R.id.download_progress:
                    clickDownloadBtn(getLayoutPosition());
                    break;
            }
        }

        /**
         * 刷新下载进度
         *
         * @param progress 进度
         */
        public void refresh(Progress progress) {
            // Codes 0 and 1 show the waiting label, and 2 shows fraction × 100 truncated, so 0.456
            // gives 45. Code 3 shows the continue label, 4 the error label and 5 finished, while
            // any other code leaves the control unchanged.
            switch (progress.status) {
                case 0:
                case 1:
                    download_progress.notStartOrWaiting("等待");
                    break;
                case 2:
                    download_progress.start((int) (progress.fraction * 100));
                    break;
                case 3:
                    download_progress.pauseOrError("继续");
                    break;
                case 4:
                    download_progress.pauseOrError("出错");
                    break;
                case 5:
                    download_progress.finish();
                    break;
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning true consumes the title's long click, and no further action is taken.
            return true;
        }
    }

    /**
     * The tag passed to super is the row title, which is compared with the holder's itemView tag
     * before redrawing.
     */
    public class ListDownloadListener extends DownloadListener {
        public MyView myView;
        public DataBaseBean bean;

        public ListDownloadListener(Object tag, MyView myView, DataBaseBean bean) {
            super(tag);
            this.myView = myView;
            this.bean = bean;
        }

        @Override
        public void onProgress(Progress progress) {
            // The bean is updated even when the holder now shows another row, so a later bind
            // starts from the latest percentage.
            bean.setProgress((int) (progress.fraction * 100));
            // A recycled holder carries a different title tag, so progress for this task is not
            // drawn onto an unrelated row.
            if (tag.equals(myView.itemView.getTag())) {
                myView.refresh(progress);
            }
        }

        @Override
        public void onStart(Progress progress) {
        }

        @Override
        public void onError(Progress progress) {
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Finishing stores the final percentage the same way, which lets onBindViewHolder
            // later treat 100 as a finished file.
            bean.setProgress((int) (progress.fraction * 100));
            if (tag.equals(myView.itemView.getTag())) {
                myView.refresh(progress);
            }
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }


    // 计算文件的大小
    public String formetFileSize(long fileS) {

        DecimalFormat df = new DecimalFormat("0.00");
        double size = fileS;
        // Bytes are divided by 1048576 to get megabytes, so 5242880 becomes 5.0;
        // StringUtil.formatDouble3 formats the number before "MB" is appended.
        size /= (1024 * 1024);
        String fileSizeString = StringUtil.formatDouble3(size) + "MB";
        return fileSizeString;
    }


    /**
     * Host callbacks: download a list of beans, report whether every selectable row is chosen,
     * open a file by title, and show a delete dialog for a position.
     */
    public interface ChooseAllOrDownload {
        void download(List<DataBaseBean> clist);

        void chooseAll(boolean b);


        void openDataBase(String title);

        void showDeleteDialog(int p);
    }


    /**
     * The downloaded-files screen: opening a file and the select-all state.
     */
    public interface DataBaseAdapterListener {
        void openPdf(String path, String title);

        void setAllSelected(boolean isAllSelected);
    }
}
