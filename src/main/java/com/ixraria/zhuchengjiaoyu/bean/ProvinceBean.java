/*
 * Holds an area id and an area name, read through getters over the public fields.
 */
package com.ixraria.zhuchengjiaoyu.bean;

public class ProvinceBean {
    public int areaId;
    public String areaName;

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }
}
