/*
 * Describes one download: video and media ids, title, format, mode, cover, progress as start and
 * end, status code, creation time, definition and target path. DownloadWrapper builds its
 * downloader from path, title and videoId, and writes format, status, start and end back as the
 * SDK reports them. DataSet stores the object as it is.
 */
package com.ixraria.zhuchengjiaoyu.download;

import java.util.Date;

public class DownloadInfo {
    public long id;
    public String videoId;
    public String mediaId;
    public String title;
    public String format;
    public int downloadMode;
    public String videoCover;
    /**
     * start is the amount downloaded so far and end is the total, both as passed to handleProcess.
     * end stays 0 until a total arrives, and getDownloadProgressBarValue reads that as 0 percent.
     */
    public long start;
    public long end;
    public int status;
    public Date createTime;
    public int definition;
    public String path;

    /**
     * The empty constructor leaves id, status, start and end at 0 and every reference null.
     */
    public DownloadInfo() {
    }

    /**
     * format, downloadMode, videoCover and definition are not set here; they keep their defaults
     * until their setters run.
     */
    public DownloadInfo(String path, String videoId, String mediaId, String title, int status, long start, long end, Date createTime) {
        this.path = path;
        this.videoId = videoId;
        this.mediaId = mediaId;
        this.title = title;
        this.status = status;
        this.start = start;
        this.end = end;
        this.createTime = createTime;
    }

    /**
     * setStart and setEnd return this so both values can be written in one chain, as
     * DownloadWrapper does on each progress event.
     */
    public DownloadInfo setStart(long start) {
        this.start = start;
        return this;
    }

    public DownloadInfo setEnd(long end) {
        this.end = end;
        return this;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getTitle() {
        return title;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public int getDownloadMode() {
        return downloadMode;
    }

    public void setDownloadMode(int downloadMode) {
        this.downloadMode = downloadMode;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public int getDefinition() {
        return definition;
    }

    public void setDefinition(int definition) {
        this.definition = definition;
    }

    public String getPath() {
        return path;
    }
}
