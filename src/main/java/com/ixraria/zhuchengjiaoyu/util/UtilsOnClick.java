package com.ixraria.zhuchengjiaoyu.util;

/**
 * Lets through one click a second.
 */
public class UtilsOnClick {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * True when the click counts: at least MIN_CLICK_DELAY_TIME ms after the last one that did.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
