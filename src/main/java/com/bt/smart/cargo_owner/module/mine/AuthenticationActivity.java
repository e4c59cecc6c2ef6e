/*
 * Walks a cargo owner through identity-card verification. It first asks the server for a sign and
 * nonce, and only then lets the two card images start WbCloudOcrSDK scans. Each successful scan
 * fills the recognised fields, compresses the card photo with Luban and starts an upload through
 * CosService, keeping the returned storage key. The submit button sends the fields and both keys
 * through the presenter once both sides are ready. On success it updates the cached login record
 * and moves on to FaceVerifyDemoActivity.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.config.ali.oss.CosService;
import com.bt.smart.cargo_owner.module.login.bean.LoginBean;
import com.bt.smart.cargo_owner.module.mine.bean.GetSignBean;
import com.bt.smart.cargo_owner.module.mine.presenter.AuthFaceDIYPresenter;
import com.bt.smart.cargo_owner.module.mine.presenter.AuthFaceDIYView;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.LogUtil;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.ToastUtils;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.bt.smart.cargo_owner.widget.tencent.FaceVerifyDemoActivity;
import com.bt.smart.cargo_owner.widget.tencentocr.AppHandlerAuthenticationOcr;
import com.bt.smart.cargo_owner.widget.tencentocr.SignUseCase;
import com.google.gson.Gson;
import com.webank.mbank.ocr.WbCloudOcrSDK;
import com.webank.normal.tools.WLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.SecureRandom;

import okhttp3.Request;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 身份证上传
 */
public class AuthenticationActivity extends BaseActivity<AuthFaceDIYPresenter> implements AuthFaceDIYView {
    /**
     * Log tag for the WLogger calls made during the OCR login and scan callbacks.
     */
    private static final String TAG = "AuthenticationActivity";
    /**
     * Copied into envUrl in initView and saved under "envUrl" in the "config" preferences.
     */
    public static final String hostUrls = "https://ida.webank.com/";

    //鉴权串，获取成功后由服务端返回值覆盖
    public static  String sign = "YOUR_SIGN";

    /**
     * Copied into appId, which is then passed both to the sign request and to the SDK InputData.
     */
    public static final String appIds = NetConfig.appIds;

    private String envUrl;

    private String appId;

    /**
     * Built in initProgress, shown when a card image is tapped, and dismissed by the OCR login
     * callbacks or hideLoading.
     */
    private ProgressDialog progressDlg;

    private SharedPreferences.Editor editor;

    private SignUseCase signUseCase;

    private CosService cosService;
    //用于生成鉴权串的参数

    private String userId;

    /**
     * Filled from the sign response; the same nonce goes to SignUseCase and to the SDK InputData,
     * so both must come from one response.
     */
    private String nonce;

    /**
     * Set once in initView and reused for every scan made while this screen is open.
     */
    private String orderNo;

    private String openApiAppVersion;

    /**
     * Starts as a vehicle-licence mode, but each image click overwrites it with the front-side or
     * back-side mode before a scan, and startActivityForOcr reads it.
     */
    private WbCloudOcrSDK.WBOCRTYPEMODE type = WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeVehicleLicenseNormal;

    /**
     * The two EditTexts only display the recognised name and number; submission sends the name and
     * idNumber fields, so edits typed here are not sent.
     */
    EditText etIdCardName;
    EditText etIdCardNumber;
    TextView tvIdCardSubmit;
    ImageView ivIcCardPositive;
    ImageView ivIcCardReverse;
    //姓名
    String name;
    //身份证号
    String idNumber;
    //民族
    String nation;
    //性别
    String sex;
    //签发机关
    String issue;
    //有效日期
    String idCardValid;
    //出生日期
    String birthDate;
    //地址
    String idCardAddr;
    /**
     * Cached login store; it supplies the token and register id for requests and storage keys, and
     * is rewritten after a successful submit.
     */
    private UserLoginBiz mUserLoginBiz;
    /**
     * Readiness flags for each side: 1 means not ready (the initial state, or reset at a new scan
     * or a failed upload), 2 means compressed with an upload key stored.
     */
    private int idCardPoistive = 1;
    private int idCardReverse = 1;
    /**
     * Placeholders replaced by the storage key from initUploadImg once a side's compression
     * succeeds.
     */
    private String idCardPoistiveUrl = "111";
    private String idCardReverseUrl = "222";

