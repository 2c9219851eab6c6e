package com.ixraria.zhuchengjiaoyu.calback;

public interface FragToAvtiListener<T> {
    /**
     * Hands a value from a fragment back to its host activity.
     */
    void backListener(T t);
}
