package com.ixraria.zhuchengjiaoyu.calback;

public interface DialogBackListener<T> {
    /**
     * Called when the user confirms a dialog, with the value it hands back.
     */
    void sure(T msg);
}
