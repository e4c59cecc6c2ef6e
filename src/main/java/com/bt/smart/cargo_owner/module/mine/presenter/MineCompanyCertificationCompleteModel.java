/*
 * Fetches company certification details for a token and id and returns a Flowable typed as
 * MineCompanyCertificationCompleteBean, which is the one model in this group that emits a bean
 * instead of a String.
 */
package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.ApiService;
import com.bt.smart.cargo_owner.base.BaseModel;
import com.bt.smart.cargo_owner.base.RetrofitFactory;
import com.bt.smart.cargo_owner.module.mine.bean.MineCompanyCertificationCompleteBean;
import com.bt.smart.cargo_owner.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

public class MineCompanyCertificationCompleteModel extends BaseModel {
    public Flowable<MineCompanyCertificationCompleteBean> requestMineCompanyCertificationComplete(String token, String id) {
        // A new ApiService proxy is created on every call, and handleMyResult is composed onto the
        // call before the Flowable is returned.
        return RetrofitFactory.getRetrofit().create(ApiService.class).getMineCompanyCertificationComplete(token, id)
                .compose(RxSchedulerHepler.handleMyResult());
    }
}
