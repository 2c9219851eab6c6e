/*
 * Holds one page of entries for Java serialization: two Strings, ccUserId and ccUserKey, four int
 * paging counters and a list of DatasBean items, each reachable as a public field or through its
 * getter and setter. Both the page and the nested DatasBean implement Serializable, which lets the
 * whole page, list included, be written as one object graph.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import java.io.Serializable;
import java.util.List;

public class HomeAuditionBean implements Serializable {

    /**
     * ccUserId and ccUserKey belong to the page, not to each item, so one pair is shared by all
     * items in datas.
     */
    public String ccUserId;
    public String ccUserKey;
    public int totalPage;
    public int pageSize;
    public int totalRow;
    public int currentPage;
    /**
     * Serializing the page also serializes this list, so the List stored here must itself be
     * Serializable, as ArrayList is; a null list is written as null.
     */
    public List<DatasBean> datas;

    public String getCcUserId() {
        return ccUserId;
    }

    public void setCcUserId(String ccUserId) {
        this.ccUserId = ccUserId;
    }

    public String getCcUserKey() {
        return ccUserKey;
    }

    public void setCcUserKey(String ccUserKey) {
        this.ccUserKey = ccUserKey;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalRow() {
        return totalRow;
    }

    public void setTotalRow(int totalRow) {
        this.totalRow = totalRow;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * This class must stay Serializable: a non-serializable element would make writing the page
     * fail with NotSerializableException. Being a static nested class, it carries no hidden
     * reference to an outer HomeAuditionBean. Neither class declares a serialVersionUID, so Java
     * derives one from the class shape, and adding or removing a field changes it.
     */
    public static class DatasBean implements Serializable {

        public int alter;
        public String name;
        public String ccId;
        public String teacher_name;
        /**
         * viewers and evaluate are ints that stay 0 when never set.
         */
        public int viewers;
        public String image_url;
        public int evaluate;
        public String defaultMediaImage;
        public String media_url;
        public int media_id;

        public int getAlter() {
            return alter;
        }

        public void setAlter(int alter) {
            this.alter = alter;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCcId() {
            return ccId;
        }

        public void setCcId(String ccId) {
            this.ccId = ccId;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }

        public int getViewers() {
            return viewers;
        }

        public void setViewers(int viewers) {
            this.viewers = viewers;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public int getEvaluate() {
            return evaluate;
        }

        public void setEvaluate(int evaluate) {
            this.evaluate = evaluate;
        }

        public String getDefaultMediaImage() {
            return defaultMediaImage;
        }

        public void setDefaultMediaImage(String defaultMediaImage) {
            this.defaultMediaImage = defaultMediaImage;
        }

        public String getMedia_url() {
            return media_url;
        }

        public void setMedia_url(String media_url) {
            this.media_url = media_url;
        }

        public int getMedia_id() {
            return media_id;
        }

        public void setMedia_id(int media_id) {
            this.media_id = media_id;
        }
    }
}
