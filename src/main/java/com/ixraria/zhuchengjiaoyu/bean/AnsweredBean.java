/*
 * One answered question: id, title, created and answered dates, and a read value. setRead is its
 * only setter. Serializable lets it be put into an Intent or Bundle.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import java.io.Serializable;

public class AnsweredBean implements Serializable {
    public int id;
    public String title;
    public String createDate;
    public String answerDate;
    public int read;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getAnswerDate() {
        return answerDate;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }
}
