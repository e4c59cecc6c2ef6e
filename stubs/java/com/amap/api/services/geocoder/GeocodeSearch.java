// Stand-in for AMap search SDK: geocodes to the finest backend region the address names (within the city), reverse-geocodes to the nearest region centre; results on the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.RegionData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        RegionData.async(new Runnable() {
            @Override
            public void run() {
                final List<GeocodeAddress> list = new ArrayList<>();
                int code = AMapException.CODE_AMAP_SUCCESS;
                try {
                    // This gives at most one match, a region centre, whereas AMap can list several
                    // addresses with their own coordinates.
                    RegionData r = RegionData.locate(query.getLocationName(), RegionData.find(query.getCity()));
                    if (r != null) {
                        list.add(new GeocodeAddress(r.point()));
                    }
                } catch (IOException e) {
                    code = AMapException.CODE_AMAP_CLIENT_IO_EXCEPTION;
                }
                final int rCode = code;
                RegionData.main(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onGeocodeSearched(new GeocodeResult(query, list), rCode);
                        }
                    }
                });
            }
        });
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        RegionData.async(new Runnable() {
            @Override
            public void run() {
                RegeocodeAddress address = null;
                int code = AMapException.CODE_AMAP_SUCCESS;
                LatLonPoint p = query.getPoint();
                try {
                    // The radius and coordinate type in the query are not used here; AMap applies
                    // the radius to its search range and converts GPS-type points, while this stub
                    // snaps any point to the nearest region centre.
                    RegionData r = p == null ? null : RegionData.nearest(p.getLatitude(), p.getLongitude());
                    if (p == null) {
                        code = AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
                    } else if (r != null) {
                        address = new RegeocodeAddress(r.nameAt(1), r.nameAt(2), r.nameAt(3), r.fullName());
                    }
                } catch (IOException e) {
                    code = AMapException.CODE_AMAP_CLIENT_IO_EXCEPTION;
                }
                final RegeocodeResult result = new RegeocodeResult(query, address);
                final int rCode = code;
                RegionData.main(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onRegeocodeSearched(result, rCode);
                        }
                    }
                });
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
