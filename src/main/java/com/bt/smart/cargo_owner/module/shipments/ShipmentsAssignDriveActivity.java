/*
 * Shows a paged list of vehicle owners for the logged-in account and returns the one the user
 * assigns. initInterFace asks the presenter for a page, and the answer arrives through
 * getShipmentsAssignDriveListSuc or Fail, which resets or extends listData depending on pageNo.
 * The search button filters by a mobile number, pull-to-refresh reloads with an empty filter, and
 * load-more pages with the current filter. Each row's assign button returns the owner's id, name
 * and car number with result code 103.
 */
package com.bt.smart.cargo_owner.module.shipments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.module.shipments.bean.ShipmentsAssignDriveBean;
import com.bt.smart.cargo_owner.module.shipments.bean.ShipmentsAssignDriveRowsBean;
import com.bt.smart.cargo_owner.module.shipments.presenter.ShipmentsAssignDrivePresenter;
import com.bt.smart.cargo_owner.module.shipments.view.ShipmentsAssignDriveView;
import com.bt.smart.cargo_owner.utils.ShowCallUtil;
import com.bt.smart.cargo_owner.utils.SoftKeyboardUtils;
import com.bt.smart.cargo_owner.utils.StringUtils;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.ComViewHolder;
import com.bt.smart.cargo_owner.widget.CommonAdapter;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.bt.smart.cargo_owner.widget.view.ScrollListView;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ShipmentsAssignDriveActivity extends BaseActivity<ShipmentsAssignDrivePresenter> implements ShipmentsAssignDriveView {

    @BindView(R.id.et_assign_diver_search)
    EditText etAssignDiverSearch;
    @BindView(R.id.tv_assign_diver_search)
    TextView tvDriverSearch;
    @BindView(R.id.list_driver)
    RecyclerView listDriver;
    @BindView(R.id.assign_diver_refresh)
    SmartRefreshLayout assignDiverRefresh;
    @BindView(R.id.sl_shipment_add_zp_diver)
    ScrollListView slShipmentAddZpDiver;

    /**
     * Rows shown in slShipmentAddZpDiver; page 1 replaces them and later pages append.
     */
    private List<ShipmentsAssignDriveRowsBean> listData = new ArrayList<>();
    private CommonAdapter<ShipmentsAssignDriveRowsBean> adapter = null;
    /**
     * Page number starting at 1. It is set before each initInterFace call and read again in the
     * success callback to decide whether to clear the list.
     */
    private int pageNo=1;
    /**
     * Mobile filter of the current list; load-more pages with it.
     */
    private String searchMobile = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens, even though the screen has a
        // search field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    protected ShipmentsAssignDrivePresenter getPresenter() {
        // Supplies the presenter for this view; it reports back through the
        // ShipmentsAssignDriveView methods below.
        return new ShipmentsAssignDrivePresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("指派车主");
        tvDriverSearch.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                String content = etAssignDiverSearch.getText().toString();
                // Only text that StringUtils.isMobile accepts is searched. Anything it rejects
                // shows a toast, and no request is sent.
                if (!StringUtils.isMobile(content)) {
                    showToast("请输入正确手机号码");
                    return;
                }
                // Reset to page 1 so the success callback clears the old rows before showing the
                // search result.
                pageNo = 1;
                searchMobile = content;
                initInterFace(content);
            }
        });
        initListView();
        // First load uses an empty filter and runs after initListView has created the adapter that
        // the callback fills.
        initInterFace("");
        assignDiverRefresh.setEnableLoadMore(true);
        assignDiverRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh and load-more animations are ended right away, not when the response
                // arrives.
                assignDiverRefresh.finishRefresh();
                pageNo = 1;
                // Refresh returns to page 1 with an empty filter, so it also drops any search
                // filter.
                searchMobile = "";
                initInterFace("");
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                assignDiverRefresh.finishLoadMore();
                // Example: after the first page, load-more sends pageNo 2 with the current filter,
                // and the callback appends those rows to the first ten.
                pageNo = pageNo + 1;
                initInterFace(searchMobile);
            }
        });
    }

    private void initInterFace(String fmobile) {
        // Sends the token, the account id from getZRegister, the mobile filter, the page number as
        // text and a fixed page size of "10".
        mPresenter.getShipmentsAssignDriveListDate(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(),
                UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId(),
                fmobile,
                pageNo + "",
                "10");
    }

    private void initListView() {
        // Each text is set when its value is non-empty and cleared otherwise, so a recycled row
        // does not keep the previous owner's text; the photo is loaded with Glide only when a URL
        // is present.
        adapter = new CommonAdapter<ShipmentsAssignDriveRowsBean>(this, listData, R.layout.item_shippmmnt_assign_diver) {
            @Override
            public void convert(ComViewHolder mComViewHolder, ShipmentsAssignDriveRowsBean datas) {
                RoundedImageView riv_item_shipment_assign_diver_head = (RoundedImageView) mComViewHolder.getView(R.id.img_item_shipment_assign_diver_head);
                TextView tv_item_shipment_assign_diver_name = (TextView) mComViewHolder.getView(R.id.tv_item_shipment_assign_diver_name);
                TextView tv_item_shipment_assign_diver_phone = (TextView) mComViewHolder.getView(R.id.tv_item_shipment_assign_diver_phone);
                TextView tv_item_shipment_assign_diver_carNo = (TextView) mComViewHolder.getView(R.id.tv_item_shipment_assign_diver_carNo);
                TextView tv_item_shipment_assign_diver_carLength = (TextView) mComViewHolder.getView(R.id.tv_item_shipment_assign_diver_carLength);
                TextView tv_item_shipment_assign_diver_carType = (TextView) mComViewHolder.getView(R.id.tv_item_shipment_assign_diver_carType);
                TextView tv_item_shipment_assign_diver_goodsRate = (TextView) mComViewHolder.getView(R.id.tv_item_shipment_assign_diver_goodsRate);
                TextView tv_item_shipment_assign_diver_call = (TextView) mComViewHolder.getView(R.id.tv_item_shipment_assign_diver_call);
                TextView tv_item_shipment_assign_diver_zd_fh = (TextView) mComViewHolder.getView(R.id.tv_item_shipment_assign_diver_zd_fh);
                if (!StringUtils.isEmpty(datas.getFname())) {
                    tv_item_shipment_assign_diver_name.setText(datas.getFname());
                } else {
                    tv_item_shipment_assign_diver_name.setText("");
                }
                if (!StringUtils.isEmpty(datas.getFmobile())) {
                    tv_item_shipment_assign_diver_phone.setText(datas.getFmobile());
                } else {
                    tv_item_shipment_assign_diver_phone.setText("");
                }
                if (!StringUtils.isEmpty(datas.getFcarno())) {
                    tv_item_shipment_assign_diver_carNo.setText(datas.getFcarno());
                } else {
                    tv_item_shipment_assign_diver_carNo.setText("");
                }
                if (!StringUtils.isEmpty(datas.getFphoto())) {
                    Glide.with(ShipmentsAssignDriveActivity.this).load(datas.getFphoto()).into(riv_item_shipment_assign_diver_head);
                }
                if (!StringUtils.isEmpty(datas.getFcarlength())) {
                    tv_item_shipment_assign_diver_carLength.setText(datas.getFcarlength());
                } else {
                    tv_item_shipment_assign_diver_carLength.setText("");
                }
                if (!StringUtils.isEmpty(datas.getFcartype())) {
                    tv_item_shipment_assign_diver_carType.setText(datas.getFcartype());
                } else {
                    tv_item_shipment_assign_diver_carType.setText("");
                }
                if (!StringUtils.isEmpty(datas.getGoodrate())) {
                    tv_item_shipment_assign_diver_goodsRate.setText("好评率 " + datas.getGoodrate());
                } else {
                    tv_item_shipment_assign_diver_goodsRate.setText("");
                }
                // The call button opens the dial dialog only when the row has a mobile number.
                tv_item_shipment_assign_diver_call.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        if (!StringUtils.isEmpty(datas.getFmobile())) {
                            ShowCallUtil.showCallDialog(mContext, datas.getFmobile());
                        }
                    }
                });
                // Assign puts the row's id, name and car number under "driverId", "driverName" and
                // "driverCarNo", sets result code 103 and closes the screen.
                tv_item_shipment_assign_diver_zd_fh.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        Intent intent = new Intent();
                        intent.putExtra("driverId", datas.getId());
                        intent.putExtra("driverName", datas.getFname());
                        intent.putExtra("driverCarNo", datas.getFcarno());
                        setResult(103, intent);
                        finish();
                    }
                });


            }
        };
        slShipmentAddZpDiver.setAdapter(adapter);
        slShipmentAddZpDiver.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });

    }

    @Override
    protected int getResViewId() {
        return R.layout.add_goods_info_choose_car_owner;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the keyboard whenever the screen stops, including after the assign button finishes
        // it.
        SoftKeyboardUtils.HideSoftKeyboard(this);

    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getShipmentsAssignDriveListSuc(ShipmentsAssignDriveBean shipmentsAssignDriveBean) {
        // Example: pageNo 1 clears the old rows first, so a search or refresh shows only the new
        // page; pageNo 3 adds its rows after the 20 already held.
        if (pageNo == 1) {
            listData.clear();
        }
        listData.addAll(shipmentsAssignDriveBean.getRows());
        // The adapter is handed the same listData after every change.
        adapter.upDataList(listData);
    }

    @Override
    public void getShipmentsAssignDriveListFail(String msg) {
        if (pageNo > 1) {
            pageNo--;
        }
        showToast(msg);
    }

    /**
     * Searches arrive through getShipmentsAssignDriveListSuc instead, because initInterFace calls
     * the same presenter method for them.
     */
    @Override
    public void getShipmentsAssignDriveSearchSuc(ShipmentsAssignDriveBean shipmentsAssignDriveBean) {

    }

    @Override
    public void getShipmentsAssignDriveSearchFail(String msg) {
        showToast(msg);
    }

}
