package com.ixraria.zhuchengjiaoyu.util;

import com.ixraria.zhuchengjiaoyu.bean.PostFileBean;

import java.util.List;

public interface OnClickFileListener {
    void OnFail(String msg);
    void OnFileToken(PostFileBean postFile);
    void OnFilePath(String path);
    void OnFilePaths(List<String> path);
}
