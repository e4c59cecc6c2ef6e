/*
 * Runs the real-name authentication steps for its view: requesting a code, fetching an agreement,
 * and submitting the code with a payment password. Each method subscribes to the matching
 * MineTongLianRealNameAuthenticationModel call and registers it through addSubscribe. It shows a
 * loading prompt at the start and sends the result to the paired success or fail callback. The
 * three calls are independent in this class, and nothing here makes the code request come before
 * the authentication submit. The view must be passed to the constructor, which hands it to
 * initPresenter.
 */
package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.module.mine.bean.MineTongLianRealNameAuthenticationBean;
import com.bt.smart.cargo_owner.utils.networkutil.CommonSubscriber;

public class MineTongLianRealNameAuthenticationPresenter extends BasePresenter<MineTongLianRealNameAuthenticationModel, MineTongLianRealNameAuthenticationView> {
    public MineTongLianRealNameAuthenticationPresenter(MineTongLianRealNameAuthenticationView view) {
        initPresenter(view);
    }

    /**
     * Requests a code for the given user id. On success the prompt is stopped before the raw String
     * result reaches the view.
     */
    public void getTongLianCodeDate(String token, String userId) {
        this.addSubscribe(this.mModel.requestTongLianCode(token, userId).subscribeWith(new CommonSubscriber<String>() {
            protected void startLoading() {
                MineTongLianRealNameAuthenticationPresenter.this.mView.showLoading("正在加载，请稍后...");
            }

            protected void onSuccess(String bean) {
                MineTongLianRealNameAuthenticationPresenter.this.mView.stopLoading();
                MineTongLianRealNameAuthenticationPresenter.this.mView.getTongLianCodeSuccess(bean);
            }

            // Failure order is the reverse of success: the message reaches the view while the
            // prompt is still showing, and stopLoading follows.
            protected void onFail(String message) {
                MineTongLianRealNameAuthenticationPresenter.this.mView.getTongLianCodeFail(message);
                MineTongLianRealNameAuthenticationPresenter.this.mView.stopLoading();
            }
        }));
    }

    /**
     * Fetches the agreement for fcode using the token. On success the prompt is stopped
     * before the bean is delivered.
     */
    public void getTongLianAgreementDate(String token, String fcode) {
        // This call is typed to MineTongLianRealNameAuthenticationBean, unlike the other two calls
        // here, which deliver Strings.
        this.addSubscribe(this.mModel.requestTongLianAgreement(token, fcode).subscribeWith(new CommonSubscriber<MineTongLianRealNameAuthenticationBean>() {
            protected void startLoading() {
                MineTongLianRealNameAuthenticationPresenter.this.mView.showLoading("正在加载，请稍后...");
            }

            protected void onSuccess(MineTongLianRealNameAuthenticationBean bean) {
                MineTongLianRealNameAuthenticationPresenter.this.mView.stopLoading();
                MineTongLianRealNameAuthenticationPresenter.this.mView.getTongLianAgreementSuccess(bean);
            }

            protected void onFail(String message) {
                MineTongLianRealNameAuthenticationPresenter.this.mView.getTongLianAgreementFail(message);
                MineTongLianRealNameAuthenticationPresenter.this.mView.stopLoading();
            }
        }));
    }

    /**
     * Submits userId, code and payPass. The model adds its own fixed trailing values, so callers
     * pass only these four.
     */
    public void getTongLianAuthenticationDate(String token, String userId, String code, String payPass) {
        // payPass is sent in the same request as the code, and the success value is a String, as
        // it is for the code request.
        this.addSubscribe(this.mModel.requestTongLianAuthentication(token, userId, code, payPass).subscribeWith(new CommonSubscriber<String>() {
            protected void startLoading() {
                // All three calls use the same loading text, so the view cannot tell from the
                // prompt which request is running.
                MineTongLianRealNameAuthenticationPresenter.this.mView.showLoading("正在加载，请稍后...");
            }

            protected void onSuccess(String bean) {
                MineTongLianRealNameAuthenticationPresenter.this.mView.stopLoading();
                // The success callback runs only after stopLoading, so the view can move on from
                // here without leaving the prompt behind.
                MineTongLianRealNameAuthenticationPresenter.this.mView.getTongLianAuthenticationSuccess(bean);
            }

            protected void onFail(String message) {
                MineTongLianRealNameAuthenticationPresenter.this.mView.getTongLianAuthenticationFail(message);
                MineTongLianRealNameAuthenticationPresenter.this.mView.stopLoading();
            }
        }));
    }

    /**
     * Supplies mModel.
     */
    protected MineTongLianRealNameAuthenticationModel createModel() {
        // Each presenter gets its own new model, and the model class declares no fields of its
        // own.
        return new MineTongLianRealNameAuthenticationModel();
    }
}
