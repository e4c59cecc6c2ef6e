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
     * @param token
     * @param userId
     * @param mobile
     * @param pageNo
     * @param pageSize
     * @return
     */
    public Flowable<ShipmentsAssignDriveBean> requestShipmentsAssignDriveList(String token, String userId, String mobile,
                                                                              String pageNo, String pageSize){
        // pageNo is a String, so the caller converts the page number before calling.
        return RetrofitFactory.getRetrofit().create(ApiService.class).getShipmentsAssignDriveList(token,userId,mobile,
                pageNo,pageSize).compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 搜索可指定司机列表
     *
     * @param token
     * @param search
     * @return
     */
    public Flowable<ShipmentsAssignDriveBean> requestShipmentsAssignDriveSearch(String token, String search){
        // Search sends only token and keyword, with no user id or paging, so it returns one
        // result set.
        return RetrofitFactory.getRetrofit().create(ApiService.class).getShipmentsAssignDriveSearch(token,search).compose(RxSchedulerHepler.handleMyResult());
    }
}
