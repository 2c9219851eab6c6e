// Stand-in for RTPermission's listener.OnPermissionResultListener (com.lwkandroid:rtpermission).
package com.lwkandroid.rtpermission.listener;

public interface OnPermissionResultListener {
    void onAllGranted(String[] allPermissions);

    void onDeined(String[] deinedPermissions);
}
