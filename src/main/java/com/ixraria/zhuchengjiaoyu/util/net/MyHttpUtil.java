package com.ixraria.zhuchengjiaoyu.util.net;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ixraria.zhuchengjiaoyu.MyApp;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.api.HttpAddress;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.util.Util;

import f.c.a.a.y;
import f.p.a.a_2;
import f.p.a.d.d_2;
import f.p.a.k.b;
import f.p.a.k.c.e_2;

import org.json.JSONException;
import org.json.JSONObject;

public class MyHttpUtil {
    
    public Context context;
    
    /**
     * 得到数据 不是同一个json格式数据  都用这个方法
     */
    public void getDataNotSame(Context context,String permission, String partUrl, JSONObject jsonObject,
                               final OnHttpCallBack<String> callBack) {
        this.context=context;

        if (!NetWorkUtil.isNetworkAvailable(context)) {
            callBack.onFail("网络异常，请检查网络！");
            return;
        }
        d_2 httpCallback=new d_2() {
            @Override
            public void onError(f.p.a.j.d_2<String> s) {
                super.onError(s);
                callBack.onFail(Util.getExceptionMessage(context, s.c(),"网络异常"));
            }
            @Override
            public void onSuccess(f.p.a.j.d_2<String> jsonObjectHttpResponse) {
                String responseStr=jsonObjectHttpResponse.a();
                parseDataJson(false, responseStr, callBack);
            }
        };
        if (jsonObject == null) {
            if(TextUtils.isEmpty(permission)){
                e_2 httpRequest=a_2.a(HttpAddress.getURL() + partUrl);
                httpRequest.a(context);
                ((f.p.a.k.a_2) httpRequest).a(((MyApp) MyApp.getApplication()).authCryptOkHttpClient);
                ((f.p.a.k.a_2) httpRequest).a(httpCallback);
            }else {
                e_2 httpRequest=a_2.a(HttpAddress.getURL() + partUrl);
                httpRequest.a(context);
                ((f.p.a.k.a_2) httpRequest).a(((MyApp) MyApp.getApplication()).authCryptOkHttpClient);
                ((f.p.a.k.a_2) httpRequest).a("Permission", Util.replaceBlank(AESUtils.encrypt(context, permission)));
                ((f.p.a.k.a_2) httpRequest).a(httpCallback);
            }
        } else {
           ((b)((b)((b)((b)((b) a_2.
                    b(HttpAddress.getURL() + partUrl).a(context)).a(((MyApp) MyApp.getApplication()).authCryptOkHttpClient)).
                    a("Permission", Util.replaceBlank(AESUtils.encrypt(context, permission))))
                   .a("User-Agent","Lavf/57.71.100")).b(
jsonObject.toString().replace("\\n", "{<!--;}"))).a(httpCallback);
        }
    }
    
    
    public void getDataSame(Context context, String partUrl, JSONObject jsonObject,
                               final OnHttpCallBack<String> callBack) {
        this.context=context;

        if (!NetWorkUtil.isNetworkAvailable(context)) {
            callBack.onFail("网络异常");
            return;
        }
        d_2 httpCallback=new d_2() {
            @Override
            public void onError(f.p.a.j.d_2<String> s) {
                super.onError(s);
                callBack.onFail(Util.getExceptionMessage(context, s.c(),"网络异常"));
            }

            @Override
            public void onSuccess(f.p.a.j.d_2<String> jsonObjectHttpResponse) {
                String responseStr=jsonObjectHttpResponse.a();
                parseDataJson(false, responseStr, callBack);
            }
        };
        
        if (jsonObject == null) {
            e_2 httpRequest=a_2.a(HttpAddress.getURL() + partUrl);
            httpRequest.a(context);
            ((f.p.a.k.a_2) httpRequest).a(((MyApp) MyApp.getApplication()).authCryptOkHttpClient);
            ((f.p.a.k.a_2) httpRequest).a(httpCallback);
        } else {
            ((b)((b)((b)a_2.b(HttpAddress.getURL() + partUrl).a(context)).a(
                    ((MyApp) MyApp.getApplication()).authCryptOkHttpClient)).b(jsonObject.toString().replace("\\n", "{<!--;}"))).a(httpCallback);
        }
    }
    
