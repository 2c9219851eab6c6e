/*
 * Carries one picture between screens as a Parcelable. The path constructors leave bitmap null,
 * and the bitmap constructor leaves path null and isNet false. writeToParcel and the Parcel
 * constructor must keep the same field order (path, time, name, isNet, bitmap), because the parcel
 * is read back by position.
 */
package com.ixraria.zhuchengjiaoyu.imageselector.entry;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture to show: a local file path or a web address (isNet), or a picture already in
 * memory; time is when it was taken, name its file name.
 */
public class Image implements Parcelable {

    public String path;
    public long time;
    public String name;
    public boolean isNet;
    public Bitmap bitmap;

    public Image(String path, long time, String name) {
        // Without the flag the path counts as a local file, so isNet is false.
        this(path, time, name, false);
    }

    public Image(String path, long time, String name, boolean isNet) {
        this.path = path;
        this.time = time;
        this.name = name;
        this.isNet = isNet;
    }

    public Image(Bitmap bitmap, long time, String name) {
        this.bitmap = bitmap;
        this.time = time;
        this.name = name;
    }

    protected Image(Parcel in) {
        this.path = in.readString();
        this.time = in.readLong();
        this.name = in.readString();
        // isNet travels as one byte, 1 for true and 0 for false; any non-zero byte reads back as
        // true.
        this.isNet = in.readByte() != 0;
        // A null bitmap written by writeParcelable reads back as null here, so path-based images
        // stay without one.
        this.bitmap = in.readParcelable(Bitmap.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeLong(time);
        dest.writeString(name);
        dest.writeByte(isNet ? (byte) 1 : (byte) 0);
        dest.writeParcelable(bitmap, flags);
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel source) {
            return new Image(source);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
