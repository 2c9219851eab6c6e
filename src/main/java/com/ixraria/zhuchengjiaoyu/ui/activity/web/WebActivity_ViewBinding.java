/*
 * Binds WebActivity's round progress view from the round_view id through ButterKnife and clears it
 * again on unbind; the webView field is not set here, as WebActivity looks it up itself.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.web;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.view.RoundView;

public class WebActivity_ViewBinding implements Unbinder {
    public WebActivity target;

    @UiThread
    public WebActivity_ViewBinding(WebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebActivity_ViewBinding(WebActivity target, View source) {
        this.target = target;

        target.roundView = Utils.findRequiredViewAsType(source, R.id.round_view, "field 'roundView'", RoundView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebActivity target = this.target;
        // A second unbind throws, since target is nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.roundView = null;
    }
}
