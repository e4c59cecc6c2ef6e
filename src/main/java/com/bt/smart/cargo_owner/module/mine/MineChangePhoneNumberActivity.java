/*
 * Lets a signed-in user replace the mobile number stored for them. initView wires two buttons: one
 * checks the typed number and asks the LoginPresenter for an SMS code, and the other checks the
 * number and the code and then submits the change with the stored token and user id. The presenter
 * reports back through the LoginView callbacks. A sent code starts a 60-second countdown on the
 * code button. A successful change writes the new number into the locally stored user, broadcasts
 * an event and closes the screen. Only the loading, code and change-number callbacks act here; the
 * other LoginView callbacks are empty.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.userAct.bean.SignPlatformBean;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.module.login.bean.LoginBean;
import com.bt.smart.cargo_owner.module.login.presenter.LoginPresenter;
import com.bt.smart.cargo_owner.module.login.presenter.LoginView;
import com.bt.smart.cargo_owner.utils.StringUtils;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.nanchen.compresshelper.StringUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 更改手机号码
 */
public class MineChangePhoneNumberActivity extends BaseActivity<LoginPresenter> implements LoginView{

    @BindView(R.id.et_mine_change_mobile_phone_put)
    EditText etMineChangeMobilePhonePut;
    @BindView(R.id.et_change_mobilephone_second_code)
    EditText etChangeMobilephoneSecondCode;
    @BindView(R.id.tv_change_mobilephone_second_code)
    TextView tvChangeMobilephoneSecondCode;
    @BindView(R.id.tv_mine_change_mobile_phone_next_sure)
    TextView tvMineChangeMobilePhoneNextStep;
    /**
     * The running countdown's subscription. It is disposed when the count reaches zero or when the
     * activity is destroyed.
     */
    private Disposable mDisposable;
    /**
     * Source of the stored user record. It is read again on each click to get the current number,
     * token and id.
     */
    private UserLoginBiz mUserLoginBiz;
    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mUserLoginBiz=UserLoginBiz.getInstance(MyApplication.getContext());
        setTitle("更换手机号码");
        tvChangeMobilephoneSecondCode.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The input is checked in order: first the mobile format, then equality with the
                // stored number. An unchanged number therefore never triggers a code request.
                String mobileNumber = etMineChangeMobilePhonePut.getText().toString();
                if(!StringUtils.isMobile(mobileNumber)){
                    showToast("请填写正确的手机号码");
                }else {
                    if(mUserLoginBiz.readUserInfo().getZRegister().getFmobile().equals(mobileNumber)){
                        showToast("与原手机号码一致");
                    }else {
                        // The button is disabled before the request so repeat taps cannot send
                        // several codes; it is re-enabled when the countdown reaches zero or the
                        // request fails.
                        tvChangeMobilephoneSecondCode.setEnabled(false);
                        // "1" is passed through unchanged as the code-type argument of
                        // getCodeNumData.
                        initGetCode("1",mobileNumber);
                    }

                }

            }
        });
        tvMineChangeMobilePhoneNextStep.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                String mobileNumber = etMineChangeMobilePhonePut.getText().toString();
                if(!StringUtils.isMobile(mobileNumber)){
                    showToast("请填写正确的手机号码");
                }else {
                    // The next step also needs a non-empty code. Only the server request checks
                    // whether the code is correct.
                    if(StringUtil.isEmpty(etChangeMobilephoneSecondCode.getText().toString())){
                        showToast("验证码为空");
                    }else {
                        if (mUserLoginBiz.readUserInfo().getZRegister().getFmobile().equals(etMineChangeMobilePhonePut.getText().toString())){
                            showToast("与原手机号码一致");
                        }else {
                            // Sends the token, the user id, the new number and the code. The
                            // result arrives in getChangePhoneNumSuccess or getChangePhoneNumFail.
                            mPresenter.getChangePhoneData(mUserLoginBiz.readUserInfo().getToken()
                                    ,mUserLoginBiz.readUserInfo().getZRegister().getId()
                                    ,etMineChangeMobilePhonePut.getText().toString(),
                                    etChangeMobilephoneSecondCode.getText().toString());
                        }

                    }

                }
            }
        });
    }
    /**
     * 获取短信验证码
     */
    private void initGetCode(String mobileType,String mobileNumber) {
        mPresenter.getCodeNumData(mobileType, mobileNumber);
    }
    /**
     * 设置倒计时60s
     */
    private void initCountDown() {
        // Ticks start at 0 at once and then come once a second on the main thread, so the label
        // can be updated directly. For example, tick 0 shows "60秒" and tick 59 shows "1秒". Tick 60
        // gives code 0, which stops the stream and restores the button. Because each tick is
        // posted to the main thread, mDisposable is assigned before any tick reads it.
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    long code = 60 - aLong;
                    if (code <= 0) {
                        mDisposable.dispose();
                        tvChangeMobilephoneSecondCode.setText("重新发送");
                        tvChangeMobilephoneSecondCode.setEnabled(true);
                    } else {
                        tvChangeMobilephoneSecondCode.setEnabled(false);
                        tvChangeMobilephoneSecondCode.setText(String.valueOf(code)+"秒");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放资源
        if (mDisposable != null && !mDisposable.isDisposed())
            mDisposable.dispose();
    }
    @Override
    public void showLoading(String message) {
        // The loading callbacks map onto the base activity's progress dialog.
        startProgressDialog(message);

    }

    @Override
    public void stopLoading() {
        stopProgressDialog();

    }

    @Override
    public void getloginFail(String message) {

    }

    @Override
    public void getLoginSuccess(LoginBean bean) {

    }

    @Override
    public void getUpdataHeadPicSuccess(LoginBean bean) {

    }

    @Override
    public void getUpdataHeadPicFail(String message) {

    }

    @Override
    public void getAgreementSuccess(SignPlatformBean bean) {

    }

    @Override
    public void getAgreementFail(String message) {

    }

    @Override
    public void getChangePhoneNumSuccess(String msg) {
        showToast("手机号码更改成功");
        // The stored user's number is updated from the input field, which still holds the submitted
        // value, before subscribers are told through EventBus with event code 104.
        LoginBean bean = mUserLoginBiz.readUserInfo();
        bean.getZRegister().setFmobile(etMineChangeMobilePhonePut.getText().toString());
        mUserLoginBiz.updataSuccess(bean);
        EventBus.getDefault().post(new LoginEventBean((byte) 104));
        finish();
    }

    @Override
    public void getChangePhoneNumFail(String message) {
        showToast(message);
    }

    @Override
    public void getChangePaymentPasswordSuccess(String data) {

    }

    @Override
    public void getChangePaymentPasswordFail(String message) {

    }

    @Override
    public void getRetrievePaymentPasswordSuccess(String data) {

    }

    @Override
    public void getRetrievePaymentPasswordFail(String message) {

    }

    @Override
    public void getSettingPayPassWordSuccess(String data) {

    }

    @Override
    public void getSettingPayPassWordFail(String message) {

    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_change_phone_number;
    }

    @Override
    public void getGetCodeSuccess(String data) {
        // The server's message is shown as returned.
        showToast(data);
        // The countdown starts only after the server confirms the code was sent, and the button
        // stays disabled until then.
        initCountDown();
    }

    @Override
    public void getGetCodeFail(String message) {
        showToast(message);
        tvChangeMobilephoneSecondCode.setEnabled(true);

    }
}
