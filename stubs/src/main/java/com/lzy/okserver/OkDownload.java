// Stand-in for OkServer's OkDownload (the app's fork of it): the download tasks by tag, the threads
// that run them, and the fork's look-ups getProgressByAll and getTagPath.
package com.lzy.okserver;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.download.DownloadTask;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class OkDownload {
    private static final OkDownload INSTANCE = new OkDownload();

    private final Map<String, DownloadTask> taskMap = new LinkedHashMap<>();
    private final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(3, 3, 60, TimeUnit.SECONDS, new PriorityBlockingQueue<>());

    public static OkDownload getInstance() {
        return INSTANCE;
    }

    /** The task for tag, made from request when there is none yet. */
    public static DownloadTask request(String tag, Request<?, ? extends Request> request) {
        DownloadTask task = INSTANCE.taskMap.get(tag);
        if (task == null) {
            Progress progress = new Progress();
            progress.tag = tag;
            progress.status = Progress.NONE;
            progress.date = System.currentTimeMillis();
            task = new DownloadTask(progress);
            INSTANCE.taskMap.put(tag, task);
        }
        task.progress.url = request.getUrl();
        task.progress.request = request;
        return task;
    }

    /** The tasks for saved records, reusing a task already known for a tag. */
    public static List<DownloadTask> restore(List<Progress> progressList) {
        List<DownloadTask> tasks = new ArrayList<>();
        for (Progress progress : progressList) {
            DownloadTask task = INSTANCE.taskMap.get(progress.tag);
            if (task == null) {
                task = new DownloadTask(progress);
                INSTANCE.taskMap.put(progress.tag, task);
            }
            tasks.add(task);
        }
        return tasks;
    }

    public Map<String, DownloadTask> getTaskMap() {
        return taskMap;
    }

    public ThreadPoolExecutor getExecutor() {
        return executor;
    }

    /** Removes the task and record for tag; the file stays. */
    public void remove(String tag) {
        DownloadTask task = taskMap.get(tag);
        if (task != null) {
            task.remove(false);
        } else {
            DownloadManager.getInstance().delete(tag);
        }
    }

    /** Percent done (0 to 100) of the download for tag, 0 when there is none. */
    public int getProgressByAll(String tag) {
        Progress progress = find(tag);
        return progress == null ? 0 : (int) (progress.fraction * 100);
    }

    /** Path of the file downloaded for tag, "" when there is none. */
    public String getTagPath(String tag) {
        Progress progress = find(tag);
        return progress == null || progress.filePath == null ? "" : progress.filePath;
    }

    private Progress find(String tag) {
        DownloadTask task = taskMap.get(tag);
        return task != null ? task.progress : DownloadManager.getInstance().get(tag);
    }
}
