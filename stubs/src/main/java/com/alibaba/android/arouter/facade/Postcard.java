// Stand-in for ARouter's facade.Postcard (com.alibaba:arouter-api): a path with the extras for the
// activity it leads to.
package com.alibaba.android.arouter.facade;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;

public final class Postcard {
    private final String path;
    private final Bundle extras = new Bundle();
    private boolean greenChannel;

    public Postcard(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public Bundle getExtras() {
        return extras;
    }

    public boolean isGreenChannel() {
        return greenChannel;
    }

    public Postcard withLong(String key, long value) {
        extras.putLong(key, value);
        return this;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    /** Skips the interceptors. */
    public Postcard greenChannel() {
        // This flag is only stored: this stub's ARouter never reads it and runs no interceptors at
        // all, whereas in ARouter a green-channel postcard is the one that skips them.
        greenChannel = true;
        return this;
    }

    public Object navigation() {
        return navigation(null, null);
    }

    public Object navigation(Context context, NavigationCallback callback) {
        return ARouter.getInstance().navigation(context, this, callback);
    }
}
