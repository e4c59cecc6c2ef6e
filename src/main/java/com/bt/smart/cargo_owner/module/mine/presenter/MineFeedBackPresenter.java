/*
 * Submits user feedback on behalf of the view. getMineFeedBackDate subscribes to the model's
 * request with a CommonSubscriber registered through addSubscribe, and shows a loading indicator
 * at the start. It then reports the returned bean or the error message to the view, calling
 * stopLoading on both outcomes.
 */
package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.module.mine.bean.MineFeedBackBean;
import com.bt.smart.cargo_owner.utils.networkutil.CommonSubscriber;

public class MineFeedBackPresenter extends BasePresenter<MineFeedBackModel, MineFeedBackView> {

    public MineFeedBackPresenter(MineFeedBackView view) {
        initPresenter(view);
    }

    /**
     * Arguments are forwarded in the same order to requestMineFeedBack, which maps them onto the
     * payload bean. Loading stops before the callback on success, but after it on failure.
     */
    public void getMineFeedBackDate(String token, String uid, String ftype, String suggestContent, String ftel, String image, String fusertype) {
        addSubscribe(mModel.requestMineFeedBack(token, uid, ftype, suggestContent, ftel, image, fusertype).
                subscribeWith(new CommonSubscriber<MineFeedBackBean>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在提交，请稍后...");
                    }

                    @Override
                    protected void onSuccess(MineFeedBackBean bean) {
                        mView.stopLoading();
                        mView.getMineFeedBackSuccess(bean);
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        mView.getMineFeedBackFail(errorMsg);
                        mView.stopLoading();
                    }
                }));
    }

    @Override
    protected MineFeedBackModel createModel() {
        return new MineFeedBackModel();
    }

}
