/*
 * Holds one order as public fields with getters and setters: time, username, phone, an int id, int
 * money, two boolean flags and a classList of strings. It implements Serializable, so classList
 * must be a serializable list implementation for writing to succeed.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import java.io.Serializable;
import java.util.List;

//  订单列表
public class MyOrderBean implements Serializable{

    public String time;
    public String username;
    public String phone;
    public int id;
    public boolean sureOrNot;
    public boolean mianshou;
    /**
     * An int, so it holds whole numbers only; a fractional amount cannot be represented here.
     */
    public int money;
    public List<String> classList;

    public List<String> getClassList() {
        return classList;
    }

    public int getId() {
        return id;
    }

    public int getMoney() {
        return money;
    }

    public String getPhone() {
        return phone;
    }

    public String getTime() {
        return time;
    }

    public String getUsername() {
        return username;
    }

    /**
     * The boolean getters use the is prefix, which is the JavaBeans form for boolean properties.
     */
    public boolean isMianshou() {
        return mianshou;
    }

    public boolean isSureOrNot() {
        return sureOrNot;
    }

    public void setClassList(List<String> classList) {
        this.classList = classList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMianshou(boolean mianshou) {
        this.mianshou = mianshou;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSureOrNot(boolean sureOrNot) {
        this.sureOrNot = sureOrNot;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
