/*
 * Holds an id, a name and an isSelect flag as public fields.
 */
package com.ixraria.zhuchengjiaoyu.bean;

public class VideoFeedBackBean {
    public int id;
    public String name;
    public boolean isSelect;

}
