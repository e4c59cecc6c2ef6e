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

    public Flowable<String> requestFaceCertification(String collectionInfo, String userId, String identifyNum, String userName) {
        return RetrofitFactory.getRetrofit().create(ApiService.class).getFaceCertification(collectionInfo, userId, identifyNum, userName)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * Argument order here differs from requestFaceCertification: objectName and userName come
     * before userId, and the ApiService call takes them in that same order.
     */
    public Flowable<String> requestFaceCertificationNew(String collectionInfo, String objectName, String userName, String userId) {
        return RetrofitFactory.getRetrofit().create(ApiService.class).getFaceCertificationNew(collectionInfo, objectName, userName, userId)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * The thirteen values go to getIdCardInformationCommit in exactly this order, and every one is
     * a String, so the compiler cannot catch a swapped pair such as frontImgUrl and backImgUrl.
     */
    public Flowable<String> requestIdCardInformationCommit(String name, String idCardNum, String sex, String nation, String birthDay, String address, String sigingOrg, String validityPeriod, String objectName, String frontImgUrl, String frontImgSize, String backImgUrl, String backImgSize) {
        return RetrofitFactory.getRetrofit().create(ApiService.class).getIdCardInformationCommit(name, idCardNum, sex, nation, birthDay, address, sigingOrg, validityPeriod, objectName, frontImgUrl, frontImgSize, backImgUrl, backImgSize)
                .compose(RxSchedulerHepler.handleMyResult());

    }

}
