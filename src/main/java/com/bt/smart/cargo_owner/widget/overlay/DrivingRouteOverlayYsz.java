/*
 * Draws exactly like DrivingRouteOverlayDzh. Its constructor takes an extra routeType and hands
 * the map, path, endpoints and through points to the parent.
 */
package com.bt.smart.cargo_owner.widget.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;

import java.util.List;

/**
 * 运输中的驾车路线图层（车辆当前位置到卸货地），画法同 DrivingRouteOverlayDzh。
 * routeType 为页面的路线类型，页面只规划驾车路线。
 */
public class DrivingRouteOverlayYsz extends DrivingRouteOverlayDzh {

    public DrivingRouteOverlayYsz(Context context, AMap aMap, DrivePath path, LatLonPoint start,
                                  LatLonPoint end, List<LatLonPoint> throughPointList, int routeType) {
        super(context, aMap, path, start, end, throughPointList);
    }
}
