/*
 * Carries one practice-test entry: its ids, titles, type, scores kept as text, counts, several int
 * codes and clock-in data. Every field is public, and most also have a getter and setter that
 * store or return the value with no checks. The class is Serializable, so the whole object can
 * pass through Java serialization.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import java.io.Serializable;

public class OldSimulationBean implements Serializable {
    /**
     * id, recordId and subjectId are separate ints. No accessor derives one from another, so each
     * must be set on its own.
     */
    public int id;
    public int recordId;
    public int subjectId;
    public String title;
    public String headLine;
    public String type;
    /**
     * score and userScore are held as strings, so nothing in this class parses, compares or totals
     * them. Whatever format the source gives is kept as it is.
     */
    public String score;
    public String userScore;
    /**
     * topicNum, rightNum and finishNum are independent ints. Nothing here keeps rightNum or
     * finishNum at or below topicNum.
     */
    public int topicNum;
    public int rightNum;
    public int finishNum;
    public int viewers;
    public int easyType;
    public int duration;
    /**
     * state, isNew, topicBankState and topicBankType are bare int codes, with no constants or
     * range checks in this class. Note that isNew is an int, not a boolean.
     */
    public int state;
    public int isNew;
    public int topicBankState;
    public int topicBankType;
    public boolean homeTest;
    /**
     * clockIn and clockInTime are set separately. A true flag with a zero time, or a time with a
     * false flag, is not prevented here.
     */
    public boolean clockIn;
    public long clockInTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHeadLine() {
        return headLine;
    }

    public void setHeadLine(String headLine) {
        this.headLine = headLine;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getUserScore() {
        return userScore;
    }

    public void setUserScore(String userScore) {
        this.userScore = userScore;
    }

    public int getTopicNum() {
        return topicNum;
    }

    public void setTopicNum(int topicNum) {
        this.topicNum = topicNum;
    }

    public void setRightNum(int rightNum) {
        this.rightNum = rightNum;
    }

    public int getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(int finishNum) {
        this.finishNum = finishNum;
    }

    public int getViewers() {
        return viewers;
    }

    public void setViewers(int viewers) {
        this.viewers = viewers;
    }

    public int getEasyType() {
        return easyType;
    }

    public void setEasyType(int easyType) {
        this.easyType = easyType;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public int getTopicBankState() {
        return topicBankState;
    }

    public void setTopicBankState(int topicBankState) {
        this.topicBankState = topicBankState;
    }

    public int getTopicBankType() {
        return topicBankType;
    }

    public void setTopicBankType(int topicBankType) {
        this.topicBankType = topicBankType;
    }

    public boolean isHomeTest() {
        return homeTest;
    }

    public void setHomeTest(boolean homeTest) {
        this.homeTest = homeTest;
    }

    public boolean isClockIn() {
        return clockIn;
    }

    public void setClockIn(boolean clockIn) {
        this.clockIn = clockIn;
    }

    public long getClockInTime() {
        return clockInTime;
    }

    public void setClockInTime(long clockInTime) {
        this.clockInTime = clockInTime;
    }
}
