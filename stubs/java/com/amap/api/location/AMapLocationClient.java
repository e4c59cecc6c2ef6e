// Stand-in for AMap location SDK: the fix comes from the setting amap.location ("lat,lng,province,city,district,adcode,address") and arrives on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    /** 未设置时的定位：上海市中心 */
    public static final String DEFAULT_LOCATION = "31.230416,121.473701,上海市,上海市,黄浦区,310101,上海市黄浦区人民大道200号";

    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(readFix());
            }
            if (!option.isOnceLocation()) {
                main.postDelayed(this, option.getInterval());
            }
        }
    };

    /**
     * This stub ignores the context, while the AMap SDK uses it to reach the device's location
     * services.
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void startLocation() {
        main.removeCallbacks(fix);
        main.post(fix);
    }

    public void stopLocation() {
        main.removeCallbacks(fix);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation readFix() {
        String[] p = System.getProperty("amap.location", DEFAULT_LOCATION).split(",", 7);
        AMapLocation loc = new AMapLocation("gps");
        loc.setTime(System.currentTimeMillis());
        try {
            loc.setLatitude(Double.parseDouble(p[0].trim()));
            loc.setLongitude(Double.parseDouble(p[1].trim()));
        } catch (RuntimeException e) {
            // 设置不可解析：定位失败
            loc.errorCode = 1;
            return loc;
        }
        loc.locationType = 1;
        loc.gpsAccuracyStatus = 1;
        // Accuracy, location type and GPS status get fixed values on every fix here, unlike the
        // AMap SDK, which reports what the device measured.
        loc.setAccuracy(10f);
        loc.country = "中国";
        if (option.isNeedAddress()) {
            loc.province = part(p, 2);
            loc.city = part(p, 3);
            loc.district = part(p, 4);
            loc.adCode = part(p, 5);
            loc.address = part(p, 6);
        }
        return loc;
    }

    private static String part(String[] p, int i) {
        return i < p.length ? p[i].trim() : "";
    }
}
