/*
 * Shows an order's route on an AMap map and keeps the driver's position current. At creation the
 * presenter is asked for the route data. The success callback places a marker per map-info point,
 * zooms to fit them and the car, adds a car marker and starts an asynchronous driving search from
 * the car to the first point. onDriveRouteSearched then draws the result as a
 * DrivingRouteOverlayDzh. An RxJava interval on the main thread asks for the driver's location
 * every 30 seconds after the first tick, and each answer clears and redraws the map from the
 * stored route bean.
 */
package com.bt.smart.cargo_owner.module.route;

import android.app.ProgressDialog;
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
import com.bt.smart.cargo_owner.module.route.bean.OwnerOrderRouteBean;
import com.bt.smart.cargo_owner.module.route.bean.OwnerOrderRouteDiverLocationBean;
import com.bt.smart.cargo_owner.module.route.presenter.OwnerOrderRoutePresenter;
import com.bt.smart.cargo_owner.module.route.presenter.OwnerOrderRouteView;
import com.bt.smart.cargo_owner.utils.AmapToastUtil;
import com.bt.smart.cargo_owner.utils.StringUtils;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.utils.map.AMapUtil;
import com.bt.smart.cargo_owner.widget.overlay.DrivingRouteOverlayDzh;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class OwnerOrderDzhActivity extends BaseActivity<OwnerOrderRoutePresenter> implements OwnerOrderRouteView,
        AMap.OnMapClickListener, AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener,
        AMap.InfoWindowAdapter, RouteSearch.OnRouteSearchListener {

    private MapView mapView;
    private AMap aMap;
    private Context mContext;

    private RouteSearch mRouteSearch;

    /**
     * The only route type searchRouteResult acts on; any other value issues no query.
     */
    private final int ROUTE_TYPE_DRIVE = 2;

    /**
     * Single dialog reused across route searches; it is shown before each query and dismissed when
     * the drive result arrives or the activity is destroyed.
     */
    private ProgressDialog progDialog = null;

    private String orderId;
    private String diverId;

    /**
     * Set by getOwnerOrderRouteSuc and read by each location refresh; while it is still null,
     * refreshes are ignored.
     */
    OwnerOrderRouteBean ownerOrderRouteBeanResult;

    private UserLoginBiz mUserLoginBiz;

    /**
     * Subscription to the 30-second timer, held so onDestroy can stop it and no refresh reaches a
     * destroyed activity.
     */
    private Disposable mDisposable;

    /**
     * Tick counter for the timer. It starts at 1 so the immediate first tick only increments it,
     * and it also decides whether a drawn route moves the camera.
     */
    private int intervalNumber = 1;


    @Override
    protected int getResViewId() {
        return R.layout.act_route_owner_order_dzh;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs the activity lifecycle forwarded by hand; without onResume/onPause the map
        // does not render or pause correctly.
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
        dissmissProgressDialog();
        mapView.onDestroy();
        // Stops the timer so its lambda no longer calls the presenter or touches the map after
        // destruction.
        if (mDisposable!=null&&!mDisposable.isDisposed()){
            mDisposable.dispose();
        }
    }

    @Override
    protected OwnerOrderRoutePresenter getPresenter() {
        return new OwnerOrderRoutePresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra("orderId");
        diverId = getIntent().getStringExtra("diverId");
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        setTitle("运输轨迹");
        mContext = this.getApplicationContext();
        mapView = (MapView) findViewById(R.id.route_map);
        // Must run before getMap so the map is created and any saved camera state is restored.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        aMap.setMapType(4);

        aMap.getUiSettings().setScaleControlsEnabled(true);

        // Listeners are registered before any markers exist, so every marker added later uses this
        // class's click and info-window callbacks.
        registerListener();
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);

        RouteSearch routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);

        // The initial full route request runs once here; the timer that follows only fetches the
        // driver's location.
        initInterFace();

        //每30秒刷新一次
        mDisposable = Observable
                .interval(0, 30, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Integer.MAX_VALUE minus the tick count is done in long arithmetic. Tick 0
                    // gives 2147483647, so this cancel branch is reached only after
                    // Integer.MAX_VALUE ticks.
                    long current = Integer.MAX_VALUE - aLong;
                    if (current <= 0) {
                        //取消任务
                        mDisposable.dispose();
                    } else {
                        // Tick 0 fires immediately and finds intervalNumber at 1, so it skips the
                        // refresh and raises the counter to 2. The tick at 30 seconds is the first
                        // to refresh, and every later tick refreshes too.
                        if (intervalNumber>1){
                            initUpdateInterFace();
                        }
                        intervalNumber++;
                    }
                });

    }

    private void initUpdateInterFace() {
        // Returns only the car position. getOwnerOrderRouteDiverLocationSuc combines it with the
        // stored route bean.
        mPresenter.getOwnerOrderRouteDiverLocationDate(mUserLoginBiz.readUserInfo().getToken(),
                orderId + "",
                diverId + "");
    }

    private void initInterFace() {
        mPresenter.getOwnerOrderRouteDate(mUserLoginBiz.readUserInfo().getToken(),
                orderId + "",
                diverId + "");
    }

    private void registerListener() {
        aMap.setOnMapClickListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setInfoWindowAdapter(this);
    }

    /**
     * 开始搜索路径规划方案
     */
    public void searchRouteResult(int routeType, int mode, LatLonPoint startPoint,
                                  LatLonPoint endPoint) {
        // Without a start point no query is sent and no dialog is shown.
        if (startPoint == null) {
            AmapToastUtil.show(mContext, "定位中，稍后再试...");
            return;
        }
        if (endPoint == null) {
            AmapToastUtil.show(mContext, "终点未设置");
        }
        // Shown here and dismissed first thing in onDriveRouteSearched, so each drive query is
        // paired with one dismissal.
        showProgressDialog();
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                startPoint, endPoint);
        if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, null,
                    null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            // The result comes back asynchronously through onDriveRouteSearched because this
            // activity is the search listener.
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }



    /**
     * 显示进度框
     */
    private void showProgressDialog() {
        // Created lazily and kept, so repeated searches reuse one dialog instead of creating a new
        // one each time.
        if (progDialog == null)
            progDialog = new ProgressDialog(this);
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        progDialog.setCancelable(true);
        progDialog.setMessage("正在加载");
        progDialog.show();
    }

    /**
     * 隐藏进度框
     */
    private void dissmissProgressDialog() {
        // The null check is needed because onDestroy calls this even when no search ever created
        // the dialog.
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }


    @Override
    public void showLoading(String message) {
        // Presenter-driven loading goes through startProgressDialog/stopProgressDialog, not
        // through progDialog's show/dismiss pair used for route searches.
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the marker click to the map's default handling.
        return false;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null from both adapter methods leaves the info window to the map's default
        // rendering.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Replaced by a new overlay on each successful drive search. Earlier route lines are removed
     * by aMap.clear in the location refresh, not through this field.
     */
    DrivingRouteOverlayDzh drivingRouteOverlay;
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        // Dismissed before any early return, so the dialog closes on every outcome, including
        // after destruction.
        dissmissProgressDialog();
        // The search callback can arrive after the activity is gone; drawing then would touch a
        // destroyed MapView.
        if (isDestroyed()) {
            return;
        }
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                if (driveRouteResult.getPaths().size() > 0) {
                    // Only the first returned path is drawn; any alternatives are ignored.
                    DrivePath drivePath = driveRouteResult.getPaths().get(0);
                    if (drivePath == null) {
                        return;
                    }
                    drivingRouteOverlay = new DrivingRouteOverlayDzh(
                            mContext, aMap, drivePath,
                            driveRouteResult.getStartPos(),
                            driveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                    drivingRouteOverlay.setThroughPointIconVisibility(true);
                    // Clears any elements this overlay may already hold before adding them, so
                    // calling addToMap does not draw duplicates.
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    // The initial route arrives while intervalNumber is 1 or 2 and zooms to fit. A
                    // refresh is started at a tick that then raises the counter to 3 or more, so
                    // refreshed routes keep the camera where the user left it.
                    if (intervalNumber<=2){
                        drivingRouteOverlay.zoomToSpan();
                    }
                } else {
                    AmapToastUtil.show(mContext, R.string.no_result);
                }

            } else {
                AmapToastUtil.show(mContext, R.string.no_result);
            }
        } else {
            // A non-success code is turned into a message by AmapToastUtil.showerror.
            AmapToastUtil.showerror(this.getApplicationContext(), errorCode);
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    /**
     * 保存地图状态
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets MapView save its own state so onCreate can restore it on recreation.
        mapView.onSaveInstanceState(outState);// 此方法必须重写
    }


    /**
     * Inflates a fresh marker view on each call and renders it to a bitmap for the car marker.
     */
    private BitmapDescriptor getCarPointBitDes() {
        View markerView = LayoutInflater.from(mContext).inflate(
                R.layout.marker_bg_motor_car, null);
        //设置当前图标
        ImageView iv_car = markerView.findViewById(R.id.iv_car);
        iv_car.setImageResource(R.mipmap.iv_map_car);
        return BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(markerView));

    }

    private BitmapDescriptor getThroughPointBitDes(MapInfoBean bean) {
        View markerView = LayoutInflater.from(mContext).inflate(
                R.layout.marker_bg_motor, null);
        ImageView iv_top = markerView.findViewById(R.id.iv_top);
        ImageView iv_bottom = markerView.findViewById(R.id.iv_bottom);
        //设置当前图标
        if (("0").equals(bean.getPointType())){
            switch (bean.getPointSort()){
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

        return BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(markerView));

    }

    private static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED lets the detached view take its natural size, because it is never attached
        // to a window that would measure and lay it out.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Layout at the measured size is required before drawing; an unlaid-out view would produce
        // an empty cache.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }


    /**
     * 缩放地图使所有Marker可视
     */
    public void zoomToSpan(List<MapInfoBean> list, DriverInfoBean bean) {
        LatLngBounds bounds = getLatLngBounds(list, bean);
        // The 100-pixel padding keeps markers at the edges from being clipped by the screen
        // border.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
    }

    /**
     * 根据Marker计算LatLngBounds
     */
    protected LatLngBounds getLatLngBounds(List<MapInfoBean> list, DriverInfoBean bean) {
        LatLngBounds.Builder b = LatLngBounds.builder();
        // Each point's string coordinates go through Double.valueOf, which throws
        // NumberFormatException for text that is not a number.
        for (int i = 0; i < list.size(); i++) {
            b.include(new LatLng(Double.valueOf(list.get(i).getLatitude()),
                    Double.valueOf(list.get(i).getLongitude())));
        }
        // The car is included only when both of its coordinates are non-empty, matching the check
        // before the car marker is drawn.
        if (bean!=null&&!StringUtils.isEmpty(bean.getCarLongitude())&&!StringUtils.isEmpty(bean.getCarLatitude())){
            b.include(new LatLng(Double.valueOf(bean.getCarLatitude()),
                    Double.valueOf(bean.getCarLongitude())));
        }

        return b.build();
    }

    @Override
    public void getOwnerOrderRouteSuc(OwnerOrderRouteBean ownerOrderRouteBeanResult) {
        // Stored so each later location refresh can redraw the same points without requesting the
        // route again.
        this.ownerOrderRouteBeanResult = ownerOrderRouteBeanResult;
        // Markers are added on top of whatever is already on the map; only the location refresh
        // calls aMap.clear.
        for (int i = 0; i < ownerOrderRouteBeanResult.getMapInfo().size(); i++) {
            LatLonPoint latLonPoint = new LatLonPoint(
                    Double.valueOf(ownerOrderRouteBeanResult.getMapInfo().get(i).getLatitude())
                    , Double.valueOf(ownerOrderRouteBeanResult.getMapInfo().get(i).getLongitude()));
            //经过点
            aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(latLonPoint))
                    .icon(getThroughPointBitDes(ownerOrderRouteBeanResult.getMapInfo().get(i))));
        }

        // The first framing of the map; later refreshes do not call this.
        zoomToSpan(ownerOrderRouteBeanResult.getMapInfo(),ownerOrderRouteBeanResult.getDriverInfo());

        // The car marker and route search need both driver coordinates; without them only the
        // point markers and zoom are shown.
        if (ownerOrderRouteBeanResult.getDriverInfo() != null
                && !StringUtils.isEmpty(ownerOrderRouteBeanResult.getDriverInfo().getCarLongitude())
                && !StringUtils.isEmpty(ownerOrderRouteBeanResult.getDriverInfo().getCarLatitude())) {
            aMap.addMarker(new MarkerOptions()
                    .position(AMapUtil.convertToLatLng(
                            new LatLonPoint(
                                   Double.valueOf( ownerOrderRouteBeanResult.getDriverInfo().getCarLatitude()),
                                   Double.valueOf( ownerOrderRouteBeanResult.getDriverInfo().getCarLongitude())
                            ))
                    )
                    .icon(getCarPointBitDes()));
            // Drive mode 0 from the car to the map-info point at index 0. This needs a non-empty
            // map-info list, because get(0) throws on an empty one.
            searchRouteResult(ROUTE_TYPE_DRIVE, 0,
                    new LatLonPoint(Double.valueOf(ownerOrderRouteBeanResult.getDriverInfo().getCarLatitude()),
                            Double.valueOf(ownerOrderRouteBeanResult.getDriverInfo().getCarLongitude())),
                    new LatLonPoint(Double.valueOf(ownerOrderRouteBeanResult.getMapInfo().get(0).getLatitude()),
                            Double.valueOf(ownerOrderRouteBeanResult.getMapInfo().get(0).getLongitude()))
            );
        }
    }

    @Override
    public void getOwnerOrderRouteFail(String data) {
        showToast(data);
    }

    
    Marker markerResult;
    @Override
    public void getOwnerOrderRouteDiverLocationSuc(OwnerOrderRouteDiverLocationBean ownerOrderRouteBean) {
        // Refreshes are ignored until the full route bean is stored and the new car position has
        // both coordinates.
        if (ownerOrderRouteBean!=null
                &&ownerOrderRouteBeanResult!=null
                &&!StringUtils.isEmpty(ownerOrderRouteBean.getCarLatitude())
                &&!StringUtils.isEmpty(ownerOrderRouteBean.getCarLongitude())){
            // Clearing first removes the old car marker, point markers and route lines together.
            // The steps below rebuild all of them, so the car is never drawn twice.
            aMap.clear();
            for (int i = 0; i < ownerOrderRouteBeanResult.getMapInfo().size(); i++) {
                LatLonPoint latLonPoint = new LatLonPoint(
                        Double.valueOf(ownerOrderRouteBeanResult.getMapInfo().get(i).getLatitude())
                        , Double.valueOf(ownerOrderRouteBeanResult.getMapInfo().get(i).getLongitude()));
                //经过点
                aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(latLonPoint))
                        .icon(getThroughPointBitDes(ownerOrderRouteBeanResult.getMapInfo().get(i))));
            }

            //当前位置点
            aMap.addMarker(new MarkerOptions()
                    .position(AMapUtil.convertToLatLng(
                            new LatLonPoint(
                                    Double.valueOf( ownerOrderRouteBean.getCarLatitude()),
                                    Double.valueOf( ownerOrderRouteBean.getCarLongitude())
                            ))
                    )
                    .icon(getCarPointBitDes()));
            // Triggers a new drive search whose overlay no longer zooms, because intervalNumber is
            // above 2 by now.
            searchRouteResult(ROUTE_TYPE_DRIVE, 0,
                    new LatLonPoint(Double.valueOf(ownerOrderRouteBean.getCarLatitude()),
                            Double.valueOf(ownerOrderRouteBean.getCarLongitude())),
                    new LatLonPoint(Double.valueOf(ownerOrderRouteBeanResult.getMapInfo().get(0).getLatitude()),
                            Double.valueOf(ownerOrderRouteBeanResult.getMapInfo().get(0).getLongitude()))
            );

        }
    }

    @Override
    public void getOwnerOrderRouteDiverLocatioFail(String data) {
        // A failed refresh only shows a toast; the map keeps its previous drawing and the timer
        // continues.
        showToast(data);
    }
}
