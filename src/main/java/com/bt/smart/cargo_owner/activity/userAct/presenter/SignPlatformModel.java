/*
 * Wraps two Retrofit calls from ApiService, platform sign data and the agreement, each piped
 * through RxSchedulerHepler.handleMyResult so presenters get a Flowable of SignPlatformBean.
 */
package com.bt.smart.cargo_owner.activity.userAct.presenter;

import com.bt.smart.cargo_owner.activity.userAct.bean.SignPlatformBean;
import com.bt.smart.cargo_owner.base.ApiService;
import com.bt.smart.cargo_owner.base.BaseModel;
import com.bt.smart.cargo_owner.base.RetrofitFactory;
import com.bt.smart.cargo_owner.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

public class SignPlatformModel extends BaseModel {
    public Flowable<SignPlatformBean> requestSignPlatform(String token, String fcode) {
        // A fresh ApiService proxy is created from the shared Retrofit instance on each request.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getSignPlatform(token,fcode)
                .compose(RxSchedulerHepler.<SignPlatformBean>handleMyResult());
    }

    /**
     * Unlike the sign request, the agreement is fetched by fcode alone with no token.
     */
    public Flowable<SignPlatformBean> requestAgreement(String fcode) {
        return RetrofitFactory.getRetrofit().create(ApiService.class).getAgreement(fcode)
                .compose(RxSchedulerHepler.<SignPlatformBean>handleMyResult());
    }
}
