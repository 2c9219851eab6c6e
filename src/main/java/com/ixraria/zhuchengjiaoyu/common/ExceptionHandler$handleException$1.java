/*
 * Uncaught-exception handler that forwards the failed thread and its throwable to a Kotlin
 * Function2. The call runs on a newly started thread that prepares a Looper before invoking it, so
 * the callback can use Looper-bound APIs such as Handler or Toast.
 */
package com.ixraria.zhuchengjiaoyu.common;

import android.os.Looper;

import kotlin.jvm.functions.Function2;

public final class ExceptionHandler$handleException$1 implements Thread.UncaughtExceptionHandler {
    
    public final Function2 handler;

    public ExceptionHandler$handleException$1(Function2 handlerFn) {
        
        this.handler = handlerFn;
    }

    // 在新线程中准备 Looper 后再回调处理器
    @Override
    public final void uncaughtException(final Thread t, final Throwable e) {
        (new Thread((Runnable)(new Runnable() {
            @Override
            public final void run() {
                Looper.prepare();
                Function2 callback = ExceptionHandler$handleException$1.this.handler;
                Thread thread = t;
                Throwable throwable = e;
                callback.invoke(thread, throwable);
                // loop() blocks this helper thread so that messages posted by the callback get
                // processed; nothing here quits it.
                Looper.loop();
            }
        }))).start();
    }
}
