/*
 * Maps one page of a paged JSON response: four page counters plus a list of DataBean groups. Each
 * DataBean is a date with its rooms, and each RoomBean is a flat record of that room's strings and
 * ints. Gson builds the tree from field names, but takes the list from the key "datas". All three
 * levels implement Serializable, so a parsed page can be kept or passed whole. Fields are public,
 * so callers may read them directly or through the accessors.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared at any of the three levels, so each gets a computed one.
 * Changing fields in any of them makes earlier serialized pages unreadable.
 */
public class LiveVideoRawBean implements Serializable{
    /**
     * The four counters are kept as received. Nothing here relates them, so totalPage is not
     * derived from totalRow and pageSize.
     */
    public int currentPage;
    public int pageSize;
    public int totalPage;
    public int totalRow;
    /**
     * Gson reads and writes this field only under the key "datas". A response that uses "data" or
     * omits the key leaves it null, so check for null before iterating.
     */
    @SerializedName("datas")
    public List<DataBean> data;

    public int getCurrentPage() {
        return currentPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalRow() {
        return totalRow;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setTotalRow(int totalRow) {
        this.totalRow = totalRow;
    }

    /**
     * Has the same shape as LiveNoticeBean, a date plus a room list, but it is a distinct type, so
     * converting between the two means copying field by field.
     */
    public static class DataBean implements Serializable {

        public String date;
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
         * Contains every field of LiveNoticeBean.RoomBean plus count, date, allowSendFlower, type
         * and ymd. LiveVideoBean has all of these and two more.
         */
        public static class RoomBean implements Serializable {

            public String cover;
            public String liveTime;
            public String roomName;
            public String teacherName;
            /**
             * intention and subject have no getter or setter in this class; they are reached only
             * through the public fields.
             */
            public String intention;
            public String subject;
            public int roomId;
            public int count;
            /**
             * This per-room date is separate from DataBean.date, and nothing here keeps the two
             * equal.
             */
            public String date;
            public int allowSendFlower;
            public String ccId;
            public String ccRoomId;
            public int liveState;
            public int nature;
            public int sendFlowerState;
            public int sendFlowers;
            public int speak;
            public int subscribe;
            public String tag;
            public String teacherPhoto;
            public String telephone;
            public int templateType;
            public int type;
            public String ymd;
            public String seasonName;

            public int getAllowSendFlower() {
                return allowSendFlower;
            }

            public String getCcId() {
                return ccId;
            }

            public String getCcRoomId() {
                return ccRoomId;
            }

            public int getCount() {
                return count;
            }

            public String getCover() {
                return cover;
            }

            public String getDate() {
                return date;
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

            public int getType() {
                return type;
            }

            public String getYmd() {
                return ymd;
            }

            /**
             * Returns liveState under a name without the get prefix. Getter-based property lookup
             * therefore finds setLiveState but no matching getter. Gson works on the field and is
             * unaffected.
             */
            public int liveState() {
                return liveState;
            }

            public void setAllowSendFlower(int allowSendFlower) {
                this.allowSendFlower = allowSendFlower;
            }

            public void setCcId(String ccId) {
                this.ccId = ccId;
            }

            public void setCcRoomId(String ccRoomId) {
                this.ccRoomId = ccRoomId;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setDate(String date) {
                this.date = date;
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

            public void setType(int type) {
                this.type = type;
            }

            public void setYmd(String ymd) {
                this.ymd = ymd;
            }
        }
    }
}
