/*
 * A generic pair of one group item of type K and its list of type V, set only in the constructor.
 * The list reference is stored as passed, so later changes to that list show through getSubItems.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import java.util.List;

public class DataTree<K, V> {
    public K groupItem;
    public List<V> subItems;

    public DataTree(K groupItem, List<V> subItems) {
        this.groupItem = groupItem;
        this.subItems = subItems;
    }

    public K getGroupItem() {
        return groupItem;
    }

    public List<V> getSubItems() {
        return subItems;
    }

    /**
     * A ready-made group type: the title is fixed at construction, and the expanding flag starts
     * false and has a setter but no getter.
     */
    public static class SimpleGroupItem {
        public String title;
        public boolean expanding;

        public SimpleGroupItem(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setExpanding(boolean expanding) {
            this.expanding = expanding;
        }
    }
}
