package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.module.mine.bean.MineTongLianRealNameAuthenticationBean;
import com.bt.smart.cargo_owner.utils.networkutil.CommonSubscriber;

/**
 * Connects MineTongLianRealNameAuthenticationView to its model. All three requests share the same
 * loading message and callback ordering.
 */
public class MineTongLianRealNameAuthenticationPresenter extends BasePresenter<MineTongLianRealNameAuthenticationModel, MineTongLianRealNameAuthenticationView> {
    public MineTongLianRealNameAuthenticationPresenter(MineTongLianRealNameAuthenticationView view) {
        initPresenter(view);
    }

    /**
     * Requests a code for the given mobile. On success the prompt is stopped before the raw String
     * result reaches the view.
     */
    public void getTongLianCodeDate(String token, String mobile) {
        this.addSubscribe(((MineTongLianRealNameAuthenticationModel) this.mModel).requestTongLianCode(token, mobile).subscribeWith(new CommonSubscriber<String>() {
            protected void startLoading() {
                ((MineTongLianRealNameAuthenticationView) MineTongLianRealNameAuthenticationPresenter.this.mView).showLoading("正在加载，请稍后...");
            }

            protected void onSuccess(String bean) {
                ((MineTongLianRealNameAuthenticationView) MineTongLianRealNameAuthenticationPresenter.this.mView).stopLoading();
                ((MineTongLianRealNameAuthenticationView) MineTongLianRealNameAuthenticationPresenter.this.mView).getTongLianCodeSuccess(bean);
            }

            // On failure the view is notified before stopLoading runs. This is the opposite of the
            // success path.
            protected void onFail(String message) {
                ((MineTongLianRealNameAuthenticationView) MineTongLianRealNameAuthenticationPresenter.this.mView).getTongLianCodeFail(message);
                ((MineTongLianRealNameAuthenticationView) MineTongLianRealNameAuthenticationPresenter.this.mView).stopLoading();
            }
        }));
    }

    /**
     * Fetches the agreement for versionType using the token. On success the prompt is stopped
     * before the bean is delivered.
     */
    public void getTongLianAgreementDate(String token, String versionType) {
        this.addSubscribe(((MineTongLianRealNameAuthenticationModel) this.mModel).requestTongLianAgreement(token, versionType).subscribeWith(new CommonSubscriber<MineTongLianRealNameAuthenticationBean>() {
            protected void startLoading() {
                ((MineTongLianRealNameAuthenticationView) MineTongLianRealNameAuthenticationPresenter.this.mView).showLoading("正在加载，请稍后...");
            }

            protected void onSuccess(MineTongLianRealNameAuthenticationBean bean) {
                ((MineTongLianRealNameAuthenticationView) MineTongLianRealNameAuthenticationPresenter.this.mView).stopLoading();
                ((MineTongLianRealNameAuthenticationView) MineTongLianRealNameAuthenticationPresenter.this.mView).getTongLianAgreementSuccess(bean);
            }

            protected void onFail(String message) {
                ((MineTongLianRealNameAuthenticationView) MineTongLianRealNameAuthenticationPresenter.this.mView).getTongLianAgreementFail(message);
                ((MineTongLianRealNameAuthenticationView) MineTongLianRealNameAuthenticationPresenter.this.mView).stopLoading();
            }
        }));
    }

    /**
     * Submits owner, idcard and code. The model adds its own fixed trailing values, so callers
     * pass only these four.
     */
    public void getTongLianAuthenticationDate(String token, String owner, String idcard, String code) {
        this.addSubscribe(((MineTongLianRealNameAuthenticationModel) this.mModel).requestTongLianAuthentication(token, owner, idcard, code).subscribeWith(new CommonSubscriber<String>() {
            protected void startLoading() {
                ((MineTongLianRealNameAuthenticationView) MineTongLianRealNameAuthenticationPresenter.this.mView).showLoading("正在加载，请稍后...");
            }

            protected void onSuccess(String bean) {
                ((MineTongLianRealNameAuthenticationView) MineTongLianRealNameAuthenticationPresenter.this.mView).stopLoading();
                ((MineTongLianRealNameAuthenticationView) MineTongLianRealNameAuthenticationPresenter.this.mView).getTongLianAuthenticationSuccess(bean);
            }

            // The failure message goes to the view while the loading prompt is still visible, and
            // stopLoading follows.
            protected void onFail(String message) {
                ((MineTongLianRealNameAuthenticationView) MineTongLianRealNameAuthenticationPresenter.this.mView).getTongLianAuthenticationFail(message);
                ((MineTongLianRealNameAuthenticationView) MineTongLianRealNameAuthenticationPresenter.this.mView).stopLoading();
            }
        }));
    }

    /**
     * Supplies mModel, which every method in this class casts to
     * MineTongLianRealNameAuthenticationModel.
     */
    protected MineTongLianRealNameAuthenticationModel createModel() {
        return new MineTongLianRealNameAuthenticationModel();
    }
}
