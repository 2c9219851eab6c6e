package com.ixraria.zhuchengjiaoyu.ui.activity.mine.login.contract;

import android.content.Context;

/**
 * MVP contract of binding a third-party account to a phone number.
 */
public class BindContract {

    public interface Presenter {
        void getHttpCode(String phone, String smsType);
    }

    public interface View {
        Context getContext();

        void showDialog();

        void hideDialog();
    }
}
