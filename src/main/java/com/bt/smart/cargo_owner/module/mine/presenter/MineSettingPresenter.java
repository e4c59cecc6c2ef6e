/*
 * Drives the settings screen: each public method subscribes to one MineSettingModel request,
 * registers the subscription with addSubscribe, and forwards the outcome to the MineSettingView
 * callbacks. The view comes in through the constructor via initPresenter and the model from
 * createModel, so both are in place before either fetch runs. A loading prompt is shown at the
 * start and cleared on both outcomes.
 */
package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.activity.userAct.bean.SignPlatformBean;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.module.mine.bean.MineSettingBean;
import com.bt.smart.cargo_owner.utils.networkutil.CommonSubscriber;

public class MineSettingPresenter extends BasePresenter<MineSettingModel, MineSettingView> {
    public MineSettingPresenter(MineSettingView view) {
        initPresenter(view);
    }

    public void getMineSettingDate(String token,String userId) {
        this.addSubscribe(this.mModel.requestMineSetting(token, userId).subscribeWith(new CommonSubscriber<MineSettingBean>() {
            protected void startLoading() {
                // This fetch uses a submitting prompt, while the agreement fetch below uses a
                // loading prompt; the text is the only difference between the two start steps.
                MineSettingPresenter.this.mView.showLoading("正在提交，请稍后...");
            }

            protected void onSuccess(MineSettingBean bean) {
                MineSettingPresenter.this.mView.stopLoading();
                MineSettingPresenter.this.mView.getMineSettingSuccess(bean);
            }

            // On failure the view gets the message before the prompt is cleared, which is the
            // reverse of the success order above.
            protected void onFail(String message) {
                MineSettingPresenter.this.mView.getMineSettingFail(message);
                MineSettingPresenter.this.mView.stopLoading();
            }
        }));
    }

    public void getAgreementDate(String fcode) {
        this.addSubscribe(this.mModel.requestAgreement(fcode).subscribeWith(new CommonSubscriber<SignPlatformBean>() {
            protected void startLoading() {
                MineSettingPresenter.this.mView.showLoading("正在加载，请稍后...");
            }

            protected void onSuccess(SignPlatformBean bean) {
                MineSettingPresenter.this.mView.stopLoading();
                MineSettingPresenter.this.mView.getAgreementSuccess(bean);
            }

            protected void onFail(String message) {
                MineSettingPresenter.this.mView.getAgreementFail(message);
                MineSettingPresenter.this.mView.stopLoading();
            }
        }));
    }

    /**
     * BasePresenter calls this to obtain mModel.
     */
    protected MineSettingModel createModel() {
        return new MineSettingModel();
    }
}
