/*
 * Base for screens that supply a layout id. onCreate sets that layout and binds the ButterKnife
 * fields, then runs initData, initView and setListener in that order, and finally styles the
 * status bar. Lifecycle steps are logged, and onResume and onPause report to MobclickAgent only
 * when the OpenAuthority preference allows it. finish also hides the soft keyboard.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.basemain;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.ixraria.zhuchengjiaoyu.util.SharedPreferencesUtils;
import com.ixraria.zhuchengjiaoyu.videoplayer.LogUtil;

import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseActivity extends AppCompatActivity {
    public InputMethodManager imm;
    public ImmersionBar mImmersionBar;

    /**
     * 设置布局ID
     */
    public abstract int setLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.i("%s: onCreate" + getClass().getSimpleName());
        setContentView(setLayoutId());
        // Binding must follow setContentView so the view fields exist before initView and
        // setListener use them.
        ButterKnife.bind(this);
        // Subclasses override these empty hooks. initData runs before initView, so anything
        // initData sets is available when the views are set up.
        initData();
        initView();
        setListener();
        initImmersionBar();
    }


    public void initData() {
    }

    public void initView() {
    }

    public void setListener() {
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.i("%s: onStart" + BaseActivity.this.getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i("%s: onResume" + BaseActivity.this.getClass().getSimpleName());
        if (SharedPreferencesUtils.OpenAuthority.newInstance().getOpenAuthority())
            MobclickAgent.onResume(BaseActivity.this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        LogUtil.i("%s: onRestart" + BaseActivity.this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.i("%s: onPause" + BaseActivity.this.getClass().getSimpleName());
        if (SharedPreferencesUtils.OpenAuthority.newInstance().getOpenAuthority())
            MobclickAgent.onPause(BaseActivity.this);
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.i("%s: onStop" + BaseActivity.this.getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.i("%s: onDestroy" + BaseActivity.this.getClass().getSimpleName());
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish, including one called from a subclass, closes the soft keyboard.
        hideSoftKeyBoard();
    }

    /**
     * 隐藏软键盘
     *
     */
    public void hideSoftKeyBoard() {
        View localView = getCurrentFocus();
        if (this.imm == null) {
            this.imm = (android.view.inputmethod.InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        }
        if ((localView != null) && (this.imm != null)) {
            // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS. With no focused view nothing is
            // hidden, and the manager is fetched once and kept in imm.
            this.imm.hideSoftInputFromWindow(localView.getWindowToken(), 2);
        }
    }

    //设置沉浸式状态栏
    public void initImmersionBar() {
        // 在BaseActivity里初始化
        mImmersionBar = ImmersionBar.with(this);
        // White status bar with dark icons, applied by init.
        mImmersionBar.statusBarColor(android.R.color.white);
        mImmersionBar.fitsSystemWindows(false);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();
    }
}
