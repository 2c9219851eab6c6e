/*
 * Phone-plus-SMS-code login page. It checks the phone number locally, then runs a 60-second resend
 * countdown while asking a LoginPresenter for a code, and hands the login itself to that same
 * presenter. The presenter is built with this fragment as its view and reports back through the
 * ILoginView callbacks, which show a tip or open HomeActivity. getInfo packs the two edit texts
 * into a UserInfo for that contract. The host LoginActivity can push a phone number in through
 * toSmsLogin once onActivityCreated has registered this fragment, and the countdown's Disposable
 * is shared between getCode and onDestroyView.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.mine.login;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.UserInfo;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.home.HomeActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.login.LoginActivity;
import com.ixraria.zhuchengjiaoyu.util.LoadDialog;
import com.ixraria.zhuchengjiaoyu.util.Util;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

public class SmsLoginFragment extends Fragment implements
        LoginActivity.IToSmsLogin, LoginContract.ILoginView {
    @BindView(R.id.user_phone_edit)
    public EditText userPhoneEdit;
    @BindView(R.id.clear_input_img)
    public ImageView clearInputImg;
    @BindView(R.id.user_code_edit)
    public EditText userCodeEdit;
    @BindView(R.id.tv_cod)
    public TextView getCodeText;
    @BindView(R.id.sms_login_text)
    public TextView smsLoginText;
    /**
     * Returned by ButterKnife.bind in onCreateView and released once in onDestroyView, since a
     * second unbind throws.
     */
    public Unbinder unbinder;

    public LoginPresenter loginPresenter;
    public String phoneEmpty;
    public String phoneWrong;
    public String phoneUnregistered;
    public String verificationEmpty;
    public String verificationWrong;

    /**
     * Created on the first showDialog and reused afterwards; it stays null until then.
     */
    public Dialog loadDialog;

    /**
     * Set in the countdown's onSubscribe; it stays null until the first valid get-code tap.
     */
    private Disposable countdownDisposable;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.sms_login_fragment_layout, container, false);
        // Binding fills the @BindView fields and the click handler, so no view field may be
        // touched before this line.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is created only after the views exist. The cast requires the host to be a
        // LoginActivity and throws ClassCastException otherwise.
        loginPresenter = new LoginPresenter(this);
        ((LoginActivity) getActivity()).setiToSmsLogin(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing first stops the countdown callbacks, which write to getCodeText, before unbind
        // nulls that field. The null check covers the case where no code was ever requested.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        unbinder.unbind();
    }

    @OnClick({R.id.clear_input_img, R.id.tv_cod, R.id.sms_login_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_input_img:
                userPhoneEdit.setText("");
                break;
            case R.id.tv_cod:
                getCode();
                break;
            case R.id.sms_login_text:
                smsLogin();
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void getCode() {
        // Checks run in order: empty phone, then format via RegexUtils.isMobileExact. Only a
        // number that passes both starts the countdown and the request.
        String phone = userPhoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showClosingDialog(phoneEmpty);
        } else if (!RegexUtils.isMobileExact(phone)) {
            showClosingDialog(phoneWrong);
        } else {
            // 60 second countdown, one tick per second
            Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
                // Emits 60 down to 1, one second apart, then completes. The label goes from
                // "重新获取(60)" to "重新获取(1)" and resets about 60 s after the tap. Leaving the
                // page disposes it and ends the loop.
                for (int i = 60; i > 0 && !emitter.isDisposed(); i--) {
                    emitter.onNext(i);
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                emitter.onComplete();
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Integer>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            // onSubscribe runs on the tapping main thread before the loop starts.
                            // The button is therefore disabled and the code request sent once per
                            // countdown, whatever the request's outcome.
                            countdownDisposable = disposable;
                            getCodeText.setClickable(false);
                            loginPresenter.getCode();
                        }

                        @Override
                        public void onNext(Integer integer) {
                            // The first tick, 60, renders as 重新获取(60), and the default locale
                            // formats the digits.
                            getCodeText.setText(String.format(Locale.getDefault(),
                                    "重新获取(%d)", integer));
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            // Restores the label and re-enables taps. If the page is left first,
                            // disposal drops this call.
                            getCodeText.setText("短信验证码");
                            getCodeText.setClickable(true);
                        }
                    });


        }
    }

    /**
     * Uses the same phone checks as getCode, then requires a non-empty code. Only the code's
     * presence is checked, not its format.
     */
    private void smsLogin() {
        String phone = userPhoneEdit.getText().toString();
        String code = userCodeEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showClosingDialog(phoneEmpty);
        } else if (!RegexUtils.isMobileExact(phone)) {
            showClosingDialog(phoneWrong);
        }  else if (TextUtils.isEmpty(code)) {
            showClosingDialog(verificationEmpty);
        }  else {
            loginPresenter.login();
        }
    }

    @Override
    public void toSmsLogin(String phone) {
        // LoginActivity calls this through IToSmsLogin to prefill the number. The views must
        // already be bound, so the call has to come after onCreateView.
        userPhoneEdit.setText(phone);
    }

    @Override
    public void showDialog() {
        if (loadDialog == null) {
            loadDialog = new LoadDialog().loadDialog(getContext(),"登录中");
        }
        loadDialog.show();
    }

    @Override
    public void hideDialog() {
        Util.closeLoadingDialog(loadDialog);
    }

    /**
     * The custom toast view is shown first and filled afterwards, which works because the same
     * View instance is displayed. Clearing the compound drawables leaves text only.
     */
    public void showClosingDialog(String tip) {
        View view = ViewUtils.layoutId2View(R.layout.custom_tip);
        ToastUtils.make().show(view);
        TextView textView = view.findViewById(R.id.text_view);
        textView.setText(tip);
        textView.setCompoundDrawables(null,null,null,null);
    }

    @Override
    public UserInfo getInfo() {
        // Builds a fresh UserInfo from the current edit texts on each call. pwdOrSmsLogin false
        // and code type LOGIN are fixed for this page.
        UserInfo info = new UserInfo();
        info.setPhone(userPhoneEdit.getText().toString());
        info.setCode(userCodeEdit.getText().toString());
        info.setPwdOrSmsLogin(false);
        info.setCodeType("LOGIN");
        return info;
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

    /**
     * Empty; navigation is done in getTokenSuccess instead.
     */
    @Override
    public void loginSuccess() {

    }

    @Override
    public void loginFail(String msg) {
        showClosingDialog(msg);
    }

    @Override
    public void getTokenSuccess() {
        // Only opens HomeActivity; the hosting activity is not finished here.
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

    @Override
    public void getLoginStateSuccess(int state) {

    }
}
