/*
 * Gson target for the season and category response, shaped for an expandable adapter. A MyDataBean
 * is a level-0 row of item type 0, and its sub-items are CategoriesListBean rows of item type 1.
 * Field names must match the JSON keys, because Gson maps them by name.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.home.database;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MyDataBean extends AbstractExpandableItem<MyDataBean.CategoriesListBean> implements MultiItemEntity {

    public int id;
    public String name;
    public boolean check;
    public List<CategoriesListBean> categoriesList;

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    public static class CategoriesListBean implements MultiItemEntity {

        public String ids;
        public String name;
        public int isNew;
        public List<ChildsBean> childs;

        public static class ChildsBean {

            public String ids;
            public String name;
        }

        @Override
        public int getItemType() {
            return 1;
        }
    }
}
