/*
 * Shows an order's truck route on an AMap view with the loading and unloading points and, when
 * known, the truck's live position. initView reads the order, driver and status extras, sets up
 * the map and asks the presenter for route data. getTruckRouteSuccess turns the returned point
 * list into a start, an end and waypoints, stores the truck's parameters and plate, then calls
 * searchRouteResult. The asynchronous answer arrives in onTruckRouteSearched, which draws a
 * coloured overlay and installs marker click handling. EventBus messages move a single car marker,
 * but only after the route data has set isCar.
 */
package com.bt.smart.cargo_owner.module.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.maps.utils.overlay.MovingPointOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.TruckPath;
import com.amap.api.services.route.TruckRouteRestult;
import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.module.login.bean.MapInfoBean;
import com.bt.smart.cargo_owner.module.login.bean.MapTruckRouteBean;
import com.bt.smart.cargo_owner.module.login.bean.MapdetaillistBean;
import com.bt.smart.cargo_owner.module.login.presenter.TruckMapPresenter;
import com.bt.smart.cargo_owner.module.login.presenter.TruckMapView;
import com.bt.smart.cargo_owner.utils.LogUtil;
import com.bt.smart.cargo_owner.utils.StringUtils;
import com.bt.smart.cargo_owner.utils.localddata.MessageEvent2;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.utils.map.AMapUtil;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 地图路径规划
 */

