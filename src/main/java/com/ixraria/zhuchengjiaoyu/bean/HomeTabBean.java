/*
 * Pairs a tab label with an int img value, both set by the only constructor.
 */
package com.ixraria.zhuchengjiaoyu.bean;

public class HomeTabBean {

    public String tab;
    public int img;

    public HomeTabBean(String tab, int img) {
        this.tab = tab;
        this.img = img;
    }
}
