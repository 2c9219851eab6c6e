/*
 * Binds LoginFragment's layout. The constructor looks up each view by id, stores it in the
 * fragment's public fields, routes eight debounced click listeners to onViewClicked, and loads
 * five validation strings. unbind undoes this and runs from LoginFragment.onDestroyView through
 * the Unbinder returned by ButterKnife.bind. Each required view lookup throws if its id is
 * missing, and the message string names the field or method that needed it.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.mine.login;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixraria.zhuchengjiaoyu.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also guards against a second unbind.
   */
  public LoginFragment target;


  /**
   * Kept, together with the fields at the end of the class, only so unbind can detach each
   * listener.
   */
  public View clearInputClickView;
  public LoginFragment_ViewBinding(LoginFragment target, View view) {
    this.target = target;

    // Finds the view by id and casts it to EditText in one step.
    target.userPhoneEdit = Utils.findRequiredViewAsType(view, R.id.user_phone_edit, "field 'userPhoneEdit'", EditText.class);
    View clearInputView = Utils.findRequiredView(view, R.id.clear_input_img, "field 'clearInputImg' and method 'onViewClicked'");
    target.clearInputImg = Utils.castView(clearInputView, R.id.clear_input_img, "field 'clearInputImg'", ImageView.class);
    this.clearInputClickView = clearInputView;
    // The debouncing listener ignores repeat taps that arrive before the previous click is
    // handled, then forwards the view to the fragment.
    clearInputView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.userPwdEdit = Utils.findRequiredViewAsType(view, R.id.user_pwd_edit, "field 'userPwdEdit'", EditText.class);
    View showHidePwdView = Utils.findRequiredView(view, R.id.show_hide_pwd_img, "field 'showHidePwdImg' and method 'onViewClicked'");
    target.showHidePwdImg = Utils.castView(showHidePwdView, R.id.show_hide_pwd_img, "field 'showHidePwdImg'", ImageView.class);
    this.showHidePwdClickView = showHidePwdView;
    showHidePwdView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View loginView = Utils.findRequiredView(view, R.id.login_text, "field 'loginText' and method 'onViewClicked'");
    target.loginText = Utils.castView(loginView, R.id.login_text, "field 'loginText'", TextView.class);
    this.loginClickView = loginView;
    loginView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View registerView = Utils.findRequiredView(view, R.id.register_text, "field 'registerText' and method 'onViewClicked'");
    target.registerText = Utils.castView(registerView, R.id.register_text, "field 'registerText'", TextView.class);
    this.registerClickView = registerView;
    registerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View forgetPwdView = Utils.findRequiredView(view, R.id.forget_pwd_text, "field 'forgetPwdText' and method 'onViewClicked'");
    target.forgetPwdText = Utils.castView(forgetPwdView, R.id.forget_pwd_text, "field 'forgetPwdText'", TextView.class);
    this.forgetPwdClickView = forgetPwdView;
    forgetPwdView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View smsLoginView = Utils.findRequiredView(view, R.id.sms_login_text, "field 'smsLoginText' and method 'onViewClicked'");
    target.smsLoginText = Utils.castView(smsLoginView, R.id.sms_login_text, "field 'smsLoginText'", TextView.class);
    this.smsLoginClickView = smsLoginView;
    smsLoginView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The WeChat and QQ icons are wired for clicks only, so the fragment has no field for them.
    View wechatView = Utils.findRequiredView(view, R.id.iv_wechat, "method 'onViewClicked'");
    this.wechatClickView = wechatView;
    wechatView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View qqView = Utils.findRequiredView(view, R.id.iv_qq, "method 'onViewClicked'");
    this.qqClickView = qqView;
    qqView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Resolved once at bind time from the view's context into plain fields that
    // LoginFragment.login reads.
    Context context = view.getContext();
    Resources res = context.getResources();
    target.phoneEmpty = res.getString(R.string.phone_empty);
    target.phoneWrong = res.getString(R.string.phone_wrong);
    target.phoneUnregistered = res.getString(R.string.phone_unregistered);
    target.passwordEmpty = res.getString(R.string.password_empty);
    target.passwordWrong = res.getString(R.string.password_wrong);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind throws IllegalStateException rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared. The five string fields keep their values.
    target.userPhoneEdit = null;
    target.clearInputImg = null;
    target.userPwdEdit = null;
    target.showHidePwdImg = null;
    target.loginText = null;
    target.registerText = null;
    target.forgetPwdText = null;
    target.smsLoginText = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the fragment.
    clearInputClickView.setOnClickListener(null);
    clearInputClickView = null;
    showHidePwdClickView.setOnClickListener(null);
    showHidePwdClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    registerClickView.setOnClickListener(null);
    registerClickView = null;
    forgetPwdClickView.setOnClickListener(null);
    forgetPwdClickView = null;
    smsLoginClickView.setOnClickListener(null);
    smsLoginClickView = null;
    wechatClickView.setOnClickListener(null);
    wechatClickView = null;
    qqClickView.setOnClickListener(null);
    qqClickView = null;

  }
  /**
   * The remaining click views, declared after the methods, are used in the same way as
   * clearInputClickView.
   */
  public View showHidePwdClickView;
  public View loginClickView;
  public View registerClickView;
  public View forgetPwdClickView;
  public View smsLoginClickView;
  public View wechatClickView;
  public View qqClickView;
}
