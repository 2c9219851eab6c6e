/*
 * Singleton whose handleException installs a process-wide default uncaught-exception handler that
 * passes each uncaught thread and throwable to the given callback, replacing any earlier default.
 */
package com.ixraria.zhuchengjiaoyu.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExceptionHandler {

    public static final ExceptionHandler INSTANCE = new ExceptionHandler();

    public final void handleException(Function2<? super Thread, ? super Throwable, Unit> handler) {
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler$handleException$1(handler));
    }


}
