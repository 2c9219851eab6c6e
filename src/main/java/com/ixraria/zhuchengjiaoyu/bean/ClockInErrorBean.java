/*
 * One page of check-in error sets with paging counters; each entry has a title, a bank type, and
 * total and finished question counts.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import java.util.List;

public class ClockInErrorBean {

    public int currentPage;
    public int pageSize;
    public int totalPage;
    public int totalRow;
    public List<DatasBean> datas;

    public static class DatasBean {

        public int id;
        public String title;
        public int topicBankType;
        public int topicNum;
        public int finishNum;

    }
}
