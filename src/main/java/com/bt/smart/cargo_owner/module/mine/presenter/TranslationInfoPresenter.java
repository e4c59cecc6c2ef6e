/*
 * Loads transaction info for one id into TranslationInfoView. getTranslationInfoDate subscribes to
 * the model request, registers it with addSubscribe and shows a loading prompt at the start. It
 * then hands the bean or the failure message to the view. mModel comes from createModel.
 */
package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.module.mine.bean.TranslationInfoBean;
import com.bt.smart.cargo_owner.utils.networkutil.CommonSubscriber;

public class TranslationInfoPresenter extends BasePresenter<TranslationInfoModel, TranslationInfoView> {
    public TranslationInfoPresenter(TranslationInfoView view) {
        initPresenter(view);
    }

    public void getTranslationInfoDate(String token, String id) {
        this.addSubscribe(this.mModel.requestTranslationInfo(token, id).subscribeWith(new CommonSubscriber<TranslationInfoBean>() {
            protected void startLoading() {
                TranslationInfoPresenter.this.mView.showLoading("正在加载，请稍后...");
            }

            protected void onSuccess(TranslationInfoBean bean) {
                TranslationInfoPresenter.this.mView.stopLoading();
                TranslationInfoPresenter.this.mView.getTranslationInfoSuccess(bean);
            }

            // The fail callback runs before stopLoading, the reverse of onSuccess, so the view
            // gets the message while the prompt is still up.
            protected void onFail(String message) {
                TranslationInfoPresenter.this.mView.getTranslationInfoFail(message);
                TranslationInfoPresenter.this.mView.stopLoading();
            }
        }));
    }

    /**
     * Supplies mModel.
     */
    protected TranslationInfoModel createModel() {
        return new TranslationInfoModel();
    }
}
