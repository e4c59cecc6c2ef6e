/*
 * Drives the two SignPlatformModel requests and reports their outcome to a SignPlatformView. Each
 * request subscribes a CommonSubscriber that shows a loading message on start, then either stops
 * loading and passes the bean on, or passes the failure message on and stops loading.
 */
package com.bt.smart.cargo_owner.activity.userAct.presenter;

import com.bt.smart.cargo_owner.activity.userAct.bean.SignPlatformBean;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.utils.networkutil.CommonSubscriber;

public class SignPlatformPresenter extends BasePresenter<SignPlatformModel, SignPlatformView> {
    public SignPlatformPresenter(SignPlatformView signPlatformView) {
        // Hands the view to the base presenter; createModel below supplies the SignPlatformModel
        // used as mModel.
        initPresenter(signPlatformView);
    }

    public void getSignPlatformDate(String token,String fcode){
        // The subscription is registered with addSubscribe so the base presenter keeps hold of it.
        addSubscribe( mModel.requestSignPlatform(token,fcode).subscribeWith(new CommonSubscriber<SignPlatformBean>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍后...");
            }

            @Override
            protected void onSuccess(SignPlatformBean signPlatformBean) {
                // Loading is stopped before the result is delivered, so the view's success handler
                // runs with the loading UI already hidden.
                mView.stopLoading();
                mView.getSignPlatformSuccess(signPlatformBean);
            }

            @Override
            protected void onFail(String msg) {
                // On failure the order is reversed: the message reaches the view first, then
                // loading stops.
                mView.getSignPlatformFail(msg);
                mView.stopLoading();

            }
        }));
    }

    /**
     * Same flow as the sign request, but keyed only by fcode and reported through the agreement
     * callbacks.
     */
    public void getAgreementDate(String fcode){
        addSubscribe(mModel.requestAgreement(fcode).subscribeWith(new CommonSubscriber<SignPlatformBean>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍后...");
            }

            @Override
            protected void onSuccess(SignPlatformBean signPlatformBean) {
                mView.stopLoading();
                mView.getAgreementSuccess(signPlatformBean);
            }

            @Override
            protected void onFail(String message) {
                mView.getAgreementFail(message);
                mView.stopLoading();
            }
        }));
    }

    @Override
    protected SignPlatformModel createModel() {
        return new SignPlatformModel();
    }
}
