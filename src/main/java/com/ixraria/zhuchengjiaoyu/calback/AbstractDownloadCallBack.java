/*
 * Base for download listeners fed with OkGo Progress objects: subclasses must implement
 * onProgress, while the start, finish, error and remove hooks do nothing unless overridden.
 */
package com.ixraria.zhuchengjiaoyu.calback;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.Serializable;

public abstract class AbstractDownloadCallBack implements Serializable {
    public abstract void onProgress(Progress progress);
    
    public void onStart(Progress progress) {
    }
    
    public void onFinish(File file, Progress progress) {
        String name = file.getName() + "   下载完成";
    }

    public void onError(Progress progress) {
    }

    public void onRemove(Progress progress) {
    }
}
