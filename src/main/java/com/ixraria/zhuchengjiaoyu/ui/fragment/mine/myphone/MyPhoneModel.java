/*
 * Sends the phone-change requests for the presenter. changePhone and checkOldPhone each build a
 * JSON body from the data source, phone and code in the given UserInfo. Each passes that body with
 * two paths to MyHttpUtil.getDataNotSame, forwards failure messages, and reports success as an
 * empty string. getCode asks MyHttpUtil.getSmsCode to send a code to the UserInfo's phone for its
 * code type, and shows the result as a toast.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.mine.myphone;

import android.content.Context;

import com.ixraria.zhuchengjiaoyu.bean.UserInfo;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPhoneModel implements MyPhoneContract.IMyPhoneModel {



    @Override
    public void changePhone(Context context, UserInfo info,OnHttpCallBack<String>callBack) {
        
        JSONObject object=new JSONObject();
        // If put throws JSONException the request is not sent and neither method of callBack is
        // invoked.
        try {
            object.put("dataSource","APP");
            object.put("phone",info.getPhone());
            object.put("code",info.getCode());
            
            MyHttpUtil instance = new MyHttpUtil();
            instance.getDataNotSame(context, "/auth/user/change_user_info", "/auth/user/change_phone", object, new OnHttpCallBack<String>() {
                @Override
                public void onFail(String msg) {
                    callBack.onFail(msg);
                }

                @Override
                public void onSuccess(String msg) {
                    
                    // The server message is dropped, so callers learn only that the call
                    // succeeded.
                    callBack.onSuccess("");
                    
                }
            });
            
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        
        
    }

    @Override
    public void checkOldPhone(Context context, UserInfo model,OnHttpCallBack<String>callBack) {
        
        JSONObject object=new JSONObject();
        
        try {
            object.put("dataSource","APP");
            object.put("phone",model.getPhone());
            object.put("code",model.getCode());

            MyHttpUtil instance = new MyHttpUtil();

            // Same body and paths as changePhone; only the phone and code in the UserInfo passed
            // in differ between the two screens.
            instance.getDataNotSame(context, "/auth/user/change_user_info", "/auth/user/change_phone", object, new OnHttpCallBack<String>() {
                @Override
                public void onFail(String msg) {

                    callBack.onFail(msg);

                }

                @Override
                public void onSuccess(String msg) {

                    callBack.onSuccess("");

                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
        
    }

    @Override
    public void getCode(Context context, UserInfo model) {
        
        MyHttpUtil instance = new MyHttpUtil();
        // Success and failure messages both go straight to a toast, so the caller gets no signal
        // and the view's countdown runs either way.
        instance.getSmsCode(context, model.getPhone(), model.getCodeType(), "/system/sms/send", new OnHttpCallBack<String>() {
            @Override
            public void onFail(String msg) {
                
                Util.t(context,msg);
                
            }

            @Override
            public void onSuccess(String msg) {
                
                Util.t(context,msg);
                
            }
        });
        
    }

}
