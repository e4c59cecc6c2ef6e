/*
 * Runs the real-name step for the signed-in user. It shows name, id number and phone from the
 * stored login record, requests a verification code with a 60-second resend countdown, and checks
 * the code and a twice-entered pay password before sending them. The presenter makes the requests
 * and reports back through the success and fail callbacks, which update the UI or toast the
 * message. View fields are filled by ButterKnife.bind in onCreate, after super.onCreate, and
 * nulled again when unbound. A successful submission marks the stored login record as having a pay
 * password and closes the screen.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.module.login.bean.LoginBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineTongLianRealNameAuthenticationBean;
import com.bt.smart.cargo_owner.module.mine.presenter.MineTongLianRealNameAuthenticationPresenter;
import com.bt.smart.cargo_owner.module.mine.presenter.MineTongLianRealNameAuthenticationView;
import com.bt.smart.cargo_owner.utils.StringUtils;
import com.bt.smart.cargo_owner.utils.ToastUtils;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.bt.smart.cargo_owner.widget.web.HetmlActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class MineTongLianRealNameAuthenticationActivity extends BaseActivity<MineTongLianRealNameAuthenticationPresenter> implements MineTongLianRealNameAuthenticationView {
    private UserLoginBiz mUserLoginBiz;

    /**
     * Package-private and not final, because the binding class writes these fields directly and
     * clears them to null on unbind.
     */
    TextView tvAuthencationName;
    TextView tvAuthencationIdCardNumber;
    TextView tvAuthencationPhone;
    EditText etAuthencationSecondCode;
    TextView tvAuthencationSecondGetCode;
    EditText etAuthencationPayPassword;
    EditText etAuthencationSurePayPassword;
    ImageView ivAuthencationAgree;
    TextView tvAuthencationAgreement;
    TextView tvAuthencationSureUpload;
    private Disposable mDisposable;
    /**
     * Starts false and flips on each tap of the agree image, which picks the selected or normal
     * drawable.
     */
    private boolean isAgree;

    @Override
    protected MineTongLianRealNameAuthenticationPresenter getPresenter() {
        return new MineTongLianRealNameAuthenticationPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mUserLoginBiz=UserLoginBiz.getInstance(MyApplication.getContext());
        setTitle("实名认证");
        // Each call rereads the stored login record; a missing record or missing registration
        // object would throw here before the listeners are set.
        tvAuthencationName.setText(mUserLoginBiz.readUserInfo().getZRegister().getFname());
        tvAuthencationIdCardNumber.setText(mUserLoginBiz.readUserInfo().getZRegister().getIdno());
        tvAuthencationPhone.setText(mUserLoginBiz.readUserInfo().getZRegister().getFmobile());
        tvAuthencationSecondGetCode.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The check is on the phone text shown on screen, so an empty stored mobile number
                // blocks the request.
                if (StringUtils.isEmpty(tvAuthencationPhone.getText().toString())) {
                    showToast("手机号码不正确，请退出重试");
                    return;
                }
                // Disabled before the request so repeated taps cannot send duplicate requests. It
                // is enabled again only by getTongLianCodeFail or when the countdown reaches zero.
                tvAuthencationSecondGetCode.setEnabled(false);
                // The second argument is the registration id, which initGetTongLianCodeInterFace
                // passes to the presenter as the user id.
                initGetTongLianCodeInterFace(mUserLoginBiz.readUserInfo().getToken(), mUserLoginBiz.readUserInfo().getZRegister().getId());
            }
        });
        ivAuthencationAgree.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                isAgree = !isAgree;
                ivAuthencationAgree.setImageResource(isAgree ? R.mipmap.register_select : R.mipmap.register_nomal);
            }
        });
        tvAuthencationSureUpload.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                String etCode = etAuthencationSecondCode.getText().toString();
                String etPayPassWord = etAuthencationPayPassword.getText().toString();
                String etSurePayPassword = etAuthencationSurePayPassword.getText().toString();
                // Checks run in order and the first failure shows its toast and returns. Nothing
                // is sent until all five pass, the fourth being an exact string match of the two
                // passwords, and the agreement has been accepted.
                if (StringUtils.isEmpty(etCode)) {
                    ToastUtils.showToast("请输入6位数字验证码");
                    return;
                }
                if (StringUtils.isEmpty(etPayPassWord)) {
                    ToastUtils.showToast("请输入密码");
                    return;
                }
                if (StringUtils.isEmpty(etSurePayPassword)) {
                    ToastUtils.showToast("请再次输入密码");
                    return;
                }
                if (!etPayPassWord.equals(etSurePayPassword)) {
                    ToastUtils.showToast("两次输入密码不一致");
                    return;
                }
                if (!isAgree) {
                    ToastUtils.showToast("请先阅读并同意协议");
                    return;
                }
                initTongLianSmAgreementInterFace(etCode, etPayPassWord);
            }
        });
        initGetTongLianAgreementInterFace();
    }

    private void initTongLianSmAgreementInterFace(String fcode, String fpassword) {
        // Sends the token, registration id, entered code and password in that order.
        mPresenter.getTongLianAuthenticationDate(
                mUserLoginBiz.readUserInfo().getToken(),
                mUserLoginBiz.readUserInfo().getZRegister().getId(), fcode, fpassword
                );
    }

    private void initGetTongLianAgreementInterFace() {
        mPresenter.getTongLianAgreementDate(mUserLoginBiz.readUserInfo().getToken(),"A0011");
    }

    private void initGetTongLianCodeInterFace(String token, String userId) {
        mPresenter.getTongLianCodeDate(token, userId);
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
    protected int getResViewId() {
        return R.layout.act_mine_tonglian_realname_authentication;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void getTongLianCodeSuccess(String fmessage) {
        // interval emits 0, 1, 2, … one second apart on the main thread, beginning immediately.
        // Count 0 shows 60 seconds and count 59 shows 1. At count 60, num is 0, so the
        // subscription is disposed and the button is restored.
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(count -> {
                    long num = 60 - count;//翻转
                    if (num <= 0) {//当减到0时，执行重新获取验证码的操作
                        //取消订阅，不再接收事件
                        mDisposable.dispose();
                        // The view field may already have been nulled by unbind while ticks still
                        // arrive, so each tick checks it before touching it.
                        if (null != tvAuthencationSecondGetCode) {
                            tvAuthencationSecondGetCode.setText("获取验证码");
                            tvAuthencationSecondGetCode.setTextColor(getResources().getColor(R.color.colorAccent));
                            tvAuthencationSecondGetCode.setEnabled(true);
                        }
                    } else {
                        if (null != tvAuthencationSecondGetCode) {
                            tvAuthencationSecondGetCode.setText(String.valueOf(num) + "秒后重新发送");
                            tvAuthencationSecondGetCode.setTextColor(getResources().getColor(R.color.gray_8));
                        }
                    }
                });
    }

    @Override
    public void getTongLianCodeFail(String fmessage) {
        tvAuthencationSecondGetCode.setEnabled(true);
        showToast(fmessage);
    }

    @Override
    public void getTongLianAgreementSuccess(MineTongLianRealNameAuthenticationBean mineTongLianRealNameAuthenticationBean) {
        // The title is wrapped in 《》. The click listener captures this bean, so tapping opens its
        // content under its name, and a later success call replaces the listener.
        tvAuthencationAgreement.setText("《"+mineTongLianRealNameAuthenticationBean.getFname()+"》");
        tvAuthencationAgreement.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                HetmlActivity.startGoActivity(MineTongLianRealNameAuthenticationActivity.this, mineTongLianRealNameAuthenticationBean.getFcontent(),mineTongLianRealNameAuthenticationBean.getFname());
            }
        });
    }

    @Override
    public void getTongLianAgreementFail(String fmessage) {
        showToast(fmessage);
    }

    @Override
    public void getTongLianAuthenticationSuccess(String fmessage) {
        showToast("已完成实名认证");
        // The same stored record is read, changed and written back through updataSuccess before
        // finish, so later screens that read it see ispaypass as "1".
        LoginBean loginBean = mUserLoginBiz.readUserInfo();
        loginBean.setIspaypass("1");
        mUserLoginBiz.updataSuccess(loginBean);
        finish();
    }

    @Override
    public void getTongLianAuthenticationFail(String fmessage) {
        showToast(fmessage);
    }
}
