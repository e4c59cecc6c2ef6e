package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.ApiService;
import com.bt.smart.cargo_owner.base.BaseModel;
import com.bt.smart.cargo_owner.base.RetrofitFactory;
import com.bt.smart.cargo_owner.module.mine.bean.MineTongLianRealNameAuthenticationBean;
import com.bt.smart.cargo_owner.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

/**
 * Model for the TongLian real-name flow. It has three calls: sending a code, fetching the
 * agreement and submitting the authentication.
 */
public class MineTongLianRealNameAuthenticationModel extends BaseModel {

    public MineTongLianRealNameAuthenticationModel() {
    }


    /**
     * After token and mobile, the fixed values "3" and "1" are always appended. The success value
     * is a plain String, not a bean.
     */
    public Flowable<String> requestTongLianCode(String token, String mobile) {
        return RetrofitFactory.getRetrofit().create(ApiService.class).getTongLianCode(token, mobile, "3","1")
                .compose(RxSchedulerHepler.handleMyResult());
    }

    public Flowable<MineTongLianRealNameAuthenticationBean> requestTongLianAgreement(String token, String versionType) {
        return RetrofitFactory.getRetrofit().create(ApiService.class).getTongLianAgreement(token, versionType)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * The fixed values are appended in the order "1", "3", which is the reverse of
     * requestTongLianCode. Keep each call's own order when editing.
     */
    public Flowable<String> requestTongLianAuthentication(String token, String owner, String idcard, String code) {
        return RetrofitFactory.getRetrofit().create(ApiService.class).getTongLianAuthentication(token, owner, idcard, code,"1","3")
                .compose(RxSchedulerHepler.handleMyResult());
    }


}
