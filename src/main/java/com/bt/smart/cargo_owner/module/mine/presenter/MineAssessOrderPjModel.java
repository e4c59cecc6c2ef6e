/*
 * Builds the single request that sends the token and commentPage through
 * ApiService.getMineAssessOrderPj and composes handleMyResult onto it, giving the presenter a
 * Flowable of String.
 */
package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.ApiService;
import com.bt.smart.cargo_owner.base.BaseModel;
import com.bt.smart.cargo_owner.base.RetrofitFactory;
import com.bt.smart.cargo_owner.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

public class MineAssessOrderPjModel extends BaseModel {
    public Flowable<String> requestMineAssessOrderPj(String token, String commentPage) {
        // A new ApiService proxy is created from the Retrofit instance on every call.
        return RetrofitFactory.getRetrofit().create(ApiService.class).getMineAssessOrderPj(token, commentPage)
                .compose(RxSchedulerHepler.handleMyResult());
    }
}
