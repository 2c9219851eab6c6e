package com.ixraria.zhuchengjiaoyu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView with JavaScript and DOM storage on from the start.
 */
public class VivoWebView extends WebView {

    public VivoWebView(Context context) {
        this(context, null);
    }

    public VivoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }
}
