/*
 * Holds one item's id, title, url, size and progress as public fields. id has a setter but no
 * getter. size is a long and progress an int, and nothing here bounds progress or ties it to size.
 */
package com.ixraria.zhuchengjiaoyu.bean;

public class DataBaseBean {
    public int id;
    public String title;
    public String url;
    public long size;
    public int progress;

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
