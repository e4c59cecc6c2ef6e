/*
 * Lets the signed-in user either set a payment password or reset it with an SMS code sent to the
 * phone number stored in the user info. The intent extra "apay_password" fixes the mode once in
 * initView, and the finish button validates the inputs and then sends one of two presenter
 * requests. The presenter answers through the LoginView callbacks. A successful code request
 * starts a countdown on the code button, kept in mDisposable until it ends or the activity is
 * destroyed. A successful set or reset writes ispaypass "1" back into the stored user info and
 * closes the screen.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.userAct.bean.SignPlatformBean;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.module.login.bean.LoginBean;
import com.bt.smart.cargo_owner.module.login.presenter.LoginPresenter;
import com.bt.smart.cargo_owner.module.login.presenter.LoginView;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;

import butterknife.BindView;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Typed to LoginPresenter so that the inherited mPresenter offers the code, set and reset
 * requests. It implements LoginView to receive their results.
 */
public class MineRetrievePaymentPasswordActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.ll_mine_ret_pay_password_step_one)
    LinearLayout llMineRetPayPasswordStepOne;//第一步
    @BindView(R.id.tv_mine_ret_pay_password_phone)
    TextView tvMineRetPayPasswordPhone;//手机号
    @BindView(R.id.tv_mine_ret_pay_password_auth_code)
    TextView tvMineRetPayPasswordAuthCode;//获取验证码按钮
    @BindView(R.id.et_mine_ret_pay_password_auth_code)
    EditText etMineRetPayPasswordAuthCode;//验证码
    @BindView(R.id.ll_mine_ret_pay_password_step_two)
    LinearLayout llMineRetPayPasswordStepTwo;//第二步
    @BindView(R.id.et_mine_ret_pay_password_new)
    EditText etMineRetPayPasswordNew;//新密码
    @BindView(R.id.et_mine_ret_pay_password_sure_new)
    EditText etMineRetPayPasswordSureNew;//确认新密码
    @BindView(R.id.tv_mine_ret_pay_password_sure)
    TextView tvMineRetPayPasswordSure;//完成按钮
    /**
     * Assigned in initView. Every later read of the phone, token and register id goes through it.
     */
    private UserLoginBiz mUserLoginBiz;
    /**
     * Null until the first successful code request. It is disposed when the count reaches zero or
     * when the activity is destroyed.
     */
    private Disposable mDisposable;

    private String is_apay_password;//判断是设置新密码 还是 找回密码 0设置密码 其他为直接找回密码


    @Override
    protected LoginPresenter getPresenter() {
        // Passes this activity as the view, so request results come back through the LoginView
        // methods below.
        return new LoginPresenter(this);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        // An empty stored mobile leaves the phone text blank, which later makes the code button
        // refuse to send.
        if (!StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getZRegister().getFmobile())) {
            tvMineRetPayPasswordPhone.setText(mUserLoginBiz.readUserInfo().getZRegister().getFmobile());
        } else {
            tvMineRetPayPasswordPhone.setText("");
        }
        // Read once per screen. Null, or any value other than "0", falls through to the reset
        // mode.
        is_apay_password = getIntent().getStringExtra("apay_password");
        if("0".equals(is_apay_password)){//设置新密码
            setTitle("设置支付密码");
        }else {//直接找回
            setTitle("找回支付密码");
        }

        //获取验证码
        tvMineRetPayPasswordAuthCode.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Disabled before the request so repeat taps cannot send more. It is enabled again
                // on an empty phone, in getGetCodeFail, or when the countdown ends.
                tvMineRetPayPasswordAuthCode.setEnabled(false);
                if (StringUtils.isEmpty(tvMineRetPayPasswordPhone.getText().toString())) {
                    showToast("手机号码错误");
                    tvMineRetPayPasswordAuthCode.setEnabled(true);
                    return;
                }

                // The phone is taken from the displayed text. The answer arrives in
                // getGetCodeSuccess or getGetCodeFail.
                mPresenter.getCodeNumData("1", tvMineRetPayPasswordPhone.getText().toString());
            }
        });
        //完成
        tvMineRetPayPasswordSure.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The checks run in order and stop at the first failure: code, new password,
                // confirmation, match, then length. The code is required in both modes, though
                // only the reset request sends it.
                if (StringUtils.isEmpty(etMineRetPayPasswordAuthCode.getText().toString())) {
                    showToast("验证码不能为空");
                    return;
                }
                if (StringUtils.isEmpty(etMineRetPayPasswordNew.getText().toString())) {
                    showToast("支付密码不能为空");
                    return;
                }
                if (StringUtils.isEmpty(etMineRetPayPasswordSureNew.getText().toString())) {
                    showToast("支付密码不能为空");
                    return;
                }
                if (!etMineRetPayPasswordSureNew.getText().toString().equals(etMineRetPayPasswordNew.getText().toString())) {
                    showToast("两次输入密码不一致");
                    return;
                }
                // Only the length is checked here. Because the two fields already matched,
                // checking the confirmation also covers the new password.
                if(etMineRetPayPasswordSureNew.getText().toString().length() != 6){
                    showToast("支付密码为6位数字");
                    return;
                }
                // Set mode sends the token, the register id and the new password. Reset mode also
                // needs the phone and the SMS code.
                if("0".equals(is_apay_password)){//设置新密码
                    initSettingPayPassWordInterFace(mUserLoginBiz.readUserInfo().getToken(), mUserLoginBiz.readUserInfo().getZRegister().getId(),etMineRetPayPasswordNew.getText().toString());
                }else {
                    initInterFace(tvMineRetPayPasswordPhone.getText().toString(),
                            etMineRetPayPasswordAuthCode.getText().toString(),
                            etMineRetPayPasswordNew.getText().toString(),
                            etMineRetPayPasswordSureNew.getText().toString());
                }

            }
        });
    }

    private void initSettingPayPassWordInterFace(String token,String id ,String fpwd) {
        mPresenter.getSettingPayPassWordData(token,id,fpwd);
    }


    /**
     * The token comes from the stored user info. The presenter answers through
     * getRetrievePaymentPasswordSuccess or getRetrievePaymentPasswordFail.
     */
    private void initInterFace(String fmobile, String fcode, String fpwd, String surefpwd) {
        mPresenter.getRetrievePaymentPasswordData(mUserLoginBiz.readUserInfo().getToken(), fmobile, fcode, fpwd);
    }


    @Override
    protected int getResViewId() {
        return R.layout.act_mine_retrieve_payment_password;
    }

    /**
     * 计时器
     */
    private void initCountDown() {
        // interval with a zero initial delay emits 0, 1, 2, ... once a second on the main thread,
        // so the views can be updated directly. num = 60 - second: tick 0 shows "60秒", tick 59
        // shows "1秒", and tick 60 gives 0 and ends the count.
        mDisposable =
                Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long second) {

                                long num = 60 - second;
                                if (num <= 0) {
                                    // Disposing stops any further ticks. The button is then
                                    // enabled again with the retry text and the other background.
                                    mDisposable.dispose();
                                    tvMineRetPayPasswordAuthCode.setText("重新发送");
                                    tvMineRetPayPasswordAuthCode.setEnabled(true);
                                    tvMineRetPayPasswordAuthCode.setBackground(ContextCompat.getDrawable(MyApplication.getContext(), R.drawable.draw_log_out));
                                    return;
                                }
                                // Keeps the button disabled for every remaining second of the
                                // count.
                                tvMineRetPayPasswordAuthCode.setEnabled(false);
                                tvMineRetPayPasswordAuthCode.setText(String.valueOf(num +"秒"));
                                tvMineRetPayPasswordAuthCode.setBackground(ContextCompat.getDrawable(MyApplication.getContext(), R.drawable.bg_set_nine_two));
                            }
                        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers both cases: no code was ever requested (null), or the countdown already disposed
        // itself.
        if (mDisposable != null) {
            if (!mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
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
    public void getGetCodeSuccess(String info) {
        showToast(info);
        // The countdown starts only after the code request succeeded, so the button stays disabled
        // until the count ends.
        initCountDown();
    }

    @Override
    public void getGetCodeFail(String info) {
        showToast(info);
        // Without this the button would stay disabled from the tap, and the user could not ask for
        // a code again.
        tvMineRetPayPasswordAuthCode.setEnabled(true);
    }

    /**
     * Needed by LoginView. This activity only sends code, set and reset requests, so these
     * callbacks stay empty.
     */
    @Override
    public void getChangePaymentPasswordSuccess(String info) {

    }

    @Override
    public void getChangePaymentPasswordFail(String info) {

    }

    @Override
    public void getRetrievePaymentPasswordSuccess(String value) {
        // The stored LoginBean is read, changed and written back through updataSuccess before the
        // screen closes.
        LoginBean loginBean = mUserLoginBiz.readUserInfo();
        loginBean.setIspaypass("1");
        mUserLoginBiz.updataSuccess(loginBean);
        showToast("支付密码找回成功,请使用新的支付密码");
        finish();
    }

    @Override
    public void getRetrievePaymentPasswordFail(String value) {
        // The entered fields keep their text, so the user can correct them and tap again.
        showToast(value);
    }

    @Override
    public void getSettingPayPassWordSuccess(String info) {
        // Same write-back as the reset path. Only the toast differs.
        LoginBean loginBean = mUserLoginBiz.readUserInfo();
        loginBean.setIspaypass("1");
        mUserLoginBiz.updataSuccess(loginBean);
        showToast("支付密码设置成功");
        finish();

    }

    @Override
    public void getSettingPayPassWordFail(String value) {
        showToast(value);

    }

    @Override
    public void getChangePhoneNumSuccess(String value) {

    }

    @Override
    public void getChangePhoneNumFail(String value) {

    }

    @Override
    public void getloginFail(String value) {

    }

    @Override
    public void getLoginSuccess(LoginBean value) {

    }

    @Override
    public void getUpdataHeadPicSuccess(LoginBean value) {

    }

    @Override
    public void getUpdataHeadPicFail(String value) {

    }

    @Override
    public void getAgreementSuccess(SignPlatformBean value) {

    }

    @Override
    public void getAgreementFail(String value) {

    }
}
