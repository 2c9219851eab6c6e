// Stand-in for the Weibo SDK 4.x (com.sina.weibo.sdk, not served; Weibo cannot be reached here). The Weibo app
// is absent, so registerApp answers false and shareMessage posts nothing; the app gives it no callback to tell.
package com.sina.weibo.sdk.share;

import android.app.Activity;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {
    public WbShareHandler(Activity activity) {
    }

    public boolean registerApp() {
        return false;
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
    }
}
