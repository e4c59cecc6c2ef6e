/*
 * Resolves a city plus street address to coordinates through the AMap geocoding service and hands
 * the result to a caller-supplied listener. Callers use the single shared instance: set the city
 * and address, set the listener, then call startSearch. The setters return the shared instance so
 * they can be chained. The query runs asynchronously, and the listener receives the SDK's result
 * code together with the GeocodeResult.
 */
package com.bt.smart.cargo_owner.utils.diy_util;

import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bt.smart.cargo_owner.MyApplication;

/**
 * 根据地址得到经纬度
 */

public class GetLocationByAddrUtil implements GeocodeSearch
    .OnGeocodeSearchListener {
    /**
     * Lazily created shared instance. City, address and listener are stored on it, so a later
     * caller's setters replace an earlier caller's values.
     */
    private static GetLocationByAddrUtil addrUtil;
    private String address;
    private String city;
    private GeocodeSearch geocoderSearch;
    private GetLocationByAddrUtil.OnGeocodeResultListener geocodeResultListener;

    private GetLocationByAddrUtil() {
        initMapSet();
    }

    /**
     * 单例模式
     *
     * @return
     */
    public static GetLocationByAddrUtil getInstance() {
        if (addrUtil == null) {
            synchronized (GetLocationByAddrUtil.class) {
                if (addrUtil == null) {
                    addrUtil = new GetLocationByAddrUtil();
                }
            }
        }
        return addrUtil;
    }

    /**
     * 地址解析设置
     */
    private void initMapSet() {
        // The constructor runs this, so MyApplication.AppContext has to be set before the first
        // getInstance call.
        geocoderSearch = new GeocodeSearch(MyApplication.AppContext);
        geocoderSearch.setOnGeocodeSearchListener(this);
    }

    /**
     * 设置目标地址
     *
     * @param address
     */
    public GetLocationByAddrUtil setTargetAddr(String city, String address) {
        this.city = city;
        this.address = address;
        return addrUtil;
    }

    /**
     * 设置监听
     *
     * @return
     */
    public GetLocationByAddrUtil setResultListener(GetLocationByAddrUtil.OnGeocodeResultListener geocodeResultListener) {
        this.geocodeResultListener = geocodeResultListener;
        return addrUtil;
    }

    /**
     * 开启查询
     */
    public void startSearch() {
        GeocodeQuery query = new GeocodeQuery(address, city);// 第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
        // The listener is captured now, so a setResultListener call made while this query is in
        // flight does not redirect its result. It must be non-null, or the callback throws a
        // NullPointerException.
        final GetLocationByAddrUtil.OnGeocodeResultListener listener = geocodeResultListener;
        GeocodeSearch search = new GeocodeSearch(MyApplication.AppContext);
        search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                listener.onResult(rCode, geocodeResult);
            }

            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
            }
        });
        search.getFromLocationNameAsyn(query);// 设置异步地理编码请求
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        geocodeResultListener.onResult(rCode, geocodeResult);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    /**
     * 地理编码结果监听
     */
    public interface OnGeocodeResultListener {
        void onResult(int code, GeocodeResult result);
    }
}
