/*
 * Declares the success and fail callbacks that TruckMapPresenter calls for the truck-map request.
 */
package com.bt.smart.cargo_owner.module.login.presenter;

import com.bt.smart.cargo_owner.base.IBaseView;
import com.bt.smart.cargo_owner.module.login.bean.MapTruckRouteBean;

public interface TruckMapView extends IBaseView{

    void getTruckRouteSuccess(MapTruckRouteBean mapTruckRouteBean);

    void getTruckRouteFail(String message);
}
