/*
 * Routes Permissions4M callbacks for HomeActivity. Only request code 101, the write-storage
 * request made before installing an update, is handled. A grant starts installApk, a denial shows
 * a toast, and rationale and settings-redirect calls go to the activity's dialogs.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.home;

import android.content.Intent;

import com.joker.api.Permissions4M;
import com.joker.api.wrapper.AnnotationWrapper;

public class HomeActivity$$PermissionsProxy implements AnnotationWrapper.PermissionsProxy<HomeActivity> {

	@Override
	public void granted(HomeActivity target, int requestCode) {
		switch (requestCode) {
			case 101:
        target.installApk();
				break;
		}
	}

	@Override
	public void denied(HomeActivity target, int requestCode) {
		switch (requestCode) {
			case 101:
        target.onInstallPermissionDenied();
				break;
		}
	}

	@Override
	public void rationale(HomeActivity target, int requestCode) {
	}

	@Override
	public boolean customRationale(HomeActivity target, int requestCode) {
		switch (requestCode) {
			case 101:
        target.showPermissionRationale(requestCode);
        return true;

		}
		// Other codes return false and never reach the activity.
		return false;
	}

	@Override
	public void intent(HomeActivity target, int requestCode, Intent intent) {
		switch (requestCode) {
			case 101:
        target.showSettingsRedirect(intent);
			break;

		}
	}

	@Override
	public void startSyncRequestPermissionsMethod(HomeActivity target) {
		Permissions4M.requestPermission(target, "null", 0);
	}

}
