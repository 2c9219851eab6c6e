// Stand-in for Permissions4M (com.github.jokermonn:permissions4m): asks for permissions through
// Android's own API and answers through the host's <Host>$$PermissionsProxy class. A permission held
// already is answered at once; after a refusal the proxy gets the rationale first; a refusal without
// a rationale to show also gives the proxy an intent for the app's settings page.
package com.joker.api;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.joker.api.wrapper.AnnotationWrapper;

import java.util.HashMap;
import java.util.Map;

public final class Permissions4M {
    /** Request codes asked and not yet answered, with the permission asked. */
    private static final Map<Integer, String> PENDING = new HashMap<>();

    public static Request get(Activity activity) {
        return new Request(activity);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, int[] grantResults) {
        String permission = PENDING.remove(requestCode);
        if (permission == null) return;
        AnnotationWrapper.PermissionsProxy<Activity> proxy = proxy(activity);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            proxy.granted(activity, requestCode);
            return;
        }
        proxy.denied(activity, requestCode);
        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            proxy.intent(activity, requestCode, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)));
        }
    }

    /** Asks for one permission straight away. */
    public static void requestPermission(Activity activity, String permission, int requestCode) {
        PENDING.put(requestCode, permission);
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    @SuppressWarnings("unchecked")
    private static AnnotationWrapper.PermissionsProxy<Activity> proxy(Activity activity) {
        try {
            return (AnnotationWrapper.PermissionsProxy<Activity>) Class
                    .forName(activity.getClass().getName() + "$$PermissionsProxy")
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no permissions proxy for " + activity.getClass().getName(), e);
        }
    }

    public static final class Request {
        private final Activity activity;
        private String[] permissions = new String[0];
        private int[] requestCodes = new int[0];

        Request(Activity activity) {
            this.activity = activity;
        }

        public Request requestPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        /** One request code for each permission, in the same order. */
        public Request requestCodes(int... requestCodes) {
            this.requestCodes = requestCodes;
            return this;
        }

        /** Which settings page the refusal intent opens; every type opens the app's details page. */
        public Request requestPageType(int pageType) {
            return this;
        }

        public void request() {
            AnnotationWrapper.PermissionsProxy<Activity> proxy = proxy(activity);
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int requestCode = requestCodes[i];
                if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                    proxy.granted(activity, requestCode);
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    // A custom rationale asks again itself, through requestPermission.
                    if (!proxy.customRationale(activity, requestCode)) {
                        proxy.rationale(activity, requestCode);
                        requestPermission(activity, permission, requestCode);
                    }
                } else {
                    requestPermission(activity, permission, requestCode);
                }
            }
        }
    }
}
