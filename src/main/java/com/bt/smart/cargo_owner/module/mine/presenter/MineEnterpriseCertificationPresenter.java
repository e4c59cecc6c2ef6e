/*
 * Drives the enterprise certification screen. Each public method asks the model for a Flowable,
 * subscribes a CommonSubscriber to it, and registers the subscription through addSubscribe. The
 * outcome then goes to the view: showLoading comes from startLoading, and each outcome calls
 * stopLoading plus the matching success or failure callback. The constructor hands the view to
 * initPresenter, the model comes from createModel, and mModel and mView are inherited from
 * BasePresenter.
 */
package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.module.mine.bean.MineEnterpriseCertificationBean;
import com.bt.smart.cargo_owner.utils.networkutil.CommonSubscriber;

public class MineEnterpriseCertificationPresenter extends BasePresenter<MineEnterpriseCertificationModel, MineEnterpriseCertificationView> {

    public MineEnterpriseCertificationPresenter(MineEnterpriseCertificationView view) {
        initPresenter(view);
    }

    /**
     * Submits registerGdstr for audit, and the server's String reply is passed straight to
     * getSubmitAuditSuc.
     */
    public void getSubmitAuditDate(String token, String registerGdstr) {
        addSubscribe(mModel.requestSubmitAudit(token, registerGdstr).
                subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在提交，请稍后...");
                    }

                    @Override
                    protected void onSuccess(String bean) {
                        // On success the loading indicator is cleared before the view callback
                        // runs, whereas onFail reports the error first and clears the indicator
                        // afterwards.
                        mView.stopLoading();
                        mView.getSubmitAuditSuc(bean);
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        mView.getSubmitAuditFail(errorMsg);
                        mView.stopLoading();
                    }
                }));
    }


    public void getMineEnterpriseCertificationOcrDate(String token, String uid, String idCardKey, String licenceKey) {
        // The ID card and licence keys are passed through unchanged; their format is whatever the
        // OCR endpoint expects.
        addSubscribe(mModel.requestMineEnterpriseCertificationOcr(token, uid, idCardKey, licenceKey).
                subscribeWith(new CommonSubscriber<MineEnterpriseCertificationBean>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍后...");
                    }

                    @Override
                    protected void onSuccess(MineEnterpriseCertificationBean bean) {
                        mView.stopLoading();
                        mView.getMineEnterpriseCertificationSuc(bean);
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        mView.getMineEnterpriseCertificationFail(errorMsg);
                        mView.stopLoading();
                    }
                }));
    }


    /**
     * Supplies the model instance that both request methods read as mModel.
     */
    @Override
    protected MineEnterpriseCertificationModel createModel() {
        return new MineEnterpriseCertificationModel();
    }

}
