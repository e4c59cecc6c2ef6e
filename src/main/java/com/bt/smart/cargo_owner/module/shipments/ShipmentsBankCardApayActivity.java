/*
 * Runs the bank-card payment confirmation screen for a shipment order. initView reads the order
 * and card details from the intent extras, fills the labels, and at once asks the presenter for a
 * verification code. The presenter's callbacks drive the rest: a successful code request starts a
 * 60-second resend countdown, the confirm button submits the typed code, and a successful payment
 * starts polling the payment status once a second for up to six ticks. An ok status either opens
 * the contract-signing screen or posts LoginEventBean 117 and finishes. onDestroy releases the
 * EventBus registration and both timers.
 */
package com.bt.smart.cargo_owner.module.shipments;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.config.ali.oss.CosService;
import com.bt.smart.cargo_owner.module.mine.bean.MineBean;
import com.bt.smart.cargo_owner.module.order.bean.UsableBankCardBean;
import com.bt.smart.cargo_owner.module.order.presenter.OrderPayPresenter;
import com.bt.smart.cargo_owner.module.order.presenter.OrderPayView;
import com.bt.smart.cargo_owner.module.shipments.bean.RoundRobinStatusBean;
import com.bt.smart.cargo_owner.utils.MyNumUtils;
import com.bt.smart.cargo_owner.utils.StringUtils;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.bt.smart.cargo_owner.widget.web.SignContractHtmlActivity;
import com.bumptech.glide.Glide;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the OrderPayView for its own OrderPayPresenter. Only the verification-code, payment
 * and status callbacks do work here; the mine-info and usable-card success callbacks are empty.
 */
