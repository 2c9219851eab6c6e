/*
 * Holds one advert: a title, a link url, two image URLs, a todayOrNext flag, and start and end
 * dates kept as long values, each exposed both as a public field and through a plain getter and
 * setter.
 */
package com.ixraria.zhuchengjiaoyu.bean;

public class AdvertBean {

    public long endDate;
    public String imageUrl;

    /**
     * startDate and endDate are kept as raw long values, and this bean does no conversion on them.
     */
    public long startDate;
    public String title;
    public int todayOrNext;

    public String url;
    public String xImageUrl;

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTodayOrNext() {
        return todayOrNext;
    }

    public void setTodayOrNext(int todayOrNext) {
        this.todayOrNext = todayOrNext;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The accessor is spelled getXImageUrl with a capital X, while the field is xImageUrl.
     */
    public String getXImageUrl() {
        return xImageUrl;
    }

    public void setXImageUrl(String xImageUrl) {
        this.xImageUrl = xImageUrl;
    }


}
