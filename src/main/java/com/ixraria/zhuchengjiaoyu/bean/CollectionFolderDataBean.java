/*
 * Holds one collection folder: its id, title and headline, question bank type, easyType, type,
 * viewer count, and total and finished question counts. All are public fields with plain getters
 * and setters. It is Serializable, and every field is an int or a String.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import java.io.Serializable;

public class CollectionFolderDataBean implements Serializable {

    public int id;
    public String title;
    public int topicBankType;
    public int topicNum;
    /**
     * finishNum is kept apart from topicNum; progress such as 3 of 10 is finishNum over topicNum,
     * and nothing here keeps finishNum at or below topicNum.
     */
    public int finishNum;
    public String headLine;
    public int easyType;
    public int type;



    public int viewers;
    public int getEasyType() {
        return easyType;
    }

    public int getFinishNum() {
        return finishNum;
    }

    public String getHeadLine() {
        return headLine;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getTopicBankType() {
        return topicBankType;
    }

    public int getTopicNum() {
        return topicNum;
    }

    public int getType() {
        return type;
    }

    public int getViewers() {
        return viewers;
    }

    public void setEasyType(int easyType) {
        this.easyType = easyType;
    }

    public void setFinishNum(int finishNum) {
        this.finishNum = finishNum;
    }

    public void setHeadLine(String headLine) {
        this.headLine = headLine;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicBankType(int topicBankType) {
        this.topicBankType = topicBankType;
    }

    public void setTopicNum(int topicNum) {
        this.topicNum = topicNum;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setViewers(int viewers) {
        this.viewers = viewers;
    }
}
