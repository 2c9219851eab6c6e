/*
 * Holds a three-level record. The outer list holds DatasBean groups. Each group has a create date
 * in two forms, finish and right counts, and a list of ChildBean entries. Each entry has ids,
 * title, counts, a bank type, viewers, year, an easyType code, score and duration. Every field is
 * public with a getter only, so instances are filled by writing the fields directly or by whatever
 * builds them from data.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import java.util.List;

public class ExerciseRecordBean {
    /**
     * datas stays null until set, so check it before iterating.
     */
    public List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        /**
         * createDate is a long and tempCreateDate a string. This class never derives one from the
         * other, so code setting one must set the other itself.
         */
        public long createDate;
        public String tempCreateDate;
        public int finishNum;
        public int rightNum;
        public List<ChildBean> child;

        public long getCreateDate() {
            return createDate;
        }

        public String getTempCreateDate() {
            return tempCreateDate;
        }

        public int getFinishNum() {
            return finishNum;
        }

        public int getRightNum() {
            return rightNum;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        /**
         * Being static and nested, ChildBean is named DatasBean.ChildBean from outside and needs
         * no DatasBean instance.
         */
        public static class ChildBean {
            public int id;
            public int bankId;
            public String title;
            public int topicNum;
            public int finishNum;
            public int rightNum;
            public int topicBankType;
            public int viewers;
            /**
             * year and score are strings while the counts are ints, so parse score before any
             * arithmetic.
             */
            public String year;
            public int easyType;
            public String score;
            public int duration;

            public int getId() {
                return id;
            }

            public int getBankId() {
                return bankId;
            }

            public String getTitle() {
                return title;
            }

            public int getTopicNum() {
                return topicNum;
            }

            public int getFinishNum() {
                return finishNum;
            }

            public int getRightNum() {
                return rightNum;
            }

            public int getTopicBankType() {
                return topicBankType;
            }

            public int getViewers() {
                return viewers;
            }

            public String getYear() {
                return year;
            }

            public int getEasyType() {
                return easyType;
            }

            public String getScore() {
                return score;
            }

            public int getDuration() {
                return duration;
            }
        }
    }
}
