/*
 * Carries one topic with its title, answer strings, explanation, image domain, type and state
 * codes, a score, a clock-in flag and a list of CaseAnalysisItemBean sub-topics. It is
 * Serializable, so it can be written out whole. It is also Cloneable, with a public clone() that
 * makes a shallow field-by-field copy.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import java.io.Serializable;
import java.util.List;

public class DoZhenTiBean implements Serializable, Cloneable {
    public int id;
    public String title;
    public String answer;
    public String rightAnswer;
    public String describe;
    public String userAnswer;
    public String topicResolve;
    public String imageDomain;
    public int topicType;
    public int subjectType;
    public int state;
    public int result;
    public int needExplain;
    /**
     * parentPosition is a plain int with no range check here.
     */
    public int parentPosition;
    public double score;
    public boolean clockIn;
    /**
     * Serializing this bean also writes topicList. Its runtime list class and each
     * CaseAnalysisItemBean in it must therefore be Serializable, or writeObject throws
     * NotSerializableException.
     */
    public List<CaseAnalysisItemBean> topicList;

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

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }

    public void setRightAnswer(String rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    /**
     * describe and topicType have getters but no setters, so they are set only through the public
     * fields.
     */
    public String getDescribe() {
        return describe;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public String getTopicResolve() {
        return topicResolve;
    }

    public void setTopicResolve(String topicResolve) {
        this.topicResolve = topicResolve;
    }

    public String getImageDomain() {
        return imageDomain;
    }

    public void setImageDomain(String imageDomain) {
        this.imageDomain = imageDomain;
    }

    public int getTopicType() {
        return topicType;
    }

    public int getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(int subjectType) {
        this.subjectType = subjectType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getNeedExplain() {
        return needExplain;
    }

    public void setNeedExplain(int needExplain) {
        this.needExplain = needExplain;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public boolean isClockIn() {
        return clockIn;
    }

    public void setClockIn(boolean clockIn) {
        this.clockIn = clockIn;
    }

    public List<CaseAnalysisItemBean> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<CaseAnalysisItemBean> topicList) {
        this.topicList = topicList;
    }

    /**
     * Relies on Object.clone, which copies each field as is. Reassigning a field on the copy
     * leaves the original alone, but both objects share one topicList, so adding to or editing
     * that list shows in both. Give the copy a new list if they must differ.
     */
    @Override
    public DoZhenTiBean clone() {
        try {
            // Object.clone creates an instance of the same runtime class, so the cast holds even
            // for a subclass.
            return (DoZhenTiBean) super.clone();
        } catch (CloneNotSupportedException e) {
            // CloneNotSupportedException cannot arise because the class implements Cloneable.
            // Wrapping it in an AssertionError keeps clone() free of checked exceptions for
            // callers.
            throw new AssertionError(e);
        }
    }
}
