/*
 * Holds check-in data as a preference mode plus sections. Each section has a title, a type and
 * items that extend LiveVideoBean with check-in fields such as name, adherence days, finish state,
 * subject, and a start and end time.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import java.util.List;

public class ClockBaseBean {

    public int preferenceModel;
    public List<ListBean> list;

    public static class ListBean {

        public String dTitle;
        public int dType;
        public List<DListBean> dList;

        public static class DListBean extends LiveVideoBean{
            public int id;
            public int isEnd; //大于0 结束
            public String name;
            public int adhereDays;
            public int finish;
            public int subjectId;

            public String intentionName;
            public String subjectName;


            public long startDate;
            public long endDate;
            public int duration;

        }

    }
}
