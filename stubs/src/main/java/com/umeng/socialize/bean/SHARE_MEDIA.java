// Stand-in for Umeng share (com.umeng.socialize, not served; the share and sign-in apps cannot be reached here):
// the platforms the app shares to or signs in with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE
}
