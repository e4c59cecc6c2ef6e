/*
 * Shows an AMap screen in one of two modes chosen by the "showMarks" intent extra. In
 * single-target mode it places one destination marker from "orderLng"/"orderLat" and keeps the
 * navigation button. In marks mode it builds loading and unloading markers from two serialized
 * contact lists and hides that button. Both modes enable the location layer, whose listener keeps
 * latMe/lngMe current; those fields and latTarg/lngTarg are read when the bottom popup launches an
 * external navigation app. For Baidu, both points first pass through the inner converter's
 * bd_encrypt. MapView lifecycle calls are forwarded from initView and the activity callbacks.
 */
package com.bt.smart.cargo_owner.activity.samedayAct;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.messageInfo.OrderOnlyInfo;
import com.bt.smart.cargo_owner.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：高德地图页面
 */
public class ShowMapActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Fetched from mMapView in setData, so setView and mMapView.onCreate must already have run
     * before any marker or location call uses it.
     */
    private AMap aMap;
    private MapView mMapView;
    private ImageView img_back;
    private TextView tv_title;
    private TextView tv_nav;
    private MyLocationStyle myLocationStyle;
    //我的位置经纬度
    private double lngMe;
    private double latMe;
    //目标点经纬度
    private double lngTarg = 108.940174;
    private double latTarg = 34.341568;
    //控制是否显示地图上的marks
    private boolean needShowMarks;
    /**
     * Filled only in marks mode; entries from this list become type 1 markers and entries from
     * shLocationList become type 2 markers.
     */
    private List<OrderOnlyInfo.OrderInfoBean.OrderFhcontactlistBean> fhLocationList;
    private List<OrderOnlyInfo.OrderInfoBean.OrderShcontactlistBean> shLocationList;
    /**
     * Kept so showChoseView can refuse to open a second popup while one is showing, and so the
     * cancel button can dismiss it.
     */
    private PopupWindow popupWindow;


    @Override
    protected int getResViewId() {
        return R.layout.activity_gaode_map;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The views must be found before mMapView.onCreate, and onCreate must precede the getMap
        // call inside setData.
        setView();
        mMapView.onCreate(savedInstanceState);
        setData();
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * 初始化控件
     */
    private void setView() {
        img_back = (ImageView) findViewById(R.id.img_back_a);
        tv_title = (TextView) findViewById(R.id.tv_title);
        mMapView = (MapView) findViewById(R.id.gaodeMap);
        tv_nav = (TextView) findViewById(R.id.tv_nav);

    }

    /**
     * 初始化数据
     */
    private void setData() {
        img_back.setVisibility(View.VISIBLE);
        img_back.setOnClickListener(this);
        tv_title.setText("地图");
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        // Picks the mode: false means one target marker with navigation, true means markers from
        // the contact lists.
        needShowMarks = getIntent().getBooleanExtra("showMarks", false);
        if (needShowMarks == false) {
            lngTarg = getIntent().getDoubleExtra("orderLng", 108.940174);
            latTarg = getIntent().getDoubleExtra("orderLat", 34.341568);
            showOrderDetail(latTarg, lngTarg);
        } else {
            tv_nav.setVisibility(View.GONE);
            // getSerializableExtra returns null when the extra is absent, and showMarks treats a
            // null list like an empty one.
            fhLocationList = (List<OrderOnlyInfo.OrderInfoBean.OrderFhcontactlistBean>) getIntent().getSerializableExtra("fhLocationList");
            shLocationList = (List<OrderOnlyInfo.OrderInfoBean.OrderShcontactlistBean>) getIntent().getSerializableExtra("shLocationList");
            showMarks();
        }
        // Runs in both modes, so the start point for navigation is tracked even when the button is
        // hidden.
        showSelfLocation();
        // In marks mode tv_nav is GONE and receives no clicks, so the navigation popup can't be
        // opened there.
        tv_nav.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back_a:
                finish();
                break;
            case R.id.tv_nav:
                showChoseView(tv_nav);
                break;
        }
    }

    /**
     * 显示地图上的所有标记
     */
    private void showMarks() {
        // Each entry with two parseable, non-zero coordinates adds one MarkBean, and all of them
        // are handed to showLocationList in a single call.
        List<MarkBean> locationList = new ArrayList<>();
        if (fhLocationList != null && fhLocationList.size() != 0) {
            MarkBean info;
            for (int i = 0; i < fhLocationList.size(); i++) {
                OrderOnlyInfo.OrderInfoBean.OrderFhcontactlistBean bean = fhLocationList.get(i);
                try {
                    // parseDouble throws on a null or non-numeric string; the catch below skips
                    // that entry with a toast and the loop continues. The toast shows the
                    // zero-based i, so the third entry is reported as 2.
                    double lat = Double.parseDouble(bean.getLat());
                    double lng = Double.parseDouble(bean.getLng());
                    // A coordinate equal to exactly 0 counts as missing; for example lat "34.2"
                    // with lng "0" is skipped with a toast rather than plotted.
                    if (lat != 0 && lng != 0) {
                        info = new MarkBean();
                        info.setLat(lat);
                        info.setLng(lng);
                        info.setType(1);
                        locationList.add(info);
                    } else {
                        ToastUtils.showToast("第" + i + "个发货地经纬度获取失败");
                    }
                } catch (Exception e) {
                    ToastUtils.showToast("第" + i + "个收货地经纬度显示失败");
                }
            }
        } else {
            // A null or empty shipping list only shows a toast, and the receiving list is still
            // processed; if both lists yield nothing, showLocationList shows its own toast too.
            ToastUtils.showToast("获取发货经纬度失败");
        }
        if (shLocationList != null && shLocationList.size() != 0) {
            MarkBean info;
            for (int i = 0; i < shLocationList.size(); i++) {
                OrderOnlyInfo.OrderInfoBean.OrderShcontactlistBean bean = shLocationList.get(i);
                try {
                    double lat = Double.parseDouble(bean.getLat());
                    double lng = Double.parseDouble(bean.getLng());
                    if (lat != 0 && lng != 0) {
                        info = new MarkBean();
                        info.setLat(lat);
                        info.setLng(lng);
                        info.setType(2);
                        locationList.add(info);
                    } else {
                        ToastUtils.showToast("第" + i + "个收货地经纬度获取失败");
                    }
                } catch (Exception e) {
                    ToastUtils.showToast("第" + i + "个收货地经纬度显示失败");
                }
            }
        } else {
            ToastUtils.showToast("获取收货经纬度失败");
        }
        showLocationList(locationList);

    }

    /**
     * 显示导航地图选择弹窗
     */
    private void showChoseView(View v) {
        // Repeated taps on the button while the popup is up do nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.view_choice_map_popup, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background drawable together with setOutsideTouchable lets a tap outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupWindow);
        // Anchored to the bottom of the window that holds v, at full width.
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        // Any dismissal (cancel, outside tap or back) restores the window alpha that is lowered to
        // 0.5 right after.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                //popupWindow隐藏时恢复透明度1.0
                setBackgroundAlpha(1.0f);
            }
        });
        setOnPopupViewClick(view);
        //设置半透明
        setBackgroundAlpha(0.5f);
    }

    //弹窗点击事件
    private void setOnPopupViewClick(View view) {
        TextView tv_gd = (TextView) view.findViewById(R.id.tv_gd);
        TextView tv_bd = (TextView) view.findViewById(R.id.tv_bd);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_gd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toGaodeMap();
            }
        });
        tv_bd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toBaiduMap();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * 跳转到高德导航
     */
    private void toGaodeMap() {
        if (checkMapAppsIsExist(this, "com.autonavi.minimap")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setPackage("com.autonavi.minimap");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // The coordinates are AMap's own, so they go into the route URI unchanged; the start
            // is the last known location and the end is the order target.
            Uri uri = Uri.parse("androidamap://route?sourceApplication=MyApplication&slat=" + latMe + "&slon=" + lngMe + "&sname=我的位置&dlat=" + latTarg + "&dlon=" + lngTarg + "&dname=终点&dev=0&t=2");
            intent.setData(uri);
            startActivity(intent);
        } else {
            Toast.makeText(this, "高德地图未安装", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 跳转到百度导航
     */
    private void toBaiduMap() {
        // Conversion happens before the install check, because Baidu expects its own coordinate
        // system.
        CoodinateCovertor convertor = new CoodinateCovertor();
        LngLat bgsStartPoint = convertor.bd_encrypt(new LngLat(lngMe, latMe));
        LngLat bgsEndPoint = convertor.bd_encrypt(new LngLat(lngTarg, latTarg));
        if (checkMapAppsIsExist(this, "com.baidu.BaiduMap")) {
            // Shown on the success path just before the app is launched.
            Toast.makeText(this, "百度地图已经安装", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            // The origin and destination are written latitude first, the reverse of the LngLat
            // constructor's (longitude, latitude) order.
            intent.setData(Uri.parse("baidumap://map/direction?region=0&origin=" + bgsStartPoint.getLantitude() + "," + bgsStartPoint.getLongitude() + "&destination=" + bgsEndPoint.getLantitude() + "," + bgsEndPoint.getLongitude() + "&mode=driving"));
            startActivity(intent);
        } else {
            Toast.makeText(this, "百度地图未安装", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true only if getPackageInfo finds the package; the exception thrown for a missing
     * package is caught, which leaves packageInfo null. Flag 0 requests no extra package details.
     */
    public boolean checkMapAppsIsExist(Context context, String packagename) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Window alpha applies to the whole activity window, from 0.0 (invisible) to 1.0 (opaque);
        // it is used here to dim the screen behind the popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 显示自己的位置
     */
    private void showSelfLocation() {
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        // This listener is the only writer of latMe/lngMe; every location update replaces both
        // values.
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                latMe = location.getLatitude();
                lngMe = location.getLongitude();
            }
        });
    }

    /**
     * 显示订单目的地位置
     */
    private void showOrderDetail(double lat, double lng) {
        // changeLatLng centers the camera on the target without changing the zoom.
        LatLng latLng = new LatLng(lat, lng);
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        markerOption.draggable(false);//设置Marker不可拖动
        markerOption.title("目的地").snippet("目的地：" + lat + ", " + lng);
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_map_marj)));
        // 将Marker设置为贴地显示，可以双指下拉地图查看效果
        markerOption.setFlat(true);//设置marker平贴地图效果
        aMap.addMarker(markerOption);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
    }

    /**
     * 显示装货地、卸货地、目的地位置
     *
     * @param locations
     */
    private void showLocationList(List<MarkBean> locations) {
        // Reached with an empty list when every entry was missing or unparsable; it toasts and
        // adds nothing.
        if (locations == null || locations.size() == 0) {
            ToastUtils.showToast("获取经纬度列表失败");
            return;
        }
        ArrayList<MarkerOptions> markerOptions = new ArrayList<>();
        for (MarkBean info : locations) {
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(new LatLng(info.getLat(), info.getLng()));
            if (info.getType() == 0) {
                //目的地
                markerOption.title("目的地").snippet("目的地：" + latTarg + ", " + lngTarg);
                markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_map_marj)));
            } else if (info.getType() == 1) {
                //装货地
                markerOption.title("装货地").snippet("装货地：" + info.getLat() + ", " + info.getLng());
                markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_map_fh)));
            } else if (info.getType() == 2) {
                //卸货地
                markerOption.title("卸货地").snippet("卸货地：" + info.getLat() + ", " + info.getLng());
                markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_map_sh)));
            }
            markerOptions.add(markerOption);
        }
        // The second argument asks AMap to move the camera so that the added markers are in view.
        aMap.addMarkers(markerOptions, true);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs the host's lifecycle events forwarded; each callback passes them on after
        // the activity's own handling.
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
        mMapView.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map state is written into the same bundle that initView later passes back to
        // mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Type codes: 0 destination, 1 loading point, 2 unloading point; the field defaults to 0 until
     * setType is called.
     */
    class MarkBean {
        private double lat;
        private double lng;
        private int type;
        //        0显示目的地  1显示装货地  2显示卸货地

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * 百度坐标系数据
     */
    public class LngLat {
        /**
         * The constructor takes longitude first, then latitude.
         */
        private double longitude;
        private double lantitude;

        public LngLat() {

        }

        public LngLat(double lng, double lat) {
            this.longitude = lng;
            this.lantitude = lat;
        }


        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLantitude() {
            return lantitude;
        }

        public void setLantitude(double lantitude) {
            this.lantitude = lantitude;
        }

        @Override
        public String toString() {
            return "LngLat{" +
                    "longitude=" + longitude +
                    ", lantitude=" + lantitude +
                    '}';
        }
    }

    /**
     * //百度地图坐标系统
     * //高德地图坐标系统
     */
    public class CoodinateCovertor {

        /**
         * Pi scaled by 3000/180, about 52.3599; it multiplies a coordinate inside the sin/cos
         * perturbation terms.
         */
        private double x_pi = 3.14159265358979324 * 3000.0 / 180.0;

        /**
         * The digit argument is ignored: every value is rounded half-up to 6 decimal places, so
         * 1.23456789 becomes 1.234568.
         */
        double dataDigit(int digit, double d) {
            BigDecimal bd = new BigDecimal(d);
            return bd.setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue();
        }

        /**
         * 高德转百度
         */
        public LngLat bd_encrypt(LngLat lat) {
            double bd_lng, bd_lat;
            double x = lat.getLongitude(), y = lat.getLantitude();
            // Treats (lng, lat) as a point in polar form: the radius gets a small sine
            // perturbation and the angle a small cosine one, then the fixed offsets 0.0065 and
            // 0.006 are added. For (0, 0): z = 0 and theta = 0.000003, giving (0.0065, 0.006).
            double z = StrictMath.sqrt(x * x + y * y) + 0.00002 * StrictMath.sin(y * x_pi);
            double theta = StrictMath.atan2(y, x) + 0.000003 * StrictMath.cos(x * x_pi);
            bd_lng = z * StrictMath.cos(theta) + 0.0065;
            bd_lat = z * StrictMath.sin(theta) + 0.006;
            return new LngLat(dataDigit(6, bd_lng), dataDigit(6, bd_lat));
        }

        /**
         * 百度坐标解密
         * 将百度坐标转化为国测局坐标，原理同上
         */
        LngLat bd_decrypt(LngLat lat) {
            double gg_lat, gg_lng;
            double bd_lon = lat.getLongitude(), bd_lat = lat.getLantitude();
            // Reverses bd_encrypt in the opposite order: it removes the fixed offsets first, then
            // subtracts the radius and angle perturbations from the shifted point.
            bd_lon -= 0.0065;
            bd_lat -= 0.006;
            double z = StrictMath.sqrt(bd_lon * bd_lon + bd_lat * bd_lat) - 0.00002 * StrictMath.sin(bd_lat * x_pi);
            double theta = StrictMath.atan2(bd_lat, bd_lon) - 0.000003 * StrictMath.cos(bd_lon * x_pi);
            gg_lng = z * StrictMath.cos(theta);
            gg_lat = z * StrictMath.sin(theta);
            return new LngLat(dataDigit(6, gg_lng), dataDigit(6, gg_lat));
        }

        /**
         * Converts one sample Baidu point back with bd_decrypt and prints it through
         * LngLat.toString; as an instance method it needs a converter object to be called.
         */
        public void main(String[] args) {
            //百度转高德
            LngLat bdinfo = new LngLat(120.153192, 30.258970);
            System.out.println(bd_decrypt(bdinfo));
        }
    }
}
