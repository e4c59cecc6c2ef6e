/*
 * Requests an estimated price by passing route, vehicle type, weight and volume strings to the
 * ApiService estimate endpoint. It returns the resulting Flowable after applying the
 * handleMyResult transformer.
 */
package com.bt.smart.cargo_owner.module.shipments.model;

import com.bt.smart.cargo_owner.base.ApiService;
import com.bt.smart.cargo_owner.base.BaseModel;
import com.bt.smart.cargo_owner.base.RetrofitFactory;
import com.bt.smart.cargo_owner.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

public class Send2GoodsStep2Model extends BaseModel{

    /**
     * 获取预估价格
     *
     * @param token
     * @param userId
     * @param sendAddress
     * @param receiveAddress
     * @param useCarType
     * @param fweight
     * @param fvolume
     * @return
     */
    public Flowable<String> requestEstimatePrice(String token, String userId,String sendAddress, String receiveAddress, String useCarType,
                                                 String fweight,String fvolume){
        // All seven arguments go through in the order received, with no checks or conversion, so
        // weight and volume stay strings; a fresh ApiService proxy is created on each call.
        return RetrofitFactory.getRetrofit().create(ApiService.class).getEstimatePrice( token,  userId, sendAddress,  receiveAddress,  useCarType,
         fweight, fvolume).compose(RxSchedulerHepler.handleMyResult());
    }
}
