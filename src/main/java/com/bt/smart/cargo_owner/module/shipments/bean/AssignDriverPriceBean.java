/*
 * Response for one driver's quote: an ok flag plus a single row that reuses
 * GoodsDriverInfo.DriverBean.
 */
package com.bt.smart.cargo_owner.module.shipments.bean;

import com.bt.smart.cargo_owner.messageInfo.GoodsDriverInfo;

/** 指定司机的报价（data 与报价列表行同结构） */
public class AssignDriverPriceBean {
    /**
     * Defaults to false when never set.
     */
    private boolean ok;
    private GoodsDriverInfo.DriverBean data;

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public GoodsDriverInfo.DriverBean getData() {
        return data;
    }

    public void setData(GoodsDriverInfo.DriverBean data) {
        this.data = data;
    }
}
