// Stand-in for the CC VOD SDK's downloader (com.bokecc.sdk.mobile.download, not served; its cloud cannot be
// reached here). With no cloud to turn a video id into an address, the address is the value of the system
// property "bokecc.video.url" with the video id appended. The video is copied over HTTP on a thread of its own
// into the base path plus the format (the address's extension, else ".mp4"); a pause or a failure keeps what
// was copied, and the next start asks only for the rest (an HTTP Range). Status codes: WAIT 100, DOWNLOAD 200,
// PAUSE 300, FINISH 400.
package com.bokecc.sdk.mobile.download;

import android.text.TextUtils;

import com.bokecc.sdk.mobile.exception.HuodeException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Downloader {
    public static final int WAIT = 100;
    public static final int DOWNLOAD = 200;
    public static final int PAUSE = 300;
    public static final int FINISH = 400;

    private final String basePath;
    private final String videoId;
    private volatile int status = WAIT;
    private volatile Thread worker;
    private DownloadListener listener;
    private String format;

    /**
     * userId, apiKey and verificationCode are dropped, since no cloud is asked here. The SDK's
     * downloader uses them to get the video's address from its cloud.
     */
    public Downloader(String basePath, String videoId, String userId, String apiKey, String verificationCode) {
        this.basePath = basePath;
        this.videoId = videoId;
    }

    public void setDownloadListener(DownloadListener listener) {
        this.listener = listener;
    }

    public int getStatus() {
        return status;
    }

    public synchronized void start() {
        if (status == DOWNLOAD || status == FINISH) {
            return;
        }
        setStatus(DOWNLOAD);
        final Thread previous = worker;
        worker = new Thread(() -> {
            try {
                if (previous != null) {
                    previous.join();
                }
            } catch (InterruptedException e) {
                return;
            }
            download(Thread.currentThread());
        }, "Downloader " + videoId);
        worker.start();
    }

    public void resume() {
        start();
    }

    public synchronized void pause() {
        if (status == DOWNLOAD || status == WAIT) {
            setStatus(PAUSE);
        }
    }

    public synchronized void setToWait() {
        if (status != FINISH) {
            setStatus(WAIT);
        }
    }

    public synchronized void cancel() {
        if (status != FINISH) {
            status = PAUSE;
        }
        worker = null;
        if (listener != null) {
            listener.handleCancel(videoId);
        }
    }

    private void setStatus(int status) {
        this.status = status;
        if (listener != null) {
            listener.handleStatus(videoId, status);
        }
    }

    private boolean running(Thread self) {
        return worker == self && status == DOWNLOAD;
    }

    private void download(Thread self) {
        String address = System.getProperty("bokecc.video.url");
        if (TextUtils.isEmpty(address)) {
            fail(self, new HuodeException(1, "no address for video " + videoId + ": bokecc.video.url is not set"));
            return;
        }
        HttpURLConnection connection = null;
        try {
            URL url = new URL(address + videoId);
            if (format == null) {
                String name = url.getPath().substring(url.getPath().lastIndexOf('/') + 1);
                format = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".mp4";
                if (listener != null) {
                    listener.getFormat(format);
                }
            }
            File file = new File(basePath + format);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            long done = file.length();
            connection = (HttpURLConnection) url.openConnection();
            if (done > 0) {
                connection.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = connection.getResponseCode();
            if (code >= 400 && !(code == 416 && done > 0)) {
                fail(self, new HuodeException(code, "HTTP " + code + " for " + url));
                return;
            }
            if (code != 416) {
                boolean append = code == HttpURLConnection.HTTP_PARTIAL;
                if (!append) {
                    done = 0;
                }
                long length = connection.getContentLengthLong();
                long total = length < 0 ? -1 : done + length;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file, append)) {
                    byte[] buffer = new byte[64 * 1024];
                    int n;
                    while (running(self) && (n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (listener != null) {
                            listener.handleProcess(done, Math.max(total, done), videoId);
                        }
                    }
                }
                if (running(self) && total > done) {
                    fail(self, new HuodeException(2, "the copy of " + url + " ended at " + done + " of " + total + " bytes"));
                    return;
                }
            }
            synchronized (this) {
                if (running(self)) {
                    setStatus(FINISH);
                }
            }
        } catch (IOException e) {
            fail(self, new HuodeException(2, String.valueOf(e)));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private synchronized void fail(Thread self, HuodeException e) {
        if (!running(self)) {
            return;
        }
        status = PAUSE;
        if (listener != null) {
            listener.handleException(e, PAUSE);
        }
    }
}
