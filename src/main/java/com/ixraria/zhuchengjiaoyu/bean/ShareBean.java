/*
 * Carries a title, a content text and a URL so they can be passed between Android components as a
 * Parcelable.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareBean implements Parcelable {
    public String title;
    public String content;
    public String url;

    public ShareBean(String title, String content, String url) {
        this.title = title;
        this.content = content;
        this.url = url;
    }

    /**
     * Reads the strings in the same order writeToParcel writes them: title, content, url. Changing
     * one order without the other would swap field values.
     */
    protected ShareBean(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(url);
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel. newArray
     * only allocates an empty array of the requested size.
     */
    public static final Creator<ShareBean> CREATOR = new Creator<ShareBean>() {
        @Override
        public ShareBean createFromParcel(Parcel source) {
            return new ShareBean(source);
        }

        @Override
        public ShareBean[] newArray(int size) {
            return new ShareBean[size];
        }
    };
}
