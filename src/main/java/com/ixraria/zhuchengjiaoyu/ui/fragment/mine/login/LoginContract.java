/*
 * Defines the three roles of the login screen's model-view-presenter split. The presenter takes
 * user actions, the model runs the register, login, code, reset and login-state requests and
 * returns results through OnHttpCallBack, and the view supplies input and a Context and receives
 * each outcome. LoginFragment implements the view and builds a LoginPresenter around itself.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.mine.login;

import android.content.Context;

import com.ixraria.zhuchengjiaoyu.bean.UserInfo;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;

public class LoginContract {


    public interface ILoginPresenter {
        void getCode();

        void getCode(String phoneNum);

        void login();

        void login(String code);

        void resetPwd();

        void register();

        void getLoginState();

    }


    public interface ILoginModel {
        void register(Context context, UserInfo info, OnHttpCallBack<String> callBack);

        void login(Context context, UserInfo info, OnHttpCallBack<String> callBack);

        void login(Context context, UserInfo info, OnHttpCallBack<String> callBack, String code);

        void getCode(Context context, UserInfo info, OnHttpCallBack<String> callBack);

        void getCode(Context context, UserInfo info, String smsType, OnHttpCallBack<String> callBack);


        void resetPwd(Context context, UserInfo info, OnHttpCallBack<String> callBack);

        /**
         * This is the only model call whose callback carries an Integer rather than a String. The
         * view takes that state as an int in getLoginStateSuccess.
         */
        void getLoginState(Context mContext, UserInfo loginBean, OnHttpCallBack<Integer> callback);

    }

    public interface ILoginView {

        void getCodeSuccess(String msg);

        void getCodeFail(String msg);

        void registerSuccess(String msg);

        void registerFail(String msg);

        void loginSuccess();

        void loginFail(String msg);

        void resetPwdSuccess(String msg);

        UserInfo getInfo();

        Context getcontext();

        void showDialog();

        void hideDialog();

        void getLoginStateSuccess(int state);

        void getTokenSuccess();
    }
}
