/*
 * Fetches one announcement or rule by the "id" intent extra and shows it in a web view. The
 * request sends the stored login token as an "X-AUTH-TOKEN" header and the id as a body parameter.
 * On a 200 reply whose body reports ok, the title goes to the toolbar. The content is unescaped,
 * wrapped in a mobile-sized HTML page and loaded into the web view. A network failure or any other
 * status only shows a toast, and the web view follows the activity's resume, pause and destroy.
 */
package com.bt.smart.cargo_owner.activity.userAct;

import android.os.Bundle;
import android.widget.TextView;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.messageInfo.NotificationRuleDetailInfo;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.StringUtils;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.Gson;

import java.io.IOException;

import butterknife.BindView;
import okhttp3.Request;

public class NotificationRuleDetailActivity extends BaseActivity {
    private String mUrl;
    private String mTitle;
    public static final String WEB_URL = "url";
    public static final String WEB_TITLE = "title";
    /**
     * Filled by the view binding class, and set back to null when that binding is unbound.
     */
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.webview)
    BridgeWebView webview;

    @Override
    protected int getResViewId() {
        return R.layout.act_notification_rule_detail;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("公告与规则");
      loadData();

    }


    private void loadData() {
        RequestParamsFM fm = new RequestParamsFM();
        // Header map. The token comes from the login info saved locally for the current user.
        fm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());

        RequestParamsFM paramsFM = new RequestParamsFM();
        // Body parameters. If the launching intent lacks an "id" extra, the value put here is
        // null.
        paramsFM.put("id", getIntent().getStringExtra("id"));
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.NOTIFICTION_RULE_DETAIL, fm, paramsFM,
                new HttpOkhUtils.HttpCallBack() {
                    @Override
                    public void onError(Request request, IOException e) {
                        showToast("网络连接错误");
                    }

                    @Override
                    public void onSuccess(int statusCode, String result) {

                        // Only status 200 is parsed. For example, a 500 reply shows the toast
                        // "网络错误500".
                        if (statusCode == 200) {
                            NotificationRuleDetailInfo info = new Gson().fromJson(result, NotificationRuleDetailInfo.class);
                            // When the body is not ok, nothing is shown and no message is given.
                            if (info.isOk()) {
                                tvToolbarTitle.setText(info.getData().getFtitle());
                                // Returning true marks each long press as handled, so the web
                                // view's own long-press behaviour does not run.
                                webview.setOnLongClickListener(v -> {
                                    return true;
                                });
                                // With empty content the title is still set, but the web view
                                // stays blank.
                                if (!StringUtils.isEmpty(info.getData().getFcontent()) && !StringUtils.isEmpty(info.getData().getFcontent())) {
                                    String webDetailUrl = info.getData().getFcontent();
                                    // The content arrives with HTML escape characters, which are
                                    // turned back into markup before it is embedded.
                                    String webDetailUrl2 = StringUtils.htmlEscapeCharsToString(webDetailUrl);


                                    // The images rule forces images to full width with auto
                                    // height, which keeps their aspect ratio. The viewport fixes
                                    // the scale at 1 and turns off zoom, and the body gets 10px
                                    // padding.
                                    String webDetailUrl3 = "<html><head>" +
                                            "<style type='text/css'>" +
                                            "img{width:100% !important;height:auto !important}" +
                                            "body,div,td,th{font-size: 1em;line-height: 1.3em;}" +//调整字体
                                            "</style>" +
                                            "<meta name='viewport' content='width=device-width,initial-scale=1,minimum-scale=1,maximum-scale=1,user-scalable=no'> " +
                                            "</head>" +
                                            "<body style='padding: 10px;' >" +
                                            webDetailUrl2 +
                                            "</body></html>"; //HTML 内容

                                    // Relative links and images in the content resolve against
                                    // this base URL. No history URL is given.
                                    webview.loadDataWithBaseURL("https://api.freight-portal.example", webDetailUrl3, "text/html", "utf-8", null);


                                }


                            }

                        } else {
                            showToast("网络错误" + statusCode);

                        }

                    }
                });
    }


    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The field is null before binding and after unbind, so each lifecycle call checks it
        // first.
        if (webview != null) {
            webview.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webview != null) {
            webview.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webview != null) {
            webview.destroy();
        }
    }
}
