/*
 * Builds its Downloader once, in the constructor, from the DownloadInfo and the account values in
 * ConfigUtil. ConfigUtil must therefore hold the user id and API key before a wrapper is made.
 * start, resume, pause, setToWait and cancel only forward to that downloader. A screen can replace
 * or clear its listener at any time through setDownloadListener.
 */
package com.ixraria.zhuchengjiaoyu.download;

import com.bokecc.sdk.mobile.download.DownloadListener;
import com.bokecc.sdk.mobile.download.Downloader;
import com.bokecc.sdk.mobile.exception.HuodeException;

/**
 * One download entry: its stored DownloadInfo and the SDK downloader that fetches the video into
 * path + title + format. Status codes: 100 waiting, 200 running, 300 paused, 400 finished.
 * The status, progress and format the downloader reports are written into the DownloadInfo after
 * the screen's listener has seen them.
 */
public class DownloadWrapper {

    private final DownloadInfo downloadInfo;
    private final Downloader downloader;
    /**
     * Not final and may be null. Each relay checks it, so events still update the DownloadInfo
     * when no screen is listening.
     */
    private DownloadListener downloadListener;

    public DownloadWrapper(DownloadInfo downloadInfo, String verificationCode) {
        this.downloadInfo = downloadInfo;
        // The target is path and title joined with no separator added, so path must end with one.
        // For example, path "videos/" and title "a" give "videos/a".
        downloader = new Downloader(downloadInfo.getPath() + downloadInfo.getTitle(),
                downloadInfo.getVideoId(), ConfigUtil.getUSERID(), ConfigUtil.getApiKey(), verificationCode);
        downloader.setDownloadListener(new DownloadListener() {
            @Override
            public void getFormat(String format) {
                if (downloadListener != null) {
                    downloadListener.getFormat(format);
                }
                downloadInfo.setFormat(format);
            }

            @Override
            public void handleProcess(long downloaded, long total, String videoId) {
                if (downloadListener != null) {
                    downloadListener.handleProcess(downloaded, total, videoId);
                }
                downloadInfo.setStart(downloaded).setEnd(total);
            }

            @Override
            public void handleException(HuodeException exception, int status) {
                if (downloadListener != null) {
                    downloadListener.handleException(exception, status);
                }
                // The status sent along with an exception replaces the stored one.
                downloadInfo.setStatus(status);
            }

            @Override
            public void handleStatus(String videoId, int status) {
                if (downloadListener != null) {
                    downloadListener.handleStatus(videoId, status);
                }
                downloadInfo.setStatus(status);
            }

            // Only the screen hears about a cancel; the DownloadInfo is left as it was. Removing
            // the record, for example through DataSet.removeDownloadInfo, is up to the caller.
            @Override
            public void handleCancel(String videoId) {
                if (downloadListener != null) {
                    downloadListener.handleCancel(videoId);
                }
            }
        });
    }

    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    public int getStatus() {
        return downloadInfo.getStatus();
    }

    /**
     * Percent done, 0 until the total size is known.
     */
    public long getDownloadProgressBarValue() {
        // Multiplies before dividing to keep integer precision. For example, start 250 and end
        // 1000 give 25000 / 1000 = 25, where dividing first would give 0.
        return downloadInfo.getEnd() == 0 ? 0 : downloadInfo.getStart() * 100 / downloadInfo.getEnd();
    }

    public void setDownloadListener(DownloadListener listener) {
        this.downloadListener = listener;
    }

    public void start() {
        downloader.start();
    }

    public void resume() {
        downloader.resume();
    }

    public void pause() {
        downloader.pause();
    }

    public void setToWait() {
        downloader.setToWait();
    }

    public void cancel() {
        downloader.cancel();
    }
}
