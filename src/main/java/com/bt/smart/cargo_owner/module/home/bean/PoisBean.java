/*
 * One POI with a name and a location string.
 */
package com.bt.smart.cargo_owner.module.home.bean;

/** 高德 POI */
public class PoisBean {
    private String name;
    /**
     * location is one string; splitting it into coordinates is left to callers.
     */
    private String location;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
