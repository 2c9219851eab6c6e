/*
 * Loads the empty-code and wrong-code messages into VerificationFragment from string resources. No
 * views are bound, so unbind has nothing to clear.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.mine.login;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiContext;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.ixraria.zhuchengjiaoyu.R;

public class VerificationFragment_ViewBinding implements Unbinder {
    @UiThread
    @Deprecated
    public VerificationFragment_ViewBinding(VerificationFragment target, View source) {
        // The view is used only for its context.
        this(target, source.getContext());
    }

    @UiThread
    public VerificationFragment_ViewBinding(VerificationFragment target, @UiContext Context context) {
        Resources res = context.getResources();
        target.verificationEmpty = res.getString(R.string.verification_empty);
        target.verificationWrong = res.getString(R.string.verification_wrong);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
