/*
 * Groups two int markers, one CheckRecordInfoBean of totals and a list of DatasBean points, all as
 * public fields with no methods.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import java.util.List;

public class RecordLineBean {

    public int orEnd;
    public int orFirst;
    public CheckRecordInfoBean checkRecordInfo;
    public List<DatasBean> datas;

    public static class CheckRecordInfoBean {
        public int allCount;
        public int allDays;
        /**
         * totalCorrect is text, while the other totals are ints.
         */
        public String totalCorrect;
        public int dailyPractice;
        public int adhereDays;
    }

    public static class DatasBean {
        public String date;
        /**
         * createDate is a float while date is a String, so the two do not share a format.
         */
        public float createDate;
        public int myCorrect;
        public int avgCorrect;
    }
}
