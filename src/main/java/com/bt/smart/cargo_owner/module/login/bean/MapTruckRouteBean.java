/*
 * Carries the result of TruckMapModel's truck-map request: two lists and one car-info object. Each
 * is stored and returned exactly as given, so the getters hand back the same list references the
 * setters received, or null if a setter was never called.
 */
package com.bt.smart.cargo_owner.module.login.bean;

import java.util.List;

public class MapTruckRouteBean {


    private List<MapInfoBean> mapInfo;
    private CarInfoBean carInfo;
    private List<MapdetaillistBean> mapdetaillist;

    public List<MapInfoBean> getMapInfo() {
        return mapInfo;
    }

    public void setMapInfo(List<MapInfoBean> mapInfo) {
        this.mapInfo = mapInfo;
    }

    public CarInfoBean getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(CarInfoBean carInfo) {
        this.carInfo = carInfo;
    }

    public List<MapdetaillistBean> getMapdetaillist() {
        return mapdetaillist;
    }

    public void setMapdetaillist(List<MapdetaillistBean> mapdetaillist) {
        this.mapdetaillist = mapdetaillist;
    }


}
