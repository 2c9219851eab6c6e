/*
 * Sends GET or POST requests through OkGo to paths under HttpAddress.getURL() and turns each
 * response into a callback result. Each public request method first stores the context in a shared
 * field, checks the network and builds a StringCallback whose success path feeds parseDataJson.
 * getDataSame and getDataNotSame send plain JSON through the app's authCryptOkHttpClient and read
 * plain responses. The getHomeData methods wrap the body with getFinalData, which signs and
 * AES-encrypts it, and decrypt the response's data field first. parseDataJson maps the server's
 * code field to success, a toast, a re-login event or failure.
 */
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

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class MyHttpUtil {
    
    /**
     * Holds the last context given to a request method. parseDataJson and getFinalData read it, so
     * on a shared instance a newer call replaces it before an older response is parsed.
     */
    public Context context;
    
    /**
     * 得到数据 不是同一个json格式数据  都用这个方法
     */
    public void getDataNotSame(Context context,String permission, String partUrl, JSONObject jsonObject,
                               final OnHttpCallBack<String> callBack) {
        this.context=context;

        // When offline, the method fails at once and sends no request.
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            callBack.onFail("网络异常，请检查网络！");
            return;
        }
        StringCallback httpCallback=new StringCallback() {
            @Override
            public void onError(com.lzy.okgo.model.Response<String> s) {
                super.onError(s);
                callBack.onFail(Util.getExceptionMessage(context, s.getException(),"网络异常"));
            }
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> jsonObjectHttpResponse) {
                String responseStr=jsonObjectHttpResponse.body();
                parseDataJson(false, responseStr, callBack);
            }
        };
        // A null body selects GET and any body selects POST. GET adds the Permission header only
        // for a non-empty permission, while POST always adds it.
        if (jsonObject == null) {
            if(TextUtils.isEmpty(permission)){
                Request httpRequest=OkGo.get(HttpAddress.getURL() + partUrl);
                // Tagging with the context lets OkGo cancel all requests for that context by tag.
                httpRequest.tag(context);
                ((com.lzy.okgo.request.GetRequest) httpRequest).client(((MyApp) MyApp.getApplication()).authCryptOkHttpClient);
                ((com.lzy.okgo.request.GetRequest) httpRequest).execute(httpCallback);
            }else {
                Request httpRequest=OkGo.get(HttpAddress.getURL() + partUrl);
                httpRequest.tag(context);
                ((com.lzy.okgo.request.GetRequest) httpRequest).client(((MyApp) MyApp.getApplication()).authCryptOkHttpClient);
                ((com.lzy.okgo.request.GetRequest) httpRequest).headers("Permission", Util.replaceBlank(AESUtils.encrypt(context, permission)));
                ((com.lzy.okgo.request.GetRequest) httpRequest).execute(httpCallback);
            }
        } else {
           ((PostRequest)((PostRequest)((PostRequest)((PostRequest)((PostRequest) OkGo.
                    post(HttpAddress.getURL() + partUrl).tag(context)).client(((MyApp) MyApp.getApplication()).authCryptOkHttpClient)).
                    headers("Permission", Util.replaceBlank(AESUtils.encrypt(context, permission))))
                   .headers("User-Agent","Lavf/57.71.100")).upJson(
jsonObject.toString().replace("\\n", "{<!--;}"))).execute(httpCallback);
        }
    }
    
    
    /**
     * Follows the same flow as getDataNotSame, but sends no Permission header and uses the shorter
     * offline message. Literal backslash-n sequences in the JSON text are also replaced by the
     * fixed marker before upload.
     */
    public void getDataSame(Context context, String partUrl, JSONObject jsonObject,
                               final OnHttpCallBack<String> callBack) {
        this.context=context;

        if (!NetWorkUtil.isNetworkAvailable(context)) {
            callBack.onFail("网络异常");
            return;
        }
        StringCallback httpCallback=new StringCallback() {
            @Override
            public void onError(com.lzy.okgo.model.Response<String> s) {
                super.onError(s);
                callBack.onFail(Util.getExceptionMessage(context, s.getException(),"网络异常"));
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> jsonObjectHttpResponse) {
                String responseStr=jsonObjectHttpResponse.body();
                parseDataJson(false, responseStr, callBack);
            }
        };
        
        if (jsonObject == null) {
            Request httpRequest=OkGo.get(HttpAddress.getURL() + partUrl);
            httpRequest.tag(context);
            ((com.lzy.okgo.request.GetRequest) httpRequest).client(((MyApp) MyApp.getApplication()).authCryptOkHttpClient);
            ((com.lzy.okgo.request.GetRequest) httpRequest).execute(httpCallback);
        } else {
            ((PostRequest)((PostRequest)((PostRequest)OkGo.post(HttpAddress.getURL() + partUrl).tag(context)).client(
                    ((MyApp) MyApp.getApplication()).authCryptOkHttpClient)).upJson(jsonObject.toString().replace("\\n", "{<!--;}"))).execute(httpCallback);
        }
    }
    
    /**
     * With decrypt set, the body's data field is AES-decrypted first. A null or empty result, from
     * a failed decrypt or an absent field, fails with the server-error message. The code in the
     * resulting JSON picks the outcome, and malformed JSON fails the same way.
     */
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
            // Code 1001 means success and passes the data field as a string, or an empty string if
            // the field is absent.
            if(code== 1001){
                callBack.onSuccess(jsonObject.optString("data"));
            }else if(code == 10025){
                View view=ViewUtils.layoutId2View(R.layout.custom_tip);
                ToastUtils.make().show(view);
                TextView tv=view.findViewById(R.id.text_view);
                tv.setText(jsonObject.optString("msg"));
                tv.setCompoundDrawables(null,null,null,null);
                callBack.onSuccess(jsonObject.optString("data"));
            }else if(code==1005){
                
              // Code 1005 posts a message on the reLogin LiveEventBus channel, and callBack gets
              // neither success nor failure.
              LiveEventBus.get()
                      .with("reLogin",String.class)
                        .postValue("登录失效，请重新登录");
            } else {
               // Any other code, including a missing one that optInt reads as 0, calls both onFail
               // overloads with the server's msg.
               callBack.onFail(code, jsonObject.optString("msg"));
               callBack.onFail(jsonObject.optString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callBack.onFail("访问服务器出错");
        }
    }
    
    
    /**
     * 得到 首页的数据
     */
    public void getHomeData(Context context, JSONObject jsonObject, String partUrl, final OnHttpCallBack<String> callBack) {
        // POST bodies are wrapped by getFinalData and responses are decrypted in parseDataJson.
        // This method uses the default OkGo client rather than authCryptOkHttpClient, and its GET
        // adds no headers.
        this.context=context;

        if (!NetWorkUtil.isNetworkAvailable(context)) {
            callBack.onFail("网络异常，请检查网络！");
            return;
        }
        StringCallback httpCallback=new StringCallback() {
            @Override
            public void onError(com.lzy.okgo.model.Response<String> s) {
                super.onError(s);
                callBack.onFail(Util.getExceptionMessage(context, s.getException(),"网络异常"));
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> jsonObjectHttpResponse) {
                String responseStr = jsonObjectHttpResponse.body();
                parseDataJson(true, responseStr, callBack);
            }
        };
        
        if (jsonObject == null) {
            Request httpRequest=OkGo.get(HttpAddress.getURL() + partUrl);
            httpRequest.tag(context);
            ((com.lzy.okgo.request.GetRequest) httpRequest).execute(httpCallback);
        } else {
            // An empty userId is passed, so the signature covers only the data text and the MD5
            // key.
            String jsonStr=getFinalData(jsonObject,"");
           ((PostRequest)((PostRequest)OkGo.post(HttpAddress.getURL() + partUrl).tag(context)).upJson(jsonStr)).execute(httpCallback);
        }
    }
    
    /**
     * sign is the MD5 of datas' JSON text with every backslash removed, followed by Util.getMd5Key
     * and userId. datas, with literal backslash-n turned into the marker, goes with sign into
     * {"datas":…,"sign":…}, which is AES-encrypted and returned as {"data":"<Base64>"}. The method
     * reads the context field, so one of the request methods must set it first. A JSONException
     * yields an empty string.
     */
    public String getFinalData(JSONObject datas,String userId){
        try {
            // For datas {"a":"x"} and userId "", the MD5 input is {"a":"x"} followed directly by
            // the key text.
            String sign = MD5Utils.encode(datas.toString().replace("\\", "")+ Util.getMd5Key(context)+userId);
            JSONObject jsonObject = new JSONObject(datas.toString().replace("\\n","{<!--;}"));
            JSONObject data = new JSONObject();
            data.put("datas",jsonObject);
            data.put("sign",sign);
            // If encryption fails, encrypt returns null, and org.json's put with a null value
            // removes the key, so the result becomes {}.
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
        // The body carries phone, smsType and dataSource "APP" through the encrypted getHomeData
        // path. Only onSuccess and onFail(String) are forwarded to callBack.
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
                    callBack.onFail(msg);
                }
            });
        } catch (JSONException e) {
            // If building the body fails, no request is sent and callBack is never called.
            e.printStackTrace();
        }
        
    }


    /**
     * Works like the four-argument getHomeData with optional headers. Permission carries the
     * AES-encrypted permission only when that value is non-empty and differs from partUrl. When
     * token is true, an Authorization Bearer header is added from Util.getToken.
     */
    public void getHomeData(Context context, JSONObject jsonObject, String permission, String partUrl, boolean token,final OnHttpCallBack<String> callBack) {
        this.context=context;

        if (!NetWorkUtil.isNetworkAvailable(context)) {
            callBack.onFail("网络异常，请检查网络！");
            return;
        }
        StringCallback httpCallback=new StringCallback() {
            @Override
            public void onError(com.lzy.okgo.model.Response<String> s) {
                super.onError(s);
                callBack.onFail(Util.getExceptionMessage(context, s.getException(),"网络异常"));
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> jsonObjectHttpResponse) {
                String responseStr = jsonObjectHttpResponse.body();
                parseDataJson(true, responseStr, callBack);
            }
        };

        if (jsonObject == null) {
            Request httpRequest=OkGo.get(HttpAddress.getURL() + partUrl);
            httpRequest.tag(context);
            // If permission equals partUrl, for example both "user/info", no Permission header is
            // added.
            if(!TextUtils.isEmpty(permission) && !permission.equals(partUrl)){
                httpRequest.headers("Permission", Util.replaceBlank(AESUtils.encrypt(context, permission)));
            }
            if(token){
                httpRequest.headers("Authorization","Bearer " + Util.replaceBlank(Util.getToken(context)));
            }
            ((com.lzy.okgo.request.GetRequest) httpRequest).execute(httpCallback);
        } else {
            String jsonStr=getFinalData(jsonObject,"");
            PostRequest httpPostRequest= OkGo.post(HttpAddress.getURL() + partUrl);
            httpPostRequest.tag(context);
            if(!TextUtils.isEmpty(permission) && !permission.equals(partUrl)){
                httpPostRequest.headers("Permission", Util.replaceBlank(AESUtils.encrypt(context, permission)));
            }
            if(token){
                httpPostRequest.headers("Authorization","Bearer " + Util.replaceBlank(Util.getToken(context)));
            }
            httpPostRequest.upJson(jsonStr);
            httpPostRequest.execute(httpCallback);
        }
    }

}
