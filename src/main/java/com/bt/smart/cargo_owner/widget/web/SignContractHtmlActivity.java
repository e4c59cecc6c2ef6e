/*
 * Runs the contract-signing web page for an order and reacts to the page's callback URLs. initView
 * reads orderId, fstatus and type from the extras, configures the WebView and asks
 * ConfirmAgreementPresenter for the signing data; getSignContractSuc then loads the returned URL.
 * MyWebViewClient watches navigations for js, jsbridge and esign callback addresses, shows the
 * signing or verification result and finishes the activity. H5FaceWebChromeClient and
 * onActivityResult hand video capture to WBH5FaceVerifySDK. Camera and storage permissions go
 * through SignContractHtmlActivityPermissionsDispatcher, and a LoginEventBean with status 117
 * closes the screen.
 */
package com.bt.smart.cargo_owner.widget.web;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.samedayAct.PaySuccessAvtivity;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.messageInfo.GoodsDriverInfo;
import com.bt.smart.cargo_owner.messageInfo.OrderOnlyInfo;
import com.bt.smart.cargo_owner.module.order.bean.SignContractBean;
import com.bt.smart.cargo_owner.module.shipments.bean.LooksSignContracBean;
import com.bt.smart.cargo_owner.module.shipments.presenter.ConfirmAgreementPresenter;
import com.bt.smart.cargo_owner.module.shipments.view.ConfirmAgreementView;
import com.bt.smart.cargo_owner.utils.PopWindowUtil;
import com.bt.smart.cargo_owner.utils.checkFaceFile.WBH5FaceVerifySDK;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignContractHtmlActivity extends BaseActivity<ConfirmAgreementPresenter> implements ConfirmAgreementView {

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.ll_sign_contract_left)
    LinearLayout llSignContractLeft;
    @BindView(R.id.tv_sign_contract_title)
    TextView tvSignContractTitle;
    @BindView(R.id.tv_sign_contract_right)
    TextView tvSignContractRight;

    /**
     * These start as empty strings but become null when the extras exist without the key, since
     * Bundle.getString returns null in that case.
     */
    private String orderId = "";
    private String fstatus = "";
    private String type = "";

    /**
     * shouldOverrideUrlLoading matches these with startsWith, so a callback URL must begin with
     * exactly this text; query parameters follow it.
     */
    public static final String SCHEMA_REAL = "esign://demo/realBack";
    public static final String SCHEMA_SIGN = "esign://demo/signBack";

    private String mTitle;
    private String mUrl;

    public static final int REQUEST_PERMISSION_STORAGE = 0;   //  读写手机存储的权限请求码
    public static final int REQUEST_PERMISSION_CAMERA = 1;    //  使用相机的权限请求码


    public static final String WEB_TITLE = "title";
    public static final String WEB_URL = "url";

    /**
     * Holds the three-second progress-dialog timer so that the timer itself and onDestroy can both
     * cancel it.
     */
    private Disposable mDisposable;
    @Override
    public void showLoading(String content) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    protected int getResViewId() {
        return R.layout.act_web_sign_contract_html;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's layout.
        ButterKnife.bind(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean eventBean) {
        // Only status 117 closes the screen; every other login event is ignored.
        if (eventBean.getLoginStatus()==117){
            finish();
        }
    }

    @Override
    protected ConfirmAgreementPresenter getPresenter() {
        return new ConfirmAgreementPresenter(SignContractHtmlActivity.this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registers for LoginEventBean; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // The left header button steps back through the WebView history first and closes the
        // screen only when no earlier page remains, the same as the back key in onKeyDown.
        llSignContractLeft.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
            }
        });
        tvSignContractRight.setVisibility(View.VISIBLE);
        tvSignContractRight.setTextSize(14);
        tvSignContractRight.setText("关闭");
        tvSignContractRight.setTextColor(Color.parseColor("#ff409eff"));

        Bundle b = getIntent().getExtras();
        if (b != null) {
            orderId = b.getString("orderId");
            fstatus = b.getString("fstatus");
            type = b.getString("type");
        }
        initWebView();
        // The token comes from the stored login user. The answer arrives in getSignContractSuc,
        // which loads the contract URL, or in getSignContractFail, which shows the message.
        mPresenter.getSignContractDate(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(), orderId);
        // The dialog is not tied to the page load; the interval timer below closes it.
        startProgressDialog("正在加载合同内容，请稍候...");
        mTitle = getIntent().getStringExtra("title");
        mUrl = getIntent().getStringExtra("url");
        tvSignContractTitle.setText("签署合同");
        tvSignContractRight.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // When type is "1", the right button posts DELIVER_GOODS_SCEESS and closes the
                // screen. Any other value, null included, opens PaySuccessAvtivity with orderId
                // and fstatus while this screen stays open.
                if(!"1".equals(type)){
                    Intent intent = new Intent(SignContractHtmlActivity.this, PaySuccessAvtivity.class);
                    intent.putExtra("orderId",orderId);
                    intent.putExtra("fstatus",fstatus);
                    startActivity(intent);
                }else{
                    EventBus.getDefault().post(new LoginEventBean(LoginEventBean.DELIVER_GOODS_SCEESS));
                    finish();
                }

            }
        });
        // Ticks arrive at 0, 1, 2 and 3 seconds on the main thread, and l counts 3, 2, 1, 0. On
        // the fourth tick, about three seconds in, the timer disposes itself and the dialog
        // closes. The zero case comes three ticks after subscribe, so mDisposable is already
        // assigned by then.
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    long l = (3 - aLong);
                    if (l <= 0) {
                        mDisposable.dispose();
                        stopProgressDialog();
                    }
                });
        // If both permissions are already held, takePhoto runs at once; otherwise the system
        // dialog opens and the result comes back through onRequestPermissionsResult.
        SignContractHtmlActivityPermissionsDispatcher.takePhotoWithCheck(SignContractHtmlActivity.this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        webview.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webview.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping the load in onStop halts page loading while the screen is hidden.
        webview.stopLoading();  // 停止网页加载
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer may still be running if the screen closes within three seconds, so it is
        // disposed here.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        EventBus.getDefault().unregister(this);
        try{
            if (webview!=null){
                // Child views are removed before destroy. An exception during teardown is caught
                // and dropped, so onDestroy still returns normally.
                webview.removeAllViews();
                webview.destroy();
            }
        }catch (Exception e){
        }
    }

    private void initWebView() {
        WebSettings webSettings = webview.getSettings();
        // JavaScript, DOM storage, databases and the app cache are enabled, while LOAD_NO_CACHE
        // makes each load fetch from the network instead of the HTTP cache.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(getApplication().getCacheDir().getAbsolutePath());
        webSettings.setDatabaseEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Remote debugging of web contents is turned on only for a debuggable build; API 19 is the
        // first level that has this call.
        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }

        // Cookies are accepted so pages loaded here can set them, including third-party cookies
        // from API 21 on, where that setting exists.
        CookieSyncManager.createInstance(SignContractHtmlActivity.this);
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.setAcceptThirdPartyCookies(webview, true);
        }
        cookieManager.setAcceptCookie(true);

        webview.setWebViewClient(new MyWebViewClient());
        webview.setWebChromeClient(new H5FaceWebChromeClient(this));// 获取h5上视频拍照内容数据
        WBH5FaceVerifySDK.getInstance().setWebViewSettings(webview, SignContractHtmlActivity.this.getApplicationContext());// 配置webview下载拍摄的视频内容
    }

    // 重写这个方法，当用户点击返回按钮时，webview能够返回上一页
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key mirrors the left header button; returning true stops the default back
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webview.canGoBack()) {
                webview.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The face SDK sees each result first, and a true return means it has consumed the result.
        if (WBH5FaceVerifySDK.getInstance().receiveH5FaceVerifyResult(requestCode, resultCode, data)) {
            return;
        }
    }

    /***********************************************************
     * * 自定义 WebViewClient
     ***********************************************************/

    private class MyWebViewClient extends WebViewClient {
        /**
         * Returning true means this code handled the URL; false lets the WebView load it itself.
         * The checks run in order: http and https load in this view, js and jsbridge URLs are
         * dispatched by authority, then the two esign prefixes are checked, and finally alipays
         * URLs go to an outside app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url == null) return false;

            Uri uri = Uri.parse(url);
            Log.e("test", "要加载的地址:" + uri.getScheme() + " " + url + " ");

            // Loading http and https here keeps links inside this WebView instead of handing them
            // to a browser.
            if (uri.getScheme().equals("http") || uri.getScheme().equals("https")) {
                view.loadUrl(url);
                return true;
            } else if (uri.getScheme().equals("js") || uri.getScheme().equals("jsbridge")) {

                if (uri.getAuthority().equals("signCallback")) {
                    if (url.contains("signResult")) {
                        boolean signResult = uri.getBooleanQueryParameter("signResult", false);
                        Toast.makeText(SignContractHtmlActivity.this, "签署结果：  signResult = " + signResult, Toast.LENGTH_LONG).show();
                    } else {
                        String result = "签署失败";
                        if ("0".equals(uri.getQueryParameter("tsignCode"))) {
                            result = "签署成功";
                        }
                        Log.e("test", "要加载的地址签署的状态:" + result + " " + url + " ");
                        Toast.makeText(SignContractHtmlActivity.this, "签署结果： " + result, Toast.LENGTH_LONG).show();
                    }
                    finish();

                }

                // tsignRealBack finishes the screen only when status is true. A false or missing
                // status keeps the page open, yet the return below still consumes the URL.
                if (uri.getAuthority().equals("tsignRealBack")) {

                    String idCard = "";

                    if (uri.getQueryParameter("verifycode") != null) {
                        idCard = uri.getQueryParameter("verifycode");
                    }

                    boolean status = uri.getBooleanQueryParameter("status", false);
                    if (status) {
                        Log.e("test", "要加载的地址签署的状态:" + "认证成功" + " " + url + " ");
                        Toast.makeText(SignContractHtmlActivity.this, "认证成功", Toast.LENGTH_LONG).show();
                        finish();
                    }

                }
                // Every js or jsbridge URL is consumed here, even one with an unknown authority,
                // so the WebView never tries to load it.
                return true;
            }
            // esign URLs reach this point because their scheme is neither http(s) nor js; the
            // handling matches tsignRealBack above.
            if (url.startsWith(SCHEMA_REAL)){
                String idCard = "";
                if (uri.getQueryParameter("verifycode") != null) {
                    idCard = uri.getQueryParameter("verifycode");
                }

                boolean status = uri.getBooleanQueryParameter("status", false);
                if (status) {
                    Toast.makeText(SignContractHtmlActivity.this,"认证成功",Toast.LENGTH_LONG).show();
                    SignContractHtmlActivity.this.finish();
                }
                return true;
            }else if (url.startsWith(SCHEMA_SIGN)) {
                if (url.contains("signResult")) {
                    boolean signResult = uri.getBooleanQueryParameter("signResult", false);
                    Toast.makeText(SignContractHtmlActivity.this,"签署结果：  signResult = " + signResult,Toast.LENGTH_LONG).show();
                } else {
                    String result = "签署失败";
                    if ("0".equals(uri.getQueryParameter("tsignCode"))) {
                        result = "签署成功";
                    }
                    Log.e("test","要加载的地址签署结果:tsignCode "+url + " ");
                    Toast.makeText(SignContractHtmlActivity.this,"签署结果： " + result,Toast.LENGTH_LONG).show();
                }
                finish();

                return true;
            } else if (uri.getScheme().equals("alipays")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }


            // Any other scheme is left to the WebView.
            return false;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling rejects any page with a certificate error, so that load stops instead of
            // going ahead.
            handler.cancel();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    // 实现h5视频调用的方法
    public class H5FaceWebChromeClient extends WebChromeClient {

        /**
         * The SDK uses this activity to start its recording screens.
         */
        private Activity activity;

        public H5FaceWebChromeClient(Activity activity) {
            this.activity = activity;
        }

        // 处理javascript中的prompt
        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        // 处理javascript中的confirm
        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        // 获取console信息
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
            if (WBH5FaceVerifySDK.getInstance().recordVideoForApiBelow21(valueCallback, acceptType, activity)) {
                return;
            }
            // When the SDK declines, the callback is answered with null so later file choosers
            // still work.
            valueCallback.onReceiveValue(null);
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            if (WBH5FaceVerifySDK.getInstance().recordVideoForApiBelow21(valueCallback, acceptType, activity)) {
                return;
            }
            valueCallback.onReceiveValue(null);
        }

        /**
         * From API 21 on, the WebView calls this method. Returning true means the SDK has taken
         * over filePathCallback and will answer it.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            if (WBH5FaceVerifySDK.getInstance().recordVideoForApi21(webView, filePathCallback, activity, fileChooserParams)) {
                return true;
            }
            // When the SDK declines, returning false lets the WebView apply its default handling.
            return false;
        }
    }

    /***********************************************************
     * * 权限管理 针对 6.0以上
     **********************************************************/

    // 拍照
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // recordVideo runs on every permission result, before the dispatcher decides whether to
        // call takePhoto.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        WBH5FaceVerifySDK.getInstance().recordVideo(SignContractHtmlActivity.this);
        SignContractHtmlActivityPermissionsDispatcher.onRequestPermissionsResult(SignContractHtmlActivity.this, requestCode, grantResults);
    }

    void takePhoto() {
    }

    /**
     * Shows a popup explaining that the camera permission is needed. Its action opens this app's
     * system settings page with request code 20.
     */
    public void multiNeverAsk() {
        PopWindowUtil.getInstance().showPopupWindow(mContext, "没有相机权限您就不能进行拍照哦，请您前往设置页面打开拍照权限！", () -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, 20);
        });
    }

    @Override
    public void getQuotationInformationSuc(GoodsDriverInfo.DriverBean msg) {

    }

    @Override
    public void getQuotationInformationFail(String msg) {

    }

    @Override
    public void getPreviewContractSuc(String msg) {

    }

    @Override
    public void getPreviewContractFail(String msg) {

    }

    /**
     * This answers the getSignContractDate call from initView. The bean's URL becomes the page
     * shown, and that page's callbacks reach MyWebViewClient.
     */
    @Override
    public void getSignContractSuc(SignContractBean msg) {
        webview.loadUrl(msg.getUrl());

    }

    @Override
    public void getSignContractFail(String msg) {
        // On failure the WebView stays empty and only the message is shown.
        showToast(msg);
    }

    @Override
    public void getLooksSignContractSuc(LooksSignContracBean msg) {

    }

    @Override
    public void getLooksSignContractFail(String msg) {

    }


    @Override
    public void getBySigningSuc(String msg) {

    }

    @Override
    public void getBySigningFail(String msg) {

    }

    @Override
    public void getRevocationCarrierSuc(String msg) {

    }

    @Override
    public void getRevocationCarrierFail(String msg) {

    }

    @Override
    public void getSureSettlementSuc(String msg) {

    }

    @Override
    public void getSureSettlementFail(String msg) {

    }

    @Override
    public void getMineAbnormalOrderDetailsSuc(OrderOnlyInfo.OrderInfoBean msg) {

    }

    @Override
    public void getMineAbnormalOrderDetailsFail(String msg) {

    }

    @Override
    public void getCancelAbnormalSuc(String msg) {

    }

    @Override
    public void getCancelAbnormalFail(String msg) {

    }

}
