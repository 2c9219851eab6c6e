/*
 * Holds one message record as nine public String fields, dates and deal state included, with no
 * methods.
 */
package com.ixraria.zhuchengjiaoyu.bean;

public class MessageDetailBean {
    public String id;
    public String result;
    public String content;
    public String dealUser;
    public String mediaName;
    public String problemType;
    public String createDate;
    public String dealState;
    public String dealDate;
}
