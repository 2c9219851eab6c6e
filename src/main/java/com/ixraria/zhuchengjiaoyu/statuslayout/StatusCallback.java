package com.ixraria.zhuchengjiaoyu.statuslayout;

/**
 * The retry callback of the screens built with StatusLayoutBuilder.
 */
public interface StatusCallback extends OnRetryListener {
}
