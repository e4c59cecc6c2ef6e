package com.bt.smart.cargo_owner.module.shipments.model;

import com.bt.smart.cargo_owner.base.ApiService;
import com.bt.smart.cargo_owner.base.BaseModel;
import com.bt.smart.cargo_owner.base.RetrofitFactory;
import com.bt.smart.cargo_owner.module.shipments.bean.ShipmentsAssignDriveBean;
import com.bt.smart.cargo_owner.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

/**
 * Gives the assignable-driver list either paged or by search.
 */
public class ShipmentsAssignDriveModel extends BaseModel {

    /**
     * 可指定司机列表
     *
     * @param fuid
     * @param fid
     * @param fversion
     * @param fchannel
     * @param page
     * @return
     */
    public Flowable<ShipmentsAssignDriveBean> requestShipmentsAssignDriveList(String fuid, String fid, String fversion,
                                                                              String fchannel, String page){
        // page is a String, so the caller converts the page number before calling.
        return RetrofitFactory.getRetrofit().create(ApiService.class).getShipmentsAssignDriveList(fuid,fid,fversion,
                fchannel,page).compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 搜索可指定司机列表
     *
     * @param fchannel
     * @param search
     * @return
     */
    public Flowable<ShipmentsAssignDriveBean> requestShipmentsAssignDriveSearch(String fchannel, String search){
        // Search sends only channel and keyword, with no user id or paging, so it returns one
        // result set.
        return RetrofitFactory.getRetrofit().create(ApiService.class).getShipmentsAssignDriveSearch(fchannel,search).compose(RxSchedulerHepler.handleMyResult());
    }
}
