package com.ixraria.zhuchengjiaoyu.calback;

import f.p.a.j.c_2;

import java.io.File;
import java.io.Serializable;

/**
 * Only onProgress must be overridden; the other callbacks default to doing nothing.
 */
public abstract class AbstractDownloadCallBack implements Serializable {
    public abstract void onProgress(c_2 progress);
    
    public void onStart(c_2 progress) {
    }
    
    public void onFinish(File file, c_2 progress) {
        String name = file.getName() + "   下载完成";
    }

    public void onError(c_2 progress) {
    }

    public void onRemove(c_2 progress) {
    }
}
