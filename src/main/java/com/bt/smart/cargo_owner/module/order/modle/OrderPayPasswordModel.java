package com.bt.smart.cargo_owner.module.order.modle;

import com.bt.smart.cargo_owner.base.ApiService;
import com.bt.smart.cargo_owner.base.BaseModel;
import com.bt.smart.cargo_owner.base.RetrofitFactory;
import com.bt.smart.cargo_owner.module.shipments.bean.RoundRobinStatusBean;
import com.bt.smart.cargo_owner.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

/**
 * Payment requests for orders: pay with password, poll the payment status, and the
 * code-plus-password payment flow.
 */
public class OrderPayPasswordModel extends BaseModel {

    /**
     * Pays an order with the payment password payPass.
     */
    public Flowable<String> requestOrderPayPassword(String token, String orderId, String userId
            , String userType, String payType, String payPass) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getOrderPayPassword(token,orderId,userId,userType,payType,payPass).compose(RxSchedulerHepler.<String>handleMyResult()
                );
    }
    /**
     * Returns the status of a pending payment for the given order and payType; callers poll it
     * until it settles.
     */
    public Flowable<RoundRobinStatusBean> requestRoundRobinStatus(String token, String userId, String orderId
            , String payType) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getRoundRobinStatus(token,userId,orderId,payType).compose(RxSchedulerHepler.<RoundRobinStatusBean>handleMyResult()
                );
    }
    /**
     * Requests a verification code for a password payment, keyed by the order id, the payer's
     * userId and userType, and payType.
     */
    public Flowable<String> requestPasswordPayCode(String token, String orderId, String userId
            , String userType, String payType) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getPasswordPayCode(token,orderId,userId,userType,payType).compose(RxSchedulerHepler.<String>handleMyResult()
                );
    }
    /**
     * Completes a password payment with the verification code obtained from
     * requestPasswordPayCode.
     */
    public Flowable<String> requestPasswordPay(String token, String code, String orderId
            , String userId, String payType) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getPasswordPay(token,code,orderId,userId,payType).compose(RxSchedulerHepler.<String>handleMyResult()
                );
    }
}
