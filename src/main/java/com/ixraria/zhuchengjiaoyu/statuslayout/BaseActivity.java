/*
 * Base activity that builds each screen inside activity_base. The screen has an optional title bar
 * inflated from titleLayoutId and a body taken from the StatusLayoutManager that subclasses create
 * in initStatusLayout. onCreate fixes the order of the subclass hooks, binds ButterKnife, and sets
 * up the toolbar, status bar styling and left-edge swipe-back. It also listens for reLogin events.
 * Analytics pause and resume are reported only when the stored OpenAuthority flag is set.
 */
package com.ixraria.zhuchengjiaoyu.statuslayout;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.umeng.analytics.MobclickAgent;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.util.NoDoubleClick;
import com.ixraria.zhuchengjiaoyu.util.SharedPreferencesUtils;
import com.ixraria.zhuchengjiaoyu.util.Util;

import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseActivity extends AppCompatActivity implements cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper.Delegate {

    public InputMethodManager inputMethodManager;
    public ImmersionBar mImmersionBar;
    public TextView titleText;
    public Toolbar toolbar;
    public LinearLayout titleLayout;
    public ConstraintLayout titleTextLayout;
    public StatusLayoutManager statusLayoutManager;
    public LinearLayout contentLayout;

    public void initConfig(){}

    public abstract int titleLayoutId();

    public abstract String titleString();

    public void clickTitle() {
    }

    public abstract void initStatusLayout();

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void finish() {
        super.finish();
        // Closes the soft keyboard once the activity is finishing.
        hideSoftKeyBoard();
    }


    public void hideSoftKeyBoard() {
        // peekDecorView returns null before the window has a view, and then nothing happens. The
        // InputMethodManager is fetched on first use and cached in the field.
        com.annimon.stream.Optional.ofNullable(getWindow().peekDecorView()).ifPresent(view -> {
            ((InputMethodManager) com.annimon.stream.Optional.ofNullable(inputMethodManager).orElseGet(() -> inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))).hideSoftInputFromWindow(view.getWindowToken(), 0);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swipe-back is set up before super.onCreate. The helper exists only if isSupportSwipeBack
        // returned true here, and onSwipeBackLayoutExecuted relies on it.
        if (isSupportSwipeBack()) {
            initSwipeBackFinish();
        }
        super.onCreate(savedInstanceState);
        initConfig();
        setContentView(R.layout.activity_base);
        // initStatusLayout must assign statusLayoutManager, because its root layout is added to
        // the content area right after.
        initStatusLayout();
        contentLayout = (LinearLayout) findViewById(R.id.content_layout);
        contentLayout.addView(statusLayoutManager.getRootLayout());
        titleLayout = (LinearLayout) findViewById(R.id.title_layout);
        // A titleLayoutId of 0 hides the title bar. The toolbar and title lookups below may then
        // return null, which titleBackClick and initImmersionBar tolerate.
        if (titleLayoutId()==0){
            titleLayout.setVisibility(View.GONE);
        }else {
            titleLayout.addView(LayoutInflater.from(this).inflate(titleLayoutId(), null));
        }
        toolbar = findViewById(R.id.toolbar);
        titleText = findViewById(R.id.title_text_view);
        titleTextLayout = findViewById(R.id.title_constraint_layout);
        // Binding happens after the title layout is inflated, so its views are reachable. The
        // subclass hooks then run in the order data, views, listeners.
        ButterKnife.bind(this);
        initData();
        initView();
        setListener();
        titleBackClick();
        initImmersionBar();
        LiveEventBus.get()
                .with("reLogin", String.class)
                .observe(this, s -> {
                    // Util.reLogin runs only when NoDoubleClick.isFastClick(0, 5000) returns
                    // false. The observer is tied to this activity's lifecycle.
                    if(!NoDoubleClick.isFastClick(0,5000)){
                        Util.reLogin(this, s);
                    }
                });
    }

    public void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        // init runs first for the whole window, then again after titleBar registers the toolbar,
        // when one exists.
        mImmersionBar.statusBarColor(android.R.color.white);
        mImmersionBar.fitsSystemWindows(false);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();
        com.annimon.stream.Optional.ofNullable(toolbar).ifPresent(toolbar -> {
            mImmersionBar.titleBar(toolbar);
            mImmersionBar.init();
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        if (SharedPreferencesUtils.OpenAuthority.newInstance().getOpenAuthority()) {
            MobclickAgent.onResume(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (SharedPreferencesUtils.OpenAuthority.newInstance().getOpenAuthority()) {
            MobclickAgent.onPause(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setListener() {
    }

    public void initView() {
    }

    public void initData() {
    }

    /**
     * Each view is optional. The toolbar's own title is blanked so only title_text_view shows
     * titleString, and its back arrow goes to clickBack, which finishes by default.
     */
    public void titleBackClick() {
        com.annimon.stream.Optional.ofNullable(titleText).ifPresent(textView -> textView.setText(titleString()));
        com.annimon.stream.Optional.ofNullable(titleTextLayout).ifPresent(constraintLayout -> constraintLayout.setOnClickListener(v -> clickTitle()));
        com.annimon.stream.Optional.ofNullable(toolbar).ifPresent(toolbar -> {
            toolbar.setTitle("");
            toolbar.setNavigationIcon(R.drawable.ic_chevron_left_white);
            setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(v -> clickBack());
        });
    }

    public void clickBack(){
        finish();
    }


    public cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper mSwipeBackHelper;
    private void initSwipeBackFinish() {
        mSwipeBackHelper = new cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper(this, this);
        mSwipeBackHelper.setSwipeBackEnable(isSupportSwipeBack());
        mSwipeBackHelper.setIsOnlyTrackingLeftEdge(true);
        mSwipeBackHelper.setIsWeChatStyle(true);
        mSwipeBackHelper.setShadowResId(R.drawable.bga_sbl_shadow);
        mSwipeBackHelper.setIsNeedShowShadow(true);
        mSwipeBackHelper.setIsShadowAlphaGradient(true);
        mSwipeBackHelper.setSwipeBackThreshold(0.3f);
        mSwipeBackHelper.setIsNavigationBarOverlap(false);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }


    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {
    }

    @Override
    public void onSwipeBackLayoutCancel() {


    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        mSwipeBackHelper.swipeBackward();
    }


}
