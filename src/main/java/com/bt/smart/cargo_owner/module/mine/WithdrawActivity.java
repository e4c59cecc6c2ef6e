/*
 * Runs the balance withdrawal screen, taking the bank card id, name and logo from the intent
 * extras and asking the presenter for the wallet balance when it starts. The get-code button
 * checks the entered amount and sends a withdrawal request. On success,
 * getBankCardRequestWithdrawSuc stores the returned serial number and starts a 60-second resend
 * countdown. The confirm button sends that serial number and the typed code, but only if the
 * amount does not exceed the balance from getMyWatchWalletSuc. A confirmed withdrawal posts a
 * LoginEventBean with status 0x79 and closes the screen.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.config.ali.oss.CosService;
import com.bt.smart.cargo_owner.module.mine.bean.MyWatchWalletBean;
import com.bt.smart.cargo_owner.module.mine.presenter.MineRechargePresenter;
import com.bt.smart.cargo_owner.module.mine.view.MineRechargeView;
import com.bt.smart.cargo_owner.utils.CashierInputFilter;
import com.bt.smart.cargo_owner.utils.StringUtils;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.bumptech.glide.Glide;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * func   提现界面
 */
public class WithdrawActivity extends BaseActivity<MineRechargePresenter> implements MineRechargeView {

    private static String TAG = "WithdrawActivity";
    EditText etWithdrawMoney;
    ImageView ivWithdrawBankCardPayBankLogo;
    TextView tvWithdrawBankCardPayTitle;
    EditText etWithdrawBankCardPaySecondCode;
    TextView tvWithdrawBankCardPaySecondGetCode;
    TextView tvWithdrawBankCardPayPhone;
    TextView tvWithdrawBankCardPaySecondSure;

