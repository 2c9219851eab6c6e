/*
 * Installs itself as the process-wide default uncaught-exception handler and, on a crash, opens
 * the error screen in a new task and ends the process. init must run before any crash, because it
 * stores the context used to start that screen and the previous handler kept as a fallback.
 */
package com.ixraria.zhuchengjiaoyu.util;

import android.content.Context;
import android.content.Intent;

import com.ixraria.zhuchengjiaoyu.ui.activity.error.ErrorActivity;

/**
 * 错误异常捕获重定向至错误页面
 */
public class CrashHanlder implements Thread.UncaughtExceptionHandler{
    public Thread.UncaughtExceptionHandler mDefaultHandler;
    public Context mContext;
    public static CrashHanlder INSTANCE = new CrashHanlder();


    public static CrashHanlder getInstance() {
        return INSTANCE;
    }

    public void init(Context context){
        mContext =context;
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();

        Thread.setDefaultUncaughtExceptionHandler(this);

    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Only a null throwable makes handleException return false, so the saved handler is
        // reached only in that case and only if one existed.
        if (!handleException(e) && mDefaultHandler !=null){
            //如果我们不处理，交给系统自动处理
            mDefaultHandler.uncaughtException(t, e);
        }else {
            Intent intent = new Intent(mContext,ErrorActivity.class);
            // The stored context may not be an activity, and starting an activity from a
            // non-activity context requires the new-task flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            // Ends the crashed process once the error screen has been requested.
            System.exit(0);

        }
    }

    private boolean handleException(Throwable ex) {
        if (ex == null){
            return false;
        }
        return true;

    }
}
