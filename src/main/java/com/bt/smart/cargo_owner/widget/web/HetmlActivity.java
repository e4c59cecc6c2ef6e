/*
 * Shows an HTML fragment passed through an intent in a WebView under a visible title bar.
 * startGoActivity packs the "url" and "title" strings into the intent extras. initView reads them
 * back, sets the title, wraps the "url" text in a page template and loads it.
 * HetmlActivity_ViewBinding fills the view fields, and the lifecycle overrides forward resume,
 * pause and destroy to the WebView whenever it is bound.
 */
package com.bt.smart.cargo_owner.widget.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.utils.StringUtils;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;

/**
 * 显示网页的界面
 */

public class HetmlActivity extends BaseActivity {
    WebView fragment_graphic_detail_web;
    ImageView html_fh_img;
    TextView tv_title;
    LinearLayout fragment_graphic_lr_top;

    private String url;
    private String title;

    @Override
    protected void onResume() {
        super.onResume();
        if (fragment_graphic_detail_web != null) {
            fragment_graphic_detail_web.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if ( fragment_graphic_detail_web!= null) {
            fragment_graphic_detail_web.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragment_graphic_detail_web != null) {
            fragment_graphic_detail_web.destroy();
        }

    }
    /**
     * 进入到该界面的方法
     */
    public static void startGoActivity(Context mcontext, String url,String title) {
        Intent intent = new Intent(mcontext, HetmlActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        intent.putExtras(bundle);
        mcontext.startActivity(intent);
    }
    @Override
    public void showLoading(String content) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    protected int getResViewId() {
        return R.layout.fragment_graphic_detail;
    }

    @Override
    protected BasePresenter getPresenter() {
        // Returns no presenter; this screen only renders the HTML it was given.
        return null;
    }
/*
* 添加监听
* */
    @Override
    protected void initView(Bundle savedInstanceState) {
        fragment_graphic_lr_top.setVisibility(View.VISIBLE);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            url = b.getString("url");
            title = b.getString("title");
        }
        tv_title.setText(title);
        // Returning true consumes the long press, so the WebView's default long-press handling
        // does not run.
        fragment_graphic_detail_web.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View arg0) {
                return true;
            }
        });
        html_fh_img.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                finish();
            }
        });
        // Nothing is loaded when the extra is missing or empty, which leaves the WebView blank.
        if (!StringUtils.isEmpty(url)) {
            String htmls = StringUtils.isEmpty(url) ? "" : url;
            if (!StringUtils.isEmpty(htmls)) {
                // The text is unescaped by htmlEscapeCharsToString and placed in a body with 10px
                // padding. The style forces images to the page width with auto height, and the
                // viewport meta fixes the scale at 1 with zoom turned off.
                htmls = "<html><head><style type='text/css'>img{width:100% !important;height:auto !important}body,div,td,th{font-size: 1em;line-height: 1.3em;}</style><meta name='viewport' content='width=device-width,initial-scale=1,minimum-scale=1,maximum-scale=1,user-scalable=no'> </head><body style='padding: 10px;' >" + StringUtils.htmlEscapeCharsToString(htmls) + "</body></html>";
            }
            // Using NetConfig.ROOT as the base URL lets relative links and image paths in the
            // fragment resolve against it.
            fragment_graphic_detail_web.loadDataWithBaseURL(NetConfig.ROOT, htmls, "text/html", "utf-8", null);
        }
    }

}
