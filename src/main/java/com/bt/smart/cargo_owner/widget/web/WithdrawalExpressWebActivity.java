/*
 * Shows a signing page before withdrawal in an X5WebView. initView reads the URL and title from
 * the launching intent, installs a client that inspects every loaded resource, then loads the URL.
 * When a resource URL shows signing has finished, the activity toasts and closes itself.
 */
package com.bt.smart.cargo_owner.widget.web;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.utils.StringUtils;

public class WithdrawalExpressWebActivity extends BaseActivity {

    @BindView(R.id.webview)
    X5WebView webview;

    public static final String WEB_URL = "url";
    public static final String WEB_TITLE = "title";

    private String mUrl;
    private String mTitle;

    @Override
    protected int getResViewId() {
        return R.layout.act_withdrawal_express_web;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitle = getIntent().getStringExtra(WEB_TITLE);
        mUrl = getIntent().getStringExtra(WEB_URL);

        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView webView, String s) {
                Log.e("hao", "WebView3:" + webView.getUrl() + "\\n   URL3:" + s);
                if (!StringUtils.isEmpty(s)) {
                    // 签署完成后页面会跳转到 baidu.com，据此判断签署结束
                    if (s.substring(0, Math.min(30, s.length())).contains("baidu.com")) {
                        showToast("签署完成，您可以可以申请提现了");
                        finish();
                    }
                }
                super.onLoadResource(webView, s);
            }
        });
        // Loading starts only after the client is installed, so the very first resources already
        // pass through the completion check.
        webview.loadUrl(mUrl);
    }

    @Override
    public void showLoading(String info) {

    }

    @Override
    public void stopLoading() {

    }
}