public class TruckRouteNewActivity extends BaseActivity<TruckMapPresenter> implements TruckMapView, RouteSearch
        .OnTruckRouteSearchListener, AMap.InfoWindowAdapter {

    private RouteSearch mRouteSearch;
    private AMap aMap;
    private MapView mapView;
    private LatLonPoint mStartPoint;//起点
    private LatLonPoint mEndPoint;//终点
    /**
     * Holds the points between the first and last mapInfo entries, appended by
     * getTruckRouteSuccess. It is passed both to the truck route query and to the overlay.
     */
    List<LatLonPoint> wayPoints = new ArrayList<>();
    private TruckRouteRestult truckRouteResult;
    private Context mContext;
    private MovingPointOverlay smoothMarker;
    private ProgressDialog progDialog = null;// 搜索时进度条
    private Marker markers;
    /**
     * These hold the raw strings from the car info. searchRouteResult parses each one only when it
     * is non-empty, so a missing value leaves that query setting unset.
     */
    private String truckAxis, truckHeight, truckWidth, truckLoad, truckWeight;//车辆参数
    private List<MapInfoBean> listMapData = new ArrayList<>();
    private List<MapdetaillistBean> listMapdetailsData = new ArrayList<>();
    private String fcarno;
    /**
     * Car status code from the car info. The marker label maps "0" and "1" to text; any other
     * value gives an empty label.
     */
    private String carStatus;

    private UserLoginBiz mUserLoginBiz;
    /**
     * Car position from the route data's car info. It is used by "updateDefaultCarInfo" events and
     * handed to the overlay, and stays null when the car has no coordinates.
     */
    private LatLng latlng;
    /**
     * Set to true only when diverId is non-empty and both car coordinates are present. Until then,
     * car events are ignored.
     */
    boolean isCar=false;//判断是否显示车辆
    String orderId;//订单id
    String diverId;//接车发车id
    String fstatus;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(MessageEvent2<String, LatLng> event) {
        // The key picks the position source. "updateCarInfo" uses the coordinates carried by the
        // event, while "updateDefaultCarInfo" reuses latlng from the route data. Any other key is
        // ignored.
        switch (event.getKey()) {
            case "updateCarInfo"://更新车辆信息
                LatLng data = event.getMessage();
                // A new marker is added on every update and replaces the previous car marker, so
                // only one car icon is shown.
                if (isCar) {
                    // This logs the incoming latitude and longitude before the marker is rebuilt.
                    LogUtil.e("111111111markerOptionCar", data.latitude + "," + data.longitude);
                    markerOptionCar = new MarkerOptions()
                            .position(data)
                            .icon(getThroughPointBitDes())
                            .title("距离")
                            .draggable(false);
                    if (carMarker != null) {
                        carMarker.remove();
                    }
                    carMarker = aMap.addMarker(markerOptionCar);
                }
                break;
            case "updateDefaultCarInfo"://更新默认车辆信息
                // isCar is set in the same branch that assigns latlng, so this branch never places
                // a marker at a null position.
                if (isCar) {
                    markerOptionCar = new MarkerOptions()
                            .position(latlng)
                            .icon(getThroughPointBitDes())
                            .title("距离")
                            .draggable(false);
                    if (carMarker != null) {
                        carMarker.remove();
                    }
                    carMarker = aMap.addMarker(markerOptionCar);
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs the activity lifecycle forwarded to it. The same applies in onPause,
        // onSaveInstanceState and onDestroy below.
        mapView.onResume();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration happens here, and onDestroy unregisters, so the bus keeps no reference to
        // this activity after it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected TruckMapPresenter getPresenter() {
        // The presenter gets this activity as its view, and its results come back through
        // getTruckRouteSuccess or getTruckRouteFail.
        return new TruckMapPresenter(this);
    }


    @Override
    protected int getResViewId() {
        return R.layout.activity_gaode_map;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        orderId = getIntent().getStringExtra("orderId");
        diverId = getIntent().getStringExtra("diverId");
        fstatus = getIntent().getStringExtra("fstatus");
        mContext = this.getApplicationContext();
        mapView = findViewById(R.id.gaodeMap);
        mapView.onCreate(savedInstanceState);// 此方法必须重写

        // init must run before the settings below because it is where aMap is assigned.
        init();
        aMap.setMapType(AMap.MAP_TYPE_NAVI);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);//去除右侧缩放按钮
        uiSettings.setScaleControlsEnabled(true);//显示距离
        uiSettings.setTiltGesturesEnabled(false);//不显示地图倾斜角
        uiSettings.setRotateGesturesEnabled(false);//不显示地图旋转角
        uiSettings.setMyLocationButtonEnabled(true);//显示默认的定位按钮,点击自己自定位到当前位置
        aMap.setMyLocationEnabled(false);// 不触发定位

        //设置mark弹出框展示
        aMap.setInfoWindowAdapter(this);
        // The token is read from the stored user info. A successful response ends in
        // getTruckRouteSuccess, which starts the route search.
        mPresenter.getTruckMapData(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(),
                orderId, diverId, fstatus);
        setTitle("查看地图");
    }


    /**
     * 添加起点和终点标记
     */
    private void setfromandtoMarker() {
        // This converts the service-side points to map LatLng values, so mStartPoint and mEndPoint
        // must already be set.
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mStartPoint))
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.icon_map_fh)));
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mEndPoint))
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.icon_map_sh)));
    }

    /**
     * 初始化AMap对象
     */
    private void init() {
        // aMap is fetched only once, but the RouteSearch is rebuilt on each call. Registering this
        // activity as the listener routes results to onTruckRouteSearched.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setOnTruckRouteSearchListener(this);
    }

    /**
     * 开始搜索路径规划方案
     */
    public void searchRouteResult(int routeType) {
        // Without a start point there is nothing to route, so no dialog appears and no query is
        // sent.
        if (mStartPoint == null) {
            return;
        }
        LatLonPoint mEndPoint = this.mEndPoint;
        // The dialog is shown before the asynchronous call and dismissed at the start of
        // onTruckRouteSearched.
        showProgressDialog();
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);

        String provice;
        String number;
        // The plate is split after its first character. For example, "苏E12345" gives province "苏"
        // and number "E12345". With no plate, the fixed province and number below are sent
        // instead.
        if (!StringUtils.isEmpty(fcarno)) {
            // 截取首字
            provice = fcarno.substring(0, 1);

            // 截取除首字
            number = fcarno.substring(1);
            fromAndTo.setPlateProvince(provice);
            fromAndTo.setPlateNumber(number);
        } else {
            String TITLE = "京";
            fromAndTo.setPlateProvince(TITLE);
            String plateNumbers = "A6BN05";
            fromAndTo.setPlateNumber(plateNumbers);
        }
        // routeType comes from the caller; getTruckRouteSuccess passes 1. The waypoint list is the
        // same one the overlay later receives.
        RouteSearch.TruckRouteQuery query = new RouteSearch.TruckRouteQuery(fromAndTo, routeType, wayPoints,
                4);
        // Integer.valueOf and Float.valueOf throw NumberFormatException on non-numeric text, so
        // each value must be a plain number when present.
        if (!StringUtils.isEmpty(truckAxis)) {
            query.setTruckAxis(Integer.valueOf(truckAxis));//车辆轴数
        }
        if (!StringUtils.isEmpty(truckHeight)) {
            query.setTruckHeight(Float.valueOf(truckHeight));//车辆高度
        }
        if (!StringUtils.isEmpty(truckWidth)) {
            query.setTruckWidth(Float.valueOf(truckWidth));//车辆宽度
        }
        if (!StringUtils.isEmpty(truckLoad)) {
            query.setTruckLoad(Float.valueOf(truckLoad));//车辆载重
        }
        if (!StringUtils.isEmpty(truckWeight)) {
            query.setTruckWeight(Float.valueOf(truckWeight));//车辆自重
        }
        mRouteSearch.calculateTruckRouteAsyn(query);//路径规划货车模式异步查询

    }

    /**
     * 显示进度框
     */
    private void showProgressDialog() {
        // The dialog is created and shown on the first call only. Dismissing it keeps the
        // reference, so later calls find it non-null and do nothing.
        if (progDialog == null) {
            progDialog = new ProgressDialog(this);
            progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progDialog.setIndeterminate(false);
            progDialog.setCancelable(true);
            progDialog.setMessage("正在加载路线");
            progDialog.show();
        }
    }

    /**
     * 隐藏进度框
     */
    private void dissmissProgressDialog() {
        // The null check covers a callback that arrives when no dialog was ever created.
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The move listener is cleared before destroy so no callback reaches a finished activity.
        if (null != smoothMarker) {
            smoothMarker.setMoveListener(null);
            smoothMarker.destroy();
        }
        EventBus.getDefault().unregister(this);
        mapView.onDestroy();
    }

    /**
     * 路线规划回调
     * @param result     TruckRouteRestult:路径规划结果的封装类
     * @param errorCode  1000，代表获取路线信息成功。
     */
    @Override
    public void onTruckRouteSearched(TruckRouteRestult result, int errorCode) {
        // The dialog is dismissed first so that every outcome, including errors, clears the
        // spinner.
        dissmissProgressDialog();
        // 1000 is the success code named in the callback's doc. 1904 and 1002 get their own
        // messages, and any other code is shown raw.
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
                truckRouteResult = result;
                // Only the first returned path is drawn.
                TruckPath truckPath = truckRouteResult.getPaths().get(0);
                if (truckPath == null) {
                    return;
                }
                // Besides the path, the overlay receives the waypoints, both map lists and the car
                // position, which may be null when the car has no coordinates.
                TruckRouteColorfulOverLayNew overlay = new TruckRouteColorfulOverLayNew(this, aMap, truckPath, truckRouteResult
                        .getStartPos(), truckRouteResult.getTargetPos(), wayPoints,listMapData,listMapdetailsData,latlng);
                // Removing first keeps the overlay from being added twice to the map.
                overlay.removeFromMap();
                overlay.setIsColorfulline(true);
                overlay.addToMap();
                overlay.zoomToSpan();

                // The listener is installed only after a route is drawn, so markers have no click
                // handling before then.
                aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(final Marker marker) {

                        if (aMap != null) {
                                // A click toggles the window. If it is open, the click closes it;
                                // if it is closed, the grow animation opens it when it ends.
                                // Returning true consumes the click.
                                if (marker.isInfoWindowShown()) {
                                    // 在已经显示 info window 时隐藏
                                    marker.hideInfoWindow();
                                    return true;

                                } else {
                                    startGrowAnimation(marker);
                                    return true;
                                }

                        }

                        // This is reached only when aMap is null, leaving the click to the map's
                        // default handling.
                        return false;
                    }
                });

            } else {
                Toast.makeText(this, R.string.no_result, Toast.LENGTH_SHORT).show();
            }
        } else if (errorCode == 1904) {
            Toast.makeText(this, R.string.error_network, Toast.LENGTH_SHORT).show();
        } else if (errorCode == 1002) {
            Toast.makeText(this, R.string.error_key, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "结果：" + errorCode, Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Kept so getInfoWindow can recognise the car marker by comparing options references.
     */
    MarkerOptions markerOptionCar;
    private Marker carMarker;

    private BitmapDescriptor getThroughPointBitDes() {
        // The car layout is filled with the plate and status text and rendered to a bitmap, so the
        // marker icon is a snapshot that must be rebuilt whenever the text changes.
        View markerView = LayoutInflater.from(mContext).inflate(R.layout.marker_car_bg, null);

        TextView tvCarNo = markerView.findViewById(R.id.tv_maeker_car_bg);
        TextView tvCarStatus = markerView.findViewById(R.id.tv_marker_car_status);
        tvCarNo.setText(fcarno);
        if ("0".equals(carStatus)) {
            tvCarStatus.setText("待装货");
        } else if ("1".equals(carStatus)) {
            tvCarStatus.setText("运输中");
        } else {
            tvCarStatus.setText("");
        }
        return BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(markerView));
    }

    public static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED specs let the view take its own wanted size. The layout at the origin then
        // gives the drawing cache those dimensions.
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec
                .UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    //点击mark后放大效果
    private void startGrowAnimation(final Marker marker) {
        if (marker != null) {
            // The marker scales from half size to full size in both axes over 50 ms at a constant
            // rate.
            Animation animation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f);
            animation.setInterpolator(new LinearInterpolator());
            //整个移动所需要的时间
            animation.setDuration(50);
            //设置动画
            marker.setAnimation(animation);
            marker.startAnimation();
            marker.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart() {

                }

                @Override
                public void onAnimationEnd() {
                    // The info window opens only after the animation finishes, so it appears at
                    // full marker size.
                    marker.showInfoWindow();
                }
            });

        }
    }

    //图层弹跳效果
    public void startJumpAnimation(Marker marker) {
        if (marker != null) {
            final Marker screenMarker = marker;
            //获取当前覆盖物位置
            LatLng markerLatlng = screenMarker.getPosition();
            // The target is computed in screen pixels, 125 dp above the marker, then converted
            // back to a map position, so the hop height is the same at any zoom.
            Point markerPoint = aMap.getProjection().toScreenLocation(markerLatlng);
            markerPoint.y -= StringUtils.dip2px(this, 125);
            LatLng latLng = aMap.getProjection().fromScreenLocation(markerPoint);
            TranslateAnimation animation = new TranslateAnimation(latLng);
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    if (input <= 0.5) {
                        // The curve rises then falls. Input 0 gives 0, 0.25 gives 0.375 and 0.5
                        // gives 0.5. Then 0.75 gives about 0.067 and 1 gives 0. The marker
                        // therefore travels halfway toward the target, about 62.5 dp, and ends
                        // back where it started.
                        return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            });
            //整个移动所需要的时间
            animation.setDuration(600);
            //设置动画
            screenMarker.setAnimation(animation);
            //开始动画
            screenMarker.startAnimation();
        } else {
            Log.e("amap", "screenMarker is null");
        }


    }


    //marker信息窗口

    @Override
    public View getInfoWindow(Marker marker) {
        // The car marker returns null here. Every other marker gets the custom layout filled in by
        // render.
        if (markerOptionCar == marker.getOptions()) {
            return null;
        }
        View view = getLayoutInflater().inflate(R.layout.custom_info_window,
                null);
        render(marker, view);
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {

        // Returning null here supplies no separate content view.
        return null;
    }

    LinearLayout infoWindowLayout;
    TextView title;
    TextView title1;
    TextView snippet;

    public void render(Marker marker, View view) {

        ImageView ivLocation = (ImageView) view.findViewById(R.id.iv_location);
        TextView tvHeadline = (TextView) view.findViewById(R.id.tv_headline);
        TextView tvStatus = (TextView) view.findViewById(R.id.tv_status);
        TextView tvTimes = (TextView) view.findViewById(R.id.tv_times);
        TextView tvAddress = (TextView) view.findViewById(R.id.tv_address);

        // Markers are matched to map data by title. Each matching entry overwrites the fields, so
        // the last match wins, and with no match the layout's own defaults remain.
        for (int i = 0; i < listMapData.size(); i++) {
            if(listMapData.get(i).getTitle().equals(marker.getTitle())){

                String status=listMapData.get(i).getStatus();
                // Several codes share each label: A, B and 0 mean waiting, C, 8, 4 and 5 mean in
                // transit, 6 and 7 mean cancelled, and 9, 10 and 11 mean done. Any other code
                // leaves the status text as inflated.
                switch (status){
                    case "A":
                    case "B":
                    case "0":
                        tvStatus.setText("待运输");
                        break;
                    case "C":
                    case "8":
                    case "4":
                    case "5":
                        tvStatus.setText("运输中");
                        break;
                    case "6":
                    case "7":
                        tvStatus.setText("已取消");
                        break;
                    case "10":
                    case "11":
                    case "9":
                        tvStatus.setText("已完成");
                        break;
                }

                tvTimes.setText(listMapData.get(i).getFtime());
                tvAddress.setText(listMapData.get(i).getTitle());
                // ftype "0" marks a loading point and "1" an unloading point. Other values keep
                // the layout's default icon and headline.
                if ("0".equals(listMapData.get(i).getFtype())) {
                    ivLocation.setImageResource(R.drawable.zhuang);
                    tvHeadline.setText("装货点");
                } else if ("1".equals(listMapData.get(i).getFtype())) {
                    ivLocation.setImageResource(R.drawable.xie);
                    tvHeadline.setText("卸货点");
                }
            }
        }

        TextView tvInfoWindowGoNavigation = (TextView) view.findViewById(R.id.tv_info_window_go_navigation);
        // The navigation button only shows a toast.
        tvInfoWindowGoNavigation.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                Toast.makeText(TruckRouteNewActivity.this, "去导航", Toast.LENGTH_SHORT).show();
            }
        });

    }

    //跳跃的动画
    public void jumpPoint(final Marker marker) {
        // The marker starts 100 px above its position and drops back with a bounce over 1500 ms.
        // The Handler reposts about every 16 ms, roughly 60 frames a second.
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        Projection proj = aMap.getProjection();
        Point startPoint = proj.toScreenLocation(marker.getPosition());
        startPoint.offset(0, -100);
        final LatLng startLatLng = proj.fromScreenLocation(startPoint);
        final long duration = 1500;
        final Interpolator interpolator = new BounceInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                float t = interpolator.getInterpolation((float) elapsed / duration);
                // This is a linear blend. At t = 0 the marker sits at the raised point, and at t =
                // 1 at the marker's position. At 750 ms elapsed the interpolator input is 0.5.
                double lng = t * marker.getPosition().longitude + (1 - t) * startLatLng.longitude;
                double lat = t * marker.getPosition().latitude + (1 - t) * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));
                // Reposting stops once the interpolated value reaches 1.0.
                if (t < 1.0) {
                    handler.postDelayed(this, 16);
                }
            }
        });
    }

    @Override
    public void getTruckRouteSuccess(MapTruckRouteBean data) {
        // listMapData is cleared so a repeat response replaces the points, while the details list
        // is appended to.
        listMapData.clear();

        if (data.getMapInfo() != null && data.getMapInfo().size() > 0) {
            listMapData.addAll(data.getMapInfo());
        }
        if (data.getMapdetaillist() != null && data.getMapdetaillist().size() > 0) {
            listMapdetailsData.addAll(data.getMapdetaillist());
        }

        // Both endpoints come from listMapData, so an empty mapInfo list draws nothing; a single
        // entry gives the same point as start and end.
        if (listMapData.isEmpty()) {
            return;
        }
        // The strings are parsed with Double.valueOf, which throws on text that is not a number.
        // LatLonPoint takes latitude first, then longitude.
        mStartPoint = new LatLonPoint(Double.valueOf(listMapData.get(0).getLatitude()), Double.valueOf(
                listMapData
                        .get(0)
                        .getLongitude
                                ()));
        mEndPoint = new LatLonPoint(Double.valueOf(listMapData.get(listMapData.size() - 1).getLatitude())
                , Double.valueOf(listMapData.get(listMapData.size() - 1).getLongitude()));

        //首尾之间的点作为途经点
        if (listMapData.size() > 2) {
            for (int i = 1; i < listMapData.size() - 1; i++) {
                wayPoints.add(new LatLonPoint(Double.valueOf(listMapData.get(i).getLatitude()), Double.valueOf(
                        listMapData
                                .get(i)
                                .getLongitude
                                        ())));
            }
        }

        // Car data is read only when a driver id was passed. getCarInfo is dereferenced without a
        // check, so it must be present in that case.
        if (!StringUtils.isEmpty(diverId)) {
            if (!StringUtils.isEmpty(data.getCarInfo().getCarLatitude()) && !StringUtils.isEmpty(data
                    .getCarInfo().getCarLongitude())) {
                latlng = new LatLng(Double.valueOf(data.getCarInfo().getCarLatitude()),
                        Double.valueOf(data.getCarInfo().getCarLongitude()));
                isCar = true;
            } else {
                isCar = false;
            }

            //车辆参数
            truckAxis = data.getCarInfo().getTruckAxis();
            truckHeight = data.getCarInfo().getTruckHeight();
            truckWidth = data.getCarInfo().getTruckWidth();
            truckLoad = data.getCarInfo().getTruckLoad();//车辆载重
            truckWeight = data.getCarInfo().getTruckWeight();//车辆自重
            //车牌信息
            fcarno = data.getCarInfo().getFcarno();
            //车辆状态
            carStatus = data.getCarInfo().getCar_status();
        }
        // The search runs after the car parameters and plate are stored, because searchRouteResult
        // reads them into the query.
        searchRouteResult(1);
    }

    @Override
    public void getTruckRouteFail(String result) {

        // The failure message from the presenter is shown as is, and no route search starts.
        showToast(result);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }


}
