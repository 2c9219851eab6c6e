/*
 * Holds the app's custom permission names as string constants, each formed from the package name
 * plus ".permission." and a suffix.
 */
package com.ixraria.zhuchengjiaoyu;

public final class Manifest {
    public final static class permission {
        public static final java.lang.String C2D_MESSAGE = "com.ixraria.zhuchengjiaoyu.permission.C2D_MESSAGE";
        public static final java.lang.String JPUSH_MESSAGE = "com.ixraria.zhuchengjiaoyu.permission.JPUSH_MESSAGE";
        public static final java.lang.String MIPUSH_RECEIVE = "com.ixraria.zhuchengjiaoyu.permission.MIPUSH_RECEIVE";
    }
}
