/*
 * Holds text fields, an id, a problemNumber, a type code and a list of strings in relatedImage,
 * all as public fields with getters and setters. It implements Serializable, so a whole instance
 * can be written with Java serialization, for example through a Bundle.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * a field changes that value, and bytes written under the earlier shape then fail to deserialize.
 */
public class QuestionDetailBean implements Serializable {

    public String createDate;
    public String describe;
    public String headPortraitUrl;
    public int id;
    public int problemNumber;
    public String tag;
    public String title;
    public int type;
    public String userName;
    /**
     * List itself is not Serializable. Serialization succeeds only if the list object assigned
     * here, and its contents, are Serializable. A null list is written as null.
     */
    public List<String> relatedImage;

    public String getCreateDate() {
        return createDate;
    }

    public String getDescribe() {
        return describe;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public int getId() {
        return id;
    }

    public int getProblemNumber() {
        return problemNumber;
    }

    public List<String> getRelatedImage() {
        return relatedImage;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setHeadPortraitUrl(String headPortraitUrl) {
        this.headPortraitUrl = headPortraitUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProblemNumber(int problemNumber) {
        this.problemNumber = problemNumber;
    }

    public void setRelatedImage(List<String> relatedImage) {
        this.relatedImage = relatedImage;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
