/*
 * Routes Permissions4M permission callbacks for MyDataBaseDetailActivity by request code, so the
 * activity's storage-permission handlers run only for code 101. granted, denied, customRationale
 * and intent each switch on the code and ignore any other, while rationale does nothing.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.mydatabase;

import android.content.Intent;

import com.joker.api.Permissions4M;
import com.joker.api.wrapper.AnnotationWrapper;

/**
 * 权限代理类
 */
public class MyDataBaseDetailActivity$$PermissionsProxy implements AnnotationWrapper.PermissionsProxy<MyDataBaseDetailActivity> {

    @Override
    public void granted(MyDataBaseDetailActivity target, int requestCode) {
        switch (requestCode) {
            case 101:
                target.onStoragePermissionGranted();
                break;
            default:
                break;
        }
    }

    @Override
    public void denied(MyDataBaseDetailActivity target, int requestCode) {
        switch (requestCode) {
            case 101:
                target.onStoragePermissionDenied();
                break;
            default:
                break;
        }
    }

    @Override
    public void rationale(MyDataBaseDetailActivity target, int requestCode) {
    }

    /**
     * Returns true only for 101, after the activity has shown its own rationale dialog; any other
     * code returns false.
     */
    @Override
    public boolean customRationale(MyDataBaseDetailActivity target, int requestCode) {
        switch (requestCode) {
            case 101:
                target.showPermissionRationale();
                return true;
            default:
                return false;
        }
    }

    /**
     * The intent received here goes to showSettingsRationale, whose confirm button hands it to
     * OpenSettingsListener.
     */
    @Override
    public void intent(MyDataBaseDetailActivity target, int requestCode, Intent intent) {
        switch (requestCode) {
            case 101:
                target.showSettingsRationale(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void startSyncRequestPermissionsMethod(MyDataBaseDetailActivity target) {
        Permissions4M.requestPermission(target, "null", 0);
    }
}
