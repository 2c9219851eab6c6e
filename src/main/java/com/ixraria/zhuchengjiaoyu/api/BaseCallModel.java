package com.ixraria.zhuchengjiaoyu.api;

/**
 * The server's reply envelope: {"code": …, "msg": …, "data": …}.
 */
public class BaseCallModel<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
