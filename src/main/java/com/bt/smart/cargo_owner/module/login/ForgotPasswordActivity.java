/*
 * Resets a forgotten password by SMS code and then signs the user in with the new one. The code
 * button validates the number, stores it in mPhone and runs two requests: a mobile check, then a
 * code request. A successful code request starts a 60-second countdown on the button through an
 * RxJava interval kept in mDisposable. Submit requires that a code was requested for the number
 * still in the field and that both password entries agree, then posts the reset. On success it
 * logs in, saves the session and credentials, notifies listeners through EventBus and opens the
 * main screen.
 */
package com.bt.smart.cargo_owner.module.login;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.cargo_owner.MainActivity;
import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.messageInfo.CommenInfo;
import com.bt.smart.cargo_owner.messageInfo.LoginInfo;
import com.bt.smart.cargo_owner.messageInfo.SMSInfo;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.ProgressDialogUtil;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.SpUtils;
import com.bt.smart.cargo_owner.utils.ToastUtils;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.google.gson.Gson;

import butterknife.BindView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class ForgotPasswordActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_gcode)
    TextView tvGcode;
    @BindView(R.id.et_psd)
    EditText etPsd;
    @BindView(R.id.et_psd_repeat)
    EditText etPsdRepeat;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_forgot_password_have_account)
    TextView tvForgotPasswordHaveAccount;

    /**
     * Number the last code request was made for. It is null until the code button passes
     * validation, and submit proceeds only while the field still equals it.
     */
    private String mPhone;
    /**
     * Subscription of the running countdown. It is replaced on each successful send and disposed
     * when it reaches zero or when the activity is destroyed.
     */
    private Disposable mDisposable;
    private Handler handler;
    private int count = 60;
    private boolean isFinish = false;
    /**
     * Holds the field's trimmed text from the last submit, or its raw text when checkPhone runs.
     */
    private String newPhone = "";

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    protected int getResViewId() {
        return R.layout.act_forgot_password;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Clears the title; the phone field is prefilled by initData before the listeners are
        // attached.
        setTitle("");
        initData();
        tvGcode.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                String phone = String.valueOf(etPhone.getText()).trim();
                // Also rejects a fixed prompt string typed in literally. Only the length is
                // checked after that, so any 11-character entry passes.
                if ("".equals(phone) || phone.equals("手机号")) {
                    ToastUtils.showToast("请输入手机号码");
                } else if (phone.length() != 11) {
                    ToastUtils.showToast("手机号码格式不正确");
                } else {
                    mPhone = phone;
                    checkPhone();
                }
            }
        });

        tvSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                newPhone = String.valueOf(etPhone.getText()).trim();
                // A null mPhone means no code was ever requested; a changed number means the code
                // in etCode belongs to another number.
                if (mPhone == null) {
                    ToastUtils.showToast("请获取验证码");
                } else if (!newPhone.equals(mPhone)) {
                    ToastUtils.showToast("您修改了手机号码，请重新获取验证码");
                } else {
                    String pas = String.valueOf(etPsd.getText()).trim();
                    String pasO = String.valueOf(etPsdRepeat.getText()).trim();
                    // Checks run in order: empty or a fixed prompt string, then matching, then at
                    // least 6 characters. Testing pasO's length is enough because by then it
                    // equals pas.
                    if ("".equals(pas) || "请设置密码".equals(pas)) {
                        ToastUtils.showToast("请设置密码");
                    } else if ("".equals(pasO) || "请确认密码".equals(pasO)) {
                        ToastUtils.showToast("请确认密码");
                    } else {
                        if (!pas.equals(pasO)) {
                            ToastUtils.showToast("密码不一致，请重新输入");
                        } else {
                            if (pasO.length() < 6) {
                                ToastUtils.showToast("密码长度不能小于6位");
                            } else {
                                changePsd(mPhone, pas);
                            }
                        }
                    }
                }
            }
        });
        tvForgotPasswordHaveAccount.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Opens the login screen and closes this one, so pressing back does not return
                // here.
                ActivityUtils.startActivity(LoginActivity.class);
                finish();
            }
        });
    }


    /**
     * Prefills the phone field from the phoneNum extra when it is present and non-empty.
     */
    private void initData() {
        if (getIntent().getStringExtra("phoneNum") != null && !"".equals(getIntent().getStringExtra("phoneNum"))) {
            etPhone.setText(getIntent().getStringExtra("phoneNum"));
        }
        UnderlineSpan underlineSpan = new UnderlineSpan();
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);

        SpannableString spannableString = new SpannableString("服务协议");
        spannableString.setSpan(underlineSpan, 0, spannableString.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(styleSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//粗体

        SpannableString spannableString2 = new SpannableString("隐私政策");
        spannableString2.setSpan(underlineSpan, 0, spannableString2.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(styleSpan, 0, spannableString2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//粗体

        handler = new Handler();
    }

    /**
     * Posts the stored mPhone, not the field, with type 1 to the mobile check endpoint and parses
     * the reply as SMSInfo. A not-ok reply leads to sending the code; an ok reply shows the server
     * message and stops.
     */
    private void checkPhone() {
        if ("".equals(etPhone.getText())) {
            ToastUtils.showToast("手机号码格式有误");
        } else if (etPhone.getText().length() != 11) {
            ToastUtils.showToast("手机号码格式有误");
        }
        newPhone = etPhone.getText().toString();
        RequestParamsFM params = new RequestParamsFM();
        params.put("fmobile", mPhone);
        params.put("type", "1");
        HttpOkhUtils.getInstance().doPost(NetConfig.CHECKMOBILE, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast("网络错误");
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                if (statusCode != 200) {
                    ToastUtils.showToast("网络错误");
                } else {
                    SMSInfo smsInfo = new Gson().fromJson(response, SMSInfo.class);
                    if (!smsInfo.getOk()) {
                        sendMsgFromIntnet();
                    } else {
                        ToastUtils.showToast(smsInfo.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Requests a code with type 1. Result 0 means sent, -1 means the number is reported as
     * registered, and any other value is a failure; only result 0 starts the countdown.
     */
    private void sendMsgFromIntnet() {
        RequestParamsFM params = new RequestParamsFM();
        params.put("fmobile", mPhone);
        params.put("type", "1");
        HttpOkhUtils.getInstance().doPost(NetConfig.CHECKMESSAGE, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast("网络错误");
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                if (statusCode != 200) {
                    ToastUtils.showToast("发送失败");
                } else {
                    SMSInfo messageInfo = new Gson().fromJson(response, SMSInfo.class);
                    if (0 == messageInfo.getResult()) {
                        ToastUtils.showToast("验证码发送成功");
                        //开始计数
                        if (mDisposable != null && !mDisposable.isDisposed()) {
                            mDisposable.dispose();
                        }
                        // interval emits 0 at once and then one number per second on the main
                        // thread. Example: emission 0 shows 60 and emission 59 shows 1. Emission
                        // 60 gives num 0, which stops the stream and restores the button.
                        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(number -> {
                            long num = 60 - number;
                            if (num <= 0) {
                                mDisposable.dispose();
                                // Guards against the view field being null when a tick arrives.
                                if (tvGcode != null) {
                                    tvGcode.setText("发送验证码");
                                    tvGcode.setTextColor(getResources().getColor(R.color.colorAccent));
                                    tvGcode.setEnabled(true);
                                }
                            } else {
                                if (tvGcode != null) {
                                    tvGcode.setText(String.valueOf(num) + "秒后重新发送");
                                    tvGcode.setTextColor(getResources().getColor(R.color.gray_8));
                                }

                            }
                        });
                    } else if (-1 == messageInfo.getResult()) {
                        ToastUtils.showToast("号码已经被注册");
                    } else {
                        ToastUtils.showToast("验证码获取失败");
                    }
                }

            }
        });
    }

    /**
     * Posts the phone, the trimmed code from etCode and the new password to the reset endpoint. An
     * ok reply starts the login request before finish is called, so the login callback runs while
     * the activity is finishing. A not-ok reply shows the server message.
     */
    private void changePsd(String phone, String wrtpsd) {
        RequestParamsFM params = new RequestParamsFM();
        params.put("fmobile", phone);
        params.put("fcode", String.valueOf(etCode.getText()).trim());
        params.put("fpassword", wrtpsd);
        HttpOkhUtils.getInstance().doPost(NetConfig.BACKFPASSWORDBYMOBILE, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast("网络错误");
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                if (statusCode != 200) {
                    ToastUtils.showToast("网络连接错误" + statusCode);
                } else {
                    CommenInfo commenInfo = new Gson().fromJson(response, CommenInfo.class);
                    if (commenInfo.isOk()) {
                        loginToService(phone, wrtpsd);
                        isFinish = true;
                        finish();
                    } else {
                        ToastUtils.showToast(commenInfo.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Signs in with the number and the new password under a progress dialog, which both callbacks
     * hide. On an ok reply the display name is the company name for ftype "2" and the contact name
     * otherwise. Balance, account id and the face check flag (checkface equal to 1) are copied
     * into MyApplication, and the order count is reset to 0.
     */
    private void loginToService(String name, String psd) {
        ProgressDialogUtil.startShow(this, "正在登录请稍后");
        RequestParamsFM params = new RequestParamsFM();
        params.put("fmobile", name);
        params.put("password", psd);
        HttpOkhUtils.getInstance().doPost(NetConfig.LOGINURL, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                ProgressDialogUtil.hideDialog();
                if (statusCode != 200) {
                    ToastUtils.showToast("网络错误" + statusCode);
                } else {
                    LoginInfo infoLoginInfo = new Gson().fromJson(response, LoginInfo.class);
                    if (!infoLoginInfo.isOk()) {
                        ToastUtils.showToast(infoLoginInfo.getMessage());
                    } else {
                        if (infoLoginInfo.isOk()) {
                            if ("2".equals(infoLoginInfo.getData().getZRegister().getFtype())) {
                                MyApplication.userName = infoLoginInfo.getData().getZRegister().getCompanyName();
                            } else {
                                MyApplication.userName = infoLoginInfo.getData().getZRegister().getCompanyLxr();
                            }

                            MyApplication.money = infoLoginInfo.getData().getZRegister().getFaccount();
                            MyApplication.userOrderNum = 0;
                            MyApplication.paccountid = infoLoginInfo.getData().getZRegister().getPaccountid();
                            if (infoLoginInfo.getData().getZRegister().getCheckface() == 1) {
                                MyApplication.checkFace = true;
                            } else {
                                MyApplication.checkFace = false;
                            }

                            //储存账号
                            SpUtils.putString(ForgotPasswordActivity.this, "name", name);
                            // The number and password are kept in SpUtils under name and psd. The
                            // login data is then recorded and a LoginEventBean with code 0 is
                            // posted before MainActivity opens.
                            SpUtils.putString(ForgotPasswordActivity.this, "psd", psd);
                            UserLoginBiz.getInstance(MyApplication.getContext()).loginSuccess(infoLoginInfo.getData());
                            EventBus.getDefault().post(new LoginEventBean((byte) 0));
                            startActivity(new Intent(ForgotPasswordActivity.this, MainActivity.class));
                            finish();
                        }
                    }
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that no tick runs after the activity is destroyed.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