    /**
     * Layout inflated by BaseActivity for this screen.
     */
    @Override
    protected int getResViewId() {
        return R.layout.act_personal_idcard;
    }

    /**
     * Presenter that performs the identity submission and reports back through the AuthFaceDIYView
     * callbacks below.
     */
    @Override
    protected AuthFaceDIYPresenter getPresenter() {
        return new AuthFaceDIYPresenter(this);
    }

    LinearLayout llToolbarLeft;
    TextView tvToolbarTitle;
    /**
     * Sent to the OCR SDK as the title bar text.
     */
    String title = "身份证识别";

    /**
     * The click listener on tvIdCardSubmit needs the bound views, and the sign request runs last
     * because its callback attaches the image listeners.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("货主身份认证");
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        cosService = new CosService(this);
        editor = getSharedPreferences("config", Context.MODE_PRIVATE).edit();

        appId = appIds;
        envUrl = hostUrls;
        AppHandlerAuthenticationOcr ocrHandler = new AppHandlerAuthenticationOcr(this);
        signUseCase = new SignUseCase(ocrHandler);
        openApiAppVersion = "1.0.0";
        initProgress();

        // Submission is allowed only when both readiness flags are 2; the front side is checked
        // first, so its message wins if neither side is ready.
        tvIdCardSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (idCardPoistive == 1) {
                    showToast("请上传身份证人像面");
                } else if (idCardReverse == 1) {
                    showToast("请上传身份证反面");
                } else {
                    initIdCardSubmitInterFace();
                }
            }
        });

        // commit() writes synchronously, so the URL is stored before the sign request starts.
        editor.putString("envUrl", envUrl);
        editor.commit();

        // Example: a start at 1700000000000 ms gives "ocr_orderNo1700000000000".
        orderNo = "ocr_orderNo" + System.currentTimeMillis();

        initGetSignInterFace();
    }

    /**
     * Posts the token as the X-AUTH-TOKEN header and userId plus userType "1" as parameters. Until
     * this succeeds, the card images have no click listeners and tapping them does nothing.
     */
    private void initGetSignInterFace() {
        RequestParamsFM requestParamsFMToken = new RequestParamsFM();
        requestParamsFMToken.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM requestParamsFM = new RequestParamsFM();
        requestParamsFM.put("userId", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId());
        requestParamsFM.put("userType", "1");
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.getSign, requestParamsFMToken, requestParamsFM, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int status, String response) {
                // A 200 response that is not isOk() leaves the screen without image listeners and
                // shows no message.
                if (200 == status) {
                    GetSignBean getSignBean = new Gson().fromJson(response, GetSignBean.class);
                    if (getSignBean.isOk()) {
                        userId = UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId();
                        nonce = getSignBean.getData().getNonceStr();
                        sign = getSignBean.getData().getSign();
                        // Each tap shows the spinner and asks for a new sign with the side's mode
                        // already set, so the scan that follows reads the right type.
                        ivIcCardPositive.setOnClickListener(new SafeClickListener() {
                            @Override
                            public void safeClick(View v) {
                                type = WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeFrontSide;
                                progressDlg.show();

                                getSign();
                            }
                        });
                        ivIcCardReverse.setOnClickListener(new SafeClickListener() {
                            @Override
                            public void safeClick(View v) {
                                type = WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeBackSide;
                                progressDlg.show();
                                getSign();
                            }
                        });
                    }
                } else {
                    ToastUtils.showToast("网络错误" + status);
                }
            }
        });
    }

    /**
     * Sends the token, register id, user type "1", the recognised text fields, then the back key
     * before the front key, in the order the presenter method expects.
     */
    private void initIdCardSubmitInterFace() {
        String Fidentityback = idCardReverseUrl;
        String Fidentityfront = idCardPoistiveUrl;
        mPresenter.getIdCardInformationCommitDate(mUserLoginBiz.readUserInfo().getToken() + "", mUserLoginBiz.readUserInfo().getZRegister().getId() + "",
                "1", name, idNumber, nation, sex, issue, idCardValid, birthDate, Fidentityback, Fidentityfront, idCardAddr);
    }

    /**
     * Dismisses any earlier dialog before building a new one, so repeated calls leave only one on
     * screen.
     */
    private void initProgress() {
        if (null != progressDlg) {
            progressDlg.dismiss();
        }

        // Both branches create the dialog; only devices below API 14 also force the inverse
        // background.
        if (Build.VERSION.SDK_INT >= 14) {
            progressDlg = new ProgressDialog(this);
        } else {
            progressDlg = new ProgressDialog(this);
            progressDlg.setInverseBackgroundForced(true);
        }
        progressDlg.setMessage("加载中...");
        progressDlg.setIndeterminate(true);
        progressDlg.setCanceledOnTouchOutside(false);
        progressDlg.setCancelable(true);
        progressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // This later call overrides setCancelable(true) above, so the spinner cannot be dismissed
        // with Back.
        progressDlg.setCancelable(false);

    }

    /**
     * Builds count random ASCII letters, upper or lower case, from a SHA1PRNG SecureRandom. It
     * returns an empty string if the generator cannot be created.
     */
    private static String randomAlphabetic(int count) {
        String temp = "";
        try {
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < count; i++) {
                // The remainder lies in -51..51, so abs gives 0..51. For example 30 becomes
                // (30-26)+65 = 69, plus 32 = 101, which is 'e'. A value of 3 becomes 3+65 = 68,
                // which is 'D'.
                int character = Math.abs(random.nextInt() % (26 * 2));
                if (character >= 26) {
                    character = (character - 26) + 65;

                    character = (char) (character + 32);
                    builder.append((char) character);
                } else {
                    character += 65;
                    builder.append((char) character);
                }
            }
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return temp;
    }

    /**
     * Uses the userId and nonce stored by the sign response. SignUseCase was built in initView
     * around an AppHandlerAuthenticationOcr bound to this activity.
     */
    private void getSign() {
        signUseCase.execute("data_mode_mid", appId, userId, nonce);

    }

    /**
     * 开始ocr识别
     */
    public void startOcrDemo(final String faceId) {
        // Packs the order number, app id, version, nonce, user id and the given faceId into the
        // SDK InputData, together with the title bar and watermark settings.
        Bundle data = new Bundle();
        data.putSerializable("inputData", new WbCloudOcrSDK.InputData(orderNo, appId, openApiAppVersion, nonce, userId, faceId, "ip=xxx.xxx.xxx.xxx", "lgt=xxx,xxx;lat=xxx.xxx"));
        data.putString("title_bar_color", "#ffffff");
        data.putString("title_bar_content", title);
        data.putString("water_mask_text", "仅供本次业务使用");
        data.putLong("scan_time", 20000);
        data.putString("ocr_flag", "1");

        // The SDK must log in before a scan can start, and both login callbacks dismiss the
        // spinner shown at the image tap.
        WbCloudOcrSDK.getInstance().init(this, data, new WbCloudOcrSDK.OcrLoginListener() {

            @Override
            public void onLoginSuccess() {
                WLogger.d(TAG, "onLoginSuccess()");
                if (progressDlg != null) {
                    progressDlg.dismiss();
                }
                // Scans the side selected by the current type field; the result arrives in
                // onFinish.
                WbCloudOcrSDK.getInstance().startActivityForOcr(AuthenticationActivity.this, new WbCloudOcrSDK.IDCardScanResultListener() {
                    @Override
                    public void onFinish(String resultCode, String msg) {
                        WLogger.d(TAG, "onFinish()" + resultCode + " msg:" + msg);
                        // Only result code "0" is treated as success; any other code shows the
                        // retry toast and leaves the flags as they were.
                        if ("0".equals(resultCode)) {
                            WbCloudOcrSDK.getInstance().getModeType();
                            WLogger.d(TAG, "识别成功" + WbCloudOcrSDK.getInstance().getResultReturn().frontFullImageSrc);
                            WLogger.d(TAG, "识别成功" + WbCloudOcrSDK.getInstance().getResultReturn().backFullImageSrc);
                            LogUtil.e("111：：", "识别成功" + WbCloudOcrSDK.getInstance().getResultReturn().frontFullImageSrc);
                            LogUtil.e("11122：：", "识别成功" + WbCloudOcrSDK.getInstance().getResultReturn().backFullImageSrc);
                            // Type 1 is handled as the portrait (front) side and type 2 as the
                            // back; any other value changes nothing.
                            switch (WbCloudOcrSDK.getInstance().getResultReturn().type) {
                                case 1:
                                    // Resetting to 1 first means a rescan of the front blocks
                                    // submission until its new compression succeeds.
                                    idCardPoistive = 1;
                                    try {
                                        // If the image file is missing, the preview is left as it
                                        // was, but the text fields
                                        // are still filled.
                                        FileInputStream inF = new FileInputStream(WbCloudOcrSDK.getInstance().getResultReturn().frontFullImageSrc);
                                        try {
                                            Bitmap bitmapF = BitmapFactory.decodeStream(inF);
                                            ivIcCardPositive.setImageBitmap(bitmapF);
                                        } finally {
                                            inF.close();
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    // The front side supplies name, sex, nation, birth date,
                                    // address and number; the back side supplies only issuing
                                    // office and validity.
                                    etIdCardName.setText(WbCloudOcrSDK.getInstance().getResultReturn().name);
                                    etIdCardNumber.setText(WbCloudOcrSDK.getInstance().getResultReturn().cardNum);
                                    name = WbCloudOcrSDK.getInstance().getResultReturn().name;
                                    sex = WbCloudOcrSDK.getInstance().getResultReturn().sex;
                                    nation = WbCloudOcrSDK.getInstance().getResultReturn().nation;
                                    birthDate = WbCloudOcrSDK.getInstance().getResultReturn().birth;
                                    idCardAddr = WbCloudOcrSDK.getInstance().getResultReturn().address;
                                    idNumber = WbCloudOcrSDK.getInstance().getResultReturn().cardNum;

                                    // Luban compresses the full front image on a background task;
                                    // ignoreBy(100) leaves files of 100 KB or less uncompressed.
                                    Luban.with(AuthenticationActivity.this)
                                            .load(WbCloudOcrSDK.getInstance().getResultReturn().frontFullImageSrc)
                                            .ignoreBy(100)
                                            .filter(new CompressionPredicate() {
                                                @Override
                                                public boolean apply(String path) {
                                                    // Empty paths and .gif files are filtered out and
                                                    // are not compressed.
                                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                                }
                                            })
                                            .setCompressListener(new OnCompressListener() { //设置回调
                                                @Override
                                                public void onStart() {
                                                }

                                                @Override
                                                public void onSuccess(File file) {
                                                    String path = file.getAbsolutePath();
                                                    String s = initUploadImg(path);
                                                    // This overwrites the initial "111" value only when
                                                    // compression succeeds; if compression fails, the
                                                    // side stays unrecognised and cannot be submitted.
                                                    idCardPoistiveUrl = s;
                                                    // Marks the front side ready as soon as the upload
                                                    // is started, before its result is known;
                                                    // initUploadImg resets it to 1 if the upload fails.
                                                    idCardPoistive = 2;
                                                    LogUtil.e("1111111::", s);
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    // The flag stays 1 here, so the front must be
                                                    // scanned again before submitting.
                                                    showToast("图片压缩失败，请重试");
                                                }
                                            }).launch();    //启动压缩
                                    break;
                                case 2:
                                    // Same pattern as the front side: the back side is not ready
                                    // again until its new compression succeeds.
                                    idCardReverse = 1;
                                    try {
                                        FileInputStream inB = new FileInputStream(WbCloudOcrSDK.getInstance().getResultReturn().backFullImageSrc);
                                        try {
                                            Bitmap bitmapF = BitmapFactory.decodeStream(inB);
                                            ivIcCardReverse.setImageBitmap(bitmapF);
                                        } finally {
                                            inB.close();
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    // Only the issuing office and validity come from the back
                                    // side; the text fields taken from the front are left
                                    // untouched.
                                    issue = WbCloudOcrSDK.getInstance().getResultReturn().office;
                                    idCardValid = WbCloudOcrSDK.getInstance().getResultReturn().validDate;
                                    Luban.with(AuthenticationActivity.this)
                                            .load(WbCloudOcrSDK.getInstance().getResultReturn().backFullImageSrc)
                                            .ignoreBy(100)
                                            .filter(new CompressionPredicate() {
                                                @Override
                                                public boolean apply(String path) {
                                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                                }
                                            })
                                            .setCompressListener(new OnCompressListener() { //设置回调
                                                @Override
                                                public void onStart() {
                                                }

                                                @Override
                                                public void onSuccess(File file) {
                                                    String path = file.getAbsolutePath();
                                                    String s = initUploadImg(path);
                                                    // This overwrites the initial "222" value only when
                                                    // compression succeeds; if compression fails, the
                                                    // side stays unrecognised and cannot be submitted.
                                                    idCardReverseUrl = s;
                                                    // Marks the back side ready once its upload has
                                                    // started; a failed upload resets it through
                                                    // initUploadImg.
                                                    idCardReverse = 2;
                                                    LogUtil.e("1111111222222::", s);
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    showToast("图片压缩失败，请重试");
                                                }
                                            }).launch();    //启动压缩
                                    break;
                            }

                        } else {
                            WLogger.d(TAG, "识别失败,请重新识别");
                            showToast("识别失败,请重新识别");
                        }
                    }
                },type);
            }

            @Override
            public void onLoginFailed(String errorCode, String errorMsg) {
                WLogger.d(TAG, "onLoginFailed()");
                if (progressDlg != null) {
                    progressDlg.dismiss();
                }
                // Error code "-20000" gets a parameter-error message; any other code shows both
                // the code and the message.
                switch (errorCode) {
                    case "-20000":
                        Toast.makeText(AuthenticationActivity.this, "传入参数有误！" + errorMsg, Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Toast.makeText(AuthenticationActivity.this, "登录OCR sdk失败！errorCode= " + errorCode + " ;errorMsg=" + errorMsg, Toast.LENGTH_SHORT).show();
                        break;
                }

            }
        });
    }

    /**
     * Builds the storage key from the user id and the current time, for example
     * "Auth/42_1700000000000", and returns it as soon as the upload is started. If the upload
     * then fails, the side that holds this key is unrecognised again and must be scanned anew.
     */
    private String initUploadImg(String path) {
        String cosPath = "Auth/" + mUserLoginBiz.readUserInfo().getZRegister().getId() + "_" + System.currentTimeMillis();
        cosService.uploadssss(cosPath, path, "", "0", new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                showToast("图片上传失败，请重试");
                // The failed key is compared with both stored keys to decide which side's flag
                // goes back to 1.
                if (cosPath.equals(idCardPoistiveUrl)) {
                    idCardPoistive = 1;
                }
                if (cosPath.equals(idCardReverseUrl)) {
                    idCardReverse = 1;
                }
            }

            // Nothing to do on success, because the caller already set the key and the readiness
            // flag.
            @Override
            public void onSuccess(int status, String response) {

            }
        });
        return cosPath;
    }

    /**
     * Dismisses only the local OCR spinner, not the dialog used by showLoading and stopLoading.
     */
    public void hideLoading() {
        if (progressDlg != null) {
            progressDlg.dismiss();
        }
    }

    /**
     * Uses the base class's progress dialog, which is separate from progressDlg.
     */
    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * Required by AuthFaceDIYView; this screen does not use the face-certification results, so
     * these callbacks do nothing.
     */
    @Override
    public void getFaceCertificationSuccess(String faceId) {

    }

    @Override
    public void getFaceCertificationFail(String msg) {

    }

    @Override
    public void getFaceCertificationNewSuccess(String faceId) {

    }

    @Override
    public void getFaceCertificationNewFail(String msg) {

    }

    /**
     * Writes the name, id number and both storage keys into the cached login record, so later
     * screens see the verified identity without reloading it.
     */
    @Override
    public void getIdCardInformationCommitSuccess(String msg) {
        showToast("上传成功");
        LoginBean loginBeanOcr = mUserLoginBiz.readUserInfo();
        loginBeanOcr.setFname(name);
        loginBeanOcr.getZRegister().setFname(name);
        loginBeanOcr.getZRegister().setIdno(idNumber);
        loginBeanOcr.getZRegister().setFidentityfront(idCardPoistiveUrl);
        loginBeanOcr.getZRegister().setFidentityback(idCardReverseUrl);
        mUserLoginBiz.updataSuccess(loginBeanOcr);
        // Face verification follows, and finish() removes this screen from the back stack.
        Intent intent = new Intent(this, FaceVerifyDemoActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Shows the presenter's message; the flags and fields stay as they are, so the user can submit
     * again.
     */
    @Override
    public void getIdCardInformationCommitFail(String msg) {
        showToast(msg);
    }
}
