/*
 * Defines the phone-change screens as three roles. The view supplies input and shows progress and
 * results, the presenter orders the calls, and the model sends requests and reports back through
 * OnHttpCallBack.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.mine.myphone;

import android.content.Context;

import com.ixraria.zhuchengjiaoyu.bean.UserInfo;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;

/**
 * 定义规范
 */
public class MyPhoneContract {

    public interface IMyPhoneView{
        
        UserInfo getInfo();

        void showDialog();
        
        void hideDialog();
        
        void showErrorMsg(String msg);

        void checkOldPhoneSuccess();

        void changePhoneSuccess();

        Context getcontext();
        
    }

    public interface IMyPhonePresenter{
        
        void changePhone();

        void checkOldPhone();
        
        void getCode();
    }

    public interface IMyPhoneModel{
        
        void changePhone(Context context, UserInfo info, OnHttpCallBack<String>callBack);

        void checkOldPhone(Context context, UserInfo info, OnHttpCallBack<String>callBack);

        /**
         * No callback here: the model handles the result of the SMS request itself.
         */
        void getCode(Context context, UserInfo info);

    }
    
}
