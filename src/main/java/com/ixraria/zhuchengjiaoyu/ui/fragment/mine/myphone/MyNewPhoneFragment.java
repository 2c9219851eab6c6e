/*
 * Second step of changing the account phone: the user types a new number and an SMS code, requests
 * the code behind a 60-second countdown, and submits both. onClick routes taps by view id to
 * validation, to the countdown, or to a help tip. The fragment is the view for MyPhonePresenter.
 * The presenter reads input through getInfo, drives the loading dialog through showDialog and
 * hideDialog, and reports back through showErrorMsg or changePhoneSuccess. The countdown
 * subscription is kept so onDestroyView can stop it.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.mine.myphone;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.ixraria.zhuchengjiaoyu.util.LoadDialog;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTip;

import com.blankj.utilcode.util.RegexUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 更换新手机
 */
public class MyNewPhoneFragment extends Fragment implements View.OnClickListener, MyPhoneContract.IMyPhoneView {

    public TextView phoneConfirm;
    public EditText newPhoneNum;
    public TextView get_code_text;
    public EditText sms_code_edit;
    public TextView losePhone;
    /**
     * Created in onActivityCreated with this fragment as its view, and every network action goes
     * through it.
     */
    public MyPhonePresenter phonePresenter;
    /**
     * Null until showDialog first runs; after that the same dialog is reused for later requests.
     */
    public Dialog loadDialog;
    /**
     * Subscription of the running SMS countdown, kept so onDestroyView can end the background
     * loop.
     */
    private Disposable countDownDisposable;
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.my_newphone_fragment_layout, container, false);
        findView(inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        // Listeners are attached before the presenter is built, but both steps run in this one
        // main-thread call, so no click can reach onClick in between.
        setListener();
        
        //实例化  p层
        phonePresenter = new MyPhonePresenter(this);
        
    }

    @Override
    public void onDestroyView() {
        // Null means no code was requested yet; disposing makes the countdown loop see isDisposed
        // at its next check and stop.
        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
        }
        super.onDestroyView();
    }

    //初始化
    private void findView(View inflate) {
        
        phoneConfirm = inflate.findViewById(R.id.newphone_confirm_text);
        newPhoneNum = inflate.findViewById(R.id.user_phone_edit);
        get_code_text = inflate.findViewById(R.id.get_code_text);
        sms_code_edit = inflate.findViewById(R.id.sms_code_edit);
        losePhone = inflate.findViewById(R.id.lose_phone_text);
        
        
    }

    //监听
    private void setListener() {
        
        phoneConfirm.setOnClickListener(this);
        get_code_text.setOnClickListener(this);
        losePhone.setOnClickListener(this);
        
    }

    @Override
    public void onClick(View v) {
        
      switch (v.getId()){
          case R.id.newphone_confirm_text:
              checkLegal();
              break;
              
          case R.id.get_code_text:
              getCode();
              break;

          case R.id.lose_phone_text:
              showDialog2();
              break;
      }
        
    }

    //校验合法
    private void checkLegal() {
        
      // The number must be non-empty and pass RegexUtils.isMobileExact before the code is looked
      // at. The code is only checked for emptiness, and its value is left to the server.
      String num = newPhoneNum.getText().toString();
      String code=sms_code_edit.getText().toString();
      
      if(TextUtils.isEmpty(num)|| !RegexUtils.isMobileExact(num)){
          Util.t(getContext(),"手机号输入有误");
      }else {
          if(TextUtils.isEmpty(code)) {
              
              Util.t(getContext(),"请输入验证码");
              
          }else {
              
              //调接口
              phonePresenter.changePhone();
          }
      }
    }

    //获取验证码
    private void getCode() {
        
        // Only the new number is checked here; an empty string also fails isMobileExact, so no
        // separate empty check is needed.
        String num = newPhoneNum.getText().toString();
        if (!RegexUtils.isMobileExact(num)){
            Util.t(getContext(),"新手机号输入有误");
            return;
        }
        
        // A loop on an io thread emits 60, 59 … 1, sleeping one second after each value, so the
        // label runs from 60S to 1S over about a minute and then completes. observeOn delivers
        // every callback that touches views on the main thread.
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {

                int time = 60;
                // The disposed check lets onDestroyView end the loop early; otherwise it runs all
                // 60 ticks.
                while (time > 0 && !emitter.isDisposed()) {

                    // 发出下一个事件（Int类型）
                    emitter.onNext(time);

                    // every 1000 ms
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

                    // Once the count reaches zero the button is enabled and relabelled, so another
                    // code can be requested.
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
                        // onSubscribe runs on the calling main thread before the first tick. It
                        // disables and greys the code button before the SMS request goes out, so a
                        // second tap cannot start a second countdown.
                        countDownDisposable = d;
                        phoneConfirm.setTextColor(Color.WHITE);
                        phoneConfirm.setBackgroundResource(R.drawable.shape_orange_rectangle);
                        get_code_text.setClickable(false);
                        //计数中
                        get_code_text.setBackgroundResource(R.drawable.gray_btn_bg);
                        
                        // The presenter reads the number again through getInfo and sends the SMS
                        // request.
                        phonePresenter.getCode();
                    }

                    @Override
                    public void onNext(Integer value) {

                        get_code_text.setText("已发  ("+value+"S)");
                    }
                });
      
    }

    //dialog展示
    private void showDialog2() {
        CustomDialogTip tip = new CustomDialogTip(getContext(),"若手机号丢失，请联系招生老师");
        tip.setCancelable(true);
        tip.setCanceledOnTouchOutside(true);
        tip.show();
    }
    
    
    @Override
    public UserInfo getInfo() {
        
        // Built fresh on each call from the current field text, so the presenter gets what is on
        // screen at that moment. The code type string is passed as it stands when an SMS code is
        // requested.
        UserInfo info=new UserInfo();

        String num = newPhoneNum.getText().toString();
        info.setPhone(num);
        
        String smsCode=sms_code_edit.getText().toString();
        info.setCode(smsCode);
        
        String codeType="CHNAGE_PHONE";
        info.setCodeType(codeType);
        
        return info;
    }

    @Override
    public void showDialog() {
        
        // One dialog per fragment, created on the first request with the text shown while the
        // change runs.
        if (loadDialog==null) {
            Dialog dialog = new LoadDialog().loadDialog(getContext(),"修改中");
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
    public void checkOldPhoneSuccess() {
        
        
    }

    @Override
    public void changePhoneSuccess() {
        
        // Back press and outside touch cannot cancel it; dismissing it calls Util.reLogin.
        CustomDialogTip tip = new CustomDialogTip(getContext(), "恭喜您，修改成功");
        tip.setCancelable(false);
        tip.setCanceledOnTouchOutside(false);
        tip.setOnDismissListener(new DialogInterface.OnDismissListener() {
        
            @Override
            public void onDismiss(DialogInterface dialog) {
                Util.reLogin(getContext(),"修改成功，请重新登录");
            }
        });
        tip.show();
        
    }

    @Override
    public Context getcontext() {
        return getContext();
    }
}
