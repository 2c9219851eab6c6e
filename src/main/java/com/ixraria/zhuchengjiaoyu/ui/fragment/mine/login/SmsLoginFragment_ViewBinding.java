/*
 * Wires SmsLoginFragment to its layout. It finds the phone and code edits and the three tappable
 * views, routes each tap to onViewClicked through a debouncing listener, and loads five validation
 * strings. unbind undoes the view half, leaves the strings in place, and may run only once.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.mine.login;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.ixraria.zhuchengjiaoyu.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SmsLoginFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the bindings as already released.
     */
    public SmsLoginFragment target;

    /**
     * The three clickable views are kept so that unbind can detach their listeners.
     */
    public View clearInputView;

    public View codeView;

    public View smsLoginView;

    @UiThread
    public SmsLoginFragment_ViewBinding(final SmsLoginFragment target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong view type fails right here, naming the quoted field, rather than
        // later as a NullPointerException.
        target.userPhoneEdit = Utils.findRequiredViewAsType(source, R.id.user_phone_edit, "field 'userPhoneEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.clear_input_img, "field 'clearInputImg' and method 'onViewClicked'");
        target.clearInputImg = Utils.castView(view, R.id.clear_input_img, "field 'clearInputImg'", ImageView.class);
        clearInputView = view;
        // DebouncingOnClickListener ignores further taps until the main thread has run once more,
        // so a quick double tap on get-code calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.userCodeEdit = Utils.findRequiredViewAsType(source, R.id.user_code_edit, "field 'userCodeEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_cod, "field 'getCodeText' and method 'onViewClicked'");
        target.getCodeText = Utils.castView(view, R.id.tv_cod, "field 'getCodeText'", TextView.class);
        codeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sms_login_text, "field 'smsLoginText' and method 'onViewClicked'");
        target.smsLoginText = Utils.castView(view, R.id.sms_login_text, "field 'smsLoginText'", TextView.class);
        smsLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Strings come from the root view's context, so they follow its configuration and locale.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.phoneEmpty = res.getString(R.string.phone_empty);
        target.phoneWrong = res.getString(R.string.phone_wrong);
        target.phoneUnregistered = res.getString(R.string.phone_unregistered);
        target.verificationEmpty = res.getString(R.string.verification_empty);
        target.verificationWrong = res.getString(R.string.verification_wrong);
    }

    @Override
    public void unbind() {
        SmsLoginFragment target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields stops the fragment from holding on to destroyed views.
        target.userPhoneEdit = null;
        target.clearInputImg = null;
        target.userCodeEdit = null;
        target.getCodeText = null;
        target.smsLoginText = null;

        // Detaching the listeners drops the views' references back to the fragment.
        clearInputView.setOnClickListener(null);
        clearInputView = null;
        codeView.setOnClickListener(null);
        codeView = null;
        smsLoginView.setOnClickListener(null);
        smsLoginView = null;

    }
}
