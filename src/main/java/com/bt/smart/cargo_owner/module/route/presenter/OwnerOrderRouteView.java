/*
 * Callbacks the presenter invokes with results: one success and one failure method per request,
 * with each failure method receiving the error message as a string.
 */
package com.bt.smart.cargo_owner.module.route.presenter;

import com.bt.smart.cargo_owner.base.IBaseView;
import com.bt.smart.cargo_owner.module.route.bean.OwnerOrderRouteBean;
import com.bt.smart.cargo_owner.module.route.bean.OwnerOrderRouteDiverLocationBean;

public interface OwnerOrderRouteView extends IBaseView {

    void getOwnerOrderRouteSuc(OwnerOrderRouteBean bean);

    void getOwnerOrderRouteFail(String msg);

    void getOwnerOrderRouteDiverLocationSuc(OwnerOrderRouteDiverLocationBean bean);

    void getOwnerOrderRouteDiverLocatioFail(String msg);


}
