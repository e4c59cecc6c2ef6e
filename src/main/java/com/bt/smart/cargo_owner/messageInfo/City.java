/*
 * One node of a province-city-district tree, each node holding its children as an array; only
 * getAreaList adds logic, and the rest are plain accessors.
 */
package com.bt.smart.cargo_owner.messageInfo;

/**
 * 省市区节点（code_city.json），下级在 areaList 中；pid / pidAreaName 由搜索时填入上级。
 */
public class City {
    private String id;
    private String areaName;
    private String pid;
    private String pidAreaName;
    private City[] areaList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPidAreaName() {
        return pidAreaName;
    }

    public void setPidAreaName(String pidAreaName) {
        this.pidAreaName = pidAreaName;
    }

    public City[] getAreaList() {
        // A missing areaList comes back as a fresh zero-length array, so callers can loop over
        // children without a null check; a leaf yields length 0, and setting null brings that
        // back.
        return areaList == null ? new City[0] : areaList;
    }

    public void setAreaList(City[] areaList) {
        this.areaList = areaList;
    }
}
