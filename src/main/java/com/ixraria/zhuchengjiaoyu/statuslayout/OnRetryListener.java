package com.ixraria.zhuchengjiaoyu.statuslayout;

/**
 * Told when the user taps the error or the network-error view.
 */
public interface OnRetryListener {
    void onRetry();
}
