package com.bt.smart.cargo_owner.module.login.presenter;

import com.bt.smart.cargo_owner.base.ApiService;
import com.bt.smart.cargo_owner.base.BaseModel;
import com.bt.smart.cargo_owner.base.RetrofitFactory;
import com.bt.smart.cargo_owner.module.login.bean.MapTruckRouteBean;
import com.bt.smart.cargo_owner.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

/**
 * Single request that loads a truck's route for the map.
 */
public class TruckMapModel extends BaseModel {



    /**
     * All four arguments are passed unchanged to getTruckMap, in the same order.
     */
    public Flowable<MapTruckRouteBean> requestTruckMapData(String usersession, String rfshipper, String platenumber, String carlicencenumber) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getTruckMap(usersession, rfshipper, platenumber, carlicencenumber)
                .compose(RxSchedulerHepler.handleMyResult());
    }
}
