/*
 * Shows a shipment order's route on an AMap map: a marker for each waypoint, a car marker at the
 * driver's current position, and the travelled trajectory as a polyline. initView reads the order
 * and driver ids from the intent, sets up the map and its listeners, and then asks the presenter
 * for route data using the logged-in user's token. The presenter replies through
 * getOwnerOrderRouteSuc, which adds the markers, fits the camera around the waypoints and the car,
 * and draws the trajectory. On failure, getOwnerOrderRouteFail shows a toast. Each activity
 * lifecycle callback is forwarded to the MapView, and marker icons are made by inflating a layout
 * and rendering it to a bitmap.
 */
package com.bt.smart.cargo_owner.module.route;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.module.route.bean.DriverInfoBean;
import com.bt.smart.cargo_owner.module.route.bean.MapInfoBean;
import com.bt.smart.cargo_owner.module.route.bean.OwnerOrderRouteBean;
import com.bt.smart.cargo_owner.module.route.bean.OwnerOrderRouteDiverLocationBean;
import com.bt.smart.cargo_owner.module.route.presenter.OwnerOrderRoutePresenter;
import com.bt.smart.cargo_owner.module.route.presenter.OwnerOrderRouteView;
import com.bt.smart.cargo_owner.utils.StringUtils;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.utils.map.AMapUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 运输轨迹页面：展示订单途经点、司机当前位置和行驶轨迹
 */
public class OwnerOrderLsGjActivity extends BaseActivity<OwnerOrderRoutePresenter> implements OwnerOrderRouteView, AMap.OnMapClickListener, AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter, RouteSearch.OnRouteSearchListener {

    /**
     * Assigned in initView, and the lifecycle and save-state overrides call it, so they depend on
     * initView having run first.
     */
    private MapView mapView;
    /**
     * Taken once from mapView; all markers, camera moves and the polyline are added through this
     * object.
     */
    private AMap aMap;
    private RouteSearch mRouteSearch;
    /**
     * The application context, used only to inflate the marker layouts.
     */
    private Context mContext;
    private UserLoginBiz mUserLoginBiz;
    private ProgressDialog progDialog = null;    //加载框

    private String orderId;//订单id
    private String diverId;//司机id

    private DriveRouteResult mDriveRouteResult;

    /**
     * The map SDK needs the MapView to get the host's lifecycle events, so each override here
     * passes its event on after the superclass call.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_route_owner_order_ls_gj;
    }

    @Override
    protected OwnerOrderRoutePresenter getPresenter() {
        return new OwnerOrderRoutePresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Either id is null if the intent lacks that extra; initInterFace still sends it to the
        // presenter.
        orderId = getIntent().getStringExtra("orderId");
        diverId = getIntent().getStringExtra("diverId");
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        setTitle("运输轨迹");
        mContext = getApplicationContext();
        mapView = findViewById(R.id.route_map);
        // The MapView must receive onCreate with the saved state before getMap is called on the
        // next lines.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.setMapType(4);
        aMap.getUiSettings().setScaleControlsEnabled(true);
        registerListener();
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
        RouteSearch routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        // The data request comes last because its success callback adds markers through aMap,
        // which must exist by then.
        initInterFace();
    }

    /**
     * 获取数据{订单轨迹，司机当前位置}
     */
    private void initInterFace() {
        // Appending an empty string turns a missing id into the text "null" instead of a null
        // reference.
        mPresenter.getOwnerOrderRouteDate(mUserLoginBiz.readUserInfo().getToken(), orderId + "", diverId + "");
    }

    /**
     * 隐藏进度框方法
     */
    private void dissmissProgressDialog() {
        // The null check makes this a no-op when no dialog has been created.
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }

    /**
     * 注册监听
     */
    private void registerListener() {
        aMap.setOnMapClickListener(OwnerOrderLsGjActivity.this);
        aMap.setOnMarkerClickListener(OwnerOrderLsGjActivity.this);
        aMap.setOnInfoWindowClickListener(OwnerOrderLsGjActivity.this);
        aMap.setInfoWindowAdapter(OwnerOrderLsGjActivity.this);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Passes the bundle to the MapView so the map can restore its own state after recreation.
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 司机当前位置
     */
    private BitmapDescriptor getCarPointBitDes() {
        // A fresh view is inflated on each call, so every car marker gets its own bitmap.
        View view = LayoutInflater.from(mContext).inflate(R.layout.marker_bg_motor_car, null);
        ImageView iv_car = view.findViewById(R.id.iv_car);
        iv_car.setImageResource(R.mipmap.iv_map_car);
        return BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(view));
    }

