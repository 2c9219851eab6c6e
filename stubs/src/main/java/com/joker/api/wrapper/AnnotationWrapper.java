// Stand-in for Permissions4M's wrapper.AnnotationWrapper (com.github.jokermonn:permissions4m): the
// PermissionsProxy that each activity's $$PermissionsProxy class implements.
package com.joker.api.wrapper;

import android.content.Intent;

public interface AnnotationWrapper {
    interface PermissionsProxy<T> {
        void granted(T host, int requestCode);

        void denied(T host, int requestCode);

        void rationale(T host, int requestCode);

        boolean customRationale(T host, int requestCode);

        void intent(T host, int requestCode, Intent intent);

        void startSyncRequestPermissionsMethod(T host);
    }
}
