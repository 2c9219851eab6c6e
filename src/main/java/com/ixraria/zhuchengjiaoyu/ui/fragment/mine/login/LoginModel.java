/*
 * Builds JSON request bodies for registration, sending SMS codes, password or SMS login, password
 * reset and login-state checks, and posts each one through MyHttpUtil to a fixed auth path.
 * Passwords are sent as MD5Utils hashes, never as the raw text. Results come back asynchronously
 * through the caller's OnHttpCallBack. Register, code and reset responses are passed through
 * unchanged. Both login paths first go through parseLoginJson, which stores the token and profile
 * in the "userinfo" SharedPreferences before reporting success. Login-state queries are reduced to
 * a single integer.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.mine.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import cn.jpush.android.api.JPushInterface;

import com.ixraria.zhuchengjiaoyu.bean.UserInfo;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.util.net.AESUtils;
import com.ixraria.zhuchengjiaoyu.util.net.MD5Utils;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginModel implements LoginContract.ILoginModel {

    @Override
    public void register(Context context, UserInfo info, final OnHttpCallBack<String> callBack) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("phone", info.getPhone());
            jsonObject.put("password", MD5Utils.encode(info.getPwd()));
            jsonObject.put("code", info.getCode());
            jsonObject.put("registerType", "ANDROID");
            jsonObject.put("dataSource", "APP");
            final String url = "/auth/user/register";
            new MyHttpUtil().getHomeData(context, jsonObject, url, new OnHttpCallBack<String>() {
                @Override
                public void onFail(String error) {
                    callBack.onFail(error);
                }

                @Override
                public void onSuccess(String result) {
                    callBack.onSuccess(result);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getCode(final Context context, final UserInfo info, final OnHttpCallBack<String> callBack) {
        getCode(context, info, null, callBack);
    }

    @Override
    public void getCode(final Context context, final UserInfo info, String randomKey, final OnHttpCallBack<String> callBack) {
        String url = "/system/sms/send";
        new MyHttpUtil().getSmsCode(context, info.getPhone(), info.getCodeType(), url, new OnHttpCallBack<String>() {
            @Override
            public void onFail(String error) {
                callBack.onFail(error);
            }

            @Override
            public void onSuccess(String result) {
                callBack.onSuccess(result);
            }
        });
    }

    @Override
    public void login(final Context context, UserInfo info, OnHttpCallBack<String> callBack) {
        login(context, info, callBack, null);
    }

    @Override
    public void login(final Context context, UserInfo info, final OnHttpCallBack<String> callBack, String randomKey) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("phone", info.getPhone());
            jsonObject.put("source", "APP");
            String url;
            if (info.isPwdOrSmsLogin()) {
                jsonObject.put("password", MD5Utils.encode(info.getPwd()));
                jsonObject.put("regId", info.getRegId());
                int loginType = info.getLoginType();
                jsonObject.put("loginType", loginType);
                // When loginType is 1, the SMS code is sent along with the password. Any other
                // value sends the password alone.
                if (loginType == 1) {
                    jsonObject.put("code", info.getCode());
                }
                url = "/auth/user/login";
                new MyHttpUtil().getHomeData(context, jsonObject, url, new OnHttpCallBack<String>() {
                    @Override
                    public void onFail(String error) {
                        callBack.onFail(error);
                    }

                    @Override
                    public void onSuccess(String result) {
                        parseLoginJson(result, context, callBack);
                    }
                });
            } else {     //短信登录
                jsonObject.put("code", info.getCode());
                jsonObject.put("regId", JPushInterface.getRegistrationID(context));
                url = "/auth/user/sms_login";
                new MyHttpUtil().getHomeData(context, jsonObject, url, new OnHttpCallBack<String>() {
                    @Override
                    public void onFail(String error) {
                        callBack.onFail(error);
                    }

                    @Override
                    public void onSuccess(String result) {
                        parseLoginJson(result, context, callBack);
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resetPwd(Context context, UserInfo info, final OnHttpCallBack<String> callBack) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("phone", info.getPhone());
            jsonObject.put("code", info.getCode());
            jsonObject.put("newPassword", MD5Utils.encode(info.getPwd()));
            jsonObject.put("dataSource", "APP");
            String url = "/auth/user/resetPassword";
            new MyHttpUtil().getHomeData(context, jsonObject, url, new OnHttpCallBack<String>() {
                @Override
                public void onFail(String error) {
                    callBack.onFail(error);
                }

                @Override
                public void onSuccess(String result) {
                    callBack.onSuccess(result);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getLoginState(Context context, UserInfo info, final OnHttpCallBack<Integer> callBack) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("phone", info.getPhone());
            jsonObject.put("source", "APP");
            String url = "/auth/user/login_state";
            new MyHttpUtil().getHomeData(context, jsonObject, url, new OnHttpCallBack<String>() {
                @Override
                public void onFail(String error) {
                    callBack.onSuccess(-1);
                }

                @Override
                public void onSuccess(String result) {
                    parseLoginStateJson(result, callBack);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void parseLoginStateJson(String json, OnHttpCallBack<Integer> callBack) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optInt yields 0 when loginState is absent or not numeric. A response without the
            // field therefore gives 0, not -1.
            callBack.onSuccess(jsonObject.optInt("loginState"));
        } catch (JSONException e) {
            callBack.onSuccess(-1);
        }
    }

    /**
     * Validates the token's shape and saves it AES-encrypted together with randomKey and the
     * profile fields, then reports success with an empty string. The data itself is read back from
     * preferences, not from the callback.
     */
    private void parseLoginJson(String json, Context context, OnHttpCallBack<String> callBack) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String token = jsonObject.optString("token");
            // A token like "aaa.bbb.ccc" splits into three parts. A missing token becomes "" and
            // splits into one element, so it is reported as a failure.
            String[] arr = token.split("\\.");
            if (arr.length != 3) {   //这种情况说明登录失败
                callBack.onFail("登录失败");
                return;
            }
            SharedPreferences.Editor editor = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit();
            String localAESToken = AESUtils.encrypt(context, token);
            editor.putString("token", localAESToken);
            // The middle segment is base64url. Replacing '-' with '+' and '_' with '/' lets the
            // standard Base64 alphabet decode it, and the result is parsed as JSON. A payload that
            // is not valid JSON throws and is reported as a failure.
            JSONObject tokenObject = new JSONObject(new String(Base64.decode(arr[1].replace('-', '+').replace('_', '/').getBytes(), Base64.DEFAULT)));
            // This commit writes the token and randomKey staged so far. The profile fields below
            // are written by the second commit.
            editor.putString("randomKey", tokenObject.optString("randomKey")).commit();
            editor.putString("birthday", jsonObject.optString("birthday"));
            editor.putString("phone", jsonObject.optString("phone"));
            editor.putInt("sex", jsonObject.optInt("sex"));
            editor.putString("nickname", jsonObject.optString("nickname"));
            editor.putString("head_portrait", jsonObject.optString("head_portrait"));
            // The numeric id is turned into a decimal string and encrypted before storing. A
            // missing id gives optInt's 0, so "0" is stored.
            editor.putString("id", AESUtils.encrypt(context, jsonObject.optInt("id") + ""));
            editor.putInt("buyClass", jsonObject.optInt("buyClass"));
            editor.commit();
            callBack.onSuccess("");
        } catch (JSONException e) {
            callBack.onFail("访问出错");
        }
    }
}
