package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.module.mine.bean.MyWatchWalletBean;
import com.bt.smart.cargo_owner.module.mine.model.MineRechargeModel;
import com.bt.smart.cargo_owner.module.mine.view.MineRechargeView;
import com.bt.smart.cargo_owner.utils.networkutil.CommonSubscriber;

/**
 * Presenter for recharge and withdrawal. Each operation runs in two steps: a request call that
 * returns a serial number, then a confirm call that takes that serial number with the SMS code.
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
     * to the view, which is expected to supply it as the serial number for
     * getBankCardRechargeDate.
     */
    public void getBankCardRequestRechargeDate(String token, String userId, String cardId, String amount, String userType) {
        addSubscribe(mModel.requestBankCardRequestRecharge(token, userId, cardId, amount, userType).subscribeWith(new CommonSubscriber<String>() {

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
     * Second recharge step. It sends the serial number from the request step together with the
     * SMS code.
     */
    public void getBankCardRechargeDate(String token, String serialNumber, String code) {
        addSubscribe(mModel.requestBankCardRecharge(token, serialNumber, code).subscribeWith(new CommonSubscriber<String>() {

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
    public void getBankCardRequestWithdrawDate(String token, String userId, String cardId, String amount, String userType) {
        addSubscribe(mModel.requestBankCardRequestWithdraw(token, userId, cardId, amount, userType).subscribeWith(new CommonSubscriber<String>() {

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
     * Confirms a withdrawal with the serial number from the request step. Success is reported
     * through getSureWithdrawwSuc, the name as the view declares it.
     */
    public void getSureWithdrawDate(String token, String serialNumber, String code) {
        addSubscribe(mModel.requestSureWithdraw(token, serialNumber, code).subscribeWith(new CommonSubscriber<String>() {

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
    public void getMyWatchWalletData(String token, String userId) {
        // This request reuses the wallet lookup without a loading indicator, so it can refresh the
        // balance without blocking the screen.
        addSubscribe(mModel.requestMyWatchWallet(token, userId).subscribeWith(new CommonSubscriber<MyWatchWalletBean>() {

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
