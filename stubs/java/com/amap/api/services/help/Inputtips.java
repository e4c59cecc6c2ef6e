// Stand-in for AMap search SDK: input tips from the backend regions (the typed text at the region it names, then regions whose names match); results on the main thread.
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.RegionData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private static final int MAX = 10;

    private InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        RegionData.async(new Runnable() {
            @Override
            public void run() {
                final List<Tip> tips = new ArrayList<>();
                int code = AMapException.CODE_AMAP_SUCCESS;
                String key = query.getKeyword() == null ? "" : query.getKeyword().trim();
                try {
                    RegionData city = RegionData.find(query.getCity());
                    RegionData scope = query.getCityLimit() ? city : null;
                    if (!key.isEmpty() && (scope != null || !query.getCityLimit())) {
                        RegionData at = RegionData.locate(key, scope != null ? scope : city);
                        if (at != null && !key.equals(at.fname)) {
                            // poiID holds a backend region id rather than an AMap POI id, and the
                            // address is always empty, whereas AMap tips for places usually carry
                            // a street address.
                            tips.add(new Tip(at.id, at.point(), key, at.fullName(), ""));
                        }
                        for (RegionData r : RegionData.all()) {
                            if (tips.size() >= MAX) {
                                break;
                            }
                            if (r.located() && r.fname != null && r.within(scope) && (r.fname.contains(key) || r.namedIn(key))) {
                                tips.add(new Tip(r.id, r.point(), r.fname, r.fullName(), ""));
                            }
                        }
                    }
                } catch (IOException e) {
                    code = AMapException.CODE_AMAP_CLIENT_IO_EXCEPTION;
                }
                final int rCode = code;
                RegionData.main(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onGetInputtips(tips, rCode);
                        }
                    }
                });
            }
        });
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }
}
