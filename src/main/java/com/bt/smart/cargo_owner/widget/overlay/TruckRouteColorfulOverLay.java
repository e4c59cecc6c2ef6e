/*
 * Draws a planned truck route from an AMap TruckPath onto an AMap map, with start and end markers,
 * through-point markers rendered from inflated layouts, and the route line drawn either as one
 * polyline or as coloured segments cut by traffic (TMC) distances. addToMap flattens every step
 * into mLatLngsOfPath and tmcs, removes the previous markers and lines, then draws through
 * colorWayUpdate or showPolyline. Every line goes through addPolyLine, which records it in
 * allPolyLines so the next addToMap or removeFromMap can remove it. listData supplies marker
 * titles and snippets: index 0 for the start, the last index for the end, and index i for through
 * point i. listMapdetailsData and latlng decide segment colours and EventBus posts during
 * colorWayUpdate.
 */
package com.bt.smart.cargo_owner.widget.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.TMC;
import com.amap.api.services.route.TruckPath;
import com.amap.api.services.route.TruckStep;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.module.login.bean.MapInfoBean;
import com.bt.smart.cargo_owner.module.login.bean.MapdetaillistBean;
import com.bt.smart.cargo_owner.utils.LogUtil;
import com.bt.smart.cargo_owner.utils.localddata.MessageEvent2;
import com.bt.smart.cargo_owner.utils.map.AMapUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TruckRouteColorfulOverLay {
    /**
     * Read only by colorWayUpdate: when non-null and not in car-info mode, it enables the
     * detail-point scan, or is posted as "updateDefaultCarInfo" when there are no detail points.
     */
    protected LatLng latlng;
    protected int iii;
    /**
     * When true, the start marker shows a car icon built from fcarno, and colorWayUpdate skips the
     * scan and EventBus posts, so segments keep whatever defaultColor holds.
     */
    protected boolean isCarInfo;
    /**
     * Text written into the car marker layout by getCarBitmapDescriptor.
     */
    protected String fcarno;
    public interface OnImageClickListening {
        void onSureOrderClick(LatLng startPoint);
    }

    private OnImageClickListening onImageClickListening;

    protected AMap mAMap;
    /**
     * Rebuilt by each addToMap by concatenating each step's TMCs in step order, so their distances
     * line up with the flattened points in mLatLngsOfPath.
     */
    private List<TMC> tmcs;
    protected List<Marker> stationMarkers = new ArrayList<Marker>();
    /**
     * Every line added through addPolyLine; addToMap removes and clears them before redrawing, so
     * repeated calls do not stack lines.
     */
    protected List<Polyline> allPolyLines = new ArrayList<Polyline>();
    protected Marker startMarker;
    protected Marker endMarker;
    protected LatLng startPoint;
    protected LatLng endPoint;

    protected boolean nodeIconVisible = true;
    private Bitmap startBit;
    private Bitmap endBit;
    private Bitmap busBit;
    private Bitmap walkBit;
    private Bitmap driveBit;
    private Context mContext;
    private TruckPath truckPath;
    /**
     * May be null; index i pairs with listData.get(i) for the marker title, snippet and icon type.
     */
    private List<LatLonPoint> throughPointList;
    private List<Marker> throughPointMarkerList = new ArrayList<Marker>();
    /**
     * Kept so markers created by a later addToMap honour a visibility set earlier.
     */
    private boolean throughPointMarkerVisible = true;
    /**
     * Must hold at least one entry once markers are drawn, since the start and end markers read
     * index 0 and the last index; it also needs an entry for every through-point index.
     */
    public List<MapInfoBean> listData;
    /**
     * Each entry's latitude and longitude are strings, parsed with Double.valueOf during the
     * colorWayUpdate scan.
     */
    public List<MapdetaillistBean> listMapdetailsData;

    /**
     * 通过此构造函数创建货车线路图层。
     *
     * @param context 当前activity。
     * @param aMap 地图对象。
     * @param path 货车路线规划的一个方案。
     * @param start 起点坐标。
     * @param end 终点坐标。
     */
    public TruckRouteColorfulOverLay(Context context, AMap aMap, TruckPath path,
                                     LatLonPoint start, LatLonPoint end, List<LatLonPoint> throughPointList,List<MapInfoBean> listData,List<MapdetaillistBean> listMapdetailsData,LatLng latlng,boolean isCarInfo,String fcarno) {
        // Only stores state; nothing is drawn until addToMap.
        mContext = context;
        mAMap = aMap;
        truckPath = path;
        startPoint = AMapUtil.convertToLatLng(start);
        endPoint = AMapUtil.convertToLatLng(end);
        this.throughPointList=throughPointList;
        this.listData=listData;
        this.listMapdetailsData=listMapdetailsData;
        this.latlng=latlng;
        this.iii=iii;
        this.isCarInfo=isCarInfo;
        this.fcarno=fcarno;
    }

    /**
     * 自定义路段的颜色的标志位，如果为true会显示路况状态的颜色，否则为驾车路段颜色。
     *
     * @param isColorfulline true显示路况颜色，false为驾车路段颜色。
     */
    public void setIsColorfulline(boolean isColorfulline) {
        // Read only by addToMap, so it changes lines drawn on the next call, not those already on
        // the map.
        this.isColorfulline = isColorfulline;
    }

    private boolean isColorfulline = true;
    /**
     * A width of zero makes addToMap return without drawing.
     */
    private float mWidth = 30.f;


    /**
     * 获取路线的宽度。
     */
    public float getRouteWidth() {
        return mWidth;
    }

    /**
     * 设置路线宽度。
     *
     * @param width 自定义路线的宽度。
     */
    public void setRouteWidth(float width) {
        // addPolyLine applies this width to each line as it is added, so lines already drawn keep
        // their old width.
        mWidth = width;
    }


    /**
     * 添加货车路线到地图中。
     */
    public void addToMap() {
        // Runs before the early returns so the single-line options always start empty; reusing
        // them would append points from the previous call.
        initPolylineOptions();
        try {
            if (mAMap == null) {
                return;
            }
            // Returning here leaves any previous markers and lines on the map, since removal
            // happens further down.
            if (mWidth == 0 || truckPath == null) {
                return;
            }
            mLatLngsOfPath = new ArrayList<LatLng>();
            tmcs = new ArrayList<>();
            // Each step's points go into both mPolylineOptions (used by the single-line mode) and
            // mLatLngsOfPath (used by segment mode), in step order.
            for (TruckStep truckStep : truckPath.getSteps()) {
                List<LatLonPoint> truckSection = truckStep.getPolyline();
                List<TMC> tmcList = truckStep.getTMCs();
                tmcs.addAll(tmcList);

                for (LatLonPoint latlonnPoint : truckSection) {

                    mPolylineOptions.add(convertToLatLng(latlonnPoint));
                    mLatLngsOfPath.add(convertToLatLng(latlonnPoint));
                }
            }
            // Old start and end markers go first; through-point markers are removed inside
            // addThroughPointMarker.
            if (startMarker != null) {
                startMarker.remove();
                startMarker = null;
            }
            if (endMarker != null) {
                endMarker.remove();
                endMarker=null;
            }
            for (Polyline line : allPolyLines) {
                line.remove();
            }
            allPolyLines.clear();
            // Resets scan state so colours and the isBreak stop from a previous call do not carry
            // into this one.
            isBreak = false;
            defaultColor = "#FF7520";
            addStartAndEndMarker();
            addThroughPointMarker();
            // Segment mode needs at least one TMC; with none, the whole path is drawn as one line
            // in getDriveColor.
            if (isColorfulline && tmcs.size() > 0) {
                colorWayUpdate(tmcs);
            } else {
                showPolyline();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    private void initPolylineOptions() {
        mPolylineOptions = null;
        mPolylineOptions = new PolylineOptions();
        mPolylineOptions.color(getDriveColor()).width(
                getRouteWidth());
    }

    private PolylineOptions mPolylineOptions;

    /**
     * One line through every flattened point, with no dotted connectors to startPoint or endPoint.
     */
    private void showPolyline() {
        addPolyLine(mPolylineOptions);
    }

    private List<LatLng> mLatLngsOfPath;

    /**
     * Shared by all segments of one colorWayUpdate run; addToMap resets both before each run.
     */
    String defaultColor= "#FF7520";
    boolean isBreak=false;
    int position=0;
    /**
     * Walks the flattened points, summing the metres since the current segment's last point, and
     * closes a segment when the sum reaches the current TMC's distance, interpolating a cut point
     * when it overshoots. Each closed segment becomes its own polyline, and dotted lines join
     * startPoint and endPoint to the route ends.
     */
    private void colorWayUpdate(List<TMC> tmcSection) {
            if (mAMap == null) {
                return;
            }
            if (mLatLngsOfPath == null || mLatLngsOfPath.size() <= 0) {
                return;
            }
            if (tmcSection == null || tmcSection.size() <= 0) {
                return;
            }
            // startll always holds the last point added to the segment being built.
            LatLng startll = mLatLngsOfPath.get(0);

            List<LatLng> latList = new ArrayList<LatLng>();

            // Dotted line from the requested start to the first route point; addPolyLine sets its
            // width.
            PolylineOptions polylineOptions1 = new PolylineOptions();
            polylineOptions1.add(startPoint, startll);
            polylineOptions1.setDottedLine(true);

            addPolyLine(polylineOptions1);

            PolylineOptions polylineOptions2 = new PolylineOptions();
            // Dotted line from the last route point to the requested end.
            polylineOptions2.add(mLatLngsOfPath.get(mLatLngsOfPath.size() - 1),
                    endPoint);
            polylineOptions2.setDottedLine(true);
            addPolyLine(polylineOptions2);
            int tmsp = 0;
            double disSum = 0;
            for (int i = 0; i < mLatLngsOfPath.size(); i++) {
                // Once every TMC has been consumed the walk stops; remaining points were already
                // appended when the last TMC closed.
                if (tmsp >= tmcSection.size()) {
                    break;
                }

                TMC tmc = tmcSection.get(tmsp);
                // 获取两点距离
                LatLng endll = mLatLngsOfPath.get(i);
                double extraS = calculateDistance(startll, endll);
                disSum += extraS;
                //公摊 距离
                if (disSum > tmc.getDistance() + 1) {
                    double leftDis = disSum - tmc.getDistance();
                    extraS = extraS - leftDis;
                    LatLng temp = getPointForDis(startll, endll, extraS);
                    latList.add(temp);

                    startll = temp;
                    i--;
                } else {
                    latList.add(endll);
                    startll = endll;
                }
                // A segment also closes at the final point even if its TMC distance was never
                // reached.
                if (disSum >= tmc.getDistance() || i == mLatLngsOfPath.size() - 1) {
                    // On the last TMC the remaining points are appended so the path tail is drawn
                    // in this final segment.
                    if (tmsp == tmcSection.size() - 1) {
                        if (i < mLatLngsOfPath.size() - 1) {
                            for (int j = i + 1; j < mLatLngsOfPath.size(); j++) {
                                latList.add(mLatLngsOfPath.get(j));
                            }
                        }
                    }
                    // Moves to the next TMC for the following segment.
                    tmsp++;
                    //从后到前，距离在5公里以内时设置颜色
                    if (isCarInfo){

                    }else if (latlng!=null){
                        if (listMapdetailsData!=null&&listMapdetailsData.size()>0){
                            if (!isBreak){
                                // The scan runs from the last detail entry down to index 1,
                                // measuring from this segment's last point. The first entry within
                                // 5000 m sets the colour to orange, posts "updateCarInfo" with the
                                // segment's first point and sets isBreak. isBreak is reset by each
                                // addToMap call, so after that no later segment in the same call
                                // is scanned again, and defaultColor keeps its last value.
                                for (int k=listMapdetailsData.size()-1; k>0; k--){
                                    LatLng latll= new LatLng(Double.valueOf(listMapdetailsData.get(k).getLat()), Double.valueOf(listMapdetailsData.get(k).getLng()));
                                    double distance=calculateDistance(latList.get(latList.size()-1),latll);

                                    LogUtil.e("111111111111111111出发点是：",""+latList.get(latList.size()-1).latitude+"，"+latList.get(latList.size()-1).longitude+"结束点是："+latlng.latitude+","+latlng.longitude);
                                    LogUtil.e("111111111111111111距离是：",""+distance+"");
                                    if (distance<5000){
                                        defaultColor="#FF7520";
                                        LogUtil.e("11111111111111111150000：","666666");
                                        EventBus.getDefault().post(new MessageEvent2<>("updateCarInfo",latList.get( 0)));
                                        isBreak=true;
                                        break;
                                    }
                                    // Each entry beyond 5000 m sets "#666666", so a scan with no
                                    // hit leaves this segment, and later ones, in "#666666".
                                    defaultColor= "#666666";
                                }
                            }
                        }else {
                            // Without detail points this post repeats once for every closed
                            // segment.
                            EventBus.getDefault().post(new MessageEvent2<>("updateDefaultCarInfo",latlng));
                        }
                    }
                    // The segment is drawn with the colour as it stands after the scan.
                    addPolyLine(new PolylineOptions().addAll(latList).width(mWidth)
                            .color(Color.parseColor(defaultColor)));

                    // The next segment starts at the cut point, so adjacent segments share an
                    // endpoint and the line stays continuous.
                    latList.clear();
                    latList.add(startll);
                    disSum = 0;

                }
                // On reaching the final point a dotted line joins it to endPoint.
                if (i == mLatLngsOfPath.size() - 1) {
                    PolylineOptions polylineOptions3 = new PolylineOptions();
                    polylineOptions3.add(endll, endPoint);
                    polylineOptions3.setDottedLine(true);
                    addPolyLine(polylineOptions3);
                }
            }
    }

    public void setOnImageClickListening(OnImageClickListening onImageClickListening) {
        this.onImageClickListening = onImageClickListening;
    }

    /**
     * 把LatLonPoint对象转化为LatLng对象。
     */
    public LatLng convertToLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    /**
     * 根据起点、终点和途经点计算地图显示范围。
     */
    protected LatLngBounds getLatLngBounds() {
        // Bounds cover startPoint, endPoint and the through points; the route's intermediate
        // points are not included.
        LatLngBounds.Builder b = LatLngBounds.builder();
        b.include(new LatLng(startPoint.latitude, startPoint.longitude));
        b.include(new LatLng(endPoint.latitude, endPoint.longitude));
        if (throughPointList != null && throughPointList.size() > 0) {
            for (int i = 0; i < throughPointList.size(); i++) {
                b.include(new LatLng(throughPointList.get(i).getLatitude(), throughPointList.get(i).getLongitude()));
            }
        }
        return b.build();
    }

    /**
     * 设置途经点图标是否可见。
     *
     * @param visible true为可见，false为不可见。
     */
    public void setThroughPointIconVisibility(boolean visible) {
        try {
            // The flag is stored first so markers built later by addThroughPointMarker use it too.
            throughPointMarkerVisible = visible;
            if (throughPointMarkerList != null && throughPointMarkerList.size() > 0) {
                for (int i = 0; i < throughPointMarkerList.size(); i++) {
                    throughPointMarkerList.get(i).setVisible(visible);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加途经点图标。
     */
    private void addThroughPointMarker() {
        // Markers from a previous addToMap are removed so they do not duplicate.
        for (Marker old : throughPointMarkerList) {
            old.remove();
        }
        throughPointMarkerList.clear();
        if (throughPointList != null && throughPointList.size() > 0) {
            for (int i = 0; i < throughPointList.size(); i++) {
                LatLonPoint latLonPoint = throughPointList.get(i);
                if (latLonPoint != null) {
                    // Null through points are skipped but index i still selects listData.get(i),
                    // keeping the two lists aligned.
                    Marker marker = mAMap.addMarker(new MarkerOptions()
                            .position(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()))
                            .visible(throughPointMarkerVisible)
                            .icon(getThroughPointBitDes(i))
                            .title(listData.get(i).getTitle())
                            .snippet(listData.get(i).getFtime()));
                    throughPointMarkerList.add(marker);
                }
            }
        }
    }

    protected View getMyView() {
        return View.inflate(mContext, R.layout.marker_bg, null);
    }

    private BitmapDescriptor getThroughPointBitDes(int i) {
        View viewMarker = LayoutInflater.from(mContext).inflate(
                R.layout.marker_bg, null);
        ImageView mImgMarker = viewMarker.findViewById(R.id.view_dynamic_marker_self_riv_brief);
        // Ftype "0" shows zhuang and "1" shows xie; any other value keeps the layout's own image.
        if (listData.get(i).getFtype().equals("0")){
            mImgMarker.setImageResource(R.drawable.zhuang);
        }else if (listData.get(i).getFtype().equals("1")){
            mImgMarker.setImageResource(R.drawable.xie);
        }
        Bitmap bitmap = convertViewToBitmap(viewMarker);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
    /**
     * Measures with UNSPECIFIED so the view takes its natural size, lays it out at the origin and
     * returns its drawing cache; the view never needs to be attached to a window.
     */
    public static Bitmap convertViewToBitmap(View view) {
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);

        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * 计算两个坐标点之间的距离(米)
     */
    public static int calculateDistance(LatLng start, LatLng end) {
        // The four-argument overload expects longitude before latitude.
        return calculateDistance(start.longitude, start.latitude, end.longitude, end.latitude);
    }

    /**
     * 计算两个坐标点之间的距离(米)
     */
    public static int calculateDistance(double x1, double y1, double x2, double y2) {
        double lon1 = Math.PI / 180 * x1;
        double lon2 = Math.PI / 180 * x2;
        double lat1 = Math.PI / 180 * y1;
        double lat2 = Math.PI / 180 * y2;

        //地球直径(米)
        double diameter = 12742001.5798544;
        double[] a = {(Math.cos(lon1) * Math.cos(lat1)) - (Math.cos(lon2) * Math.cos(lat2)),
                (Math.cos(lat1) * Math.sin(lon1)) - (Math.cos(lat2) * Math.sin(lon2)),
                Math.sin(lat1) - Math.sin(lat2)};
        double distance = Math.asin(Math.sqrt(a[0] * a[0] + a[1] * a[1] + a[2] * a[2]) / 2) * diameter;
        return (int) distance;
    }

    /**
     * 在start到end的连线上取距start为dis(米)的点（按比例线性插值）。
     */
    public static LatLng getPointForDis(LatLng start, LatLng end, double dis) {
        // Interpolates linearly in latitude and longitude by dis over the whole distance; with a
        // 40 m span and dis 20 the ratio is 0.5 and the midpoint is returned. The whole distance
        // is an int, so short spans round down.
        double disTemp = TruckRouteColorfulOverLay.calculateDistance(start, end); // 两点间总距离
        double ratio = dis / disTemp;
        return new LatLng((end.latitude - start.latitude) * ratio + start.latitude,
                (end.longitude - start.longitude) * ratio + start.longitude);
    }

    /**
     * 从地图上移除所有标记和路线。
     */
    public void removeFromMap() {
        // Removes markers and lines from the map and recycles any icon bitmaps.
        try {
            if (startMarker != null) {
                startMarker.remove();
            }
            if (endMarker != null) {
                endMarker.remove();
            }
            for (Marker marker : stationMarkers) {
                marker.remove();
            }
            for (Polyline line : allPolyLines) {
                line.remove();
            }
            destroyBit();
            if (throughPointMarkerList != null && throughPointMarkerList.size() > 0) {
                for (int i = 0; i < throughPointMarkerList.size(); i++) {
                    throughPointMarkerList.get(i).remove();
                }
                throughPointMarkerList.clear();
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * 给起点Marker设置图标，并返回更换图标的图片。如不用默认图片，需要重写此方法。
     * return 更换的Marker图片。
     */
    protected BitmapDescriptor getStartBitmapDescriptor() {
        // Renders the marker_bg layout with the zhuang image into a bitmap icon.
        View viewMarker = LayoutInflater.from(mContext).inflate(
                R.layout.marker_bg, null);
        ImageView mImgMarker = viewMarker.findViewById(R.id.view_dynamic_marker_self_riv_brief);
        mImgMarker.setImageResource(R.drawable.zhuang);
        Bitmap bitmap = convertViewToBitmap(viewMarker);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * 给终点Marker设置图标，并返回更换图标的图像。如不用默认图标，需要重写此方法。
     *
     */
    protected BitmapDescriptor getEndBitmapDescriptor() {
        // Same layout as the start icon, with the xie image.
        View viewMarker = LayoutInflater.from(mContext).inflate(
                R.layout.marker_bg, null);
        ImageView mImgMarker = viewMarker.findViewById(R.id.view_dynamic_marker_self_riv_brief);
        mImgMarker.setImageResource(R.drawable.xie);
        Bitmap bitmap = convertViewToBitmap(viewMarker);
        return BitmapDescriptorFactory.fromBitmap(bitmap);

    }

    /**
     * 返回公交路段默认颜色值。如果要更换公交路段颜色，只用重写此方法。
     */
    protected int getBusColor() {
        return Color.parseColor("#537edc");
    }

    /**
     * 返回驾车路段颜色值。如果要更换驾车路段颜色，重写此方法。
     */
    protected int getDriveColor() {
        return Color.parseColor("#FF7520");
    }

    /**
     * Null options are ignored; a line is recorded only if the map returned one.
     */
    protected void addPolyLine(PolylineOptions options) {
        if (options == null) {
            return;
        }
        Polyline polyline = mAMap.addPolyline(options);
        if (polyline != null) {
            allPolyLines.add(polyline);
            // Every added line takes the configured route width.
            polyline.setWidth(getRouteWidth());
        }
    }
    private void addLimitMarker( TruckStep busPath, LatLng latLng) {
    }
    /**
     * 回收图标位图。
     */
    private void destroyBit() {
        // Each bitmap is set to null after recycling so a second call does nothing.
        if (startBit != null) {
            startBit.recycle();
            startBit = null;
        }
        if (endBit != null) {
            endBit.recycle();
            endBit = null;
        }
        if (busBit != null) {
            busBit.recycle();
            busBit = null;
        }
        if (walkBit != null) {
            walkBit.recycle();
            walkBit = null;
        }
        if (driveBit != null) {
            driveBit.recycle();
            driveBit = null;
        }
    }

    /**
     * 对marker标注点根据实际情况进行放大缩小，以显示全部路线。
     */
    public void zoomToSpan() {
        // Uses only constructor state, so it works whether or not addToMap has run; the bounds are
        // padded by 100 px.
        if (startPoint == null) {
            return;
        }
        if (mAMap == null) {
            return;
        }
        try {
            LatLngBounds bounds = getLatLngBounds();
            mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * In car-info mode the start marker shows the car icon with the fixed title "小汽车" and
     * listData's first time as snippet; otherwise it uses listData's first title. The end marker
     * is the same in both modes.
     */
    protected void addStartAndEndMarker() {
        if (isCarInfo){
            startMarker = mAMap.addMarker(new MarkerOptions()
                    .position(startPoint)
                    .icon(getCarBitmapDescriptor(fcarno))
                    .title("小汽车")
                    .snippet(listData.get(0).getFtime())
                    .draggable(false));
            endMarker = mAMap.addMarker(new MarkerOptions()
                    .position(endPoint)
                    .icon(getEndBitmapDescriptor())
                    .title(listData.get(listData.size()-1).getTitle())
                    .snippet(listData.get(listData.size()-1).getFtime())
                    .draggable(false));
        }else {
            startMarker = mAMap.addMarker(new MarkerOptions()
                    .position(startPoint)
                    .icon(getStartBitmapDescriptor())
                    .title(listData.get(0).getTitle())
                    .snippet(listData.get(0).getFtime())
                    .draggable(false));
            endMarker = mAMap.addMarker(new MarkerOptions()
                    .position(endPoint)
                    .icon(getEndBitmapDescriptor())
                    .title(listData.get(listData.size()-1).getTitle())
                    .snippet(listData.get(listData.size()-1).getFtime())
                    .draggable(false));
        }

    }
    /**
     * Fills marker_car_bg with the car number and the fixed status "待装货", then renders it to a
     * bitmap icon.
     */
    private BitmapDescriptor getCarBitmapDescriptor(String carNo) {
        View viewMarker = LayoutInflater.from(mContext).inflate(
                R.layout.marker_car_bg, null);
        TextView tv_maeker_car_bg = viewMarker.findViewById(R.id.tv_maeker_car_bg);
        TextView tv_marker_car_status = viewMarker.findViewById(R.id.tv_marker_car_status);
        tv_maeker_car_bg.setText(carNo);
        tv_marker_car_status.setText("待装货");
        Bitmap bitmap = convertViewToBitmap(viewMarker);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
