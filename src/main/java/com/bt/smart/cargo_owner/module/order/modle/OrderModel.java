/*
 * Builds the settlement-confirmation call. It creates ApiService from RetrofitFactory's Retrofit,
 * passes the token, order id and payment password, and composes handleMyResult to give callers a
 * Flowable of String.
 */
package com.bt.smart.cargo_owner.module.order.modle;

import com.bt.smart.cargo_owner.base.ApiService;
import com.bt.smart.cargo_owner.base.BaseModel;
import com.bt.smart.cargo_owner.base.RetrofitFactory;
import com.bt.smart.cargo_owner.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

public class OrderModel extends BaseModel {

    public Flowable<String> requestSureSettlement(String token, String orderId, String payPass) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getSureSettlement(token,orderId,payPass).compose(RxSchedulerHepler.<String>handleMyResult()
                );
    }
}
