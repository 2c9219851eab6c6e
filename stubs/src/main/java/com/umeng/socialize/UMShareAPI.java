// Stand-in for Umeng share (com.umeng.socialize, not served; the sign-in apps cannot be reached here). No
// authorisation is ever stored here, so deleteOauth completes at once with nothing deleted; getPlatformInfo needs
// the platform's app, which is absent, and answers onError.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private UMShareConfig config = new UMShareConfig();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    /** Hands a sign-in app's result on; no sign-in app is started here, so there is none to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onComplete(platform, UMAuthListener.ACTION_DELETE, new HashMap<>());
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, new IllegalStateException(platform + " is not installed"));
    }
}
