/*
 * Click throttling based on static state shared by every caller: one last-click time and one last
 * view id for the whole app. A click counts as fast only when it comes within the interval of the
 * previous click and the view id is the same as last time.
 */
package com.ixraria.zhuchengjiaoyu.util;

public class NoDoubleClick {

    public static long lastClickTime;
    public static final int MIN_CLICK_DELAY_TIME = 1000;//时间间隔
    public static int viewId;
    public static int TIMES = 1000;//时间间隔


    /**
     * 同一控件在间隔时间内再次点击时返回 true
     */
    public static boolean isFastClick(int resVeiId) {
        boolean flag = false;
        long currentTime = System.currentTimeMillis();
        String log = "isFastClick:"+(currentTime - lastClickTime)+"=="+currentTime+"=="+lastClickTime;
        // For example, clicks on the same id at 10,000 ms and 10,800 ms are 800 apart, which is
        // within 1000, so the second one returns true.
        if ((currentTime - lastClickTime) <= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        // Updated even for a click that is reported as fast, so clicks every 900 ms on the same
        // view keep returning true.
        lastClickTime = currentTime;
        // A different id always counts as a fresh click and becomes the id to compare against next
        // time.
        if (viewId != resVeiId) {
            flag = false;
            viewId = resVeiId;
        }
        return flag;
    }

    public static boolean isFastClick(int resVeiId, int times) {
        boolean flag = false;
        // Overwrites the shared TIMES field; the one-argument overload ignores it and uses
        // MIN_CLICK_DELAY_TIME instead.
        TIMES = times;
        long currentTime = System.currentTimeMillis();
        String log = "isFastClick:"+(currentTime - lastClickTime)+"=="+currentTime+"=="+lastClickTime;
        if ((currentTime - lastClickTime) <= TIMES) {
            flag = true;
        }
        lastClickTime = currentTime;
        if (viewId != resVeiId) {
            flag = false;
            viewId = resVeiId;
        }
        return flag;
    }

}
