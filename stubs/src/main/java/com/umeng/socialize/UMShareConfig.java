// Stand-in for Umeng share (com.umeng.socialize, not served): how sign-in behaves; whether fetching a user's
// profile asks for authorisation first.
package com.umeng.socialize;

public class UMShareConfig {
    boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
        return this;
    }
}
