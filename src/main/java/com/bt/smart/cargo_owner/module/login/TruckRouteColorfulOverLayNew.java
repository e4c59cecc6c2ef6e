/*
 * Thin subclass that fixes the two trailing constructor arguments of the parent overlay to false
 * and null and forwards everything else unchanged.
 */
package com.bt.smart.cargo_owner.module.login;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.TruckPath;
import com.bt.smart.cargo_owner.module.login.bean.MapInfoBean;
import com.bt.smart.cargo_owner.module.login.bean.MapdetaillistBean;
import com.bt.smart.cargo_owner.widget.overlay.TruckRouteColorfulOverLay;

import java.util.List;

/**
 * 货车路线图层（TruckRouteNewActivity）：与 TruckRouteColorfulOverLay 相同，起点显示装货图标而不是车辆，
 * 车辆位置由图层发出的 "updateCarInfo"/"updateDefaultCarInfo" 事件交给页面显示。
 */
public class TruckRouteColorfulOverLayNew extends TruckRouteColorfulOverLay {

    public TruckRouteColorfulOverLayNew(Context context, AMap aMap, TruckPath path, LatLonPoint start, LatLonPoint end,
                                        List<LatLonPoint> throughPointList, List<MapInfoBean> listData,
                                        List<MapdetaillistBean> listMapdetailsData, LatLng latlng) {
        // The caller's path, endpoints, via points, lists and latlng pass straight through, so any
        // change to the parent constructor signature must be mirrored here.
        super(context, aMap, path, start, end, throughPointList, listData, listMapdetailsData, latlng, false, null);
    }
}
