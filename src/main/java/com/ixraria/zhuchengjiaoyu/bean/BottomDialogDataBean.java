/*
 * Describes one choice in a bottom dialog as a tree: each node has an id and name, an optional
 * count of questions to draw, a major id, and a list of child nodes of the same type, such as the
 * subjects under a major. It is Serializable so a whole tree can be passed on in one piece.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import java.io.Serializable;
import java.util.List;

public class BottomDialogDataBean implements Serializable{
    public int id;
    public String name;
    //要抽取的题目数量
    public int eachExtractNumber;
    //专业id
    public int areaId;
    //科目列表
    public List<BottomDialogDataBean> list;

    /**
     * The empty constructor leaves id, eachExtractNumber and areaId at 0, and name and list null.
     */
    public BottomDialogDataBean() {

    }

    public int getAreaId() {
        return areaId;
    }

    public int getEachExtractNumber() {
        return eachExtractNumber;
    }

    public int getId() {
        return id;
    }

    public List<BottomDialogDataBean> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setEachExtractNumber(int eachExtractNumber) {
        this.eachExtractNumber = eachExtractNumber;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setList(List<BottomDialogDataBean> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BottomDialogDataBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public BottomDialogDataBean(int id, String name, int eachExtractNumber) {
        this.id = id;
        this.name = name;
        this.eachExtractNumber = eachExtractNumber;
    }

    /**
     * No constructor sets areaId, so call setAreaId after building a node that needs it.
     */
    public BottomDialogDataBean(int id, String name, int eachExtractNumber, List<BottomDialogDataBean> list) {
        this.id = id;
        this.name = name;
        this.eachExtractNumber = eachExtractNumber;
        this.list = list;
    }

}
