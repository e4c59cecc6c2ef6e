/*
 * Shows the signed-in cargo owner a paged, filterable list of familiar drivers and lets them act
 * on each one. loadWebDataList posts the token as a header and the page number, page size 10,
 * register id and any filters to NetConfig.ZHZ_DRIVER, then fills listSactionData, which the
 * adapter from initAdapterData renders. Shared state is pageNum plus the filter fields origin,
 * destiination, screening, car_long and car_type; every new search, refresh, picker result or
 * resume resets pageNum to 1 before loading, and load-more increments it. initAdapterData must run
 * before any response arrives, since onSuccess notifies the adapter.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.ChoseCarTypeActivity;
import com.bt.smart.cargo_owner.activity.CitySelectActivity;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.config.ali.oss.CosService;
import com.bt.smart.cargo_owner.fragment.user.SelectModelLengthFragment;
import com.bt.smart.cargo_owner.messageInfo.ChioceAdapterContentInfo;
import com.bt.smart.cargo_owner.messageInfo.OrderOnlyInfo;
import com.bt.smart.cargo_owner.module.home.HomeDriverDetailsActivity;
import com.bt.smart.cargo_owner.module.mine.bean.MineMyFamiliarBaseBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineMyFamiliarBean;
import com.bt.smart.cargo_owner.module.mine.presenter.MineMyFamiliarPresenter;
import com.bt.smart.cargo_owner.module.mine.presenter.MineMyFamiliarView;
import com.bt.smart.cargo_owner.module.shipments.Send2GoodsStep1Activity;
import com.bt.smart.cargo_owner.utils.GlideLoaderUtil;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.ComViewHolder;
import com.bt.smart.cargo_owner.widget.CommonAdapter;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.bt.smart.cargo_owner.widget.view.ScrollListView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc : 我的熟车Activity
 */
public class MineMyFamiliarActivity extends BaseActivity<MineMyFamiliarPresenter> implements MineMyFamiliarView {
    private int REQUEST_CODE_ADVANCED = 10014;
    /**
     * View fields are assigned by id in MineMyFamiliarActivity_ViewBinding, which is why they are
     * package-private, and they are null again after unbind.
     */
    ScrollListView slMyFamiliarLocations;
    SmartRefreshLayout swiperefresh;
    ImageView imgToolbar;
    LinearLayout llToolbarLeft;
    TextView tvToolbarTitle;
    TextView tvTitlebarRight;
    RelativeLayout rlToolbarTou;
    RelativeLayout rlTitle;
    EditText etSearch;
    LinearLayout llStart;
    LinearLayout llEnd;
    LinearLayout llCarLength;
    TextView tvStart;
    TextView tvEnd;
    /**
     * Backing list the adapter renders: a page-1 response replaces its contents and later pages
     * append to it.
     */
    private List<MineMyFamiliarBaseBean.DataBean> listSactionData = new ArrayList<>();
    private CommonAdapter<MineMyFamiliarBaseBean.DataBean> transactionRecordsadapter = null;
    /**
     * One-based page sent as pageNo; new searches and filters reset it to 1 and load-more raises
     * it.
     */
    private int pageNum = 1;

