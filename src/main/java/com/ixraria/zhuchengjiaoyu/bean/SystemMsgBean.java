/*
 * Holds one system message: an id, and a title, URL, type and creation date as strings, plus two
 * flags. Only readOrNot and check can be changed through setters; the other values are only read.
 */
package com.ixraria.zhuchengjiaoyu.bean;

public class SystemMsgBean {
    public int id;
    public String title;
    public String url;
    public String messageType;
    public String createDate;
    public boolean readOrNot;
    /**
     * check is separate from readOrNot, so setting one leaves the other as it was.
     */
    public boolean check;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public boolean isReadOrNot() {
        return readOrNot;
    }

    public void setReadOrNot(boolean readOrNot) {
        this.readOrNot = readOrNot;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
