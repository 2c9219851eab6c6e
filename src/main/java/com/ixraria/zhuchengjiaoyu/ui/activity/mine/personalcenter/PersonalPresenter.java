/*
 * Connects the personal-center view to a PersonalModel. Each call reads the context and, where
 * needed, the UserInfo from the view, runs the matching model operation, and sends success to a
 * view method for that step. On failure it hides the loading indicator and shows a message.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.personalcenter;

import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;

import java.io.File;

/**
 * @description:个人中心presenter类
 */
public class PersonalPresenter implements PersonalContract.IPersonalPresenter {

    public PersonalContract.IPersonalView personalView;
    public PersonalContract.IPersonalModel personalModel;

    public PersonalPresenter(PersonalContract.IPersonalView personalView) {
        this.personalView = personalView;
        // The model is built here rather than passed in, so each presenter owns its own
        // PersonalModel.
        personalModel = new PersonalModel();
    }

    //获取七牛上传token
    @Override
    public void getUpFileToken() {
        personalModel.getUpFileToken(personalView.getcontext(),new OnHttpCallBack<String>(){
            @Override
            public void onSuccess(String obj) {
                personalView.getUpTokenSuccess(obj);
            }

            @Override
            public void onFail(String msg) {
                personalView.hideLoading();
                // The model's failure message is replaced by fixed text for token errors.
                personalView.showMsg("上传头像失败");
            }
        });
    }

    @Override
    public void saveInfoToSp() {
        // This is a local preferences write with no callback, so nothing is reported back to the
        // view.
        personalModel.saveInfoToSp(personalView.getcontext(), personalView.getUserInfo());
    }

    @Override
    public void saveUserInfo() {
        personalModel.saveUserInfo(personalView.getcontext(), personalView.getUserInfo(), new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String obj) {
                personalView.saveBaseInfoSuccess(obj);
            }

            @Override
            public void onFail(String msg) {
                personalView.hideLoading();
                personalView.showMsg(msg);
            }
        });

    }

    @Override
    public void upFile(String token, File mfile) {
        personalModel.upFile(personalView.getcontext(),token, mfile,new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String obj) {
                // The view receives the Qiniu key produced by the model's upload.
                personalView.upFileSuccess(obj);
            }

            @Override
            public void onFail(String msg) {
                personalView.hideLoading();
                personalView.showMsg(msg);
            }
        });

    }

    @Override
    public void upFileNameToService(String fileName, long size) {
        personalModel.upFileNameToService(personalView.getcontext(),fileName,size,new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String obj) {
                // The view receives the model's fixed success text, while the server response has
                // already been saved to preferences.
                personalView.onComplete(obj);
            }

            @Override
            public void onFail(String msg) {
                personalView.hideLoading();
                personalView.showMsg(msg);
            }
        });
    }
}