    /**
     * Filter values returned by ChoseCarTypeActivity; they start empty, are sent on every request,
     * and are passed back to the picker so it opens on the current selection.
     */
    private String screening = "";
    private String car_long = "";
    private String car_type = "";
    UserLoginBiz mUserLoginBiz;
    /**
     * Area codes from CitySelectActivity; they go into the request only when non-null and
     * non-empty.
     */
    private String origin;
    private String destiination;
    /**
     * Builds each row's head image URL from the driver's photo value.
     */
    private CosService cosService;

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_my_familiar;
    }

    /**
     * Runs on the main thread for every posted LoginEventBean and reloads with no phone filter
     * only when the status equals 122; pageNum is left as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean loginEventBean) {
        if (loginEventBean.getLoginStatus() == 122) {
            loadWebDataList("");
        }
    }

    /**
     * Presenter callbacks arrive in showLoading, stopLoading and getMineMyFamiliarFail; the rows
     * shown come from loadWebDataList, not from getMineMyFamiliarSuc.
     */
    @Override
    protected MineMyFamiliarPresenter getPresenter() {
        return new MineMyFamiliarPresenter(this);
    }

    /**
     * Reloads every time the screen returns to the foreground, for example after adding a driver.
     * It resets pageNum, so it refetches page 1 and replaces the list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageNum = 1;
        loadWebDataList("");
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in initView, so the bus stops delivering events to this screen
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        setTitle("我的熟车");
        cosService = new CosService(this);
        // The title bar's right text becomes the add-driver button; its click is wired in
        // initListener.
        tvTitlebarRight.setVisibility(View.VISIBLE);
        tvTitlebarRight.setText("添加熟车");
        // The adapter must exist before any request, because every successful response calls
        // notifyDataSetChanged on it.
        initAdapterData();
        // Initial presenter request for page "1" of size "10" with an empty search, using the
        // stored token and register id.
        mPresenter.getMineMyFamiliarDate(mUserLoginBiz.readUserInfo().getToken(),
                mUserLoginBiz.readUserInfo().getZRegister().getId(), "1", "10", "");
        initListener();
    }

    private void initListener() {
        tvTitlebarRight.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                //添加熟车
                // 跳转 添加熟车 页面
                ActivityUtils.startActivity(new Intent(MineMyFamiliarActivity.this, MineMyFamiliarAddActivity.class));
            }
        });
        // Opens the city picker for the origin; the result is handled in onActivityResult under
        // REQUEST_CODE_ORIGIN.
        llStart.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Intent intent = new Intent(MineMyFamiliarActivity.this, CitySelectActivity.class);
                intent.putExtra("onlyStep2City", true);
                ActivityUtils.startActivityForResult(MineMyFamiliarActivity.this, intent, CitySelectActivity.REQUEST_CODE_ORIGIN);
            }
        });
        // Same picker for the destination, told apart by REQUEST_CODE_DES.
        llEnd.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Intent intent = new Intent(MineMyFamiliarActivity.this, CitySelectActivity.class);
                intent.putExtra("onlyStep2City", true);
                ActivityUtils.startActivityForResult(MineMyFamiliarActivity.this, intent, CitySelectActivity.REQUEST_CODE_DES);
            }
        });
        llCarLength.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // 使用车辆筛选页面
                Intent intent = new Intent(MineMyFamiliarActivity.this, ChoseCarTypeActivity.class);
                // The current filters are passed in so the picker starts with them selected;
                // onActivityResult recognises its answer only by result code, not by request code
                // 10001.
                intent.putExtra("useCarType", screening);
                intent.putExtra("carlength", car_long);
                intent.putExtra("cartype", car_type);
                startActivityForResult(intent, 10001);
            }
        });

        // Any editor action, such as the keyboard's search key, restarts at page 1 and uses the
        // box text as the phone filter; returning true consumes the action.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            pageNum = 1;
            loadWebDataList(etSearch.getText().toString());
            return true;
        });
        swiperefresh.setEnableLoadMore(true);
        swiperefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh spinner is closed at once instead of waiting for the response.
                swiperefresh.finishRefresh();
                pageNum = 1;
                loadWebDataList(etSearch.getText().toString());
            }
        });
        swiperefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                swiperefresh.finishLoadMore();
                // pageNum is incremented before the request is sent, and a failed request steps it
                // back, so a later load-more requests that page again.
                pageNum++;
                loadWebDataList(etSearch.getText().toString());
            }
        });
    }

    /**
     * Builds the header map holding only X-AUTH-TOKEN and a separate body map, then posts both;
     * the response is applied to listSactionData according to pageNum at the moment it returns.
     */
    private void loadWebDataList(String str) {

        RequestParamsFM paramsFM = new RequestParamsFM();
        paramsFM.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM params = new RequestParamsFM();
        params.put("registerid", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId());
        params.put("pageNo", pageNum);
        params.put("pageSize", 10);
        if (null != origin && !"".equals(origin)) {
            params.put("origin", origin);
        }
        if (null != destiination && !"".equals(destiination)) {
            params.put("destination", destiination);
        }

        // An empty string means no phone filter; a non-empty one is sent as fmobile and also hides
        // the soft keyboard.
        if (!"".equals(str)) {
            params.put("fmobile", str);
            KeyboardUtils.hideSoftInput(this);
        }
        // The three filter strings are sent on every request, even when empty.
        params.put("car_long", car_long + "");
        params.put("car_type", car_type + "");
        params.put("screening", screening + "");
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.ZHZ_DRIVER, paramsFM, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                // Page 1 is never stepped below 1; the toast is shown for every network failure.
                if (pageNum > 1) {
                    pageNum--;
                }
                showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                // Both indicators are closed before the status check, so they stop even when the
                // response is discarded.
                swiperefresh.finishRefresh();
                swiperefresh.finishLoadMore();
                // A non-200 status drops the response and leaves the list unchanged.
                if (statusCode != 200) {
                    return;
                }
                MineMyFamiliarBaseBean baseBean = new Gson().fromJson(content, MineMyFamiliarBaseBean.class);
                // When getOk is false the list is kept as it was.
                if (baseBean.getOk()) {
                    List<MineMyFamiliarBaseBean.DataBean> listData = baseBean.getData();
                    // Example: after a refresh with 15 rows shown, page 1 clears them and the 10
                    // returned rows take their place; a following page 2 with 10 rows makes 20.
                    if (pageNum == 1) {
                        listSactionData.clear();
                    }
                    // A null or empty page adds nothing, but the adapter is still notified and
                    // pageNum keeps its new value.
                    if (null != listData && listData.size() > 0) {
                        listSactionData.addAll(baseBean.getData());
                    }
                    transactionRecordsadapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 初始化 适配器数据
     */
    private void initAdapterData() {
        // Each row shows the driver's name, plate, length, type, note and rating and has three
        // click targets: the designate button, the call button and the row itself.
        transactionRecordsadapter = new CommonAdapter<MineMyFamiliarBaseBean.DataBean>
                (MineMyFamiliarActivity.this, listSactionData, R.layout.item_mine_my_familiar) {
            @Override
            public void convert(ComViewHolder holder, MineMyFamiliarBaseBean.DataBean data) {
                holder.setText(R.id.tv_my_familiar_name, data.getFname());
                holder.setText(R.id.tv_car_no, data.getFcarno());
                holder.setText(R.id.tv_car_length, data.getFcarlength());
                holder.setText(R.id.tv_car_type, data.getFcartype());
                holder.setText(R.id.tv_remark, data.getDrivernote());
                holder.setText(R.id.tv_goodrate, "好评率 " + data.getGoodrate());
                // Starts the shipping flow with this driver already chosen, passing the bean as
                // the "orderInfo" extra.
                holder.getView(R.id.btn_specify_delivery).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        //指定该司机发货
                        OrderOnlyInfo.OrderInfoBean bean = new OrderOnlyInfo.OrderInfoBean();
                        bean.setDriver_id(data.getRegister_driver_id());
                        bean.setSjfname(data.getFname());
                        bean.setSjfcarno(data.getFcarno());
                        bean.setSjfmobile(data.getFmobile());

                        // The same driver values are set again into the assign and driver fields,
                        // together with the photo.
                        bean.setAssign_driver_id(data.getRegister_driver_id());
                        bean.setDriverFmame(data.getFname());
                        bean.setDriverFmobile(data.getFmobile());
                        bean.setDriverFphoto(data.getFphoto());
                        bean.setDriverFcarno(data.getFcarno());
                        Intent intent = new Intent(MineMyFamiliarActivity.this, Send2GoodsStep1Activity.class);
                        intent.putExtra("orderInfo", bean);
                        startActivity(intent);
                    }
                });
                holder.getView(R.id.btn_contact).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        Intent intent = new Intent();
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still has to place the call, so no call permission is needed.
                        intent.setAction(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + data.getFmobile()));
                        startActivity(intent);
                    }
                });

                GlideLoaderUtil.showHeadImg(MineMyFamiliarActivity.this, cosService.getPicUrl(data.getFphoto()), (ImageView) holder.getView(R.id.img_head));

                // Tapping the row opens the driver's details with driverId, the row's own id as
                // relationId, and isJoin set to true.
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        Intent intent = new Intent(MineMyFamiliarActivity.this, HomeDriverDetailsActivity.class);
                        intent.putExtra("driverId", data.getRegister_driver_id());
                        intent.putExtra("relationId", data.getId());
                        intent.putExtra("isJoin", true);
                        ActivityUtils.startActivity(intent);
                    }
                });
            }
        };
        slMyFamiliarLocations.setAdapter(transactionRecordsadapter); //给listview设置适配器
    }

    /**
     * Three independent checks run in turn rather than else-if, so each matching branch runs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Shows areaName, keeps areaCode as the filter, clears the search box and reloads page 1
        // with no phone filter.
        if (requestCode == CitySelectActivity.REQUEST_CODE_ORIGIN && resultCode == CitySelectActivity.RESULT_CODE) {
            //提货地-地区选择完成,更新界面
            String locationName = data.getStringExtra("areaName");
            String locationCode = data.getStringExtra("areaCode");
            tvStart.setText(locationName);
            origin = locationCode;
            etSearch.setText("");
            pageNum = 1;
            loadWebDataList("");
        }
        if (requestCode == CitySelectActivity.REQUEST_CODE_DES && resultCode == CitySelectActivity.RESULT_CODE) {
            //卸货地-地区选择完成，更新界面
            String locationName = data.getStringExtra("areaName");
            String locationCode = data.getStringExtra("areaCode");
            tvEnd.setText(locationName);
            destiination = locationCode;
            etSearch.setText("");
            pageNum = 1;
            loadWebDataList("");
        }
        // Matched on result code alone, whatever request started it.
        if (resultCode == SelectModelLengthFragment.RESULT_CODE) {//车型选择
            String cartype = data.getStringExtra("useCarType");//类型
            ArrayList<ChioceAdapterContentInfo> SelectedCarLengthString = data.getParcelableArrayListExtra("selectLength");
            ArrayList<ChioceAdapterContentInfo> selectedModelString = data.getParcelableArrayListExtra("selectModel");
            String carModel = "";//车型
            // Joins the chosen labels with "/" after each one, e.g. models "A" and "B" give
            // "A/B/".
            for (ChioceAdapterContentInfo adapterContentInfo : selectedModelString) {
                carModel += adapterContentInfo.getCont() + "/";
            }
            String carLength = "";//车长
            for (ChioceAdapterContentInfo adapterContentInfo : SelectedCarLengthString) {
                carLength += adapterContentInfo.getCont() + "/";

            }
            // Removes the trailing "/" from each joined list, e.g. "A/B/" becomes "A/B". If
            // nothing was selected the string is empty and is left as it is.
            if (carModel.length() > 0) {
                carModel = carModel.substring(0, carModel.length() - 1);
            }
            if (carLength.length() > 0) {
                carLength = carLength.substring(0, carLength.length() - 1);
            }
            String advancedScreeningText = "类型：" + cartype + "\n车型：" + carModel + "\n车长：" + carLength;

            // car_type receives the models and car_long the lengths; both go into the next
            // request.
            screening = cartype;
            car_long = carLength;
            car_type = carModel;
            pageNum = 1;
            loadWebDataList("");
        }
    }

    @Override
    public void showLoading(String msg) {
        // Presenter loading hooks map onto BaseActivity's progress dialog.
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getMineMyFamiliarSuc(List<MineMyFamiliarBean> list) {

    }

    @Override
    public void getMineMyFamiliarFail(String msg) {
        // Presenter failures are shown as a toast.
        showToast(msg);
    }
}
