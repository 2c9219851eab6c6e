/*
 * Callbacks for FileUploadUtil; every method defaults to doing nothing, so callers override only
 * the token, path, path list or failure result they need.
 */
package com.ixraria.zhuchengjiaoyu.util;

import com.ixraria.zhuchengjiaoyu.bean.PostFileBean;

import java.util.List;

public interface OnClickFileListener {
    default void OnFail(String msg) {}
    default void OnFileToken(PostFileBean postFile) {}
    default void OnFilePath(String path) {}
    default void OnFilePaths(List<String> path) {}
}
