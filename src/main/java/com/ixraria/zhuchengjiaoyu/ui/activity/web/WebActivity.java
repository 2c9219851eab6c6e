/*
 * Shows a web page in a WebView whose address and toolbar title come from the launching Intent's
 * "url" and "title" extras. initView finds the view, applies settings in setWeb and then starts
 * the load in loadWeb. A round progress view tracks loading until it reaches 100 and is then
 * swapped for the page. The toolbar back button and the hardware back key both go through back():
 * if the screen was opened with the "ad" extra, it first opens the home or welcome screen
 * depending on stored welcome state, then finishes. onDestroy clears and destroys the WebView.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.web;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.home.HomeActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.welcome.WelcomeActivity;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.view.RoundView;
import com.ixraria.zhuchengjiaoyu.view.VivoWebView;

public class WebActivity extends BaseActivity {

    public RoundView roundView;

    public VivoWebView webView;

    /**
     * Without the "ad" extra this only finishes, returning to whatever screen lies below.
     */
    private void back() {
        if (getIntent().getBooleanExtra("ad", false)) {
            if (getWelcome()) {
                startActivity(new Intent(WebActivity.this, HomeActivity.class));
            } else {
                startActivity(new Intent(WebActivity.this, WelcomeActivity.class));
            }
        }
        finish();
    }


    private void loadWeb() {
        /*Loading the Web*/
        webView.setWebViewClient(new WebViewClient());
        // Once progress reaches 100 the progress view is removed from layout and the page is
        // shown; below 100 only the progress value changes.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                roundView.setProgress(newProgress);
                if (newProgress == 100) {
                    roundView.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                }

            }
        });
        String url = getIntent().getStringExtra("url");
        webView.loadUrl(url);
    }

    private void setWeb() {
        /*WebSetting，setting for WebView*/
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        // Default is false
        /*Support Zoom*/
        webSettings.setSupportZoom(true);
        /*threw out a floating window with zoom button*/
        webSettings.setBuiltInZoomControls(true);
        //Don't display the button if False
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        //Set the layout style-normal
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // Zoom out the page to fit the screen
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            //Allow passive http content such as images on https pages, as browsers do
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        }
    }

    @Override
    public String titleString() {
        return getIntent().getStringExtra("title");
    }

    @Override
    public int titleLayoutId() {
        return R.layout.layout_actionbar;
    }

    @Override
    public void clickBack() {
        back();
    }

    /**
     * True only when the "welcome" flag is saved as true and the saved version equals the running
     * version code, so a mismatch after an update gives false even with the flag set; with nothing
     * stored, the defaults false and 0 also give false.
     */
    public boolean getWelcome() {
        SharedPreferences preferences = getSharedPreferences("welcome", MODE_PRIVATE);
        boolean isWelcome = preferences.getBoolean("welcome", false);
        int version = preferences.getInt("version", 0);
        return isWelcome && version == Util.getVersionCode(this);
    }


    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.activity_web)
                .emptyDataView(R.layout.empty_data_layout)
                .errorView(R.layout.error_layout)
                .loadingView(R.layout.loading_data_layout)
                .netWorkErrorView(R.layout.network_error_layout)
                .build();
        // Only the content view is ever shown from this class; the other state views are
        // registered with the builder but never switched to here.
        statusLayoutManager.showContent();
    }

    @Override
    public void initView() {
        super.initView();
        webView = findViewById(R.id.lo_web_view);
        // Settings are applied before loadWeb so the first request already runs with JavaScript
        // and DOM storage enabled.
        setWeb();
        loadWeb();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; the cache (disk files too, as true requests) and history are
        // cleared before destroy, and the field is nulled to drop the reference to the destroyed
        // view.
        webView.clearCache(true);
        webView.clearHistory();
        webView.destroy();
        webView = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true so the default back handling does not also run; every
        // other key is reported unhandled without reaching the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) { //Click the back key
            back();
            return true;
        }
        return false;
    }
}
