/*
 * Routes Permissions4M callbacks for CourseListActivity by request code. Code 101, the storage
 * request made in requestStoragePermission, is the only code with handling: a grant starts the
 * downloads, a rationale or settings intent shows a dialog, and a denial shows a toast.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.course.courselist;

import android.content.Intent;
import androidx.appcompat.app.AlertDialog;

import com.joker.api.Permissions4M;
import com.joker.api.wrapper.AnnotationWrapper;
import com.ixraria.zhuchengjiaoyu.util.ToastUtils;

public class CourseListActivity$$PermissionsProxy implements AnnotationWrapper.PermissionsProxy<CourseListActivity> {
    public void startSyncRequestPermissionsMethod(CourseListActivity t0) {
        Permissions4M.requestPermission(t0, "null", 0);
    }

    /**
     * On a grant of code 101 the activity queues whatever it copied into videoList before asking,
     * so that list must be filled first.
     */
    public void granted(CourseListActivity t0, int rCode) {
        switch (rCode) {
            case 101:
                t0.onStoragePermissionGranted();
                break;
        }

    }

    public void rationale(CourseListActivity t0, int rCode) {
    }

    /**
     * Returns true only for code 101, after showing its own dialog, which tells the library the
     * rationale was handled here; any other code returns false.
     */
    public boolean customRationale(CourseListActivity t0, int rCode) {
        boolean handled = false;
        switch (rCode) {
            case 101:
                new AlertDialog.Builder(t0).setMessage("内存读取权限申请：\n我们需要您开启内存读取权限").setPositiveButton("确定", new RationaleConfirmListener(t0)).setNegativeButton("取消", null).show();
                handled = true;
        }

        return handled;
    }

    public void denied(CourseListActivity t0, int rCode) {
        switch (rCode) {
            case 101:
                ToastUtils.showToast(t0, "获取内存读取权限失败，无法下载");
        }

    }

    /**
     * The settings-page intent supplied by the library is passed to the dialog's confirm listener;
     * the cancel button has no listener.
     */
    public void intent(CourseListActivity t0, int rCode, Intent intent) {
        switch (rCode) {
            case 101:
                new AlertDialog.Builder(t0).setMessage("我们需要您开启读取内存权限\n请点击确定前往设置页面\n").setPositiveButton("确定", new SettingsConfirmListener(t0, intent)).setNegativeButton("取消", null).show();
        }

    }
}
