/*
 * Shows an agreement PDF for an order and lets the cargo owner confirm it. initView finds the
 * views by id and starts downloading the PDF named in the "pdf" extra into a timestamped file,
 * which is rendered once saved. The confirm button is enabled or disabled to follow the radio
 * button's checked state. Confirming posts the "orderId" extra; on an ok response it opens
 * OrderPayActivity for the same order and closes this screen.
 */
package com.bt.smart.cargo_owner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.messageInfo.CommenInfo;
import com.bt.smart.cargo_owner.module.order.OrderPayActivity;
import com.bt.smart.cargo_owner.utils.ConfigParams;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.ProgressDialogUtil;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.ToastUtils;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class SignPdfActivity extends BaseActivity implements View.OnClickListener {
    PDFView pdfView;
    TextView tvSave;

    private RadioButton radioSure;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("签署协议");
        pdfView = (PDFView) findViewById(R.id.pdfView);
        tvSave = (TextView) findViewById(R.id.tv_sign);
        radioSure = (RadioButton) findViewById(R.id.radio_sure);
        tvSave.setOnClickListener(this);
        initData();

        // Checked gives an accent background and enables the button; unchecked gives gray and
        // disables it. Until the first change, the button keeps the state the layout gives it.
        radioSure.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    tvSave.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                    tvSave.setEnabled(true);
                } else {
                    tvSave.setBackgroundColor(getResources().getColor(R.color.gray_10));
                    tvSave.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sign:
                confirm();
                break;
        }
    }

    /**
     * Posts the orderId with the token header. A 200 response whose body is not ok shows nothing
     * and keeps the screen open.
     */
    private void confirm() {
        RequestParamsFM headfm = new RequestParamsFM();
        headfm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM params = new RequestParamsFM();
        params.put("id", getIntent().getStringExtra("orderId"));
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.OWNER_CONFIRM, headfm, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast(MyApplication.getContext(), "网络连接错误");
            }

            @Override
            public void onSuccess(int code, String info) {
                ProgressDialogUtil.hideDialog();
                // A non-200 code shows the same toast as a connection failure.
                if (200 != code) {
                    ToastUtils.showToast(MyApplication.getContext(), "网络连接错误");
                    return;
                }
                Gson gson = new Gson();
                CommenInfo commenInfo = gson.fromJson(info, CommenInfo.class);
                if (commenInfo.isOk()) {
                    Intent intent = new Intent(SignPdfActivity.this, OrderPayActivity.class);
                    intent.putExtra("orderId", getIntent().getStringExtra("orderId"));
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /**
     * Downloads the agreement from the "pdf" extra to DOWN_LOAD_PATH and shows it in pdfView; an
     * empty link shows nothing.
     */
    private void initData() {
        String url = getIntent().getStringExtra("pdf");
        if (url == null || "".equals(url)) return;
        // The file name is the current time in milliseconds, so each load writes a new file.
        // DOWN_LOAD_PATH is concatenated directly, so it must end with a separator.
        File file = new File(ConfigParams.DOWN_LOAD_PATH + System.currentTimeMillis() + ".pdf");
        HttpOkhUtils.getInstance().download(url, new Callback() {
            // Download failures are ignored and the viewer stays blank.
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read into memory and written in one call; try-with-resources
                // closes the stream even if the write throws.
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    fos.write(response.body().bytes());
                }
                // Loading into pdfView is posted to the UI thread, where the view must be touched.
                // It starts at page 0 with annotations rendered and no scroll handle.
                runOnUiThread(() -> pdfView.fromFile(file).defaultPage(0).enableAnnotationRendering(true).scrollHandle(null).load());
            }
        });
    }

    @Override
    protected int getResViewId() {
        return R.layout.activity_sign_pdf;
    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter is used; requests go through HttpOkhUtils directly, and the loading
        // callbacks below are empty.
        return null;
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }
}
