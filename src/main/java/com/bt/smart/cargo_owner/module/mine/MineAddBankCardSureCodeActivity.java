/*
 * Second step of adding a bank card: it shows the card number and phone passed in the launching
 * intent and asks the presenter for the card's BIN details. A successful BIN result fills in the
 * bank name and card type, then requests an SMS verification code. A successful code request
 * stores the returned trancenum and starts a 60-second countdown on the resend button. The confirm
 * button sends the token, that trancenum and the typed code. A successful bind posts an EventBus
 * event and closes the screen. The BIN lookup must succeed before the first code is requested, and
 * confirming needs a trancenum from a code request.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.module.mine.bean.MineBankCardBinBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineBankCardDetailsBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineMyBankCardBean;
import com.bt.smart.cargo_owner.module.mine.presenter.MineMyBankCardPresenter;
import com.bt.smart.cargo_owner.module.mine.presenter.MineMyBankCardView;
import com.bt.smart.cargo_owner.utils.StringUtils;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the shared bank-card view interface but only acts on the BIN, verification-code and
 * bind callbacks; the other callbacks are empty.
 */
public class MineAddBankCardSureCodeActivity extends BaseActivity<MineMyBankCardPresenter> implements MineMyBankCardView {

    @BindView(R.id.tv_add_bank_card_second_name)
    TextView tvAddBankCardSecondName;
    @BindView(R.id.tv_add_bank_card_second_number)
    TextView tvAddBankCardSecondNumber;
    @BindView(R.id.tv_add_bank_card_second_status)
    TextView tvAddBankCardSecondStatus;
    @BindView(R.id.tv_add_bank_card_second_phone)
    TextView tvAddBankCardSecondPhone;
    @BindView(R.id.et_add_bank_card_second_code)
    EditText etAddBankCardSecondCode;
    @BindView(R.id.tv_add_bank_card_second_get_code)
    TextView tvAddBankCardSecondGetCode;
    @BindView(R.id.tv_add_card_second_sure)
    TextView tvAddCardSecondSure;
    /**
     * Holds the countdown subscription. It is disposed when the count reaches zero, and also in
     * onDestroy if it is still running.
     */
    private Disposable mDisposable;//倒数计时

    private String bankCardNo;
    private String phone;
    /**
     * Starts empty, and a confirm is refused while it is empty. Each successful code request
     * overwrites it, so a resend replaces the earlier value.
     */
    private String trancenum = "";
    UserLoginBiz mUserLoginBiz;

    @Override
    protected MineMyBankCardPresenter getPresenter() {
        return new MineMyBankCardPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        setTitle("添加银行卡");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bankCardNo = bundle.getString("bankCardNo");
            phone = bundle.getString("phone");
        }
        tvAddBankCardSecondNumber.setText(bankCardNo);
        tvAddBankCardSecondPhone.setText("+86 " + phone);
        // Starts the chain: getBankCardBinSuccess triggers the first code request, while a BIN
        // failure only shows a toast and requests no code.
        initBankCardBinInterFace(bankCardNo);


