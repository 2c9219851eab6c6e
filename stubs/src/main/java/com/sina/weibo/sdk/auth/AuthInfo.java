// Stand-in for the Weibo SDK 4.x (com.sina.weibo.sdk, not served; Weibo cannot be reached here): the app's
// registration with Weibo.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
    final String appKey;
    final String redirectUrl;
    final String scope;

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
        this.scope = scope;
    }
}
