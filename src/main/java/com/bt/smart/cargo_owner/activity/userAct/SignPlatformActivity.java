/*
 * Screen for signing the platform agreement. initView asks the presenter for the agreement under
 * AGREEMENT_CODE using the login token, and the reply comes back through getSignPlatformSuccess,
 * which renders it in the WebView, or through getSignPlatformFail. The confirm button signs only
 * when the checkbox is ticked. sign() posts the user id and the same code straight through
 * HttpOkhUtils, and a successful reply closes the screen with RESULT_OK.
 */
package com.bt.smart.cargo_owner.activity.userAct;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.userAct.bean.SignPlatformBean;
import com.bt.smart.cargo_owner.activity.userAct.presenter.SignPlatformPresenter;
import com.bt.smart.cargo_owner.activity.userAct.presenter.SignPlatformView;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.messageInfo.CommenInfo;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.StringUtils;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Request;

/**
 * 签署平台协议（实名认证第 3 步）：显示平台入驻协议，勾选同意后签署，成功后认证状态变为 3 并返回 RESULT_OK。
 */
public class SignPlatformActivity extends BaseActivity<SignPlatformPresenter> implements SignPlatformView {
    /** 平台入驻协议编码，与“我的-入驻协议”相同 */
    private static final String AGREEMENT_CODE = "A0003";

    private WebView wvSignPlatform;
    private CheckBox cbSignPlatform;
    /**
     * Held for the whole screen. Token and user id are read from it afresh on each request.
     */
    private UserLoginBiz mUserLoginBiz;

    @Override
    protected int getResViewId() {
        return R.layout.act_sign_platform;
    }

    @Override
    protected SignPlatformPresenter getPresenter() {
        return new SignPlatformPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("签署平台协议");
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        wvSignPlatform = findViewById(R.id.wv_sign_platform);
        cbSignPlatform = findViewById(R.id.cb_sign_platform);
        findViewById(R.id.tv_sign_platform_sure).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // An unticked checkbox blocks signing with a toast; no request is sent.
                if (cbSignPlatform.isChecked()) {
                    sign();
                } else {
                    showToast("请先阅读并同意平台协议");
                }
            }
        });
        // The content request starts as soon as the views are bound, so getSignPlatformSuccess may
        // run at any point after initView.
        mPresenter.getSignPlatformDate(mUserLoginBiz.readUserInfo().getToken(), AGREEMENT_CODE);
    }

    private void sign() {
        RequestParamsFM headers = new RequestParamsFM();
        headers.put("X-AUTH-TOKEN", mUserLoginBiz.readUserInfo().getToken());
        RequestParamsFM params = new RequestParamsFM();
        params.put("userId", mUserLoginBiz.readUserInfo().getZRegister().getId());
        // The code posted when signing is the same constant used to load the text, so the document
        // signed is the one displayed.
        params.put("fcode", AGREEMENT_CODE);
        showLoading("正在签署...");
        // The sign path is appended to ROOT here rather than taken from a NetConfig constant.
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.ROOT + "contractController/sign", headers, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                stopLoading();
                showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int code, String response) {
                stopLoading();
                // Only an HTTP 200 body is parsed; any other code is shown in the toast. A reply
                // that is not ok shows the server's message and leaves the screen open.
                if (code != 200) {
                    showToast("网络错误" + code);
                    return;
                }
                CommenInfo info = new Gson().fromJson(response, CommenInfo.class);
                if (info.isOk()) {
                    showToast("签署成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showToast(info.getMessage());
                }
            }
        });
    }

    @Override
    public void getSignPlatformSuccess(SignPlatformBean data) {
        // Missing content gives an empty body. Otherwise HTML entities in fcontent are unescaped
        // first, so the markup renders instead of showing as text.
        String html = StringUtils.isEmpty(data.getFcontent()) ? "" : StringUtils.htmlEscapeCharsToString(data.getFcontent());
        // ROOT as the base URL makes relative links and image paths in the agreement resolve
        // against the server.
        wvSignPlatform.loadDataWithBaseURL(NetConfig.ROOT, "<html><body style='padding:10px;'>" + html + "</body></html>",
                "text/html", "utf-8", null);
    }

    @Override
    public void getSignPlatformFail(String msg) {
        showToast(msg);
    }

    /**
     * Required by SignPlatformView. This screen leaves it and getAgreementFail empty.
     */
    @Override
    public void getAgreementSuccess(SignPlatformBean data) {
    }

    @Override
    public void getAgreementFail(String message) {
    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }
}
