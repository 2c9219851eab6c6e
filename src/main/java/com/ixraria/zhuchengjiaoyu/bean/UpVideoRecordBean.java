/*
 * Holds a duration, a media id, a chapter id and a status code, each with a plain getter and
 * setter.
 */
package com.ixraria.zhuchengjiaoyu.bean;

public class UpVideoRecordBean {
    /**
     * duration is a long while the ids and status are ints. The setters store values as given,
     * with no range check.
     */
    public long duration;
    public int mediaId;
    public int chapterId;
    public int status;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getMediaId() {
        return mediaId;
    }

    public void setMediaId(int mediaId) {
        this.mediaId = mediaId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
