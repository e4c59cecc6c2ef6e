/*
 * Sends commentPage with the token through MineAssessOrderPjModel and reports either the String
 * reply or the error message to MineAssessOrderPjView. A loading message is shown while the
 * request runs. Loading is stopped before the view hears of success, and after it hears of
 * failure.
 */
package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.utils.networkutil.CommonSubscriber;

public class MineAssessOrderPjPresenter extends BasePresenter<MineAssessOrderPjModel, MineAssessOrderPjView> {
    public MineAssessOrderPjPresenter(MineAssessOrderPjView view) {
        initPresenter(view);
    }

    @Override
    protected MineAssessOrderPjModel createModel() {
        return new MineAssessOrderPjModel();
    }

    public void getMineAssessOrderPjDate(String token, String commentPage) {
        addSubscribe(mModel.requestMineAssessOrderPj(token, commentPage).subscribeWith(new CommonSubscriber<String>() {
            @Override
            protected void startLoading() {
                // This message is the submitting one, not the loading message most of the other
                // presenters here show.
                mView.showLoading("正在提交，请稍后...");
            }

            @Override
            protected void onSuccess(String s) {
                mView.stopLoading();
                mView.getMineAssessOrderPjSuccess(s);
            }

            @Override
            protected void onFail(String message) {
                // The view is told of the failure before the loading indicator is stopped.
                mView.getMineAssessOrderPjFail(message);
                mView.stopLoading();

            }
        }));
    }
}
