/*
 * Connects TruckMapView to TruckMapModel for one request. getTruckMapData subscribes a
 * CommonSubscriber, registers it with addSubscribe, shows a loading message, and forwards either
 * the MapTruckRouteBean or the error message to the view. The view is given to initPresenter in
 * the constructor, and createModel supplies a new TruckMapModel to the BasePresenter base.
 */
package com.bt.smart.cargo_owner.module.login.presenter;

import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.module.login.bean.MapTruckRouteBean;
import com.bt.smart.cargo_owner.utils.networkutil.CommonSubscriber;

public class TruckMapPresenter extends BasePresenter<TruckMapModel, TruckMapView> {
    public TruckMapPresenter(TruckMapView truckMapView) {
        initPresenter(truckMapView);
    }

    public void getTruckMapData(String token, String orderId, String driverId, String fstatus) {
        addSubscribe(mModel.requestTruckMapData(token, orderId, driverId, fstatus).subscribeWith(new CommonSubscriber<MapTruckRouteBean>() {
            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍后...");
            }

            @Override
            protected void onSuccess(MapTruckRouteBean truckrefushbean) {
                // Loading is stopped before the view receives the route data.
                mView.stopLoading();
                mView.getTruckRouteSuccess(truckrefushbean);
            }

            @Override
            protected void onFail(String message) {
                // On failure the view gets the message first and loading stops afterwards, the
                // reverse of the success order.
                mView.getTruckRouteFail(message);
                mView.stopLoading();
            }
        }));
    }


    @Override
    protected TruckMapModel createModel() {
        return new TruckMapModel();
    }


}
