/*
 * Carries five int ids describing a study-intention choice (category, exam season, subject,
 * keyword and intention) between Android components as a Parcelable.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DataIntentBean implements Parcelable {
    public int categoriesId;    //              备考类别
    public int examSeasonId;    //              意向考季
    public int subjectId;        //             科目
    public int keyWords;         //            关键词
    public int intentionId;         //         意向id

    public static final Creator<DataIntentBean> CREATOR = new Creator<DataIntentBean>() {
        @Override
        public DataIntentBean createFromParcel(Parcel in) {
            return new DataIntentBean(in);
        }

        @Override
        public DataIntentBean[] newArray(int size) {
            return new DataIntentBean[size];
        }
    };

    public DataIntentBean() {
    }

    /**
     * Reads in the order intentionId, subjectId, keyWords, categoriesId, examSeasonId, which
     * differs from the declaration order but matches writeToParcel. All five are ints, so swapping
     * two entries would silently exchange their values instead of failing.
     */
    public DataIntentBean(Parcel in) {
        intentionId = in.readInt();
        subjectId = in.readInt();
        keyWords = in.readInt();
        categoriesId = in.readInt();
        examSeasonId = in.readInt();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the same five ints in the order the Parcel constructor reads them; keep the two
     * sequences identical when adding a field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(intentionId);
        dest.writeInt(subjectId);
        dest.writeInt(keyWords);
        dest.writeInt(categoriesId);
        dest.writeInt(examSeasonId);
    }

}
