/*
 * Lets the user pick a loading or receiving point on an AMap map and returns it with province,
 * city and district names plus their codes. initView reads the caller's extras and wires up the
 * search box, the tip list and the map listeners. Enabling the map's location layer starts a
 * one-shot location fix, which places a draggable marker and saves an "orig" snapshot. Dragging
 * the marker starts a reverse geocode, typing runs an input-tip search limited to the current
 * city, and choosing a tip moves the marker. Each of these paths writes the shared fields
 * province, city, area, actualAddr, actualLon and actualLat, which tv_set sends to a code lookup
 * and then back through setResult.
 */
package com.bt.smart.cargo_owner.activity.samedayAct;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.CitySelectActivity;
import com.bt.smart.cargo_owner.adapter.RecyPoiAddressAdapter;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.utils.LogUtil;
import com.bt.smart.cargo_owner.utils.MyTextUtils;
import com.bt.smart.cargo_owner.utils.ProgressDialogUtil;
import com.bt.smart.cargo_owner.utils.StringUtils;
import com.bt.smart.cargo_owner.utils.ToastUtils;
import com.bt.smart.cargo_owner.utils.diy_util.GetPareCityAreaCodeUtil;
import com.bt.smart.cargo_owner.viewmodel.MaxHeightRecyclerView;
import com.bt.smart.cargo_owner.widget.dialog.TUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the point being chosen in plain fields; whichever source ran last (first fix, drag
 * geocode, chosen tip or cancel) decides what setBackData returns.
 */
public class SearchAreaMap extends BaseActivity implements View.OnClickListener {

    private ImageView img_back;//返回键
    private TextView tv_area;//城市
    private EditText et_area;//详细地址
    private TextView tv_cancel;//取消
    private MapView mMapView;//高德地图MapView
    private MaxHeightRecyclerView recy_area;//地址列表
    private TextView tv_set;//设置
    /**
     * This is the same list instance handed to the adapter, so it is cleared and refilled in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    private List<Tip> mAddressList;//poi列表
    private RecyPoiAddressAdapter poiAddressAdapter;
    private AMap aMap;
    /**
     * Supplied by the map when the location layer activates and set to null on deactivate; while
     * it is null, location callbacks ignore every fix.
     */
    private LocationSource.OnLocationChangedListener mListener;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private AMapLocation location;

    /**
     * The only position marker; setMarket removes the previous one before adding a new one.
     */
    private Marker mGPSMarker;//定位图标
    /**
     * Position at the end of the last drag; the reverse-geocode callback reuses it to place the
     * marker, so it must be set before getAddress runs.
     */
    private LatLng latLng;
    private MarkerOptions markOptions;
    /**
     * Placeholder coordinates that a fix, a geocode result or a chosen tip replaces; setBackData
     * sends whatever values are current.
     */
    private Double actualLon = 0.01, actualLat = 0.01;//经纬度
    /**
     * Matched in onActivityResult to recognise the city picker's reply.
     */
    private int REQUEST_CODE_SELECT_CITY = 1010;
    /**
     * These defaults are overwritten in initView by intent extras, which come back null when the
     * caller did not supply them.
     */
    private String province = "上海", city = "上海", area = "金山";
    /**
     * Codes start from the intent and are replaced by the lookup in getAddressCode; cityNum is
     * only ever set by that lookup.
     */
    private String provinceCode, cityCode, areaCode, actualAddr, cityNum;

    /**
     * Snapshot taken when a location fix is handled and restored by goBack2OrigView.
     */
    private String origProvince = "上海", origCity = "上海", origArea = "上海";
    private String origActualAddr;
    /**
     * Stay null until the first fix is handled, which goBack2OrigView checks before restoring.
     */
    private Double origActualLon, origActualLat;
    /**
     * Text as it was before each edit; afterTextChanged compares against it so unchanged text does
     * not start a search.
     */
    private String searchCont;

