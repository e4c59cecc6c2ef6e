/*
 * Loads assignable drivers through ShipmentsAssignDriveModel, either as a paged list or as a
 * keyword search. Both methods subscribe a CommonSubscriber to the model's Flowable, register it
 * with addSubscribe and show the same loading text. Each delivers a ShipmentsAssignDriveBean or an
 * error message to the view. Because both results share one bean type, the view can tell them
 * apart only by which Suc or Fail method is called.
 */
package com.bt.smart.cargo_owner.module.shipments.presenter;

import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.module.shipments.bean.ShipmentsAssignDriveBean;
import com.bt.smart.cargo_owner.module.shipments.model.ShipmentsAssignDriveModel;
import com.bt.smart.cargo_owner.module.shipments.view.ShipmentsAssignDriveView;
import com.bt.smart.cargo_owner.utils.networkutil.CommonSubscriber;

public class ShipmentsAssignDrivePresenter extends BasePresenter<ShipmentsAssignDriveModel, ShipmentsAssignDriveView> {

    public ShipmentsAssignDrivePresenter(ShipmentsAssignDriveView view) {
        initPresenter(view);
    }

    @Override
    protected ShipmentsAssignDriveModel createModel() {
        return new ShipmentsAssignDriveModel();
    }

    /**
     * pageNo and pageSize stay strings, so the caller formats them; mobile is passed through
     * unchanged.
     */
    public void getShipmentsAssignDriveListDate(String token, String userId, String mobile, String pageNo, String pageSize) {
        addSubscribe(mModel.requestShipmentsAssignDriveList(token, userId, mobile, pageNo, pageSize)
                .subscribeWith(new CommonSubscriber<ShipmentsAssignDriveBean>() {

                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍候...");
                    }

                    @Override
                    protected void onSuccess(ShipmentsAssignDriveBean bean) {
                        mView.stopLoading();
                        // stopLoading runs before the list is handed over, so the view receives
                        // the data with loading already cleared.
                        mView.getShipmentsAssignDriveListSuc(bean);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getShipmentsAssignDriveListFail(message);
                        mView.stopLoading();

                    }
                }));
    }

    /**
     * Takes only the token and keyword, with no user id or page arguments.
     */
    public void getShipmentsAssignDriveSearchDate(String token,String search){
        addSubscribe(mModel.requestShipmentsAssignDriveSearch(token,search).subscribeWith(new CommonSubscriber<ShipmentsAssignDriveBean>(){

            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍候...");
            }

            @Override
            protected void onSuccess(ShipmentsAssignDriveBean bean) {
                mView.stopLoading();
                mView.getShipmentsAssignDriveSearchSuc(bean);
            }

            @Override
            protected void onFail(String message) {
                // Error text reaches the view before stopLoading, matching the list request's
                // failure order.
                mView.getShipmentsAssignDriveSearchFail(message);
                mView.stopLoading();
            }
        }));
    }
}
