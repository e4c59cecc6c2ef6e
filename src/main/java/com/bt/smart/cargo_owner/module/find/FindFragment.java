/*
 * Shows a paged list of available vehicles, filtered by origin and destination, and lets the user
 * dial a vehicle's driver. initView sets up the refresh controls, the city pickers and the row
 * adapter, then loads page 1. getJourneyList fetches one page of 10 into mData, which the adapter
 * renders. Picking a city stores its area code in origin or destiination and triggers a refresh
 * that starts again from page 1. Dialling goes through initGetPhoneNumber, which stores the
 * decrypted number in the phone field before the permission check, because call() reads that field
 * either at once or after the permission result arrives.
 */
package com.bt.smart.cargo_owner.module.find;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.CitySelectActivity;
import com.bt.smart.cargo_owner.base.BaseFragment;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.base.StringGeneralBean;
import com.bt.smart.cargo_owner.config.ali.oss.CosService;
import com.bt.smart.cargo_owner.messageInfo.CarInfo;
import com.bt.smart.cargo_owner.module.home.HomeDriverDetailsActivity;
import com.bt.smart.cargo_owner.utils.AesUtils;
import com.bt.smart.cargo_owner.utils.GlideLoaderUtil;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.LogUtil;
import com.bt.smart.cargo_owner.utils.PopWindowUtil;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.StringUtils;
import com.bt.smart.cargo_owner.utils.ToastUtils;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.ComViewHolder;
import com.bt.smart.cargo_owner.widget.CommonAdapter;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.bt.smart.cargo_owner.widget.view.ScrollListView;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import permissions.dispatcher.PermissionRequest;

/**
 * Its view fields are assigned by FindFragment_ViewBinding, which looks each one up by id in the
 * inflated layout.
 */
public class FindFragment extends BaseFragment {

    TextView tvTitle;
    TextView tvStart;
    LinearLayout lineStart;
    TextView tvEnd;
    LinearLayout lineEnd;
    LinearLayout lineScreen;
    ScrollListView lvFindList;
    NestedScrollView nestscroll;
    SmartRefreshLayout swiperefresh;
    /**
     * Backing list shared with the adapter: page 1 replaces its contents and later pages append to
     * it.
     */
    private List<CarInfo.CarBean> mData = new ArrayList<>();
    private CommonAdapter<CarInfo.CarBean> adapter = null;
    /**
     * Request and result code pair: a reload happens only when a result carries both of them.
     */
    private int REQUEST_FOR_TAKE_ORDER = 12087;
    private int RESULT_TAKE_ORDER = 12088;
    /**
     * Filter values sent to the server; an empty string means the filter is left out of the
     * request. origin and destiination hold area codes returned by the city picker.
     */
    private String origin = "", destiination = "", car_long = "", car_type = "";

