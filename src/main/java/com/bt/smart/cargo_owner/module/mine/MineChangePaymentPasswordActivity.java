/*
 * Changes the payment password by reusing the login presenter and its LoginView callbacks. The
 * confirm button, wired by @OnClick, checks that the old, new and confirm fields are filled and
 * that new equals confirm. It then sends the stored token, register id, old and new password to
 * getChangePaymentPasswordData. On success it shows a toast, posts a LoginEventBean with code 102
 * and finishes; on failure it shows the server message. Apart from these and the loading
 * callbacks, every LoginView method is empty here.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.userAct.bean.SignPlatformBean;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.module.login.bean.LoginBean;
import com.bt.smart.cargo_owner.module.login.presenter.LoginPresenter;
import com.bt.smart.cargo_owner.module.login.presenter.LoginView;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;

import org.greenrobot.eventbus.EventBus;

/**
 * Function: 修改支付密码
 */
public class MineChangePaymentPasswordActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.et_mine_change_pay_password_old)
    EditText etMineChangePayPasswordOld;
    @BindView(R.id.et_mine_change_pay_password_new)
    EditText etMineChangePayPasswordNew;
    @BindView(R.id.et_mine_change_pay_password_sure_new)
    EditText etMineChangePayPasswordSureNew;
    @BindView(R.id.tv_mine_change_pay_password_sure)
    TextView tvMineChangePayPasswordSure;
    /**
     * Fetched in initView and read again at submit time for the current token and register id.
     */
    private UserLoginBiz mUserLoginBiz;


    @Override
    protected int getResViewId() {
        return R.layout.act_mine_change_payment_password;
    }

    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        setTitle("修改支付密码");
    }

    @OnClick(R.id.tv_mine_change_pay_password_sure)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_mine_change_pay_password_sure) {
            // Checks stop at the first empty field; the new and confirm fields share the same
            // toast text, so the message alone does not say which one is empty.
            if (StringUtils.isEmpty(etMineChangePayPasswordOld.getText().toString())) {
                showToast("原支付密码不能为空");
                return;
            }
            if (StringUtils.isEmpty(etMineChangePayPasswordNew.getText().toString())) {
                showToast("支付密码不能为空");
                return;
            }
            if (StringUtils.isEmpty(etMineChangePayPasswordSureNew.getText().toString())) {
                showToast("支付密码不能为空");
                return;
            }
            // Exact string comparison of new and confirm; any difference, including spaces, stops
            // the request.
            if (!etMineChangePayPasswordNew.getText().toString().equals(etMineChangePayPasswordSureNew.getText().toString())) {
                showToast("密码不一致");
                return;
            }
            initInterFace(etMineChangePayPasswordOld.getText().toString(), etMineChangePayPasswordNew.getText().toString());
        }
    }

    private void initInterFace(String oldPassword, String newPassword) {

        // Reads the stored user info twice, once for the token and once for the register id.
        mPresenter.getChangePaymentPasswordData(mUserLoginBiz.readUserInfo().getToken(),mUserLoginBiz.readUserInfo().getZRegister().getId(),oldPassword,newPassword);
    }

    @Override
    public void showLoading(String str) {
        startProgressDialog(str);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getChangePaymentPasswordSuccess(String str) {
        //修改支付密码成功

        showToast("支付密码修改成功");

        // Posts code 102 on the default EventBus before finishing so subscribers learn of the
        // change.
        EventBus.getDefault().post(new LoginEventBean((byte) 102));

        finish();
    }

    @Override
    public void getChangePaymentPasswordFail(String str) {
        //修改支付密码失败
        showToast(str);
    }

    /**
     * Required by LoginView; this screen starts only the payment-password change, so these
     * callbacks take no action.
     */
    @Override
    public void getloginFail(String msg) {
    }

    @Override
    public void getLoginSuccess(LoginBean data) {
    }

    @Override
    public void getAgreementFail(String msg) {
    }

    @Override
    public void getAgreementSuccess(SignPlatformBean data) {
    }

    @Override
    public void getGetCodeFail(String msg) {
    }

    @Override
    public void getGetCodeSuccess(String data) {
    }

    @Override
    public void getChangePhoneNumSuccess(String str) {
    }

    @Override
    public void getChangePhoneNumFail(String str) {
    }

    @Override
    public void getUpdataHeadPicSuccess(LoginBean data) {
    }

    @Override
    public void getUpdataHeadPicFail(String str) {
    }

    @Override
    public void getRetrievePaymentPasswordSuccess(String str) {

    }

    @Override
    public void getRetrievePaymentPasswordFail(String str) {

    }

    @Override
    public void getSettingPayPassWordSuccess(String str) {

    }

    @Override
    public void getSettingPayPassWordFail(String str) {

    }
}
