/*
 * Models a two-level expandable list of downloads for the adapter library. Each DataBaseMBean is a
 * group with an id, a name, a check flag and a list of SchoolListBean children. Each child
 * describes one class with its name, teacher, image url, and download and new flags. The adapter
 * tells the two kinds apart by getItemType, which is 0 for a group and 1 for a child.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

//      下载的列表
public class DataBaseMBean extends AbstractExpandableItem<DataBaseMBean.SchoolListBean> implements MultiItemEntity {

    public int id;
    public String name;
    public boolean check;
    /**
     * The accessors named getSchool_list and setSchool_list read and write this field; each
     * group's check flag and every child's check flag are stored separately, with nothing here
     * linking them.
     */
    public List<SchoolListBean> section;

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

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<SchoolListBean> getSchool_list() {
        return section;
    }

    public void setSchool_list(List<SchoolListBean> section) {
        this.section = section;
    }

    /**
     * Every group returns 0, and SchoolListBean returns 1; these two values are what separate a
     * group row from a child row.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Every group reports level 0, the outermost level.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    /**
     * Implements only MultiItemEntity, not an expandable type, so a child cannot hold rows of its
     * own.
     */
    public static class SchoolListBean implements MultiItemEntity{
        public String isAudition;
        public int class_id;
        public String class_name;
        public int download;
        public String image_url;
        public String teacher_name;
        public int isNew;
        public boolean check;

        public String getIsAudition() {
            return isAudition;
        }

        public void setIsAudition(String isAudition) {
            this.isAudition = isAudition;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public int getClass_id() {
            return class_id;
        }

        public void setClass_id(int class_id) {
            this.class_id = class_id;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public int getDownload() {
            return download;
        }

        public void setDownload(int download) {
            this.download = download;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }

        public int getIsNew() {
            return isNew;
        }

        public void setIsNew(int isNew) {
            this.isNew = isNew;
        }

        /**
         * Returns 1, distinct from the 0 every group returns.
         */
        @Override
        public int getItemType() {
            return 1;
        }
    }
}
