/*
 * Lets a signed-in user set a new password with an SMS code sent to the phone number stored under
 * "phone" in the "userinfo" preferences. Tapping get_code_text asks the server to send a
 * RESET_PASSWORD code and starts a 60-second countdown that locks that button. Tapping the confirm
 * button runs checkLegal, which validates the code and both password fields and then passes them
 * to resetPwd. resetPwd posts the phone, the code and the MD5 of the new password; on success it
 * shows the server's message, and dismissing that message forces a new login.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.personalcenter.mypassword.mypasswordbymsg;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.util.LoadDialog;
import com.ixraria.zhuchengjiaoyu.util.NoDoubleClick;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.net.MD5Utils;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTip;

import com.annimon.stream.Objects;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述： 手机验证修改密码
 */
public class PCMyPasswordByMsgActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created on first use by showLoading and reused for later submissions; both request callbacks
     * close it.
     */
    public Dialog loadDialog;

    /**
     * Filled from string resources by PCMyPasswordByMsgActivity_ViewBinding; checkLegal shows
     * verificationEmpty, passwordEmpty and passwordAtypism.
     */
    public String phoneEmpty;
    public String phoneWrong;
    public String passwordEmpty;
    public String passwordWrong;
    public String passwordAtypism;
    public String verificationEmpty;
    public String verificationWrong;

    public TextView confirmBtn, get_code_text;
    public EditText newPsd, againNewPsd,sms_code_edit;

    /**
     * Empty when no phone was stored, in which case getCode sends the user back to login instead
     * of requesting a code.
     */
    public String phone;

    /**
     * Set in the countdown's onSubscribe so onDestroy can stop it; each new countdown replaces the
     * held value.
     */
    private io.reactivex.disposables.Disposable countDownDisposable;

    @Override
    public int titleLayoutId() {
        return R.layout.layout_actionbar;
    }

    @Override
    public String titleString() {
        return "修改密码";
    }

    @Override
    public void initData() {
        super.initData();
        findView();
        // Read only here, and both getCode and resetPwd use this value, so a phone changed
        // elsewhere is not seen until initData runs again.
        SharedPreferences sp = getSharedPreferences("userinfo", MODE_PRIVATE);
        phone = sp.getString("phone","");
    }

    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(this).contentView(R.layout.activity_pcmy_password_by_msg).build();
        statusLayoutManager.showContent();
    }

    @Override
    public void setListener() {
        super.setListener();
        get_code_text.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ignores the click when NoDoubleClick.isFastClick reports a repeat for this view id, so a
        // quick second tap does not send a second request.
        if (NoDoubleClick.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.newphone_confirm_text:
                checkLegal();
                break;
            case R.id.get_code_text:
                getCode();
                break;
        }
    }

    private void findView() {
        confirmBtn = findViewById(R.id.newphone_confirm_text);
        newPsd = findViewById(R.id.new_psd_edit);
        againNewPsd = findViewById(R.id.new_psd_again_edit);
        get_code_text = findViewById(R.id.get_code_text);
        sms_code_edit = findViewById(R.id.sms_code_edit);
    }
    /**
     *  检查合法性
     */
    private void checkLegal() {
        String newPsdStr = newPsd.getText().toString();
        String againPsdStr = againNewPsd.getText().toString();
        String codeStr = sms_code_edit.getText().toString();
        // The checks run in a fixed order and stop at the first failure, so only one toast shows:
        // code, then empty passwords, then format, then match.
        if (TextUtils.isEmpty(codeStr)) {
            Util.t(this, verificationEmpty);
            return;
        }
        if (TextUtils.isEmpty(newPsdStr) || TextUtils.isEmpty(againPsdStr)) {
            Util.t(this, passwordEmpty);
            return;
        }
        // The whole string must be 6 to 18 letters or digits, and the lookahead rejects strings
        // made only of letters or only of digits: "abc123" passes, "abcdef" and "123456" fail,
        // "ab12" is too short, and "abc_123" fails on the underscore.
        String checkPsw = "(?!([a-zA-Z]+|\\d+)$)[a-zA-Z\\d]{6,18}";
        if (!newPsdStr.matches(checkPsw) || !againPsdStr.matches(checkPsw)) {
            Util.t(this, "新密码必须包含6-18位的字母和数字");
            return;
        }
        // Reached only when both strings already fit the pattern, so this compares two well-formed
        // values.
        if (!TextUtils.equals(newPsdStr, againPsdStr)) {
            Util.t(this, passwordAtypism);
            return;
        }
        resetPwd(newPsdStr, codeStr);
    }
    /**
     *  修改成功后重新登录
     */
    private void resetPwd(String newPassword, String code) {
        try {
            showLoading();
            JSONObject jo = new JSONObject();
            jo.put("phone", phone);
            jo.put("code", code);
            // Only the MD5 of the password is sent; the phone and the code go as stored and typed.
            jo.put("newPassword", MD5Utils.encode(newPassword));
            jo.put("dataSource", "APP");
            // showLoading has already run, so either callback can close the dialog.
            new MyHttpUtil().getHomeData(this, jo, "/auth/user/resetPassword", new OnHttpCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    Util.closeLoadingDialog(loadDialog);
                    CustomDialogTip tip = new CustomDialogTip(PCMyPasswordByMsgActivity.this, result);
                    tip.setCancelable(false);
                    tip.setCanceledOnTouchOutside(false);
                    // The tip cannot be cancelled by back or an outside touch, so its dismissal
                    // leads to reLogin with the success text whatever message the server returned.
                    tip.setOnDismissListener(dialog -> {
                        Util.reLogin(PCMyPasswordByMsgActivity.this, "修改成功，请重新登录");
                    });
                    tip.show();
                }

                @Override
                public void onFail(String msg) {
                    Util.t(PCMyPasswordByMsgActivity.this, msg);
                    Util.closeLoadingDialog(loadDialog);
                }
            });
        } catch (JSONException e) {
        }
    }
    /**
     * 倒计时
     */
    private void getCode(){
        // Without a stored phone there is nowhere to send the code, so neither the request nor the
        // countdown starts.
        if (TextUtils.isEmpty(phone)) {
            Util.reLogin(this, "登录失效，请重新登录");
            return;
        }
        // The countdown below starts right after this request is sent, without waiting for its
        // reply, so the button stays locked for 60 seconds even when sending fails.
        new MyHttpUtil().getSmsCode(this, phone, "RESET_PASSWORD", "/system/sms/send", new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                Util.t(PCMyPasswordByMsgActivity.this, result);
            }
            @Override
            public void onFail(String msg) {
                Util.t(PCMyPasswordByMsgActivity.this, msg);
            }
        });
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            // Emits 60, 59, … 1 on an io thread, one second apart, and stops early once disposed;
            // values arrive on the main thread, where the label becomes "重新获取(60)", then
            // "重新获取(59)", and so on.
            for (int i = 60; i > 0 && !emitter.isDisposed(); i--) {
                emitter.onNext(i);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            emitter.onComplete();
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                countDownDisposable = d;
                // The button stays unclickable and gray until onComplete, so no second countdown
                // can start while one runs.
                get_code_text.setClickable(false);
                get_code_text.setBackgroundResource(R.drawable.gray_btn_bg);
            }

            @Override
            public void onNext(Integer s) {
                get_code_text.setText("重新获取("+s+")");
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                // Restores the clickable themed button and its label about one second after the
                // value 1 was shown.
                get_code_text.setClickable(true);
                get_code_text.setBackgroundResource(R.drawable.theme_btn_bg);
                get_code_text.setText("短信验证码");
            }
        });
    }
    /**
     * 显示密码
     */
    public void showEyes(View view) {
        // Shared by both eye icons: new_pwd_img toggles newPsd and any other view toggles
        // againNewPsd.
        ImageView showEyeImg =(ImageView) view;
        EditText editText;
        if ( view.getId() == R.id.new_pwd_img ) {
            editText = newPsd;
        } else {
            editText = againNewPsd;
        }
        // The view tag records whether the text is currently shown; a null tag counts as hidden,
        // so the first tap reveals the text.
        if (!Objects.isNull(view.getTag()) && ((boolean)view.getTag()) ) {
            //关闭
            showEyeImg.setImageResource(R.drawable.ic_eye_close_gray);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            //open
            showEyeImg.setImageResource(R.drawable.ic_eye_open_orange);
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Flips the tag to match the new state: null becomes true, true becomes false, false
        // becomes true.
        view.setTag(Objects.isNull(view.getTag()) ? true : !((boolean)view.getTag()));
    }
    private void showLoading() {
        if (loadDialog == null) {
            loadDialog = new LoadDialog().loadDialog(this, "修改中");
        }
        loadDialog.show();
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so its callbacks no longer update views of a destroyed screen.
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
        super.onDestroy();
    }
}
