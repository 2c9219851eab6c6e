/*
 * Holds one chat message: the sender's id, name and avatar, the text, a time string and two flags.
 * It implements the adapter library's MultiItemEntity, so a multi-type list can ask each message
 * for its row type through getItemType.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ChatEntity implements MultiItemEntity {
    public String userId;
    public String userName;
    public String userAvatar;
    public String msg;
    public String time;
    /**
     * isPrivate and isPublisher have setters but no getters, so code reads them through the public
     * fields.
     */
    public boolean isPrivate;
    public boolean isPublisher;
    public int itemType;

    /**
     * Returns the value setItemType last stored, or 0 if it was never called. Nothing here checks
     * it against the row types the list knows.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public void setPublisher(boolean isPublisher) {
        this.isPublisher = isPublisher;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
