/*
 * Callbacks that deliver driver-assignment data to a shipments screen. One pair serves the full
 * list and one serves search results; both carry the same ShipmentsAssignDriveBean type, and
 * failures carry a message.
 */
package com.bt.smart.cargo_owner.module.shipments.view;

import com.bt.smart.cargo_owner.base.IBaseView;
import com.bt.smart.cargo_owner.module.shipments.bean.ShipmentsAssignDriveBean;

public interface ShipmentsAssignDriveView extends IBaseView {
    void getShipmentsAssignDriveListSuc(ShipmentsAssignDriveBean result);
    void getShipmentsAssignDriveListFail(String msg);

    void getShipmentsAssignDriveSearchSuc(ShipmentsAssignDriveBean result);
    void getShipmentsAssignDriveSearchFail(String msg);
}
