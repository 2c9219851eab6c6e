/*
 * Carries one chapter's id and title, three int counters, an isNew int and an expanding flag, with
 * getters and setters over public fields. Nothing here keeps finishNum within totalNum or
 * correctNum within finishNum.
 */
package com.ixraria.zhuchengjiaoyu.bean;

public class ChooseChapterBean {
    public int id;
    public String title;
    public int totalNum;
    public int finishNum;
    public int correctNum;
    /**
     * isNew is an int, not a boolean, and this class gives its values no meaning.
     */
    public int isNew;
    /**
     * expanding starts false, and only setExpanding or a direct field write changes it.
     */
    public boolean expanding;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(int finishNum) {
        this.finishNum = finishNum;
    }

    public int getCorrectNum() {
        return correctNum;
    }

    public void setCorrectNum(int correctNum) {
        this.correctNum = correctNum;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public boolean isExpanding() {
        return expanding;
    }

    public void setExpanding(boolean expanding) {
        this.expanding = expanding;
    }
}
