/*
 * An id and name pair, made empty and filled by setters, or filled at once by the two-argument
 * constructor.
 */
package com.ixraria.zhuchengjiaoyu.bean;

public class AskSortDataBean {
    public int id;
    public String name;

    public AskSortDataBean() {
    }

    public AskSortDataBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
