/*
 * Wraps a list of DoZhenTiBean entries in its one field, datas, which stays null until assigned.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import java.util.List;

public class DoZhenTiClockInBean {

    public List<DoZhenTiBean> datas;
}
