/*
 * Loads one transaction's details for MineTransactionDetailsView. getMineTransactionDetailsDate
 * subscribes to the model request, registers the subscription with addSubscribe and shows a
 * loading prompt at the start. It then passes either the bean or the failure message to the view.
 * The model instance comes from createModel and the view from the constructor.
 */
package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.module.mine.bean.MineTransactionDetailsBean;
import com.bt.smart.cargo_owner.utils.networkutil.CommonSubscriber;

public class MineTransactionDetailsPresenter extends BasePresenter<MineTransactionDetailsModel, MineTransactionDetailsView> {
    public MineTransactionDetailsPresenter(MineTransactionDetailsView view) {
        initPresenter(view);
    }

    public void getMineTransactionDetailsDate(String token, String id) {
        this.addSubscribe(this.mModel
                .requestMineTransactionDetails(token,id).subscribeWith(new CommonSubscriber<MineTransactionDetailsBean>() {
            protected void startLoading() {
                MineTransactionDetailsPresenter.this.mView.showLoading("正在加载，请稍后...");
            }

            protected void onSuccess(MineTransactionDetailsBean bean) {
                MineTransactionDetailsPresenter.this.mView.stopLoading();
                MineTransactionDetailsPresenter.this.mView.getMineTransactionDetailsSuccess(bean);
            }

            // The failure message reaches the view before the prompt is cleared, while on success
            // stopLoading runs first.
            protected void onFail(String message) {
                MineTransactionDetailsPresenter.this.mView.getMineTransactionDetailsFail(message);
                MineTransactionDetailsPresenter.this.mView.stopLoading();
            }
        }));
    }

    /**
     * BasePresenter uses this to set mModel.
     */
    protected MineTransactionDetailsModel createModel() {
        return new MineTransactionDetailsModel();
    }
}
