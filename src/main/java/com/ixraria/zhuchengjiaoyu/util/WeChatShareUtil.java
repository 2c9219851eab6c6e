package com.ixraria.zhuchengjiaoyu.util;

import android.content.Context;

import com.ixraria.zhuchengjiaoyu.R;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The app's link to WeChat, registered once with the app id.
 */
public class WeChatShareUtil {

    private static WeChatShareUtil instance;
    private final IWXAPI api;

    private WeChatShareUtil(Context context) {
        String appId = context.getString(R.string.wechat_appid);
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
        api.registerApp(appId);
    }

    public static synchronized WeChatShareUtil getInstance(Context context) {
        if (instance == null) {
            instance = new WeChatShareUtil(context);
        }
        return instance;
    }

    /**
     * Whether the installed WeChat can share to the moments timeline.
     */
    public boolean isSupportWX() {
        return api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT;
    }
}
