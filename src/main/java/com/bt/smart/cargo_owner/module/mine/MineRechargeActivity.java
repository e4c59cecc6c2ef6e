/*
 * Runs a two-step bank card recharge: the first button asks for a verification code and the second
 * confirms the recharge with that code. Card details come from the intent extras. A successful
 * code request stores the returned id in serialNumber, sets isRecharge and starts a 60-second
 * countdown on the code button. Confirming sends serialNumber and the typed code through the
 * presenter. On success it opens the success screen, which posts status 118 over EventBus so that
 * onEventMainThread finishes this screen.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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

public class MineRechargeActivity extends BaseActivity<MineRechargePresenter> implements MineRechargeView {


    EditText etMineRechargeMoney;
    ImageView ivMineRechargeBankLogo;
    TextView tvMineRechargeTitle;
    EditText etMineRechargeSecondCode;
    TextView tvMineRechargeGetCode;
    TextView tvMineRechargePhone;
    TextView tvMineRechargeSure;
    /**
     * Holds the countdown subscription so that onDestroy and any later code request can stop the
     * earlier timer.
     */
    private Disposable mDisposable;
    private CosService ossService;

    /**
     * These defaults only hold when there are no extras; Bundle.getString returns null for a
     * missing key, and each equals check puts the literal first.
     */
    private String bankcardId = "";
    private String type = "";
    private String phone = "";
    private String bankcardLogo = "";
    private String bankcardName = "";
    private String bankCardNumber = "";
    /**
     * Set to true only by getBankCardRequestRechargeSuc and never reset here, so confirm is
     * allowed after any one successful code request.
     */
    private boolean isRecharge = false;
    /**
     * Id returned by the code request; confirm sends it with the typed code instead of the amount
     * or card id.
     */
    private String serialNumber = "";


    @Override
    protected int getResViewId() {
        return R.layout.act_mine_recharge;
    }

    /**
     * Registered in initView and unregistered in onDestroy; ThreadMode.MAIN lets finish() run on
     * the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean loginEventBean) {

        // 118 is posted once the recharge has succeeded
        if (loginEventBean.getLoginStatus() == 118) {
            finish();
        }

    }


    @Override
    protected MineRechargePresenter getPresenter() {
        return new MineRechargePresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so its ticks no longer touch the code button after the screen is gone.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("充值");
        // Paired with the unregister in onDestroy; without it the 118 event from the success
        // screen would not close this one.
        EventBus.getDefault().register(this);
        //阿里云oss
        ossService = new CosService(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bankcardId = bundle.getString("bankcardId");
            type = bundle.getString("type");
            phone = bundle.getString("phone");
            bankcardLogo = bundle.getString("bankcardLogo");
            bankcardName = bundle.getString("bankcardName");
            bankCardNumber = bundle.getString("bankCardNumber");
        }

        // The filter is set before any click handler reads the field, so both handlers see text
        // that has passed it.
        InputFilter inputFilter = new CashierInputFilter();
        InputFilter[] filters = {inputFilter};
        etMineRechargeMoney.setFilters(filters);

        // Only the "bankCard" type fills the phone, card name and logo; the logo key is turned
        // into a URL by ossService before Glide loads it.
        if (!StringUtils.isEmpty(type)) {

            if ("bankCard".equals(type)) {
                tvMineRechargePhone.setText("验证码已发送至：" + phone);
                tvMineRechargeTitle.setText(bankcardName);
                Glide.with(this).load(ossService.getPicUrl(bankcardLogo)).into(ivMineRechargeBankLogo);
            }


        }


        // Validates the amount and requests a code: "0.005" parses below 0.01 and only shows a
        // toast, while "12.5" sends the stored token, user id, bankcardId, the text exactly as
        // typed and channel "1".
        tvMineRechargeGetCode.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {

                String str_recharge_money = etMineRechargeMoney.getText().toString();

                if (StringUtils.isEmpty(str_recharge_money)) {
                    showToast("请输入充值金额");
                } else {
                    double money = Double.valueOf(str_recharge_money);
                    if (money < 0.01) {
                        showToast("请输入正确的充值金额");
                    } else {
                        initBankCardRequestRechargeInterFace(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(),
                                UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId(),
                                bankcardId, str_recharge_money, "1");
                    }
                }
            }
        });

        // Does nothing unless type is "bankCard". The checks run in order: a code was requested,
        // an amount was entered, the amount is at least 0.01, serialNumber is set, and a code was
        // typed. Each failure shows its own toast.
        tvMineRechargeSure.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if ("bankCard".equals(type)) {

                    if (!isRecharge) {
                        showToast("请先获取验证码");
                    } else {

                        String str_recharge_money = etMineRechargeMoney.getText().toString();
                        String secondCode = etMineRechargeSecondCode.getText().toString();

                        if (StringUtils.isEmpty(str_recharge_money)) {
                            showToast("请输入充值金额");
                        } else {

                            double money = Double.valueOf(str_recharge_money);
                            if (money < 0.01) {
                                showToast("请输入正确的充值金额");
                            } else {
                                if (StringUtils.isEmpty(serialNumber)) {
                                    showToast("请重新获取验证码");
                                } else {

                                    if (StringUtils.isEmpty(secondCode)) {
                                        showToast("请输入6位数字验证码");
                                    }else {
                                        // The amount is checked but not sent; the server call
                                        // identifies the recharge by serialNumber alone.
                                        initBankCardRechargeInterFace(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(),
                                                serialNumber, secondCode);
                                    }
                                }
                            }
                        }
                    }


                }

            }
        });


    }


    private void initBankCardRechargeInterFace(String token, String id, String secondcode) {
        mPresenter.getBankCardRechargeDate(token, id, secondcode);
    }

    private void initBankCardRequestRechargeInterFace(String token, String userId, String bankcardId,
                                                      String pay_amt, String chanelname) {
        mPresenter.getBankCardRequestRechargeDate(token, userId, bankcardId, pay_amt, chanelname);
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
    public void getBankCardRequestWithdrawSuc(String msg) {

    }

    @Override
    public void getBankCardRequestWithdrawFail(String error) {

    }

    @Override
    public void getBankCardRequestRechargeSuc(String id) {
        // Both are stored before the timer starts, so the user can confirm during the countdown; a
        // second request replaces serialNumber with the newer id.
        isRecharge = true;
        serialNumber = id;


        // Disabled for the whole countdown and enabled again only at tick 60.
        tvMineRechargeGetCode.setEnabled(false);
        // Ticks start at 0 with no delay, so the label reads 60, 59 and so on down to 1, and the
        // button is enabled again at tick 60. Each successful code request disposes the earlier
        // timer before replacing mDisposable.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    long time = 60 - aLong;     //循环延迟一秒，如果到了60秒则解除禁止点击按钮
                    if (time <= 0) {
                        // Ticks are posted to the main thread after subscribe returns, so
                        // mDisposable already refers to this timer when it is disposed here.
                        mDisposable.dispose();
                        // The null checks guard the view fields, which the binder sets to null on
                        // unbind.
                        if (tvMineRechargeGetCode != null) {
                            tvMineRechargeGetCode.setText("重新发送");
                            tvMineRechargeGetCode.setTextColor(getResources().getColor(R.color.main_bottom_select));
                            tvMineRechargeGetCode.setEnabled(true);
                        }
                    } else {
                        if (tvMineRechargeGetCode != null) {
                            tvMineRechargeGetCode.setText(time+"秒后重新发送");
                            tvMineRechargeGetCode.setTextColor(getResources().getColor(R.color.gray_8));
                        }
                    }
                });
    }

    @Override
    public void getBankCardRequestRechargeFail(String error) {
        showToast(error);
    }

    @Override
    public void getBankCardRechargeSuc(String msg) {

        Bundle bundle = new Bundle();
        // The amount is read from the field again on success, so the success screen shows whatever
        // is typed at that moment.
        String rechargeMoney = etMineRechargeMoney.getText().toString();
        bundle.putString("money", rechargeMoney);
        startActivity(MineRechargeSuccessActivity.class, bundle);

    }

    @Override
    public void getBankCardRechargeFail(String error) {
        showToast(error);
    }

    @Override
    public void getMyWatchWalletSuc(MyWatchWalletBean recordsBean) {

    }

    @Override
    public void getMyWatchWalletFail(String error) {

    }

    @Override
    public void getSureWithdrawwSuc(String msg) {

    }

    @Override
    public void getSureWithdrawFail(String error) {

    }
}
