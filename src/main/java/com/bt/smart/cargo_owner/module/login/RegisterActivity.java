/*
 * Runs the phone-number sign-up flow. Tapping the code button stores the typed number in mPhone
 * and asks the server whether that number may register. If it may, a second request sends the SMS
 * code and starts a 60-second countdown on the button. Submit checks the fields against mPhone,
 * posts the registration, then logs in with the same phone and password. Login success fills
 * MyApplication's globals and preferences, posts a login event and opens MainActivity. The
 * agreement links go through the presenter, and the answers come back through the SignPlatformView
 * callbacks.
 */
package com.bt.smart.cargo_owner.module.login;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.cargo_owner.MainActivity;
import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.userAct.bean.SignPlatformBean;
import com.bt.smart.cargo_owner.activity.userAct.presenter.SignPlatformPresenter;
import com.bt.smart.cargo_owner.activity.userAct.presenter.SignPlatformView;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.messageInfo.CommenInfo;
import com.bt.smart.cargo_owner.messageInfo.LoginInfo;
import com.bt.smart.cargo_owner.messageInfo.SMSInfo;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.ProgressDialogUtil;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.SoftKeyboardUtils;
import com.bt.smart.cargo_owner.utils.SpUtils;
import com.bt.smart.cargo_owner.utils.ToastUtils;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.bt.smart.cargo_owner.widget.web.HetmlActivity;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import butterknife.BindView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * The only presenter call in this class fetches agreement text. The code, registration and login
 * requests go straight through HttpOkhUtils, and their results are handled in the callbacks.
 */
