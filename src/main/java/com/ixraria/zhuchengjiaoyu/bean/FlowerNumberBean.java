/*
 * Serializable holder for a single int, flowerNumber, exposed both as a public field and through
 * its getter and setter.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import java.io.Serializable;

public class FlowerNumberBean implements Serializable {

    public int flowerNumber;

    public int getFlowerNumber() {
        return flowerNumber;
    }

    public void setFlowerNumber(int flowerNumber) {
        this.flowerNumber = flowerNumber;
    }
}
