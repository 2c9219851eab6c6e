/*
 * Builds OkGo GET and POST requests against the base address from HttpAddress. It adds optional
 * Permission and Authorization headers and wraps POST bodies in a signed, AES-encrypted envelope.
 * getRequest, post and postRequest share the same header steps. The two POST builders differ only
 * in taking a Gson JsonObject or an org.json JSONObject, and both pass its text through
 * getFinalData.
 */
package com.ixraria.zhuchengjiaoyu.api;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.net.AESUtils;
import com.ixraria.zhuchengjiaoyu.util.net.MD5Utils;
import com.ixraria.zhuchengjiaoyu.util.net.NetWorkUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestUtil {
    /**
     * 组合 提交数据：签名后整体加密
     */
    public static String getFinalData(Context context, String datas, String subjectKey){
        // Every two-character "\n" sequence becomes the marker "{<!--;}". For example,
        // {"t":"a\nb"} becomes {"t":"a{<!--;}b"}. The parsed body keeps the other escapes, so a
        // quote or backslash in a value arrives as typed.
        datas = datas.replace("\\n", "{<!--;}");
        // The signature is the hash of the altered data with all backslashes dropped, then the
        // salt constant, then subjectKey. An empty subjectKey adds nothing after the salt.
        String sign = MD5Utils.encode(datas.replace("\\", "")+"SIGN_SALT_PLACEHOLDER"+subjectKey);
        // The result nests as {"data": AES({"datas": {...}, "sign": "..."})}, so the server sees
        // only the encrypted string; jsonDatas is the inner signed payload and jsonObject the
        // outer envelope.
        JSONObject jsonDatas = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonDatas.put("datas", new JSONObject(datas));
            jsonDatas.put("sign", sign);
            jsonObject.put("data", AESUtils.encrypt(context, jsonDatas.toString()));
        } catch (JSONException e) {
            // If datas is not valid JSON, new JSONObject throws before anything is added, and the
            // method returns {} with no data field.
            e.printStackTrace();
        }

        return jsonObject.toString();
    }
    public static <T> GetRequest<T> getRequest(Context context, String privateKey, String url, boolean isNeedToken){
        // A missing network only shows a toast; the request is still built and returned.
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            ToastUtils.showShort("网络异常，请检查网络");
        }
        GetRequest<T> getRequest = com.lzy.okgo.OkGo.get(HttpAddress.getURL() + url);
        // Tags the request with the context, so requests made from one screen share a tag in OkGo.
        getRequest.tag(context);

        // The Permission header is sent only for a non-empty privateKey that is not the same
        // string as url; the key is AES-encrypted and passed through Util.replaceBlank first.
        if (!TextUtils.isEmpty(privateKey) && !privateKey.equals(url)){
            getRequest.headers("Permission", Util.replaceBlank(AESUtils.encrypt(context, privateKey)));
        }

        if (isNeedToken){
            // The stored token is cleaned with Util.replaceBlank and sent as a Bearer value.
            getRequest.headers("Authorization", "Bearer "+Util.replaceBlank(Util.getToken(context)));
        }
        return getRequest;
    }

    public static <T> PostRequest<T> post(Context context, String privateKey, String url, JsonObject datas, boolean isNeedToken) {
        if(!NetWorkUtil.isNetworkAvailable(context)){
            ToastUtils.showShort("网络异常，请检查网络");
        }
        PostRequest<T> postRequest = com.lzy.okgo.OkGo.post(HttpAddress.getURL()+url);
        postRequest.tag(context);
        if (!TextUtils.isEmpty(privateKey) && !privateKey.equals(url)){
            postRequest.headers("Permission", Util.replaceBlank(AESUtils.encrypt(context, privateKey)));

        }

        if (isNeedToken){
            postRequest.headers("Authorization", "Bearer "+Util.replaceBlank(Util.getToken(context)));
        }
        // Both POST builders set this fixed User-Agent; getRequest does not.
        postRequest.headers("User-Agent","Lavf/57.71.100");
        if (datas != null) {
            // Only token requests sign with the random key from Util; other requests sign with an
            // empty key. A null datas leaves the body unset.
            postRequest.upJson(getFinalData(context, datas.toString(), isNeedToken?Util.getRandomKey(context):""));
        }
        return postRequest;
    }

    public static <T> PostRequest<T> postRequest(Context context, String privateKey, String url, JSONObject datas, boolean isNeedToken) {
        if(!NetWorkUtil.isNetworkAvailable(context)){
            ToastUtils.showShort("网络异常，请检查网络");
        }
        PostRequest<T> postRequest = com.lzy.okgo.OkGo.post(HttpAddress.getURL()+url);
        postRequest.tag(context);
        if (!TextUtils.isEmpty(privateKey) && !privateKey.equals(url)){
            postRequest.headers("Permission", Util.replaceBlank(AESUtils.encrypt(context, privateKey)));

        }

        if (isNeedToken){
            postRequest.headers("Authorization", "Bearer "+Util.replaceBlank(Util.getToken(context)));
        }
        postRequest.headers("User-Agent","Lavf/57.71.100");
        if (datas != null) {
            postRequest.upJson(getFinalData(context, datas.toString(), isNeedToken?Util.getRandomKey(context):""));
        }
        return postRequest;
    }
}
