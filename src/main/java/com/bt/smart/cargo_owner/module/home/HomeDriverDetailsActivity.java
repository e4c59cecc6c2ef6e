/*
 * Shows one driver's profile to a cargo owner and lets the user add or remove that driver as a
 * "熟车". initView sets up the title-bar button and calls loadWebData. That request posts the
 * driverId intent extra together with the login token. A successful reply fills the header through
 * loadView, builds the trade-record list, the city grid and the comments, and sets the button text.
 * That text is the only record of the bind state: clicks go to join or remove by comparing it, and
 * both requests change it on success. remove also needs hzDriverid, which a completed detail load
 * or a successful add sets.
 */
package com.bt.smart.cargo_owner.module.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.config.ali.oss.CosService;
import com.bt.smart.cargo_owner.messageInfo.CommenInfo;
import com.bt.smart.cargo_owner.messageInfo.DriverDetailInfo;
import com.bt.smart.cargo_owner.utils.GlideLoaderUtil;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.LabelUtil;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.StringUtils;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.ComViewHolder;
import com.bt.smart.cargo_owner.widget.CommonAdapter;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.bt.smart.cargo_owner.widget.view.ScrollGridView;
import com.bt.smart.cargo_owner.widget.view.ScrollListView;
import com.google.gson.Gson;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class HomeDriverDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_driver_details_head)
    RoundedImageView imgHead;
    @BindView(R.id.tv_driver_details_name)
    TextView tvName;
    @BindView(R.id.tv_driver_details_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_driver_details_days)
    TextView tvDays;
    @BindView(R.id.tv_driver_details_years)
    TextView tvYears;
    @BindView(R.id.tv_driver_details_car_no)
    TextView tvCarNo;
    @BindView(R.id.tv_car_length)
    TextView tvCarLength;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.ll_smrz_1)
    LinearLayout llSmrz1;
    @BindView(R.id.ll_smrz_2)
    LinearLayout llSmrz2;
    @BindView(R.id.ll_company_info)
    LinearLayout llCompanyInfo;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @BindView(R.id.tv_company_description)
    TextView tvCompanyDescription;
    @BindView(R.id.tv_deal_number)
    TextView tvDealNumber;
    @BindView(R.id.tv_bad_number)
    TextView tvBadNumber;
    @BindView(R.id.tv_good_number)
    TextView tvGoodNumber;
    @BindView(R.id.tv_driver_details_good_rate)
    TextView tvGoodRate;
    @BindView(R.id.tv_driver_order_size)
    TextView tvDriverOrderSize;
    @BindView(R.id.tv_driver_transaction_records_num)
    TextView tvDriverTransactionRecordsNum;
    @BindView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;
    @BindView(R.id.gv_driver_details_address)
    ScrollGridView gvDiverDetailsAddress;
    @BindView(R.id.gv_driver_details_comments)
    ScrollGridView gvDriverDetailsComments;
    @BindView(R.id.lv_diver_details_transaction_records)
    ScrollListView lvDiverDetailsTransactionRecords;
    /**
     * Created in initView before the detail request is sent, so loadView can use it to turn the
     * photo value from the response into an image URL.
     */
    CosService cosService;

    /**
     * Provides the token header and the user id for the detail request. join and remove fetch the
     * same data through UserLoginBiz.getInstance directly.
     */
    private UserLoginBiz mUserLoginBiz;
    /**
     * Set by a successful detail or add response. remove sends it as the id of the binding to
     * delete.
     */
    private String hzDriverid;

    /**
     * Loading hooks required by BaseActivity. No request on this screen shows or hides progress
     * through them.
     */
    @Override
    public void showLoading(String content) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * No presenter is used; every request is made directly from this activity through
     * HttpOkhUtils.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getResViewId() {
        // The layout whose view ids the generated binding looks up for the @BindView fields.
        return R.layout.act_home_driver_details;
    }

    /**
     * Backing list for the city grid adapter. initAddressList appends to it and never clears it.
     */
    private List<String> listAddressData = new ArrayList<>();
    /**
     * Backing list for the comment grid, filled by initCommentList in the same append-only way.
     */
    private List<String> listCommentData = new ArrayList<>();
    private CommonAdapter<String> adapter;
    private CommonAdapter<DriverDetailInfo.DriverOrders> transactionRecordsadapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before loadWebData, which reads the token and user id through this object.
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        setTitle("司机简介");
        cosService = new CosService(this);

        // The button starts with whatever text the layout gives it. The detail response replaces
        // that text with the bind state.
        tvTitlebarRight.setVisibility(View.VISIBLE);
        tvTitlebarRight.setTextSize(14f);
        tvTitlebarRight.setTextColor(getResources().getColor(R.color.themeColor));
        tvTitlebarRight.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Routing depends on the exact label text. Any other text, including the text
                // shown before the response arrives, leads to join.
                if ("移除熟车".equals(tvTitlebarRight.getText().toString())){
                    remove();
                }else {
                    join();
                }
            }
        });



        // Sent last, so the response callback finds mUserLoginBiz, cosService and the button
        // listener already in place.
        loadWebData();

        //埋点
        Map<String, Object> mapAnalytics = new HashMap<>();
        mapAnalytics.put("userid", "");
        MobclickAgent.onEventObject(this, "spDriverDetails", mapAnalytics);
    }

    private void loadView(DriverDetailInfo.Driverinfo driverinfo) {
        GlideLoaderUtil.showHeadImg(this, cosService.getPicUrl(driverinfo.getFphoto()), imgHead);

        // smrzstatus is compared as an int, but companystatus below is compared as the string "1".
        // These sections are only ever made visible here, never hidden.
        if (driverinfo.getSmrzstatus() == 1){
            llSmrz1.setVisibility(View.VISIBLE);
        }

        if ("1".equals(driverinfo.getCompanystatus())){
            llSmrz2.setVisibility(View.VISIBLE);
            llCompanyInfo.setVisibility(View.VISIBLE);

            tvCompanyName.setText(driverinfo.getCompanyname());
            tvCompanyAddress.setText(driverinfo.getCompanyaddress());
            tvCompanyDescription.setText(driverinfo.getCompanyintroduction());

        }

        tvName.setText(driverinfo.getFname());
        tvMobile.setText(driverinfo.getFmobile());
        // For example, a days value of 30 shows "已认证30天". Years and car length get their unit
        // suffix the same way.
        tvDays.setText("已认证" + driverinfo.getDays() + "天");
        tvYears.setText(driverinfo.getYears() + "年车龄");// 年限
        tvCarNo.setText(driverinfo.getFcarno());
        tvCarLength.setText(driverinfo.getFcarlength() + "米");
        tvCarType.setText(driverinfo.getFcartype());
        tvDealNumber.setText("交易数 " + driverinfo.getTotalcomm());
        tvBadNumber.setText("差评数 " + driverinfo.getChacomm());
        tvGoodNumber.setText("好评数 " + driverinfo.getGoodcomm());
        // The good rate is shown exactly as the server sends it, with no formatting.
        tvGoodRate.setText(driverinfo.getGoodrate());
    }

    private void loadWebData() {
        RequestParamsFM headerParamsFM = new RequestParamsFM();
        headerParamsFM.put("X-AUTH-TOKEN", mUserLoginBiz.readUserInfo().getToken());
        RequestParamsFM bodyParamsFM = new RequestParamsFM();
        bodyParamsFM.put("userid", mUserLoginBiz.readUserInfo().getZRegister().getId());
        // Prefixing "" makes the value a String. A missing driverId extra becomes the text "null".
        bodyParamsFM.put("id", "" + getIntent().getStringExtra("driverId"));
        //加入分页
        bodyParamsFM.put("pageNo", 1);
        bodyParamsFM.put("pageSize", 10);
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.DRIVER_DETAIL, headerParamsFM, bodyParamsFM, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                // A transport failure only shows a toast; the screen keeps its layout defaults.
                showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int status, String response) {
                // Any status other than 200 is ignored silently, as is a 200 reply whose isOk is
                // false.
                switch (status) {
                    case 200:
                        DriverDetailInfo driverDetailInfo = new Gson().fromJson(response, DriverDetailInfo.class);
                        if (driverDetailInfo.isOk()) {
                            // The count is wrapped in full-width parentheses, so 25 shows as
                            // "（25）".
                            tvDriverTransactionRecordsNum.setText("（" + driverDetailInfo.getData().getDriverOrdersSize() + "）");
                            loadView(driverDetailInfo.getData().getDriverinfo());
                            //交易记录
                            initTransactionRecordsList(driverDetailInfo.getData().getDriverOrders());
                            //初始化常跑城市列表
                            initAddressList(driverDetailInfo.getData().getDrivercities());
                            //货主评价
                            initCommentList(driverDetailInfo.getData().getComments());

                            // isBind "1" means the driver is already bound, so the button offers
                            // removal. Any other value offers adding.
                            if ("1".equals(driverDetailInfo.getData().getDriverinfo().getIsBind())){
                                tvTitlebarRight.setText("移除熟车");
                            }else{
                                tvTitlebarRight.setText("加入熟车");
                            }
                            // Stored for remove. Without a successful load it stays null.
                            hzDriverid = driverDetailInfo.getData().getDriverinfo().getHzDriverid();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    //交易记录
    private void initTransactionRecordsList(List<DriverDetailInfo.DriverOrders> data) {
        // A new adapter is built from the response list on every load, replacing the previous one.
        transactionRecordsadapter = new CommonAdapter<DriverDetailInfo.DriverOrders>(HomeDriverDetailsActivity.this, data,
                R.layout.item_diver_details_transaction_records) {
            @Override
            public void convert(ComViewHolder holder, DriverDetailInfo.DriverOrders driverOrders) {
                TextView tvOrigin = holder.getView(R.id.tv_transaction_records_origin);
                TextView tvDestination = holder.getView(R.id.tv_transaction_records_destination);
                TextView tvGoods = holder.getView(R.id.tv_transaction_records_goods);
                TextView tvWeight = holder.getView(R.id.tv_transaction_records_weight);
                TextView tvTime = holder.getView(R.id.tv_transaction_records_time);
                LinearLayout llItemShipperDetailsListPj = holder.getView(R.id.ll_item_shipper_details_list_pj);
                ImageView ivItemShipperDetailsListPj = holder.getView(R.id.iv_item_shipper_details_list_pj);
                TextView tvItemShipperDetailsListPj = holder.getView(R.id.tv_item_shipper_details_list_pj);

                tvOrigin.setText(driverOrders.getCfd());
                tvDestination.setText(driverOrders.getMdd());
                tvGoods.setText(driverOrders.getGoodsname());
                // LabelUtil combines the two weight values and the two volume values into one
                // display string.
                tvWeight.setText(LabelUtil.getWeightVolume(driverOrders.getFweight(), driverOrders.getFweight1(), driverOrders.getFvolume(), driverOrders.getFvolume1()));
                tvTime.setText(driverOrders.getCreate_date());

                if (!StringUtils.isEmpty(driverOrders.getLabel())) {
                    llItemShipperDetailsListPj.setVisibility(View.VISIBLE);
                    // 0好评  1中评  2差评
                    switch (driverOrders.getLabel()) {
                        case "0":
                            tvItemShipperDetailsListPj.setText("好评");
                            ivItemShipperDetailsListPj.setImageResource(R.mipmap.evaluation_hp_select);
                            break;
                        case "1":
                            tvItemShipperDetailsListPj.setText("中评");
                            ivItemShipperDetailsListPj.setImageResource(R.mipmap.evaluation_zp_select);
                            break;
                        case "2":
                            tvItemShipperDetailsListPj.setText("差评");
                            ivItemShipperDetailsListPj.setImageResource(R.mipmap.evaluation_cp_select);
                            break;
                        // Any other non-empty label makes the row visible without setting its text
                        // or icon.
                        default:
                            break;
                    }
                } else {
                    // INVISIBLE rather than GONE keeps the row's space, so items with and without
                    // a rating line up.
                    llItemShipperDetailsListPj.setVisibility(View.INVISIBLE);
                }
            }
        };
        lvDiverDetailsTransactionRecords.setAdapter(transactionRecordsadapter);
    }

    private void initAddressList(List<DriverDetailInfo.Drivercities> drivercities) {
        // Each city contributes its destination1_name; duplicates and nulls are kept as they are.
        for (DriverDetailInfo.Drivercities drivercities1 : drivercities) {
            listAddressData.add(drivercities1.getDestination1_name());
        }

        adapter = new CommonAdapter<String>(HomeDriverDetailsActivity.this, listAddressData,
                R.layout.item_diver_details_address) {
            @Override
            public void convert(ComViewHolder holder, String s) {
                TextView tvIdea = holder.getView(R.id.tv_item_diver_details_address);
                TextView tvPeopleNumber = holder.getView(R.id.tv_item_diver_details_address_info);
                tvIdea.setText(s);
                // The second text view is always cleared, so only the city name shows.
                tvPeopleNumber.setText("");
            }
        };
        gvDiverDetailsAddress.setAdapter(adapter);
    }


    //初始化货主评价列表
    private void initCommentList(List<DriverDetailInfo.Comment> comments) {
        for (DriverDetailInfo.Comment comment: comments
        ) {
            // Each entry joins the commenter name and the comment with a space, for example a name
            // "A" and a comment "好" become "A 好".
            listCommentData.add(comment.getFname() + " " + comment.getGoodscomment());
        }

        // Uses a layout separate from the city grid but looks up the same text view id in it.
        CommonAdapter commentAdapter = new CommonAdapter<String>(HomeDriverDetailsActivity.this, listCommentData,
                R.layout.item_diver_details_address_faith) {
            @Override
            public void convert(ComViewHolder holder, String s) {
                TextView tvIdea = holder.getView(R.id.tv_item_diver_details_address);
                tvIdea.setText(s);
            }
        };
        gvDriverDetailsComments.setAdapter(commentAdapter);

    }


    /**
     * Sends an add request for the current driver. On success it flips the button so the next
     * click goes to remove.
     */
    private void join() {
        RequestParamsFM headerParamsFM = new RequestParamsFM();
        headerParamsFM.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM bodyParamsFM = new RequestParamsFM();
        // The zHzDriver value is a JSON text built by string concatenation, with no escaping. With
        // user id u1 and driver d9 it reads
        // {"registerId":"u1","registerDriverId":"d9","drivernote":"备注"}.
        bodyParamsFM.put("zHzDriver", "{\"registerId\":\"" + UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId() + "\"" +
                ",\"registerDriverId\":\"" + getIntent().getStringExtra("driverId") + "\"" +
                ",\"drivernote\":\"备注\"}");

        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.FAMILIAR_ADD, headerParamsFM, bodyParamsFM, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int status, String response) {
                switch (status) {
                    case 200:
                        CommenInfo commenInfo = new Gson().fromJson(response, CommenInfo.class);
                        if (commenInfo.isOk()) {
                            showToast("添加成功");
                            // The response carries the new familiar-driver id, kept for remove. No
                            // event is posted.
                            hzDriverid = String.valueOf(commenInfo.getData());
                            tvTitlebarRight.setText("移除熟车");
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Asks for confirmation first. The delete request is sent only from the dialog's OK button,
     * and it is keyed by hzDriverid, not by the driverId extra.
     */
    private void remove() {
        MessageDialog.show(this, "提示", "是否确定移除？", "确定", "取消")
                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        RequestParamsFM headerParamsFM = new RequestParamsFM();
                        headerParamsFM.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
                        RequestParamsFM bodyParamsFM = new RequestParamsFM();
                        // Depends on loadWebData or join having succeeded earlier. A null
                        // hzDriverid is sent as the text "null".
                        bodyParamsFM.put("id", ""+hzDriverid);

                        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.FAMILIAR_DELETE, headerParamsFM, bodyParamsFM, new HttpOkhUtils.HttpCallBack() {
                            @Override
                            public void onError(Request request, IOException e) {
                                showToast("网络连接错误");
                            }

                            @Override
                            public void onSuccess(int status, String response) {
                                switch (status) {
                                    case 200:
                                        CommenInfo commenInfo = new Gson().fromJson(response, CommenInfo.class);
                                        if (commenInfo.isOk()) {
                                            showToast("移除成功");
                                            tvTitlebarRight.setText("加入熟车");
                                            // Posts a LoginEventBean on the default EventBus after
                                            // removal so its subscribers can respond. The join
                                            // path posts no such event.
                                            EventBus.getDefault().post(new LoginEventBean((byte)122));
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                        // The return value is passed back to the dialog library's button handler.
                        // The request above keeps running whatever the dialog does next.
                        return false;
                    }
                });
    }
}
