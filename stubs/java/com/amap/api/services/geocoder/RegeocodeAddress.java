// Stand-in for AMap search SDK: the address found by reverse geocoding.
package com.amap.api.services.geocoder;

/**
 * Unlike AMap's class, no township, roads or POIs; only these four.
 */
public class RegeocodeAddress {
    private String province;
    private String city;
    private String district;
    private String formatAddress;

    public RegeocodeAddress(String province, String city, String district, String formatAddress) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.formatAddress = formatAddress;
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

    public String getFormatAddress() {
        return formatAddress;
    }
}
