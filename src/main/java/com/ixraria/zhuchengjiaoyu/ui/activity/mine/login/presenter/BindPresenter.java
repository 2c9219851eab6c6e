/*
 * Validates the phone-binding input, posts it to the server and, on success, stores the returned
 * session in the private "userinfo" preferences before opening the home screen. bind checks the
 * phone, then its format, then the code, and stops at the first failure with a toast. It then
 * builds a JSON body that includes this device's push registration id. getHttpCode requests the
 * SMS code that bind later sends. Both requests show the view's dialog and hide it in onFinish,
 * and the view is read again inside the async callbacks, so it must outlive the request.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.login.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.JsonObject;
import com.ixraria.zhuchengjiaoyu.api.BaseCallModel;
import com.ixraria.zhuchengjiaoyu.api.MyStringCallback;
import com.ixraria.zhuchengjiaoyu.api.RequestUtil;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.home.HomeActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.login.contract.BindContract;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.net.AESUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class BindPresenter implements BindContract.Presenter {

    /**
     * Supplies the Context for requests, the push id, preferences and navigation; it is also read
     * again inside the callbacks.
     */
    public BindContract.View view;

    public BindPresenter(BindContract.View view) {
        this.view = view;
    }

    /**
     * unionId and type are passed to the server unchanged. When validation fails the method
     * returns before any request is made, so no dialog is shown.
     */
    public void bind(CharSequence phone,CharSequence code,String unionId,int type){
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("输入手机号为空");
            return;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort("输入手机号不合法");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("输入验证码为空");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("unionId",unionId);
            jsonObject.put("type", type);
            jsonObject.put("phone", phone);
            jsonObject.put("code", code);
            jsonObject.put("dataSource", "APP");
            // Sends this device's push registration id, read from the view's context at call time,
            // along with the bind fields.
            jsonObject.put("regId", JPushInterface.getRegistrationID(view.getContext()));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Request request = RequestUtil.postRequest(view.getContext(),
                "", "/auth/user/bind", jsonObject, false);
        // The dialog is shown only after validation passed; onFinish hides it whether the call
        // succeeded or failed.
        view.showDialog();
        request.execute(new MyStringCallback<BaseCallModel<JsonObject>>(view.getContext()) {

            @Override
            public void onFinish() {
                super.onFinish();
                view.hideDialog();
            }

            @Override
            public void onResponseError(int repCode, String msg) {
                super.onResponseError(repCode, msg);
                ToastUtils.showShort(msg);
            }

            @Override
            public void onResponseSuccess(Response<BaseCallModel<JsonObject>> response) {
                super.onResponseSuccess(response);
                ToastUtils.showShort(response.body().getMsg());
                JsonObject jsonObject1 = response.body().getData();
                String detailToken = jsonObject1.get("token").getAsString();
                // split takes a regex, so the dot is escaped; only a three-part token such as
                // "a.b.c" counts as a login, and anything else stores nothing and shows the
                // failure toast.
                String[] infos = detailToken.split("\\.");
                if (infos.length == 3) {
                    SharedPreferences sp = view.getContext().getSharedPreferences("userinfo", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sp.edit();
                    // The full token is stored encrypted with AESUtils rather than as received.
                    String token = AESUtils.encrypt(view.getContext(), detailToken);
                    edit.putString("token", token);
                    // The payload segment infos[1] uses the URL-safe alphabet, so '-' and '_' are
                    // mapped back to '+' and '/' before decoding, e.g. "ab-_" becomes "ab+/".
                    try {
                        // 解码base64的payload
                        String json = new String(Base64.decode(infos[1].replace('-', '+').replace('_', '/').getBytes(), Base64.DEFAULT));
                        // Only randomKey is kept from the payload; a payload that is not JSON
                        // skips it without stopping the login. apply here already writes the token
                        // and randomKey, and the profile fields below go out with the later commit
                        // on the same editor.
                        JSONObject jsonObject2 = new JSONObject(json);
                        edit.putString("randomKey", jsonObject2.optString("randomKey"))
                                .apply();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Profile fields are read straight from the response data; keys that are
                    // missing or null there are skipped rather than read, but buyClass must be sent.
                    if (Util.hasValue(jsonObject1, "birthday")) edit.putString("birthday", jsonObject1.get("birthday").getAsString());
                    if (Util.hasValue(jsonObject1, "phone")) edit.putString("phone", jsonObject1.get("phone").getAsString());
                    if (Util.hasValue(jsonObject1, "sex")) edit.putInt("sex", jsonObject1.get("sex").getAsInt());
                    if (Util.hasValue(jsonObject1, "nickname")) edit.putString("nickname", jsonObject1.get("nickname").getAsString());
                    if (Util.hasValue(jsonObject1, "head_portrait")) edit.putString("head_portrait", jsonObject1.get("head_portrait").getAsString());
                    // The numeric id is turned into a string and stored encrypted, like the token.
                    if (Util.hasValue(jsonObject1, "id")) edit.putString("id",AESUtils.encrypt(view.getContext(), jsonObject1.get("id").getAsInt() + ""));
                    edit.putInt("buyClass",jsonObject1.get("buyClass").getAsInt());
                    //提交使用commit来使其立即生效
                    edit.commit();
                    // commit returns only after the write, so the home screen starts after the
                    // values are saved.
                    view.getContext().startActivity(new Intent(view.getContext(), HomeActivity.class));
                } else {
                    ToastUtils.showShort("登陆失败");
                }

            }
        });
    }

    /**
     * Asks the server to text a code to phone, with smsType passed through unchanged. Unlike bind
     * it does no validation, and it shows the dialog before building the request.
     */
    @Override
    public void getHttpCode(String phone, String smsType) {
        view.showDialog();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            jsonObject.put("smsType", smsType);
            jsonObject.put("dataSource", "APP");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Request request = RequestUtil.postRequest(view.getContext(),
                "", "/system/sms/send", jsonObject, false);
        request.execute(new MyStringCallback<BaseCallModel<String>>(view.getContext()) {

            @Override
            public void onFinish() {
                super.onFinish();
                view.hideDialog();
            }

            @Override
            public void onResponseError(int repCode, String msg) {
                super.onResponseError(repCode, msg);
                ToastUtils.showShort(msg);
            }

            @Override
            public void onResponseSuccess(Response<BaseCallModel<String>> response) {
                super.onResponseSuccess(response);
                // A null response ends here without a toast; onFinish still hides the dialog.
                if (response == null) {
                    return;
                }
                ToastUtils.showShort(response.body().getMsg());
            }
        });
    }
}
