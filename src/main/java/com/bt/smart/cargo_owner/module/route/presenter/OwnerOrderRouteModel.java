/*
 * Builds the two network calls behind the order route screen. Each one creates an ApiService from
 * RetrofitFactory's Retrofit, calls the matching endpoint with the token, order id and driver id,
 * and composes RxSchedulerHepler.handleMyResult() onto the resulting Flowable.
 * OwnerOrderRoutePresenter subscribes to both.
 */
package com.bt.smart.cargo_owner.module.route.presenter;

import com.bt.smart.cargo_owner.base.ApiService;
import com.bt.smart.cargo_owner.base.BaseModel;
import com.bt.smart.cargo_owner.base.RetrofitFactory;
import com.bt.smart.cargo_owner.module.route.bean.OwnerOrderRouteBean;
import com.bt.smart.cargo_owner.module.route.bean.OwnerOrderRouteDiverLocationBean;
import com.bt.smart.cargo_owner.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

public class OwnerOrderRouteModel extends BaseModel {

    public Flowable<OwnerOrderRouteBean> requestOwnerOrderRoute(String token, String orderId, String driverId) {
        // A fresh ApiService proxy is created on every call rather than cached on the model.
        return RetrofitFactory.getRetrofit()
                .create(ApiService.class)
                .getOwnerOrderRoute(token, orderId, driverId)
                .compose(RxSchedulerHepler.handleMyResult());
    }
    public Flowable<OwnerOrderRouteDiverLocationBean> requestOwnerOrderRouteDiverLocation
            (String token, String orderId, String driverId) {
        return RetrofitFactory.getRetrofit()
                .create(ApiService.class)
                .getOwnerOrderRouteDiverLocation(token, orderId, driverId)
                .compose(RxSchedulerHepler.handleMyResult());
    }
}
