/*
 * Runs the password login screen and the WeChat and QQ quick-login flows. Taps reach
 * onViewClicked. A password login is checked in login, and the login-state result returns through
 * getLoginStateSuccess, where disposeLoginState continues the login, reports failure or opens a
 * verification dialog. A third-party tap sets the shared loginType, drops the old platform
 * authorization, fetches the platform profile and passes it to threeLogin. threeLogin posts that
 * profile, stores the token and profile in the userinfo preferences and opens HomeActivity. The
 * host must be a LoginActivity that implements ILoginFragmentListener.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.mine.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.JsonObject;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.api.BaseCallModel;
import com.ixraria.zhuchengjiaoyu.api.MyStringCallback;
import com.ixraria.zhuchengjiaoyu.api.RequestUtil;
import com.ixraria.zhuchengjiaoyu.bean.UserInfo;
import com.ixraria.zhuchengjiaoyu.calback.ILoginFragmentListener;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.home.HomeActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.login.LoginActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.login.ThreeBindActivity;
import com.ixraria.zhuchengjiaoyu.util.IsInstallWeChatOrAliPay;
import com.ixraria.zhuchengjiaoyu.util.LoadDialog;
import com.ixraria.zhuchengjiaoyu.util.SharedPreferencesUtils;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.net.AESUtils;
import com.ixraria.zhuchengjiaoyu.videoplayer.LogUtil;

import com.annimon.stream.Optional;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IRegisterSuccess so LoginActivity can push registered credentials into the input
 * fields. Implements ILoginView so LoginPresenter can read the input and report results back.
 */
