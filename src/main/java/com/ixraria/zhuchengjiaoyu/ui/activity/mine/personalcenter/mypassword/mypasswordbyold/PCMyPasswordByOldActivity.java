/*
 * Lets the user change their password by typing the current one and the new one twice. checkLegal
 * validates the fields and calls postWsd, which posts MD5 hashes of the current and new passwords
 * and shows the server's reply in a dialog. Only the exact reply "修改密码成功" leads to a forced new
 * login when that dialog is dismissed. The forget-password link opens PCMyPasswordByMsgActivity
 * for a result, and this screen closes when that result carries a true "confirm" extra.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.personalcenter.mypassword.mypasswordbyold;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.personalcenter.mypassword.mypasswordbymsg.PCMyPasswordByMsgActivity;
import com.ixraria.zhuchengjiaoyu.util.LoadDialog;
import com.ixraria.zhuchengjiaoyu.util.NoDoubleClick;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.net.MD5Utils;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTip;

import com.annimon.stream.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class PCMyPasswordByOldActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The loading dialog, created on first use by showLoading and closed by both request
     * callbacks.
     */
    public Dialog dialog;

    /**
     * Links the result from PCMyPasswordByMsgActivity to this screen in onActivityResult.
     */
    public final static int CONFIRM_REQUEST_CODE = 1010;

    /**
     * Filled from resources by PCMyPasswordByOldActivity_ViewBinding; checkLegal shows
     * passwordEmpty and passwordAtypism.
     */
    public String phoneEmpty;
    public String phoneWrong;
    public String passwordEmpty;
    public String passwordWrong;
    public String passwordAtypism;
    public String verificationEmpty;
    public String verificationWrong;

    public TextView confirmBtn, forgetPsw;
    public EditText currentPsd, newPsd, againPsd;

    @Override
    public int titleLayoutId() {
        return R.layout.layout_actionbar;
    }

    @Override
    public String titleString() {
        return "修改密码";
    }

    @Override
    public void initData() {
        super.initData();
        findView();
    }

    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(this).contentView(R.layout.activity_pcmy_password_byold).build();
        statusLayoutManager.showContent();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //表示从confirm页面返回的确认
        if (data != null && data.getBooleanExtra("confirm", false) && requestCode == CONFIRM_REQUEST_CODE) {
            finish();
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        confirmBtn.setOnClickListener(this);
        forgetPsw.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ignores the click when NoDoubleClick.isFastClick reports a repeat for this view id, so a
        // quick second tap does not post twice or open two screens.
        if (NoDoubleClick.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.newpassword_confirm_text:
                checkLegal();
                break;
            case R.id.forget_pwd_text:
                startActivityForResult(new Intent(this, PCMyPasswordByMsgActivity.class), CONFIRM_REQUEST_CODE);
                break;
        }
    }

    private void findView() {
        confirmBtn = findViewById(R.id.newpassword_confirm_text);
        forgetPsw = findViewById(R.id.forget_pwd_text);
        currentPsd = findViewById(R.id.cur_psd_edit);
        newPsd = findViewById(R.id.new_psd_edit);
        againPsd = findViewById(R.id.new_psd_again_edit);
    }

    private void checkLegal() {
        String currentPsdStr = currentPsd.getText().toString();
        String newPsdStr = newPsd.getText().toString();
        String againPsdStr = againPsd.getText().toString();
        //判断密码
        if (TextUtils.isEmpty(currentPsdStr) || TextUtils.isEmpty(newPsdStr) || TextUtils.isEmpty(againPsdStr)) {
            Util.t(this, passwordEmpty);
            return;
        }
        // Same rule as the SMS screen: 6 to 18 letters or digits, not all letters and not all
        // digits, so "pass12" passes while "password" and "12345678" fail.
        String checkPsw = "(?!([a-zA-Z]+|\\d+)$)[a-zA-Z\\d]{6,18}";
        if (!newPsdStr.matches(checkPsw) || !againPsdStr.matches(checkPsw)) {
            Util.t(this, "新密码必须包含6-18位的字母和数字");
            return;
        }

        // Runs only after both strings fit the pattern; any difference stops the submission.
        if (!TextUtils.equals(newPsdStr, againPsdStr)) {
            Util.t(this, passwordAtypism);
            return;
        }
        postWsd();
    }

    /**
     * 确认修改
     */
    private void postWsd() {
        JSONObject jsonObject = new JSONObject();
        try {
            showLoading();
            // Reads the fields again rather than taking checkLegal's strings; both passwords are
            // sent only as MD5 hashes.
            jsonObject.put("password", MD5Utils.encode(currentPsd.getText().toString()));
            jsonObject.put("newPassword", MD5Utils.encode(newPsd.getText().toString()));
            // Both endpoint paths are handed to getDataNotSame, which performs the request; each
            // callback closes the loading dialog first.
            new MyHttpUtil().getDataNotSame(this, "/auth/user/change_user_info", "/auth/user/change_password", jsonObject, new OnHttpCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    Util.closeLoadingDialog(dialog);
                    CustomDialogTip tip = new CustomDialogTip(PCMyPasswordByOldActivity.this, result);
                    tip.setCancelable(false);
                    tip.setCanceledOnTouchOutside(false);
                    // The tip cannot be cancelled, so the user must dismiss it; any reply other
                    // than the exact success text only closes it and leaves the user here to try
                    // again.
                    tip.setOnDismissListener(dialog -> {
                        if (result != null && "修改密码成功".equals(result)) {
                            Util.reLogin(PCMyPasswordByOldActivity.this, "修改成功，请重新登录");
                        }
                    });
                    tip.show();
                }

                @Override
                public void onFail(String msg) {
                    Util.closeLoadingDialog(dialog);
                    Util.t(PCMyPasswordByOldActivity.this, msg);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示密码
     */
    public void showEyes(View view) {
        // Three icons share this method: cur_pwd_img maps to currentPsd, new_pwd_img to newPsd,
        // and any other view to againPsd.
        ImageView showEyeImg =(ImageView) view;
        EditText editText;
        if ( view.getId() == R.id.cur_pwd_img ) {
            editText = currentPsd;
        } else if(view.getId() == R.id.new_pwd_img) {
            editText = newPsd;
        } else {
            editText = againPsd;
        }
        // The tag records whether the text is shown; a null tag counts as hidden, so the first tap
        // reveals the text.
        if ( !Objects.isNull(view.getTag()) && ((boolean)view.getTag()) ) {
            //关闭
            showEyeImg.setImageResource(R.drawable.ic_eye_close_gray);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            //open
            showEyeImg.setImageResource(R.drawable.ic_eye_open_orange);
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Flips the tag to the new state: null becomes true, true becomes false, false becomes
        // true.
        view.setTag(Objects.isNull(view.getTag()) ? true : !((boolean)view.getTag()));
    }

    private void showLoading() {
        // Built once and reused, so repeated submissions show the same dialog.
        if (dialog == null) {
            dialog = new LoadDialog().loadDialog(this, "修改中");
        }
        dialog.show();
    }
}
