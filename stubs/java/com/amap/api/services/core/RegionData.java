// Stand-in for AMap's search servers: the backend replacement's regions (name, code, centre), read once from GET NetConfig.ROOT + "regionController/all" -> {"data":[{id, pid, fname, city_code, lat, lng}]}.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import com.bt.smart.cargo_owner.NetConfig;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class RegionData {
    public static final String URL = NetConfig.ROOT + "regionController/all";

    private static final String COUNTRY = "100000";

    public String id;
    public String pid;
    public String fname;
    public String city_code;
    public double lng;
    public double lat;

    private static List<RegionData> all;
    private static Map<String, RegionData> byId;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static class Resp {
        String message;
        List<RegionData> data;
    }

    /** 全部区域（首次从后台读取），在工作线程调用 */
    public static synchronized List<RegionData> all() throws IOException {
        if (all == null) {
            Request request = new Request.Builder().url(URL).build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " " + URL);
                }
                Resp resp = new Gson().fromJson(response.body().string(), Resp.class);
                if (resp == null || resp.data == null) {
                    throw new IOException("no regions from " + URL + (resp == null ? "" : ": " + resp.message));
                }
                List<RegionData> list = resp.data;
                Map<String, RegionData> map = new HashMap<>();
                for (RegionData r : list) {
                    map.put(r.id, r);
                }
                list.remove(map.remove(COUNTRY));
                byId = map;
                all = list;
            } catch (RuntimeException e) {
                throw new IOException(e);
            }
        }
        return all;
    }

    public static void async(Runnable work) {
        new Thread(work, "amap-search").start();
    }

    public static void main(Runnable work) {
        MAIN.post(work);
    }

    public RegionData parent() {
        return pid == null || COUNTRY.equals(pid) ? null : byId.get(pid);
    }

    /** 1 省，2 市，3 区县 */
    public int level() {
        int n = 1;
        for (RegionData r = parent(); r != null; r = r.parent()) {
            n++;
        }
        return n;
    }

    /** 第 level 级的名称，没有则为 "" */
    public String nameAt(int level) {
        RegionData r = this;
        for (int l = level(); r != null; l--, r = r.parent()) {
            if (l == level) {
                return r.fname;
            }
        }
        return "";
    }

    /** 省市区全称，直辖市不重复，如 上海市黄浦区 */
    public String fullName() {
        String p = nameAt(1), c = nameAt(2), d = nameAt(3);
        return p + (c.equals(p) ? "" : c) + d;
    }

    public LatLonPoint point() {
        return new LatLonPoint(lat, lng);
    }

    public boolean within(RegionData scope) {
        for (RegionData r = this; r != null; r = r.parent()) {
            if (r == scope) {
                return true;
            }
        }
        return scope == null;
    }

    /** text 中含有本区域名（或去掉 省/市/区/县 的简称） */
    public boolean namedIn(String text) {
        if (text == null || fname == null || fname.isEmpty()) {
            return false;
        }
        if (text.contains(fname)) {
            return true;
        }
        String s = fname.replaceAll("(省|市|区|县)$", "");
        return s.length() >= 2 && text.contains(s);
    }

    public boolean located() {
        return lat != 0 || lng != 0;
    }

    /** 按城市名或编码找区域（优先市级） */
    public static RegionData find(String city) throws IOException {
        RegionData best = null;
        int bestScore = 0;
        if (city == null || city.trim().isEmpty()) {
            return null;
        }
        for (RegionData r : all()) {
            if (!r.located() || r.fname == null || !(city.equals(r.id) || r.namedIn(city))) {
                continue;
            }
            int l = r.level();
            int score = (l == 2 ? 30 : l == 1 ? 20 : 10) * 100 + r.fname.length();
            if (score > bestScore) {
                best = r;
                bestScore = score;
            }
        }
        return best;
    }

    /** scope 内 text 提到的最细的区域，没有则为 scope */
    public static RegionData locate(String text, RegionData scope) throws IOException {
        RegionData best = scope;
        int bestScore = 0;
        for (RegionData r : all()) {
            if (r.located() && r.within(scope) && r.namedIn(text)) {
                int score = r.level() * 100 + r.fname.length();
                if (score > bestScore) {
                    best = r;
                    bestScore = score;
                }
            }
        }
        return best;
    }

    /** 离该点最近的区域中心（优先区县级） */
    public static RegionData nearest(double lat, double lng) throws IOException {
        RegionData best = null;
        double bestKey = Double.MAX_VALUE;
        for (RegionData r : all()) {
            if (!r.located()) {
                continue;
            }
            // AMap reverse geocoding finds the district whose area holds the point; this takes the
            // nearest region centre, so a point near a border can get the neighbouring district.
            double key = distance(lat, lng, r.lat, r.lng) + (3 - Math.min(3, r.level())) * 1e8;
            if (key < bestKey) {
                best = r;
                bestKey = key;
            }
        }
        return best;
    }

    /** 两点间球面距离（米，haversine） */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
