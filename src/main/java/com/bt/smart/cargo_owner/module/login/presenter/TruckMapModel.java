/*
 * Builds the single truck-map request. It creates an ApiService from RetrofitFactory, calls
 * getTruckMap with the token, order id, driver id and status, and composes
 * RxSchedulerHepler.handleMyResult(). The result is a Flowable of MapTruckRouteBean, and the model
 * keeps no state between calls.
 */
package com.bt.smart.cargo_owner.module.login.presenter;

import com.bt.smart.cargo_owner.base.ApiService;
import com.bt.smart.cargo_owner.base.BaseModel;
import com.bt.smart.cargo_owner.base.RetrofitFactory;
import com.bt.smart.cargo_owner.module.login.bean.MapTruckRouteBean;
import com.bt.smart.cargo_owner.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

public class TruckMapModel extends BaseModel {



    public Flowable<MapTruckRouteBean> requestTruckMapData(String token, String orderId, String driverId, String fstatus) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getTruckMap(token, orderId, driverId, fstatus)
                .compose(RxSchedulerHepler.handleMyResult());
    }
}
