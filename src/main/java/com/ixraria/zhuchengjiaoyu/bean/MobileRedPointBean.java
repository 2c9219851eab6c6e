/*
 * Wraps a single int, dailyPracticeRedPoint, which is 0 when never set.
 */
package com.ixraria.zhuchengjiaoyu.bean;

public class MobileRedPointBean {
    public int dailyPracticeRedPoint;
}
