// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk, not served; its push cloud cannot be reached here).
// This device never registers, so it has no registration id (null).
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static String getRegId(Context context) {
        return null;
    }
}
