/*
 * Routes Permissions4M callbacks for request code 101, the storage write permission asked for by
 * WatchVideoActivity.requestDownload, back into the activity. A grant calls
 * onStoragePermissionGranted, which starts the download, and a denial shows a toast. When a
 * rationale is due, customRationale shows its own dialog whose confirm button calls
 * requestDownload again. When the flow leads to the system settings page, intent shows a dialog
 * that opens the given Intent. Other request codes do nothing.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.watchvideo;

import android.content.Intent;
import androidx.appcompat.app.AlertDialog;

import com.joker.api.Permissions4M;
import com.joker.api.wrapper.AnnotationWrapper;
import com.ixraria.zhuchengjiaoyu.util.CommonUtil;

/**
 * WatchVideoActivity的权限设置适配类（存储卡读写权限）
 */

public class WatchVideoActivity$$PermissionsProxy implements AnnotationWrapper.PermissionsProxy<WatchVideoActivity> {

    @Override
    public void granted(WatchVideoActivity host, int requestCode) {
        switch (requestCode) {
            case 101:
                host.onStoragePermissionGranted();
                break;
            default:
                break;
        }
    }

    @Override
    public void denied(WatchVideoActivity host, int requestCode) {
        switch (requestCode) {
            case 101:
                CommonUtil.showToast(host, "获取内存读取权限失败，无法下载");
                break;
            default:
                break;
        }
    }

    @Override
    public void rationale(WatchVideoActivity host, int requestCode) {

    }

    /**
     * Shows the explanation dialog for code 101 and returns true for it. Any other code returns
     * false without showing anything.
     */
    @Override
    public boolean customRationale(WatchVideoActivity host, int requestCode) {
        switch (requestCode) {
            case 101:
                // Confirming asks for the permission again through requestDownload, and cancelling
                // just closes the dialog.
                new AlertDialog.Builder(host)
                        .setMessage("内存读取权限申请：\n我们需要您开启内存读取权限")
                        .setPositiveButton("确定", (dialog, which) -> host.requestDownload())
                        .setNegativeButton("取消", null)
                        .show();
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    public void intent(WatchVideoActivity host, int requestCode, Intent intent) {
        switch (requestCode) {
            case 101:
                // The Intent comes from the library and is started only if the user confirms.
                new AlertDialog.Builder(host)
                        .setMessage("我们需要您开启读取内存权限\n" +
                                "请点击确定前往设置页面\n")
                        .setPositiveButton("确定", (dialog, which) -> host.startActivity(intent))
                        .setNegativeButton("取消", null)
                        .show();
                break;
            default:
                break;
        }
    }

    @Override
    public void startSyncRequestPermissionsMethod(WatchVideoActivity host) {
        Permissions4M.requestPermission(host, "null", 0);
    }
}
