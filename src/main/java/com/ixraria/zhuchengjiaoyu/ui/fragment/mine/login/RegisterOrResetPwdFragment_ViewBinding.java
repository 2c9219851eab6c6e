/*
 * Fills the fragment's seven validation-message fields from string resources: empty or wrong
 * phone, unregistered phone, empty or wrong password, and empty or wrong verification code. It
 * binds no views, so unbinding has nothing to release.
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

public class RegisterOrResetPwdFragment_ViewBinding implements Unbinder {
    @UiThread
    @Deprecated
    public RegisterOrResetPwdFragment_ViewBinding(RegisterOrResetPwdFragment target, View source) {
        // Only the view's context is used here, to reach the same resources that the context
        // constructor reads.
        this(target, source.getContext());
    }

    @UiThread
    public RegisterOrResetPwdFragment_ViewBinding(RegisterOrResetPwdFragment target,
                                                @UiContext Context context) {
        Resources res = context.getResources();
        target.phoneEmpty = res.getString(R.string.phone_empty);
        target.phoneWrong = res.getString(R.string.phone_wrong);
        target.phoneUnregistered = res.getString(R.string.phone_unregistered);
        target.passwordEmpty = res.getString(R.string.password_empty);
        target.passwordWrong = res.getString(R.string.password_wrong);
        target.verificationEmpty = res.getString(R.string.verification_empty);
        target.verificationWrong = res.getString(R.string.verification_wrong);
    }

    /**
     * Empty because only strings were assigned, and strings need no clearing.
     */
    @Override
    @CallSuper
    public void unbind() {
    }
}
