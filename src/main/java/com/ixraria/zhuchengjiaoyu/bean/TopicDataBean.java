/*
 * Holds clock-in flags and a clock-in time, a title, several ids, type and state codes, a finish
 * count, mode flags and a preference value, as public fields with getters and setters. It
 * implements Serializable, so an instance can be written whole with Java serialization and read
 * back as a separate object.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the fields and methods. Any change
 * to them makes previously serialized instances unreadable.
 */
public class TopicDataBean implements Serializable {
    /**
     * Boolean fields named isX are read through isX() and written through setX(...), so under
     * JavaBeans naming the property here is clockIn, not isClockIn.
     */
    public boolean isClockIn;
    public String clockInTime;
    public boolean isErrorClockIn;
    public String title;
    public int recordId;//记录Id
    public int topicId;//题目Id(题库里的题目Id)
    public int topicBankId;//所属题库Id
    public int subjectId;//所属科目
    public String topicBankType;//所属题库类型
    public String topicBankString;//所属题库名称
    public int intentId;//意向Id
    public int type;
    public int state;
    public int finishNum;//总共做题数量
    public boolean isChapterExercise;//是否章节练习
    public boolean isDaysCollect;
    /**
     * The explicit 0 equals the int default, so a new instance starts at 0 either way.
     */
    public int preferenceModel = 0;//偏好设置

    /**
     * A field and a method can share the name isClockIn because Java keeps fields and methods in
     * separate namespaces.
     */
    public boolean isClockIn() {
        return isClockIn;
    }

    /**
     * The parameter clockIn differs from the field name, so no this. prefix is needed. If the
     * parameter were named isClockIn, this line would assign the parameter to itself and leave the
     * field unchanged.
     */
    public void setClockIn(boolean clockIn) {
        isClockIn = clockIn;
    }

    public String getClockInTime() {
        return clockInTime;
    }

    public void setClockInTime(String clockInTime) {
        this.clockInTime = clockInTime;
    }

    public boolean isErrorClockIn() {
        return isErrorClockIn;
    }

    /**
     * Same pattern as setClockIn: the parameter name differs from the field isErrorClockIn.
     */
    public void setErrorClockIn(boolean errorClockIn) {
        isErrorClockIn = errorClockIn;
    }

    public boolean isDaysCollect() {
        return isDaysCollect;
    }

    /**
     * Same pattern again, with the field isDaysCollect.
     */
    public void setDaysCollect(boolean daysCollect) {
        isDaysCollect = daysCollect;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getPreferenceModel() {
        return preferenceModel;
    }

    public void setPreferenceModel(int preferenceModel) {
        this.preferenceModel = preferenceModel;
    }

    public boolean isChapterExercise() {
        return isChapterExercise;
    }

    /**
     * Same pattern again, with the field isChapterExercise.
     */
    public void setChapterExercise(boolean chapterExercise) {
        isChapterExercise = chapterExercise;
    }

    public int getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(int finishNum) {
        this.finishNum = finishNum;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public int getTopicBankId() {
        return topicBankId;
    }

    public void setTopicBankId(int topicBankId) {
        this.topicBankId = topicBankId;
    }

    public String getTopicBankType() {
        return topicBankType;
    }

    public void setTopicBankType(String topicBankType) {
        this.topicBankType = topicBankType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getTopicBankString() {
        return topicBankString;
    }

    public void setTopicBankString(String topicBankString) {
        this.topicBankString = topicBankString;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIntentId() {
        return intentId;
    }

    public void setIntentId(int intentId) {
        this.intentId = intentId;
    }

}
