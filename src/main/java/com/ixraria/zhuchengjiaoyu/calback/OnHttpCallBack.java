package com.ixraria.zhuchengjiaoyu.calback;

/**
 * The result of a request: the data on success, the server's or the network's message on failure.
 */
public interface OnHttpCallBack<T> {

    void onSuccess(T t);

    default void onFail(String msg) {
    }

    /**
     * Also told the server's code; onFail(String) follows it.
     */
    default void onFail(int code, String msg) {
    }
}
