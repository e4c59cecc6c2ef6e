/*
 * Lets a signed-in user move the account to a new mobile number. The code button validates the
 * typed number and asks the server whether it is in use. Only when that check reports not ok does
 * it request an SMS code, keep the returned code in vCode and start a 60-second countdown on the
 * same button. Submit compares the typed code with vCode on the device, then posts the change for
 * the number saved in phone. The steps share state only through the phone and vCode fields, so a
 * code must be sent before submit can pass.
 */
package com.bt.smart.cargo_owner.module.login;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.messageInfo.RegisterInfo;
import com.bt.smart.cargo_owner.messageInfo.SMSInfo;
import com.bt.smart.cargo_owner.utils.CallPhoneUtils;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.ProgressDialogUtil;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.ToastUtils;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Request;

public class ChangePhoneActivity extends BaseActivity implements View.OnClickListener {

    private EditText etNewPhone;
    private EditText etCode;
    private TextView tvSendCode;
    private TextView tvSubmit;
    private TextView tv_gcode;
    /**
     * Seconds left in the resend countdown. It runs from 60 down to 0 and is put back to 60 when
     * the countdown ends, so the next send starts from a full minute.
     */
    private int count = 60;
    private boolean isFinish = false;

    private Handler handler;
    /**
     * Number captured at check time. sendMessageCode and modifyPhone read this field rather than
     * the text box, so edits made after the check are not sent.
     */
    private String phone;
    /**
     * Code returned by the SMS endpoint. It stays null until a send succeeds, so any submit before
     * that fails the comparison and is rejected as a wrong code.
     */
    private String vCode;
    private String code;

    @Override
    protected void initView(final Bundle savedInstanceState) {
        etNewPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        // tvSendCode and tv_gcode both come from R.id.tv_gcode, so they are the same view: clicks
        // are wired through one and the countdown writes through the other.
        tvSendCode = findViewById(R.id.tv_gcode);
        tv_gcode = findViewById(R.id.tv_gcode);
        tvSubmit = findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(this);
        tvSendCode.setOnClickListener(this);
        // Created with the looper of the thread running initView; the countdown ticks are posted
        // to it.
        handler = new Handler();
    }

    @Override
    protected int getResViewId() {
        return R.layout.activity_change_phone;
    }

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

    /**
     * An empty or malformed number gets a toast and sends nothing. Otherwise ftype 0 and the
     * number go to the mobile check endpoint under a progress dialog, which both callbacks hide.
     */
    private void checkPhoneExists() {
        phone = etNewPhone.getText().toString();
        if ("".equals(phone)) {
            ToastUtils.showToast(ChangePhoneActivity.this, "手机号码不能为空");
        } else {
            if (!CallPhoneUtils.isPhoneNumber(phone)) {
                ToastUtils.showToast(ChangePhoneActivity.this, "手机号码格式不对");
            } else {
                RequestParamsFM params = new RequestParamsFM();
                params.put("ftype", 0);
                params.put("fmobile", phone);
                ProgressDialogUtil.startShow(this, "正在提交...");
                HttpOkhUtils.getInstance().doPostByUrl(NetConfig.CHECKMOBILE, null, "zRegisterJson", params, new HttpOkhUtils.HttpCallBack() {
                    @Override
                    public void onError(Request request, IOException e) {
                        ProgressDialogUtil.hideDialog();
                        ToastUtils.showToast(getApplicationContext(), "网络错误");
                    }

                    @Override
                    public void onSuccess(int statusCode, String response) {
                        ProgressDialogUtil.hideDialog();
                        if (statusCode != 200) {
                            ToastUtils.showToast(getApplicationContext(), "网络连接错误" + statusCode);
                        } else {
                            RegisterInfo registerInfo = new Gson().fromJson(response, RegisterInfo.class);
                            // A not-ok answer from the check is taken to mean the number is free,
                            // so only then is a code sent; an ok answer shows the server's message
                            // instead.
                            if (!registerInfo.isOk()) {
                                sendMessageCode();
                            } else {
                                ToastUtils.showToast(getApplicationContext(), registerInfo.getMessage());
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Requests an SMS code for phone. Only a result of 1 counts as sent; in that case the returned
     * code is kept and the first countdown tick is scheduled one second later.
     */
    private void sendMessageCode() {
        RequestParamsFM params = new RequestParamsFM();
        params.put("fmobile", phone);
        HttpOkhUtils.getInstance().doPost(NetConfig.CHECKMESSAGE, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast(MyApplication.getContext(), "网络错误");
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                if (statusCode != 200) {
                    ToastUtils.showToast(MyApplication.getContext(), "发送失败");
                } else {
                    SMSInfo messageInfo = new Gson().fromJson(response, SMSInfo.class);
                    if (1 == messageInfo.getResult()) {
                        ToastUtils.showToast(MyApplication.getContext(), "验证码发送成功");
                        //开始计数
                        vCode = messageInfo.getCode();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Reschedules itself before doing any work, so the tick repeats
                                // every second until the removeCallbacks below cancels this
                                // pending post.
                                handler.postDelayed(this, 1000);
                                if (!isFinish) {
                                    // Example: starting at 60, the first tick shows 59 and locks
                                    // the button. After 60 ticks count is 0, and the 61st tick
                                    // restores the button.
                                    if (count > 0) {
                                        count--;
                                        tv_gcode.setText(count + "秒再获取");
                                        tv_gcode.setTextColor(getResources().getColor(R.color.gray_d7));
                                        tv_gcode.setClickable(false);
                                    } else {
                                        count = 60;
                                        tv_gcode.setText("发送验证码");
                                        tv_gcode.setTextColor(getResources().getColor(R.color.colorAccent));
                                        tv_gcode.setClickable(true);
                                        // Must run after the postDelayed at the top of run,
                                        // because it is what cancels the tick that was just
                                        // queued.
                                        handler.removeCallbacks(this);
                                    }
                                }

                            }
                        }, 1000);
                    } else {
                        ToastUtils.showToast(MyApplication.getContext(), "验证码获取失败");
                    }
                }
            }
        });
    }

    /**
     * The code is checked only against vCode on the device. On a match, the new number, the typed
     * code, type 0 and the stored user id are posted. Success is judged by HTTP status 200 alone;
     * the response body is not read.
     */
    private void modifyPhone() {
        if (!etCode.getText().toString().equals(vCode)) {
            ToastUtils.showToast(MyApplication.getContext(), "验证码不对");
            return;
        } else {
            RequestParamsFM params = new RequestParamsFM();
            params.put("fmobile", phone);
            params.put("fcode", etCode.getText().toString());
            params.put("type", 0);
            // The id is read through readUserInfo().getZRegister(), so a stored login record must
            // exist.
            params.put("id", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId());
            HttpOkhUtils.getInstance().doPost(NetConfig.MODIFYPHONE, params, new HttpOkhUtils.HttpCallBack() {
                @Override
                public void onError(Request request, IOException e) {
                    ToastUtils.showToast(MyApplication.getContext(), "网络错误");
                }

                @Override
                public void onSuccess(int statusCode, String response) {
                    if (statusCode != 200) {
                        ToastUtils.showToast(MyApplication.getContext(), "发送失败");
                    } else {
                        ToastUtils.showToast(MyApplication.getContext(), "修改号码成功");
                    }

                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_gcode:
                checkPhoneExists();
                break;
            case R.id.tv_submit:
                modifyPhone();
                break;
        }
    }
}
