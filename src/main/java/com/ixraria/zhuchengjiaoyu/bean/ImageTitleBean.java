/*
 * Holds a title and an image string in public fields, with a plain getter and setter for each.
 */
package com.ixraria.zhuchengjiaoyu.bean;

public class ImageTitleBean {
    public String title;
    public String img;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
