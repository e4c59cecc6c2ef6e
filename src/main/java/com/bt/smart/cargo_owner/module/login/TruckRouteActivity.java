/*
 * Shows an order's truck route on an AMap map. initView reads the order, driver and status extras,
 * prepares the map and asks the presenter for map data. getTruckRouteSuccess turns the returned
 * stops into a start, an end and waypoints, stores the truck's size, plate and status, and then
 * calls searchRouteResult, which sends an asynchronous truck route query. onTruckRouteSearched
 * draws the first returned path with TruckRouteColorfulOverLay and installs a marker click
 * handler. A car marker is added or replaced from EventBus events, using the car fields filled
 * from the server response.
 */
package com.bt.smart.cargo_owner.module.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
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
import com.bt.smart.cargo_owner.widget.overlay.TruckRouteColorfulOverLay;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves three roles: presenter view callback, listener for truck route search results, and info
 * window adapter for every marker on this map.
 */
public class TruckRouteActivity extends BaseActivity<TruckMapPresenter> implements TruckMapView, RouteSearch.OnTruckRouteSearchListener, AMap.InfoWindowAdapter {
    private AMap aMap;
    private MapView mapView;
    private TruckRouteRestult truckRouteResult;
    private Context mContext;
    private LatLonPoint mStartPoint;
    private LatLonPoint mEndPoint;
    private RouteSearch mRouteSearch;
    /**
     * Waypoints handed to both the route query and the overlay. They are filled in
     * getTruckRouteSuccess and are not cleared there, so a second successful response appends to
     * the existing entries.
     */
    List<LatLonPoint> passPoints = new ArrayList<>();
    private ProgressDialog progDialog = null;
    /**
     * Ordered stops from the server. Index 0 is the start, the last index is the end and the
     * entries in between become waypoints; render also matches markers to entries by title.
     */
    private List<MapInfoBean> listMapData = new ArrayList<>();
    /**
     * Extra detail rows passed to the overlay; unlike listMapData, new rows are appended without
     * clearing the list first.
     */
    private List<MapdetaillistBean> listMapdetailsData = new ArrayList<>();
    /**
     * The car's reported position. It is set only when diverId and both car coordinates are
     * non-empty, and is null otherwise.
     */
    private LatLng latlng;
    /**
     * Gates every car marker update in onEventMessage; it is false until a response supplies both
     * car coordinates.
     */
    boolean isCar = false;
    private String truckAxis;//卡车轴数
    private String truckHeight;//卡车高度
    private String truckWidth;//卡车宽度
    private String truckLoad;//卡车核定载重
    private String truckWeight;//卡车总重
    private String fcarno;
    String orderId;
    String diverId;
    String fstatus;
    private int iii = 1;
    /**
     * True when the car longitude is non-empty and fstatus is "A". The search then starts at the
     * car instead of the first stop, and the overlay receives the same flag.
     */
    private boolean isCarInfo = false;
    /**
     * Selects the status label drawn on the car marker: "0" and "1" have labels, and any other
     * value gives empty text.
     */
    private String carStatus;

    /**
     * In onDestroy, the overlay's move listener is removed and the overlay is destroyed when it is
     * non-null.
     */
    private MovingPointOverlay smoothMarker;

