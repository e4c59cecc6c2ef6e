/*
 * Extends the route module's MapInfoBean, named by its full package because both classes share a
 * simple name, and adds status and ftype strings that are stored and returned unchanged.
 */
package com.bt.smart.cargo_owner.module.login.bean;

/** 运单地图上的装卸货点：在路线点之外带状态与装卸类型 */
public class MapInfoBean extends com.bt.smart.cargo_owner.module.route.bean.MapInfoBean {
    private String status;
    private String ftype;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFtype() {
        return ftype;
    }

    public void setFtype(String ftype) {
        this.ftype = ftype;
    }
}
