package com.ixraria.zhuchengjiaoyu.download;

/**
 * The video service account that the course lists hand to the players.
 */
public class ConfigUtil {

    private static String apiKey;
    private static String USERID;

    public static String getApiKey() {
        return apiKey;
    }

    public static void setApiKey(String apiKey) {
        ConfigUtil.apiKey = apiKey;
    }

    public static String getUSERID() {
        return USERID;
    }

    public static void setUSERID(String userId) {
        USERID = userId;
    }
}
