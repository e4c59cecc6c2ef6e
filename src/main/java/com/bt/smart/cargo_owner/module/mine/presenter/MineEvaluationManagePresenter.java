/*
 * Loads data for the evaluation management screen through three requests: a summary by token and
 * uid, details filtered by direct, and a list filtered by direct and label with paging. Each
 * request's Flowable is subscribed with a CommonSubscriber and registered through addSubscribe,
 * and results or error messages go to the matching view callbacks. The summary and details
 * requests show and clear a loading indicator, while the list request never touches it.
 */
package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.module.mine.bean.MineEvaluationDetailsBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineEvaluationListBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineEvaluationManageBean;
import com.bt.smart.cargo_owner.utils.networkutil.CommonSubscriber;

import java.util.List;

public class MineEvaluationManagePresenter extends BasePresenter<MineEvaluationManageModel, MineEvaluationManageView> {

    public MineEvaluationManagePresenter(MineEvaluationManageView view) {
        initPresenter(view);
    }

    /**
     * Requests the summary for uid. Success clears loading before calling
     * getMineEvaluationManageSuccess, and failure calls getMineEvaluationManageFail before
     * clearing it.
     */
    public void getMineEvaluationManageDate(String token, String uid) {
        addSubscribe(mModel.requestMineEvaluationManage(token, uid).
                subscribeWith(new CommonSubscriber<MineEvaluationManageBean>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在提交，请稍后...");
                    }

                    @Override
                    protected void onSuccess(MineEvaluationManageBean bean) {
                        mView.stopLoading();
                        mView.getMineEvaluationManageSuccess(bean);
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        mView.getMineEvaluationManageFail(errorMsg);
                        mView.stopLoading();
                    }
                }));
    }

    public void getMineEvaluationDetailsData(String token, String uid, String direct) {
        // The direct value is forwarded untouched to the details request.
        addSubscribe(mModel.requestMineEvaluationDetails(token, uid,direct ).
                subscribeWith(new CommonSubscriber<MineEvaluationDetailsBean>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍后...");
                    }

                    @Override
                    protected void onSuccess(MineEvaluationDetailsBean bean) {
                        mView.stopLoading();
                        mView.getMineEvaluationDetailsSuccess(bean);
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        mView.getMineEvaluationDetailsFail(errorMsg);
                        mView.stopLoading();
                    }
                }));
    }

    /**
     * Fetches one page of the evaluation list. pageNo and pageSize go through unchanged, so the
     * view receives whatever page the server returns for those strings.
     */
    public void getMineEvaluationListDate(String token, String uid, String direct, String label, String pageNo, String pageSize) {
        addSubscribe(mModel.requestMineEvaluationList(token, uid, direct, label, pageNo, pageSize).
                subscribeWith(new CommonSubscriber<List<MineEvaluationListBean>>() {
                    // Left empty, so list loads show no loading indicator; that is why onSuccess
                    // and onFail below do not call stopLoading.
                    @Override
                    protected void startLoading() {
                    }

                    @Override
                    protected void onSuccess(List<MineEvaluationListBean> bean) {
                        mView.getMineEvaluationListSuccess(bean);
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        mView.getMineEvaluationListFail(errorMsg);
                    }
                }));
    }


    /**
     * Provides the model instance the three requests read as mModel.
     */
    @Override
    protected MineEvaluationManageModel createModel() {
        return new MineEvaluationManageModel();
    }

}
