/*
 * Pairs a title with a path as two public fields, with no accessors or checks.
 */
package com.ixraria.zhuchengjiaoyu.bean;

public class DataDownloadedBean {
    public String title;
    public String path;
}
