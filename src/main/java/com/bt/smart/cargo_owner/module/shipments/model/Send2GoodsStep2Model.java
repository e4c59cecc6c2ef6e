package com.bt.smart.cargo_owner.module.shipments.model;

import com.bt.smart.cargo_owner.base.ApiService;
import com.bt.smart.cargo_owner.base.BaseModel;
import com.bt.smart.cargo_owner.base.RetrofitFactory;
import com.bt.smart.cargo_owner.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

/**
 * Model for the second step of sending goods, which only fetches an estimated price.
 */
public class Send2GoodsStep2Model extends BaseModel{

    /**
     * 获取预估价格
     *
     * @param fuid
     * @param fpriceid
     * @param fweight
     * @param ftimestamp
     * @param fsign
     * @param fcarcode
     * @param fcarno
     * @return
     */
    public Flowable<String> requestEstimatePrice(String fuid, String fpriceid,String fweight, String ftimestamp, String fsign,
                                                 String fcarcode,String fcarno){
        // fweight goes out as text, so its format is whatever the caller built; the result is an
        // unparsed String.
        return RetrofitFactory.getRetrofit().create(ApiService.class).getEstimatePrice( fuid,  fpriceid, fweight,  ftimestamp,  fsign,
         fcarcode, fcarno).compose(RxSchedulerHepler.handleMyResult());
    }
}
