package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.module.mine.bean.TranslationInfoBean;
import com.bt.smart.cargo_owner.utils.networkutil.CommonSubscriber;

/**
 * Connects TranslationInfoView to TranslationInfoModel for a single request.
 */
public class TranslationInfoPresenter extends BasePresenter<TranslationInfoModel, TranslationInfoView> {
    public TranslationInfoPresenter(TranslationInfoView view) {
        initPresenter(view);
    }

    /**
     * On success the prompt is stopped before the bean reaches the view. On failure the view is
     * notified first and stopLoading runs afterwards.
     */
    public void getTranslationInfoDate(String token, String bankCardNo) {
        this.addSubscribe(((TranslationInfoModel) this.mModel).requestTranslationInfo(token, bankCardNo).subscribeWith(new CommonSubscriber<TranslationInfoBean>() {
            protected void startLoading() {
                ((TranslationInfoView) TranslationInfoPresenter.this.mView).showLoading("正在加载，请稍后...");
            }

            protected void onSuccess(TranslationInfoBean bean) {
                ((TranslationInfoView) TranslationInfoPresenter.this.mView).stopLoading();
                ((TranslationInfoView) TranslationInfoPresenter.this.mView).getTranslationInfoSuccess(bean);
            }

            protected void onFail(String message) {
                ((TranslationInfoView) TranslationInfoPresenter.this.mView).getTranslationInfoFail(message);
                ((TranslationInfoView) TranslationInfoPresenter.this.mView).stopLoading();
            }
        }));
    }

    /**
     * Supplies mModel. getTranslationInfoDate casts it to TranslationInfoModel.
     */
    protected TranslationInfoModel createModel() {
        return new TranslationInfoModel();
    }
}
