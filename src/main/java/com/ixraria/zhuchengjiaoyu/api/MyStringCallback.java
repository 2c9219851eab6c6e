/*
 * OkGo callback that turns a server reply into a model T and routes it by result code.
 * convertResponse reads the body as text, takes the "data" field of the outer JSON, decrypts it
 * with AESUtils, and maps it with Gson to the type argument found on the class hierarchy.
 * onSuccess then sends codes 1001 and 10025 to onResponseSuccess, ignores 0, and sends every other
 * code to onResponseError, which posts a reLogin event for 1005. Request failures reach
 * onResponseError with code 1.
 */
package com.ixraria.zhuchengjiaoyu.api;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.net.AESUtils;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MyStringCallback<T extends BaseCallModel> extends AbsCallback<T> {
    public static final int GET_SUCCESS = 1001;
    public static final int REGISTER_SUCCESS = 10025;
    public static final int LOGIN_FAILED = 1005;
    public static final int FLOWER_FAILED = 10045;
    public Context mContext;

    public MyStringCallback(Context context) {
        mContext = context;
    }

    public void onResponseSuccess(com.lzy.okgo.model.Response<T> response) {

    }
    public void onResponseError(int code, String message) {
        switch (code){
            case LOGIN_FAILED:
                LiveEventBus.get().with("reLogin", String.class).postValue("登录失效，请重新登录");
                break;
        }
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        // Request failures are reported with code 1, which matches no case in the base
        // onResponseError, so they do not post the reLogin event there.
        onResponseError(1, Util.getExceptionMessage(mContext, response.getException(), response.getException().getMessage() + "======" + (response.getRawResponse() == null ? null : response.getRawResponse().request().url())));
        super.onError(response);
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<T> response) {
        T data;
        // A null body fails this test, which happens when Gson is given a null json string, so
        // neither hook runs.
        if (!(response.body() instanceof BaseCallModel)) return;
        data = response.body();
        // Code 0 ends handling here without calling either hook.
        if (data.getCode() == 0){
            return;
        }
        switch (data.getCode()) {
            case GET_SUCCESS:
            case REGISTER_SUCCESS:
                onResponseSuccess(response);
                break;
            default:
                onResponseError(data.getCode(), data.getMsg());
                break;
        }

    }

    public StringConvert convert = new StringConvert();

    @Override
    public T convertResponse(Response response) throws JSONException {
        T data = null;
        //以下代码是通过泛型解析实际参数,泛型必须传
        Type genType = getClass().getGenericSuperclass();
        Type type = null;
        String jsonData = convert.convertResponse(response);
        // The body was fully read into jsonData above, so it is closed before parsing.
        response.close();
        JSONObject jo = new JSONObject(jsonData);
        String jsonStr = jo.optString("data");
        // Only the "data" field is decrypted and mapped into T, so the code and msg read in
        // onSuccess come from the decrypted payload, not from the outer object.
        String json = AESUtils.decrypt(mContext, jsonStr);
        if (TextUtils.isEmpty(json))
            json = null;
        // Walks up the superclasses until a parameterized one is found. The loop always ends, at
        // the latest at AbsCallback<T>. A concrete type is only seen when the callback is subclassed with
        // one, e.g. new MyStringCallback<X>(ctx) {}.
        while (type == null) {
            if (genType instanceof ParameterizedType) {
                type = (ParameterizedType) genType;
            } else {
                genType = ((Class) genType).getGenericSuperclass();
            }
        }
        data = new Gson().fromJson(json, ((ParameterizedType) type).getActualTypeArguments()[0]);
        return data;
    }


}
