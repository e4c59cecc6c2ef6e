// Stand-in for AMap location SDK: one location fix, a Location with the address parts of the place.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /**
     * The AMap class has public setters such as setErrorCode and setCity; this stub has none, so
     * only its package can fill these fields.
     */
    int errorCode;
    int locationType;
    String country = "", province = "", city = "", district = "", street = "", streetNum = "";
    String cityCode = "", adCode = "", address = "", aoiName = "", buildingId = "", floor = "";
    int gpsAccuracyStatus = -1;

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getLocationType() {
        return locationType;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAddress() {
        return address;
    }

    public String getAoiName() {
        return aoiName;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public String getFloor() {
        return floor;
    }

    public int getGpsAccuracyStatus() {
        return gpsAccuracyStatus;
    }
}
