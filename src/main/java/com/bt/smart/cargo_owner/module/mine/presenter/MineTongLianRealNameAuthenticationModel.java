/*
 * Builds the three real-name authentication requests on a fresh ApiService proxy from
 * RetrofitFactory and passes each one through RxSchedulerHepler.handleMyResult before returning
 * it. Callers supply only the variable values, and the model appends any fixed trailing ones.
 */
package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.ApiService;
import com.bt.smart.cargo_owner.base.BaseModel;
import com.bt.smart.cargo_owner.base.RetrofitFactory;
import com.bt.smart.cargo_owner.module.mine.bean.MineTongLianRealNameAuthenticationBean;
import com.bt.smart.cargo_owner.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

public class MineTongLianRealNameAuthenticationModel extends BaseModel {

    public MineTongLianRealNameAuthenticationModel() {
    }


    /**
     * After token and userId, the fixed values "3" and "1" are always appended. The success value
     * is a plain String, not a bean.
     */
    public Flowable<String> requestTongLianCode(String token, String userId) {
        return RetrofitFactory.getRetrofit().create(ApiService.class).getTongLianCode(token, userId, "3","1")
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * No fixed values are appended here; only token and fcode are sent.
     */
    public Flowable<MineTongLianRealNameAuthenticationBean> requestTongLianAgreement(String token, String fcode) {
        return RetrofitFactory.getRetrofit().create(ApiService.class).getTongLianAgreement(token, fcode)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    public Flowable<String> requestTongLianAuthentication(String token, String userId, String code, String payPass) {
        // The fixed values go in the order "1","3", which is the reverse of the code request, so
        // they must not be copied from one call to the other.
        return RetrofitFactory.getRetrofit().create(ApiService.class).getTongLianAuthentication(token, userId, code, payPass,"1","3")
                .compose(RxSchedulerHepler.handleMyResult());
    }


}
