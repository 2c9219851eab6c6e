/*
 * Holds one course video's display, download and playback data and moves it between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed sequence, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence. A Parcel carries no
 * field names, so the two lists must stay aligned. ccId and wrapper are not part of that sequence,
 * so a copy read back from a Parcel holds null for both. The remaining members are plain accessors
 * over public fields, which callers may also assign directly.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixraria.zhuchengjiaoyu.calback.AbstractDownloadCallBack;
import com.ixraria.zhuchengjiaoyu.download.DownloadWrapper;

/**
 * 课程视频实体对象
 */
public class CourseVideoTestBean implements Parcelable{
    public String videoImgUrl;      //视频封面图片
    public String videoTitle;       //视频标题
    public String videoTeacher;     //视频讲解老师名字
    public String labelIntroduce;   //标签介绍
    public String videoPlayNum;     //视频播放量
    public String videoUrl;         //视频网络路径
    public String time;             //观看时间
    public int progress;            //下载进度
    public int id;                  //视频唯一标识
    public long duration;            //下载用的时长
    public int media_status;         //缓存状态
    public String playUrl;           //缓存的地址

    public String fatherName;
    public String downloadUrl;

    public String defaultMediaImage;
    /**
     * Sent through the Parcel with Java serialization rather than as a Parcelable, so the copy
     * read back is a new callback object, not the instance that was registered.
     */
    public AbstractDownloadCallBack listener;
    public int download;
    public int watchProgress;
    public int isPlaying;
    public boolean isExpanding;
    public String media_url;
    public String ccId;
    /**
     * Boxed so it can be absent; it is written with writeValue and read with readValue, which
     * carry a null through, whereas writeInt would throw while unboxing a null.
     */
    public Integer userId;
    public String aesRandom;
    public boolean isVideo;
    /**
     * Boxed and parcelled the same way as userId, so a null value survives the round trip.
     */
    public Integer random;
    public int offset;
    public String courseiInfo;

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances;
     * createFromParcel delegates to the Parcel constructor, and newArray allocates the typed array
     * used when several beans are read at once.
     */
    public static final Creator<CourseVideoTestBean> CREATOR = new Creator<CourseVideoTestBean>() {
        @Override
        public CourseVideoTestBean createFromParcel(Parcel in) {
            return new CourseVideoTestBean(in);
        }

        @Override
        public CourseVideoTestBean[] newArray(int size) {
            return new CourseVideoTestBean[size];
        }
    };

    /**
     * Returns the shared CREATOR itself; no new factory is made.
     */
    public static Creator<CourseVideoTestBean> getCREATOR() {
        return CREATOR;
    }

    /**
     * writeToParcel skips ccId, so on an instance rebuilt from a Parcel this returns null until it
     * is set again.
     */
    public String getCcId() {
        return ccId;
    }

    public void setCcId(String ccId) {
        this.ccId = ccId;
    }

    /**
     * wrapper is not parcelled either, so on an instance rebuilt from a Parcel this returns null.
     */
    public DownloadWrapper getWrapper() {
        return wrapper;
    }

    public void setWrapper(DownloadWrapper wrapper) {
        this.wrapper = wrapper;
    }

    public DownloadWrapper wrapper;

    public CourseVideoTestBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: seven strings, then progress, id, duration,
     * media_status, four more strings, the serialized listener, and so on down to courseiInfo. A
     * field added, removed or moved in one method has to change at the same position in the other,
     * or every later read picks up the wrong value.
     */
    public CourseVideoTestBean(Parcel in) {
        videoImgUrl = in.readString();
        videoTitle = in.readString();
        videoTeacher = in.readString();
        labelIntroduce = in.readString();
        videoPlayNum = in.readString();
        videoUrl = in.readString();
        time = in.readString();
        progress = in.readInt();
        id = in.readInt();
        // readLong here pairs with writeLong; reading it with readInt would shift every field
        // after it.
        duration = in.readLong();
        media_status = in.readInt();
        playUrl = in.readString();
        fatherName = in.readString();
        downloadUrl = in.readString();
        defaultMediaImage = in.readString();
        listener = (AbstractDownloadCallBack) in.readSerializable();
        download = in.readInt();
        watchProgress = in.readInt();
        isPlaying = in.readInt();
        // Booleans travel as bytes; writeToParcel only writes 1 or 0, and any non-zero byte reads
        // back as true.
        isExpanding = in.readByte() != 0;
        media_url = in.readString();
        userId = (Integer) in.readValue(Integer.class.getClassLoader());
        aesRandom = in.readString();
        isVideo = in.readByte() != 0;
        random = (Integer) in.readValue(Integer.class.getClassLoader());
        offset = in.readInt();
        courseiInfo = in.readString();
    }

