/*
 * Receives the result of the overlay permission request started from the live room's permission
 * dialog; both the granted and the denied result are only logged.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.livevideo;

import com.ixraria.zhuchengjiaoyu.videoplayer.LogUtil;

import com.blankj.utilcode.util.PermissionUtils;

public class OverlayPermissionCallback implements PermissionUtils.SimpleCallback {

    public final LiveVideoActivity activity;

    public OverlayPermissionCallback(LiveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        LogUtil.i("onGranted");
    }

    @Override
    public void onDenied() {
        LogUtil.i("onDenied");
    }
}
