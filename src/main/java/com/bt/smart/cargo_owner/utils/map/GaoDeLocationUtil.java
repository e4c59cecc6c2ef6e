/*
 * Wraps an AMap location client as a lazily created singleton that requests a single
 * battery-saving fix with address data and hands each successful fix to a caller-supplied
 * DiyResultListener. getInstance builds the instance, and the constructor runs init to configure
 * the client. startLocation triggers a request and stopLocation halts it. reLeaseLocation destroys
 * the client, so the next startLocation rebuilds it through init. The listener must be registered
 * with setDiyResultListener before a fix arrives, because the callback invokes it directly, and
 * both setters return the shared instance so calls can be chained.
 */
package com.bt.smart.cargo_owner.utils.map;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GaoDeLocationUtil {
    public static GaoDeLocationUtil                         locationUtil;
    private       AMapLocationClient                        mLocationClient    = null;
    //监听
    private       AMapLocationListener                      mLocationListener  = new MyAMapLocationClientOption();
    //设置
    private       AMapLocationClientOption                  mLocationOption    = null;
    private       GaoDeLocationUtil.DiyResultListener resultListener;

    private GaoDeLocationUtil() {
        init();
    }

    /**
     * Double-checked creation: the outer null test skips locking once the instance exists, and the
     * inner test stops two threads that both passed the first check from each building a client.
     */
    public static GaoDeLocationUtil getInstance() {
        if (locationUtil == null) {
            synchronized (HttpOkhUtils.class) {
                if (locationUtil == null) {
                    locationUtil = new GaoDeLocationUtil();
                }
            }
        }
        return locationUtil;
    }


    private void init() {
        mLocationClient = new AMapLocationClient(MyApplication.application);//定位
        //设置定位callback监听
        mLocationClient.setLocationListener(mLocationListener);//开启监听
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();//设置
        //设置定位模式为Battery_Saving 节省模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //获取一次定位结果
        mLocationOption.setOnceLocation(true);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //单位是毫秒
        mLocationOption.setHttpTimeOut(20000);
        //关闭缓存
        mLocationOption.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
    }

    //开启定位
    public void startLocation() {
        // After reLeaseLocation has nulled the client, this builds a fresh client and option with
        // the same settings before starting, so start can follow release without extra setup.
        if (mLocationClient == null) {
            init();
        }
        mLocationClient.startLocation();
    }

    //设置只定位一次
    public void setSingleGet() {
        mLocationOption.setOnceLocation(true);
    }

    //定位结果回调
    class MyAMapLocationClientOption implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Only fixes with error code 0 reach the listener; null or failed results are dropped
            // here, so the listener is never told about an error.
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                getDetailLocation(aMapLocation);//获得详细信息
                resultListener.getLocationResult(aMapLocation);
            }
        }

    }

    private void getDetailLocation(AMapLocation location) {
        int locationType = location.getLocationType();//获取当前定位结果来源
        double latitude1 = location.getLatitude();//纬度
        double longitude = location.getLongitude();//经度
        float accuracy = location.getAccuracy();//偏差范围
        String address = location.getAddress();//地址
        String country1 = location.getCountry();//国家信息
        String province = location.getProvince();//省信息
        String city1 = location.getCity();//城市信息
        String district = location.getDistrict(); //城区信息
        String street = location.getStreet();//街道信息
        String streetNum = location.getStreetNum();//街道门牌号信息
        String cityCode = location.getCityCode(); //城市编码
        String adCode = location.getAdCode(); //地区编码
        String aoiName = location.getAoiName();//获取当前定位点的AOI信息
        String buildingId = location.getBuildingId();//获取当前室内定位的建筑物Id
        String floor = location.getFloor(); //获取当前室内定位的楼层
        int gpsAccuracyStatus = location.getGpsAccuracyStatus();//获取GPS的当前状态
        //获取定位时间
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = df.format(new Date(location.getTime()));
    }

    //停止定位
    public GaoDeLocationUtil stopLocation() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
        // Returns the static instance rather than this; they are the same object because instances
        // are only created through getInstance.
        return locationUtil;
    }

    public void reLeaseLocation() {
        if (mLocationClient != null) {
            // onDestroy frees the client. Nulling the field is what makes startLocation call init
            // again instead of reusing a destroyed client.
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }


    /**
     * Only one listener is held, so a later call replaces the earlier one for all callers of the
     * singleton.
     */
    public GaoDeLocationUtil setDiyResultListener(GaoDeLocationUtil.DiyResultListener listener) {
        this.resultListener = listener;
        return locationUtil;
    }


    public interface DiyResultListener {
        void getLocationResult(AMapLocation aMapLocation);
    }


}