    /**
     * Page currently requested, counted from 1: reset to 1 by a refresh or the first load, and
     * advanced by load-more.
     */
    private int pageNum = 1;
    CosService cosService;
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }


    @Override
    protected int getViewResId() {
        return R.layout.sameday_f;
    }


    @Override
    protected void initView() {
         cosService = new CosService(getActivity());
        tvTitle.setText("车源信息");
        initOrderList();

        swiperefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh spinner is closed at once rather than when the response arrives; the
                // request callbacks close only the load-more footer.
                swiperefresh.finishRefresh();
                // Restarting at page 1 makes getJourneyList clear mData before it adds the new
                // results.
                pageNum = 1;
                getJourneyList();
            }
        });
        swiperefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, and rolled back if the request fails, so the
                // next load-more asks for that page again.
                pageNum++;
                getJourneyList();
            }
        });

        lineStart.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                Intent intent = new Intent(getContext(), CitySelectActivity.class);
                // Both pickers are started through the host activity with different request codes,
                // which onActivityResult uses to tell origin from destination.
                intent.putExtra("onlyStep2City", true);
                getActivity().startActivityForResult(intent, CitySelectActivity.REQUEST_CODE_ORIGIN);
            }
        });
        lineEnd.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                Intent intent = new Intent(getContext(), CitySelectActivity.class);
                intent.putExtra("onlyStep2City", true);
                getActivity().startActivityForResult(intent, CitySelectActivity.REQUEST_CODE_DES);
            }
        });
        lineScreen.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
            }
        });
        //请求后台数据的代码
        initFindGoodsInterFace();
        // Records an analytics event tagged with the logged-in user's id each time the view is
        // initialised.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId());
        MobclickAgent.onEventObject(getActivity(), "CarSourceInformation", map);
    }

    /**
     * First load: shows a blocking progress dialog, which getJourneyList's callbacks close whether
     * the request succeeds or fails.
     */
    private void initFindGoodsInterFace() {
        pageNum = 1;
        startProgressDialog("正在加载...");
        getJourneyList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_FOR_TAKE_ORDER == requestCode && RESULT_TAKE_ORDER == resultCode) {
            // autoRefresh runs the OnRefreshListener above, so the list restarts from page 1 with
            // the current filters.
            swiperefresh.autoRefresh();
        }
        if (requestCode == CitySelectActivity.REQUEST_CODE_ORIGIN && resultCode == CitySelectActivity.RESULT_CODE) {
            // The picker returns a display name for the label and an area code that becomes the
            // origin filter.
            String areaname = data.getStringExtra("areaName");
            String areacode = data.getStringExtra("areaCode");
            tvStart.setText(areaname);
            origin = areacode;
            swiperefresh.autoRefresh();

        }
        if (requestCode == CitySelectActivity.REQUEST_CODE_DES && resultCode == CitySelectActivity.RESULT_CODE) {
            String areaname = data.getStringExtra("areaName");
            String areacode = data.getStringExtra("areaCode");
            tvEnd.setText(areaname);
            destiination = areacode;
            swiperefresh.autoRefresh();
        }
    }


    private void initOrderList() {
        // Binds each CarBean to a row of item_find_car_list; the adapter reads mData and is
        // updated through upDataList after each page.
        adapter = new CommonAdapter<CarInfo.CarBean>(getActivity(), mData, R.layout.item_find_car_list) {
            @Override
            public void convert(ComViewHolder helper, final CarInfo.CarBean datas) {
                TextView origin = helper.getView(R.id.tv_item_find_diver_fh);
                // Adapter views are recycled, so an empty field clears the previous row's text.
                if (!StringUtils.isEmpty(datas.getOrginname())) {
                    origin.setText(datas.getOrginname());
                } else {
                    origin.setText("");
                }
                TextView destination = helper.getView(R.id.tv_item_find_diver_sh);
                if (!StringUtils.isEmpty(datas.getDestinationname())) {
                    destination.setText(datas.getDestinationname());
                } else {
                    destination.setText("");
                }
                RoundedImageView handImg = helper.getView(R.id.iv_item_find_diver_head);
                // The stored photo value is turned into a loadable URL by CosService before Glide
                // shows it as a head image.
                CosService cosService = new CosService(mContext);
                GlideLoaderUtil.showHeadImg(mContext, cosService.getPicUrl(datas.getFphoto()), handImg);
                TextView name = helper.getView(R.id.tv_item_find_diver_name);
                if (!StringUtils.isEmpty(datas.getFname())) {
                    name.setText(datas.getFname());
                } else {
                    name.setText("");
                }
                TextView cartype = helper.getView(R.id.tv_item_find_diver_car_type);
                if (!StringUtils.isEmpty(datas.getCar_type())) {
                    cartype.setText(datas.getCar_type());
                } else {
                    cartype.setText("");
                }
                TextView cast = helper.getView(R.id.tv_item_find_diver_zc);
                // ftype 1 is shown as less-than-truckload (零担); every other value, including 0, is
                // shown as full truckload (整车).
                if (datas.getFtype() == 1) {
                    cast.setText("零担");
                } else {
                    cast.setText("整车");
                }

                TextView sendtime = helper.getView(R.id.tv_item_find_diver_time);
                if (!StringUtils.isEmpty(datas.getLast_time())) {
                    sendtime.setText("最晚发车：" + datas.getLast_time());
                } else {
                    sendtime.setText("最晚发车：暂无");
                }
                TextView weight = helper.getView(R.id.tv_item_find_diver_weight);
                if (!StringUtils.isEmpty(datas.getFweight())) {
                    weight.setText("可装重量：" + datas.getFweight());
                } else {
                    weight.setText("可装重量：暂无");
                }

                TextView tj = helper.getView(R.id.tv_item_find_diver_tj);
                if (!StringUtils.isEmpty(datas.getFvolume())) {
                    tj.setText("可装体积：" + datas.getFvolume());
                } else {
                    tj.setText("可装体积：暂无");
                }
                ImageView callPhone = helper.getView(R.id.iv_item_find_diver_call);
                callPhone.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        // The number is fetched only after the user confirms the popup. Both the
                        // driver id and the row id are passed so that the call can be reported
                        // afterwards.
                        PopWindowUtil.getInstance().showPopupCallWindow(getActivity(), "您即将拨打该司机的电话", () -> initGetPhoneNumber(datas.getDriver_id(),datas.getId()));
                    }
                });
                handImg.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        Intent intent = new Intent(mContext, HomeDriverDetailsActivity.class);
                        intent.putExtra("driverId",""+datas.getDriver_id());
                        mContext.startActivity(intent);
                    }
                });

            }
        };
        lvFindList.setAdapter(adapter);
    }
    /**
     * Decrypted number of the driver being dialled; set by initGetPhoneNumber and read by call(),
     * possibly later, after the permission prompt.
     */
    String phone;
    private void initGetPhoneNumber(String driverId,String id) {
        // Cleared first so that a number from an earlier lookup does not linger while this one is
        // pending.
        phone = "";
        RequestParamsFM fm = new RequestParamsFM();
        // The auth token goes in the request header (first map) and the driver id in the body
        // (second map), the same split the other requests here use.
        fm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM fm1 = new RequestParamsFM();
        fm1.put("id", driverId);

        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.GETDRIVERMOBILE, fm, fm1, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException ioExcepetion) {
                ToastUtils.showToast(mContext, "网络连接错误");
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                if (statusCode != 200) {
                    ToastUtils.showToast(mContext, "网络错误" + statusCode);
                    return;
                }
                StringGeneralBean stringGeneralBean = new Gson().fromJson(response, StringGeneralBean.class);
                // If the ok flag is false, nothing is shown and no call is placed.
                if (stringGeneralBean.isOk()) {
                    // The server returns the number AES-encrypted; it is decrypted with
                    // AesUtils.KEY and AesUtils.IV.
                    phone = AesUtils.decrypt(stringGeneralBean.getData(), AesUtils.KEY, AesUtils.IV);
                    // phone must be assigned before this check, since call() dials whatever the
                    // field holds, either now or once permission is granted.
                    FindFragmentPermissionsDispatcher.callWithCheck(FindFragment.this);
                    // Reports the contact to the server whether or not the dial itself goes ahead.
                    initReportInterFace(id,phone+"");
                    LogUtil.e("1111111phone",AesUtils.decrypt(stringGeneralBean.getData(), AesUtils.KEY, AesUtils.IV)+"1");
                }

            }
        });
    }

    /**
     * Posts a record of the call with the row id, app type 1 and the dialled number. The response
     * is checked only for its HTTP status, and the method, being static, touches no fragment
     * state.
     */
    private static void initReportInterFace(String id,String mobile) {
        RequestParamsFM fm = new RequestParamsFM();
        fm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM fm1 = new RequestParamsFM();
        fm1.put("id", "" + id);
        fm1.put("appType", "1");
        fm1.put("mobile", ""+mobile);

        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.pcImportOrdereport, fm, fm1, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException ioExcepetion) {
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                if (200 != statusCode) {
                    ToastUtils.showToast("网络错误" + statusCode);
                    return;
                }
                Gson gson = new Gson();
            }
        });
    }

    /**
     * Requests page pageNum with a page size of 10 and whichever filters are non-empty, then
     * merges the result into mData.
     */
    private void getJourneyList() {
        RequestParamsFM fm = new RequestParamsFM();
        fm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM fm1 = new RequestParamsFM();
        fm1.put("pageNo", pageNum);
        fm1.put("pageSize", 10);
        if (!"".equals(origin)) {
            fm1.put("origin", origin);
        }
        if (!"".equals(destiination)) {
            fm1.put("destination", destiination);
        }
        if (!"".equals(car_long)) {
            fm1.put("car_long", car_long);
        }
        if (!"".equals(car_type)) {
            fm1.put("car_type", car_type);
        }
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.JOURNEY, fm, fm1, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException ioExcepetion) {
                stopProgressDialog();
                swiperefresh.finishLoadMore();
                // Undoes the load-more increment so that the failed page is requested again; page
                // 1 is never lowered.
                if (pageNum > 1) {
                    pageNum--;
                }
                ToastUtils.showToast(getContext(), "网络连接错误");
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                stopProgressDialog();
                swiperefresh.finishLoadMore();
                if (statusCode != 200) {
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    ToastUtils.showToast(getContext(), "网络错误" + statusCode);
                    return;
                }
                Gson gson = new Gson();
                CarInfo driverLIst = gson.fromJson(response, CarInfo.class);
                // A response whose ok flag is false leaves mData and the load-more state
                // unchanged.
                if (driverLIst.getOk()) {
                    List<CarInfo.CarBean> pageBean = driverLIst.getData();
                    // On the first page only, earlier rows are dropped and the empty-state view is
                    // shown or hidden. An empty later page therefore never shows the empty view.
                    if (pageNum == 1) {
                        mData.clear();
                        //空状态
                        if (StringUtils.isListEmpty(pageBean)) {
                            showNoDataView(nestscroll, R.mipmap.find_list_null, "暂无符合条件的结果，请换个条件试试");
                        } else {
                            hideDynamicBox();
                        }
                    }
                    if (pageBean != null && pageBean.size() > 0) {
                        mData.addAll(driverLIst.getData());
                    }
                    adapter.upDataList(mData);
                    // getSize() is compared as a total record count. With 25 records, page 2
                    // covers up to 20 and keeps load-more on; page 3 reaches 30 > 25 and turns it
                    // off.
                    if (pageNum * 10 > driverLIst.getSize()) {
                        swiperefresh.setEnableLoadMore(false);
                    } else {
                        swiperefresh.setEnableLoadMore(true);
                    }
                    }
                }

        });
    }

    @Override
    public void showLoading(String status) {
        startProgressDialog(status);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();

    }

    /**
     * 授权申请后需要执行的代码
     */
    void call() {
        // Places the call directly with ACTION_CALL, which needs the CALL_PHONE permission that
        // FindFragmentPermissionsDispatcher checks.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * Shown when the system says a rationale is due; confirming the popup asks for the permission
     * again through request.proceed().
     */
    void showCallPhone(PermissionRequest request) {
        PopWindowUtil.getInstance().showPopupWindow(mContext, "没有电话权限可不能打电话哦", () -> request.proceed());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the dispatcher, which dials only when the call permission request
        // code comes back granted.
        FindFragmentPermissionsDispatcher.onRequestPermissionsResult(FindFragment.this, requestCode, grantResults);
    }
}
