/*
 * Models a two-level expandable list. Each instance is a level-0 group with a name, chapter name,
 * check flag and two lists of SchoolListBean. Each SchoolListBean is a child row reporting type 1,
 * with id, name, url, size, isNew, progress and its own check flag. The AbstractExpandableItem
 * base holds the library's own sub-item list and expanded state, and this code does not link the
 * two list fields to it.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class DataBaseChapterBean extends AbstractExpandableItem<DataBaseChapterBean.SchoolListBean> implements MultiItemEntity {
    public String chapter_name;
    public String name;
    public boolean check;
    /**
     * Neither list is initialised, so each stays null until set from data.
     */
    public List<SchoolListBean> datumList;
    public List<SchoolListBean> datas;

    /**
     * Every group reports type 0 and every SchoolListBean reports 1, so a multi-type adapter keyed
     * on these values can draw groups and children differently.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Fixed at 0, marking every group as the top level of the expandable tree.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<SchoolListBean> getDatumList() {
        return datumList;
    }

    public List<SchoolListBean> getDatas() {
        return datas;
    }

    public static class SchoolListBean implements MultiItemEntity {
        public int id;
        public String name;
        public String url;
        public long size;
        public int isNew;
        public int progress;
        /**
         * A child's check flag is independent of its group's, and nothing here keeps them in step.
         */
        public boolean check;

        @Override
        public int getItemType() {
            return 1;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public long getSize() {
            return size;
        }

        public int getIsNew() {
            return isNew;
        }

        public void setIsNew(int isNew) {
            this.isNew = isNew;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
