/*
 * Holds code, msg and data typed only as Object, so readers must cast data.
 */
package com.ixraria.zhuchengjiaoyu.bean;

public class ResponseBean {
    public int code;
    public String msg;
    public Object data;

}
