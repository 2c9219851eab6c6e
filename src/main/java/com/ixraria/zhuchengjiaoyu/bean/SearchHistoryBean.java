/*
 * Holds one search keyword, read through a getter over its public field.
 */
package com.ixraria.zhuchengjiaoyu.bean;

public class SearchHistoryBean {
    public String keyWord;

    public String getKeyWord() {
        return keyWord;
    }
}
