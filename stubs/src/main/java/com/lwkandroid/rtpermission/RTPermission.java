// Stand-in for RTPermission (com.lwkandroid:rtpermission): asks for permissions through Android's
// own API. When all are granted already it answers at once; otherwise a fragment without a view asks
// for the missing ones and answers with the result.
package com.lwkandroid.rtpermission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lwkandroid.rtpermission.listener.OnPermissionResultListener;

import java.util.ArrayList;
import java.util.List;

public final class RTPermission {
    public static final class Builder {
        private String[] permissions = new String[0];

        public Builder permissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public void start(Context context, OnPermissionResultListener listener) {
            String[] missing = missing(context, permissions);
            if (missing.length == 0) {
                listener.onAllGranted(permissions);
            } else if (context instanceof FragmentActivity) {
                RequestFragment fragment = new RequestFragment();
                fragment.permissions = permissions;
                fragment.missing = missing;
                fragment.listener = listener;
                ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                        .add(fragment, RequestFragment.class.getName()).commitAllowingStateLoss();
            } else {
                // Only an activity can ask.
                listener.onDeined(missing);
            }
        }
    }

    private static String[] missing(Context context, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }

    public static final class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        String[] permissions;
        String[] missing;
        OnPermissionResultListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (listener == null) {
                // Re-made by the system after the activity was re-created: nobody waits for it.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(missing, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] asked, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) return;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            String[] denied = missing(requireContext(), missing);
            if (denied.length == 0) {
                listener.onAllGranted(permissions);
            } else {
                listener.onDeined(denied);
            }
        }
    }
}
