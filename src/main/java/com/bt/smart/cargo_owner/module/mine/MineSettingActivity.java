/*
 * Runs the account settings screen: clearing the cache, logging out, opening profile and about
 * pages, checking for upgrades through Bugly, and showing the user agreement or privacy policy.
 * initView wires the upgrade and document rows and requests the settings data; the two password
 * rows get their click handlers only when getMineSettingSuccess delivers that data. agreementType
 * is shared between the document clicks and getAgreementSuccess, telling the callback which title
 * to show with the fetched content. The cache and logout actions each ask for confirmation in a
 * popup first.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.userAct.bean.SignPlatformBean;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.module.login.LoginActivity;
import com.bt.smart.cargo_owner.module.mine.bean.MineSettingBean;
import com.bt.smart.cargo_owner.module.mine.presenter.MineSettingPresenter;
import com.bt.smart.cargo_owner.module.mine.presenter.MineSettingView;
import com.bt.smart.cargo_owner.utils.ActivityManager;
import com.bt.smart.cargo_owner.utils.FileUtil;
import com.bt.smart.cargo_owner.utils.PopWindowUtil;
import com.bt.smart.cargo_owner.utils.SpUtils;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.bt.smart.cargo_owner.widget.web.HetmlActivity;
import com.tencent.bugly.beta.Beta;

import org.greenrobot.eventbus.EventBus;

public class MineSettingActivity extends BaseActivity<MineSettingPresenter> implements MineSettingView {
    @BindView(R.id.tv_mine_setting_log_out)
    TextView tvMineSettingLogOut;
    @BindView(R.id.ll_mine_setting_personal_information)
    LinearLayout llMineSettingPersonalInformation;
    @BindView(R.id.ll_mine_setting_phone_bind)
    LinearLayout llMineSettingPhoneBind;
    @BindView(R.id.ll_mine_setting_login_password)
    LinearLayout llMineSettingLoginPassword;
    @BindView(R.id.tv_mine_setting_phone_modify)
    TextView tvMineSettingPhoneModify;
    @BindView(R.id.ll_mine_setting_pay_password)
    LinearLayout llMineSettingPayPassword;
    @BindView(R.id.tv_mine_setting_cache)
    TextView tvMineSettingCache;
    @BindView(R.id.ll_mine_setting_clear_cache)
    LinearLayout llMineSettingClearCache;
    @BindView(R.id.ll_mine_setting_about_us)
    LinearLayout llMineSettingAboutUs;
    @BindView(R.id.tv_mine_setting_version_status)
    TextView tvMineSettingVersionStatus;
    @BindView(R.id.ll_mine_setting_version_update)
    LinearLayout llMineSettingVersionUpdate;
    @BindView(R.id.ll_mine_setting_user_agreement)
    LinearLayout llMineSettingUserAgreement;
    @BindView(R.id.ll_mine_setting_privacy_policy)
    LinearLayout llMineSettingPrivacyPolicy;

    /**
     * Read in initView for the token and register id sent with the settings request.
     */
    private UserLoginBiz mUserLoginBiz;
    //1 用户协议  2 隐私政策
    private int agreementType = 0;


    /**
     * ButterKnife routes clicks on these four views to this method; the other rows get their
     * listeners in code.
     */
    @OnClick({R.id.ll_mine_setting_clear_cache,
            R.id.tv_mine_setting_log_out,
            R.id.ll_mine_setting_personal_information,
            R.id.ll_mine_setting_about_us
    })
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_mine_setting_clear_cache:
                outClearCacheDialog();
                break;
            case R.id.tv_mine_setting_log_out:
                LogoutDialog();
                break;
            case R.id.ll_mine_setting_personal_information:

                //个人信息修改
                ActivityUtils.startActivity(MinePersonalInformationActivity.class);
                break;
            case R.id.ll_mine_setting_about_us:
                //关于我们
                ActivityUtils.startActivity(MineAboutUsActivity.class);
                break;
        }
    }

    @Override
    protected MineSettingPresenter getPresenter() {
        return new MineSettingPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick method to this activity's views.
        ButterKnife.bind(this);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        setTitle("设置");
        //升级
        llMineSettingVersionUpdate.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Clears Bugly's "latest version" toast text before the check, so a check that
                // finds no upgrade does not show that message.
                Beta.strToastYourAreTheLatestVersion = "";
                Beta.checkUpgrade();
            }
        });


        //用户协议
        llMineSettingUserAgreement.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The type is set before the request because the answer arrives in
                // getAgreementSuccess, which uses it to choose the title.
                agreementType = 1;
                mPresenter.getAgreementDate("A0003");
            }
        });
        //隐私政策
        llMineSettingPrivacyPolicy.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Same flow as the user agreement, with type 2 and its own document code.
                agreementType = 2;
                mPresenter.getAgreementDate("A0013");
            }
        });

        // The password rows stay without click handlers until this request succeeds.
        initSettingInterFace(mUserLoginBiz.readUserInfo().getToken(), mUserLoginBiz.readUserInfo().getZRegister().getId());
    }

    private void initSettingInterFace(String token, String id) {
        mPresenter.getMineSettingDate(token, id);
    }

    /**
     * 提示清除缓存弹窗
     */
    private void outClearCacheDialog() {
        // Runs only after the user confirms: deletes the disk cache and stored files, then shows
        // "0KB" directly rather than measuring the size again.
        PopWindowUtil.getInstance().showPopupWindow(this, "确定清除缓存吗？", () -> {
            // 清除缓存
            FileUtil.clearDiskCache(getApplication());
            FileUtil.cleanAll(getApplication());
            String cacheSize = "0KB";
            tvMineSettingCache.setText(cacheSize);
            showToast("清除成功");
        });
    }
    /**
     * 提示退出登录弹窗
     */
    private void LogoutDialog() {
        // After confirmation the order is: log out the stored user, post LoginEventBean type 1,
        // blank the saved name and password, finish every activity, open LoginActivity and finish
        // this screen.
        PopWindowUtil.getInstance().showPopupWindow(this, "确定退出登录吗？", () -> {

            UserLoginBiz.getInstance(this).logout();
            EventBus.getDefault().post(new LoginEventBean((byte) 1));
            SpUtils.putString(this, "name", "");
            SpUtils.putString(this, "psd", "");
            //关闭所有activity
            ActivityManager.getAppManager().finishAllActivity();
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
            finish();
        });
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
        return R.layout.act_mine_setting;
    }


    /**
     * The listeners capture mineSettingBean, so clicks use the values from the latest successful
     * load. Example: isLoginPassWord "1" sends login_password "1"; any other value, including
     * null, sends "0".
     */
    @Override
    public void getMineSettingSuccess(MineSettingBean mineSettingBean) {
        //登陆密码
        llMineSettingLoginPassword.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {

                //登陆密码修改
                if ("1".equals(mineSettingBean.getIsLoginPassWord())) {
                    Intent intent = new Intent(MineSettingActivity.this, MineChangeLoginPassWordActivity.class);
                    intent.putExtra("login_password", "1");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MineSettingActivity.this, MineChangeLoginPassWordActivity.class);
                    intent.putExtra("login_password", "0");
                    startActivity(intent);
                }
            }
        });
        //支付密码
        llMineSettingPayPassword.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Only "0" leads to the real-name verification prompt; any other value, including
                // null, opens pay password management.
                if ("0".equals(mineSettingBean.getIsPayPassWord())) {
                    //去认证
                    View classView = View.inflate(mContext, R.layout.mine_pop_no_certification, null);
                    // The popup reference is kept so both buttons can dismiss it; OK dismisses
                    // before opening the verification screen.
                    PopupWindow popupWindow = PopWindowUtil.getInstance().showPopupWindow(MineSettingActivity.this, classView);
                    TextView cancle = classView.findViewById(R.id.pop_tv_cancle);
                    TextView ok = classView.findViewById(R.id.pop_tv_ok);
                    cancle.setOnClickListener(view1 -> popupWindow.dismiss());
                    ok.setOnClickListener(view1 -> {
                        popupWindow.dismiss();
                        ActivityUtils.startActivity(MineTongLianRealNameAuthenticationActivity.class);
                    });
                } else {
                    //支付密码管理
                    ActivityUtils.startActivity(MineApayManageActivity.class);
                }
            }
        });
    }

    @Override
    public void getMineSettingFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getAgreementSuccess(SignPlatformBean signPlatformBean) {
        // Picks the title from agreementType; with type 0 the fetched content is not shown.
        if (agreementType == 1) {
            HetmlActivity.startGoActivity(this, signPlatformBean.getFcontent(), "用户协议");
        } else if (agreementType == 2) {
            HetmlActivity.startGoActivity(this, signPlatformBean.getFcontent(), "隐私政策");
        }

    }

    @Override
    public void getAgreementFail(String msg) {
        // Failure messages from the settings and agreement requests are both shown as toasts; the
        // screen stays open.
        showToast(msg);

    }
}
