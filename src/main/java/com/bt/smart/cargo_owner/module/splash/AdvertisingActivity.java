/*
 * Splash screen that counts down five seconds, or waits for a tap on the skip area, and then
 * routes the user. With no stored password it opens LoginActivity. Otherwise it logs in again with
 * the stored mobile number and password, fills the MyApplication session globals from the reply,
 * saves the user record and opens MainActivity. A network error, a non-200 status and a rejected
 * login all fall back to LoginActivity. The countdown Disposable is shared by the timer, the skip
 * listener and onDestroy, and each of them stops it.
 */
package com.bt.smart.cargo_owner.module.splash;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bt.smart.cargo_owner.MainActivity;
import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.messageInfo.LoginInfo;
import com.bt.smart.cargo_owner.module.login.LoginActivity;
import com.bt.smart.cargo_owner.module.login.bean.LoginBean;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.SpUtils;
import com.bt.smart.cargo_owner.utils.ToastUtils;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class AdvertisingActivity extends BaseActivity {
    @BindView(R.id.tv_dump_second)
    TextView tvDumpSecond;
    @BindView(R.id.ll_dump_second)
    LinearLayout llDumpSecond;
    @BindView(R.id.tv_adv_version_code)
    TextView tvAdvVersionCode;
    /**
     * Handle to the one-second countdown. Disposing it stops further ticks, so the timer does not
     * navigate again after the skip tap or after its own final tick.
     */
    private Disposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields (skip label, skip area and version label) from the activity's
        // view hierarchy.
        ButterKnife.bind(this);
    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter is used; loginToService makes the login request directly from this
        // activity.
        return null;
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_splash_advertising;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Ticks start immediately and repeat every second. They are delivered on the main thread,
        // so the callback can update the label and start activities.
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())// 在主线程中执行逻辑操作
                .subscribe(count -> {
                    // The tick number becomes seconds left. Ticks 0 to 4 show 5 down to 1, and
                    // tick 5 yields 0, so navigation happens about five seconds after the start.
                    count = 5 - count;
                    if (count <= 0) {
                        // Stop the interval before navigating; otherwise tick 6 and later would
                        // also give count <= 0 and repeat the login or start another activity.
                        mDisposable.dispose();
                        // An empty stored password leaves nothing to log in with, so the user is
                        // sent to the login screen.
                        if ("".equals(SpUtils.getString(this, "psd"))) {
                            startActivity(new Intent(this, LoginActivity.class));
                            finish();
                        } else {
                            String name = SpUtils.getString(this, "name");
                            String ps = SpUtils.getString(this, "psd");
                            loginToService(name, ps);
                        }
                    } else {
                        // The label may be null once the view bindings have been cleared, so it is
                        // updated only when present.
                        if (tvDumpSecond != null) {
                            tvDumpSecond.setText("跳过" + count);
                        }
                    }
                });

        llDumpSecond.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Cancel the countdown first so the timer does not navigate a second time after
                // the tap.
                mDisposable.dispose();
                if ("".equals(SpUtils.getString(AdvertisingActivity.this, "psd"))) {
                    Intent intent;
                    intent = new Intent(AdvertisingActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    String name = SpUtils.getString(AdvertisingActivity.this, "name");
                    String ps = SpUtils.getString(AdvertisingActivity.this, "psd");
                    loginToService(name, ps);
                }
            }
        });

        // The label is empty if the package lookup fails (see getVerName).
        tvAdvVersionCode.setText(getVerName()); //获取版本号
    }

    /**
     * Re-authenticates with the saved credentials by posting fmobile and password to the login
     * endpoint. Every outcome finishes this activity, and MainActivity opens only when the reply
     * is 200 and the parsed LoginInfo reports ok.
     */
    private void loginToService(final String name, final String ps) {
        RequestParamsFM params = new RequestParamsFM();
        params.put("fmobile", name);
        params.put("password", ps);
        HttpOkhUtils.getInstance().doPost(NetConfig.LOGINURL, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                // A transport failure falls back to manual login instead of leaving the splash
                // screen open.
                ToastUtils.showToast(AdvertisingActivity.this, "网络连接错误");
                startActivity(new Intent(AdvertisingActivity.this, LoginActivity.class));
                finish();
            }

            @Override
            public void onSuccess(int code, String data) {
                // Any status other than 200 counts as a failure and is shown with its code; for
                // example, a 500 reply toasts the message followed by 500.
                if (code != 200) {
                    ToastUtils.showToast(AdvertisingActivity.this, "网络错误"+code);
                    startActivity(new Intent(AdvertisingActivity.this, LoginActivity.class));
                    finish();
                    return;
                }
                LoginInfo info = new Gson().fromJson(data, LoginInfo.class);
                if (info.isOk()) {//登录成功
                    // The display name depends on the registration type: ftype "3" uses the
                    // company name, and any other value uses companyLxr.
                    if ("3".equals(info.getData().getZRegister().getFtype())) {
                        MyApplication.userName = info.getData().getZRegister().getCompanyName();
                    } else {
                        MyApplication.userName = info.getData().getZRegister().getCompanyLxr();
                    }
                    // Each successful login overwrites these session globals, and the order count
                    // restarts at 0.
                    MyApplication.userOrderNum = 0;
                    MyApplication.paccountid = info.getData().getZRegister().getPaccountid();
                    MyApplication.money = info.getData().getZRegister().getFaccount();
                    // Face check is enabled only when checkface equals exactly 1; 0 or any other
                    // value disables it.
                    if (info.getData().getZRegister().getCheckface() == 1) {
                        MyApplication.checkFace = true;
                    } else {
                        MyApplication.checkFace = false;
                    }
                    // The login data is persisted before the event is posted, so the stored user
                    // record already exists when LoginEventBean goes out and when it is read back
                    // below.
                    UserLoginBiz.getInstance(MyApplication.getContext()).loginSuccess(info.getData());
                    EventBus.getDefault().post(new LoginEventBean((byte) 0));
                    //获取到SharedPreference对象中，当有值的时候，就把金额隐藏下次进来还是隐藏的状态，没值的时候默认显示金额
                    boolean MoneyHidden = SpUtils.getBoolean(AdvertisingActivity.this,"MoneyHidden",false);
                    // Read back the record that loginSuccess just stored, so the MoneyHidden flag
                    // read above (false if never set) is merged into it and saved again.
                    LoginBean loginBean = UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo();
                    loginBean.setMoneyHidden(MoneyHidden);
                    UserLoginBiz.getInstance(MyApplication.getContext()).updataSuccess(loginBean);
                    Intent intent = new Intent(AdvertisingActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {//登录失败  跳转到登陆页面
                    Intent intent = new Intent(AdvertisingActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown if the activity is destroyed before it ends, so a pending tick
        // cannot start another screen from a destroyed activity.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * No loading indicator is shown; the login request runs without one.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }
    /**
     * Returns this app's versionName from the package manager, or an empty string if the lookup
     * throws NameNotFoundException.
     */
    public String getVerName() {
		String verName="";
		try {
			verName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0 ).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return verName;
    }
}