    // 注册
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity registers with EventBus here and unregisters in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs the host's lifecycle calls forwarded to it, otherwise the map does not
        // render or release its resources.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The moving overlay is released before the map view is destroyed, so it is not left
        // working on a destroyed map.
        super.onDestroy();
        if (smoothMarker != null) {
            smoothMarker.setMoveListener(null);
            smoothMarker.destroy();
        }
        EventBus.getDefault().unregister(this);
        mapView.onDestroy();
    }

    /**
     * Runs on the main thread, so markers are changed from the UI thread whatever thread posted
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(MessageEvent2<String, LatLng> event) {
        // Only the two keys below are handled; any other key is ignored.
        switch (event.getKey()) {
            case "updateCarInfo":
                LatLng latLng = event.getMessage();
                // The car marker is added only once a car position is known. Each event replaces
                // the previous marker.
                if (isCar) {
                    LogUtil.e("111111111markerOptionCar", latLng.latitude + "," + latLng.longitude);
                    markerOptionCar = new MarkerOptions().position(latLng).icon(getThroughPointBitDes()).title("距离").draggable(false);
                    if (carMarker != null) {
                        carMarker.remove();
                    }
                    carMarker = aMap.addMarker(markerOptionCar);
                }
                break;
            // Ignores the event's message and redraws at latlng, the last position taken from the
            // server response.
            case "updateDefaultCarInfo":
                if (isCar) {
                    markerOptionCar = new MarkerOptions().position(latlng).icon(getThroughPointBitDes()).title("距离").draggable(false);
                    if (carMarker != null) {
                        carMarker.remove();
                    }
                    carMarker = aMap.addMarker(markerOptionCar);
                }
                break;
        }
    }

    @Override
    protected TruckMapPresenter getPresenter() {
        return new TruckMapPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // diverId decides whether car details are read from the response, and fstatus decides car
        // mode in getTruckRouteSuccess.
        orderId = getIntent().getStringExtra("orderId");
        diverId = getIntent().getStringExtra("diverId");
        fstatus = getIntent().getStringExtra("fstatus");
        // The application context is kept for inflating marker views in getThroughPointBitDes.
        mContext = this.getApplicationContext();
        mapView = findViewById(R.id.gaodeMap);
        mapView.onCreate(savedInstanceState);// 必须要写
        // init needs mapView to be assigned already, and it must run before the UI settings below,
        // which use aMap.
        init();
        aMap.setMapType(AMap.MAP_TYPE_NAVI);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setScaleControlsEnabled(true);//比例尺
        uiSettings.setTiltGesturesEnabled(false);//禁止3D地图
        uiSettings.setRotateGesturesEnabled(false);//禁止旋向
        uiSettings.setMyLocationButtonEnabled(true);//展示地图中的定位按钮
        aMap.setMyLocationEnabled(false);//设置定位蓝点
        aMap.setInfoWindowAdapter(this);// 设置自定义InfoWindow样式

        // The token comes from the stored login; the presenter answers through
        // getTruckRouteSuccess or getTruckRouteFail.
        String token = UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken();
        mPresenter.getTruckMapData(token, orderId, diverId, fstatus);
        setTitle("查看地图");
    }

    /**
     * 初始化AMap对象
     */
    private void init() {
        // Keeps an existing map instance and fetches one from the view only the first time.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // Search results are delivered to onTruckRouteSearched on this activity.
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setOnTruckRouteSearchListener(this);
    }

    /**
     * Adds the start and end icons at mStartPoint and mEndPoint, so it needs both to be set by
     * getTruckRouteSuccess first.
     */
    private void setfromandtoMarker() {
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mStartPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_fh)));
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mEndPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_sh)));
    }

    /**
     * 显示进度条对话框
     */
    private void showProgressDialog() {
        if (progDialog == null) {
            progDialog = new ProgressDialog(this);
            progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progDialog.setIndeterminate(false);
            // The dialog is cancelable, so the user can close it before the asynchronous search
            // returns.
            progDialog.setCancelable(true);
            progDialog.setMessage("正在加载路线");
            progDialog.show();
        }
    }

    /**
     * 隐藏进度条对话框
     */
    private void dissmissProgressDialog() {
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);// 必须要写
    }

    MarkerOptions markerOptionCar;
    private Marker carMarker;

    /**
     * Builds the car marker icon by inflating marker_car_bg and filling in the plate number and a
     * label for carStatus. The view is then rendered to a bitmap. It runs every time the car
     * marker is rebuilt, so the label follows the latest carStatus.
     */
    private BitmapDescriptor getThroughPointBitDes() {
        View markerView = LayoutInflater.from(mContext).inflate(R.layout.marker_car_bg, null);
        TextView tv_maeker_car_bg = markerView.findViewById(R.id.tv_maeker_car_bg);
        TextView tv_marker_car_status = markerView.findViewById(R.id.tv_marker_car_status);
        tv_maeker_car_bg.setText(fcarno);
        if ("0".equals(carStatus)) {
            tv_marker_car_status.setText("待装货");
        } else if ("1".equals(carStatus)) {
            tv_marker_car_status.setText("运输中");
        } else {
            tv_marker_car_status.setText("");
        }
        return BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(markerView));
    }

    /**
     * An inflated view with no parent has never been measured. UNSPECIFIED specs let it take its
     * content size, and layout at the origin gives it bounds before the drawing cache is built.
     */
    public static Bitmap convertViewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }


    /**
     * Scales the marker from half size to full over 50 ms, then opens its info window when the
     * animation ends. The marker click handler calls it for markers whose window is closed.
     */
    private void startGrowAnimation(Marker marker) {
        if (marker != null) {
            Animation animation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f);
            animation.setInterpolator(new LinearInterpolator());
            //整个移动所需要的时间
            animation.setDuration(50);
            //设置动画
            marker.setAnimation(animation);
            //开始动画
            marker.startAnimation();
            marker.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart() {

                }

                @Override
                public void onAnimationEnd() {
                    marker.showInfoWindow();
                }
            });
        }
    }

    /**
     * 开始添加一个跳动的动画
     */
    public void startJumpAnimation(Marker screenMarker) {

        // Lifts the marker 125 dp on screen and converts that point back to a LatLng as the
        // translate target. The interpolator goes up and comes back: at input 0 it gives 0, at 0.5
        // it gives 0.5 (half way, about 62 dp up), and at 0.75 it gives 0.5 - sqrt(0.25 * 0.75) ≈
        // 0.067. At 1 it is back to 0, so the marker returns to where it started.
        if (screenMarker != null) {
            //初始化跳动的点
            LatLng markerLatlng = screenMarker.getPosition();
            Point startPoint = aMap.getProjection().toScreenLocation(markerLatlng);
            startPoint.y -= StringUtils.dip2px(this, 125);
            LatLng startLatLng = aMap.getProjection().fromScreenLocation(startPoint);
            //初始化移动的动画参数
            Animation animation = new TranslateAnimation(startLatLng);
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 判断当前input的范围来进行路径的控制
                    if (input <= 0.5) {
                        return (float) (0.5 - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5 - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            });
            animation.setDuration(600);
            screenMarker.setAnimation(animation);
            screenMarker.startAnimation();
        } else {
            Log.e("amap", "screenMarker is null");
        }
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // The car marker is recognised by reference to markerOptionCar. It and markers titled
        // "小汽车" get no custom window, and every other marker gets custom_info_window filled in by
        // render.
        if (markerOptionCar == marker.getOptions()) {
            return null;
        } else if (marker.getTitle().equals("小汽车")) {
            return null;
        } else {
            View infoWindow = getLayoutInflater().inflate(
                    R.layout.custom_info_window, null);
            render(marker, infoWindow);
            return infoWindow;
        }
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returning null keeps the default content wherever getInfoWindow returned null.
        return null;
    }

    /**
     * 自定义infowinfow窗口
     *
     * @param marker
     * @param view
     */
    public void render(Marker marker, View view) {
        ImageView locationIcon = (ImageView) view.findViewById(R.id.iv_location);
        TextView tv_headline = (TextView) view.findViewById(R.id.tv_headline);
        TextView tv_status = (TextView) view.findViewById(R.id.tv_status);
        TextView tv_times = (TextView) view.findViewById(R.id.tv_times);
        TextView tv_address = (TextView) view.findViewById(R.id.tv_address);
        // Scans all stops for a title equal to the marker's title; if several match, the last
        // one's values remain. A status outside the listed codes leaves tv_status as the layout
        // set it.
        for (int i = 0; i < listMapData.size(); i++) {
            if (listMapData.get(i).getTitle().equals(marker.getTitle())) {
                /** 0/A/B 显示待运输
                 4/5/C/8 显示运输中
                 9/10/11 显示已完成
                 6/7 显示已取消**/
                switch (listMapData.get(i).getStatus()) {
                    case "0":
                    case "A":
                    case "B":
                        tv_status.setText("待运输");
                        break;
                    case "4":
                    case "5":
                    case "C":
                    case "8":
                        tv_status.setText("运输中");
                        break;
                    case "9":
                    case "10":
                    case "11":
                        tv_status.setText("已完成");
                        break;
                    case "6":
                    case "7":
                        tv_status.setText("已取消");
                        break;
                    default:
                        break;
                }
                tv_times.setText(listMapData.get(i).getFtime());
                tv_address.setText(listMapData.get(i).getTitle());
                // ftype "0" marks a loading point and "1" an unloading point; any other value
                // keeps the layout's icon and headline.
                if ("0".equals(listMapData.get(i).getFtype())) {
                    locationIcon.setImageResource(R.drawable.zhuang);
                    tv_headline.setText("装货点");
                } else if ("1".equals(listMapData.get(i).getFtype())) {
                    locationIcon.setImageResource(R.drawable.xie);
                    tv_headline.setText("卸货点");
                }
            }
        }
        TextView tv_info_window_go_navigation = (TextView) view.findViewById(R.id.tv_info_window_go_navigation);

    }

    @Override
    public void getTruckRouteSuccess(MapTruckRouteBean bean) {
        LogUtil.e("111111aaaaaagetTruc", 111 + "");
        // listMapData is replaced on each response, while the detail list below is appended to.
        listMapData.clear();
        if (bean.getMapInfo() != null && bean.getMapInfo().size() > 0) {
            listMapData.addAll(bean.getMapInfo());
        }
        if (bean.getMapdetaillist() != null && bean.getMapdetaillist().size() > 0) {
            listMapdetailsData.addAll(bean.getMapdetaillist());
        }
        // Start and end come from the first and last map entries; with an empty list nothing
        // is drawn, and a single entry makes start and end the same point. The coordinates are
        // parsed with Double.valueOf, so a null or non-numeric value throws here.
        if (listMapData.isEmpty()) {
            return;
        }
        mStartPoint = new LatLonPoint(Double.valueOf(listMapData.get(0).getLatitude()), Double.valueOf(listMapData.get(0).getLongitude()));
        mEndPoint = new LatLonPoint(Double.valueOf(listMapData.get(listMapData.size() - 1).getLatitude()), Double.valueOf(listMapData.get(listMapData.size() - 1).getLongitude()));
        // In car mode the first stop is added as the first waypoint, because the search will begin
        // at the car's position. For example, with stops A, B, C, car info and fstatus "A",
        // passPoints becomes [A, B] and the route runs from the car to C. Only the longitude is
        // tested here, so latlng can still be null and searchRouteResult then falls back to A.
        if (!StringUtils.isEmpty(bean.getCarInfo().getCarLongitude()) && fstatus.equals("A")) {
            passPoints.add(mStartPoint);
            isCarInfo = true;
            LogUtil.e("111111aaaaaagetTrucisCar", isCarInfo + "111");
        }
        LogUtil.e("111111aaaaaagetTrucisCar2222", bean.getCarInfo().getCarLongitude() + "111");
        // Middle stops only. With four entries, i takes the values 1 and 2; with one or two
        // entries, nothing is added.
        if (listMapData.size() > 2) {
            for (int i = 1; i < listMapData.size() - 1; i++) {
                passPoints.add(new LatLonPoint(Double.valueOf(listMapData.get(i).getLatitude()), Double.valueOf(listMapData.get(i).getLongitude())));
            }
        }
        // Without a driver id the truck dimensions and plate stay unset, the query omits them, and
        // isCar keeps its previous value.
        if (!StringUtils.isEmpty(diverId)) {
            if (!StringUtils.isEmpty(bean.getCarInfo().getCarLatitude()) && !StringUtils.isEmpty(bean.getCarInfo().getCarLongitude())) {
                latlng = new LatLng(Double.valueOf(bean.getCarInfo().getCarLatitude()), Double.valueOf(bean.getCarInfo().getCarLongitude()));
                isCar = true;
            } else {
                isCar = false;
            }
            truckAxis = bean.getCarInfo().getTruckAxis();
            truckHeight = bean.getCarInfo().getTruckHeight();
            truckWidth = bean.getCarInfo().getTruckWidth();
            truckLoad = bean.getCarInfo().getTruckLoad();
            truckWeight = bean.getCarInfo().getTruckWeight();
            fcarno = bean.getCarInfo().getFcarno();
            carStatus = bean.getCarInfo().getCar_status();
        }
        // Route type 1 is passed unchanged to TruckRouteQuery as the driving mode.
        searchRouteResult(1);
    }

    @Override
    public void getTruckRouteFail(String message) {
        showToast(message);
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }


    /**
     * 开始搜索路径规划方案
     */
    public void searchRouteResult(int routeType) {
        // Nothing is searched until a response has set the start point.
        if (mStartPoint == null) {
            return;
        }
        final LatLonPoint mEndPointen = mEndPoint;
        showProgressDialog();
        final RouteSearch.FromAndTo fromAndTo;
        // In car mode the search starts at the car's reported position instead of the first map
        // entry. The first map entry is used when latlng is null.
        if (isCarInfo) {
            LatLonPoint latLonPoint = mStartPoint;
            if (latlng != null) {
                latLonPoint = new LatLonPoint(latlng.latitude, latlng.longitude);
            }
            fromAndTo = new RouteSearch.FromAndTo(latLonPoint, mEndPointen);
        } else {
            fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPointen);
        }
        //第一个参数表示路径规划的起点和终点
        //第二个参数表示卡车驾车模式
        //第三个参数表示途经点
        //第四个参数表示卡车大小
        if (!StringUtils.isEmpty(fcarno)) {
            // The first character of the plate becomes the province and the rest the number; a
            // one-character plate gives an empty number.
            String plateProvinces = fcarno.substring(0, 1);
            String plateNumbers = fcarno.substring(1);
            fromAndTo.setPlateProvince(plateProvinces);//设置汽车牌照省份简称
            fromAndTo.setPlateNumber(plateNumbers);//设置汽车牌照（不包含省份简称）
        } else {
            // Both branches set a plate, so the query always carries one.
            fromAndTo.setPlateProvince("京");//设置汽车牌照省份简称
            fromAndTo.setPlateNumber("A6BN05");//设置汽车牌照（不包含省份简称）
        }

        RouteSearch.TruckRouteQuery truckRouteQuery = new RouteSearch.TruckRouteQuery(fromAndTo, routeType,
                passPoints, 4);
        // Each dimension is set only when it is non-empty; text that is not a number makes
        // Integer.valueOf or Float.valueOf throw NumberFormatException.
        if (!StringUtils.isEmpty(truckAxis)) {
            truckRouteQuery.setTruckAxis(Integer.valueOf(truckAxis));
        }
        if (!StringUtils.isEmpty(truckHeight)) {
            truckRouteQuery.setTruckHeight(Float.valueOf(truckHeight));
        }
        if (!StringUtils.isEmpty(truckWidth)) {
            truckRouteQuery.setTruckWidth(Float.valueOf(truckWidth));
        }
        if (!StringUtils.isEmpty(truckLoad)) {
            truckRouteQuery.setTruckLoad(Float.valueOf(truckLoad));
        }
        if (!StringUtils.isEmpty(truckWeight)) {
            truckRouteQuery.setTruckWeight(Float.valueOf(truckWeight));
        }
        mRouteSearch.calculateTruckRouteAsyn(truckRouteQuery);
    }

    @Override
    public void onTruckRouteSearched(TruckRouteRestult result, int errorCode) {
        // The dialog is dismissed before the code is checked, so it closes on every outcome.
        dissmissProgressDialog();
        // Only code 1000 with at least one path draws a route. 1904 and 1002 show the network and
        // key error strings, and any other code is shown as its number.
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null
                    && result.getPaths().size() > 0) {
                truckRouteResult = result;
                // Only the first returned path is drawn, even if several are returned.
                TruckPath truckPath = truckRouteResult.getPaths()
                        .get(0);
                if (truckPath == null) {
                    return;
                }
                LogUtil.e("1111111111aaa", "111111111");
                // The overlay draws the route from the stops, the details, the car position and
                // the car-mode flag. fcarno + "" turns a null plate into the text "null".
                TruckRouteColorfulOverLay truckRouteOverlay = new TruckRouteColorfulOverLay(
                        this, aMap, truckPath,
                        truckRouteResult.getStartPos(),
                        truckRouteResult.getTargetPos(),
                        passPoints, listMapData, listMapdetailsData, latlng, isCarInfo, fcarno + "");
                truckRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                truckRouteOverlay.addToMap();
                truckRouteOverlay.zoomToSpan();
                // The handler is set again after each successful search. Returning true consumes
                // the click, so the map does not run its own marker click behaviour, and a click
                // toggles the window instead.
                aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        if (null != aMap) {
                            if (marker.isInfoWindowShown()) {
                                marker.hideInfoWindow();
                            } else {
                                startGrowAnimation(marker);
                            }
                            return true;
                        } else {
                            return false;
                        }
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

    @Override
    protected int getResViewId() {
        // The layout must contain the gaodeMap view that initView looks up.
        return R.layout.activity_gaode_map;
    }

}
