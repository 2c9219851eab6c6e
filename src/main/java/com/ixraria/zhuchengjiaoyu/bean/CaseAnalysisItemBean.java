/*
 * Holds one case-analysis question, its answer and resolution, the user's answer and the scores.
 * It implements MultiItemEntity so a multi-type list adapter can pick a row layout from
 * getItemType. itemType is kept apart from topicType, and the TYPE_ constants give the codes for
 * single and multi choice, their picture variants and a description row.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

//案例分析题目实体类
public class CaseAnalysisItemBean implements Serializable, MultiItemEntity {

    public String answer;
    public String describe;
    /**
     * Unlike describe, description has no getter or setter and is read as a public field.
     */
    public String description;
    public int id;
    public int parentId;
    public int result;
    /**
     * score is a double and topicScore an int, so a partial score such as 2.5 fits only in score.
     */
    public double score;
    public int state;
    public String title;
    public String topicResolve;
    public int topicScore;
    public int topicType;
    public String userAnswer;
    /**
     * Starts at -1, which matches none of the TYPE_ constants, so the adapter gets no known layout
     * until setItemType is called.
     */
    public int itemType =-1;

    public String getAnswer() {
        return answer;
    }

    public String getDescribe() {
        return describe;
    }

    public int getId() {
        return id;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getParentId() {
        return parentId;
    }

    public int getResult() {
        return result;
    }

    public double getScore() {
        return score;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public String getTopicResolve() {
        return topicResolve;
    }

    public int getTopicScore() {
        return topicScore;
    }

    public int getTopicType() {
        return topicType;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicResolve(String topicResolve) {
        this.topicResolve = topicResolve;
    }

    public void setTopicScore(int topicScore) {
        this.topicScore = topicScore;
    }

    public void setTopicType(int topicType) {
        this.topicType = topicType;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public static final int TYPE_SELECT_SINGLE = 1;
    public static final int TYPE_SELECT_MULTI = 2;
    /**
     * The picture variants are 11 and 22 rather than the next numbers after 2, so match these
     * codes exactly and not by range.
     */
    public static final int TYPE_SELECT_SINGLE_PIC = 11;
    public static final int TYPE_SELECT_MULTI_PIC = 22;
    public static final int TYPE_DESCRIPTION = 4;


}
