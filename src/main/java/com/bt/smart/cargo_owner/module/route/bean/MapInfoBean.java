/*
 * Describes one point of an order's route as a plain mutable bean, and OwnerOrderRouteBean holds a
 * list of these as mapInfo. Each getter and setter stores or returns the value unchanged.
 */
package com.bt.smart.cargo_owner.module.route.bean;

public class MapInfoBean {

    private String orderid;
    /**
     * Coordinates are strings, so they must be parsed before use; a null or malformed value passes
     * through untouched.
     */
    private String longitude;
    private String latitude;
    private String pointType;
    private String ftime;
    private String STATUS;
    /**
     * pointSort is the only primitive field, so an unset value reads as 0 rather than null.
     */
    private int pointSort;
    private String title;
    /**
     * Declared as Object, so any value is kept as given and callers must check its type before
     * use.
     */
    private Object fldtime;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getPointType() {
        return pointType;
    }

    public void setPointType(String pointType) {
        this.pointType = pointType;
    }

    public String getFtime() {
        return ftime;
    }

    public void setFtime(String ftime) {
        this.ftime = ftime;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public int getPointSort() {
        return pointSort;
    }

    public void setPointSort(int pointSort) {
        this.pointSort = pointSort;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getFldtime() {
        return fldtime;
    }

    public void setFldtime(Object fldtime) {
        this.fldtime = fldtime;
    }
}