public class ShipmentsBankCardApayActivity extends BaseActivity<OrderPayPresenter> implements OrderPayView {
    @BindView(R.id.tv_bank_card_pay_order_no)
    TextView tvBankCardPayOrderNo;
    @BindView(R.id.tv_bank_card_pay_time)
    TextView tvBankCardPayTime;
    @BindView(R.id.et_bank_card_pay_second_code)
    EditText etBankCardPaySecondCode;
    @BindView(R.id.tv_bank_card_pay_second_get_code)
    TextView tvBankCardPaySecondGetCode;
    @BindView(R.id.tv_bank_card_pay_second_sure)
    TextView tvBankCardPaySecondSure;
    @BindView(R.id.tv_bank_card_pay_ffee)
    TextView tvBankCardPayFfee;
    @BindView(R.id.tv_bank_card_pay_number)
    TextView tvBankCardPayNumber;
    @BindView(R.id.tv_bank_card_pay_skf)
    TextView tvBankCardPaySkf;
    @BindView(R.id.tv_bank_card_pay_tgfee)
    TextView tvBankCardPayTgfee;
    @BindView(R.id.iv_bank_card_pay_bank_logo)
    ImageView ivBankCardPayBankLogo;
    @BindView(R.id.tv_bank_card_pay_title)
    TextView tvBankCardPayTitle;
    @BindView(R.id.tv_bank_card_pay_phone)
    TextView tvBankCardPayPhone;
    /**
     * initView overwrites these defaults from intent extras, mostly with keys of the same name;
     * cardNumber comes from "bankCardNumber". It does so only when extras exist, and
     * Bundle.getString returns null for an absent key, so a missing extra leaves null rather than
     * "".
     */
    String cardNumber = "";
    String bankCardNumberZs = "";
    String bankcard = "";
    String bankcardLogo = "";
    String status = "";
    String phone = "";
    String orderId = "";
    String orderNo = "";
    String orderTime = "";
    String ffee = "";
    String sjffee = "";
    String fstatus = "";
    String driverorderid = "";
    String registerpdf = "";
    private CosService ossService;
    String payType = "";
    //倒计时
    private Disposable mDisposable;
    /**
     * mDisposable drives the resend countdown, and mDisposable1 drives the payment-status polling
     * started by initlRoundRobinInterFace.
     */
    private Disposable mDisposable1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Finishes on status 117. This class posts that same status itself after payment, so its own
     * post also reaches this subscriber.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean eventBean) {
        switch (eventBean.getLoginStatus()) {
            case 117:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected OrderPayPresenter getPresenter() {
        return new OrderPayPresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_shipments_bank_card_apay;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so EventBus releases this activity once
        // it is destroyed.
        EventBus.getDefault().register(this);
        // Turns the bankcardLogo extra into the picture URL that Glide loads below.
        ossService = new CosService(this);

        setTitle("确认支付");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            status = bundle.getString("status");
            orderId = bundle.getString("orderId");
            orderNo = bundle.getString("orderNo");
            orderTime = bundle.getString("orderTime");
            ffee = bundle.getString("ffee");
            sjffee = bundle.getString("sjffee");
            fstatus = bundle.getString("fstatus");
            driverorderid = bundle.getString("driverorderid");
            bankcard = bundle.getString("bankcard");
            bankcardLogo = bundle.getString("bankcardLogo");
            cardNumber = bundle.getString("bankCardNumber");
            bankCardNumberZs = bundle.getString("bankCardNumberZs");
            phone = bundle.getString("phone");
            registerpdf= bundle.getString("registerpdf");
            payType = bundle.getString("payType");
        }

        tvBankCardPayOrderNo.setText(orderNo);
        tvBankCardPayTime.setText(orderTime);
        tvBankCardPayFfee.setText("¥" + ffee);
        tvBankCardPayNumber.setText(bankCardNumberZs);
        tvBankCardPaySkf.setText("示范收款单位");
        tvBankCardPayPhone.setText("验证码已发送至：" + phone);
        // Chooses the fee label from sjffee parsed as a double. For example, "1500" shows the
        // deposit wording "托管运费定金", while "800" or exactly "1000" shows plain "托管运费".
        if (MyNumUtils.getDoubleNum(sjffee) > 1000) {
            tvBankCardPayTgfee.setText("托管运费定金");
        } else {
            tvBankCardPayTgfee.setText("托管运费");
        }
        tvBankCardPayTitle.setText(bankcard);

        Glide.with(this)
                .load(ossService.getPicUrl(bankcardLogo))
                .into(ivBankCardPayBankLogo);


        tvBankCardPaySecondGetCode.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // A tap sends a new code only when the label reads "重新发送", the text the countdown
                // sets once it reaches zero. While seconds are still showing, the tap does
                // nothing.
                if (tvBankCardPaySecondGetCode.getText().toString().equals("重新发送")) {
                    initBankCardGetCodeInterFace(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(),
                            cardNumber, orderId, UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId());
                }
            }
        });

        tvBankCardPaySecondSure.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                String code = etBankCardPaySecondCode.getText().toString();
                // An empty code shows a toast and sends no request.
                if (StringUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                initSureBankCardPayInterFace(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(), code,
                        orderId, UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId());
            }
        });

        // The first code request goes out as soon as the screen opens, without a tap.
        initBankCardGetCodeInterFace(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(),
                cardNumber, orderId, UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId());
    }

    private void initSureBankCardPayInterFace(String token, String code, String orderId, String userid) {
        // payType from the extras is added to every presenter call, so the server sees the same
        // pay type for the code, payment and status requests.
        mPresenter.getBankCardPayDate(token, code, orderId, userid, payType);
    }

    private void initBankCardGetCodeInterFace(String token, String cardNumber, String orderId, String userid) {
        mPresenter.getBankCardPayCodeDate(token, cardNumber, orderId, userid, "0", "1", payType);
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
    public void getMineInfoFail(String msg) {

    }

    @Override
    public void getMineInfoSuccess(MineBean bean) {

    }

    @Override
    public void getUsableBankCardSuc(List<UsableBankCardBean> usableBankCardBeanList) {

    }

    @Override
    public void getUsableBankCardFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getBankCardPayCodeSuc(String msg) {

        // The button stays disabled until the countdown's last tick enables it again.
        tvBankCardPaySecondGetCode.setEnabled(false);

        // The interval emits 0,1,2… starting immediately, so the label shows 60 down to 1, and at
        // tick 60 the button is re-enabled. Each successful request disposes the running interval
        // before starting a new one, so only one countdown drives the button.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    long time = 60 - aLong;
                    if (time <= 0) {
                        mDisposable.dispose();
                        if (tvBankCardPaySecondGetCode != null) {
                            tvBankCardPaySecondGetCode.setText("重新发送");
                            // The colour changes along with the label: main_bottom_select when a
                            // resend is allowed, gray_8 while counting down.
                            tvBankCardPaySecondGetCode.setTextColor(getResources().getColor(R.color.main_bottom_select));
                            tvBankCardPaySecondGetCode.setEnabled(true);
                        }
                    } else {
                        if (tvBankCardPaySecondGetCode != null) {
                            tvBankCardPaySecondGetCode.setText(String.valueOf(time) + "秒后重新发送");
                            tvBankCardPaySecondGetCode.setTextColor(getResources().getColor(R.color.gray_8));
                        }
                    }
                });
    }

    @Override
    public void getBankCardPayCodeFail(String msg) {

        showToast(msg);
    }

    @Override
    public void getBankCardPaySuc(String registerpdf) {
        // Replaces the registerpdf taken from the extras with the value returned by the payment
        // call.
        this.registerpdf = registerpdf;

        try {
            // Pauses the calling thread for one second before the waiting dialog appears and
            // polling starts.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        startProgressDialog("等待支付完成...");
        initlRoundRobinInterFace(orderId);
    }

    private void initlRoundRobinInterFace(String orderId) {
        //6秒后，停止
        mDisposable1 = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Ticks 0 to 5 give time 6 down to 1, and each of those sends one status
                    // request, so at most six go out. Tick 6 gives 0, which closes the dialog,
                    // posts 117 and finishes, whatever the replies were.
                    long time = 6 - aLong;
                    if (time <= 0) {
                        mDisposable1.dispose();
                        stopProgressDialog();
                        EventBus.getDefault().post(new LoginEventBean((byte) 117));
                        finish();
                    } else {
                        mPresenter.getRoundRobinStatusDate(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(),
                                UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId(), orderId, payType);
                    }
                });
    }

    @Override
    public void getBankCardPayFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getRoundRobinStatusSuc(RoundRobinStatusBean roundRobinStatusBean) {
        // Only an ok reply stops polling. A reply that is not ok leaves the interval running until
        // the six-tick cutoff.
        if (roundRobinStatusBean.isOk()) {
            stopProgressDialog();
            mDisposable1.dispose();
            // status "0" opens the contract screen and keeps this activity open. It reads orderId
            // and fstatus straight from the intent rather than from the fields. status "1" posts
            // 117 and finishes. Any other value only stops the dialog and polling.
            if ("0".equals(status)) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", getIntent().getStringExtra("orderId"));
                bundle.putString("fstatus", getIntent().getStringExtra("fstatus"));
                startActivity(SignContractHtmlActivity.class, bundle);
            } else if ("1".equals(status)) {
                EventBus.getDefault().post(new LoginEventBean((byte) 117));
                finish();
            }

        }


    }

    @Override
    public void getRoundRobinStatusFail(String msg) {
        // Polling is not stopped here, so later ticks keep asking and the six-tick cutoff still
        // finishes the screen.
        stopProgressDialog();
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing both intervals stops ticks from touching views or the presenter after the
        // activity is gone.
        EventBus.getDefault().unregister(this);
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        if (mDisposable1 != null && !mDisposable1.isDisposed()) {
            mDisposable1.dispose();
        }
    }
}
