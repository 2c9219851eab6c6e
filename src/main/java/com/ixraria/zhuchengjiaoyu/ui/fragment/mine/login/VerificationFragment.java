/*
 * Bottom-sheet dialog that finishes an SMS-verified login for a phone number passed in the "bean"
 * argument. It shows the number, runs a 60-second resend countdown while requesting a code, and
 * logs in once a code is typed. Views are looked up in findView during initData, listeners are
 * attached in setListener, and the presenter is created in initView. getInfo rebuilds the request
 * from the argument and the code field on each call. Network calls are tagged with the class's
 * simple name, so onDestroy can cancel them along with the countdown.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.mine.login;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.UserInfo;
import com.ixraria.zhuchengjiaoyu.ui.activity.basemain.BaseDialogFragment;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.home.HomeActivity;
import com.ixraria.zhuchengjiaoyu.util.LoadDialog;
import com.ixraria.zhuchengjiaoyu.util.Util;

import com.annimon.stream.Optional;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.lzy.okgo.OkGo;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

public class VerificationFragment extends BaseDialogFragment implements
        View.OnClickListener,
        LoginContract.ILoginView{

    /**
     * Found in findView rather than bound by annotation, so these stay null until initData has
     * run.
     */
    public TextView get_code_text;

    public TextView sure_text;

    public TextView user_phone_text;

    public EditText user_code_edit;

    /**
     * Filled from string resources by VerificationFragment_ViewBinding.
     */
    public String verificationEmpty;
    public String verificationWrong;

    public Dialog loadDialog;
    public Toolbar toolbar;
    public TextView titleTextView;

    public LoginPresenter loginPresenter;
    /**
     * Countdown handle from getCode; it is null until the first tap, which onDestroy allows for.
     */
    public Disposable subscription;

    @Override
    public int setLayoutId() {
        return R.layout.verification_fragment_layout;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * titleBar takes toolbar, so findView must have run already for the toolbar to receive the
     * status-bar offset.
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarColor(R.color.black);
        mImmersionBar.init();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();
        mImmersionBar.titleBar(toolbar);
        mImmersionBar.init();
    }

    @Override
    public void initData() {
        super.initData();
        findView();
    }

    /**
     * Looks each view up through findActivityViewById and casts it; a view of the wrong type fails
     * here with ClassCastException.
     */
    private void findView() {
        get_code_text = (TextView) findActivityViewById(R.id.tv_cod);
        sure_text = (TextView) findActivityViewById(R.id.sure_text);
        user_phone_text = (TextView) findActivityViewById(R.id.user_phone_text);
        user_code_edit = (EditText) findActivityViewById(R.id.user_code_edit);
        toolbar = (Toolbar) findActivityViewById(R.id.toolbar);
        titleTextView = (TextView) findActivityViewById(R.id.title_text_view);
    }

    @Override
    public void setListener() {
        super.setListener();
        // The toolbar's back arrow only dismisses the dialog.
        get_code_text.setOnClickListener(this);
        sure_text.setOnClickListener(this);
        toolbar.setNavigationOnClickListener(view -> dismiss());
    }

    @Override
    public void initView() {
        super.initView();
        loginPresenter = new LoginPresenter(this);
        // getInfo needs user_code_edit and the "bean" argument, so findView must already have run.
        // It also stamps the bean with the LOGIN fields and the still-empty code, which every
        // later getInfo call refreshes.
        user_phone_text.setText(String.format(Locale.getDefault(),"当前绑定手机号码：%s",getInfo().getPhone()));
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left_white);
        titleTextView.setText("身份验证");
    }

    @Override
    public void onStart() {
        super.onStart();
        // -1 equals MATCH_PARENT, so below API 21 the sheet spans the whole window. From API 21
        // up, the base class's sizes are kept.
        if (Build.VERSION.SDK_INT < 21) {
            mWidth = -1;
            mHeight = -1;
        }
        // Anchors the window at the bottom and slides it in with the BottomDialog animation style.
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.BottomDialog);
        mWindow.setLayout(mWidth, mHeight);
    }

    @SuppressLint("CheckResult")
    private void getCode() {
       // 60 second countdown, one tick per second
       Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
                   // Unlike the SmsLoginFragment loop, this one has no isDisposed check. An
                   // interrupted sleep ends the task with a return that skips onComplete, so the
                   // label is not reset.
                   for (int i = 60; i > 0; i--) {
                       emitter.onNext(i);
                       try {
                           Thread.sleep(1000);
                       } catch (InterruptedException e) {
                           e.printStackTrace();
                           return;
                       }
                   }
                   emitter.onComplete();
               }).subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(new Observer<Integer>() {
                           @Override
                           public void onSubscribe(Disposable disposable) {
                               subscription = disposable;
                               get_code_text.setClickable(false);
                               // tagged with the same name that onDestroy cancels
                               loginPresenter.getCode(VerificationFragment.class.getSimpleName());
                           }

                           @Override
                           public void onNext(Integer integer) {
                               // Counts 60 down to 1: 重新获取(60) at the tap and 重新获取(1) about 59 s
                               // later.
                               get_code_text.setText(String.format(Locale.getDefault(),
                                       "重新获取(%d)", integer));
                           }

                           @Override
                           public void onError(Throwable e) {

                           }

                           @Override
                           public void onComplete() {
                               // Restores the label and re-enables the button after the last tick.
                               get_code_text.setText("短信验证码");
                               get_code_text.setClickable(true);
                           }
                       });

    }

    private void login() {
        // Only emptiness is checked. The phone needs no check here because it comes from the
        // argument bean.
        if (TextUtils.isEmpty(user_code_edit.getText().toString())){
            showClosingDialog(verificationEmpty);
            return;
        }

        // This tag is the same string passed to OkGo.getInstance().cancelTag in onDestroy, so the
        // two must stay in step.
        loginPresenter.login(VerificationFragment.class.getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels OkGo requests carrying this tag, which both getCode and login use.
        OkGo.getInstance().cancelTag((Object) VerificationFragment.class.getSimpleName());
        // Optional covers the case where no countdown was ever started.
        Optional.ofNullable(subscription).ifPresent(Disposable::dispose);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cod:
                getCode();
                break;
            case R.id.sure_text:
                login();
                break;
            default:
                break;
        }

    }


    @Override
    public UserInfo getInfo() {
        // The bean is read from the arguments on every call, and the same object is changed each
        // time. The code is taken from the edit at call time, loginType is set to 1 and
        // pwdOrSmsLogin to false.
        UserInfo bean = (UserInfo) getArguments().getSerializable("bean");
        if (bean == null) {
            dismiss();
        }

        bean.setCodeType("LOGIN");
        bean.setLoginType(1);
        bean.setCode(user_code_edit.getText().toString());
        bean.setPwdOrSmsLogin(false);
        return bean;
    }

    @Override
    public void showDialog() {
        if (loadDialog == null) {
            loadDialog = new LoadDialog().loadDialog(getContext(),"登录中");
        }
        // One LoadDialog is made lazily and reused for every login attempt.
        loadDialog.show();
    }

    @Override
    public void hideDialog() {
        Util.closeLoadingDialog(loadDialog);
    }

    /**
     * The toast view is shown before its text is set, and the same View instance is then updated.
     * Drawables are cleared so only the text appears.
     */
    public void showClosingDialog(String tip) {
        View view = ViewUtils.layoutId2View(R.layout.custom_tip);
        ToastUtils.make().show(view);
        TextView textView = view.findViewById(R.id.text_view);
        textView.setText(tip);
        textView.setCompoundDrawables(null,null,null,null);
    }

    @Override
    public Context getcontext() {
        return getContext();
    }

    @Override
    public void getCodeSuccess(String msg) {
        showClosingDialog(msg);
    }

    @Override
    public void getCodeFail(String msg) {
        showClosingDialog(msg);
    }

    @Override
    public void loginSuccess() {

    }

    @Override
    public void getLoginStateSuccess(int state) {

    }


    @Override
    public void loginFail(String msg) {
        showClosingDialog(msg);
    }

    @Override
    public void getTokenSuccess() {
        // Dismisses the dialog first, then starts HomeActivity with the fragment's context.
        dismiss();
        startActivity(new Intent(getContext(), HomeActivity.class));
    }

    @Override
    public void registerSuccess(String msg) {

    }

    @Override
    public void registerFail(String msg) {

    }

    @Override
    public void resetPwdSuccess(String msg) {

    }
}
