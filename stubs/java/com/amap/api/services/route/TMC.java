// Stand-in for AMap search SDK: the traffic section of a route step (no traffic data here: status "未知").
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class TMC {
    private int distance;
    private String status;
    private List<LatLonPoint> polyline;

    public TMC(int distance, String status, List<LatLonPoint> polyline) {
        this.distance = distance;
        this.status = status;
        this.polyline = polyline;
    }

    public int getDistance() {
        return distance;
    }

    public String getStatus() {
        return status;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
