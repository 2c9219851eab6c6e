/*
 * Pairs a type string with a list of HomeInnerBean items. Each item has an id, name, shortName and
 * click flag, all with getters and setters over public fields.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import java.util.List;

public class HomePopupBean {
    public String type;
    /**
     * dataList stays null until set, and setDataList stores the list reference as passed.
     */
    public List<HomeInnerBean> dataList;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<HomeInnerBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<HomeInnerBean> dataList) {
        this.dataList = dataList;
    }

    public static class HomeInnerBean {
        public int id;
        public String name;
        public String shortName;
        /**
         * click starts false and is set per item. Nothing here clears other items' flags when one
         * is set, so several can be true at once.
         */
        public boolean click;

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

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }
    }
}
