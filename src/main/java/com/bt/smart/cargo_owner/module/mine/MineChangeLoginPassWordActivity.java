/*
 * Lets the user either set a first login password or change the existing one, with the mode chosen
 * by the "login_password" extra. The value "0" shows only the new-and-confirm block; any other
 * value shows the old, new and confirm block. On confirm, the set mode checks that the new
 * password is non-empty and matches its confirmation. The change mode checks that all three fields
 * are filled and that new equals confirm, then sends the token, register id, old and new password
 * and type 1 to the presenter. On success the new password is saved with SpUtils under "psd" and
 * the screen closes; on failure the server message is shown.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.module.mine.presenter.MineChangeLoginPassWordPresenter;
import com.bt.smart.cargo_owner.module.mine.presenter.MineChangeLoginPassWordView;
import com.bt.smart.cargo_owner.utils.SpUtils;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;

/**
 * Function: 修改登录密码
 */
public class MineChangeLoginPassWordActivity extends BaseActivity<MineChangeLoginPassWordPresenter> implements MineChangeLoginPassWordView {

    @BindView(R.id.ll_login_password_change)
    LinearLayout llLoginPasswordChange;
    @BindView(R.id.et_login_password_old)
    EditText etLoginPasswordOld;
    @BindView(R.id.et_login_password_new)
    EditText et_login_password_new;
    @BindView(R.id.et_login_password_sure)
    EditText et_login_password_sure;
    @BindView(R.id.ll_login_password_new_password)
    LinearLayout ll_login_password_new_password;
    @BindView(R.id.et_login_password_new_password)
    EditText et_login_password_new_password;
    @BindView(R.id.et_login_password_new_sure)
    EditText et_login_password_new_sure;
    @BindView(R.id.tv_login_password_sure)
    TextView tv_login_password_sure;

    private UserLoginBiz mUserLoginBiz;
    /**
     * Raw extra value: "0" selects set mode, any other value, null included, selects change mode.
     */
    private String isLoginPassword;

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_change_login_password;
    }

    @Override
    protected MineChangeLoginPassWordPresenter getPresenter() {
        return new MineChangeLoginPassWordPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        isLoginPassword = getIntent().getStringExtra("login_password");
        Log.e("登录密码",isLoginPassword);
        // Putting the literal first keeps the check working when the extra is null, which falls
        // through to change mode.
        if ("0".equals(isLoginPassword)) {
            setTitle("设置登录密码");

            llLoginPasswordChange.setVisibility(View.GONE);
            ll_login_password_new_password.setVisibility(View.VISIBLE);
        } else {
            setTitle("修改登录密码");

            llLoginPasswordChange.setVisibility(View.VISIBLE);
            ll_login_password_new_password.setVisibility(View.GONE);
        }
        tv_login_password_sure.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The mode is checked again on every tap, using the same field read in initView.
                if ("0".equals(isLoginPassword)) {
                    String loginPasswordNewPasswordStr = et_login_password_new_password.getText().toString();//新密码
                    if (StringUtils.isEmpty(loginPasswordNewPasswordStr)) {
                        showToast("密码不能为空");
                        return;
                    }else if (!loginPasswordNewPasswordStr.equals(et_login_password_new_sure.getText().toString())) {
                        showToast("两次输入密码不一致");
                        return;
                    }
                    showToast("设置登录密码接口");
                } else {
                    String loginPasswordOldStr = etLoginPasswordOld.getText().toString();//旧密码
                    String loginPasswordNewStr = et_login_password_new.getText().toString();//新密码
                    String loginPasswordNewSureStr = et_login_password_sure.getText().toString();//确认新密码
                    // Checks run in order and the first failure shows its toast and returns; e.g.
                    // an empty old field with mismatched new fields shows only "密码不能为空".
                    if (StringUtils.isEmpty(loginPasswordOldStr)) {
                        showToast("密码不能为空");
                        return;
                    }
                    if (StringUtils.isEmpty(loginPasswordNewStr)) {
                        showToast("新密码不能为空");
                        return;
                    }
                    if (StringUtils.isEmpty(loginPasswordNewSureStr)) {
                        showToast("确认密码不能为空");
                        return;
                    }
                    if (!loginPasswordNewSureStr.equals(loginPasswordNewStr)) {
                        showToast("密码不一致");
                        return;
                    }
                    // Token and register id both come from the stored user info read at tap time;
                    // the type value 1 goes to the presenter unchanged.
                    initLoginPassWordInterFace(mUserLoginBiz.readUserInfo().getToken(), mUserLoginBiz.readUserInfo().getZRegister().getId(), loginPasswordOldStr, loginPasswordNewStr, 1);
                }
            }
        });


    }

    /**
     * Forwards its arguments in the same order to the presenter, which reports back through
     * getModifyLoginPassWordSuc or getModifyLoginPassWordFail.
     */
    private void initLoginPassWordInterFace(String token, String zRegisterId, String oldPassword, String newPasesord, int type) {
        mPresenter.getModifyLoginPassWordDate(token, zRegisterId, oldPassword, newPasesord, type);
    }

    @Override
    public void getModifyLoginPassWordSuc(String str) {
        //修改登录密码成功
        showToast("密码修改成功");
        // Reads the change-mode new password field, which still holds the text that was submitted.
        SpUtils.putString(this,"psd",et_login_password_new.getText().toString());
        finish();
    }

    @Override
    public void getModifyLoginPassWordFail(String str) {
        //修改登录密码失败
        showToast(str);
    }

    /**
     * This screen shows no progress dialog, so both loading callbacks do nothing.
     */
    @Override
    public void showLoading(String str) {
    }

    @Override
    public void stopLoading() {
    }
}
