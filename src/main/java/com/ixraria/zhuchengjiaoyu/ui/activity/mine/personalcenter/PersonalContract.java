/*
 * Defines the model, presenter and view roles for the profile screen in model-view-presenter
 * style. The model does network and SharedPreferences work and reports through OnHttpCallBack. The
 * presenter turns view actions into model calls, and the view, PersonalCenterActivity, supplies a
 * Context and a UserInfo and receives each step's outcome. An avatar upload spans all three:
 * token, then file upload, then the uploaded name and size sent to the server.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.personalcenter;

import android.content.Context;

import com.ixraria.zhuchengjiaoyu.bean.UserInfo;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;

import java.io.File;

public class PersonalContract {

    public interface IPersonalModel{
        /**
         * The activity fills fileSize from File.length(), so it is a byte count.
         */
        void upFileNameToService(Context context, String fileName, long fileSize, OnHttpCallBack<String> callBack);

        void getUpFileToken(Context context, OnHttpCallBack<String> callBack);

        void upFile(Context context, String token, File filePath, OnHttpCallBack<String> callBack);

        // 保存用户信息
        void saveUserInfo(Context context, UserInfo userInfo, OnHttpCallBack<String> callBack);

        // 保存用户信息到SP
        void saveInfoToSp(Context context, UserInfo userInfo);
    }

    public interface IPersonalPresenter{

        // 保存用户基本信息
        void saveUserInfo();

        // 上传文件名到服务器
        void upFileNameToService(String fileName, long fileSize);

        // 获取上传文件token
        void getUpFileToken();

        // 上传头像文件
        void upFile(String token, File filePath );

        void saveInfoToSp();

    }

    public interface IPersonalView{

        // 保存成功
        void saveBaseInfoSuccess(String text);

        /**
         * The activity treats this text as the uploaded file's name and sends it on with the local
         * file's size.
         */
        void upFileSuccess(String text);

        // 获取到上传头像的token
        void getUpTokenSuccess(String text);

        // 展示加载框
        void showLoading();

        // 取消加载框
        void hideLoading();

        // 显示一些文本
        void showMsg(String text);

        // 获取上下文
        Context getcontext();

        /**
         * Builds the save payload from what the screen currently shows plus any picked avatar path
         * and birthday.
         */
        UserInfo getUserInfo();

        /**
         * 保存状态成功
         * @param text 文本内容
         */
        void onComplete(String text);
    }

}
