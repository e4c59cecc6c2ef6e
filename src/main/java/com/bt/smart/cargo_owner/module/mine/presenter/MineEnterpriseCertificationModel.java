/*
 * Builds the two network calls behind enterprise certification: an OCR lookup that takes an ID
 * card key and a licence key, and an audit submission that carries one string. Each method creates
 * an ApiService from RetrofitFactory's Retrofit, calls one endpoint, and composes the result with
 * RxSchedulerHepler.handleMyResult before returning the Flowable to the presenter.
 */
package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.ApiService;
import com.bt.smart.cargo_owner.base.BaseModel;
import com.bt.smart.cargo_owner.base.RetrofitFactory;
import com.bt.smart.cargo_owner.module.mine.bean.MineEnterpriseCertificationBean;
import com.bt.smart.cargo_owner.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

public class MineEnterpriseCertificationModel extends BaseModel {

    public Flowable<MineEnterpriseCertificationBean> requestMineEnterpriseCertificationOcr(String token, String uid, String idCardKey, String licenceKey) {

        ApiService apiService = RetrofitFactory.getRetrofit().create(ApiService.class);
        return apiService.getMineEnterpriseCertificationOcr(token, uid, idCardKey, licenceKey)
                .compose(RxSchedulerHepler.<MineEnterpriseCertificationBean>handleMyResult());
    }


    /**
     * registerGdstr is forwarded as a single string, and the typed result is a plain String rather
     * than a bean.
     */
    public Flowable<String> requestSubmitAudit(String token, String registerGdstr) {

        ApiService apiService = RetrofitFactory.getRetrofit().create(ApiService.class);
        return apiService.getSubmitAudit(token, registerGdstr)
                .compose(RxSchedulerHepler.<String>handleMyResult());

    }

}
