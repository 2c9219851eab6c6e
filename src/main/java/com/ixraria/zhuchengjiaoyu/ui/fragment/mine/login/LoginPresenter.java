/*
 * Connects a login view to a LoginModel that it creates itself. Each action reads the context and
 * a fresh UserInfo from the view, calls the matching model method, and routes the callback to the
 * corresponding view method. register, login, resetPwd and getLoginState show the loading dialog
 * first; getCode does not.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.mine.login;

import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;

public class LoginPresenter implements LoginContract.ILoginPresenter {

    public LoginContract.ILoginModel loginModel;
    public LoginContract.ILoginView loginView;

    public LoginPresenter(LoginContract.ILoginView loginView) {
        this.loginView = loginView;
        loginModel = new LoginModel();
    }

    @Override
    public void register() {
        loginView.showDialog();
        // The dialog is hidden before either the failure or the success handler runs.
        loginModel.register(loginView.getcontext(), loginView.getInfo(), new OnHttpCallBack<String>() {
            @Override
            public void onFail(String error) {
                loginView.hideDialog();
                loginView.registerFail(error);
            }

            @Override
            public void onSuccess(String result) {
                loginView.hideDialog();
                loginView.registerSuccess(result);
            }
        });
    }

    @Override
    public void login() {
        login(null);
    }

    @Override
    public void login(String randomKey) {
        loginView.showDialog();
        loginModel.login(loginView.getcontext(), loginView.getInfo(), new OnHttpCallBack<String>() {
            @Override
            public void onFail(String error) {
                loginView.loginFail(error);
                loginView.hideDialog();
            }

            @Override
            public void onSuccess(String result) {
                // Success means LoginModel has already saved the token and profile to preferences,
                // so getTokenSuccess can read them from there.
                loginView.getTokenSuccess();
            }
        }, randomKey);
    }

    @Override
    public void getCode() {
        getCode(null);
    }

    @Override
    public void getCode(String randomKey) {
        // randomKey is handed through to the model unchanged. A success delivers the server's text
        // to getCodeSuccess.
        loginModel.getCode(loginView.getcontext(), loginView.getInfo(), randomKey, new OnHttpCallBack<String>() {
            @Override
            public void onFail(String error) {
                loginView.getCodeFail(error);
            }

            @Override
            public void onSuccess(String result) {
                loginView.getCodeSuccess(result);
            }
        });
    }

    @Override
    public void resetPwd() {
        loginView.showDialog();
        loginModel.resetPwd(loginView.getcontext(), loginView.getInfo(), new OnHttpCallBack<String>() {
            @Override
            public void onFail(String error) {
                loginView.hideDialog();
                // Reset failures reuse the view's registerFail handler.
                loginView.registerFail(error);
            }

            @Override
            public void onSuccess(String result) {
                loginView.hideDialog();
                loginView.resetPwdSuccess(result);
            }
        });
    }

    @Override
    public void getLoginState() {
        loginView.showDialog();
        // The model turns every failure into onSuccess(-1), so the view must treat -1 as a failed
        // check. This onFail is not reached from LoginModel.
        loginModel.getLoginState(loginView.getcontext(), loginView.getInfo(), new OnHttpCallBack<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                loginView.getLoginStateSuccess(result);
            }

            @Override
            public void onFail(String error) {
                loginView.hideDialog();
            }
        });
    }

}