        tvAddBankCardSecondGetCode.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                String getcode = tvAddBankCardSecondGetCode.getText().toString();
                // Requests a new code only when the label equals the resend text, which the
                // countdown sets when it finishes. Taps while the countdown text is showing are
                // ignored.
                if ("重新发送".equals(getcode)) {
                    initGetBindingBankCardCode(mUserLoginBiz.readUserInfo().getToken(), mUserLoginBiz.readUserInfo().getZRegister().getId(), bankCardNo, phone, "1");
                }
            }
        });

        tvAddCardSecondSure.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                String sureCode = etAddBankCardSecondCode.getText().toString();
                if (StringUtils.isEmpty(sureCode)) {
                    showToast("请输入验证码");
                } else {
                    // trancenum is set only by getBankCardCodeSuccess, so the user is asked to
                    // fetch a code before any bind request is sent.
                    if (StringUtils.isEmpty(trancenum)) {
                        showToast("请重新获取验证码");
                    } else {
                        // The outcome arrives in getSureBindBankCardSuccess or
                        // getSureBindBankCardFail.
                        mPresenter.getSureBindBankCardDate(mUserLoginBiz.readUserInfo().getToken(), trancenum, sureCode);
                    }

                }
            }
        });

    }

    private void initBankCardBinInterFace(String bankCardNo) {
        mPresenter.getBankCardBinDate(mUserLoginBiz.readUserInfo().getToken(), bankCardNo);
    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * Not used by this screen; left empty to satisfy the shared view interface, like the other
     * empty callbacks below.
     */
    @Override
    public void getMineMyBankCardSuccess(List<MineMyBankCardBean> mineMyBankCardBeanList) {

    }

    @Override
    public void getMineMyBankCardFail(String errMsg) {

    }

    @Override
    public void getBankCardBinSuccess(MineBankCardBinBean mineBankCardBinBean) {
        tvAddBankCardSecondName.setText(mineBankCardBinBean.getBankName());
        tvAddBankCardSecondStatus.setText(mineBankCardBinBean.getCardTypeLabel());
        // The first verification code is requested automatically, and only after the card's bank
        // details have loaded.
        initGetBindingBankCardCode(mUserLoginBiz.readUserInfo().getToken(), mUserLoginBiz.readUserInfo().getZRegister().getId(),
                bankCardNo, phone, "1");
    }

    private void initGetBindingBankCardCode(String token, String ownerid,
                                            String cardno, String phone, String type) {
        mPresenter.getBankCardCodeDate(token, ownerid, cardno, phone, type);
    }

    @Override
    public void getBankCardBinFail(String errMsg) {
        showToast(errMsg);
    }

    @Override
    public void getBankCardScanningSuccess(String bankcardnumber) {

    }

    @Override
    public void getBankCardScanningFail(String errMsg) {

    }

    @Override
    public void getBankCardCodeSuccess(String trancenum) {
        // A qualified this is used because the parameter shadows the field of the same name.
        MineAddBankCardSureCodeActivity.this.trancenum = trancenum;
        // Disabling the button stops a second countdown from starting until this one ends and
        // enables it again.
        tvAddBankCardSecondGetCode.setEnabled(false);
        // interval emits 0 immediately and then once per second on the main thread. At tick 0 the
        // label shows 60, at tick 59 it shows 1, and at tick 60 time is 0, so the subscription is
        // disposed and the resend label, colour and enabled state are restored.
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe((aLong -> {
                    long time = 60 - aLong;
                    if (time <= 0) {
                        mDisposable.dispose();
                        // The view field can be null after the bindings are cleared, so each tick
                        // checks it before touching the view.
                        if (null != tvAddBankCardSecondGetCode) {
                            tvAddBankCardSecondGetCode.setText("重新发送");
                            tvAddBankCardSecondGetCode.setTextColor(getResources().getColor(R.color.main_bottom_select));
                            tvAddBankCardSecondGetCode.setEnabled(true);
                        }
                    } else {
                        if (null != tvAddBankCardSecondGetCode) {
                            tvAddBankCardSecondGetCode.setText(time + "秒后重新发送");
                            tvAddBankCardSecondGetCode.setTextColor(getResources().getColor(R.color.gray_8));
                        }
                    }
                }));
    }

    @Override
    public void getBankCardCodeFail(String errMsg) {
        showToast(errMsg);

    }

    @Override
    public void getSureBindBankCardSuccess(String s) {
        showToast("银行卡绑定成功");
        // Posts a LoginEventBean built with the byte 111 so that EventBus subscribers can react
        // before this screen finishes.
        EventBus.getDefault().post(new LoginEventBean((byte) 111));
        finish();
    }

    @Override
    public void getSureBindBankCardFail(String errMsg) {
        showToast(errMsg);
    }

    @Override
    public void getUnbundlingBankCardSuccess(String s) {

    }

    @Override
    public void getUnbundlingBankCardFail(String errMsg) {

    }

    @Override
    public void getBankCardDetailsSuccess(MineBankCardDetailsBean mineBankCardDetailsBean) {

    }

    @Override
    public void getBankCardDetailsFail(String errMsg) {

    }


    @Override
    protected int getResViewId() {
        return R.layout.act_mine_add_bank_card_sure_code;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the matching ViewBinding class.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a countdown that is still running so that no ticks reach this activity's views
        // after it is destroyed.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
