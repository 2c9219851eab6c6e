/*
 * Handles the personal-center data work: it fetches an upload token from the backend, uploads a
 * file with the Qiniu UploadManager under a timestamped key, sends the stored key and size to the
 * server, and saves profile fields both to the server and to the private "userinfo"
 * SharedPreferences. Each network method takes a Context and an OnHttpCallBack and reports its
 * result through that callback. upFile needs the token that getUpFileToken returns, and it hands
 * back the key that upFileNameToService can then send to the server. Both saveInfoToSp and the
 * head-portrait success path write to the same "userinfo" preferences file.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.personalcenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.google.gson.Gson;
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.ixraria.zhuchengjiaoyu.bean.UserInfo;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;
import com.ixraria.zhuchengjiaoyu.videoplayer.LogUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description:个人中心modelImpl类
 */
public class PersonalModel implements PersonalContract.IPersonalModel {

    //  获取七牛上传token
    @Override
    public void getUpFileToken(Context context, OnHttpCallBack<String> callBack) {
        MyHttpUtil util = new MyHttpUtil();
        util.getDataNotSame(context, "/auth/user/change_user_info", "/auth/user/get_upload_token", null, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String obj) {
                try {
                    // The response body is parsed as JSON, and only its token field is passed on
                    // to the caller.
                    JSONObject json = new JSONObject(obj);
                    String token = json.optString("token");
                    callBack.onSuccess(token);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String msg) {
                callBack.onFail(msg);
            }
        });
    }

    @Override
    public void saveInfoToSp(Context context, UserInfo info) {
        // The local copy keeps phone as well as birthday, sex and nickname, while saveUserInfo
        // sends only birthday, sex and nickname to the server.
        SharedPreferences preferences = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("birthday", info.getBirthday());
        edit.putString("phone", info.getPhone());
        edit.putInt("sex", info.getSex());
        edit.putString("nickname", info.getNickname());
        // apply queues the write and returns at once, so this method returns before the data
        // reaches disk.
        edit.apply();
    }

    @Override
    public void saveUserInfo(Context context, UserInfo info, OnHttpCallBack<String> callBack) {
        // Only birthday, sex and nickname go into the request body, and the phone field is left
        // out.
        JSONObject json = new JSONObject();
        try {
            json.put("birthday", info.getBirthday());
            json.put("sex", info.getSex());
            json.put("nickname", info.getNickname());
            LogUtil.d("修改用户信息：" + new Gson().toJson(json));
            MyHttpUtil util = new MyHttpUtil();
            // The server's raw response string is passed to the caller unchanged.
            util.getDataSame(context, "/auth/user/change_user_info", json, new OnHttpCallBack<String>() {
                @Override
                public void onSuccess(String obj) {
                    callBack.onSuccess(obj);
                }

                @Override
                public void onFail(String msg) {
                    callBack.onFail(msg);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //  七牛上传文件
    @Override
    public void upFile(Context context, String token, File mFile, OnHttpCallBack<String> callBack) {
        // Files larger than the 1024*1024-byte threshold are sent in 512 KiB chunks, so a 3 MiB
        // file goes up as 6 chunks, while a 900 KiB file goes up in a single request.
        Configuration configuration = new Configuration.Builder()
                .chunkSize(512 * 1024)        // 分片上传时，每片的大小
                .putThreshhold(1024 * 1024)   // 启用分片上传阀值
                .connectTimeout(10)           // 链接超时
                .useHttps(true)               // 是否使用https上传域名
                .responseTimeout(60)          // 服务器响应超时
                .zone(AutoZone.autoZone)        // 设置区域
                .build();

        // The key is a yyyyMMddHHmmss timestamp, then a slash, then the file's own name, so
        // uploads of files with the same name in different seconds get different keys.
        String key = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date(System.currentTimeMillis()))
                .concat("/").concat(mFile.getName());    // 设置图片名字

        UploadManager uploadManager = new UploadManager(configuration);
        uploadManager.put(mFile, key, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // On success the key stored by Qiniu, not the response JSON, is what
                        // reaches the caller.
                        if (info.isOK()) {
                            callBack.onSuccess(key);
                        } else {
                            // The Handler is bound to the looper of the thread running complete,
                            // so the failure callback runs later on that thread, while success is
                            // delivered directly.
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    callBack.onFail("上传头像失败");
                                }
                            });
                        }
                    }
                }, null);
    }


    //  上传文件名称到服务器
    @Override
    public void upFileNameToService(Context context, String mFileName, long mSize, OnHttpCallBack<String> callBack) {
        try {
            JSONObject json = new JSONObject();
            // The body carries the uploaded key under "url" and the file size in bytes under
            // "size".
            json.put("url", mFileName);
            json.put("size", mSize);
            MyHttpUtil util = new MyHttpUtil();
            util.getDataNotSame(context, "/auth/user/change_user_info", "/auth/user/change_user_head_portrait", json, new OnHttpCallBack<String>() {
                @Override
                public void onSuccess(String obj) {
                    // The server's response is stored as "head_portrait" in the same preferences
                    // file that saveInfoToSp writes.
                    SharedPreferences preferences = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
                    preferences.edit().putString("head_portrait", obj).apply();
                    // The caller receives a fixed success message, not the server's response.
                    callBack.onSuccess("上传头像成功");
                }

                @Override
                public void onFail(String msg) {
                    callBack.onFail(msg);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
