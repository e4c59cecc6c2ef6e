/*
 * Supplies home page data as a Flowable. It creates ApiService from the RetrofitFactory client,
 * calls getHomePage with the token, user key and type, and applies
 * RxSchedulerHepler.handleMyResult to the stream.
 */
package com.bt.smart.cargo_owner.module.home.presenter;

import com.bt.smart.cargo_owner.base.ApiService;
import com.bt.smart.cargo_owner.base.BaseModel;
import com.bt.smart.cargo_owner.base.RetrofitFactory;
import com.bt.smart.cargo_owner.module.home.bean.HomePageBean;
import com.bt.smart.cargo_owner.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

public class HomePageModel extends BaseModel {

    /**
     * 首页数据
     */
    public Flowable<HomePageBean> requestHomePageData(String token, String userKey,String ftype){
       return RetrofitFactory.getRetrofit().create(ApiService.class).getHomePage(token,userKey,ftype)
                    .compose(RxSchedulerHepler.handleMyResult());
    }

}
