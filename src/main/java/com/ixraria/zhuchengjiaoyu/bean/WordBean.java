/*
 * Holds one word, read through a getter over its public field.
 */
package com.ixraria.zhuchengjiaoyu.bean;

public class WordBean {
    public String word;

    public String getWord() {
        return word;
    }
}
