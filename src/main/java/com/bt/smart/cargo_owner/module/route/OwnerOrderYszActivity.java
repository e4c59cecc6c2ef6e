/*
 * Shows an order's transport track on an AMap map for the cargo owner and keeps the truck's
 * position refreshed. initView reads the order and driver ids from the intent, asks the presenter
 * for the full route data and starts a 30-second main-thread timer that later asks only for the
 * driver's latest location. The first response draws stop markers, the travelled trajectory and,
 * when the driver's location is known, the car marker. It then asks RouteSearch for a driving
 * route from the car through the undone points to the last stop. Each location update repeats that
 * drawing using the stored first response. Driving results arrive in onDriveRouteSearched, which
 * swaps the route overlay, and intervalNumber is shared between the timer and that callback to
 * decide whether the camera may still refit.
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
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.module.route.bean.DriverInfoBean;
import com.bt.smart.cargo_owner.module.route.bean.MapInfoBean;
import com.bt.smart.cargo_owner.module.route.bean.MapTrajectoryInfoBean;
import com.bt.smart.cargo_owner.module.route.bean.MapUndoneInfoBean;
import com.bt.smart.cargo_owner.module.route.bean.OwnerOrderRouteBean;
import com.bt.smart.cargo_owner.module.route.bean.OwnerOrderRouteDiverLocationBean;
import com.bt.smart.cargo_owner.module.route.presenter.OwnerOrderRoutePresenter;
import com.bt.smart.cargo_owner.module.route.presenter.OwnerOrderRouteView;
import com.bt.smart.cargo_owner.utils.AmapToastUtil;
import com.bt.smart.cargo_owner.utils.StringUtils;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.utils.map.AMapUtil;
import com.bt.smart.cargo_owner.widget.overlay.DrivingRouteOverlayYsz;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the presenter's view, the map's click and info-window listener and the route search
 * listener; the map hooks below are empty or return null or false.
 */
