// Stand-in for OkServer's download.DownloadTask: downloads its request's URL to folder/fileName
// through OkHttp on OkDownload's threads, resuming a paused file with a Range request; it can be
// paused, saved to DownloadManager and removed, and tells its listeners on the main thread.
package com.lzy.okserver.download;

import android.os.SystemClock;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask {
    public Progress progress;

    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    private final Runner runner = new Runner();
    private volatile boolean paused;
    private volatile Call call;

    public DownloadTask(Progress progress) {
        this.progress = progress;
    }

    public DownloadTask folder(String folder) {
        progress.folder = folder;
        updateFilePath();
        return this;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        updateFilePath();
        return this;
    }

    private void updateFilePath() {
        if (progress.folder != null && progress.fileName != null) {
            progress.filePath = new File(progress.folder, progress.fileName).getAbsolutePath();
        }
    }

    public DownloadTask extra1(Serializable extra1) {
        progress.extra1 = extra1;
        return this;
    }

    public DownloadTask extra2(Serializable extra2) {
        progress.extra2 = extra2;
        return this;
    }

    /** Waiting tasks with a higher priority run first. */
    public DownloadTask priority(int priority) {
        progress.priority = priority;
        return this;
    }

    public DownloadTask save() {
        DownloadManager.getInstance().replace(progress);
        return this;
    }

    /** A listener registered with the tag of an earlier one takes its place. */
    public DownloadTask register(DownloadListener listener) {
        listeners.put(listener.tag, listener);
        return this;
    }

    public void unRegister(String tag) {
        listeners.remove(tag);
    }

    public void start() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) return;
        paused = false;
        // A finished task that is started again downloads its file anew.
        if (progress.status == Progress.FINISH) progress.currentSize = 0;
        progress.status = Progress.WAITING;
        progress.exception = null;
        DownloadManager.getInstance().replace(progress);
        notifyListeners(listener -> listener.onStart(progress));
        notifyListeners(listener -> listener.onProgress(progress));
        OkDownload.getInstance().getExecutor().execute(runner);
    }

    public void pause() {
        if (progress.status != Progress.WAITING && progress.status != Progress.LOADING) return;
        paused = true;
        Call running = call;
        if (running != null) running.cancel();
        if (OkDownload.getInstance().getExecutor().remove(runner)) {
            progress.status = Progress.PAUSE;
            DownloadManager.getInstance().replace(progress);
            notifyListeners(listener -> listener.onProgress(progress));
        }
    }

    public DownloadTask remove(boolean isDeleteFile) {
        pause();
        OkDownload.getInstance().getTaskMap().remove(progress.tag);
        DownloadManager.getInstance().delete(progress.tag);
        if (isDeleteFile && progress.filePath != null) new File(progress.filePath).delete();
        notifyListeners(listener -> listener.onRemove(progress));
        return this;
    }

    private void download() {
        if (progress.status != Progress.WAITING) return;
        File file = new File(progress.filePath);
        if (!paused) progress.status = Progress.LOADING;
        // A file that holds exactly what was counted so far is continued; anything else starts anew.
        long from = file.exists() && file.length() == progress.currentSize ? progress.currentSize : 0;
        try {
            if (paused) throw new IOException("paused");
            okhttp3.Request request = progress.request.generateRequest();
            if (from > 0) request = request.newBuilder().header("Range", "bytes=" + from + "-").build();
            call = progress.request.getClient().newCall(request);
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " " + response.message());
                boolean append = from > 0 && response.code() == 206;
                progress.currentSize = append ? from : 0;
                ResponseBody body = response.body();
                long length = body.contentLength();
                progress.totalSize = length < 0 ? -1 : progress.currentSize + length;
                file.getParentFile().mkdirs();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                    byte[] buffer = new byte[8192];
                    long start = SystemClock.elapsedRealtime();
                    long startSize = progress.currentSize;
                    long lastReport = 0;
                    int read;
                    while (!paused && (read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        progress.currentSize += read;
                        long now = SystemClock.elapsedRealtime();
                        if (now - lastReport >= 300) {
                            lastReport = now;
                            progress.speed = now > start ? (progress.currentSize - startSize) * 1000 / (now - start) : 0;
                            progress.fraction = progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 0;
                            notifyListeners(listener -> listener.onProgress(progress));
                        }
                    }
                }
            }
            if (paused) {
                progress.status = Progress.PAUSE;
            } else {
                progress.totalSize = progress.currentSize;
                progress.fraction = 1;
                progress.status = Progress.FINISH;
            }
        } catch (Exception e) {
            if (paused) {
                progress.status = Progress.PAUSE;
            } else {
                progress.status = Progress.ERROR;
                progress.exception = e;
            }
        }
        call = null;
        progress.speed = 0;
        // DownloadManager gets the progress only when a task starts, pauses, fails or finishes,
        // not on each progress report as in OkServer. So a saved currentSize can trail the file on
        // disk, and then the check before the Range request downloads the file from the start.
        DownloadManager.getInstance().replace(progress);
        notifyListeners(listener -> listener.onProgress(progress));
        if (progress.status == Progress.ERROR) notifyListeners(listener -> listener.onError(progress));
        if (progress.status == Progress.FINISH) notifyListeners(listener -> listener.onFinish(file, progress));
    }

    private void notifyListeners(Consumer<DownloadListener> event) {
        OkGo.getInstance().getDelivery().post(() -> {
            for (DownloadListener listener : new ArrayList<>(listeners.values())) event.accept(listener);
        });
    }

    private class Runner implements Runnable, Comparable<Runner> {
        @Override
        public void run() {
            download();
        }

        @Override
        public int compareTo(Runner other) {
            return Integer.compare(other.task().progress.priority, progress.priority);
        }

        private DownloadTask task() {
            return DownloadTask.this;
        }
    }
}