    /**
     * 途径点
     */
    private BitmapDescriptor getThroughPointBitDes(MapInfoBean record) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.marker_bg_motor, null);
        ImageView iv_start = view.findViewById(R.id.iv_top);
        ImageView iv_bottom = view.findViewById(R.id.iv_bottom);
        // A pointType of "0" picks a numbered icon by pointSort, and any other pointType, null
        // included, gets the end icon. For example, pointType "0" with pointSort 1 gives
        // marker_address_two over marker_option_bottom_zi. A pointSort outside 0–2 keeps the
        // layout's default images.
        if ("0".equals(record.getPointType())) {
            switch (record.getPointSort()) {
                case 0:
                    iv_start.setImageResource(R.mipmap.marker_address_one);
                    iv_bottom.setImageResource(R.mipmap.marker_option_bottom_lan);
                    //起点
                    break;
                case 1:
                    iv_start.setImageResource(R.mipmap.marker_address_two);
                    iv_bottom.setImageResource(R.mipmap.marker_option_bottom_zi);
                    //途中卸货点
                    break;
                case 2:
                    iv_start.setImageResource(R.mipmap.marker_address_three);
                    iv_bottom.setImageResource(R.mipmap.marker_option_bottom_lu);
                    //途中卸货点
                    break;
            }
        } else {

            iv_start.setImageResource(R.mipmap.marker_address_end_one);
            iv_bottom.setImageResource(R.mipmap.marker_option_bottom_end_one);
            //终点
        }
        return BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(view));
    }

    /**
     * view转Bitmap
     *
     * @param view .
     * @return Bitmap
     */
    private static Bitmap convertViewToBitmap(View view) {
        // Measuring with UNSPECIFIED lets the view take its natural size, and layout then gives it
        // real bounds; without both steps the view is zero-sized and has nothing to draw into its
        // cache.
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(),
                view.getMeasuredHeight());
        // The bitmap returned is the view's drawing cache, which the callers wrap in a
        // BitmapDescriptor.
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * 移动镜头以显示所有点
     */
    public void zoomToSpan(List<MapInfoBean> mapInfoBeens,DriverInfoBean driverInfoBean) {
        LatLngBounds bounds = getLatLngBounds(mapInfoBeens,driverInfoBean);
        // The 100 is the padding around the bounds, so markers at the edge are not cut off.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
    }

    /**
     * 计算包含所有途经点和司机位置的地图范围
     */
    protected LatLngBounds getLatLngBounds(List<MapInfoBean> mapInfoBeens,DriverInfoBean driverInfoBean) {
        LatLngBounds.Builder b = LatLngBounds.builder();
        // Coordinates arrive as strings, and Double.valueOf throws on a null or non-numeric value,
        // which stops the whole bounds computation.
        for (int i = 0; i < mapInfoBeens.size(); i++) {
            double lat = Double.valueOf(mapInfoBeens.get(i).getLatitude());
            double lnt = Double.valueOf(mapInfoBeens.get(i).getLongitude());
            b.include(new LatLng(lat, lnt));
        }
        // The car is included under the same condition that adds its marker in
        // getOwnerOrderRouteSuc, so the camera only frames the car when its marker is drawn.
        if(driverInfoBean!=null&&!StringUtils.isEmpty(driverInfoBean.getCarLongitude())&&!StringUtils.isEmpty(driverInfoBean.getCarLatitude())){
            b.include(new LatLng(Double.valueOf(driverInfoBean.getCarLatitude()), Double.valueOf(driverInfoBean.getCarLongitude())));
        }
        return b.build();
    }

    /**
     * Presenter loading events are ignored on this page, so no progress indicator appears.
     */
    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    /**
     * Returning false keeps the map's default marker-click handling.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    /**
     * Returning null from both adapter methods makes the map use its default info window.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public void getOwnerOrderRouteSuc(OwnerOrderRouteBean data) {
        // Each waypoint becomes one marker, and its icon is chosen by getThroughPointBitDes from
        // the point's type and order.
        for (int i = 0; i < data.getMapInfo().size(); i++) {
            LatLonPoint latLonPoint = new LatLonPoint(Double.valueOf(data.getMapInfo().get(i).getLatitude()), Double.valueOf(data.getMapInfo().get(i).getLongitude()));
            MarkerOptions markerOption = new MarkerOptions()
                    .position(AMapUtil.convertToLatLng(latLonPoint))
                    .icon(getThroughPointBitDes(data.getMapInfo().get(i)));
            aMap.addMarker(markerOption);
        }
        // 司机当前位置
        if (data.getDriverInfo() != null && !StringUtils.isEmpty(data.getDriverInfo().getCarLongitude())&&!StringUtils.isEmpty(data.getDriverInfo().getCarLatitude())) {
            // This marker is added only when driver info exists and both car coordinates are
            // non-empty.
            MarkerOptions markerOption = new MarkerOptions()
                    .position(AMapUtil.convertToLatLng(new LatLonPoint(Double.valueOf(data.getDriverInfo().getCarLatitude()), Double.valueOf(data.getDriverInfo().getCarLongitude()))))
                    .icon(getCarPointBitDes());
            aMap.addMarker(markerOption);
        }
        //自适应地图
        zoomToSpan(data.getMapInfo(),data.getDriverInfo());
        // 展示地图轨迹
        List<LatLng> latLngs = new ArrayList<>();
        // The trajectory is joined in the order the server lists its points, using the lat/lon
        // strings parsed the same way as the waypoints.
        for (int i = 0; i < data.getMapTrajectoryInfo().size(); i++) {
            latLngs.add(new LatLng(Double.valueOf(data.getMapTrajectoryInfo().get(i).getLat()), Double.valueOf(data.getMapTrajectoryInfo().get(i).getLon())));
        }
        aMap.addPolyline(new PolylineOptions()
                .color(Color.parseColor("#108ee9"))
                .addAll(latLngs)
                .useGradient(true)
                .width(12));
    }

    @Override
    public void getOwnerOrderRouteFail(String msg) {
        // Shows the presenter's error message, and nothing is drawn on the map.
        showToast(msg);
    }

    /**
     * The driver-location callbacks do nothing here; the car position comes only from the driver
     * info in getOwnerOrderRouteSuc.
     */
    @Override
    public void getOwnerOrderRouteDiverLocatioFail(String msg) {

    }

    @Override
    public void getOwnerOrderRouteDiverLocationSuc(OwnerOrderRouteDiverLocationBean data) {

    }

    /**
     * All route-search callbacks are empty, so the path shown is the server-supplied trajectory
     * and not a computed route.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }
}
