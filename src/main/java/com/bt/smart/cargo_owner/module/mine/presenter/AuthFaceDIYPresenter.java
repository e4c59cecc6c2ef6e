/*
 * Runs three requests for the face and ID card screens and reports each result to AuthFaceDIYView:
 * a face check sent with a videoBase64 string, a newer face check sent with a head portrait, and
 * an ID card data submission. Each public method gets a Flowable from the model that createModel
 * builds, subscribes a CommonSubscriber to it and passes the subscription to addSubscribe. Each
 * subscriber shows the same loading message when it starts and sends the outcome to that request's
 * own pair of success and fail view methods. On success the loading indicator is stopped before
 * the view is told; on failure the view is told first and loading is stopped after.
 */
package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.utils.networkutil.CommonSubscriber;

public class AuthFaceDIYPresenter extends BasePresenter<AuthFaceDIYModel, AuthFaceDIYView> {

    public AuthFaceDIYPresenter(AuthFaceDIYView view) {
        initPresenter(view);
    }

    @Override
    protected AuthFaceDIYModel createModel() {
        // The model has no fields, and each of its methods builds its own ApiService from the
        // Retrofit instance, so a new model here carries no shared request state.
        return new AuthFaceDIYModel();
    }

    /**
     * The four strings go to the model unchanged and keep this order (token, videoBase64, id,
     * type) all the way down to the ApiService call.
     */
    public void getFaceCertificationDate(String token, String videoBase64, String id, String type) {
        addSubscribe(mModel.requestFaceCertification(token, videoBase64, id, type).subscribeWith(new CommonSubscriber<String>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍后...");
            }

            @Override
            protected void onSuccess(String res) {
                mView.stopLoading();
                mView.getFaceCertificationSuccess(res);
            }

            @Override
            protected void onFail(String message) {
                mView.getFaceCertificationFail(message);
                mView.stopLoading();
            }
        }));
    }

    /**
     * Argument order differs from getFaceCertificationDate: userId and userType come before
     * headPortrait, and the model takes them in that same order.
     */
    public void getFaceCertificationNewDate(String token, String userId, String userType, String headPortrait) {
        addSubscribe(mModel.requestFaceCertificationNew(token, userId, userType, headPortrait).subscribeWith(new CommonSubscriber<String>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍后...");
            }

            @Override
            protected void onSuccess(String res) {
                mView.stopLoading();
                mView.getFaceCertificationNewSuccess(res);
            }

            @Override
            protected void onFail(String message) {
                mView.getFaceCertificationNewFail(message);
                mView.stopLoading();
            }
        }));
    }

    /**
     * The thirteen strings are passed on in declaration order with no check, trim or null test
     * here, so an empty or null field reaches the model exactly as the caller gave it.
     */
    public void getIdCardInformationCommitDate(String token, String userId,
                                               String userType, String name,
                                               String idNumber, String nation,
                                               String sex, String issue,
                                               String idCardValid, String birthDate,
                                               String idCardBack, String idCardFront,
                                               String idCardAddr) {
        addSubscribe(mModel.requestIdCardInformationCommit(token, userId, userType, name,
                idNumber, nation, sex, issue, idCardValid,
                birthDate, idCardBack, idCardFront, idCardAddr).subscribeWith(new CommonSubscriber<String>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍后...");
            }

            @Override
            protected void onSuccess(String getIdCardInformationCommitBean) {
                mView.stopLoading();
                mView.getIdCardInformationCommitSuccess(getIdCardInformationCommitBean);
            }

            @Override
            protected void onFail(String message) {
                mView.getIdCardInformationCommitFail(message);
                mView.stopLoading();
            }
        }));
    }
}
