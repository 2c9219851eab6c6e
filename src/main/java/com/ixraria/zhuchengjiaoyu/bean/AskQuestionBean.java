/*
 * Collects the parts of a question being asked: problem type, category, title, description, tag, a
 * list of file strings and a list of Pic entries. Every field is public and also has a getter and
 * setter, so the object is filled field by field before use.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import java.util.List;

public class AskQuestionBean {
    public int problemsType;
    public int category;
    public String title;
    public String describe;
    public String tag;
    public List<String> file;
    public List<Pic> picList;

    public int getProblemsType() {
        return problemsType;
    }

    public void setProblemsType(int problemsType) {
        this.problemsType = problemsType;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public List<String> getFile() {
        return file;
    }

    public void setFile(List<String> file) {
        this.file = file;
    }

    public List<Pic> getPicList() {
        return picList;
    }

    public void setPicList(List<Pic> picList) {
        this.picList = picList;
    }

    /**
     * One picture: a key string and a size held as a long, both with getters and setters.
     */
    public static class Pic {
        public String key;
        public long size;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public long getSize() {
            return size;
        }

        public void setSize(long size) {
            this.size = size;
        }
    }
}
