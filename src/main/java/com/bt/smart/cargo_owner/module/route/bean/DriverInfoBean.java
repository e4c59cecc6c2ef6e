/*
 * Holds one vehicle's attributes and position as a plain mutable bean: every field is a String
 * with a matching getter and setter, and no method validates, converts or derives anything.
 * OwnerOrderRouteBean carries one of these as its driverInfo.
 */
package com.bt.smart.cargo_owner.module.route.bean;

public class DriverInfoBean {

    private String fcarno;
    private String truckWidth;
    private String truckAxis;
    private String truckWeight;
    private String truckLoad;
    private String truckHeight;
    /**
     * Latitude and longitude are kept as text, so a caller that places the vehicle on a map has to
     * parse both and deal with null or non-numeric values itself.
     */
    private String carLatitude;
    private String carLongitude;

    public String getFcarno() {
        return fcarno;
    }

    public void setFcarno(String fcarno) {
        this.fcarno = fcarno;
    }

    public String getTruckWidth() {
        return truckWidth;
    }

    public void setTruckWidth(String truckWidth) {
        this.truckWidth = truckWidth;
    }

    public String getTruckAxis() {
        return truckAxis;
    }

    public void setTruckAxis(String truckAxis) {
        this.truckAxis = truckAxis;
    }

    public String getTruckWeight() {
        return truckWeight;
    }

    public void setTruckWeight(String truckWeight) {
        this.truckWeight = truckWeight;
    }

    public String getTruckLoad() {
        return truckLoad;
    }

    public void setTruckLoad(String truckLoad) {
        this.truckLoad = truckLoad;
    }

    public String getTruckHeight() {
        return truckHeight;
    }

    public void setTruckHeight(String truckHeight) {
        this.truckHeight = truckHeight;
    }

    public String getCarLatitude() {
        return carLatitude;
    }

    public void setCarLatitude(String carLatitude) {
        this.carLatitude = carLatitude;
    }

    public String getCarLongitude() {
        return carLongitude;
    }

    public void setCarLongitude(String carLongitude) {
        this.carLongitude = carLongitude;
    }
}
