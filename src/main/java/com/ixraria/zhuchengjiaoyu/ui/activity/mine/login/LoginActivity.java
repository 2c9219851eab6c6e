/*
 * All four pages are added to one container at the start and are later only shown or hidden, so
 * each page keeps its state. current indexes both fragments and TITLES. A page asks to switch
 * through ILoginFragmentListener. The activity first hands the phone to the target page through
 * the matching I-interface (set through the setters below) and then shows that page.
 * registerSuccess passes the new credentials to the login page the same way.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.api.HttpAddress;
import com.ixraria.zhuchengjiaoyu.calback.ILoginFragmentListener;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.activity.web.WebActivity;
import com.ixraria.zhuchengjiaoyu.ui.fragment.mine.login.LoginFragment;
import com.ixraria.zhuchengjiaoyu.ui.fragment.mine.login.RegisterOrResetPwdFragment;
import com.ixraria.zhuchengjiaoyu.ui.fragment.mine.login.SmsLoginFragment;
import com.ixraria.zhuchengjiaoyu.util.SharedPreferencesUtils;

/**
 * Hosts the password login, registration, password reset and SMS login pages and switches between
 * them as the pages ask. The extra "register" true opens on registration. The agreement box below
 * the pages is the one the pages check before they log in or register.
 */
public class LoginActivity extends BaseActivity implements ILoginFragmentListener {

    /**
     * Indexed like fragments: 0 login, 1 register, 2 reset, 3 SMS login. The type values of
     * toFragment match these indexes.
     */
    private static final String[] TITLES = {"登录", "注册", "忘记密码", "短信登录"};

    public Fragment[] fragments;
    /**
     * Index into fragments and TITLES of the page shown. It is 0 or 1 at the start, from the
     * "register" extra, and changes after that only through showPage.
     */
    public int current;

    public IRegisterSuccess iRegisterSuccess;
    public IToRegister iToRegister;
    public IToResetPwd iToResetPwd;
    public IToSmsLogin iToSmsLogin;

    @Override
    public int titleLayoutId() {
        return R.layout.layout_actionbar;
    }

    @Override
    public String titleString() {
        return TITLES[current];
    }

    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.activity_login)
                .build();
        statusLayoutManager.showContent();
    }

    @Override
    public void initData() {
        super.initData();
        current = getIntent().getBooleanExtra("register", false) ? 1 : 0;
    }

    @Override
    public void initView() {
        super.initView();
        // The two middle pages are the same fragment class, told apart by the "register" argument:
        // true at index 1 and false at index 2.
        fragments = new Fragment[]{new LoginFragment(), pwdFragment(true), pwdFragment(false), new SmsLoginFragment()};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // After the activity is recreated, the fragment manager already holds the pages under
            // the tags page0 to page3. Reusing them keeps a second copy out of the container, and
            // the new instance built above is dropped.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("page" + i);
            if (restored != null) {
                fragments[i] = restored;
                transaction.show(restored);
            } else {
                transaction.add(R.id.login_container, fragments[i], "page" + i);
            }
            // Every page except current is hidden in this same transaction. For example, with
            // register true, current is 1, so pages 0, 2 and 3 are hidden, restored or not.
            if (i != current) {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();

        CheckBox agreeCheck = findViewById(R.id.agree_check);
        // The box starts from the stored agreement choice and writes each change back, so the
        // choice outlasts this screen.
        agreeCheck.setChecked(SharedPreferencesUtils.protocol.newInstance().getIntention());
        agreeCheck.setOnCheckedChangeListener((buttonView, isChecked) -> SharedPreferencesUtils.protocol.newInstance().setIntention(isChecked));
    }

    @Override
    public void setListener() {
        super.setListener();
        TextView agreementText = findViewById(R.id.agreement_text);
        TextView privacyText = findViewById(R.id.privacy_text);
        agreementText.setOnClickListener(v -> openWeb("用户协议", "file:///android_asset/xieyi.html"));
        privacyText.setOnClickListener(v -> openWeb("隐私声明", HttpAddress.YS));
    }

    private RegisterOrResetPwdFragment pwdFragment(boolean register) {
        RegisterOrResetPwdFragment fragment = new RegisterOrResetPwdFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("register", register);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void openWeb(String title, String url) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Hides the old page and shows the new one in one transaction, then updates current and the
     * title text to match.
     */
    private void showPage(int page) {
        getSupportFragmentManager().beginTransaction()
                .hide(fragments[current])
                .show(fragments[page])
                .commit();
        current = page;
        titleText.setText(TITLES[page]);
    }

    /**
     * type 1 opens registration, 2 the password reset and 3 the SMS login, each with the phone
     * typed so far.
     */
    @Override
    public void toFragment(int type, String phone) {
        switch (type) {
            case 1:
                iToRegister.toRegister(phone);
                break;
            case 2:
                iToResetPwd.toResetPwd(phone);
                break;
            case 3:
                iToSmsLogin.toSmsLogin(phone);
                break;
            default:
                // Any other type keeps the current page and skips showPage.
                return;
        }
        showPage(type);
    }

    @Override
    public void registerSuccess(String phone, String pwd) {
        // The login page receives the new phone and password before it is shown again.
        iRegisterSuccess.registerSuccess(phone, pwd);
        showPage(0);
    }

    /**
     * From any other page, back returns to the password login first.
     */
    @Override
    public void clickBack() {
        if (current != 0) {
            showPage(0);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The hardware back key goes through clickBack instead of closing the screen at once.
        clickBack();
    }

    public void setiRegisterSuccess(IRegisterSuccess iRegisterSuccess) {
        this.iRegisterSuccess = iRegisterSuccess;
    }

    public void setiToRegister(IToRegister iToRegister) {
        this.iToRegister = iToRegister;
    }

    public void setiToResetPwd(IToResetPwd iToResetPwd) {
        this.iToResetPwd = iToResetPwd;
    }

    public void setiToSmsLogin(IToSmsLogin iToSmsLogin) {
        this.iToSmsLogin = iToSmsLogin;
    }

    public interface IRegisterSuccess {
        void registerSuccess(String phone, String pwd);
    }

    public interface IToRegister {
        void toRegister(String phone);
    }

    public interface IToResetPwd {
        void toResetPwd(String phone);
    }

    public interface IToSmsLogin {
        void toSmsLogin(String phone);
    }
}
