/*
 * Shows an order's waypoints on an AMap map, with no driver position and no trajectory. initView
 * reads the order and driver ids from the intent extras, prepares the map and its listeners, and
 * then asks the presenter for route data using the logged-in user's token. On success, each
 * waypoint gets a marker whose icon is an inflated layout rendered to a bitmap, and the camera is
 * then fitted to the waypoints. Failures of either presenter request show a toast. The presenter's
 * loading events drive the base activity's progress dialog, and each lifecycle callback is
 * forwarded to the MapView.
 */
package com.bt.smart.cargo_owner.module.route;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.module.route.bean.MapInfoBean;
import com.bt.smart.cargo_owner.module.route.bean.OwnerOrderRouteBean;
import com.bt.smart.cargo_owner.module.route.bean.OwnerOrderRouteDiverLocationBean;
import com.bt.smart.cargo_owner.module.route.presenter.OwnerOrderRoutePresenter;
import com.bt.smart.cargo_owner.module.route.presenter.OwnerOrderRouteView;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.utils.map.AMapUtil;

import java.util.List;

/**
 * 运输轨迹页面：展示订单途经点
 */
public class OwnerOrderWjdActivity extends BaseActivity<OwnerOrderRoutePresenter> implements OwnerOrderRouteView, AMap.OnMapClickListener, AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter, RouteSearch.OnRouteSearchListener {

    /**
     * Assigned in initView; the lifecycle and save-state overrides call it, so they depend on
     * initView having run first.
     */
    private MapView mapView;
    private AMap aMap;
    private Context mContext;
    private UserLoginBiz mUserLoginBiz;
    private String orderId;
    private String diverId;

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
        return R.layout.act_route_owner_order_wjd;
    }

    @Override
    protected OwnerOrderRoutePresenter getPresenter() {
        return new OwnerOrderRoutePresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // When the intent has no extras, both ids stay null and are passed to the presenter
        // unchanged.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            orderId = extras.getString("orderId");
            diverId = extras.getString("diverId");
        }
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        setTitle("运输轨迹");
        mContext = getApplicationContext();
        mapView = findViewById(R.id.route_map);
        // The MapView must receive onCreate with the saved state before getMap is called below.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.setMapType(4);
        aMap.getUiSettings().setScaleControlsEnabled(true);
        registerListener();
        RouteSearch routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        // The request is made last because its success callback adds markers through aMap.
        initInterFace();
    }

    /**
     * 获取数据
     */
    private void initInterFace() {
        // Unlike OwnerOrderLsGjActivity, the ids are passed as they are, so a missing id reaches
        // the presenter as null.
        mPresenter.getOwnerOrderRouteDate(mUserLoginBiz.readUserInfo().getToken(), orderId, diverId);
    }

    @Override
    public void showLoading(String msg) {
        // The presenter's loading events show and hide the base activity's progress dialog with
        // the given message.
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * 注册监听
     */
    private void registerListener() {
        aMap.setOnMapClickListener(OwnerOrderWjdActivity.this);
        aMap.setOnMarkerClickListener(OwnerOrderWjdActivity.this);
        aMap.setOnInfoWindowClickListener(OwnerOrderWjdActivity.this);
        aMap.setInfoWindowAdapter(OwnerOrderWjdActivity.this);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Passes the bundle to the MapView so the map can restore its own state after recreation.
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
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

    /**
     * 途径点
     */
    private BitmapDescriptor getThroughPointBitDes(MapInfoBean record) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.marker_bg_motor, null);
        ImageView iv_start = view.findViewById(R.id.iv_top);
        ImageView iv_bottom = view.findViewById(R.id.iv_bottom);
        // A pointType of "0" picks a numbered icon by pointSort, and any other value, null
        // included, gets the end icon. For example, pointType "0" with pointSort 2 gives
        // marker_address_three over marker_option_bottom_lu. A pointSort outside 0–2 keeps the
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
        // bounds; without both steps the view is zero-sized and has nothing to draw into its
        // cache.
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(),
                view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * 移动镜头以显示所有途经点
     */
    public void zoomToSpan(List<MapInfoBean> mapInfoBeens) {
        LatLngBounds bounds = getLatLngBounds(mapInfoBeens);
        // The 100 is the padding kept around the bounds, so edge markers stay in view.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
    }

    /**
     * 计算包含所有途经点的地图范围
     */
    protected LatLngBounds getLatLngBounds(List<MapInfoBean> mapInfoBeens) {
        LatLngBounds.Builder b = LatLngBounds.builder();
        // Coordinates arrive as strings, and Double.valueOf throws on a null or non-numeric value,
        // which stops the bounds computation.
        for (int i = 0; i < mapInfoBeens.size(); i++) {
            double lat = Double.valueOf(mapInfoBeens.get(i).getLatitude());
            double lnt = Double.valueOf(mapInfoBeens.get(i).getLongitude());
            b.include(new LatLng(lat, lnt));
        }
        return b.build();
    }

    @Override
    public void getOwnerOrderRouteSuc(OwnerOrderRouteBean data) {
        // Each waypoint becomes one marker; the same coordinate strings are parsed again later by
        // getLatLngBounds.
        for (int i = 0; i < data.getMapInfo().size(); i++) {
            LatLonPoint latLonPoint = new LatLonPoint(Double.valueOf(data.getMapInfo().get(i).getLatitude()), Double.valueOf(data.getMapInfo().get(i).getLongitude()));
            MarkerOptions markerOption = new MarkerOptions()
                    .position(AMapUtil.convertToLatLng(latLonPoint))
                    .icon(getThroughPointBitDes(data.getMapInfo().get(i)));
            // The camera is fitted only after the loop has added every marker.
            aMap.addMarker(markerOption);
        }
        //自适应地图
        zoomToSpan(data.getMapInfo());
    }


    @Override
    public void getOwnerOrderRouteFail(String msg) {
        showToast(msg);
    }

    /**
     * Unlike OwnerOrderLsGjActivity, a driver-location failure is shown to the user here.
     */
    @Override
    public void getOwnerOrderRouteDiverLocatioFail(String msg) {
        showToast(msg);
    }

    /**
     * Driver location data is not drawn on this page.
     */
    @Override
    public void getOwnerOrderRouteDiverLocationSuc(OwnerOrderRouteDiverLocationBean data) {

    }

    /**
     * All route-search callbacks are empty, so only the waypoint markers appear.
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
