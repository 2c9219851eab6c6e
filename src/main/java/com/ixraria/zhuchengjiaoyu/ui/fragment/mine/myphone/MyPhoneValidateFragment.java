/*
 * First step of changing the account phone. It shows the number stored in the "userinfo"
 * preferences and lets the user request an SMS code to it behind a 60-second countdown. It then
 * submits that code for checking through MyPhonePresenter. On success it calls the hosting
 * activity through FragToAvtiListener. As the presenter's view, getInfo pairs the stored number
 * with the typed code, and showDialog, hideDialog and showErrorMsg reflect request progress.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.mine.myphone;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.UserInfo;
import com.ixraria.zhuchengjiaoyu.calback.FragToAvtiListener;
import com.ixraria.zhuchengjiaoyu.util.LoadDialog;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTip;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 验证原手机号
 */
public class MyPhoneValidateFragment extends Fragment implements View.OnClickListener, MyPhoneContract.IMyPhoneView {

    /**
     * Set in onAttach by casting the host context, so the hosting activity must implement
     * FragToAvtiListener or attaching throws ClassCastException.
     */
    public FragToAvtiListener<String> toAvtiListener;
    /**
     * Read from preferences in getUserPhone and empty if none is stored. It is the target of both
     * the SMS code and the check.
     */
    public String phone;
    public TextView nextStep;
    public TextView losePhone;
    public TextView user_phone_text;
    public EditText sms_code_edit;
    public TextView get_code_text;
    public MyPhonePresenter phonePresenter;
    public Dialog loadDialog;
    /**
     * Kept so onDestroyView can end the countdown loop.
     */
    private Disposable codeDisposable;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.myphone_validate_fragment_layout, container, false);
        findView(inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        //获取用户所用手机号
        getUserPhone();
        // getUserPhone runs first so phone is set before any click can build a request. Its early
        // return only leaves getUserPhone, so listeners and the presenter are still set up when
        // the stored number is missing.
        setListener();
        
        //实例化presenter层
        phonePresenter = new MyPhonePresenter(this);
    }

    //获取用户手机号
    private void getUserPhone() {
        
        // MODE_PRIVATE is reached through the instance but is the static Context constant.
        SharedPreferences userinfo = getContext().getSharedPreferences("userinfo", getContext().MODE_PRIVATE);
        phone = userinfo.getString("phone", "");
        
        // With no stored number the user is sent to log in again, and the label keeps its layout
        // text.
        if (TextUtils.isEmpty(phone)){
            Util.reLogin(getContext(),"登录失效，请重新登录");
            return;
        }
        user_phone_text.setText(phone);
    }

    //监听
    private void setListener() {
        
        nextStep.setOnClickListener(this);
        losePhone.setOnClickListener(this);
        get_code_text.setOnClickListener(this);
        
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        toAvtiListener = (FragToAvtiListener<String>) context;
    }

    //初始化
    private void findView(View inflate) {
        
        nextStep = inflate.findViewById(R.id.next_step_text);
        losePhone = inflate.findViewById(R.id.lose_phone_text);
        get_code_text = inflate.findViewById(R.id.get_code_text);
        user_phone_text = inflate.findViewById(R.id.user_phone_text);
        sms_code_edit = inflate.findViewById(R.id.sms_code_edit);
        
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.next_step_text:
                
                next();
                
                break;

            case R.id.lose_phone_text:
                showdialog();
                break;

            case R.id.get_code_text:
                getCode();
                break;
        }
        
    }

    //获取验证码
    private void getCode() {

        // Same countdown as on the new-phone screen: 60 ticks one second apart on an io thread,
        // delivered to the main thread, then onComplete. No number check comes first because the
        // number comes from preferences, not from input.
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {

                int time = 60;
                while (time > 0 && !emitter.isDisposed()) {

                    // 发出下一个事件（Int类型）
                    emitter.onNext(time);
                    
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    time--;
                }
                emitter.onComplete(); //发送结束信号
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {

                    // After the last tick the button is enabled and relabelled, so another code
                    // can be requested.
                    @Override
                    public void onComplete() {
                        //计数完成
                        get_code_text.setClickable(true);
                        
                        get_code_text.setBackgroundResource(R.drawable.theme_btn_bg);
                        get_code_text.setText("短信验证码");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Runs on the main thread before the first tick. It stores the
                        // subscription, highlights the next-step button, disables the code button,
                        // and then sends the SMS request to the stored phone.
                        codeDisposable = d;
                        nextStep.setTextColor(Color.WHITE);
                        nextStep.setBackgroundResource(R.drawable.shape_orange_rectangle);
                        get_code_text.setClickable(false);
                        //计数中
                        get_code_text.setBackgroundResource(R.drawable.gray_btn_bg);
                        
                        phonePresenter.getCode();
                    }

                    @Override
                    public void onNext(Integer value) {

                        get_code_text.setText("已发  ("+value+"S)");
                    }
                });
        
    }
    
    //dialog展示
    private void showdialog() {
        
        CustomDialogTip tip = new CustomDialogTip(getContext(),"若手机号丢失，请联系招生老师");
        tip.setCancelable(true);
        tip.setCanceledOnTouchOutside(true);
        tip.show();
    }
    
    //下一步
    private void next() {
        
        // Only emptiness is checked; the server response decides whether the code is right and
        // arrives as checkOldPhoneSuccess or showErrorMsg.
        String code = sms_code_edit.getText().toString();
        
        if (TextUtils.isEmpty(code)){
            Util.t(getContext(),"请输入验证码");
        }else {
            
            //接口调用,校验涫手机号
            phonePresenter.checkOldPhone();
            
        }
    }

    
    @Override
    public void checkOldPhoneSuccess() {
        // The activity receives an empty string, and what happens next is up to the activity.
        toAvtiListener.backListener("");
    }

    /**
     * Not reached on this screen, which only triggers checkOldPhone.
     */
    @Override
    public void changePhoneSuccess() {

    }
    
    
    @Override
    public UserInfo getInfo() {
        
        // Built fresh per call; the phone comes from preferences rather than from an input field.
        UserInfo info=new UserInfo();
        
        info.setPhone(phone);

        String type="CHNAGE_PHONE";
        info.setCodeType(type);
        
        String smsCode=sms_code_edit.getText().toString();
        info.setCode(smsCode);
        
        return info;
    }

    @Override
    public void showDialog() {
        

        // Created once and reused, with the text shown while the code is checked.
        if (loadDialog==null) {
            Dialog dialog = new LoadDialog().loadDialog(getContext(),"验证中");
            this.loadDialog=dialog;
        }
        loadDialog.show();
        
    }

   

    @Override
    public void hideDialog() {
        Util.closeLoadingDialog(loadDialog);
    }

    @Override
    public void showErrorMsg(String msg) {
        Util.t(getContext(),msg);
    }

    @Override
    public Context getcontext() {
        return getContext();
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown loop so it no longer posts label updates to views that are gone.
        if (codeDisposable != null && !codeDisposable.isDisposed()) {
            codeDisposable.dispose();
        }
        super.onDestroyView();
    }
    
}
