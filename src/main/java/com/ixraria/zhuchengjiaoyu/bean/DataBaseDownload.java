/*
 * Records one download's name, progress, page url and download url together with a callback, on
 * top of whatever EncryptionBean carries. Because it is Serializable, the callback field is
 * written along with the rest whenever the object is serialized, so the callback object it holds
 * must itself be serializable for that to succeed.
 */
package com.ixraria.zhuchengjiaoyu.bean;

import com.lzy.okserver.Bean.EncryptionBean;
import com.ixraria.zhuchengjiaoyu.calback.AbstractDownloadCallBack;

import java.io.Serializable;

public class DataBaseDownload extends EncryptionBean implements Serializable {

    public String name;
    public int progress;
    public String url;
    public String download_url;
    public AbstractDownloadCallBack downloadCallBack;

    public AbstractDownloadCallBack getDownloadCallBack() {
        return downloadCallBack;
    }

    public void setDownloadCallBack(AbstractDownloadCallBack downloadCallBack) {
        this.downloadCallBack = downloadCallBack;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