    private void parseDataJson(boolean decrypt, String responseStr, OnHttpCallBack<String> callBack) {
        try {
            JSONObject jsonObject;
            if (decrypt) {
                String dataJson=new JSONObject(responseStr).optString("data");
                responseStr=AESUtils.decrypt(context, dataJson);
                if (TextUtils.isEmpty(responseStr)) {
                    callBack.onFail("访问服务器出错");
                    return;
                }
            }
            jsonObject=new JSONObject(responseStr);
            int code=jsonObject.optInt("code");
            if(code== 1001){
                callBack.onSuccess(jsonObject.optString("data"));
            }else if(code == 10025){
                View view=y.b(R.layout.custom_tip);
                TextView tv=view.findViewById(R.id.text_view);
                tv.setText(jsonObject.optString("msg"));
                tv.setCompoundDrawables(null,null,null,null);
                callBack.onSuccess(jsonObject.optString("data"));
            }else if(code==1005){
                
              LiveEventBus.get()
                      .with("reLogin",String.class)
                        .postValue("登录失效，请重新登录");
            } else {
               callBack.onFail(code, jsonObject.optString("msg"));
               callBack.onFail(jsonObject.optString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    
    /**
     * 得到 首页的数据
     */
    public void getHomeData(Context context, JSONObject jsonObject, String partUrl, final OnHttpCallBack<String> callBack) {
        this.context=context;

        if (!NetWorkUtil.isNetworkAvailable(context)) {
            callBack.onFail("网络异常，请检查网络！");
            return;
        }
        d_2 httpCallback=new d_2() {
            @Override
            public void onError(f.p.a.j.d_2<String> s) {
                super.onError(s);
                callBack.onFail(Util.getExceptionMessage(context, s.c(),"网络异常"));
            }

            @Override
            public void onSuccess(f.p.a.j.d_2<String> jsonObjectHttpResponse) {
                String responseStr = jsonObjectHttpResponse.a();
                parseDataJson(true, responseStr, callBack);
            }
        };
        
        if (jsonObject == null) {
            e_2 httpRequest=a_2.a(HttpAddress.getURL() + partUrl);
            httpRequest.a(context);
            ((f.p.a.k.a_2) httpRequest).a(httpCallback);
        } else {
            String jsonStr=getFinalData(jsonObject,"");
           ((b)((b)a_2.b(HttpAddress.getURL() + partUrl).a(context)).b(jsonStr)).a(httpCallback);
        }
    }
    
    public String getFinalData(JSONObject datas,String userId){
        try {
            String sign = MD5Utils.encode(datas.toString().replace("\\", "")+ Util.getMd5Key(context)+userId);
            JSONObject jsonObject = new JSONObject(datas.toString().replace("\\n","{<!--;}"));
            JSONObject data = new JSONObject();
            data.put("datas",jsonObject);
            data.put("sign",sign);
            String encrypt = AESUtils.encrypt(context, data.toString());
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("data", encrypt);
            return jsonObject1.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }
    
    /**
     * 获取验证码
     */
    public void getSmsCode(final Context context, String phone, String smsType, String url,
                           final OnHttpCallBack<String> callBack) {
        try {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("phone", phone);
            jsonObject.put("smsType", smsType);
            jsonObject.put("dataSource", "APP");
            getHomeData(context, jsonObject, url, new OnHttpCallBack<String>() {
                
                @Override
                public void onSuccess(String tData) {
                    callBack.onSuccess(tData);
                }
                
                @Override
                public void onFail(String msg) {
                    callBack.onSuccess(msg);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
    }


    public void getHomeData(Context context, JSONObject jsonObject, String permission, String partUrl, boolean token,final OnHttpCallBack<String> callBack) {
        this.context=context;

        if (!NetWorkUtil.isNetworkAvailable(context)) {
            callBack.onFail("网络异常，请检查网络！");
            return;
        }
        d_2 httpCallback=new d_2() {
            @Override
            public void onError(f.p.a.j.d_2<String> s) {
                super.onError(s);
                callBack.onFail(Util.getExceptionMessage(context, s.c(),"网络异常"));
            }

            @Override
            public void onSuccess(f.p.a.j.d_2<String> jsonObjectHttpResponse) {
                String responseStr = jsonObjectHttpResponse.a();
                parseDataJson(true, responseStr, callBack);
            }
        };

        if (jsonObject == null) {
            e_2 httpRequest=a_2.a(HttpAddress.getURL() + partUrl);
            httpRequest.a(context);
            ((f.p.a.k.a_2) httpRequest).a(httpCallback);
        } else {
            String jsonStr=getFinalData(jsonObject,"");
            b httpPostRequest= a_2.b(HttpAddress.getURL() + partUrl);
            httpPostRequest.a(context);
            if(!TextUtils.isEmpty(permission) && !permission.equals(partUrl)){
                httpPostRequest.a("Permission", Util.replaceBlank(AESUtils.encrypt(context, permission)));
            }
            if(token){
                httpPostRequest.a("Authorization","Bearer " + Util.replaceBlank(Util.getToken(context)));
            }
            httpPostRequest.b(jsonStr);
            httpPostRequest.a(httpCallback);
        }
    }

}
