package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.ApiService;
import com.bt.smart.cargo_owner.base.BaseModel;
import com.bt.smart.cargo_owner.base.RetrofitFactory;
import com.bt.smart.cargo_owner.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

/**
 * Builds the request streams for face and ID card checks. Each call makes a fresh service from the
 * shared Retrofit instance and passes its result through handleMyResult, so callers get a Flowable
 * of the payload only.
 */
public class AuthFaceDIYModel extends BaseModel {

    public Flowable<String> requestFaceCertification(String token, String videoBase64, String id, String type) {
        return RetrofitFactory.getRetrofit().create(ApiService.class).getFaceCertification(token, videoBase64, id, type)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * Arguments differ from requestFaceCertification: userId and userType come before
     * headPortrait, and the ApiService call takes them in that same order.
     */
    public Flowable<String> requestFaceCertificationNew(String token, String userId, String userType, String headPortrait) {
        return RetrofitFactory.getRetrofit().create(ApiService.class).getFaceCertificationNew(token, userId, userType, headPortrait)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * The thirteen values go to getIdCardInformationCommit in exactly this order, and every one is
     * a String, so the compiler cannot catch a swapped pair such as idCardBack and idCardFront.
     */
    public Flowable<String> requestIdCardInformationCommit(String token, String userId, String userType, String name, String idNumber, String nation, String sex, String issue, String idCardValid, String birthDate, String idCardBack, String idCardFront, String idCardAddr) {
        return RetrofitFactory.getRetrofit().create(ApiService.class).getIdCardInformationCommit(token, userId, userType, name, idNumber, nation, sex, issue, idCardValid, birthDate, idCardBack, idCardFront, idCardAddr)
                .compose(RxSchedulerHepler.handleMyResult());

    }

}
