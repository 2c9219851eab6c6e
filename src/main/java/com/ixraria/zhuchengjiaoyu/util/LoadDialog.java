/*
 * Makes loading dialogs that use the load_dialog layout: centered, transparent-backed, closed by
 * back but not by outside touches. getInstance keeps one shared LoadDialog and rebuilds it
 * whenever it is asked for a context other than the last one remembered. loadDialog(String)
 * changes the text of the shared dialog, while loadDialog(Context, String) returns a separate
 * dialog each time.
 */
package com.ixraria.zhuchengjiaoyu.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import com.ixraria.zhuchengjiaoyu.R;

import com.annimon.stream.Optional;

import java.lang.ref.WeakReference;

/**
 * 自定义progressDialog
 */

public class LoadDialog {
    public Dialog dialog;
    public static volatile LoadDialog instance = null;
    /**
     * Held weakly, so this static field does not by itself keep a context alive.
     */
    private static volatile WeakReference<Context> dialogContext = null;

    public static LoadDialog getInstance(Context context) {
        // Contexts are compared by identity: asking for activity A, then B, then A again builds
        // three instances, since only the last context is remembered. A cleared weak reference
        // returns null, which never matches a live context, so it also forces a rebuild.
        if (instance == null || dialogContext == null || dialogContext.get() != context) {
            synchronized (LoadDialog.class) {
                if (instance == null || dialogContext == null || dialogContext.get() != context) {
                    instance = new LoadDialog(context);
                }
            }
        }
        return instance;
    }


    /**
     * Leaves dialog null, so newDialog must run before loadDialog(String) on an instance made this
     * way.
     */
    public LoadDialog() {}
    //设置重新创建新dialog
    public LoadDialog(Context context) {
        dialog = new Dialog(context);
        dialogContext = new WeakReference<>(context);
        dialog.setContentView(R.layout.load_dialog);
        dialog.setCancelable(true);//点击手机返回阴影会关闭dialog
        dialog.setCanceledOnTouchOutside(false);//点击外部是否允许关闭
        Optional.ofNullable(dialog.getWindow()).ifPresent(dialogWindow -> {
            dialogWindow.setGravity(Gravity.CENTER);//设置dialog显示位置在中间
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);//设置透明背景往上是为了去除dialog背景多余的边框
        });
    }

    /**
     * Replaces this instance's dialog and the remembered context, but does not change which
     * instance getInstance returns.
     */
    public void newDialog(Context context) {
        dialog = new Dialog(context);
        dialogContext = new WeakReference<>(context);

        // A window feature has to be requested before setContentView, which is why this comes
        // first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//处理dialog有边框问题
        dialog.setContentView(R.layout.load_dialog);
        dialog.setCancelable(true);//点击手机返回阴影会关闭dialog
        dialog.setCanceledOnTouchOutside(false);//点击外部是否允许关闭
        Optional.ofNullable(dialog.getWindow()).ifPresent(dialogWindow -> {
            dialogWindow.setGravity(Gravity.CENTER);//设置dialog显示位置在中间
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);//设置透明背景往上是为了去除dialog背景多余的边框

        });
    }

    /**
     * 创建新的加载dialog
     * 参数：上下文对象、提示文字
     */
    public Dialog loadDialog(Context context,final String debugedUrl) {
        //创建一个透明dialog
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//处理dialog有边框问题
        dialog.setContentView(R.layout.load_dialog);
        dialog.setCancelable(true);//点击手机返回阴影会关闭dialog
        dialog.setCanceledOnTouchOutside(false);//点击外部是否允许关闭
        Optional.ofNullable(dialog.getWindow()).ifPresent(dialogWindow -> {
            dialogWindow.setGravity(Gravity.CENTER);//设置dialog显示位置在中间
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);//设置透明背景往上是为了去除dialog背景多余的边框

        });

        // Null or empty text falls back to the default loading message below.
        TextView text = (TextView) dialog.findViewById(R.id.id_tv_loadingmsg);

        text.setText(TextUtils.isEmpty(debugedUrl)?"正在加载中":debugedUrl);
        return dialog;
    }
    //自定义内容
    public  Dialog loadDialog(final String debugedUrl) {
        // Uses the dialog held by this instance, which the constructor or newDialog must already
        // have created.
        TextView text = (TextView) dialog.findViewById(R.id.id_tv_loadingmsg);
        text.setText(TextUtils.isEmpty(debugedUrl)?"正在加载中":debugedUrl);
        return dialog;
    }

}
