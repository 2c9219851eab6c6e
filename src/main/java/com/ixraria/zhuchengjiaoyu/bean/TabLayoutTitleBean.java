/*
 * Holds an id and a title, each with a plain getter and setter that store or return the value
 * unchanged.
 */
package com.ixraria.zhuchengjiaoyu.bean;

public class TabLayoutTitleBean {
    public int id;
    public String title;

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
}
