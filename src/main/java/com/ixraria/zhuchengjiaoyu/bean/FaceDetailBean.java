/*
 * Bundles one FaceTeachingBean header with a list of DatumListBean entries, each an id, name and
 * url. Every field is public with a getter and no setter.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import java.util.List;

public class FaceDetailBean {
    public FaceTeachingBean faceTeaching;
    /**
     * datumList stays null until set, so check it before iterating.
     */
    public List<DatumListBean> datumList;

    public FaceTeachingBean getFaceTeaching() {
        return faceTeaching;
    }

    public List<DatumListBean> getDatumList() {
        return datumList;
    }

    /**
     * Has the same section, date, teacher, area and userState fields as FaceBean.YearsListBean but
     * is a separate type, so values must be copied between them field by field.
     */
    public static class FaceTeachingBean {
        public String sectionName;
        public String startDate;
        public String endDate;
        public String teacherName;
        public String areaName;
        public int userState;

        public String getSectionName() {
            return sectionName;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getAreaName() {
            return areaName;
        }

        public int getUserState() {
            return userState;
        }
    }

    public static class DatumListBean {
        public int id;
        public String name;
        public String url;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