    public String getVideoImgUrl() {
        return videoImgUrl;
    }

    public void setVideoImgUrl(String videoImgUrl) {
        this.videoImgUrl = videoImgUrl;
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

    public String getLabelIntroduce() {
        return labelIntroduce;
    }

    public void setLabelIntroduce(String labelIntroduce) {
        this.labelIntroduce = labelIntroduce;
    }

    public String getVideoPlayNum() {
        return videoPlayNum;
    }

    public void setVideoPlayNum(String videoPlayNum) {
        this.videoPlayNum = videoPlayNum;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getMedia_status() {
        return media_status;
    }

    public void setMedia_status(int media_status) {
        this.media_status = media_status;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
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

    public AbstractDownloadCallBack getListener() {
        return listener;
    }

    public void setListener(AbstractDownloadCallBack listener) {
        this.listener = listener;
    }

    public int getDownload() {
        return download;
    }

    public void setDownload(int download) {
        this.download = download;
    }

    public int getIsPlaying() {
        return isPlaying;
    }

    public void setIsPlaying(int isPlaying) {
        this.isPlaying = isPlaying;
    }

    public boolean isExpanding() {
        return isExpanding;
    }

    public void setExpanding(boolean expanding) {
        isExpanding = expanding;
    }

    public String getMedia_url() {
        return media_url;
    }

    public void setMedia_url(String media_url) {
        this.media_url = media_url;
    }

    public int getWatchProgress() {
        return watchProgress;
    }

    public void setWatchProgress(int watchProgress) {
        this.watchProgress = watchProgress;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getAesRandom() {
        return aesRandom;
    }

    public void setAesRandom(String aesRandom) {
        this.aesRandom = aesRandom;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public Integer getRandom() {
        return random;
    }

    public void setRandom(Integer random) {
        this.random = random;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public String getCourseiInfo() {
        return courseiInfo;
    }

    public void setCourseiInfo(String courseiInfo) {
        this.courseiInfo = courseiInfo;
    }

    /**
     * Returns 0 because no field is a file descriptor that needs special marshalling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them; flags is not consulted.
     * For example, a bean with isExpanding true and isVideo false writes byte 1 right after
     * isPlaying and byte 0 right after aesRandom.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoImgUrl);
        dest.writeString(videoTitle);
        dest.writeString(videoTeacher);
        dest.writeString(labelIntroduce);
        dest.writeString(videoPlayNum);
        dest.writeString(videoUrl);
        dest.writeString(time);
        dest.writeInt(progress);
        dest.writeInt(id);
        dest.writeLong(duration);
        dest.writeInt(media_status);
        dest.writeString(playUrl);
        dest.writeString(fatherName);
        dest.writeString(downloadUrl);
        dest.writeString(defaultMediaImage);
        // Java serialization of the listener; it fails at run time if the listener or anything it
        // references is not serializable.
        dest.writeSerializable(listener);
        dest.writeInt(download);
        dest.writeInt(watchProgress);
        dest.writeInt(isPlaying);
        dest.writeByte((byte) (isExpanding ? 1 : 0));
        dest.writeString(media_url);
        dest.writeValue(userId);
        dest.writeString(aesRandom);
        dest.writeByte((byte) (isVideo ? 1 : 0));
        dest.writeValue(random);
        dest.writeInt(offset);
        dest.writeString(courseiInfo);
    }
}
