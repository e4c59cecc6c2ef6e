/*
 * Confirms settlement of an order with the pay password through OrderModel and reports the outcome
 * to OrderView, showing a loading dialog while the request runs.
 */
package com.bt.smart.cargo_owner.module.order.presenter;

import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.module.order.modle.OrderModel;
import com.bt.smart.cargo_owner.module.order.view.OrderView;
import com.bt.smart.cargo_owner.utils.networkutil.CommonSubscriber;

public class OrderPresenter extends BasePresenter<OrderModel, OrderView> {

    public OrderPresenter(OrderView view) {
        super();
        initPresenter(view);
    }

    @Override
    protected OrderModel createModel() {
        return new OrderModel();
    }

    /**
     * Sends the token, order id and pay password as given; the dialog closes before the success
     * string reaches the view, but only after the failure message does.
     */
    public void getSureSettlementDate(String token, String orderId, String payPass){
      addSubscribe(mModel.requestSureSettlement(token,orderId,payPass)
              .subscribeWith(new CommonSubscriber<String>() {
                  @Override
                  protected void onSuccess(String version) {
                      mView.stopLoading();
                      mView.getSureSettlementSuc(version);
                  }

                  @Override
                  protected void onFail(String message) {
                      mView.getSureSettlementFail(message);
                      mView.stopLoading();
                  }

                  @Override
                  protected void startLoading() {
                      mView.showLoading("正在加载，请稍后...");
                  }
              }));
    }

}
