/*
 * Int codes: request codes for the album, profile, name, sex and system-settings screens, plus
 * result codes for read, ok, no data, too few flowers left, profile return and login success.
 */
package com.ixraria.zhuchengjiaoyu.constant;

public final class CodeUtil {
    public static final int ALBUM_REQUEST_CODE = 0x0400; //相册
    public static final int INFO_REQUEST_CODE = 0x7ff; //个人资料
    public static final int NAME_REQUEST_CODE = 0x03f2;  //修改姓名
    public static final int SEX_REQUEST_CODE = 0x03f3;  //修改性别
    public static final int SYSTEM_BACK_CODE = 0x03f4;   //系统设置返回
    public static final int CODE_READ = 999;
    public static final int CODE_OK = 1001;
    public static final int CODE_NO_DATA = 10061;//没有数据
    public static final int SEND_FLOWERS_FAIL=10045;//赠送鲜花剩余不足
    public static final int PERSON_BACK=102;//个人信息返回到主页
    public static final int LOGINSUCCESS=0;//登录成功的时候
}
