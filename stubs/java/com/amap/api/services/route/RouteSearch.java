// Stand-in for AMap search SDK: a route is the straight line from start through passed-by points to end, with haversine distances; results on the main thread.
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.RegionData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    public static final int DRIVING_SINGLE_DEFAULT = 0;
    /** 估算时长用的平均车速（米/秒，60 km/h） */
    public static final float SPEED = 60000f / 3600f;

    private OnRouteSearchListener routeListener;
    private OnTruckRouteSearchListener truckListener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        routeListener = listener;
    }

    public void setOnTruckRouteSearchListener(OnTruckRouteSearchListener listener) {
        truckListener = listener;
    }

    public void calculateDriveRouteAsyn(final DriveRouteQuery query) {
        // The work is posted to the main thread and computed there; AMap's SDK plans the route
        // over the network off the main thread and only calls back on it.
        RegionData.main(new Runnable() {
            @Override
            public void run() {
                // Only the points are used: mode, avoid polygons and avoid road are stored but
                // ignored, while AMap's route planning honours them.
                List<LatLonPoint> points = points(query.fromAndTo, query.passedBy);
                DriveRouteResult result = points == null ? null : new DriveRouteResult(query.fromAndTo.from, query.fromAndTo.to,
                        Collections.singletonList(new DrivePath(points)));
                if (routeListener != null) {
                    routeListener.onDriveRouteSearched(result, code(points));
                }
            }
        });
    }

    public void calculateTruckRouteAsyn(final TruckRouteQuery query) {
        RegionData.main(new Runnable() {
            @Override
            public void run() {
                // Truck size, axis, height, width, load, weight and the plate in FromAndTo do not
                // change this route, unlike AMap's truck planning, which applies them as
                // restrictions.
                List<LatLonPoint> points = points(query.fromAndTo, query.passedBy);
                TruckRouteRestult result = points == null ? null : new TruckRouteRestult(query.fromAndTo.from, query.fromAndTo.to,
                        Collections.singletonList(new TruckPath(points)));
                if (truckListener != null) {
                    truckListener.onTruckRouteSearched(result, code(points));
                }
            }
        });
    }

    private static int code(List<LatLonPoint> points) {
        return points == null ? AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER : AMapException.CODE_AMAP_SUCCESS;
    }

    /** 起点、途经点、终点；缺起点或终点时为 null */
    private static List<LatLonPoint> points(FromAndTo fromAndTo, List<LatLonPoint> passedBy) {
        if (fromAndTo == null || fromAndTo.from == null || fromAndTo.to == null) {
            return null;
        }
        List<LatLonPoint> points = new ArrayList<>();
        points.add(fromAndTo.from);
        if (passedBy != null) {
            for (LatLonPoint p : passedBy) {
                if (p != null) {
                    points.add(p);
                }
            }
        }
        points.add(fromAndTo.to);
        return points;
    }

    public static class FromAndTo {
        private LatLonPoint from;
        private LatLonPoint to;
        private String plateProvince;
        private String plateNumber;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public void setPlateProvince(String plateProvince) {
            this.plateProvince = plateProvince;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }
    }

    public static class DriveRouteQuery {
        private FromAndTo fromAndTo;
        private int mode;
        private List<LatLonPoint> passedBy;
        private List<List<LatLonPoint>> avoidPolygons;
        private String avoidRoad;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedBy,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedBy = passedBy;
            this.avoidPolygons = avoidPolygons;
            this.avoidRoad = avoidRoad;
        }
    }

    public static class TruckRouteQuery {
        private FromAndTo fromAndTo;
        private int mode;
        private List<LatLonPoint> passedBy;
        private int truckSize;
        private int truckAxis;
        private float truckHeight, truckWidth, truckLoad, truckWeight;

        public TruckRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedBy, int truckSize) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedBy = passedBy;
            this.truckSize = truckSize;
        }

        public void setTruckAxis(int truckAxis) {
            this.truckAxis = truckAxis;
        }

        public void setTruckHeight(float truckHeight) {
            this.truckHeight = truckHeight;
        }

        public void setTruckWidth(float truckWidth) {
            this.truckWidth = truckWidth;
        }

        public void setTruckLoad(float truckLoad) {
            this.truckLoad = truckLoad;
        }

        public void setTruckWeight(float truckWeight) {
            this.truckWeight = truckWeight;
        }
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public interface OnTruckRouteSearchListener {
        void onTruckRouteSearched(TruckRouteRestult result, int errorCode);
    }
}
