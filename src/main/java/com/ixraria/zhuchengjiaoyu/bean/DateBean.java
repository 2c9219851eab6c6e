/*
 * Holds a date string and an int state, readable through getters but with no setters.
 */
package com.ixraria.zhuchengjiaoyu.bean;

public class DateBean {
    public String date;
    public int state;

    public String getDate() {
        return date;
    }

    public int getState() {
        return state;
    }
}
