/*
 * One fragment serves both registration and password reset, chosen by the "register" boolean
 * argument. That flag sets the button label, the SMS code type, the dialog text, and which
 * LoginActivity hook hands it a phone number. Clicks are dispatched in onClick. Requesting a code
 * validates the phone, starts a 60-second countdown that disables the code button, and fires the
 * SMS request when the countdown subscribes. Submitting checks the agreement flag, then the phone,
 * code and password, before calling the presenter. Presenter results arrive through the ILoginView
 * methods, and successes are passed to the host through ILoginFragmentListener.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.mine.login;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.UserInfo;
import com.ixraria.zhuchengjiaoyu.calback.ILoginFragmentListener;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.login.LoginActivity;
import com.ixraria.zhuchengjiaoyu.util.LoadDialog;
import com.ixraria.zhuchengjiaoyu.util.SharedPreferencesUtils;
import com.ixraria.zhuchengjiaoyu.util.Util;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ViewUtils;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

//注册或重置密码
public class RegisterOrResetPwdFragment extends Fragment implements View.OnClickListener,LoginContract.ILoginView,
        LoginActivity.IToRegister,LoginActivity.IToResetPwd{

    public TextView get_code_text;
    public TextView register_text;
    public EditText user_phone_edit;
    public EditText user_code_edit;
    public EditText user_pwd_edit;
    /**
     * True for registration and false for password reset, fixed from the arguments in
     * getBundleData.
     */
    public boolean register;
    public boolean showPwd = false;
    public ImageView clear_input_img;
    public ImageView show_hide_pwd_img;
    public LoginPresenter loginPresenter;
    public ILoginFragmentListener loginListener;
    public Unbinder unbinder;
    public Dialog loadDialog;
    /**
     * Holds the countdown subscription so onDestroyView can dispose it. The emitter loop checks
     * isDisposed once per second and stops early when disposed.
     */
    private Disposable codeDisposable;

    public String phoneEmpty;
    public String phoneWrong;
    public String verificationWrong;
    public String verificationEmpty;
    public String passwordEmpty;
    public String passwordWrong;
    public String phoneUnregistered;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.register_resetpwd_fragment_layout,container,false);
        // Fields are assigned by hand in findView. ButterKnife's Unbinder is kept so that
        // onDestroyView can release the binding.
        findView(view);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getBundleData must run before setListener, because setListener picks the activity hook
        // based on register. The presenter exists only after this method, so the click handlers
        // rely on it having run.
        getBundleData();
        setListener();
        loginPresenter = new LoginPresenter(this);
    }

    private void findView(View view){
        user_phone_edit = view.findViewById(R.id.user_phone_edit);
        user_code_edit = view.findViewById(R.id.user_code_edit);
        user_pwd_edit = view.findViewById(R.id.user_pwd_edit);
        get_code_text=view.findViewById(R.id.tv_cod);
        register_text = view.findViewById(R.id.register_text);
        clear_input_img = view.findViewById(R.id.clear_input_img);
        show_hide_pwd_img = view.findViewById(R.id.show_hide_pwd_img);
    }

    private void getBundleData() {
        // getArguments must be non-null. A missing key defaults to reset mode.
        register = getArguments().getBoolean("register",false);
        if (register) {
            register_text.setText("注册");
        } else {
            register_text.setText("重置");
        }
    }

    private void setListener() {
        // The host must be a LoginActivity, otherwise this cast throws ClassCastException. Only
        // one of the two hooks is registered, matching the mode.
        LoginActivity loginActivity = (LoginActivity) getActivity();
        if (register) {
            loginActivity.setiToRegister(this);
        } else {
            loginActivity.setiToResetPwd(this);
        }
        clear_input_img.setOnClickListener(this);
        show_hide_pwd_img.setOnClickListener(this);
        get_code_text.setOnClickListener(this);
        register_text.setOnClickListener(this);
    }

    private void getCode() {
        String phone = user_phone_edit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showClosingDialog(phoneEmpty);
        } else if (!RegexUtils.isMobileExact(phone)) {
            showClosingDialog(phoneWrong);
        } else {
            // 60 秒倒计时，每秒发出一次剩余秒数
            Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
                // Emits 60, 59, …, 1, sleeping one second after each value. The label shows 60
                // immediately, and the countdown completes about 60 seconds later unless it is
                // disposed first.
                for (int i=60;i>0 && !emitter.isDisposed();i--) {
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
                        public void onSubscribe(@NonNull Disposable d) {
                            // The SMS request is sent here, once per countdown. The button is made
                            // unclickable first, so taps during the countdown start no second
                            // timer or request.
                            codeDisposable = d;
                            get_code_text.setClickable(false);
                            loginPresenter.getCode();
                        }

                        @Override
                        public void onNext(@NonNull Integer value) {
                            get_code_text.setText(String.format(Locale.getDefault(),"重新获取(%d)", value));
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            // Restores the label and re-enables the button after the last tick.
                            get_code_text.setText("短信验证码");
                            get_code_text.setClickable(true);
                        }
                    });
        }
    }

    private void registerOrResetPwd() {
        // The agreement flag is checked before any field. The keyboard is dismissed before the
        // message is shown.
        boolean intention = SharedPreferencesUtils.protocol.newInstance().getIntention();
        if (!intention) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
            showClosingDialog("请勾选用户协议和隐私协议");
            return;
        }
        String phone = user_phone_edit.getText().toString();
        String verification=user_code_edit.getText().toString();
        String password=user_pwd_edit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showClosingDialog(phoneEmpty);
        } else if (!RegexUtils.isMobileExact(phone)) {
            showClosingDialog(phoneWrong);
        } else if (TextUtils.isEmpty(verification)) {
            showClosingDialog(verificationEmpty);
        } else if (!password.matches("(?!([a-zA-Z]+|\\d+)$)[a-zA-Z\\d]{6,18}")) {
            showClosingDialog("密码必须包含6-18位的字母和数字");
        } else {
            // The same validated form goes to a different presenter call depending on the mode.
            if (register) {
                loginPresenter.register();
            } else {
                loginPresenter.resetPwd();
            }
        }
    }

    //密码隐藏或明文显示
    private void showHidePwd(){
        // showPwd starts false, so the first tap reveals the text and swaps in the open-eye icon.
        // setSelection then keeps the cursor at the end after the switch.
        if (showPwd) {
            show_hide_pwd_img.setImageResource(R.drawable.ic_eye_close_gray);
            user_pwd_edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            show_hide_pwd_img.setImageResource(R.drawable.ic_eye_open_orange);
            user_pwd_edit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        user_pwd_edit.setSelection(user_pwd_edit.getText().toString().length());
        showPwd = !showPwd;
    }

    @Override
    public void showDialog() {
        // The dialog is created lazily on first use, with its text fixed by the mode at that
        // moment, and is reused afterwards.
        if (loadDialog == null) {
            loadDialog = new LoadDialog().loadDialog(getContext(), register ? "注册中":"重置中");
        }
        loadDialog.show();
    }

    @Override
    public void hideDialog() {
        Util.closeLoadingDialog(loadDialog);
    }

    @Override
    public UserInfo getInfo() {
        UserInfo userInfo = new UserInfo();
        userInfo.setPhone(user_phone_edit.getText().toString());
        userInfo.setPwd(user_pwd_edit.getText().toString());
        userInfo.setCode(user_code_edit.getText().toString());
        // The code type tells the SMS endpoint which purpose the code is for. It is read by
        // LoginModel.getCode.
        userInfo.setCodeType(register ? "REGISTER":"RESET_PASSWORD");
        return userInfo;
    }

    @Override
    public void getLoginStateSuccess(int isRegister) {
    }

    @Override
    public void getTokenSuccess() {
    }

    @Override
    public void loginFail(String error) {
    }

    @Override
    public void loginSuccess() {
    }

    @Override
    public void registerFail(String error) {
        showClosingDialog(error);
    }

    @Override
    public void registerSuccess(String success) {
        showRegisterSuccessDialog(success);
        String password = user_pwd_edit.getText().toString();
        // After a successful registration, the typed phone and password are handed to the host,
        // for example so it can log in with them.
        loginListener.registerSuccess(user_phone_edit.getText().toString(),password);
    }

    @Override
    public void resetPwdSuccess(String success) {
        showResetPwdSuccessDialog(success);
    }

    @Override
    public void getCodeFail(String error) {
        showClosingDialog(error);
    }

    @Override
    public void getCodeSuccess(String success) {
        showClosingDialog(success);
    }

    private void showRegisterSuccessDialog(String tip) {
        View view = ViewUtils.layoutId2View(R.layout.custom_tip);
        ToastUtils.make().show(view);
        TextView textView = view.findViewById(R.id.text_view);
        textView.setText("恭喜您，注册成功");
    }

    private void showResetPwdSuccessDialog(String tip) {
        View view = ViewUtils.layoutId2View(R.layout.custom_tip);
        ToastUtils.make().show(view);
        TextView textView = view.findViewById(R.id.text_view);
        textView.setText("密码重置成功");
        // After 2000 ms the phone is handed to the host with an empty password, and all three
        // fields are cleared.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loginListener.registerSuccess(user_phone_edit.getText().toString(), "");
                user_phone_edit.setText("");
                user_code_edit.setText("");
                user_pwd_edit.setText("");
            }
        },2000);
    }

    public void showClosingDialog(String text) {
        View view = ViewUtils.layoutId2View(R.layout.custom_tip);
        ToastUtils.make().show(view);
        TextView textView = view.findViewById(R.id.text_view);
        textView.setText(text);
        // Removes any compound drawables from the layout, so plain messages show text only.
        textView.setCompoundDrawables(null,null,null,null);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the ids of the four views given this listener in setListener.
        switch (v.getId()) {
            case R.id.clear_input_img:
                user_phone_edit.setText("");
                break;
            case R.id.show_hide_pwd_img:
                showHidePwd();
                break;
            case R.id.tv_cod:
                getCode();
                break;
            case R.id.register_text:
                registerOrResetPwd();
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // codeDisposable stays null if no code was ever requested. Disposing ends the countdown
        // loop so it stops touching views that are being destroyed.
        if (codeDisposable != null) {
            codeDisposable.dispose();
        }
        unbinder.unbind();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context must implement ILoginFragmentListener, or this cast throws
        // ClassCastException.
        loginListener = (ILoginFragmentListener) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void toRegister(String phone) {
        // Called through the activity hook registered in register mode to prefill the phone field.
        user_phone_edit.setText(phone);
    }

    @Override
    public void toResetPwd(String phone) {
        // Called through the reset-mode hook to prefill the phone field.
        user_phone_edit.setText(phone);
    }

    @Override
    public Context getcontext() {
        return getContext();
    }
}
