package com.ixraria.zhuchengjiaoyu.receiver;

import cn.jpush.android.service.JCommonService;

/**
 * 自定义jpush服务
 */
public class CustomJpushService extends JCommonService {
}
