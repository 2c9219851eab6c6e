/*
 * Collects a phone number and an SMS code and passes them, with the two extras, to BindPresenter.
 * The presenter answers through the BindContract.View methods this screen implements: getContext
 * and the showDialog and hideDialog pair. A code request needs a phone that passes
 * RegexUtils.isMobileExact; otherwise a toast is shown and nothing is sent.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.login;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.login.contract.BindContract;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.login.presenter.BindPresenter;
import com.ixraria.zhuchengjiaoyu.util.LoadDialog;
import com.ixraria.zhuchengjiaoyu.util.Util;

/**
 * Binds a WeChat or QQ sign-in that the server does not know yet to a phone number. The extras
 * are "loginType" (1 WeChat, 2 QQ) and "uid" (the unionid).
 */
public class ThreeBindActivity extends BaseActivity implements BindContract.View {

    public EditText phoneEdit;
    public EditText codeEdit;
    public TextView getCodeText;
    public TextView bindText;
    public BindPresenter bindPresenter;
    public Dialog loadDialog;

    @Override
    public int titleLayoutId() {
        return R.layout.layout_actionbar;
    }

    @Override
    public String titleString() {
        return "绑定手机号";
    }

    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.activity_three_bind)
                .build();
        statusLayoutManager.showContent();
    }

    @Override
    public void initData() {
        super.initData();
        // The presenter receives this activity as its BindContract.View.
        bindPresenter = new BindPresenter(this);
        phoneEdit = findViewById(R.id.phone_edit);
        codeEdit = findViewById(R.id.code_edit);
        getCodeText = findViewById(R.id.get_code_text);
        bindText = findViewById(R.id.bind_text);
    }

    @Override
    public void setListener() {
        super.setListener();
        getCodeText.setOnClickListener(v -> {
            String phone = phoneEdit.getText().toString();
            // The phone is checked only here, before a code is requested; the bind tap hands the
            // fields to the presenter without checking them.
            if (!RegexUtils.isMobileExact(phone)) {
                ToastUtils.showShort("输入手机号不合法");
                return;
            }
            // The code request is sent with the type string "BIND".
            bindPresenter.getHttpCode(phone, "BIND");
        });
        // Passes the Editable contents rather than strings, and reads the extras at tap time. A
        // missing "loginType" extra becomes 0, which is neither 1 (WeChat) nor 2 (QQ).
        bindText.setOnClickListener(v -> bindPresenter.bind(phoneEdit.getText(), codeEdit.getText(),
                getIntent().getStringExtra("uid"), getIntent().getIntExtra("loginType", 0)));
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showDialog() {
        // One dialog is built on first use and shown again for every later request.
        if (loadDialog == null) {
            loadDialog = new LoadDialog().loadDialog(this, "加载中");
        }
        loadDialog.show();
    }

    @Override
    public void hideDialog() {
        Util.closeLoadingDialog(loadDialog);
    }
}
