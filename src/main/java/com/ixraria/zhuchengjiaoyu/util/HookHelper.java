/*
 * Uses reflection to reach the hidden listener info held by a View, wraps its current click
 * listener in an OnClickListenerProxy that drops repeat clicks within 1000 ms, and stores the
 * wrapper back. It must be called after the click listener is set, since it wraps whatever
 * listener is present at that moment.
 */
package com.ixraria.zhuchengjiaoyu.util;

import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import lombok.SneakyThrows;

public class HookHelper {
    //Hook方法，增加防重复点击功能
    @SneakyThrows
    public static View hookOnClickListener(View view) {
        Method getListenerInfo = View.class.getDeclaredMethod("getListenerInfo");
        getListenerInfo.setAccessible(true);
        Object listenerInfo = getListenerInfo.invoke(view);
        Class<?> listenerInfoClz = Class.forName("android.view.View$ListenerInfo");

        Field mOnClickListener = listenerInfoClz.getDeclaredField("mOnClickListener");
        mOnClickListener.setAccessible(true);
        // This may be null if no listener is set; the proxy then forwards nothing.
        View.OnClickListener originOnClickListener = (View.OnClickListener) mOnClickListener.get(listenerInfo);
        View.OnClickListener hookedOnClickListener = new OnClickListenerProxy(originOnClickListener);
        mOnClickListener.set(listenerInfo, hookedOnClickListener);
        return view;
    }
}
