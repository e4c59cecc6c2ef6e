/*
 * Draws one planned driving route on an AMap. addToMap walks the steps to put a marker at each
 * step start and to gather all points and traffic segments. It then draws dotted connectors to the
 * given start and end, plus either per-segment traffic colours or one plain line. Every marker and
 * line added is kept in a list, so removeFromMap can take them off and zoomToSpan can frame them.
 * The visibility setters change existing markers and later ones, while the colour mode is read
 * only when addToMap runs.
 */
package com.bt.smart.cargo_owner.widget.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层（待装货：车辆当前位置到装货地）。只画路线，车辆和装卸货点的图标由页面自己添加。
 * 按路况着色时每段 TMC 用其状态的颜色，否则整条路线用驾车颜色；起终点与路线首尾之间用虚线连接。
 */
public class DrivingRouteOverlayDzh {

    protected AMap mAMap;
    private DrivePath drivePath;
    protected LatLng startPoint;
    protected LatLng endPoint;
    private List<LatLonPoint> throughPointList;
    /**
     * Markers at the first point of each step, shown or hidden together by setNodeIconVisibility.
     */
    private final List<Marker> stationMarkers = new ArrayList<>();
    private final List<Marker> throughPointMarkerList = new ArrayList<>();
    /**
     * Every line added, including the dotted connectors; zoomToSpan reads their points.
     */
    private final List<Polyline> allPolyLines = new ArrayList<>();
    private boolean nodeIconVisible = true;
    private boolean throughPointMarkerVisible = true;
    private boolean isColorfulline = true;
    /**
     * Width that addPolyLine applies to every polyline.
     */
    private float mWidth = 18f;

    /**
     * @param context          当前activity
     * @param aMap             地图对象
     * @param path             驾车路线规划的一个方案
     * @param start            起点
     * @param end              终点
     * @param throughPointList 途经点，可为null
     */
    public DrivingRouteOverlayDzh(Context context, AMap aMap, DrivePath path,
                                  LatLonPoint start, LatLonPoint end, List<LatLonPoint> throughPointList) {
        mAMap = aMap;
        drivePath = path;
        // toLatLng dereferences its argument, so start and end must be non-null.
        startPoint = toLatLng(start);
        endPoint = toLatLng(end);
        this.throughPointList = throughPointList;
    }

    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /**
     * 是否显示每个导航段起点的图标
     */
    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
        for (Marker marker : stationMarkers) {
            marker.setVisible(visible);
        }
    }

    /**
     * true 时按路况（TMC）着色
     */
    public void setIsColorfulline(boolean isColorfulline) {
        // Lines already drawn keep their colours; the flag is read on the next addToMap.
        this.isColorfulline = isColorfulline;
    }

    public void setThroughPointIconVisibility(boolean visible) {
        throughPointMarkerVisible = visible;
        for (Marker marker : throughPointMarkerList) {
            marker.setVisible(visible);
        }
    }

    public void addToMap() {
        // Calling this again without removeFromMap draws a second copy. Both copies go into the
        // lists, so one removeFromMap still clears them all.
        if (mAMap == null || drivePath == null || drivePath.getSteps() == null) {
            return;
        }
        List<LatLng> path = new ArrayList<>();
        List<TMC> tmcs = new ArrayList<>();
        for (DriveStep step : drivePath.getSteps()) {
            List<LatLonPoint> points = step.getPolyline();
            if (points == null || points.isEmpty()) {
                // A step without points adds no marker and no points.
                continue;
            }
            stationMarkers.add(mAMap.addMarker(new MarkerOptions().position(toLatLng(points.get(0)))
                    .visible(nodeIconVisible).anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))));
            for (LatLonPoint point : points) {
                path.add(toLatLng(point));
            }
            if (step.getTMCs() != null) {
                tmcs.addAll(step.getTMCs());
            }
        }
        // If no step had points, nothing is drawn, and through-point markers are skipped as well.
        if (path.isEmpty()) {
            return;
        }
        addThroughPointMarkers();
        // Bridges the gap from the given start to the route's first point with a dotted line. The
        // next line does the same from the route's last point to the end.
        addPolyLine(new PolylineOptions().add(startPoint, path.get(0)).setDottedLine(true));
        addPolyLine(new PolylineOptions().add(path.get(path.size() - 1), endPoint).setDottedLine(true));
        // Traffic colours are used only when enabled and when at least one step reported TMC data.
        // Otherwise the whole concatenated path becomes one line.
        if (isColorfulline && !tmcs.isEmpty()) {
            for (TMC tmc : tmcs) {
                List<LatLng> segment = new ArrayList<>();
                for (LatLonPoint point : tmc.getPolyline()) {
                    segment.add(toLatLng(point));
                }
                addPolyLine(new PolylineOptions().addAll(segment).color(getStatusColor(tmc.getStatus())));
            }
        } else {
            addPolyLine(new PolylineOptions().addAll(path).color(getDriveColor()));
        }
    }

    private void addThroughPointMarkers() {
        if (throughPointList == null) {
            return;
        }
        for (LatLonPoint point : throughPointList) {
            // Null entries are skipped.
            if (point != null) {
                throughPointMarkerList.add(mAMap.addMarker(new MarkerOptions().position(toLatLng(point))
                        .visible(throughPointMarkerVisible).title("途经点")));
            }
        }
    }

    private void addPolyLine(PolylineOptions options) {
        Polyline polyline = mAMap.addPolyline(options.width(mWidth));
        // Only lines the map actually returned are tracked for removal and zooming.
        if (polyline != null) {
            allPolyLines.add(polyline);
        }
    }

    /**
     * 路况状态对应的颜色
     */
    protected int getStatusColor(String status) {
        if ("畅通".equals(status)) {
            return Color.parseColor("#00BA1F");
        } else if ("缓行".equals(status)) {
            return Color.parseColor("#FFBA00");
        } else if ("拥堵".equals(status)) {
            return Color.parseColor("#F31D20");
        } else if ("严重拥堵".equals(status)) {
            return Color.parseColor("#A8090B");
        }
        // Any other status, including null, gets the plain drive colour.
        return getDriveColor();
    }

    protected int getDriveColor() {
        return Color.parseColor("#537EDC");
    }

    public void removeFromMap() {
        for (Marker marker : stationMarkers) {
            marker.remove();
        }
        for (Marker marker : throughPointMarkerList) {
            marker.remove();
        }
        for (Polyline line : allPolyLines) {
            line.remove();
        }
        // The lists are emptied so a later addToMap starts fresh.
        stationMarkers.clear();
        throughPointMarkerList.clear();
        allPolyLines.clear();
    }

    /**
     * 移动镜头，使起点、终点、途经点和整条路线都可见
     */
    public void zoomToSpan() {
        if (mAMap == null || startPoint == null) {
            return;
        }
        LatLngBounds.Builder b = LatLngBounds.builder();
        // The bounds cover start, end, non-null through points and every tracked line point, so
        // parts of the route beyond the endpoints stay in view.
        b.include(startPoint);
        b.include(endPoint);
        if (throughPointList != null) {
            for (LatLonPoint point : throughPointList) {
                if (point != null) {
                    b.include(toLatLng(point));
                }
            }
        }
        for (Polyline line : allPolyLines) {
            for (LatLng point : line.getPoints()) {
                b.include(point);
            }
        }
        // 100 is the padding kept around the bounds.
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(b.build(), 100));
    }
}
