/*
 * Carries one live room's details as public fields and implements Android's Parcelable, so an
 * instance can be flattened into a Parcel and rebuilt, for example inside an Intent or Bundle.
 * writeToParcel and the Parcel constructor handle the same 27 values, 15 strings and 12 ints, in
 * the same order. CREATOR ties that constructor to the framework. The class shares every field
 * name of LiveVideoRawBean.DataBean.RoomBean and adds sectionName and flowerNumber. toString
 * renders all fields as name=value pairs.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveVideoBean implements  Parcelable{
    public String subject;
    public int count;
    public String intention;
    public int type;
    public String date;
    public int templateType;
    public String teacherName;
    public String teacherPhoto;
    public int nature;
    public String telephone;
    public String ccRoomId;
    public int roomId;
    public String roomName;
    public String cover;
    public String sectionName;
    public String ymd;
    public String ccId;
    public int sendFlowers;
    public String seasonName;
    public String liveTime;
    public int speak;
    public String tag;
    public int liveState;
    public int allowSendFlower;
    public int sendFlowerState;
    public int flowerNumber;
    public int subscribe;

    /**
     * Leaves every String null and every int 0; code that builds an instance by hand must set the
     * fields afterwards.
     */
    public LiveVideoBean(){}

    @Override
    public String toString() {
        return "LiveVideoBean{" +
                "subject='" + subject + '\'' +
                ", count=" + count +
                ", intention='" + intention + '\'' +
                ", type=" + type +
                ", date='" + date + '\'' +
                ", templateType=" + templateType +
                ", teacherName='" + teacherName + '\'' +
                ", teacherPhoto='" + teacherPhoto + '\'' +
                ", nature=" + nature +
                ", telephone='" + telephone + '\'' +
                ", ccRoomId='" + ccRoomId + '\'' +
                ", roomId=" + roomId +
                ", roomName='" + roomName + '\'' +
                ", cover='" + cover + '\'' +
                ", sectionName='" + sectionName + '\'' +
                ", ymd='" + ymd + '\'' +
                ", ccId='" + ccId + '\'' +
                ", sendFlowers=" + sendFlowers +
                ", seasonName='" + seasonName + '\'' +
                ", liveTime='" + liveTime + '\'' +
                ", speak=" + speak +
                ", tag='" + tag + '\'' +
                ", liveState=" + liveState +
                ", allowSendFlower=" + allowSendFlower +
                ", sendFlowerState=" + sendFlowerState +
                ", flowerNumber=" + flowerNumber +
                ", subscribe=" + subscribe +
                '}';
    }

    /**
     * Returns 0 because no field is a file descriptor, which is the only case that sets a bit in
     * this mask.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // writeString accepts null and readString returns null for it, so unset String fields
        // round-trip as null.
        dest.writeString(this.subject);
        dest.writeInt(this.count);
        dest.writeString(this.intention);
        dest.writeInt(this.type);
        dest.writeString(this.date);
        dest.writeInt(this.templateType);
        dest.writeString(this.teacherName);
        dest.writeString(this.teacherPhoto);
        dest.writeInt(this.nature);
        dest.writeString(this.telephone);
        dest.writeString(this.ccRoomId);
        dest.writeInt(this.roomId);
        dest.writeString(this.roomName);
        dest.writeString(this.cover);
        dest.writeString(this.sectionName);
        dest.writeString(this.ymd);
        dest.writeString(this.ccId);
        dest.writeInt(this.sendFlowers);
        dest.writeString(this.seasonName);
        dest.writeString(this.liveTime);
        dest.writeInt(this.speak);
        dest.writeString(this.tag);
        dest.writeInt(this.liveState);
        dest.writeInt(this.allowSendFlower);
        dest.writeInt(this.sendFlowerState);
        dest.writeInt(this.flowerNumber);
        dest.writeInt(this.subscribe);
    }

    /**
     * Reads in exactly the order writeToParcel writes. CREATOR calls it when the framework
     * rebuilds an instance from a Parcel.
     */
    public LiveVideoBean(Parcel in) {

        this.subject = in.readString();
        this.count = in.readInt();
        this.intention = in.readString();
        this.type = in.readInt();
        this.date = in.readString();
        this.templateType = in.readInt();
        this.teacherName = in.readString();
        this.teacherPhoto = in.readString();
        this.nature = in.readInt();
        this.telephone = in.readString();
        this.ccRoomId = in.readString();
        this.roomId = in.readInt();
        this.roomName = in.readString();
        this.cover = in.readString();
        this.sectionName = in.readString();
        this.ymd = in.readString();
        this.ccId = in.readString();
        this.sendFlowers = in.readInt();
        this.seasonName = in.readString();
        this.liveTime = in.readString();
        this.speak = in.readInt();
        this.tag = in.readString();
        this.liveState = in.readInt();
        this.allowSendFlower = in.readInt();
        this.sendFlowerState = in.readInt();
        this.flowerNumber = in.readInt();
        this.subscribe = in.readInt();
    }

    /**
     * Android looks this field up by reflection under the exact name CREATOR. It must stay public
     * static final, or unparceling fails with an exception.
     */
    public static final Creator<LiveVideoBean> CREATOR = new Creator<LiveVideoBean>() {
        @Override
        public LiveVideoBean createFromParcel(Parcel source) {
            return new LiveVideoBean(source);
        }

        @Override
        public LiveVideoBean[] newArray(int size) {
            return new LiveVideoBean[size];
        }
    };
}