public class LoginFragment extends Fragment implements LoginActivity.IRegisterSuccess,
        LoginContract.ILoginView {



    public static final String SP_PRE_PHONE = "prePhone";
    /**
     * Name of the private SharedPreferences file that threeLogin writes the encrypted token,
     * randomKey and profile fields into.
     */
    public static final String SP_USER_INFO = "userinfo";



    /**
     * Set from the host in onAttach. Used to switch to the register, forgot-password and SMS-login
     * screens.
     */
    public ILoginFragmentListener loginListener;
    public EditText userPhoneEdit;
    public ImageView clearInputImg;
    public EditText userPwdEdit;
    public ImageView showHidePwdImg;
    public TextView loginText;
    public TextView registerText;
    public TextView forgetPwdText;
    public TextView smsLoginText;
    /**
     * False while the password is masked; showHidePwd flips it on each tap.
     */
    public boolean showPwd = false;
    public LoginPresenter loginPresenter;
    /**
     * Stays 0 until a third-party tap, then 1 for WeChat or 2 for QQ. The asynchronous UMShare
     * callbacks read it later to pick the platform, and it is sent as the quick-login type.
     */
    public int loginType = 0;  //分享，第三方登录
    /**
     * Shared by showDialog and hideDialog; it stays null until the first showDialog.
     */
    public LoadDialog loadDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement
        // ILoginFragmentListener.
        loginListener = (ILoginFragmentListener) context;

    }

    /**
     * Returned by ButterKnife.bind. Its unbind in onDestroyView clears the bound view fields.
     */
    public Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_fragment_layout, container, false);
        // Fills the public view fields and click listeners. It must run before any method that
        // touches userPhoneEdit or userPwdEdit.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is created only after the view exists. The fragment then registers itself
        // with the host, which therefore must be a LoginActivity.
        loginPresenter = new LoginPresenter(this);
        ((LoginActivity) getActivity()).setiRegisterSuccess(this);


    }

    /**
     * Fills the phone and password fields with the credentials LoginActivity hands over, so the
     * next login tap sends them as they are.
     */
    @Override
    public void registerSuccess(String phone, String pwd) {
        userPhoneEdit.setText(phone);
        userPwdEdit.setText(pwd);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound view field to null and detaches the click listeners, so no view code
        // may run after this point.
        unbinder.unbind();
    }

    /**
     * Single click handler wired by LoginFragment_ViewBinding for all eight clickable views. Only
     * the login, password-toggle and clear buttons act locally.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_input_img:
                userPhoneEdit.setText("");
                break;
            case R.id.show_hide_pwd_img:
                showHidePwd();
                break;
            case R.id.login_text:
                login();
                break;
            case R.id.register_text:
                // The index tells the listener which screen to show: 1 for register, 2 for forgot
                // password, 3 for SMS login. The phone number typed so far is passed along each
                // time.
                loginListener.toFragment(1, userPhoneEdit.getText().toString());
                break;
            case R.id.forget_pwd_text:
                loginListener.toFragment(2, userPhoneEdit.getText().toString());
                break;
            case R.id.sms_login_text:
                loginListener.toFragment(3, userPhoneEdit.getText().toString());
                break;
            // Both third-party buttons first pass the same agreement check that login uses.
            case R.id.iv_wechat:
                goToShareWX();
                break;
            case R.id.iv_qq:
                goToShareQQ();
                break;


        }
    }



    /**
     * Toggles password visibility. Starting from showPwd false, the first tap shows the open-eye
     * icon and plain text, then sets showPwd to true; the next tap masks the text again.
     */
    private void showHidePwd() {
        if (showPwd) {
            showHidePwdImg.setImageResource(R.drawable.ic_eye_close_gray);
            userPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            showHidePwdImg.setImageResource(R.drawable.ic_eye_open_orange);
            userPwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Places the cursor after the last character once the transformation method changes.
        userPwdEdit.setSelection(userPwdEdit.getText().toString().length());
        showPwd = !showPwd;
    }


    /**
     * Shows msg in a toast built from the custom_tip layout instead of plain text, with the text
     * view's compound drawables removed.
     */
    public void showClosingDialog(String msg) {
        TextView textView = (TextView) ViewUtils.layoutId2View(R.layout.custom_tip).findViewById(R.id.text_view);
        ToastUtils.make().show(textView.getRootView());
        textView.setText(msg);
        textView.setCompoundDrawables(null, null, null, null);
    }

    /**
     * Filled from string resources by LoginFragment_ViewBinding at bind time; login reads them for
     * its validation messages.
     */
    public String phoneEmpty;
    public String phoneWrong;
    public String phoneUnregistered;
    public String passwordEmpty;
    public String passwordWrong;

    /**
     * Code request results, success or failure, are both shown as a toast message.
     */
    @Override
    public void getCodeSuccess(String msg) {
        showClosingDialog(msg);
    }

    @Override
    public void getCodeFail(String msg) {
        showClosingDialog(msg);
    }

    /**
     * This fragment takes no action on register, login-success and reset results.
     */
    @Override
    public void registerSuccess(String msg) {

    }

    @Override
    public void registerFail(String msg) {

    }

    @Override
    public void loginSuccess() {

    }

    @Override
    public void loginFail(String msg) {
        showClosingDialog(msg);
    }

    @Override
    public void resetPwdSuccess(String msg) {

    }


    /**
     * Builds a new UserInfo from the current field text on every call, so it reflects whatever was
     * typed last. The JPush registration ID is attached along with the password-login flag and
     * login type 0.
     */
    @Override
    public UserInfo getInfo() {
        String regId = JPushInterface.getRegistrationID(getContext());
        UserInfo info = new UserInfo();
        info.setPhone(userPhoneEdit.getText().toString());
        info.setPwd(userPwdEdit.getText().toString());
        info.setPwdOrSmsLogin(true);
        info.setRegId(regId);
        info.setLoginType(0);
        return info;
    }

    @Override
    public Context getcontext() {
        return getContext();
    }

    /**
     * Closes any earlier dialog before opening a new one, so repeated calls leave only one dialog
     * showing.
     */
    @Override
    public void showDialog() {

        if (loadDialog != null) {
            Util.closeLoadingDialog(loadDialog.loadDialog(""));
        }
        // Calling get on an empty Optional throws, so this needs the fragment to be attached to a
        // context.
        loadDialog = LoadDialog.getInstance((Context) Optional.ofNullable(getcontext()).get());
        loadDialog.newDialog(getContext());
        loadDialog.loadDialog("登录中").show();
    }

    /**
     * Needs showDialog to have run first, because it dereferences loadDialog.
     */
    @Override
    public void hideDialog() {
        Util.closeLoadingDialog(loadDialog.loadDialog(""));
    }

    @Override
    public void getLoginStateSuccess(int state) {
        disposeLoginState(state);

    }

    /**
     * Clears the Live preferences and then opens HomeActivity. It does not finish the current
     * activity.
     */
    @Override
    public void getTokenSuccess() {
        SharedPreferencesUtils.Live.newInstance().clear();
        startActivity(new Intent(getContext(), HomeActivity.class));

    }



    /**
     * Acts on the login-state value. Any value other than -1, 0 or 1 only hides the dialog.
     */
    private void disposeLoginState(int loginState) {
        /**
         * loginState
         * -1 禁止登录
         *  0 直接登录
         *  1 需要验证
         */
        if (loginState != 0) {
            // Every state except 0 ends the progress here. State 0 leaves the dialog up while
            // presenter.login runs.
            hideDialog();
        }
        switch (loginState) {
            case -1:
                showClosingDialog("登录失败");
                break;
            case 0:
                loginPresenter.login();
                break;
            case 1:
                // Passes a fresh UserInfo under the "bean" key, so the verification dialog
                // receives the phone, password and registration ID as they were typed.
                VerificationFragment fragment = new VerificationFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", getInfo());
                fragment.setArguments(bundle);
                fragment.show(getChildFragmentManager(), "VerificationFragment");
                break;
        }
    }

    /**
     * Checks run in order and the first failure shows its message and stops. First comes the
     * agreement flag, then an empty phone, then a phone that fails RegexUtils.isMobileExact (for
     * example "12345"), then an empty password. The password is only checked for emptiness. Only
     * when all checks pass does the login-state request start.
     */
    private void login() {
        String phone = userPhoneEdit.getText().toString();
        String pwd = userPwdEdit.getText().toString();
        if(!SharedPreferencesUtils.protocol.newInstance().getIntention()){
            // Hides the soft keyboard before showing the toast.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
            showClosingDialog("请勾选用户协议和隐私协议");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showClosingDialog(phoneEmpty);
            return;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            showClosingDialog(phoneWrong);
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            showClosingDialog(passwordEmpty);
            return;
        }
        loginPresenter.getLoginState();
    }
    /**
     * Quick login with a platform profile map and type 1 or 2. It shows the progress dialog at the
     * start, and onFinish hides it again.
     */
    public void threeLogin(final Map<String, String> param, final int type) {     //三方登录接口
        showDialog();
        // Five entries. openId and unionId are taken from the profile's "openid" and "unionid"
        // keys, which are null if the platform did not return them.
        Map<String, String> map = new HashMap<>(5);
        map.put("openId", param.get("openid"));
        map.put("unionId",param.get("unionid"));
        map.put("type",String.valueOf(type));
        map.put("source","APP");
        map.put("regId",getInfo().getRegId());
        JSONObject jsonObject = new JSONObject(map);
        // Nothing is sent when RequestUtil returns null.
        Request request = RequestUtil.postRequest(getActivity(),"","/auth/user/quick_login",jsonObject,false);
        if (request != null) {
            request.execute(new MyStringCallback<BaseCallModel<JsonObject>>(getActivity()) {
                @Override
                public void onResponseSuccess(Response<BaseCallModel<JsonObject>> response) {
                    super.onResponseSuccess(response);
                    JsonObject jsonObject = response.body().getData();
                    String token = jsonObject.get("token").getAsString();
                    // The token must split on '.' into exactly three segments. Any other count
                    // shows a failure toast and stores nothing.
                    String[] str = token.split("\\.");
                    if (str.length == 3) {
                        SharedPreferences sp = getActivity().getSharedPreferences(SP_USER_INFO, Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        // The token is encrypted with AESUtils before it is written.
                        editor.putString("token", AESUtils.encrypt(getActivity(),token));
                        try {
                            // Turns URL-safe base64 characters '-' and '_' into '+' and '/' before
                            // decoding the middle segment as JSON.
                            byte[] content = Base64.decode(str[1].replace('-', '+').replace('_', '/').getBytes(), Base64.DEFAULT);
                            JSONObject j = new JSONObject(new String(content));
                            // This commit writes the token and randomKey at once. If the JSON
                            // cannot be parsed, the catch skips randomKey and the profile fields
                            // are still saved below.
                            editor.putString("randomKey", j.optString("randomKey")).commit();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Profile keys that are missing or null are skipped rather than read,
                        // since Gson's get returns null for a missing key; buyClass must be sent.
                        if (Util.hasValue(jsonObject, "birthday")) editor.putString("birthday",jsonObject.get("birthday").getAsString());
                        if (Util.hasValue(jsonObject, "phone")) editor.putString("phone",jsonObject.get("phone").getAsString());
                        if (Util.hasValue(jsonObject, "sex")) editor.putInt("sex",jsonObject.get("sex").getAsInt());
                        if (Util.hasValue(jsonObject, "nickname")) editor.putString("nickname",jsonObject.get("nickname").getAsString());
                        if (Util.hasValue(jsonObject, "head_portrait")) editor.putString("head_portrait",jsonObject.get("head_portrait").getAsString());
                        // The numeric id is turned into a string and encrypted like the token.
                        if (Util.hasValue(jsonObject, "id")) editor.putString("id", AESUtils.encrypt(getActivity(),jsonObject.get("id").getAsInt()+""));
                        editor.putInt("buyClass", jsonObject.get("buyClass").getAsInt());
                        editor.commit();
                        // Reached only after the available profile fields have been stored.
                        getTokenSuccess();

                    }else {
                        ToastUtils.showShort("登陆失败");
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    hideDialog();
                }
                @Override
                public void onResponseError(int code, String msg) {
                    // Code 10044 is shown as a toast and opens ThreeBindActivity with the login
                    // type and the unionid as "uid". Every other code goes to the default error
                    // handling.
                    if(code == 10044){
                        ToastUtils.showShort(msg);
                        Intent intent = new Intent(getActivity(),ThreeBindActivity.class);
                        intent.putExtra("loginType",type);
                        intent.putExtra("uid",param.get("unionid"));
                        startActivity(intent);
                    }else {
                        super.onResponseError(code, msg);
                    }
                }


            });
        }
    }

    /**
     * Sets loginType to 1 before the asynchronous authorization calls begin, because
     * deleteOauthListen reads it once they return.
     */
    private void goToShareWX() {
        if(!SharedPreferencesUtils.protocol.newInstance().getIntention()){
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
            showClosingDialog("请勾选用户协议和隐私协议");
            return;
        }
        loginType = 1;
        if (IsInstallWeChatOrAliPay.isWeixinAvilible(getActivity())) {
            // Removes any existing WeChat authorization first. deleteOauthListen then requests the
            // profile again.
            UMShareAPI.get(getActivity()).deleteOauth(getActivity(), loginType == 1 ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.QQ, deleteOauthListen);
        } else {
            ToastUtils.showShort("尚未安装微信，请先安装");
        }
    }

    /**
     * Same flow as goToShareWX with loginType 2, a QQ install check and the QQ platform.
     */
    private void goToShareQQ() {
        if(!SharedPreferencesUtils.protocol.newInstance().getIntention()){
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
            showClosingDialog("请勾选用户协议和隐私协议");
            return;
        }
        loginType = 2;
        if (IsInstallWeChatOrAliPay.isQQClientAvailable(getActivity())) {
            UMShareAPI.get(getActivity()).deleteOauth(getActivity(), loginType == 1 ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.QQ, deleteOauthListen);
        } else {
            ToastUtils.showShort("尚未安装QQ，请先安装");
        }
    }

    /**
     * Shared by both platforms and keyed on loginType. Only onComplete continues the flow; errors
     * and cancels just log.
     */
    public UMAuthListener deleteOauthListen = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtil.i("deleteOauthListen onStart");
        }


        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            LogUtil.i("deleteOauthListen onComplete");
            // Requires authorization when the user profile is requested. This setting is applied
            // before getPlatformInfo.
            UMShareConfig config = new UMShareConfig();
            config.isNeedAuthOnGetUserInfo(true);
            UMShareAPI.get(getActivity()).setShareConfig(config);
            // Fetches the user's profile for the current platform. On success the returned map
            // goes to threeLogin, and its error and cancel callbacks do nothing.
            UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), (loginType == 1 ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.QQ), new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                    //sb用来封装用户资料信息。
                    StringBuilder sb = new StringBuilder();
                    Iterator it = data.keySet().iterator();
                    while (it.hasNext()) {
                        String key = (String) it.next();
                        sb.append(key);
                        sb.append(" : ");
                        sb.append(data.get(key));
                        sb.append("\n");
                    }
                    threeLogin(data, loginType);   //第三方登录接口

                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {

                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            LogUtil.i("deleteOauthListen onComplete");

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            LogUtil.i("deleteOauthListen onCancel");
        }
    };


}
