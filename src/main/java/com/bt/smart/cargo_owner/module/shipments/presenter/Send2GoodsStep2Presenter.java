/*
 * Connects Send2GoodsStep2View to Send2GoodsStep2Model for a price estimate. getEstimatePriceDate
 * calls the model, subscribes a CommonSubscriber and registers it with addSubscribe. Results and
 * errors reach the view through getEstimatePriceSuc and getEstimatePriceFail.
 */
package com.bt.smart.cargo_owner.module.shipments.presenter;

import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.module.shipments.model.Send2GoodsStep2Model;
import com.bt.smart.cargo_owner.module.shipments.view.Send2GoodsStep2View;
import com.bt.smart.cargo_owner.utils.networkutil.CommonSubscriber;

public class Send2GoodsStep2Presenter extends BasePresenter<Send2GoodsStep2Model, Send2GoodsStep2View> {

    public Send2GoodsStep2Presenter(Send2GoodsStep2View view) {
        initPresenter(view);
    }

    @Override
    protected Send2GoodsStep2Model createModel() {
        return new Send2GoodsStep2Model();
    }

    /**
     * All seven strings pass to the model unchanged, and the estimate comes back as one String.
     */
    public void getEstimatePriceDate(String token,String userId,String sendAddress,String receiveAddress,String useCarType,
                                     String fweight,String fvolume){
        addSubscribe(mModel.requestEstimatePrice(token,userId,sendAddress,receiveAddress,useCarType,fweight,fvolume)
                .subscribeWith(new CommonSubscriber<String>(){

            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍后...");
            }

            @Override
            protected void onSuccess(String bean) {
                mView.stopLoading();
                mView.getEstimatePriceSuc(bean);
            }

            @Override
            protected void onFail(String message) {
                // The view gets the error text before stopLoading runs, the reverse of the success
                // path.
                mView.getEstimatePriceFail(message);
                mView.stopLoading();
            }
        }));
    }

}