public class RegisterActivity extends BaseActivity<SignPlatformPresenter> implements SignPlatformView {
    @BindView(R.id.tv_gcode)
    TextView tvGcode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_psd)
    EditText etPsd;
    @BindView(R.id.et_psd_repeat)
    EditText etPsdRepeat;
    @BindView(R.id.iv_register_agree)
    ImageView ivRegisterAgree;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_register_forgot_password)
    TextView tv_register_forgot_password;
    @BindView(R.id.tv_register_have_account)
    TextView tv_register_have_account;
    @BindView(R.id.register_tv_agreement)
    TextView registerTvAgreement;
    @BindView(R.id.tv_register_user_privacy)
    TextView tv_register_user_privacy;

    /**
     * Holds the countdown subscription, so the tick handler can stop itself at zero and onDestroy
     * can stop it early.
     */
    private Disposable mDisposable;
    /**
     * The number the SMS code was requested for. It is set only after the code button's checks
     * pass, and stays null until then, which submit treats as "no code requested yet".
     */
    private String mPhone;
    /**
     * Starts false; each tap on the agree image flips it, and submit refuses to continue while it
     * is false.
     */
    private boolean isAgree;
    private boolean isFinish = false;
    private UserLoginBiz mUserLoginBiz;
    /**
     * Overwritten from the phone field by submit and by checkPhone; submit compares it with
     * mPhone.
     */
    private String newPhone = "";

    @Override
    protected SignPlatformPresenter getPresenter() {
        return new SignPlatformPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("");

        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        initData();
         // Trims the phone field, then rejects it if it is empty or still equals the placeholder
         // text, and rejects any length other than 11. For example, "1380013800" has 10
         // characters, so it gets the format toast and mPhone is left unchanged. Only a number
         // that passes is stored in mPhone, and both later requests send that stored value.
         tvGcode.setOnClickListener(new SafeClickListener() {
             @Override
             public void safeClick(View v) {
                 String phone = String.valueOf(etPhone.getText()).trim();
                 if ("".equals(phone) || "手机号".equals(phone)) {
                     ToastUtils.showToast("请输入手机号码");
                 } else if (phone.length() != 11) {
                     ToastUtils.showToast("手机号码格式不正确");
                 } else {
                     mPhone = phone;
                     checkPhone();
                 }

             }
         } );

         ivRegisterAgree.setOnClickListener(new SafeClickListener() {
             @Override
             public void safeClick(View v) {
                 isAgree = !isAgree;
                 // The image always mirrors isAgree: the selected drawable when true, the normal
                 // one when false.
                 ivRegisterAgree.setImageResource(isAgree ? R.mipmap.register_select : R.mipmap.register_nomal);
             }
         } );

        // Checks run in this order, and the first one that fails shows a toast and returns: a code
        // was requested, the phone field still matches mPhone, the password is present, the repeat
        // is present, the two are equal, the length is at least 6, and the agreement is checked.
        // For example, "abc12" typed twice passes the equality check but stops at the length check
        // with 5 characters.
        tvSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                SoftKeyboardUtils.hideSoftKeyboard(RegisterActivity.this);
                newPhone = String.valueOf(etPhone.getText()).trim();
                if (mPhone == null) {
                    ToastUtils.showToast("请获取验证码");
                    return;
                } else if (!newPhone.equals(mPhone)) {
                    ToastUtils.showToast("您修改了手机号码，请重新获取验证码");
                    return;
                }

                String wrtpsd = String.valueOf(etPsd.getText()).trim();
                String repeatPsd = String.valueOf(etPsdRepeat.getText()).trim();

                if ("".equals(wrtpsd) || "请设置密码".equals(wrtpsd)) {
                    ToastUtils.showToast("请设置密码");
                    return;
                }
                if ("".equals(repeatPsd) || "请确认密码".equals(repeatPsd)) {
                    ToastUtils.showToast("请确认密码");
                    return;
                }
                if (!wrtpsd.equals(repeatPsd)) {
                    ToastUtils.showToast("密码不一致，请重新输入");
                    return;
                }
                if (repeatPsd.length() < 6) {
                    ToastUtils.showToast("密码长度不能小于6位");
                    return;
                }
                if(!isAgree){
                    ToastUtils.showToast("请先同意《用户注册协议》和《平台隐私协议》~");
                    return;
                }
                // By this point the field equals mPhone. The code text is passed as typed, without
                // trimming.
                registerMember(mPhone, wrtpsd, etCode.getText().toString());   //注册
            }
        } );

        //直接去登录
        tv_register_have_account.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Finishing after the start removes this screen from the back stack, so Back does
                // not return to it.
                ActivityUtils.startActivity(LoginActivity.class);
                finish();
            }
        });


        //去找回密码
        tv_register_forgot_password.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                ActivityUtils.startActivity(ForgotPasswordActivity.class);
                finish();
            }
        });


        //用户协议
        registerTvAgreement.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // The string passed selects which agreement the presenter loads. The answer
                // arrives in getAgreementSuccess or getAgreementFail.
                mPresenter.getAgreementDate("A0003");
            }
        });

        //隐私政策
        tv_register_user_privacy.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                mPresenter.getAgreementDate("A0013");
            }
        });

    }



    /**
     * Prefills the phone field from the "phoneNum" extra only when that extra is present and
     * non-empty. It then builds underlined, bold copies of the two agreement labels, setting the
     * same span instances on both strings.
     */
    private void initData(){
        //接收传递的参数
        if(getIntent().getStringExtra("phoneNum")!=null && !"".equals(getIntent().getStringExtra("phoneNum"))){
            etPhone.setText(getIntent().getStringExtra("phoneNum"));
        }

        //下划线
        UnderlineSpan underlineSpan = new UnderlineSpan();
        //粗体
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);

        SpannableString spannableString = new SpannableString("服务协议");
        spannableString.setSpan(underlineSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(styleSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableString spannableString1 = new SpannableString("隐私政策");
        spannableString1.setSpan(underlineSpan, 0, spannableString1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(styleSpan, 0, spannableString1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

    }

    //注册前校验手机号
    private void checkPhone(){
        //手机格式
        if (("").equals(etPhone.getText()) || etPhone.getText().length() != 11) {
            ToastUtils.showToast("手机号码格式有误");
        }
        newPhone = etPhone.getText().toString();

        // Asks the check-mobile endpoint about mPhone, with type "1". On HTTP 200 the ok flag
        // decides: true goes on to send the code, false shows the server's message. Any other
        // status, and any IOException, shows a network error.
        RequestParamsFM paramsFM = new RequestParamsFM();
        paramsFM.put("fmobile", mPhone);
        paramsFM.put("type", "1");
        HttpOkhUtils.getInstance().doPost(NetConfig.CHECKMOBILE, paramsFM, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast("网络错误");
            }

            @Override
            public void onSuccess(int statu, String data) {
                if (statu == 200) {
                    SMSInfo smsInfo = new Gson().fromJson(data, SMSInfo.class);
                    if (smsInfo.getOk()) {
                        sendMsgFromIntnet();
                    } else {
                        ToastUtils.showToast(smsInfo.getMessage());
                    }
                } else {
                    ToastUtils.showToast("网络错误");
                }
            }

        });
    }

    //发送短信
    private void sendMsgFromIntnet() {
        // The button is disabled before the request goes out. Each failure branch below re-enables
        // it, while success leaves it disabled until the countdown reaches zero.
        tvGcode.setEnabled(false);
        RequestParamsFM paramsFM = new RequestParamsFM();
        paramsFM.put("fmobile", mPhone);
        paramsFM.put("type", "1");
        HttpOkhUtils.getInstance().doPost(NetConfig.CHECKMESSAGE, paramsFM, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                tvGcode.setEnabled(true);
                ToastUtils.showToast("网络错误");
            }

            @Override
            public void onSuccess(int statu, String data) {
                if (statu == 200) {
                    SMSInfo smsInfo = new Gson().fromJson(data, SMSInfo.class);
                    // The result code picks one of three branches. 0 starts the countdown, -1
                    // shows the "number already registered" toast, and any other value shows the
                    // generic failure toast; both non-zero branches re-enable the button.
                    if (smsInfo.getResult() == 0) {
                        ToastUtils.showToast("验证码发送成功");
                        // The interval ticks on the main thread, with the first tick at once.
                        // aLong = 0 shows 60, aLong = 59 shows 1, and at aLong = 60 the value 60 −
                        // 60 = 0 disposes the subscription. It then restores the label, the accent
                        // color and the enabled state, so the button is locked for about 60
                        // seconds.
                        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                                .subscribe((aLong) -> {
                                    if (60 - aLong <= 0) {
                                        mDisposable.dispose();
                                        // The bound view fields are set to null when the bindings
                                        // are cleared. In that case the tick returns instead of
                                        // touching a view that is gone.
                                        if(tvGcode == null){
                                            return;
                                        }
                                        tvGcode.setText("发送验证码");
                                        tvGcode.setTextColor(getResources().getColor(R.color.colorAccent));
                                        tvGcode.setEnabled(true);
                                    } else {
                                        if(tvGcode == null){
                                            return;
                                        }
                                        tvGcode.setText((60 - aLong) + "秒后重新发送");
                                        tvGcode.setTextColor(getResources().getColor(R.color.gray_8));
                                    }
                                });
                    } else if(-1 == smsInfo.getResult()){
                        tvGcode.setEnabled(true);
                        ToastUtils.showToast("号码已经被注册");
                    }else {
                        tvGcode.setEnabled(true);
                        ToastUtils.showToast("验证码获取失败");
                    }
                } else {
                    tvGcode.setEnabled(true);
                    ToastUtils.showToast("发送失败");
                }
            }
        });
    }

    /**
     * 注册
     */
    private void registerMember(final String fmobile, final String fpassword, final String fcode) {
        // Posts the phone, password, code and ftype 1 to the registration endpoint. On HTTP 200
        // the server's message is shown whatever the outcome.
        RequestParamsFM paramsFM = new RequestParamsFM();
        paramsFM.put("fmobile", fmobile);
        paramsFM.put("fpassword", fpassword);
        paramsFM.put("fcode", fcode);
        paramsFM.put("ftype", 1);
        HttpOkhUtils.getInstance().doPost(NetConfig.REGISTERDRIVER, paramsFM, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast("网络错误");
            }

            @Override
            public void onSuccess(int statu, String data) {
                if (statu == 200) {
                    LoginInfo loginInfo = new Gson().fromJson(data, LoginInfo.class);
                    ToastUtils.showToast(loginInfo.getMessage());
                    // When registration succeeds, an analytics "Register" event is recorded and a
                    // login is started with the same credentials. Navigation is left to the login
                    // result.
                    if (loginInfo.isOk()) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("userid", "");
                        MobclickAgent.onEventObject(RegisterActivity.this, "Register", map);
                        loginToService(fmobile, fpassword);
                        isFinish = true;
                    }
                } else {
                    ToastUtils.showToast("网络连接错误" + statu);
                }
            }
        });
    }

    /**
     * 改密码
     */
    private void changePsd(String phone, String psd) {
        // Posts the phone and new password to the reset endpoint. On HTTP 200 it shows the
        // response data as text; if ok, it opens LoginActivity and finishes this screen.
        RequestParamsFM paramsFM = new RequestParamsFM();
        paramsFM.put("fmobile", phone);
        paramsFM.put("fpassword", psd);
        HttpOkhUtils.getInstance().doPost(NetConfig.BACKFPASSWORDBYMOBILE, paramsFM, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast("网络错误");
            }

            @Override
            public void onSuccess(int statu, String data) {
                if (statu == 200) {
                    CommenInfo commenInfo = new Gson().fromJson(data, CommenInfo.class);
                    ToastUtils.showToast(commenInfo.getData().toString());
                    if (commenInfo.isOk()) {
                        startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                        isFinish = true;
                        finish();
                    }
                } else {
                    ToastUtils.showToast("网络连接错误" + statu);
                }
            }

        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 登录
     */
    private void loginToService(final String phone, final String psd) {
        // The progress dialog opened here is hidden first thing in both callbacks, so every
        // outcome closes it.
        ProgressDialogUtil.startShow(RegisterActivity.this, "正在登录请稍后");
        RequestParamsFM paramsFM = new RequestParamsFM();
        paramsFM.put("fmobile", phone);
        paramsFM.put("password", psd);
        HttpOkhUtils.getInstance().doPost(NetConfig.LOGINURL, paramsFM, new HttpOkhUtils.HttpCallBack() {

            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int statu, String data) {
                ProgressDialogUtil.hideDialog();
                if (statu == 200) {
                    LoginInfo loginInfo = new Gson().fromJson(data, LoginInfo.class);
                    if (!loginInfo.isOk()) {
                        ToastUtils.showToast(loginInfo.getMessage());
                    } else if(loginInfo.isOk()){
                        //登录成功
                        if ("2".equals(loginInfo.getData().getZRegister().getFtype())) {
                            MyApplication.userName = loginInfo.getData().getZRegister().getCompanyName();
                        } else {
                            MyApplication.userName = loginInfo.getData().getZRegister().getCompanyLxr();
                        }
                        MyApplication.money = loginInfo.getData().getZRegister().getFaccount();
                        // The order count is reset to 0 for the new session, while the balance and
                        // paccountid are copied from the response.
                        MyApplication.userOrderNum = 0;
                        MyApplication.paccountid = loginInfo.getData().getZRegister().getPaccountid();

                        // Only a checkface value of exactly 1 turns checkFace on; 0 or any other
                        // number turns it off.
                        int checkface = loginInfo.getData().getZRegister().getCheckface();
                        if(checkface == 1){
                            MyApplication.checkFace = true;
                        }else {
                            MyApplication.checkFace = false;
                        }

                        // 保存用户名和密码
                        SpUtils.putString(RegisterActivity.this, "name", phone);
                        SpUtils.putString(RegisterActivity.this, "psd", psd);
                        // After the phone and password are saved under "name" and "psd", the login
                        // data is handed to UserLoginBiz. A LoginEventBean with 0 is then posted
                        // on the default EventBus so subscribers learn of the login before
                        // MainActivity opens and this screen finishes.
                        UserLoginBiz.getInstance(MyApplication.getContext()).loginSuccess(loginInfo.getData());
                        EventBus.getDefault().post(new LoginEventBean((byte) 0));
                        startActivity(new Intent(RegisterActivity.this, MainActivity.class));
                        finish();
                    }
                } else {
                    ToastUtils.showToast("网络错误" + statu);
                }
            }
        });
    }


    @Override
    public void showLoading(String msg) {
        // Both loading callbacks hand off to the base class's progress dialog, driven by the
        // presenter's agreement requests.
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * A successful platform-sign result needs no action on this screen; failures still show a
     * toast.
     */
    @Override
    public void getSignPlatformSuccess(SignPlatformBean baseBean) {

    }

    @Override
    public void getSignPlatformFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getAgreementSuccess(SignPlatformBean baseBean) {
        // Opens the fetched agreement in HetmlActivity, using the bean's content and name.
        HetmlActivity.startGoActivity(this,baseBean.getFcontent(),baseBean.getFname());
    }

    @Override
    public void getAgreementFail(String msg) {
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a countdown that is still running, so no further ticks reach this destroyed
        // activity.
        if(mDisposable != null && !mDisposable.isDisposed()){
            mDisposable.dispose();
        }
    }


    @Override
    protected int getResViewId() {
        // Supplies the layout that holds every view bound above.
        return R.layout.frame_regis_phone;
    }
}
