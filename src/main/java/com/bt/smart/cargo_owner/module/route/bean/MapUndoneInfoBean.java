/*
 * Carries one route point in the same shape as MapInfoBean, field for field, but as a separate
 * type, so OwnerOrderRouteBean keeps its mapUndoneInfo list apart from mapInfo. Accessors only
 * store and return values.
 */
package com.bt.smart.cargo_owner.module.route.bean;

/**
 * The two classes share no supertype, so code that treats both lists alike must handle each type
 * or copy fields across, and a field added to one does not appear in the other.
 */
public class MapUndoneInfoBean {

    private String orderid;
    private String longitude;
    private String latitude;
    private String pointType;
    private String ftime;
    private String STATUS;
    /**
     * An unset pointSort reads as 0, not null.
     */
    private int pointSort;
    private String title;
    /**
     * Object-typed, so the stored value keeps whatever type it was given.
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
