/*
 * Plain holder of a long id, a title and details text, read through public fields.
 */
package com.ixraria.zhuchengjiaoyu.bean;

public class ExamListBean {
    public long id;
    public String title;
    public String details;
}
