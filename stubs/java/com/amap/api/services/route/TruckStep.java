// Stand-in for AMap search SDK: one straight leg of a truck route between two points.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.RegionData;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TruckStep {
    private List<LatLonPoint> polyline;
    /**
     * AMap follows the roads; this leg is one straight haversine line with one TMC.
     */
    private float distance;
    private List<TMC> tmcs;

    public TruckStep(LatLonPoint from, LatLonPoint to) {
        polyline = Arrays.asList(from, to);
        distance = (float) RegionData.distance(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude());
        tmcs = Collections.singletonList(new TMC(Math.round(distance), "未知", polyline));
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    public float getDistance() {
        return distance;
    }

    public List<TMC> getTMCs() {
        return tmcs;
    }
}
