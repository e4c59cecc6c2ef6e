/*
 * Runs a bank-card capture screen. On first creation it logs in to WbCloudOcrSDK with the sign and
 * nonce from the Intent and opens the SDK's front-side capture. It then reads the captured photo
 * into memory and sends it, Base64-encoded with the user's token, to MineMyBankCardPresenter. The
 * presenter's scanning callbacks either fill the editable number field or show a toast. The
 * confirm button checks the edited number before returning it to the caller, and the retry button
 * repeats the whole login-and-capture path.
 */
package com.bt.smart.cargo_owner.widget.tencentocr;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.module.mine.bean.MineBankCardBinBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineBankCardDetailsBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineMyBankCardBean;
import com.bt.smart.cargo_owner.module.mine.presenter.MineMyBankCardPresenter;
import com.bt.smart.cargo_owner.module.mine.presenter.MineMyBankCardView;
import com.bt.smart.cargo_owner.utils.MyTextUtils;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.bumptech.glide.Glide;
import com.webank.mbank.ocr.WbCloudOcrSDK;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

/**
 * 银行卡识别结果：用 OCR SDK 拍摄卡面，图片交服务端识别卡号（可手动修改），确定后以 RESULT_OK 返回 bankCardNo。
 */
public class BankOcrResultActivity extends BaseActivity<MineMyBankCardPresenter> implements MineMyBankCardView {
    /**
     * Shows the captured card photo once it has been read from disk.
     */
    private ImageView ivCard;
    private EditText etNumber;
    /**
     * Read from the Intent once in initView and reused by every retry, so a retry logs in with the
     * same sign.
     */
    private String sign;

    @Override
    protected int getResViewId() {
        return R.layout.act_bank_ocr_result;
    }

    @Override
    protected MineMyBankCardPresenter getPresenter() {
        return new MineMyBankCardPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("银行卡识别");
        ivCard = findViewById(R.id.iv_bank_ocr_card);
        etNumber = findViewById(R.id.et_bank_ocr_number);
        sign = getIntent().getStringExtra("sign");
        findViewById(R.id.tv_bank_ocr_retry).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                startOcrDemo(sign);
            }
        });
        findViewById(R.id.tv_bank_ocr_sure).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Spaces are removed before the check, so "6222 0212 3456 7890" becomes 16 digits
                // and passes. Only 12 to 19 digits pass; letters, 11 digits or an empty field show
                // a toast and keep the screen open.
                String number = MyTextUtils.getEditTextContent(etNumber).replace(" ", "");
                if (number.matches("\\d{12,19}")) {
                    // The caller reads the cleaned number from the "bankCardNo" extra of its
                    // activity result.
                    setResult(RESULT_OK, new Intent().putExtra("bankCardNo", number));
                    finish();
                } else {
                    showToast("请输入正确的银行卡号");
                }
            }
        });
        // Runs only on first creation, so a screen restored after a configuration change does not
        // open the capture again.
        if (savedInstanceState == null) {
            startOcrDemo(sign);
        }
    }

    /** 登录 OCR SDK 并拍摄卡面 */
    public void startOcrDemo(String sign) {
        UserLoginBiz biz = UserLoginBiz.getInstance(MyApplication.getContext());
        // The registered user's id goes into the SDK login data together with the nonce from the
        // Intent.
        String userId = biz.readUserInfo().getZRegister().getId();
        Bundle data = new Bundle();
        // The order id is "bank" plus the current time in milliseconds, so each attempt gets a
        // different one.
        data.putSerializable("inputData", new WbCloudOcrSDK.InputData("bank" + System.currentTimeMillis(), NetConfig.appIds, "1.0.0",
                getIntent().getStringExtra("nonce"), userId, sign, "", ""));
        // The progress dialog stays up until the login callback, and both login outcomes hide it.
        showLoading("加载中...");
        WbCloudOcrSDK.getInstance().init(this, data, new WbCloudOcrSDK.OcrLoginListener() {
            @Override
            public void onLoginSuccess() {
                hideLoading();
                WbCloudOcrSDK.getInstance().startActivityForOcr(BankOcrResultActivity.this, (resultCode, msg) -> {
                    // Only result code "0" continues: the SDK's front-side full image path is read
                    // and uploaded. Any other code only shows the SDK's message.
                    if ("0".equals(resultCode)) {
                        recognize(WbCloudOcrSDK.getInstance().getResultReturn().frontFullImageSrc);
                    } else {
                        showToast(msg);
                    }
                }, WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeFrontSide);
            }

            @Override
            public void onLoginFailed(String errorCode, String errorMsg) {
                hideLoading();
                showToast("识别服务登录失败：" + errorMsg);
            }
        });
    }

    /** 卡面图片以 Base64 交服务端识别 */
    private void recognize(String path) {
        File file = new File(path);
        // The buffer is sized from the file length and filled in a loop, because one read may
        // return fewer bytes than asked for; the loop also stops at end of stream.
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int off = 0;
            for (int n; off < bytes.length && (n = in.read(bytes, off, bytes.length - off)) != -1; ) {
                off += n;
            }
        } catch (IOException e) {
            // On a read failure nothing is shown or uploaded, and the user can press retry.
            showToast("读取照片失败，请重新拍摄");
            return;
        }
        // The photo is displayed from the file while the recognition request runs.
        Glide.with(this).load(file).into(ivCard);
        // NO_WRAP keeps the Base64 text on one line. The result arrives later through
        // getBankCardScanningSuccess or getBankCardScanningFail.
        mPresenter.getBankCardScanningDate(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(),
                Base64.encodeToString(bytes, Base64.NO_WRAP));
    }

    /**
     * Used by the OCR callbacks to close the progress dialog.
     */
    public void hideLoading() {
        stopLoading();
    }

    @Override
    public void getBankCardScanningSuccess(String obj) {
        // The recognised number goes into the field, where the user can still correct it before
        // confirming.
        etNumber.setText(obj);
    }

    @Override
    public void getBankCardScanningFail(String errorMsg) {
        showToast(errorMsg);
    }

    /**
     * The remaining MineMyBankCardView callbacks answer other bank-card requests, which this
     * screen never makes, so they do nothing here.
     */
    @Override
    public void getMineMyBankCardSuccess(List<MineMyBankCardBean> mineMyBankCardBeans) {
    }

    @Override
    public void getMineMyBankCardFail(String errorMsg) {
    }

    @Override
    public void getBankCardBinSuccess(MineBankCardBinBean mineBankCardBinBean) {
    }

    @Override
    public void getBankCardBinFail(String errorMsg) {
    }

    @Override
    public void getBankCardCodeSuccess(String obj) {
    }

    @Override
    public void getBankCardCodeFail(String errorMsg) {
    }

    @Override
    public void getSureBindBankCardSuccess(String obj) {
    }

    @Override
    public void getSureBindBankCardFail(String errorMsg) {
    }

    @Override
    public void getBankCardDetailsSuccess(MineBankCardDetailsBean mineBankCardDetailsBean) {
    }

    @Override
    public void getBankCardDetailsFail(String errorMsg) {
    }

    @Override
    public void getUnbundlingBankCardSuccess(String obj) {
    }

    @Override
    public void getUnbundlingBankCardFail(String errorMsg) {
    }

    /**
     * The presenter's loading hooks map onto BaseActivity's progress dialog.
     */
    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }
}
