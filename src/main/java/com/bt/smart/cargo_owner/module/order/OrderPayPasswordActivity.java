/*
 * Runs the freight payment screen for an order. It shows the order number, time and fee from
 * Intent extras, and lets the user pay either with a password typed on a custom keyboard or with
 * an SMS verification code; each request goes to the presenter, which answers through the view
 * callbacks below. After a successful payment call, the activity polls the payment status once a
 * second for up to six queries. It then either posts an event or opens the contract page, and
 * finishes. Two Disposables, the resend-code countdown and the status poll, are shared between the
 * callbacks and onDestroy, which disposes whichever is still live.
 */
package com.bt.smart.cargo_owner.module.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.module.mine.MineRetrievePaymentPasswordActivity;
import com.bt.smart.cargo_owner.module.mine.MineTongLianRealNameAuthenticationActivity;
import com.bt.smart.cargo_owner.module.order.presenter.OrderPayPasswordPresenter;
import com.bt.smart.cargo_owner.module.order.view.OrderPayPasswordView;
import com.bt.smart.cargo_owner.module.shipments.bean.RoundRobinStatusBean;
import com.bt.smart.cargo_owner.utils.MyNumUtils;
import com.bt.smart.cargo_owner.utils.PopWindowUtil;
import com.bt.smart.cargo_owner.utils.StringUtils;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.bt.smart.cargo_owner.widget.view.CustomKeyBoardUtil;
import com.bt.smart.cargo_owner.widget.view.CustomKeyboardView;
import com.bt.smart.cargo_owner.widget.web.SignContractHtmlActivity;

