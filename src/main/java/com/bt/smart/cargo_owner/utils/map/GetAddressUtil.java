/*
 * Reverse-geocodes a coordinate through the platform Geocoder and returns one field of the first
 * match as a string: country, administrative area, locality or feature name. Each method builds
 * its own Geocoder on the stored context and asks for at most one address. It yields an empty
 * string when no address comes back or the lookup throws IOException.
 */
package com.bt.smart.cargo_owner.utils.map;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;

import com.bt.smart.cargo_owner.utils.MyTextUtils;

import java.io.IOException;
import java.util.List;

/**
 * 逆地理编码。
 * 传入 经纬度，返回地址信息
 */
public class GetAddressUtil {

    Context context;

    public GetAddressUtil(Context context) {
        this.context = context;
    }

    /**
     * Arguments come longitude first, but getFromLocation takes latitude first, so the call swaps
     * them; callers must pass longitude, then latitude.
     */
    public String getAddressCountry(double longitude,double latitude){
        Geocoder geocoder = new Geocoder(context);
        Geocoder.isPresent();
        StringBuilder sb = new StringBuilder(); //地址信息
        List<Address> addList;
        try {
            // A limit of 1 means only the first returned address is examined; the call runs
            // synchronously on the calling thread.
            addList = geocoder.getFromLocation(latitude, longitude, 1);
            if(addList != null && addList.size() > 0){
                sb.append(MyTextUtils.getNoEmptyStr(addList.get(0).getCountryName()));
                Log.d("thistt", "地址信息--->" + sb);
            }
        } catch (IOException e) {
            // Appending an empty string leaves the builder unchanged, so a failed lookup returns
            // "" just as an empty result list does.
            sb.append("");
            e.printStackTrace();
        }
        return sb.toString();
    }


    public String getAddressProvince(double longitude,double latitude){
        Geocoder geocoder = new Geocoder(context);
        Geocoder.isPresent();
        StringBuilder sb = new StringBuilder(); //地址信息
        List<Address> addList;
        try {
            addList = geocoder.getFromLocation(latitude, longitude, 1);
            if(addList != null && addList.size() > 0){
                // The administrative area is the province-level field of Android's Address.
                sb.append(MyTextUtils.getNoEmptyStr(addList.get(0).getAdminArea()));
            }
        } catch (IOException e) {
            sb.append("");
            e.printStackTrace();
        }
        return sb.toString();
    }

    public String getAddressCity(double longitude,double latitude) {
        Geocoder geocoder = new Geocoder(context);
        Geocoder.isPresent();
        StringBuilder sb = new StringBuilder(); //地址信息
        List<Address> addList;
        try {
            addList = geocoder.getFromLocation(latitude, longitude, 1);
            if (addList != null && addList.size() > 0) {
                sb.append(MyTextUtils.getNoEmptyStr(addList.get(0).getLocality()));
            }
        } catch (IOException e) {
            sb.append("");
            e.printStackTrace();
        }
        return sb.toString();
    }


    public String getAddressAddress(double longitude,double latitude){
        Geocoder geocoder = new Geocoder(context);
        Geocoder.isPresent();
        StringBuilder sb = new StringBuilder(); //地址信息
        List<Address> addList;
        try {
            addList = geocoder.getFromLocation(latitude, longitude, 1);
            if (addList != null && addList.size() > 0) {
                // Uses the feature name rather than the full address lines, so the result is a
                // single place label, not a complete address.
                sb.append(MyTextUtils.getNoEmptyStr(addList.get(0).getFeatureName()));
            }
        } catch (IOException e) {
            sb.append("");
            e.printStackTrace();
        }
        return sb.toString();
    }

}
