/*
 * Holds one question: its id, topic type, title, describe text, correct answer, the user's answer,
 * a resolution text, and two int codes, result and state. It is Serializable and every field is an
 * int or a String, so an instance can be stored whole with Java serialization. With no
 * serialVersionUID declared, the JVM computes one from the class shape, so changing the fields
 * makes earlier serialized copies unreadable.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import java.io.Serializable;

public class DaySubjectBean implements Serializable{

    public int id;
    /**
     * result and state are plain ints set from outside; the class derives neither of them from
     * answer or userAnswer.
     */
    public int result;
    public int topicType;
    public int state;
    public String describe;
    public String answer;
    public String userAnswer;
    public String title;
    public String topicResolve;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getTopicType() {
        return topicType;
    }

    public void setTopicType(int topicType) {
        this.topicType = topicType;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTopicResolve() {
        return topicResolve;
    }

    public void setTopicResolve(String topicResolve) {
        this.topicResolve = topicResolve;
    }


    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
