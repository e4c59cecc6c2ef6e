/*
 * Callback contract for the recharge screen, in success and failure pairs. It covers loading the
 * wallet, requesting and confirming a bank-card recharge, and requesting and confirming a
 * withdrawal.
 */
package com.bt.smart.cargo_owner.module.mine.view;

import com.bt.smart.cargo_owner.base.IBaseView;
import com.bt.smart.cargo_owner.module.mine.bean.MyWatchWalletBean;

/**
 * 充值
 */
public interface MineRechargeView extends IBaseView {

    void getMyWatchWalletSuc(MyWatchWalletBean result);

    void getMyWatchWalletFail(String msg);

    /**
     * The request step and the confirming step of a recharge or withdrawal each report back
     * through their own pair of callbacks.
     */
    void getBankCardRequestRechargeSuc(String result);

    void getBankCardRequestRechargeFail(String msg);

    void getBankCardRechargeSuc(String result);

    void getBankCardRechargeFail(String msg);

    void getBankCardRequestWithdrawSuc(String result);

    void getBankCardRequestWithdrawFail(String msg);

    void getSureWithdrawwSuc(String result);

    void getSureWithdrawFail(String msg);
}
