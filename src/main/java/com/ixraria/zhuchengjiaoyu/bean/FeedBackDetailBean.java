/*
 * Holds one feedback record: its content, result text, two date strings and a list of image
 * entries, all read through getters.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import java.util.List;

public class FeedBackDetailBean {
    public String content;
    public String result;
    public String fa_create_date;
    public String fa_deal_date;
    public List<ImageListBean> imageList;

    public String getContent() {
        return content;
    }

    public String getResult() {
        return result;
    }

    public String getFa_create_date() {
        return fa_create_date;
    }

    public String getFa_deal_date() {
        return fa_deal_date;
    }

    public List<ImageListBean> getImageList() {
        return imageList;
    }

    /**
     * Each entry wraps a single image string, so imageList is a list of one-field objects rather
     * than of strings.
     */
    public static class ImageListBean {
        public String image;

        public String getImage() {
            return image;
        }
    }
}
