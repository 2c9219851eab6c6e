/*
 * An area's id and name, as public fields with getters only.
 */
package com.ixraria.zhuchengjiaoyu.bean;

public class AreaBean {
    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
