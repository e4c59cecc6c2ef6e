/*
 * Wraps the recharge, withdrawal and wallet endpoints as Flowables. Recharge and withdrawal each
 * take two steps: a request call emits a serial number, and the matching confirm call sends that
 * serial number together with a code. Every method builds a service from the shared Retrofit
 * instance and composes the same result transformer.
 */
package com.bt.smart.cargo_owner.module.mine.model;

import com.bt.smart.cargo_owner.base.ApiService;
import com.bt.smart.cargo_owner.base.BaseModel;
import com.bt.smart.cargo_owner.base.RetrofitFactory;
import com.bt.smart.cargo_owner.module.mine.bean.MyWatchWalletBean;
import com.bt.smart.cargo_owner.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

/**
 * 充值、提现。调用方按 (token, userId, cardId, amount, userType) 与 (token, serialNumber, code) 的顺序传参。
 */
public class MineRechargeModel extends BaseModel {

    /**
     * 申请充值，返回流水号
     */
    public Flowable<String> requestBankCardRequestRecharge(String token, String userId, String cardId, String amount, String userType) {
        // All five arguments are Strings, so a swapped pair still compiles but sends wrong values;
        // keep the order identical to getBankCardRequestRecharge.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getBankCardRequestRecharge(token, userId, cardId, amount, userType).compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 确认充值
     */
    public Flowable<String> requestBankCardRecharge(String token, String serialNumber, String code) {
        // Needs the serial number emitted by requestBankCardRequestRecharge, so call it only after
        // that Flowable has emitted.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getBankCardRecharge(token, serialNumber, code).compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 申请提现，返回流水号
     */
    public Flowable<String> requestBankCardRequestWithdraw(String token, String userId, String cardId, String amount, String userType) {
        // Same five-String order as the recharge request; amount is text, so no numeric check
        // happens here.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getBankCardRequestWithdraw(token, userId, cardId, amount, userType).compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 确认提现
     */
    public Flowable<String> requestSureWithdraw(String token, String serialNumber, String code) {
        // Pairs with requestBankCardRequestWithdraw; pass in the serial number that call emitted.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getSureWithdraw(token, serialNumber, code).compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 查看钱包
     */
    public Flowable<MyWatchWalletBean> requestMyWatchWallet(String token, String userId) {
        // The third argument is fixed to "1" here, so callers cannot choose it.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getMyWatchWallet(token, userId, "1").compose(RxSchedulerHepler.handleMyResult());
    }
}
