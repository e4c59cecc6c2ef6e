package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.module.mine.bean.MyWatchWalletBean;
import com.bt.smart.cargo_owner.module.mine.model.MineRechargeModel;
import com.bt.smart.cargo_owner.module.mine.view.MineRechargeView;
import com.bt.smart.cargo_owner.utils.networkutil.CommonSubscriber;

/**
 * Presenter for recharge and withdrawal. Each operation runs in two steps: a request call that
 * returns a code, then a confirm call that takes that code with the amount.
 */
public class MineRechargePresenter extends BasePresenter<MineRechargeModel, MineRechargeView> {

    public MineRechargePresenter(MineRechargeView mView) {
        initPresenter(mView);
    }

    @Override
    protected MineRechargeModel createModel() {
        return new MineRechargeModel();
    }

    /**
     * First recharge step. It sends the amount and the chosen bank card. The returned string goes
     * to the view, which is expected to supply the code for getBankCardRechargeDate.
     */
    public void getBankCardRequestRechargeDate(String userid, String token, String amount, String bankID, String proctype) {
        addSubscribe(mModel.requestBankCardRequestRecharge(userid, token, amount, bankID, proctype).subscribeWith(new CommonSubscriber<String>() {

            @Override
            protected void startLoading() {
                mView.showLoading("正在发送，请稍后...");
            }

            @Override
            protected void onSuccess(String s) {
                mView.stopLoading();
                mView.getBankCardRequestRechargeSuc(s);
            }

            @Override
            protected void onFail(String errorMsg) {
                mView.getBankCardRequestRechargeFail(errorMsg);
                mView.stopLoading();
            }
        }));
    }

    /**
     * Second recharge step. The amount passed here is sent independently of the request step, so
     * it must match what was requested there.
     */
    public void getBankCardRechargeDate(String code, String amount, String proctype) {
        addSubscribe(mModel.requestBankCardRecharge(code, amount, proctype).subscribeWith(new CommonSubscriber<String>() {

            @Override
            protected void startLoading() {
                mView.showLoading("正在充值，请稍后...");
            }

            @Override
            protected void onSuccess(String s) {
                mView.stopLoading();
                mView.getBankCardRechargeSuc(s);
            }

            @Override
            protected void onFail(String errorMsg) {
                mView.getBankCardRechargeFail(errorMsg);
                mView.stopLoading();
            }
        }));
    }

    /**
     * First withdrawal step. It mirrors the recharge request with the same parameters.
     */
    public void getBankCardRequestWithdrawDate(String userid, String token, String amount, String bankID, String proctype) {
        addSubscribe(mModel.requestBankCardRequestWithdraw(userid, token, amount, bankID, proctype).subscribeWith(new CommonSubscriber<String>() {

            @Override
            protected void startLoading() {
                mView.showLoading("正在发送，请稍后...");
            }

            @Override
            protected void onSuccess(String s) {
                mView.stopLoading();
                mView.getBankCardRequestWithdrawSuc(s);
            }

            @Override
            protected void onFail(String errorMsg) {
                mView.getBankCardRequestWithdrawFail(errorMsg);
                mView.stopLoading();
            }
        }));
    }

    /**
     * Confirms a withdrawal with the code from the request step. Success is reported through
     * getSureWithdrawwSuc, the name as the view declares it.
     */
    public void getSureWithdrawDate(String code, String amount, String proctype) {
        addSubscribe(mModel.requestSureWithdraw(code, amount, proctype).subscribeWith(new CommonSubscriber<String>() {

            @Override
            protected void startLoading() {
                mView.showLoading("正在发送，请稍后...");
            }

            @Override
            protected void onSuccess(String s) {
                mView.stopLoading();
                mView.getSureWithdrawwSuc(s);
            }

            @Override
            protected void onFail(String errorMsg) {
                mView.getSureWithdrawFail(errorMsg);
                mView.stopLoading();
            }
        }));
    }

    /**
     * 获取手表钱包信息
     */
    public void getMyWatchWalletData(String smallDirectory, String protocol) {
        // This request reuses the wallet lookup without a loading indicator, so it can refresh the
        // balance without blocking the screen.
        addSubscribe(mModel.requestMyWatchWallet(smallDirectory, protocol).subscribeWith(new CommonSubscriber<MyWatchWalletBean>() {

            @Override
            protected void startLoading() {
            }

            @Override
            protected void onSuccess(MyWatchWalletBean myWatchWalletBean) {
                mView.getMyWatchWalletSuc(myWatchWalletBean);
            }

            @Override
            protected void onFail(String errorMsg) {
                mView.getMyWatchWalletFail(errorMsg);
            }
        }));
    }
}
