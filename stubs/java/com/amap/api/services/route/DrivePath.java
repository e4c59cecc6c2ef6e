// Stand-in for AMap search SDK: a drive route as straight legs through its points, with distance (m) and duration (s at RouteSearch.SPEED).
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class DrivePath {
    private List<DriveStep> steps = new ArrayList<>();
    private float distance;

    public DrivePath(List<LatLonPoint> points) {
        for (int i = 1; i < points.size(); i++) {
            DriveStep step = new DriveStep(points.get(i - 1), points.get(i));
            steps.add(step);
            distance += step.getDistance();
        }
    }

    public List<DriveStep> getSteps() {
        return steps;
    }

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return Math.round(distance / RouteSearch.SPEED);
    }
}
