package com.ixraria.zhuchengjiaoyu.common;

import i.n;
import i.s.c.p;

public final class ExceptionHandler {

    public static final ExceptionHandler INSTANCE = new ExceptionHandler();

    /**
     * Replaces the process-wide default handler without chaining any earlier one, so a second call
     * replaces the first.
     */
    public final void handleException(p<? super Thread, ? super Throwable, n> handler) {
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler$handleException$1(handler));
    }


}
