/*
 * Groups the response of the order route request: one DriverInfoBean plus three lists of route
 * points, each exposed through a plain getter and setter. OwnerOrderRouteModel returns it and the
 * presenter passes it unchanged to OwnerOrderRouteView.getOwnerOrderRouteSuc.
 */
package com.bt.smart.cargo_owner.module.route.bean;

import java.util.List;

public class OwnerOrderRouteBean {


    private DriverInfoBean driverInfo;

    /**
     * Getters return the stored lists themselves, and any of them is null if it was never set.
     */
    private List<MapInfoBean> mapInfo;

    private List<MapUndoneInfoBean> mapUndoneInfo;

    private List<MapTrajectoryInfoBean> mapTrajectoryInfo;

    public DriverInfoBean getDriverInfo() {
        return driverInfo;
    }

    public void setDriverInfo(DriverInfoBean driverInfo) {
        this.driverInfo = driverInfo;
    }

    public List<MapInfoBean> getMapInfo() {
        return mapInfo;
    }

    public void setMapInfo(List<MapInfoBean> mapInfo) {
        this.mapInfo = mapInfo;
    }

    public List<MapUndoneInfoBean> getMapUndoneInfo() {
        return mapUndoneInfo;
    }

    public void setMapUndoneInfo(List<MapUndoneInfoBean> mapUndoneInfo) {
        this.mapUndoneInfo = mapUndoneInfo;
    }

    public List<MapTrajectoryInfoBean> getMapTrajectoryInfo() {
        return mapTrajectoryInfo;
    }

    public void setMapTrajectoryInfo(List<MapTrajectoryInfoBean> mapTrajectoryInfo) {
        this.mapTrajectoryInfo = mapTrajectoryInfo;
    }

}