    /**
     * These start as empty strings and keep those values when the intent has no extras, so an
     * empty type leaves the bank card header unset.
     */
    private String bankcardId = "", type = "", phone = "", bankcardLogo = "", bankcardName = "", bankCardNumber = "";
    private boolean isRecharge = false;
    /**
     * Holds the countdown subscription. Each successful withdrawal request replaces it, and the
     * tick handler disposes it once the count reaches zero.
     */
    private Disposable mDisposable;
    /**
     * Stays empty until getBankCardRequestWithdrawSuc stores the server's value, which the confirm
     * button then sends together with the code.
     */
    private String serialNumber = "";
    private CosService ossService;
    /**
     * Holds the balance string from getMyWatchWalletSuc, which the confirm handler parses as a
     * double to cap the amount.
     */
    private String  WithdrawMoney="";

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean event) {
        // getSureWithdrawwSuc posts this same status, so a confirmed withdrawal closes any screen
        // registered with this check.
        if (event.getLoginStatus() == 0x79) {
            finish();
        }
    }

    @Override
    protected int getResViewId() {
        return R.layout.activity_withdraw;
    }


    @Override
    protected MineRechargePresenter getPresenter() {
        return new MineRechargePresenter(this);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("余额提现");
        // Registering here lets onEventMainThread receive the status event posted after a
        // confirmed withdrawal.
        EventBus.getDefault().register(this);
        ossService = new CosService(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            bankcardId = extras.getString("bankcardId");
            type = extras.getString("type");
            // The phone number comes from the stored login record, not the extras, and is only
            // read when extras are present.
            phone = UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getFmobile();
            bankcardLogo = extras.getString("bankcardLogo");
            bankcardName = extras.getString("bankcardName");
            bankCardNumber = extras.getString("bankCardNumber");
        }
        InputFilter[] filtersPrice = {new CashierInputFilter()};  //限制输入条件，也可以限制长度
        etWithdrawMoney.setFilters(filtersPrice);
        // The header, phone line and logo are filled only for type "bankCard". The logo key is
        // turned into a URL by ossService before Glide loads it.
        if (!StringUtils.isEmpty(type)) {
            if ("bankCard".equals(type)) {
                tvWithdrawBankCardPayPhone.setText("验证码已发送至：" + phone);
                tvWithdrawBankCardPayTitle.setText(bankcardName);
                Glide.with(this)
                        .load(ossService.getPicUrl(bankcardLogo)).into(ivWithdrawBankCardPayBankLogo);
            }

        }
        tvWithdrawBankCardPaySecondGetCode.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                //获取提现结构接口

                String moneyNumber = etWithdrawMoney.getText().toString();
                // The amount must be non-empty and at least 0.01. For example, "0.005" is rejected
                // and "0.01" passes. The request itself is always sent with type "1".
                if (StringUtils.isEmpty(moneyNumber)){
                    showToast("请输入提现金额");
                    return;
                }

                if (Double.valueOf(moneyNumber)<0.01){
                    showToast("请输入正确的提现金额");
                    return;
                }
                initBankCardRequestWithdrawInterFace(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(),
                        UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId(),
                        bankcardId, moneyNumber, "1");

            }
        });
        tvWithdrawBankCardPaySecondSure.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                String etWithdrawBankCardPaySecondCode = WithdrawActivity.this.etWithdrawBankCardPaySecondCode.getText().toString();

                String moneyNumber = etWithdrawMoney.getText().toString();
                if (StringUtils.isEmpty(moneyNumber)){
                    showToast("请输入要提现的金额！");
                    return;
                }
                // This compares the balance with the entered amount. With a balance of "100.00",
                // an input of "150" is rejected and "80" continues on to the code check.
                if (StringUtils.isEmpty(WithdrawMoney)){
                    showToast("余额查询中，请稍后再试");
                    return;
                }
                if (Double.valueOf(WithdrawMoney)<Double.valueOf(moneyNumber)){
                    showToast("请输入不大于" + WithdrawMoney + "的提现金额");
                    return;
                }
                if (StringUtils.isEmpty(etWithdrawBankCardPaySecondCode)) {
                    showToast("请输入验证码");
                    return;
                }

                //确定提现接口
                mPresenter.getSureWithdrawDate(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(),
                        serialNumber,etWithdrawBankCardPaySecondCode);
            }
        });

        //查询余额日志
        mPresenter.getMyWatchWalletData(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(),
                UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId());
    }


    /**
     * Forwards to the presenter; the result comes back through getBankCardRequestWithdrawSuc or
     * getBankCardRequestWithdrawFail.
     */
    private void initBankCardRequestWithdrawInterFace(String token, String enterpriseId, String bankcardId, String amount, String type) {
        mPresenter.getBankCardRequestWithdrawDate(token, enterpriseId, bankcardId, amount, type);
    }


    @Override
    public void showLoading(String title) {
        startProgressDialog(title);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the view fields through WithdrawActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void getBankCardRequestRechargeFail(String msg) {
        showToast(msg);
    }

    /**
     * This screen only calls the withdrawal and balance requests, so the recharge success
     * callbacks do nothing.
     */
    @Override
    public void getBankCardRechargeSuc(String data) {

    }

    @Override
    public void getBankCardRechargeFail(String msg) {
        showToast(msg);
    }


    @Override
    public void getBankCardRequestRechargeSuc(String data) {

    }

    @Override
    public void getBankCardRequestWithdrawSuc(String data) {
        // The serial number must be stored before the confirm button is used. The get-code button
        // stays disabled until the countdown reaches zero.
        isRecharge = true;
        serialNumber = data;
        tvWithdrawBankCardPaySecondGetCode.setEnabled(false);
        // The interval emits 0, 1, 2, … on the main thread, starting at once. The first tick shows
        // 60, tick 59 shows 1, and tick 60 gives 0, which disposes the timer and re-enables the
        // button.
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe((aLong) -> {
                    long time = 60 - aLong;
                    if (time <= 0) {
                        mDisposable.dispose();
                        // These null checks skip updates to views that the binder has cleared
                        // after unbind.
                        if (tvWithdrawBankCardPaySecondGetCode != null) {
                            tvWithdrawBankCardPaySecondGetCode.setText("重新发送");
                            tvWithdrawBankCardPaySecondGetCode.setTextColor(getResources().getColor(R.color.main_bottom_select));
                            tvWithdrawBankCardPaySecondGetCode.setEnabled(true);
                        }
                    } else {
                        if (tvWithdrawBankCardPaySecondGetCode != null) {
                            tvWithdrawBankCardPaySecondGetCode.setText(String.valueOf(time) + "秒后重新发送");
                            tvWithdrawBankCardPaySecondGetCode.setTextColor(getResources().getColor(R.color.gray_8));
                        }
                    }
                });
    }

    @Override
    public void getBankCardRequestWithdrawFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getSureWithdrawwSuc(String res) {
        showToast("提现申请已提交");
        // Posting status 0x79 lets onEventMainThread in other registered screens close them too.
        EventBus.getDefault().post(new LoginEventBean((byte)0x79));
        finish();
    }

    @Override
    public void getSureWithdrawFail(String message) {
        showToast(message);
    }

    @Override
    public void getMyWatchWalletSuc(MyWatchWalletBean data) {
        // Stored as a string and parsed only when the confirm button is pressed.
        WithdrawMoney = data.getAmount();
    }

    @Override
    public void getMyWatchWalletFail(String message) {
        showToast(message);
    }

}
