/*
 * Keys, crash-report ids, the page size and the suffixes that mark video file names.
 */
package com.ixraria.zhuchengjiaoyu.constant;

public final class Constants {
    public static final  String MD5KEY="YOUR_MD5_KEY";
    //崩溃上传
    public static final  String BUGLY_PRO="YOUR_BUGLY_APP_ID";
    //加密后鲜花secretkey
    public static final  String FLOWER="YOUR_FLOWER_SECRET_KEY";
    //验证码的
    public static final  String FLOWERNumber="YOUR_FLOWER_NUMBER_KEY";
    /**
     * Separate from Constant.PAGE_SIZE; both are mutable statics, and changing one leaves the
     * other as it was.
     */
    public static int PAGE_SIZE = 10;   //每页加载条数
    public static final  String SP_URL_SETTINGS="urlSetting";

    /**
     * Any name ending in the 360 or 3600 suffix below also ends in this one, so a check against
     * the longer suffixes has to come first to tell them apart.
     */
    public static final String VIDEO_ENDWITH=".zc";
    public final static String VIDEO_360_ENDWITH="zhucheng360.zc";
    public final static String VIDEO_3600_ENDWITH="zhucheng3600.zc";

    public final static String ENTER_REPLACE="{<!--;}";//回车换行符号的替换


    public static final String SALT_QR_CODE = "YOUR_QR_CODE_SALT";//二维码
    public static final int CODE_RESULT_WINDOW = 1101;

}
