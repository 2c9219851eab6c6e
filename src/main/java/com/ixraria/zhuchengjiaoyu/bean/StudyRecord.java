/*
 * Holds three lists of the same element type plus an orShow flag, with a getter and setter for
 * each. Each element pairs a String uv_look_date with an int sum_look_time. Both classes override
 * toString, so a whole record, elements included, prints as one string.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import java.util.List;

public class StudyRecord {

    public List<TheClassTimeArrayBean> theClassTimeArray;
    public List<TheClassTimeArrayBean> solveProblemArray;
    public List<TheClassTimeArrayBean> correctArray;
    /**
     * The boolean getter is isOrShow, not getOrShow; by JavaBeans naming, that still gives the
     * property name orShow.
     */
    public boolean orShow;

    public List<TheClassTimeArrayBean> getCorrectArray() {
        return correctArray;
    }

    public List<TheClassTimeArrayBean> getSolveProblemArray() {
        return solveProblemArray;
    }

    public List<TheClassTimeArrayBean> getTheClassTimeArray() {
        return theClassTimeArray;
    }

    public boolean isOrShow() {
        return orShow;
    }

    public void setCorrectArray(List<TheClassTimeArrayBean> correctArray) {
        this.correctArray = correctArray;
    }

    public void setOrShow(boolean orShow) {
        this.orShow = orShow;
    }

    public void setSolveProblemArray(List<TheClassTimeArrayBean> solveProblemArray) {
        this.solveProblemArray = solveProblemArray;
    }

    public void setTheClassTimeArray(List<TheClassTimeArrayBean> theClassTimeArray) {
        this.theClassTimeArray = theClassTimeArray;
    }

    /**
     * Concatenation calls each list's toString, which in turn calls the element toString below. A
     * null list prints as null and an empty list as [].
     */
    @Override
    public String toString() {
        return "StudyRecord{" +
                "theClassTimeArray=" + theClassTimeArray +
                ", solveProblemArray=" + solveProblemArray +
                ", correctArray=" + correctArray +
                ", orShow=" + orShow +
                '}';
    }

    /**
     * The single element type shared by all three lists in StudyRecord.
     */
    public static class TheClassTimeArrayBean {

        public String uv_look_date;
        public int sum_look_time;

        public int getSum_look_time() {
            return sum_look_time;
        }

        public String getUv_look_date() {
            return uv_look_date;
        }

        public void setSum_look_time(int sum_look_time) {
            this.sum_look_time = sum_look_time;
        }

        public void setUv_look_date(String uv_look_date) {
            this.uv_look_date = uv_look_date;
        }

        /**
         * For example, an element with a null date and a sum of 5 prints as
         * TheClassTimeArrayBean{uv_look_date='null', sum_look_time=5}; only the string field is
         * wrapped in quotes.
         */
        @Override
        public String toString() {
            return "TheClassTimeArrayBean{" +
                    "uv_look_date='" + uv_look_date + '\'' +
                    ", sum_look_time=" + sum_look_time +
                    '}';
        }
    }
}
