/*
 * Loads a page of abnormal orders and passes the list to MineAbnormalOrderView. The single request
 * goes through MineAbnormalOrderModel and is wrapped in a CommonSubscriber, which shows a loading
 * message and then sends either the typed list or the error message to the view. Loading is
 * stopped before the view gets the list, and after the view gets the failure.
 */
package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.module.mine.bean.MineAbnormalOrderBean;
import com.bt.smart.cargo_owner.module.mine.model.MineAbnormalOrderModel;
import com.bt.smart.cargo_owner.module.mine.view.MineAbnormalOrderView;
import com.bt.smart.cargo_owner.utils.networkutil.CommonSubscriber;

import java.util.List;

public class MineAbnormalOrderPresenter extends BasePresenter<MineAbnormalOrderModel, MineAbnormalOrderView> {

    public MineAbnormalOrderPresenter(MineAbnormalOrderView view) {
        initPresenter(view);
    }

    @Override
    protected MineAbnormalOrderModel createModel() {
        return new MineAbnormalOrderModel();
    }

    /**
     * pageNo and pageSize go to the model untouched. The success list is handed to the view
     * as it arrives.
     */
    public void getMineAbnormalOrderDate(String token, String fmainid, String listType,
                                         String pageNo, String pageSize) {
        // Nothing here keeps or advances the page number, so the caller must pass each new pageNo
        // itself. The subscription is registered with addSubscribe, like the presenter's other
        // requests.
        addSubscribe(mModel.requestMineAbnormalOrder(token, fmainid, listType, pageNo, pageSize).subscribeWith(new CommonSubscriber<List<MineAbnormalOrderBean>>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍后...");
            }

            @Override
            protected void onSuccess(List<MineAbnormalOrderBean> res) {
                mView.stopLoading();
                mView.getMineAbnormalOrderSuc(res);
            }

            @Override
            protected void onFail(String message) {
                // The view hears of the failure before loading stops, which is the reverse of the
                // success order.
                mView.getMineAbnormalOrderFail(message);
                mView.stopLoading();
            }
        }));
    }
}