    /**
     * One-shot suppression: setMarket with type 2 clears it so its own setText does not search
     * again, and afterTextChanged sets it back to true.
     */
    private boolean needSearch = true;
    /**
     * Coordinates from the caller; when both are non-empty the first fix uses them instead of the
     * device position.
     */
    String defaultLng = "";
    String defaultLat = "";
    /**
     * 1 until the first fix has been handled, then 2, which sends later fixes to the other branch.
     */
    private int number = 1; //用来只在第一次设置默认的值

    @Override
    protected int getResViewId() {
        return R.layout.activity_search_area_map;
    }

    private void initViewData() {

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        img_back = findViewById(R.id.img_back);
        tv_area = findViewById(R.id.tv_area);
        et_area = findViewById(R.id.et_area);
        tv_cancel = findViewById(R.id.tv_cancel);
        mMapView = findViewById(R.id.gaodeMap);
        recy_area = findViewById(R.id.recy_area);
        tv_set = findViewById(R.id.tv_set);
        // The MapView must get onCreate with the saved state before initAMapListener calls getMap;
        // the lifecycle overrides below forward the remaining calls.
        mMapView.onCreate(savedInstanceState);
        img_back.setVisibility(View.VISIBLE);
        img_back.setOnClickListener(this);
        tv_area.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_set.setOnClickListener(this);

        // Missing extras give null here and replace the field defaults.
        province = getIntent().getStringExtra("provinceName");
        provinceCode = getIntent().getStringExtra("provinceCode");
        city = getIntent().getStringExtra("cityName");
        cityCode = getIntent().getStringExtra("cityCode");
        area = getIntent().getStringExtra("areaName");
        areaCode = getIntent().getStringExtra("areaCode");
        actualAddr = getIntent().getStringExtra("address");
        defaultLng = getIntent().getStringExtra("longitude");
        defaultLat = getIntent().getStringExtra("latitude");
        // iconType 0 selects loading-point mode and any other value receiving-point mode;
        // setMarket reads the same extra to choose the marker icon.
        if (getIntent().getIntExtra("iconType", 0) == 0) {
            et_area.setHint("在哪发货");
            tv_set.setText("添加为装货点");
        } else {
            et_area.setHint("在哪收货");
            tv_set.setText("添加为收货点");
        }

        // The drag and search handlers call clearPoiAddress, which needs the list and adapter
        // created in initPoiAddressList.
        setEditSoftListener();
        initPoiAddressList();
        initAMapListener();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_area:
                move2SelectCity();
                break;
            case R.id.tv_cancel:
                // Hides the keyboard, then restores the first located point.
                TUtil.hideInputSoft(this, tv_cancel);
                goBack2OrigView();
                break;
            case R.id.tv_set:
                // Does not return at once; the result is only sent after the code lookup succeeds.
                getAddressCode();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the city picker's reply with data is handled, and only the names change:
        // coordinates, address and marker stay put, but later tip searches use the new city as
        // their limit.
        if (requestCode == REQUEST_CODE_SELECT_CITY && resultCode == CitySelectActivity.RESULT_CODE && data != null) {
            province = data.getStringExtra("shengName");
            city = data.getStringExtra("cityName");
            area = data.getStringExtra("areaName");
            tv_area.setText(MyTextUtils.getShowMapCityArea(city, area));
        }
    }

