/*
 * Holds the app-wide BoxStore: init builds it from the generated model and hands it to DataSet;
 * get returns null until init has run.
 */
package com.ixraria.zhuchengjiaoyu.download;

import android.content.Context;

import io.objectbox.BoxStoreBuilder;

import io.objectbox.BoxStore;

public class ObjectBox {
    public static BoxStore boxStore;

    public static BoxStore get() {
        return boxStore;
    }

    public static void init(Context context) {
        BoxStoreBuilder builder = MyObjectBox.builder();
        // 初始化Android平台
        builder.androidContext(context.getApplicationContext());
        boxStore = builder.build();
        DataSet.init(boxStore);
    }
}
