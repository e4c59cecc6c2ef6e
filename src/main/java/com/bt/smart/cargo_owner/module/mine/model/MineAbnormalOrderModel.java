/*
 * Builds the abnormal-order list request. It creates the API service from the shared Retrofit
 * instance, passes the token and paging arguments straight through, and applies the shared result
 * transformer.
 */
package com.bt.smart.cargo_owner.module.mine.model;

import com.bt.smart.cargo_owner.base.ApiService;
import com.bt.smart.cargo_owner.base.BaseModel;
import com.bt.smart.cargo_owner.base.RetrofitFactory;
import com.bt.smart.cargo_owner.module.mine.bean.MineAbnormalOrderBean;
import com.bt.smart.cargo_owner.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 异常订单列表
 */
public class MineAbnormalOrderModel extends BaseModel {

    /**
     * 参数按位置转发：fmainid, listType, pageNo, pageSize
     */
    public Flowable<List<MineAbnormalOrderBean>> requestMineAbnormalOrder(String token, String fmainid, String listType,
                                                                         String pageNo, String pageSize) {
        // A new service proxy is created on each call. After compose, the stream has the list type
        // this method declares.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getMineAbnormalOrder(token, fmainid, listType, pageNo, pageSize).compose(RxSchedulerHepler.handleMyResult());
    }
}
