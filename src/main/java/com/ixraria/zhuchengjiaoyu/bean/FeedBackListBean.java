/*
 * Wraps a list of DatasBean rows, each an id, content text, a create-date string and a have_read
 * int.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import java.util.List;

public class FeedBackListBean {
    public List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        public int id;
        public String content;
        public String fa_create_date;
        /**
         * have_read is an int, not a boolean, and this class gives its values no meaning.
         */
        public int have_read;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getFa_create_date() {
            return fa_create_date;
        }

        public int getHave_read() {
            return have_read;
        }
    }
}