import butterknife.BindView;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class OrderPayPasswordActivity extends BaseActivity<OrderPayPasswordPresenter> implements OrderPayPasswordView, View.OnClickListener {


    public static final int REQUEST_CODE = 1001;
    /**
     * Result code set just before finishing after a confirmed payment; the polling-timeout path
     * finishes without setting it.
     */
    private int RESULT_PAY_SUCCESS = 1002;
    private CustomKeyBoardUtil keyBoardUtil;
    private UserLoginBiz mUserLoginBiz;
    /**
     * Stays true until a failure callback reports the account locked; after that, a completed
     * keyboard entry opens the reset-password dialog instead of paying.
     */
    private boolean isApay = true;
    /**
     * Value of the "status" extra; "1" makes a confirmed payment post event 117 instead of opening
     * the contract page.
     */
    String status = "";
    /**
     * Holds the string passed to getPasswordPaySuc after a successful code payment.
     */
    String registerpdf = "";
    /**
     * Resend-code countdown subscription, created in getPasswordPayCodeSuc.
     */
    private Disposable mDisposable;
    /**
     * Payment-status polling subscription, created in initlRoundRobinInterFace and disposed on
     * success, timeout or destroy.
     */
    private Disposable mDisposable1;
    /**
     * These views are bound by OrderPayPasswordActivity_ViewBinding and set back to null when
     * those bindings are cleared.
     */
    @BindView(R.id.scroll_pay_passWord)
    ScrollView scrollPayPassWord;
    @BindView(R.id.et_password_pay_second_code)
    EditText etPasswordPaySecondCode;
    @BindView(R.id.tv_password_pay_second_get_code)
    TextView tvPasswordPaySecondGetCode;
    @BindView(R.id.tv_password_pay_phone)
    TextView tvPasswordPayPhone;
    @BindView(R.id.tv_password_pay_second_sure)
    TextView tvPasswordPaySecondSure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops a running timer so its tick lambda no longer touches views or the presenter after
        // the screen is gone.
        if (null != mDisposable && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        if (null != mDisposable1 && !mDisposable1.isDisposed()) {
            mDisposable1.dispose();
        }
    }

    @Override
    protected OrderPayPasswordPresenter getPresenter() {
        // Supplies the presenter whose results arrive in the view callbacks below.
        return new OrderPayPasswordPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before initViews, which reads the stored user info for the token, user id,
        // phone number and pay-password flag.
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        initViews();
    }

    private void initViews() {

        status = getIntent().getStringExtra("status");

        Handler handler = new Handler();

        // When ispaypass is "1", the page also scrolls to the bottom 50 ms later, after layout; in
        // both branches the password row, keyboard and set-password row are hidden.
        if ("1".equals(mUserLoginBiz.readUserInfo().getIspaypass())) {
            findViewById(R.id.linear_pass).setVisibility(View.GONE);
            findViewById(R.id.custom_keyboard_view).setVisibility(View.GONE);
            findViewById(R.id.linear_setPass).setVisibility(View.GONE);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //设置滚动到最底部
                    scrollPayPassWord.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }, 50);
        } else {
            findViewById(R.id.linear_pass).setVisibility(View.GONE);
            findViewById(R.id.custom_keyboard_view).setVisibility(View.GONE);
            findViewById(R.id.linear_setPass).setVisibility(View.GONE);
        }

        setTitle("在线支付运费");
        setText(R.id.tv_order_no, getIntent().getStringExtra("orderNo"));
        setText(R.id.tv_time, getIntent().getStringExtra("orderTime"));
        setText(R.id.tv_ffee, "￥" + getIntent().getStringExtra("ffee") + "元");

        //设置托管运费定金提示
        if (MyNumUtils.getDoubleNum(getIntent().getStringExtra("sjffee")) > 1000) {
            setText(R.id.tv_tgfee, "托管运费定金");
        }

        findViewById(R.id.tv_reset_pass).setOnClickListener(this);
        findViewById(R.id.tv_setPass).setOnClickListener(this);
        LinearLayout hiddenLayout = (LinearLayout) findViewById(R.id.layout_input);
        CustomKeyboardView keyboardView = (CustomKeyboardView) findViewById(R.id.custom_keyboard_view);
        // Called when the keyboard's input row is filled; the entered text is the pay password.
        keyBoardUtil = new CustomKeyBoardUtil(this, hiddenLayout, keyboardView, new CustomKeyBoardUtil.InputFinishListener() {
            @Override
            public void inputHasOver(String text) {

                if (isApay) {
                    payYunfei(getIntent().getStringExtra("orderId"), text);
                } else {
                    // Once locked, the entry is cleared so nothing is sent, and the reset route is
                    // offered instead.
                    keyBoardUtil.clearTextView();
                    initDialog();
                }
            }
        });

        // Success of this request starts the 60-second countdown in getPasswordPayCodeSuc.
        tvPasswordPaySecondGetCode.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {

                // userType is fixed to "1".
                initPasswordPayGetCodeInterFace(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(),
                        getIntent().getStringExtra("orderId"),
                        UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId(),
                        "1", getIntent().getStringExtra("payType"));
            }
        });

        tvPasswordPaySecondSure.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {

                String tvPasswordPaySecondCodeStr = etPasswordPaySecondCode.getText().toString();

                // Only an empty code is stopped here; any non-empty text, whatever its length, is
                // sent to the server.
                if (StringUtils.isEmpty(tvPasswordPaySecondCodeStr)) {

                    showToast("请输入6位数字验证码");
                    return;
                }

                initPasswordPayInterFace(mUserLoginBiz.readUserInfo().getToken(), tvPasswordPaySecondCodeStr, getIntent().getStringExtra("orderId"),
                        mUserLoginBiz.readUserInfo().getZRegister().getId(), getIntent().getStringExtra("payType"));
            }
        });

        // Shows the registered mobile number from the stored user info.
        tvPasswordPayPhone.setText(mUserLoginBiz.readUserInfo().getZRegister().getFmobile());
    }

    private void initPasswordPayInterFace(String token, String code, String orderdId, String zregUuid, String type) {

        // Pays with the SMS code; the outcome arrives in getPasswordPaySuc or getPasswordPayFail.
        mPresenter.getPasswordPayDate(token, code, orderdId, zregUuid, type);
    }

    private void initPasswordPayGetCodeInterFace(String token, String orderId, String userId, String userType, String payType) {
        // The outcome arrives in getPasswordPayCodeSuc or getPasswordPayCodeFail.
        mPresenter.getPasswordPayCodeDate(token, orderId, userId, userType, payType);
    }

    @Override
    protected int getResViewId() {
        return R.layout.activity_pay_password;
    }

    private void setText(int id, String value) {
        ((TextView) findViewById(id)).setText(value);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reset_pass://重置支付密码
                // Both this link and the lockout dialog open the same screen with apay_password
                // set to "1".
                Intent intent = new Intent(this, MineRetrievePaymentPasswordActivity.class);
                intent.putExtra("apay_password", "1");
                startActivity(intent);
                break;
            case R.id.tv_setPass://提示并跳转实名认证
                // Popup with cancel and OK buttons; OK closes it and opens the real-name
                // authentication screen.
                View declinedView = View.inflate(mContext, R.layout.mine_pop_no_certification, null);
                PopupWindow declinedPop = PopWindowUtil.getInstance().showPopupWindow(this, declinedView);
                declinedView.findViewById(R.id.pop_tv_cancle).setOnClickListener(v1 -> declinedPop.dismiss());
                declinedView.findViewById(R.id.pop_tv_ok).setOnClickListener(v12 -> {
                    declinedPop.dismiss();
                    ActivityUtils.startActivity(MineTongLianRealNameAuthenticationActivity.class);
                });
                break;
        }
    }

    private void payYunfei(String orderId, String text) {

        // Password payment with userType "1"; the outcome comes back through
        // getOrderPayPasswordSuc or getOrderPayPasswordFail.
        mPresenter.getOrderPayPasswordDate(mUserLoginBiz.readUserInfo().getToken(), orderId,
                mUserLoginBiz.readUserInfo().getZRegister().getId(), "1",
                getIntent().getStringExtra("payType"), text);
    }

    /**
     * 初始化 dialog
     */
    private void initDialog() {
        View declinedView = View.inflate(mContext, R.layout.mine_pop_pay_password, null);
        PopupWindow declinedPop = PopWindowUtil.getInstance().showPopupWindow(this, declinedView);
        declinedView.findViewById(R.id.pop_tv_go_complete_cancel).setOnClickListener(v -> declinedPop.dismiss());
        declinedView.findViewById(R.id.pop_tv_go_complete).setOnClickListener(v -> {
            Intent intent = new Intent(this, MineRetrievePaymentPasswordActivity.class);
            intent.putExtra("apay_password", "1");
            startActivity(intent);
            declinedPop.dismiss();
        });
    }

    /**
     * 支付成功后跳转合同页面
     */
    private void toPaySuccessActivity() {

        Bundle bundle = new Bundle();
        // Passes orderId and fstatus straight from this screen's Intent to the contract page.
        bundle.putString("orderId", getIntent().getStringExtra("orderId"));
        bundle.putString("fstatus", getIntent().getStringExtra("fstatus"));

        startActivity(SignContractHtmlActivity.class, bundle);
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
    public void getOrderPayPasswordSuc(String orderPay) {
        try {
            // Waits one second on the calling thread before polling starts.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        startProgressDialog("等待支付完成...");
        // The progress dialog stays up until the poll succeeds, times out or a query fails.
        initlRoundRobinInterFace(getIntent().getStringExtra("orderId"));
    }

    private void initlRoundRobinInterFace(String orderId) {

        // Ticks on the main thread at 0 s, 1 s, 2 s and so on, so the UI and presenter calls in
        // the lambda run there.
        mDisposable1 = Observable.interval(0, 1,
                TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(count -> {
            // Worked example: counts 0 to 5 give time 6 down to 1 and send six status queries;
            // count 6 gives 0 and ends polling as a timeout.
            long time = 6 - count;
            if (time <= 0) {//轮询超时
                mDisposable1.dispose();
                stopProgressDialog();
                // A timeout still posts event 117 and finishes, but sets no result code.
                EventBus.getDefault().post(new LoginEventBean((byte) 117));
                finish();
            } else {
                mPresenter.getRoundRobinStatusDate(
                        UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(),
                        UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId(),
                        orderId, getIntent().getStringExtra("payType"));
            }


        });
    }

    @Override
    public void getOrderPayPasswordFail(String orderPay) {
        showToast(orderPay);
        // Every failure clears the typed password so the next attempt starts empty.
        keyBoardUtil.clearTextView();
        // Only this exact server message blocks further password payments on this screen.
        if ("今日输错密码次数已达上限，账户已锁定".equals(orderPay)) {
            initDialog();
            isApay = false;
        }
    }

    @Override
    public void getRoundRobinStatusSuc(RoundRobinStatusBean roundRobinStatus) {

        // A status that is not ok leaves the poll running, so the next tick queries again until
        // success or timeout.
        if (roundRobinStatus.isOk()) {
            stopProgressDialog();

            // Polling is stopped before finishing so no further queries follow.
            mDisposable1.dispose();
            if ("1".equals(status)) {

                EventBus.getDefault().post(new LoginEventBean((byte) 117));
            } else {

                toPaySuccessActivity();
            }

            setResult(RESULT_PAY_SUCCESS);
            finish();
        }
    }

    @Override
    public void getRoundRobinStatusFail(String orderPay) {
        // A failed query hides the dialog but leaves the poll running, so later ticks keep
        // querying.
        stopProgressDialog();
        showToast(orderPay);
    }

    @Override
    public void getPasswordPayCodeSuc(String orderPay) {
        //开启定时器
        tvPasswordPaySecondGetCode.setEnabled(false);

        mDisposable = Observable.interval(0, 1,
                TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(count -> {
            // Example: count 0 shows 60 seconds, count 59 shows 1, and count 60 reaches 0, which
            // re-enables the button with the fetch-again text.
            long time = 60 - count;
            if (time <= 0) {
                mDisposable.dispose();
                // The bound views are nulled when the bindings are cleared, so each tick checks
                // before touching them.
                if (null != tvPasswordPaySecondGetCode) {
                    tvPasswordPaySecondGetCode.setText("重新获取");
                    tvPasswordPaySecondGetCode.setTextColor(getResources().getColor(R.color.main_bottom_select));
                    tvPasswordPaySecondGetCode.setEnabled(true);//获取状态改变
                }
            } else {
                if (null != tvPasswordPaySecondGetCode) {
                    tvPasswordPaySecondGetCode.setText(time + "秒后重新发送");
                    tvPasswordPaySecondGetCode.setTextColor(getResources().getColor(R.color.gray_8));//字体变灰色
                }
            }
        });
    }

    @Override
    public void getPasswordPayCodeFail(String orderPay) {
        showToast(orderPay);
    }

    @Override
    public void getPasswordPaySuc(String orderPay) {
        registerpdf = orderPay;
        // Same wait-then-poll sequence as the password payment path.
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        startProgressDialog("等待支付完成...");
        initlRoundRobinInterFace(getIntent().getStringExtra("orderId"));
    }

    @Override
    public void getPasswordPayFail(String orderPay) {
        // Only the server message is shown; the code field and countdown are left as they are.
        showToast(orderPay);
    }
}
