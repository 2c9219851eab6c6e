/*
 * Groups a list of YearsListBean entries under one years string and an isCurrent int. Each entry
 * has an id, section name, start and end date strings, area, teacher and month names, and a
 * userState int.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import java.util.List;

public class FaceBean {
    public String years;
    public int isCurrent;
    public List<YearsListBean> yearsList;

    public String getYears() {
        return years;
    }

    public int getIsCurrent() {
        return isCurrent;
    }

    public List<YearsListBean> getYearsList() {
        return yearsList;
    }

    public static class YearsListBean {
        public int id;
        public String sectionName;
        /**
         * startDate and endDate are plain strings, and nothing here parses or orders them.
         */
        public String startDate;
        public String endDate;
        public String areaName;
        public String teacherName;
        public String monthName;
        public int userState;

        public int getId() {
            return id;
        }

        public String getSectionName() {
            return sectionName;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getMonthName() {
            return monthName;
        }

        /**
         * monthName is the only field in either class with a setter, so it is the one value
         * callers can change through a method.
         */
        public void setMonthName(String monthName) {
            this.monthName = monthName;
        }

        public int getUserState() {
            return userState;
        }
    }
}
