/*
 * Holds counts, text fields and a list of Data rows, where each row is three strings, all as plain
 * public fields.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import java.util.List;

/**
 * Description 打卡学习记录
 */
public class RecordInfoBean {

    public String url;
    public String nickname;
    public int allDays;
    public int allCount;
    public int correct;
    public int count;
    public String intentionName;
    public List<Data> list;

    public static class Data {
        public String title;
        public String units;
        public String content;

        /**
         * Data has no no-arg constructor, so every row is built with all three strings. Because
         * all three are String, passing them in the wrong order still compiles.
         */
        public Data(String title, String units, String content) {
            this.title = title;
            this.units = units;
            this.content = content;
        }
    }


}
