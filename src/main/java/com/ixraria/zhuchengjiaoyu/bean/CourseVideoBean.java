/*
 * Describes one course video entry as public fields with getters and setters: ids and parent
 * links, title, teacher and URL strings, int counters and codes, long durations, and flags.
 * Because it is Serializable, it can be written out and read back whole, but the transient wrapper
 * field is skipped and comes back null. There are two constructors. One leaves every field at its
 * default, and the other fills only five fields.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import com.ixraria.zhuchengjiaoyu.download.DownloadWrapper;
import java.io.Serializable;

public class CourseVideoBean implements Serializable {
    public int id;
    public int parentId;
    public int parentPos;
    public String videoTitle;
    public String videoTeacher;
    public String videoImgUrl;
    public String videoUrl;
    public String videoPlayNum;
    public String media_url;
    public String playUrl;
    public String downloadUrl;
    public String defaultMediaImage;
    public String labelIntroduce;
    public String fatherName;
    public String sectionName;
    /**
     * userId is a boxed Integer, unlike the int ids, so it starts null. Unboxing getUserId() into
     * an int without a null check throws NullPointerException.
     */
    public Integer userId;
    public String ccId;
    public String aesRandom;
    public int random;
    public int offset;
    public int media_status;
    public int isNew;
    public int isPlaying;
    public int evaluate;
    public int alter;
    public int download;
    public int progress;
    /**
     * time, duration, totalDuration and watchProgress are longs with no unit set here, and nothing
     * relates watchProgress to duration.
     */
    public long time;
    public long duration;
    public long totalDuration;
    public long watchProgress;
    public boolean video;
    public boolean audition;
    public boolean expanding;

    /**
     * Being transient keeps the DownloadWrapper out of serialization, so its class need not be
     * Serializable. After a round trip the field is null, and setWrapper must be called again
     * before getWrapper is used.
     */
    public transient DownloadWrapper wrapper;

    /**
     * This constructor must be written out, because declaring the five-argument constructor
     * removes Java's implicit no-argument one. It leaves every field at 0, false or null.
     */
    public CourseVideoBean() {
    }

    /**
     * Sets only the image URL, title, teacher, id and download value. Every other field keeps its
     * default, for example userId null and duration 0.
     */
    public CourseVideoBean(String videoImgUrl, String videoTitle, String videoTeacher, int id, int download) {
        this.videoImgUrl = videoImgUrl;
        this.videoTitle = videoTitle;
        this.videoTeacher = videoTeacher;
        this.id = id;
        this.download = download;
    }

    /**
     * audition has no setter, so it changes only through a direct field write or whatever fills
     * the object from data.
     */
    public boolean isAudition() {
        return audition;
    }

    /**
     * Returns null on a fresh or deserialized object until setWrapper has been called.
     */
    public DownloadWrapper getWrapper() {
        return wrapper;
    }

    public void setWrapper(DownloadWrapper wrapper) {
        this.wrapper = wrapper;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    /**
     * Several fields, parentPos among them, have a setter but no getter, so they are read through
     * the public field.
     */
    public void setParentPos(int parentPos) {
        this.parentPos = parentPos;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getVideoTeacher() {
        return videoTeacher;
    }

    public void setVideoTeacher(String videoTeacher) {
        this.videoTeacher = videoTeacher;
    }

    public String getVideoImgUrl() {
        return videoImgUrl;
    }

    public void setVideoImgUrl(String videoImgUrl) {
        this.videoImgUrl = videoImgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoPlayNum(String videoPlayNum) {
        this.videoPlayNum = videoPlayNum;
    }

    public void setMedia_url(String media_url) {
        this.media_url = media_url;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getDefaultMediaImage() {
        return defaultMediaImage;
    }

    public void setDefaultMediaImage(String defaultMediaImage) {
        this.defaultMediaImage = defaultMediaImage;
    }

    public String getLabelIntroduce() {
        return labelIntroduce;
    }

    public void setLabelIntroduce(String labelIntroduce) {
        this.labelIntroduce = labelIntroduce;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getCcId() {
        return ccId;
    }

    public void setCcId(String ccId) {
        this.ccId = ccId;
    }

    public void setAesRandom(String aesRandom) {
        this.aesRandom = aesRandom;
    }

    public void setRandom(int random) {
        this.random = random;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * media_status is an int code, and this class gives its values no meaning.
     */
    public int getMedia_status() {
        return media_status;
    }

    public void setMedia_status(int media_status) {
        this.media_status = media_status;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public int getIsPlaying() {
        return isPlaying;
    }

    public void setIsPlaying(int isPlaying) {
        this.isPlaying = isPlaying;
    }

    public int getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(int evaluate) {
        this.evaluate = evaluate;
    }

    public void setAlter(int alter) {
        this.alter = alter;
    }

    public int getDownload() {
        return download;
    }

    public void setDownload(int download) {
        this.download = download;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setTotalDuration(long totalDuration) {
        this.totalDuration = totalDuration;
    }

    public void setWatchProgress(long watchProgress) {
        this.watchProgress = watchProgress;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public boolean isExpanding() {
        return expanding;
    }

    public void setExpanding(boolean expanding) {
        this.expanding = expanding;
    }
}
