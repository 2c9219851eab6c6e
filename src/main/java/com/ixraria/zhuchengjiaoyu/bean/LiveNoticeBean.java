/*
 * Holds one date together with the list of rooms under it. Each room is a flat record of strings
 * and ints with matching getters and setters and no logic of its own. The outer bean and its
 * nested RoomBean both implement Serializable, so a whole instance, list included, can be written
 * with Java serialization or passed where a Serializable is expected. The date-plus-room-list
 * shape matches LiveVideoRawBean.DataBean. Every RoomBean field name also appears in
 * LiveVideoRawBean.DataBean.RoomBean, which carries five more.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or retyping a field here or in RoomBean changes that value, and earlier serialized copies then
 * fail to read back.
 */
public class LiveNoticeBean implements Serializable{

    public String date;
    /**
     * Null until set or filled. Serialization succeeds only if the list implementation is itself
     * serializable, as ArrayList is, and every element is a RoomBean, which is.
     */
    public List<RoomBean> room;

    public String getDate() {
        return date;
    }

    public List<RoomBean> getRoom() {
        return room;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setRoom(List<RoomBean> room) {
        this.room = room;
    }

    /**
     * Static nested, so it can be built and serialized without an outer LiveNoticeBean instance. A
     * non-static inner class would drag its outer object into its own serialized form.
     */
    public static class RoomBean implements Serializable {

        public String cover;
        public String liveTime;
        /**
         * liveState, roomId and the other int fields are 0 until set, so a stored 0 cannot be told
         * apart from a value that was never supplied.
         */
        public int liveState;
        public String roomName;
        public String teacherName;
        public String intention;
        public String subject;
        public int roomId;
        public String seasonName;
        public String teacherPhoto;
        public String telephone;
        public String ccRoomId;
        public int templateType;
        public int nature;
        public int speak;
        public String ccId;
        public int sendFlowers;
        public int sendFlowerState;
        public int subscribe;
        public String tag;

        public String getCcId() {
            return ccId;
        }

        public String getCcRoomId() {
            return ccRoomId;
        }

        public String getCover() {
            return cover;
        }

        public String getIntention() {
            return intention;
        }

        public int getLiveState() {
            return liveState;
        }

        public String getLiveTime() {
            return liveTime;
        }

        public int getNature() {
            return nature;
        }

        public int getRoomId() {
            return roomId;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getSeasonName() {
            return seasonName;
        }

        public int getSendFlowerState() {
            return sendFlowerState;
        }

        public int getSendFlowers() {
            return sendFlowers;
        }

        public int getSpeak() {
            return speak;
        }

        public String getSubject() {
            return subject;
        }

        public int getSubscribe() {
            return subscribe;
        }

        public String getTag() {
            return tag;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getTeacherPhoto() {
            return teacherPhoto;
        }

        public String getTelephone() {
            return telephone;
        }

        public int getTemplateType() {
            return templateType;
        }

        public void setCcId(String ccId) {
            this.ccId = ccId;
        }

        public void setCcRoomId(String ccRoomId) {
            this.ccRoomId = ccRoomId;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setIntention(String intention) {
            this.intention = intention;
        }

        public void setLiveState(int liveState) {
            this.liveState = liveState;
        }

        public void setLiveTime(String liveTime) {
            this.liveTime = liveTime;
        }

        public void setNature(int nature) {
            this.nature = nature;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public void setSeasonName(String seasonName) {
            this.seasonName = seasonName;
        }

        public void setSendFlowerState(int sendFlowerState) {
            this.sendFlowerState = sendFlowerState;
        }

        public void setSendFlowers(int sendFlowers) {
            this.sendFlowers = sendFlowers;
        }

        public void setSpeak(int speak) {
            this.speak = speak;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setSubscribe(int subscribe) {
            this.subscribe = subscribe;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public void setTeacherPhoto(String teacherPhoto) {
            this.teacherPhoto = teacherPhoto;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public void setTemplateType(int templateType) {
            this.templateType = templateType;
        }
    }
}
