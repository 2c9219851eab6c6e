/*
 * Pairs an id with an int isNew flag; with no no-arg constructor, callers must supply both values
 * to build one.
 */
package com.ixraria.zhuchengjiaoyu.bean;

public class DataBaseNewBean {

    public int id;
    public int isNew;

    public DataBaseNewBean(int id, int isNew) {
        this.id = id;
        this.isNew = isNew;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }
}
