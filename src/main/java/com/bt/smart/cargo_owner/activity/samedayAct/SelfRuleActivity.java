/*
 * Shows a rule or agreement text chosen by the "code" extra, under the title given in the "title"
 * extra. initView first looks up the views, then fills them and starts an authenticated GET to
 * NetConfig.GETYSAGREE. If the response is HTTP 200 and its JSON reports ok, the HTML content has
 * its images resized to the screen width and is loaded into the WebView. A network error or a
 * non-200 status shows a toast. A body that is not ok leaves the page blank.
 */
package com.bt.smart.cargo_owner.activity.samedayAct;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.messageInfo.CommonInfo;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.ProgressDialogUtil;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.ToastUtils;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Request;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 自定义规则的内容--显示页面
 */
public class SelfRuleActivity extends BaseActivity implements View.OnClickListener{
    private ImageView img_back_a;
    private TextView tv_title;
    private WebView web_detail;

    private String code;

    /**
     * No presenter is used; the request below goes straight through HttpOkhUtils.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_base_web;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setView();
        setData();
    }

    /**
     * Left empty because getXieYiContent drives ProgressDialogUtil itself.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * 动态获取布局控件
     */
    private void setView(){
        img_back_a = (ImageView)findViewById(R.id.img_back_a);
        tv_title = (TextView)findViewById(R.id.tv_title);
        web_detail = (WebView)findViewById(R.id.web_detail);
    }

    /**
     * 给控件设置数据
     */
    private void setData(){
        img_back_a.setVisibility(View.VISIBLE);
        tv_title.setText(getIntent().getStringExtra("title"));
        // Kept in a field so getXieYiContent can decide whether to fetch anything.
        code = getIntent().getStringExtra("code");

        img_back_a.setOnClickListener(this);

        //开始获取协议内容
        getXieYiContent();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The back image is the only view registered with this listener.
        switch (id){
            case R.id.img_back_a:
                finish();
                break;
        }
    }

    private void getXieYiContent(){
        //没有CODE,不加载合同协议
        if(code != null && !"".equals(code)){
            ProgressDialogUtil.startShow(this,"正在获取协议文本...");

            //头部参数
            RequestParamsFM mapHeader = new RequestParamsFM();
            // The login token goes in the X-AUTH-TOKEN header; the code is sent as a query
            // parameter.
            mapHeader.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());

            //参数
            RequestParamsFM map = new RequestParamsFM();
            map.put("code",code);

            //获取数据
            HttpOkhUtils.getInstance().doGetWithHeadParams(NetConfig.GETYSAGREE, mapHeader, map, new HttpOkhUtils.HttpCallBack() {
                @Override
                public void onError(Request request, IOException e) {
                    // The dialog is hidden in both callbacks, so it never outlives the request.
                    ProgressDialogUtil.hideDialog();
                    ToastUtils.showToast("网络连接错误");
                }

                @Override
                public void onSuccess(int code, String json) {
                    ProgressDialogUtil.hideDialog();
                    // Here code is the HTTP status, not the field. Any value other than 200, for
                    // example 404, only shows a toast and ignores the body.
                    if(HttpURLConnection.HTTP_OK != code){
                        ToastUtils.showToast("网络错误");
                    }else{
                        CommonInfo info = new Gson().fromJson(json,CommonInfo.class);
                        if(info.isOk()){
                            setWebViewCont(info.getData().getFcontent());
                        }
                    }
                }
            });
        }
    }

    /**
     * 将数据加载到WEBVIEW
     */
    private void setWebViewCont(String targeString){
        // The content is loaded as an HTML string with an empty base URL, so nothing is fetched
        // from the network for the page itself.
        web_detail.loadDataWithBaseURL("",getNewContent(targeString),"text/html","utf-8","");
        web_detail.getSettings().setJavaScriptEnabled(true);

        // Links tapped inside the content load in this same WebView; returning true tells the
        // WebView the client has handled the navigation.
        web_detail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * 使用Jsoup修改内容里的图片宽度100%
     */
    private String getNewContent (String htmltext){
        // Jsoup wraps a fragment in html, head and body tags, so toString returns a full document.
        // For example, an img tag with src "a.png" comes back with width="100%" and height="auto"
        // added.
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");

        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }
}
