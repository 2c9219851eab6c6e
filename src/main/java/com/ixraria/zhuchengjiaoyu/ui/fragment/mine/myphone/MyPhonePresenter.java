/*
 * Connects either phone fragment to MyPhoneModel. Each action reads input through getInfo and
 * getcontext at call time, wraps the model call in the view's loading dialog, and turns the
 * callback into a view method.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.mine.myphone;

import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;

public class MyPhonePresenter implements MyPhoneContract.IMyPhonePresenter {
    
    public MyPhoneContract.IMyPhoneView phoneView;
    public MyPhoneContract.IMyPhoneModel phoneModel;

    /**
     * The model is always a new MyPhoneModel, and the view is held for the presenter's lifetime.
     */
    public MyPhonePresenter(MyPhoneContract.IMyPhoneView phoneView) {
        this.phoneView = phoneView;
        phoneModel = new MyPhoneModel();
        
    }

    @Override
    public void changePhone() {
        
        phoneView.showDialog();
        phoneModel.changePhone(phoneView.getcontext(),phoneView.getInfo(), new OnHttpCallBack<String>() {
            @Override
            public void onFail(String msg) {
                // On both outcomes the loading dialog closes before the result is shown.
                phoneView.hideDialog();
                phoneView.showErrorMsg(msg);
            }

            @Override
            public void onSuccess(String msg) {
                phoneView.hideDialog();
                phoneView.changePhoneSuccess();
            }
        });
        
    }

    @Override
    public void checkOldPhone() {
        
        phoneView.showDialog();
        phoneModel.checkOldPhone(phoneView.getcontext(),phoneView.getInfo(), new OnHttpCallBack<String>() {
            @Override
            public void onFail(String msg) {
                
                // Here the message is shown first and the dialog is closed afterwards.
                phoneView.showErrorMsg(msg);
                phoneView.hideDialog();
                
            }

            @Override
            public void onSuccess(String msg) {
                
                phoneView.checkOldPhoneSuccess();
                phoneView.hideDialog();
                
            }
        });
        
        
    }

    @Override
    public void getCode() {
        
        // No loading dialog here: the model toasts the SMS result, and the view's countdown is the
        // only other feedback.
        phoneModel.getCode(phoneView.getcontext(), phoneView.getInfo());
        
    }
}
