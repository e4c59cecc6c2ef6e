/*
 * Shows the page named by the Intent's url extra, with its title extra in the bar, in a plain
 * android.webkit.WebView and with no presenter.
 */
package com.bt.smart.cargo_owner.widget.web;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.utils.StringUtils;

/**
 * 查看/签署合同的网页：Intent 传入 title 和 url，页面内的链接在本页打开。
 */
public class CommonLooksWebActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected int getResViewId() {
        return R.layout.act_common_web;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        // An empty title falls back to "合同".
        setTitle(StringUtils.isEmpty(title) ? "合同" : title);
        webView = findViewById(R.id.wv_common_web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A default WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // Without a url the page stays blank and only a toast is shown.
        if (StringUtils.isEmpty(url)) {
            showToast("暂无合同");
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and closes the screen only when no history is
        // left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity runs its own teardown.
        webView.destroy();
        super.onDestroy();
    }

    /**
     * This screen shows no loading indicator.
     */
    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void stopLoading() {
    }
}
