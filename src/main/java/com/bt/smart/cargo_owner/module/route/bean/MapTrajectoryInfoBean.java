/*
 * One track point with latitude and longitude kept as strings, so they need parsing before any
 * numeric use.
 */
package com.bt.smart.cargo_owner.module.route.bean;

/** 轨迹点 */
public class MapTrajectoryInfoBean {
    private String lat;
    private String lon;

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }
}
