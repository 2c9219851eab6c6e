/*
 * Serializable banner entry holding a content string and a link string kept in dataUrl.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeBannerBean implements Serializable {

    public String content;
    /**
     * Gson uses the JSON key "url" for this field, so renaming dataUrl doesn't change the key.
     */
    @SerializedName("url")
    public String dataUrl;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDataUrl() {
        return dataUrl;
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }
}
