/*
 * Applies JS, DOM storage and fit-to-width settings to a standard android.webkit.WebView from both
 * constructors. No WebViewClient is set here, so link handling is left to the caller.
 */
package com.bt.smart.cargo_owner.widget.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 网页签署用的WebView：开启JS、DOM存储，按屏幕宽度适配页面（页面监听由使用者设置）
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
        init();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        // A wide viewport with overview mode fits the page to the view width. Zoom works by
        // gesture only, because the display controls are turned off.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
    }
}
