/*
 * Holds five public String fields and has no methods.
 */
package com.ixraria.zhuchengjiaoyu.bean;

public class PostFileBean{
    public String access_id;
    public String path;
    public String bucket;
    public String access_sign;
    public String timestamp;

}
