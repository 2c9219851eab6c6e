// Stand-in for Umeng share (com.umeng.socialize, not served; the sign-in apps cannot be reached here). No
// authorisation is ever stored here, so deleteOauth completes at once with nothing deleted; getPlatformInfo needs
// the platform's app, which is absent, and answers onError, unless system property umeng.profile.id names the
// profile the platform would give: then it answers onComplete with that profile's openid and unionid.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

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
        String id = System.getProperty("umeng.profile.id");
        if (id == null || id.isEmpty()) {
            listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, new IllegalStateException(platform + " is not installed"));
            return;
        }
        Map<String, String> profile = new HashMap<>();
        profile.put("unionid", id);
        profile.put("openid", platform.name().toLowerCase() + "-" + id);
        listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, profile);
    }
}
