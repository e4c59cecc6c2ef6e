/*
 * Loads the company certification details and gives the typed bean to
 * MineCompanyCertificationCompleteView. The request comes from
 * MineCompanyCertificationCompleteModel and is wrapped in a CommonSubscriber that shows a loading
 * message. On success loading stops before the bean is passed on; on failure the message is passed
 * on before loading stops.
 */
package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.module.mine.bean.MineCompanyCertificationCompleteBean;
import com.bt.smart.cargo_owner.utils.networkutil.CommonSubscriber;

public class MineCompanyCertificationCompletePresenter extends BasePresenter<MineCompanyCertificationCompleteModel, MineCompanyCertificationCompleteView> {

    public MineCompanyCertificationCompletePresenter(MineCompanyCertificationCompleteView view) {
        initPresenter(view);
    }

    @Override
    protected MineCompanyCertificationCompleteModel createModel() {
        return new MineCompanyCertificationCompleteModel();
    }

    /**
     * The token and id go to the model unchanged. On success the view gets the typed
     * bean.
     */
    public void getMineCompanyCertificationCompleteDate(String token, String id) {
        // The token and id are passed on unchanged, and the subscription is handed to addSubscribe
        // like every other request here.
        addSubscribe(mModel.requestMineCompanyCertificationComplete(token, id).subscribeWith(new CommonSubscriber<MineCompanyCertificationCompleteBean>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍后...");
            }

            @Override
            protected void onSuccess(MineCompanyCertificationCompleteBean mineCompanyCertificationCompleteBean) {
                mView.stopLoading();
                mView.getMineCompanyCertificationCompleteSuccess(mineCompanyCertificationCompleteBean);
            }

            @Override
            protected void onFail(String message) {
                // The view hears of the failure before the loading indicator is stopped.
                mView.getMineCompanyCertificationCompleteFail(message);
                mView.stopLoading();

            }
        }));
    }
}
