/*
 * First step of adding a bank card: the user enters or scans a card number, checks the prefilled
 * phone, and moves on to the code-verification screen with both values. Scanning is a chain:
 * getSign requests an OCR signature, AppHandlerAddBankCardOcr relays the outcome, startOcrDemo
 * opens the recognition screen with the signature and the saved nonce, and onActivityResult writes
 * the recognized number into the card field. The screen listens on the event bus and closes itself
 * when the binding event arrives.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.module.mine.bean.GetSignBean;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.MyTextUtils;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.StringUtils;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.bt.smart.cargo_owner.widget.tencentocr.AppHandlerAddBankCardOcr;
import com.bt.smart.cargo_owner.widget.tencentocr.BankOcrResultActivity;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.IOException;

import okhttp3.Request;

/**
 * 添加银行卡第一步：输入（或扫描识别）卡号和预留手机号，下一步到 MineAddBankCardSureCodeActivity 验证；
 * 绑定成功（事件 111）后关闭。
 */
public class MineAddBankCardActivity extends BaseActivity {
    /**
     * Request code that lets onActivityResult recognize the recognition screen's reply.
     */
    private static final int REQUEST_OCR = 1001;

    private EditText etCardNumber;
    private EditText etPhone;
    private UserLoginBiz mUserLoginBiz;
    private AppHandlerAddBankCardOcr ocrHandler;
    /**
     * Nonce from the latest signature response, forwarded to the recognition screen alongside the
     * signature.
     */
    private String nonce;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean event) {
        // Finishes on the bind event; any other event status is ignored.
        if (event.getLoginStatus() == LoginEventBean.ADD_BANK_CARD) {
            finish();
        }
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_add_bank_card;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("添加银行卡");
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        ocrHandler = new AppHandlerAddBankCardOcr(this);
        etCardNumber = findViewById(R.id.et_add_bank_card_number);
        etPhone = findViewById(R.id.et_add_bank_card_phone);
        // The holder name comes from the account and is only displayed; it is not part of the
        // bundle passed on.
        String holder = mUserLoginBiz.readUserInfo().getZRegister().getFname();
        ((TextView) findViewById(R.id.tv_add_bank_card_holder)).setText(MyTextUtils.getNoEmptyStr(holder));
        etPhone.setText(mUserLoginBiz.readUserInfo().getZRegister().getFmobile());
        findViewById(R.id.iv_add_bank_card_scan).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                getSign();
            }
        });
        findViewById(R.id.tv_add_bank_card_next).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Spaces are stripped first, so a grouped entry such as 6222 0212 3456 7890
                // becomes 16 digits and passes; the number must be 12 to 19 digits with nothing
                // else.
                String cardNo = MyTextUtils.getEditTextContent(etCardNumber).replace(" ", "");
                String phone = MyTextUtils.getEditTextContent(etPhone);
                if (!cardNo.matches("\\d{12,19}")) {
                    showToast("请输入正确的银行卡号");
                } else if (!StringUtils.isMobileNO(phone)) {
                    showToast("请输入正确的手机号");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("bankCardNo", cardNo);
                    bundle.putString("phone", phone);
                    // Only the cleaned card number and phone travel to the next screen, under keys
                    // bankCardNo and phone.
                    startActivity(MineAddBankCardSureCodeActivity.class, bundle);
                }
            }
        });
    }

    /** 取 OCR 签名，结果经 AppHandlerAddBankCardOcr 回到主线程调用 startOcrDemo 或 hideLoading */
    private void getSign() {
        // The dialog stays up until the handler's reply reaches startOcrDemo or hideLoading.
        showLoading("加载中...");
        RequestParamsFM headers = new RequestParamsFM();
        headers.put("X-AUTH-TOKEN", mUserLoginBiz.readUserInfo().getToken());
        RequestParamsFM params = new RequestParamsFM();
        params.put("userId", mUserLoginBiz.readUserInfo().getZRegister().getId());
        params.put("userType", "1");
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.getSign, headers, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                // Network failures report the handler's ERROR_DATA code rather than an HTTP code.
                ocrHandler.sendSignError(AppHandlerAddBankCardOcr.ERROR_DATA, "网络连接错误");
            }

            @Override
            public void onSuccess(int code, String response) {
                // Any non-200 status skips parsing; a missing body, failed isOk or absent data all
                // take the error branch with the HTTP code.
                GetSignBean bean = code == 200 ? new Gson().fromJson(response, GetSignBean.class) : null;
                if (bean != null && bean.isOk() && bean.getData() != null) {
                    // The nonce is saved before the signature is handed on, so startOcrDemo finds
                    // it when the handler calls back.
                    nonce = bean.getData().getNonceStr();
                    ocrHandler.sendSignSuccess(AppHandlerAddBankCardOcr.DATA_MODE_MID, bean.getData().getSign());
                } else {
                    ocrHandler.sendSignError(code, "获取签名失败");
                }
            }
        });
    }

    /** 打开银行卡识别页，识别出的卡号回填 */
    public void startOcrDemo(String sign) {
        // Closes the dialog opened in getSign before leaving for the recognition screen.
        hideLoading();
        Intent intent = new Intent(this, BankOcrResultActivity.class);
        intent.putExtra("sign", sign);
        intent.putExtra("nonce", nonce);
        startActivityForResult(intent, REQUEST_OCR);
    }

    public void hideLoading() {
        stopLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or data-less result leaves the typed number as it was.
        if (requestCode == REQUEST_OCR && resultCode == RESULT_OK && data != null) {
            // The scanned number goes in unchanged; the next-button handler strips spaces and
            // validates it like typed input.
            etCardNumber.setText(data.getStringExtra("bankCardNo"));
        }
    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
