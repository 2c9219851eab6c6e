/*
 * Routes Permissions4M callbacks for OffLineCourseActivity by request code, where 103 is the
 * read-storage request and 101 is the write-storage request. A grant of 103 makes the activity ask
 * for write access, and a grant of 101 builds the tabs. Denials, rationale prompts and settings
 * redirects call the matching activity method for either code.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.course.offlinecourse;

import android.content.Intent;

import com.joker.api.Permissions4M;
import com.joker.api.wrapper.AnnotationWrapper;

public class OffLineCourseActivity$$PermissionsProxy implements AnnotationWrapper.PermissionsProxy<OffLineCourseActivity> {

	@Override
	public void granted(OffLineCourseActivity target, int requestCode) {
		switch (requestCode) {
			case 103:
        target.requestWriteStoragePermission();
				break;
			case 101:
        target.onWritePermissionGranted();
				break;
		}
	}

	@Override
	public void denied(OffLineCourseActivity target, int requestCode) {
		switch (requestCode) {
			case 103:
        target.onReadPermissionDenied();
				break;
			case 101:
        target.onWritePermissionDenied();
				break;
		}
	}

	@Override
	public void rationale(OffLineCourseActivity target, int requestCode) {
	}

	@Override
	public boolean customRationale(OffLineCourseActivity target, int requestCode) {
		switch (requestCode) {
			case 103:
        target.showPermissionRationale(requestCode);
        return true;
			case 101:
        target.showPermissionRationale(requestCode);
        return true;

		}
		// Any code other than 101 or 103 gets false here, and the activity is not called.
		return false;
	}

	@Override
	public void intent(OffLineCourseActivity target, int requestCode, Intent intent) {
		switch (requestCode) {
			case 103:
        target.showSettingsRedirect(intent);
				break;
			case 101:
        target.showSettingsRedirect(intent);
			break;

		}
	}

	@Override
	public void startSyncRequestPermissionsMethod(OffLineCourseActivity target) {
		Permissions4M.requestPermission(target, "null", 0);
	}

}
