// Stand-in for AMap search SDK: bus route result type of OnRouteSearchListener (never searched here).
package com.amap.api.services.route;

public class BusRouteResult {
}
