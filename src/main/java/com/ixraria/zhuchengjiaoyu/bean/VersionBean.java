/*
 * Holds forceUpdate, updateLog, versionNo and url as public Strings with getters and setters. It
 * is Serializable, so it can be passed as a whole object.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import java.io.Serializable;

public class VersionBean implements Serializable {

    /**
     * forceUpdate is text, not a boolean, so callers must compare its value as a string.
     */
    public String forceUpdate;
    public String updateLog;
    /**
     * versionNo is text. Compared as strings, values order by character, so 10 sorts before 9
     * unless they are parsed as numbers first.
     */
    public String versionNo;
    public String url;

    public String getForceUpdate() {
        return forceUpdate;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public String getUrl() {
        return url;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }
}