public class OwnerOrderYszActivity extends BaseActivity<OwnerOrderRoutePresenter> implements OwnerOrderRouteView, AMap.OnMapClickListener,
        AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter, RouteSearch.OnRouteSearchListener {

    private MapView mapView;
    private AMap aMap;
    /**
     * Holds the application context rather than the activity; it is used for toasts, marker layout
     * inflation and the route overlay.
     */
    private Context mContext;
    /**
     * The search client whose results arrive in onDriveRouteSearched; its listener is cleared in
     * onDestroy.
     */
    private RouteSearch mRouteSearch;
    /**
     * Read from the intent extras in initView and sent with every presenter request.
     */
    private String orderId;
    private String diverId;
    private UserLoginBiz mUserLoginBiz;
    /**
     * Handle of the 30-second refresh timer, disposed in onDestroy or once the tick count reaches
     * Integer.MAX_VALUE.
     */
    private Disposable mDisposable;

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs each host lifecycle event forwarded to it; onResume, onPause, onDestroy
        // and onSaveInstanceState all pass through.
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
        // Stops the timer so no refresh request is sent after the activity is gone.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        if (mRouteSearch != null) {
            // Detaching the listener keeps a search still in flight from calling back into the
            // destroyed activity.
            mRouteSearch.setRouteSearchListener(null);
        }
        // Closes the search spinner if it is still showing, so the dialog is not left attached to
        // a finished window.
        dissmissProgressDialog();
    }

    @Override
    protected OwnerOrderRoutePresenter getPresenter() {
        // Creates the presenter bound to this view; initInterFace and initUpdateInterFace reach it
        // through mPresenter.
        return new OwnerOrderRoutePresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra("orderId");
        diverId = getIntent().getStringExtra("diverId");
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        setTitle("运输轨迹");

        mContext = this.getApplicationContext();
        mapView = findViewById(R.id.route_map);
        // The MapView must receive onCreate before getMap and the other map calls below are used.
        mapView.onCreate(savedInstanceState);

        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.setMapType(AMap.MAP_TYPE_NAVI);
        aMap.getUiSettings().setScaleControlsEnabled(true);//显示比例尺
        registerListener();
        // Set up before the first data request so searchRouteResult has a client when the response
        // arrives.
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(OwnerOrderYszActivity.this);
        com.amap.api.services.route.RouteSearch routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);

        // Loads the full route once; later timer ticks fetch only the driver's location.
        initInterFace();

        //动态更新
        mDisposable = Observable.interval(0, 30, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(e -> {
            // e is the Long tick count, so the subtraction is done in long arithmetic and turns
            // zero or negative once e reaches Integer.MAX_VALUE.
            if (Integer.MAX_VALUE - e <= 0) {
                mDisposable.dispose();
            } else {
                // Values 1 and below mean no refresh has run yet. Once intervalNumber is above 2,
                // onDriveRouteSearched no longer re-zooms the camera.
                if (intervalNumber > 1) {
                    initUpdateInterFace();
                }
                intervalNumber++;
            }
        });
    }

    /*
     * 初始化接口
     * */
    private void initInterFace() {
        // The token is read from the stored login data on each request.
        mPresenter.getOwnerOrderRouteDate(mUserLoginBiz.readUserInfo().getToken(), orderId, diverId);
    }

    /*
     * 更新接口
     * */
    private void initUpdateInterFace() {
        // Concatenating with an empty string turns each id into text, so a missing extra is sent
        // as the word null.
        mPresenter.getOwnerOrderRouteDiverLocationDate(mUserLoginBiz.readUserInfo().getToken(), orderId + "", diverId + "");
    }

    //驾车
    private final int ROUTE_TYPE_DRIVE = 2;
    /**
     * One dialog instance is reused across searches and shown again on each call to
     * showProgressDialog.
     */
    private ProgressDialog progDialog = null;// 搜索时进度条

    /**
     * 开始搜索路径规划方案
     */
    public void searchRouteResult(int routeType, int mode, LatLonPoint startPoint,
                                  List<LatLonPoint> passByPoinets, LatLonPoint endPoint) {
        // Callers pass the car position as the start, the undone points as pass-by points and the
        // order's last stop as the end.
        if (startPoint == null) {
            AmapToastUtil.show(mContext, "定位中，稍后再试...");
            return;
        }
        if (endPoint == null) {
            AmapToastUtil.show(mContext, "终点未设置");
        }
        // The spinner is dismissed in onDriveRouteSearched, whatever the result.
        showProgressDialog();
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                startPoint, endPoint);
        if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode,
                    passByPoinets, null, "");// 第一个参数表示路径规划的起点和终点，passByPoinets为途经点，第四个参数表示避让区域。
            // Asynchronous; the result reaches this activity's onDriveRouteSearched through the
            // listener set in initView.
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }

    /**
     * 显示进度条对话框
     */
    private void showProgressDialog() {
        // Created on first use; later calls reapply the same settings and show the same dialog
        // again.
        if (progDialog == null)
            progDialog = new ProgressDialog(this);
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        // Cancelable, so the user can close it with back while the search keeps running.
        progDialog.setCancelable(true);
        progDialog.setMessage("正在加载");
        progDialog.show();
    }

    private void dissmissProgressDialog() {
        // Does nothing when no search has created the dialog yet.
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }

    /**
     * 注册监听
     */
    private void registerListener() {
        // This activity handles every map interaction callback; the handlers below are empty or
        // return null or false.
        aMap.setOnMapClickListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setInfoWindowAdapter(this);
    }

    /**
     * Only driving queries are sent by searchRouteResult, so the bus, walk and ride callbacks are
     * left empty.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    /**
     * The route overlay currently on the map, kept so the next result can remove it first.
     */
    DrivingRouteOverlayYsz drivingRouteOverlay;

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Dismissed first so the spinner closes on success, on an empty result and on an error
        // alike.
        dissmissProgressDialog();
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    // Only the first suggested path is drawn.
                    DrivePath drivePath = result.getPaths().get(0);
                    if (drivePath == null) {
                        return;
                    }
                    if (drivingRouteOverlay != null) {
                        // Removing the old overlay before building the new one keeps each refresh
                        // from stacking routes on the map.
                        drivingRouteOverlay.removeFromMap();
                    }
                    // The result's own start and target positions anchor the overlay.
                    drivingRouteOverlay = new DrivingRouteOverlayYsz(mContext, aMap, drivePath, result.getStartPos(), result.getTargetPos(), null, ROUTE_TYPE_DRIVE);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示

                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                    // Shows icons for the pass-by points.
                    drivingRouteOverlay.setThroughPointIconVisibility(true);
                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                    drivingRouteOverlay.removeFromMap();//删除覆盖物
                    drivingRouteOverlay.addToMap();//将覆盖物加载到地图上
                    // The camera fits the planned route only while intervalNumber is 2 or less.
                    // Later refreshes redraw the route but leave the user's current zoom and pan
                    // alone.
                    if (intervalNumber <= 2) {
                        drivingRouteOverlay.zoomToSpan();
                    }
                } else {
                    // A successful search with no paths gets the same no-result toast as a null
                    // result.
                    AmapToastUtil.show(mContext, R.string.no_result);
                }

            } else {
                AmapToastUtil.show(mContext, R.string.no_result);
            }
        } else {
            // Non-success codes are turned into a message by AmapToastUtil.showerror.
            AmapToastUtil.showerror(this.getApplicationContext(), errorCode);
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    private int isLoading = 1;//是否初始化

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 司机 点
     */
    private BitmapDescriptor getCarPointBitDes() {
        // Inflated with a null parent and rendered to a bitmap, because markers take a
        // BitmapDescriptor rather than a View.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.marker_bg_motor_car, null);
        ImageView iv_car = inflate.findViewById(R.id.iv_car);
        iv_car.setImageResource(R.mipmap.iv_map_car);
        return BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(inflate));
    }

    /**
     * 经过点
     */
    private BitmapDescriptor getThroughPointBitDes(MapInfoBean order) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.marker_bg_motor, null);
        ImageView iv_top = inflate.findViewById(R.id.iv_top);
        ImageView iv_bottom = inflate.findViewById(R.id.iv_bottom);
        // Type "0" points pick a numbered icon and bottom colour by pointSort 0, 1 or 2, and any
        // other sort keeps the layout's default images; every other type uses the end-point icons.
        if ("0".equals(order.getPointType())) {
            switch (order.getPointSort()) {
                case 0:
                    iv_top.setImageResource(R.mipmap.marker_address_one);
                    iv_bottom.setImageResource(R.mipmap.marker_option_bottom_lan);
                    break;
                case 1:
                    iv_top.setImageResource(R.mipmap.marker_address_two);
                    iv_bottom.setImageResource(R.mipmap.marker_option_bottom_zi);
                    break;
                case 2:
                    iv_top.setImageResource(R.mipmap.marker_address_three);
                    iv_bottom.setImageResource(R.mipmap.marker_option_bottom_lu);
                    break;
            }
        } else {
            iv_top.setImageResource(R.mipmap.marker_address_end_one);
            iv_bottom.setImageResource(R.mipmap.marker_option_bottom_end_one);
        }

        return BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(inflate));
    }

    /**
     * 把一个View转换成图片
     *
     */
    private static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED lets the view take its natural size; for example, a 40 by 60 layout measures
        // to 40 by 60 and is then laid out at 0,0 in that box before its drawing cache is read.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Layout gives the view its measured bounds; a view that was never laid out has no size to
        // draw into the cache.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        //利用bitmap生成画布
        view.buildDrawingCache();
        //获取视图在画布中的bitmap
        return view.getDrawingCache();
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves marker clicks to the map's default handling.
        return false;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null from both adapter methods makes the map use its default info window.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * The single car marker; each location update removes it before adding the new one.
     */
    Marker markerResult;

    /**
     * The first full response, kept so each location update can redraw stops, undone points and
     * the destination without fetching them again.
     */
    OwnerOrderRouteBean ownerOrderRouteBeanResult;

    /**
     * Tick counter shared by the timer and onDriveRouteSearched; it starts at 1 so the immediate
     * first tick does not request a location.
     */
    private int intervalNumber = 1;

    /**
     * 缩放地图以显示所有经过点和车辆位置
     */
    public void zoomToSpan(List<MapInfoBean> mapInfoBean, DriverInfoBean driverInfoBean) {
        // The 100-pixel padding keeps edge markers off the map border.
        LatLngBounds latLngBounds = getLatLngBounds(mapInfoBean, driverInfoBean);
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 100));
    }

    protected LatLngBounds getLatLngBounds(List<MapInfoBean> mapInfoBean, DriverInfoBean driverInfoBean) {
        LatLngBounds.Builder b = LatLngBounds.builder();
        // Every stop is included; Double.valueOf throws NumberFormatException for text that is not
        // a number.
        for (int i = 0; i < mapInfoBean.size(); i++) {
            b.include(new LatLng(Double.valueOf(mapInfoBean.get(i).getLatitude()), Double.valueOf(mapInfoBean.get(i).getLongitude())));
        }
        // The car is added only when both its coordinates are non-empty, so an unlocated driver
        // leaves the bounds fitted to the stops.
        if (driverInfoBean != null && !StringUtils.isEmpty(driverInfoBean.getCarLongitude()) && !StringUtils.isEmpty(driverInfoBean.getCarLatitude())) {
            b.include(new LatLng(Double.valueOf(driverInfoBean.getCarLatitude()), Double.valueOf(driverInfoBean.getCarLongitude())));
        }
        return b.build();
    }


    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getOwnerOrderRouteSuc(OwnerOrderRouteBean ownerOrderRouteBean) {
        // Stored before drawing; location updates are ignored until this field is set.
        ownerOrderRouteBeanResult = ownerOrderRouteBean;
        //所有经过点
        for (int i = 0; i < ownerOrderRouteBeanResult.getMapInfo().size(); i++) {
            // Each stop gets a marker whose icon depends on its point type and sort.
            LatLonPoint orderPoint = new LatLonPoint(Double.valueOf(ownerOrderRouteBeanResult.getMapInfo().get(i).getLatitude()),
                    Double.valueOf(ownerOrderRouteBeanResult.getMapInfo().get(i).getLongitude()));
            aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(orderPoint))
                    .icon(getThroughPointBitDes(ownerOrderRouteBeanResult.getMapInfo().get(i))));
        }
        // The car marker and the driving route need a car latitude; without one, only the stops
        // and the travelled line are drawn.
        if (ownerOrderRouteBeanResult.getDriverInfo() != null && !StringUtils.isEmpty(ownerOrderRouteBeanResult.getDriverInfo().getCarLatitude())) {
            //司机地址
            LatLonPoint carPointDriver = new LatLonPoint(Double.valueOf(ownerOrderRouteBeanResult.getDriverInfo().getCarLatitude()),
                    Double.valueOf(ownerOrderRouteBeanResult.getDriverInfo().getCarLongitude()));
            markerResult = aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(carPointDriver))
                    .icon(getCarPointBitDes()));
        }
        // Fits the camera to all stops plus the car, apart from any zoom the route overlay does
        // later.
        zoomToSpan(ownerOrderRouteBeanResult.getMapInfo(), ownerOrderRouteBeanResult.getDriverInfo());
        //司机 未走点
        pointList.clear();
        // Undone points become the route search's pass-by points, in list order.
        for (int i = 0; i < ownerOrderRouteBeanResult.getMapUndoneInfo().size(); i++) {
            pointList.add(new LatLonPoint(Double.valueOf(ownerOrderRouteBeanResult.getMapUndoneInfo().get(i).getLatitude()),
                    Double.valueOf(ownerOrderRouteBeanResult.getMapUndoneInfo().get(i).getLongitude())));
        }
        if (ownerOrderRouteBeanResult.getDriverInfo() != null && !StringUtils.isEmpty(ownerOrderRouteBeanResult.getDriverInfo().getCarLatitude())) {
            // The destination is the last entry of mapInfo, so mapInfo needs at least one point
            // here; with three stops, for example, the route ends at the third.
            searchRouteResult(ROUTE_TYPE_DRIVE, RouteSearch.DRIVING_SINGLE_DEFAULT,
                    new LatLonPoint(Double.valueOf(ownerOrderRouteBeanResult.getDriverInfo().getCarLatitude()), Double.valueOf(ownerOrderRouteBeanResult.getDriverInfo().getCarLongitude())),
                    pointList,
                    new LatLonPoint(Double.valueOf(ownerOrderRouteBeanResult.getMapInfo().get(ownerOrderRouteBeanResult.getMapInfo().size() - 1).getLatitude()),
                            Double.valueOf(ownerOrderRouteBeanResult.getMapInfo().get(ownerOrderRouteBeanResult.getMapInfo().size() - 1).getLongitude())));

        }
        // The travelled history, drawn as one line in the order the points arrive.
        List<LatLng> trajectoryList = new ArrayList<>();
        for (int i = 0; i < ownerOrderRouteBeanResult.getMapTrajectoryInfo().size(); i++) {
            LatLng temp = new LatLng(Double.valueOf(ownerOrderRouteBeanResult.getMapTrajectoryInfo().get(i).getLat()), Double.valueOf(ownerOrderRouteBeanResult.getMapTrajectoryInfo().get(i).getLon()));

            trajectoryList.add(temp);
        }
        // Blue line for the initial load; location updates draw a green one.
        aMap.addPolyline(new PolylineOptions().color(android.graphics.Color.parseColor("#108ee9")).addAll(trajectoryList).useGradient(true).width(8));
    }

    @Override
    public void getOwnerOrderRouteFail(String message) {
        // Shows the message only; location updates are then ignored because no full response has
        // been stored.
        showToast(message);
    }

    /**
     * Reused list of pass-by points, cleared and refilled before each route search.
     */
    private List<LatLonPoint> pointList = new ArrayList<>();

    @Override
    public void getOwnerOrderRouteDiverLocationSuc(OwnerOrderRouteDiverLocationBean bean) {

        // Ignores the update until the first full response exists, and also when either car
        // coordinate is empty.
        if (bean != null
                && ownerOrderRouteBeanResult != null
                && !StringUtils.isEmpty(bean.getCarLatitude())
                && !StringUtils.isEmpty(bean.getCarLongitude())) {
            //所有经过点
            for (int i = 0; i < ownerOrderRouteBeanResult.getMapInfo().size(); i++) {
                // Stop markers are added again on each update.
                LatLonPoint orderPoint = new LatLonPoint(Double.valueOf(ownerOrderRouteBeanResult.getMapInfo().get(i).getLatitude()),
                        Double.valueOf(ownerOrderRouteBeanResult.getMapInfo().get(i).getLongitude()));
                aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(orderPoint))
                        .icon(getThroughPointBitDes(ownerOrderRouteBeanResult.getMapInfo().get(i))));
            }

            //当前车辆地址
            LatLonPoint carPointNow = new LatLonPoint(Double.valueOf(bean.getCarLatitude()),
                    Double.valueOf(bean.getCarLongitude()));
            // Removes the previous car marker so only one car marker is shown.
            if (markerResult != null) {
                markerResult.remove();
            }
            markerResult = aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(carPointNow))
                    .icon(getCarPointBitDes()));
            //司机 未走点
            pointList.clear();
            for (int i = 0; i < ownerOrderRouteBeanResult.getMapUndoneInfo().size(); i++) {
                pointList.add(new LatLonPoint(Double.valueOf(ownerOrderRouteBeanResult.getMapUndoneInfo().get(i).getLatitude()),
                        Double.valueOf(ownerOrderRouteBeanResult.getMapUndoneInfo().get(i).getLongitude())));
            }
            // Re-plans from the new car position; onDriveRouteSearched then replaces the old
            // overlay.
            searchRouteResult(ROUTE_TYPE_DRIVE, RouteSearch.DRIVING_SINGLE_DEFAULT,
                    new LatLonPoint(Double.valueOf(bean.getCarLatitude()), Double.valueOf(bean.getCarLongitude())),
                    pointList,
                    new LatLonPoint(Double.valueOf(ownerOrderRouteBeanResult.getMapInfo().get(ownerOrderRouteBeanResult.getMapInfo().size() - 1).getLatitude()),
                            Double.valueOf(ownerOrderRouteBeanResult.getMapInfo().get(ownerOrderRouteBeanResult.getMapInfo().size() - 1).getLongitude())));
            List<LatLng> trajectoryList = new ArrayList<>();
            for (int i = 0; i < ownerOrderRouteBeanResult.getMapTrajectoryInfo().size(); i++) {
                LatLng temp = new LatLng(Double.valueOf(ownerOrderRouteBeanResult.getMapTrajectoryInfo().get(i).getLat()),
                        Double.valueOf(ownerOrderRouteBeanResult.getMapTrajectoryInfo().get(i).getLon()));
                trajectoryList.add(temp);
            }
            // The current car position is appended so the line reaches the car marker; for
            // example, 10 stored track points plus this one give an 11-point line.
            trajectoryList.add(new LatLng(Double.valueOf(bean.getCarLatitude()), Double.valueOf(bean.getCarLongitude())));
            // Green sets the updated trajectory apart from the blue one drawn at first load.
            aMap.addPolyline(new PolylineOptions().color(android.graphics.Color.parseColor("#17C348")).addAll(trajectoryList).useGradient(true).width(8));

        }

    }

    @Override
    public void getOwnerOrderRouteDiverLocatioFail(String message) {
        // Shows the message only; the next timer tick requests the location again.
        showToast(message);
    }

    @Override
    protected int getResViewId() {
        // This layout must contain the route_map MapView that initView looks up.
        return R.layout.act_route_owner_order_ysz;
    }
}