    /**
     * Clears the list and text; clearFocus makes the focus listener swap cancel back to the back
     * button. Before any fix has been handled it stops after clearing. Example: drag the marker
     * elsewhere, tap cancel, and the fields and marker return to the snapshot at zoom 16.
     */
    private void goBack2OrigView() {
        //回退到第一次进入定位下
        clearPoiAddress();
        et_area.setText("");
        et_area.clearFocus();
        if (origActualLat == null || origActualLon == null) {
            return;
        }
        province = origProvince;
        city = origCity;
        area = origArea;
        actualAddr = origActualAddr;
        actualLat = origActualLat;
        actualLon = origActualLon;
        // Type 0 leaves the just-cleared text box empty.
        setMarket(new LatLng(actualLat, actualLon), city, actualAddr, 0);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(actualLat, actualLon), 16));
    }

    /**
     * Shows a dialog, then looks up codes for the current names asynchronously; the callback hides
     * the dialog on both branches.
     */
    private void getAddressCode() {
        ProgressDialogUtil.startShow(this, "正在匹配省市区，请稍等...");
        GetPareCityAreaCodeUtil.getInstance()
                .setContext(this)
                .setSearchThrName(province, city, area)
                .getThrCodes(new GetPareCityAreaCodeUtil.OnThrCodeListener() {
                    @Override
                    public void codeResult(String province2, String provinceCode2, String city2, String cityCode2, String area2, String areaCode2,String cityNum2) {
                        ProgressDialogUtil.hideDialog();
                        // A null or empty province counts as failure: fields stay unchanged and
                        // the activity stays open so the user can tap again.
                        if (province2 != null && !"".equals(province2)) {
                            province = province2;
                            provinceCode = provinceCode2;
                            city = city2;
                            cityCode = cityCode2;
                            area = area2;
                            areaCode = areaCode2;
                            cityNum = cityNum2;
                            setBackData();
                        } else {
                            ToastUtils.showToast("获取省市区编码失败，请重新点击设置");
                        }
                    }
                });
    }


    /**
     * Packs the current state for the caller; coordinates become strings through concatenation, so
     * 121.3 is sent as "121.3". The caller must check for result code 9999.
     */
    private void setBackData() {
        Intent it = new Intent();
        it.putExtra("shengName", province);
        it.putExtra("shengCode", provinceCode);
        it.putExtra("cityName", city);
        it.putExtra("cityCode", cityCode);
        // cityNum goes under "city_code", a separate key from "cityCode".
        it.putExtra("city_code", cityNum);
        it.putExtra("areaName", area);
        it.putExtra("areaCode", areaCode);
        it.putExtra("address", actualAddr);
        it.putExtra("lng", actualLon + "");
        it.putExtra("lat", actualLat + "");
        setResult(9999, it);
        finish();
    }

    private void move2SelectCity() {
        startActivityForResult(new Intent(SearchAreaMap.this, CitySelectActivity.class), REQUEST_CODE_SELECT_CITY);
    }

    private void initAMapListener() {
        // A single GeocodeSearch serves both the drag listener, which sends queries, and the
        // result listener registered below.
        GeocodeSearch geocoderSearch = new GeocodeSearch(this);
        aMap = mMapView.getMap();
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
            }
        });

        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Toggles the info window on each tap.
                if (marker.isInfoWindowShown()) {
                    marker.hideInfoWindow();
                } else {
                    marker.showInfoWindow();
                }
                // Returning true consumes the click, so the map's default marker click handling
                // does not undo this toggle.
                return true;
            }
        });

        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {

            }
        });

        // The map calls activate once setMyLocationEnabled(true) runs at the end of this method,
        // which creates the location client; deactivate drops the listener and destroys the
        // client.
        aMap.setLocationSource(new LocationSource() {
            @Override
            public void activate(OnLocationChangedListener onLocationChangedListener) {
                toActivateAction(onLocationChangedListener);
            }

            @Override
            public void deactivate() {
                mListener = null;
                if (mLocationClient != null) {
                    mLocationClient.stopLocation();
                    mLocationClient.onDestroy();
                }
            }
        });

        aMap.setOnMarkerDragListener(new AMap.OnMarkerDragListener() {
            @Override
            public void onMarkerDragStart(Marker marker) {
                //marker拖动开始
                Log.e("latitude", "marker正在拖拽");
                // Hides any open tip list as soon as a drag begins.
                clearPoiAddress();
            }

            @Override
            public void onMarkerDragEnd(Marker marker) {
                //marker拖动结束
                latLng = marker.getPosition();
                // Starts the reverse geocode, then stops the location client so a later fix cannot
                // move the marker away from the dragged point.
                getAddress(geocoderSearch, latLng);
                if (mLocationClient != null) {
                    mLocationClient.stopLocation();
                    mLocationClient.onDestroy();
                }
            }

            @Override
            public void onMarkerDrag(Marker marker) {
                //marker拖动中
            }
        });

        //反地理解析监听
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                // Only a successful result with a formatted address is applied; otherwise the
                // marker stays where it was dropped and the fields keep their previous values.
                // Coordinates come from the query point, which is the drop position.
                if (i == AMapException.CODE_AMAP_SUCCESS && regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                    province = regeocodeResult.getRegeocodeAddress().getProvince();
                    city = regeocodeResult.getRegeocodeAddress().getCity();
                    area = regeocodeResult.getRegeocodeAddress().getDistrict();
                    actualAddr = MyTextUtils.getMapAddress(regeocodeResult.getRegeocodeAddress().getFormatAddress(), province, city, area);
                    actualLon = regeocodeResult.getRegeocodeQuery().getPoint().getLongitude();
                    actualLat = regeocodeResult.getRegeocodeQuery().getPoint().getLatitude();
                    // Type 1 writes the address into the search box.
                    setMarket(latLng, city, actualAddr, 1);
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });

        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_current_location));//设置定位蓝点的Icon图标方法
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));//设置圆形的填充颜色
        myLocationStyle.strokeWidth(0);// 设置定位蓝点精度圆圈的边框宽度的方法。
        myLocationStyle.anchor(0.5f, 0.7f);// 设置定位图标的锚点方法。
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        //地图缩放级别
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        //小蓝点位置周围圆
        CircleOptions mCircleOptions = new CircleOptions();
        mCircleOptions.radius(20);
        aMap.addCircle(mCircleOptions);
        //设置是否显示定位按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        // Enabling the location layer makes the map call activate and so start toActivateAction;
        // it must come after setLocationSource.
        aMap.setMyLocationEnabled(true);
    }

    /**
     * 响应逆地理编码
     */
    public void getAddress(GeocodeSearch geocoderSearch, LatLng latLng) {
        // LatLonPoint takes latitude first, the same order as LatLng.
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        // Searches within a radius of 500 around the point; the answer arrives in
        // onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500f, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }

    /**
     * 开始定位
     */
    private void toActivateAction(LocationSource.OnLocationChangedListener listener) {
        // Each activation builds a new client and keeps the map's listener for reporting the blue
        // dot.
        mListener = listener;
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位监听
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                location = amapLocation;
                if (mListener != null && location != null) {
                    // Error code 0 marks a successful fix; other fixes are dropped without
                    // feedback.
                    if (location != null && location.getErrorCode() == 0) {
                        // First fix handled: the camera moves with zoom 16, tilt 30 and bearing
                        // 30, and this branch does not pass the fix to mListener.
                        if (number == 1) {
                            // Caller-supplied coordinates win, and the names and address from the
                            // intent are kept, with the address passed through getMapAddress.
                            if (!StringUtils.isEmpty(defaultLat) && !StringUtils.isEmpty(defaultLng)) {
                                province = province;
                                city = city;
                                area = area;
                                actualLat = Double.valueOf(defaultLat);
                                actualLon = Double.valueOf(defaultLng);
                                actualAddr = MyTextUtils.getMapAddress(actualAddr, province, city, area);
                            } else {
                                province = location.getProvince();
                                city = location.getCity();
                                area = location.getDistrict();
                                actualLat = location.getLatitude();
                                actualLon = location.getLongitude();
                                actualAddr = MyTextUtils.getMapAddress(location.getAddress(), province, city, area);
                            }
                            //第一次进入时将定位的数据保存一份副本
                            origProvince = province;
                            origCity = city;
                            origArea = area;
                            origActualAddr = actualAddr;
                            origActualLat = actualLat;
                            origActualLon = actualLon;
                            LogUtil.e("111111111actualLat：：", "" + String.valueOf(actualLat));
                            LogUtil.e("111111111actualLon：：", "" + String.valueOf(actualLon));
                            LogUtil.e("111111111city：：", "" + city);
                            LogUtil.e("111111111actualAddr：：", "" + actualAddr);
                            LatLng latlng = new LatLng(actualLat, actualLon);
                            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latlng, 16, 30, 30)));
                            setMarket(latlng, city, actualAddr, 0);
                            // Fixes after this one, such as those from a client started by a later
                            // activation, take the else branch.
                            number = 2;
                        } else {
                            // Reports the fix so the map draws its location dot, then replaces
                            // both the current and the snapshot values with the device position.
                            mListener.onLocationChanged(location);//显示系统小蓝点
                            province = location.getProvince();
                            city = location.getCity();
                            area = location.getDistrict();
                            actualAddr = MyTextUtils.getMapAddress(location.getAddress(), province, city, area);
                            actualLon = location.getLongitude();
                            actualLat = location.getLatitude();

                            origProvince = province;
                            origCity = city;
                            origArea = area;
                            origActualAddr = actualAddr;
                            origActualLat = actualLat;
                            origActualLon = actualLon;
                            LatLng latlng = new LatLng(actualLat, actualLon);
                            setMarket(latlng, city, actualAddr, 0);
                            // Stops the client once a fix has been applied.
                            mLocationClient.stopLocation();//获取到定位信息关闭定位
                        }
                    }
                }
            }
        });
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位精度
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(true);
        //设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔
        mLocationOption.setInterval(20000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Rebuilds the marker on each call. type 0 only places it; 1 (after a drag) also fills the
     * search box; 2 (after picking a tip) fills the box without starting a search and hides the
     * list. tv_area is filled from the city and area fields, not from title.
     */
    private void setMarket(LatLng latlng, String title, String snippet, int type) {
        if (mGPSMarker != null) {
            mGPSMarker.remove();
        }
        markOptions = new MarkerOptions();
        markOptions.draggable(true);
        // Uses the same iconType check as initView to pick the loading or receiving icon.
        if (getIntent().getIntExtra("iconType", 0) == 0) {
            // Anchor 0.5, 0.7 matches the anchor used for the location dot style.
            markOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_map_fh))).anchor(0.5f, 0.7f);
        } else {
            markOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_map_sh))).anchor(0.5f, 0.7f);
        }
        mGPSMarker = aMap.addMarker(markOptions);
        mGPSMarker.setPosition(latlng);
        mGPSMarker.setTitle(title);
        mGPSMarker.setSnippet(snippet);
        // The info window opens only when there is an address to show.
        if (!TextUtils.isEmpty(snippet)) {
            mGPSMarker.showInfoWindow();
        }
        mMapView.invalidate();
        tv_area.setText(MyTextUtils.getShowMapCityArea(city, area));
        if (type == 1) {
            //拖拽
            et_area.setText(snippet);
            // Moves the cursor to the end; with needSearch true, this setText fires the watcher
            // and runs a tip search for the new address if the text changed.
            et_area.setSelection(snippet.length());
        } else if (type == 2) {
            //点击地址
            needSearch = false;
            et_area.setText(snippet);
            et_area.setSelection(snippet.length());
            clearPoiAddress();
        }

    }

    private void setEditSoftListener() {
        et_area.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Records the text before the edit for the comparison in afterTextChanged.
                searchCont = MyTextUtils.getEditTextContent(et_area);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int j, int k) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text resets the flag and hides the list. Non-empty, changed text searches
                // unless suppressed once. Example: choosing a tip sets needSearch false, setText
                // fires, no search runs, and the flag becomes true again.
                if (!"".equals(MyTextUtils.getEditTextContent(et_area))) {
                    if (!searchCont.equals(MyTextUtils.getEditTextContent(et_area))) {
                        if (needSearch) {
                            searchCont();
                        } else {
                            needSearch = true;
                        }
                    }
                } else {
                    needSearch = true;
                    clearPoiAddress();
                }
            }
        });

        et_area.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The keyboard's search key always searches, even when the text has not changed.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    clearPoiAddress();
                    searchCont();
                    return true;
                }

                return false;
            }
        });

        et_area.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Focus shows cancel instead of back; losing focus restores back and hides the
                // keyboard.
                if (b) {
                    //有焦点
                    img_back.setVisibility(View.GONE);
                    tv_cancel.setVisibility(View.VISIBLE);

                } else {
                    //没焦点
                    img_back.setVisibility(View.VISIBLE);
                    tv_cancel.setVisibility(View.GONE);
                    TUtil.hideInputSoft(SearchAreaMap.this, tv_cancel);
                }
            }
        });
    }


    private void searchCont() {
        // Queries with the box text and the current city field, so a city picked in
        // CitySelectActivity changes where tips come from.
        InputtipsQuery inputquery = new InputtipsQuery(MyTextUtils.getEditTextContent(et_area), city);
        // Restricts tips to that city, which the tip click handler depends on when it keeps the
        // current province and city.
        inputquery.setCityLimit(true);
        Inputtips inputTips = new Inputtips(SearchAreaMap.this, inputquery);
        //这里设置回调监听
        inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
            @Override//返回的poi集合
            public void onGetInputtips(List<Tip> list, int rCode) {
                // A failed request hides the list.
                if (rCode != AMapException.CODE_AMAP_SUCCESS) {
                    clearPoiAddress();
                    return;
                } else if (list != null && list.size() > 0) {
                    recy_area.setVisibility(View.VISIBLE);
                    // Clears the list and the adapter's selection before refilling. Tips without a
                    // POI id or point are dropped because the click handler reads getPoint; for
                    // example, 5 tips with 2 lacking a point give 3 rows.
                    mAddressList.clear();
                    poiAddressAdapter.resetChoiceItem();
                    for (int i = 0; i < list.size(); i++) {
                        String id = list.get(i).getPoiID();
                        LatLonPoint point = list.get(i).getPoint();
                        if (id != null && point != null) {
                            mAddressList.add(list.get(i));
                        }
                    }
                    poiAddressAdapter.notifyDataSetChanged();
                } else {
                    clearPoiAddress();
                }
            }
        });
        //开始搜索
        inputTips.requestInputtipsAsyn();
    }

    private void initPoiAddressList() {
        recy_area.setLayoutManager(new LinearLayoutManager(this));
        mAddressList = new ArrayList<>();
        poiAddressAdapter = new RecyPoiAddressAdapter(this, mAddressList);
        recy_area.setAdapter(poiAddressAdapter);
        poiAddressAdapter.setOnSomeClickListener(new RecyPoiAddressAdapter.OnSomeClickListener() {
            @Override
            public void onClickView(View view, int postion) {
                // The adapter position indexes mAddressList directly, since the adapter shows that
                // same list.
                Tip tAddress = mAddressList.get(postion);
                TUtil.hideInputSoft(SearchAreaMap.this, tv_cancel);

                LatLonPoint point = tAddress.getPoint();
                LatLng latlon = new LatLng(point.getLatitude(), point.getLongitude());

                // Only the district comes from the tip; province and city stay as they are because
                // searches are limited to the current city.
                area = MyTextUtils.getMapAera(tAddress.getDistrict(), province, city);
                // The stored address is just the tip's name.
                actualAddr = tAddress.getName();
                actualLon = tAddress.getPoint().getLongitude();
                actualLat = tAddress.getPoint().getLatitude();
                // Type 2 fills the box without searching and hides the list before the camera
                // moves to the tip.
                setMarket(latlon, city, actualAddr, 2);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(point.getLatitude(), point.getLongitude()), 16));
            }
        });
    }

    /**
     * Shared reset for drag start, cancel, empty text, failed or empty search, and tip choice.
     */
    private void clearPoiAddress() {
        mAddressList.clear();
        poiAddressAdapter.notifyDataSetChanged();
        recy_area.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView needs each activity lifecycle call forwarded to it.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases the location client before the map view is destroyed.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mMapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map save its own state for onCreate in initView.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
