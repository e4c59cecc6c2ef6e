/*
 * Wraps the rows of drivers available for assignment; rows stays null until set, so guard before
 * iterating.
 */
package com.bt.smart.cargo_owner.module.shipments.bean;

import java.util.List;

/** 可指定司机 */
public class ShipmentsAssignDriveBean {
    private List<ShipmentsAssignDriveRowsBean> rows;

    public List<ShipmentsAssignDriveRowsBean> getRows() {
        return rows;
    }

    public void setRows(List<ShipmentsAssignDriveRowsBean> rows) {
        this.rows = rows;
    }
}
