/*
 * Holds one latitude and longitude pair as strings, so any numeric use needs parsing first.
 */
package com.bt.smart.cargo_owner.module.login.bean;

/** 轨迹点 */
public class MapdetaillistBean {
    private String lat;
    private String lng;

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
