/*
 * Serializable holder for one String, liveTime, reachable as a public field or through its getter
 * and setter.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import java.io.Serializable;

public class LiveDateBean implements Serializable {

    public String liveTime;

    public String getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }
}
