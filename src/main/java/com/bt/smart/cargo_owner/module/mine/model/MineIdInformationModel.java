/*
 * Fetches ID-card image information for one user. It builds the API service from the shared
 * Retrofit instance, calls getMineIdInformationImg with the token and uid, and composes the shared
 * result transformer.
 */
package com.bt.smart.cargo_owner.module.mine.model;

import com.bt.smart.cargo_owner.base.ApiService;
import com.bt.smart.cargo_owner.base.BaseModel;
import com.bt.smart.cargo_owner.base.RetrofitFactory;
import com.bt.smart.cargo_owner.module.mine.bean.MineIdInformationBean;
import com.bt.smart.cargo_owner.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

/**
 * 身份证图片
 */
public class MineIdInformationModel extends BaseModel {

    /**
     * Nothing is sent until the returned Flowable is subscribed.
     */
    public Flowable<MineIdInformationBean> requestMineIdInformationImg(String token, String uid) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getMineIdInformationImg(token, uid).compose(RxSchedulerHepler.handleMyResult());
    }
}
