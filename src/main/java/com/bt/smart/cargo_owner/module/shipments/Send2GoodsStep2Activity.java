/*
 * Runs the second step of creating or editing a shipment order. The order and two contact lists
 * (loading and unloading) arrive through the Intent. orderSubmit is the shared state: the goods,
 * driver, remark and freight screens all write into it, and the submit button reads it back. When
 * the screen opens, two background requests start. One loads the oil-card ratio into
 * oilcardpercent and the other loads a price estimate into maxMonry, and the freight dialog checks
 * its input against both. Submitting calls the update endpoint when the order already has an id
 * and the create endpoint otherwise; on success the screen opens TransitionActivity and finishes.
 */
package com.bt.smart.cargo_owner.module.shipments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.adapter.TsTypeOilWarningAdapter;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.messageInfo.ChioceAdapterContentInfo;
import com.bt.smart.cargo_owner.messageInfo.CommonInfo;
import com.bt.smart.cargo_owner.messageInfo.ContactBean;
import com.bt.smart.cargo_owner.messageInfo.OrderInfo;
import com.bt.smart.cargo_owner.messageInfo.OrderOnlyInfo;
import com.bt.smart.cargo_owner.messageInfo.TsTypeInfo;
import com.bt.smart.cargo_owner.messageInfo.TypeInfo;
import com.bt.smart.cargo_owner.module.shipments.adapter.RecyServiceRequestAdapter;
import com.bt.smart.cargo_owner.module.shipments.bean.EstimatePriceBean;
import com.bt.smart.cargo_owner.module.shipments.presenter.Send2GoodsStep2Presenter;
import com.bt.smart.cargo_owner.module.shipments.view.Send2GoodsStep2View;
import com.bt.smart.cargo_owner.utils.CashierInputFilter;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.LabelUtil;
import com.bt.smart.cargo_owner.utils.LogUtil;
import com.bt.smart.cargo_owner.utils.MyNumUtils;
import com.bt.smart.cargo_owner.utils.MyTextUtils;
import com.bt.smart.cargo_owner.utils.ProgressDialogUtil;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.StringUtils;
import com.bt.smart.cargo_owner.utils.TimeUtil;
import com.bt.smart.cargo_owner.utils.ToastUtils;
import com.bt.smart.cargo_owner.utils.ViewWorkUtil;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.bt.smart.cargo_owner.widget.view.CustomPopWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Send2GoodsStep2Activity extends BaseActivity<Send2GoodsStep2Presenter> implements Send2GoodsStep2View {

    TextView tvGoodsName;
    TextView tvGoodsName2;
    TextView tvGoodsName3;
    TextView tvGoodsName4;
    LinearLayout llRemarkRequire;
    LinearLayout llShipmentsZpDiver;
    TextView tvDriverNames;
    TextView tvShipmentDiverName;
    TextView tvShipmentDiverCarNo;
    LinearLayout llGoodsDrive;
    RelativeLayout rlGoodsPrice;
    Switch switchFreightInsurance;//保险
    TextView buyFreightInsurance;
    TextView commonUseSupplyOfGoods;
    TextView tvSures;//提交
    LinearLayout llDeliverGoods;
    LinearLayout lineDown;
    TextView tvRemarkRequire;
    TextView tvTstRequire;
    TextView tvYunfeiLabel;
    TextView tvQwyfs;
    Switch switchIscf;

    /**
     * Loading-point contacts (Fh) and unloading-point contacts (Sh), read from the Intent. List
     * order sets each contact's forder index, and the two sizes build the zxType text. Both lists
     * are iterated without a null check, so the Intent must supply them.
     */
    private ArrayList<ContactBean> contactFhBeanList;
    private ArrayList<ContactBean> contactShBeanList;
    //订单实体
    private OrderInfo.OrderInfoBean orderSubmit;//提交的订单实体
    /**
     * Rebuilt each time the remark dialog opens, but always wraps the same mTstData list. Choices
     * made in an earlier opening therefore stay selected.
     */
    private RecyServiceRequestAdapter tstAdapter;
    /**
     * Loaded once from the server and kept for the life of the activity. The selected flag lives
     * on each item, not in the adapter.
     */
    private List<ChioceAdapterContentInfo> mTstData;//特殊服务需求
    /**
     * Share of the freight that the oil-card amount may reach, with the cap truncated to an int.
     * Starts at 0.5 and is replaced by the server value, except that a parsed 0 falls back to 0.5.
     */
    private double oilcardpercent = 0.5;
    /**
     * Empty until the estimate request succeeds. While it is empty or "0", the freight dialog
     * skips its upper-bound check; otherwise any freight above three times this value is rejected.
     */
    private String maxMonry = "";    //估价最大值

    /**
     * Oil-card notice entries shown in the freight dialog. The list is created lazily by that
     * dialog and filled at most once.
     */
    private List<TsTypeInfo.DataBean> mOilWarningData;

    private TsTypeOilWarningAdapter tsTypeOilAdapter;

    /**
     * Closes this screen when an "ExitApp" broadcast arrives, so a global exit also removes this
     * step from the back stack.
     */
    protected BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Send2GoodsStep2Activity.this.finish();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction("ExitApp");
        // Registered in onResume and unregistered in onDestroy, so the receiver stays active while
        // the activity is paused in the background.
        registerReceiver(broadcastReceiver, filter);
    }


    @Override
    protected void onDestroy() {
        if (broadcastReceiver != null) {
            // Unregisters the receiver that onResume registered, before the base class tears down.
            unregisterReceiver(broadcastReceiver);
        }
        super.onDestroy();
    }

    @Override
    protected Send2GoodsStep2Presenter getPresenter() {
        return new Send2GoodsStep2Presenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.activity_add_goods_information;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("添加货物信息");
        orderSubmit = getIntent().getParcelableExtra("order");
        contactFhBeanList = getIntent().getParcelableArrayListExtra("contactFhBeanList");
        contactShBeanList = getIntent().getParcelableArrayListExtra("contactShBeanList");


        // Created empty here so that the first opening of the remark dialog sees size 0 and
        // triggers the fetch.
        mTstData = new ArrayList<>();
        //当选中保险时赋值iscf 为1
        switchIscf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The "1"/"0" string is sent unchanged as iscf by both submit paths.
                orderSubmit.setIscf(isChecked ? "1" : "0");
            }
        });


        // setViewData runs synchronously. The two requests after it finish later, and if the user
        // opens the freight dialog before they return, the 0.5 default applies and there is no
        // upper bound.
        setViewData();
        getOilPersent();
        initClickListener();
        initEstimatePriceInterFac();

    }

    /**
     * Posts an estimate request built from the order's weight, volume, vehicle type and all
     * address strings. The result only lands in maxMonry; this screen shows nothing from it.
     */
    private void initEstimatePriceInterFac() {
        String fweight = "";//重量
        String fvellum = "";//体积
        String use_cartype = "";//车型
            /*获取到重量和方*/
        if (!StringUtils.isEmpty(orderSubmit.getFweight()) && !StringUtils.isEmpty(orderSubmit.getFweight1())) {
            fweight = orderSubmit.getFweight1();
        } else if (StringUtils.isEmpty(orderSubmit.getFweight()) && !StringUtils.isEmpty(orderSubmit.getFweight1())) {
            fweight = orderSubmit.getFweight1();
        } else if (!StringUtils.isEmpty(orderSubmit.getFweight()) && StringUtils.isEmpty(orderSubmit.getFweight1())) {
            fweight = orderSubmit.getFweight();
        }

        if (!StringUtils.isEmpty(orderSubmit.getFvolume()) && !StringUtils.isEmpty(orderSubmit.getFvolume1())) {
            fvellum = orderSubmit.getFvolume1();
        } else if (StringUtils.isEmpty(orderSubmit.getFvolume()) && !StringUtils.isEmpty(orderSubmit.getFvolume1())) {
            fvellum = orderSubmit.getFvolume1();
        } else if (!StringUtils.isEmpty(orderSubmit.getFvolume()) && StringUtils.isEmpty(orderSubmit.getFvolume1())) {
            fvellum = orderSubmit.getFvolume();
        }
        if (!StringUtils.isEmpty(orderSubmit.getUse_cartype())) {
            // "整车" maps to "0", any other non-empty value maps to "1", and an empty vehicle type
            // stays "".
            use_cartype = "整车".equals(orderSubmit.getUse_cartype()) ? "0" : "1";
        }

            /*获取到装卸货地址*/
        JSONArray contactFAddressList = new JSONArray();

        for (int i = 0; i < contactFhBeanList.size(); i++) {
            String start_address = "";//装货地址
            ContactBean startBean = contactFhBeanList.get(i);
            // Concatenates pareaname, sareaname, fareaname and faddress with no separator. One
            // string is produced per contact, in list order.
            start_address = startBean.getPareaname() + startBean.getSareaname() + startBean.getFareaname() + startBean.getFaddress();
            contactFAddressList.put(start_address);
        }

        JSONArray contactSAddressList = new JSONArray();
        for (int i = 0; i < contactShBeanList.size(); i++) {
            String end_address = "";//卸货地址
            ContactBean endBean = contactShBeanList.get(i);
            end_address = endBean.getPareaname() + endBean.getSareaname() + endBean.getFareaname() + endBean.getFaddress();
            contactSAddressList.put(end_address);
        }

        // Here paramsFM carries the token header and fm the body; the two order submissions use
        // the opposite names for the same roles. doPostWithHeader takes the header map first.
        RequestParamsFM paramsFM = new RequestParamsFM();
        paramsFM.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM fm = new RequestParamsFM();

        fm.put("sendAddress", contactFAddressList);//获取到装货地址
        fm.put("reciveAddress", contactSAddressList);//获取到卸货地址
        fm.put("useCartype", use_cartype);
        fm.put("fweight", fweight);
        fm.put("fvolume", fvellum);
        fm.setUseJsonStreamer(true);

        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.EstimatePrice, paramsFM, fm, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast(Send2GoodsStep2Activity.this, "网络错误");
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                // Only an HTTP 200 with an ok body updates maxMonry. Any other outcome leaves it
                // empty, which disables the freight upper bound. The presenter's
                // getEstimatePriceSuc is not used for this.
                if (statusCode == 200) {
                    Gson gson = new Gson();
                    EstimatePriceBean estimatePrice = gson.fromJson(response, EstimatePriceBean.class);
                    if (estimatePrice.isOk()) {
                        maxMonry = estimatePrice.getData();
                    }

                } else {
                    ToastUtils.showToast(Send2GoodsStep2Activity.this, "网络错误" + statusCode);
                }
            }
        });
    }

    /**
     * Wires the rows of this screen. The goods row passes the current name and code to its picker,
     * and the driver row opens the assignment screen. onActivityResult dispatches on the result
     * code the child screens set, not on the request codes used here.
     */
    private void initClickListener() {
        llDeliverGoods.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Intent intent = new Intent(Send2GoodsStep2Activity.this, Send2GoodsStep2AddGoodsActivity.class);
                intent.putExtra("goodsName", orderSubmit.getGoodsname());
                intent.putExtra("goodsCode", orderSubmit.getGoodscode());
                startActivityForResult(intent, 101);
            }
        });

        llRemarkRequire.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                remarkRequireDialog();
            }
        });

        llGoodsDrive.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Intent intent = new Intent(Send2GoodsStep2Activity.this, ShipmentsAssignDriveActivity.class);
                startActivityForResult(intent, 102);
            }
        });

        rlGoodsPrice.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                goodsPriceDialog();
            }
        });

        tvSures.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Validation runs before the fast-click guard, so a rejected attempt still shows
                // its toast on a rapid second tap.
                if (!checkInfo()) {
                    return;
                }

                if (ViewWorkUtil.isNotFastClick()) {
                    // A non-null, non-empty id means the order already exists on the server and is
                    // updated; otherwise a new order is created.
                    if (orderSubmit.getId() != null && !"".equals(orderSubmit.getId())) {
                        upDataOrderInfo();
                    } else {
                        submit();
                    }

                }
            }
        });
    }

    /**
     * Only the goods name and the expected freight are required. ffee is set on this screen only
     * by a confirmed freight dialog, but it can also arrive pre-filled in the order extra.
     */
    private boolean checkInfo() {
        if (orderSubmit.getGoodsname() == null || "".equals(orderSubmit.getGoodsname())) {
            ToastUtils.showToast("请选择货物信息");
            return false;
        }
        if (orderSubmit.getFfee() == null || "".equals(orderSubmit.getFfee())) {
            ToastUtils.showToast("请填写期望运费");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Resets the three secondary goods labels first, so nothing from an earlier label-list
        // result stays visible.
        if (resultCode == 101) {
            tvGoodsName.setVisibility(View.VISIBLE);
            tvGoodsName2.setVisibility(View.GONE);
            tvGoodsName3.setVisibility(View.GONE);
            tvGoodsName4.setVisibility(View.GONE);
            // The goods name and the goods code are saved in both branches.
            if (data.getStringExtra("goodsName1") != null) {
                tvGoodsName2.setVisibility(View.VISIBLE);
                tvGoodsName.setText(data.getStringExtra("goodsName") + "  ");
                tvGoodsName2.setText(data.getStringExtra("goodsName1"));
                orderSubmit.setGoodsname(data.getStringExtra("goodsName"));
                orderSubmit.setGoodscode(data.getStringExtra("goodsCode"));
            } else {
                tvGoodsName2.setVisibility(View.GONE);
                tvGoodsName.setText(data.getStringExtra("goodsName"));
                orderSubmit.setGoodsname(data.getStringExtra("goodsName"));
                orderSubmit.setGoodscode(data.getStringExtra("goodsCode"));
            }
        } else if (resultCode == 103) {//司机信息
            // An empty driver name shows the "no driver" placeholder and leaves assign_driver_id
            // unchanged. A non-empty name shows the driver block and stores the new driver id.
            if (!StringUtils.isEmpty(data.getStringExtra("driverName"))) {
                llShipmentsZpDiver.setVisibility(View.VISIBLE);
                tvDriverNames.setVisibility(View.GONE);
                tvShipmentDiverName.setText(data.getStringExtra("driverName"));
                tvShipmentDiverCarNo.setText(data.getStringExtra("driverCarNo"));
                orderSubmit.setAssign_driver_id(data.getStringExtra("driverId"));
            } else {
                llShipmentsZpDiver.setVisibility(View.GONE);
                tvDriverNames.setVisibility(View.VISIBLE);
            }
        } else if (resultCode == 102) {
            // These early returns run before the views are reset, so a cancelled or empty result
            // leaves the previous goods display untouched.
            if (data == null) return;
            if (data.getSerializableExtra("labelList") == null) return;
            // The main tvGoodsName is hidden in this branch; up to three labels are shown in
            // tvGoodsName2 to tvGoodsName4 instead.
            tvGoodsName.setVisibility(View.GONE);
            tvGoodsName2.setVisibility(View.GONE);
            tvGoodsName3.setVisibility(View.GONE);
            tvGoodsName4.setVisibility(View.GONE);
            List<TypeInfo.DataBean> labelList = (ArrayList<TypeInfo.DataBean>) data.getSerializableExtra("labelList");
            String lableMessCHN = "";//货物名称中文
            String lableMessEn = "";//货物名称英文
            // Names are joined with "|" and codes with ",", and entries beyond the third are
            // ignored. Example: labels (A,a), (B,b) give goodsname "A|B" and goodscode "a,b".
            if (labelList.size() >= 1) {
                tvGoodsName2.setVisibility(View.VISIBLE);
                tvGoodsName2.setText(labelList.get(0).getFname());
                lableMessCHN = labelList.get(0).getFname();
                lableMessEn = labelList.get(0).getFcode();
            }

            if (labelList.size() >= 2) {
                tvGoodsName3.setVisibility(View.VISIBLE);
                tvGoodsName3.setText(labelList.get(1).getFname());
                lableMessCHN += ("|" + labelList.get(1).getFname());
                lableMessEn += ("," + labelList.get(1).getFcode());
            }

            if (labelList.size() >= 3) {
                tvGoodsName4.setVisibility(View.VISIBLE);
                tvGoodsName4.setText(labelList.get(2).getFname());
                lableMessCHN += ("|" + labelList.get(2).getFname());
                lableMessEn += ("," + labelList.get(2).getFcode());
            }
            orderSubmit.setGoodsname(lableMessCHN);
            orderSubmit.setGoodscode(lableMessEn);
        }
    }


    //获取油卡比例
    private void getOilPersent() {
        RequestParamsFM fm = new RequestParamsFM();
        fm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        HttpOkhUtils.getInstance().doGetWithOnlyHeader(NetConfig.GETOILPERCENT, fm, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                if (200 == statusCode) {
                    CommonInfo commonInfo = new Gson().fromJson(response, CommonInfo.class);
                    if (commonInfo.isOk()) {
                        // A server value that parses to 0 is treated as unset and replaced with
                        // 0.5, so the oil-card amount is never forced to 0.
                        oilcardpercent = MyNumUtils.getDoubleNum(commonInfo.getData().getOilcardpercent());
                        if (oilcardpercent == 0) {
                            oilcardpercent = 0.5;
                        }
                    }
                } else {
                    ToastUtils.showToast("网络错误");
                }
            }
        });
    }

    /**
     * Pre-fills the screen from an incoming order, which matters when editing an existing one. The
     * driver block appears only when assign_driver_id is non-empty. The freight summary is built
     * by LabelUtil from ffee and the oil-card amount.
     */
    private void setViewData() {
        if (orderSubmit != null) {
            tvGoodsName.setText(orderSubmit.getGoodsname());
            tvRemarkRequire.setText(orderSubmit.getRequireFnote());
            LogUtil.e("111111166666getAssign_driver_id：", orderSubmit.getAssign_driver_id() + "00");
            if (!StringUtils.isEmpty(orderSubmit.getAssign_driver_id())) {
                llShipmentsZpDiver.setVisibility(View.VISIBLE);
                tvDriverNames.setVisibility(View.GONE);
                tvShipmentDiverName.setText(orderSubmit.getDriverFmame());//司机姓名
                tvShipmentDiverCarNo.setText(orderSubmit.getDriverFcarno());//车牌号
                LogUtil.e("111111122222Sjfname：", orderSubmit.getDriverFmame());
                LogUtil.e("111111122222Sjfcarno：", orderSubmit.getDriverFcarno());
                LogUtil.e("111111122222Sjfmobile：", orderSubmit.getDriverFmobile());
                LogUtil.e("111111122222getAssign_driver_id：", orderSubmit.getAssign_driver_id());
            }
            tvQwyfs.setText(LabelUtil.getFeeCont(orderSubmit.getFfee(), orderSubmit.getFoilcard()));
        }
    }


    //修改订单
    private void upDataOrderInfo() {
        ProgressDialogUtil.startShow(this, "正在提交数据，请稍等...");
        RequestParamsFM fm = new RequestParamsFM();
        fm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM paramsFM = new RequestParamsFM();
        paramsFM.put("carlength", orderSubmit.getCarlength());
        paramsFM.put("useCarType", orderSubmit.getUse_cartype());//用车类型
        // fmainid and fid come from the logged-in user's stored registration record, not from
        // orderSubmit.
        paramsFM.put("fmainid",UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getUsercode());//货主编号
        paramsFM.put("id", orderSubmit.getId());
        paramsFM.put("fid", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId());//货主ID
        paramsFM.put("cartype", orderSubmit.getCartype());//车型
        paramsFM.put("ffee", orderSubmit.getFfee());//运费
        paramsFM.put("foilcard", orderSubmit.getFoilcard());//油卡费用
        paramsFM.put("fnote", orderSubmit.getFnote());//备注
        paramsFM.put("requireFnote", orderSubmit.getRequireFnote());//要求备注
        paramsFM.put("fvolume", orderSubmit.getFvolume());//方
        paramsFM.put("fvolume1", orderSubmit.getFvolume1());//方
        paramsFM.put("fweight", orderSubmit.getFweight());//吨
        paramsFM.put("fweight1", orderSubmit.getFweight1());//吨
        paramsFM.put("goodsname", orderSubmit.getGoodsname());//	货物名称
        paramsFM.put("goodscode", orderSubmit.getGoodscode());//货物编号
        // goodsType is always "1" in both submit paths.
        paramsFM.put("goodsType", "1");//货物类型
        paramsFM.put("iscf", orderSubmit.getIscf());//	0 不要保险  1 要保险
        // Example: two loading contacts and one unloading contact give "2装1卸".
        paramsFM.put("zxType", contactFhBeanList.size() + "装" + contactShBeanList.size() + "卸");//几装几卸
        paramsFM.put("assignDriverId", orderSubmit.getAssign_driver_id());//指派司机ID（无指派司机为空）

        // Loading contacts come first and unloading contacts follow in the same array. forder
        // restarts at 0 for the second list, so the index alone does not tell the lists apart;
        // each bean's ftype is sent with it.
        JSONArray arrarylist = new JSONArray();
        for (int i = 0; i < contactFhBeanList.size(); i++) {
            JSONObject jo = new JSONObject();
            ContactBean bean = contactFhBeanList.get(i);
            try {
                jo.put("id", bean.getId());
                jo.put("orderid", orderSubmit.getId());
                jo.put("forder", i);//写顺序吧
                jo.put("fareacode", bean.getFareacode());
                jo.put("fareaname", bean.getFareaname());
                jo.put("sareacode", bean.getSareacode());
                jo.put("sareaname", bean.getSareaname());
                jo.put("pareaname", bean.getPareaname());
                jo.put("pareacode", bean.getPareacode());
                jo.put("faddress", bean.getFaddress());
                jo.put("fmobile", bean.getFmobile());
                jo.put("fmobile1", bean.getFmobile1());
                jo.put("fname", bean.getFname());
                jo.put("fname1", bean.getFname1());
                jo.put("ftype", bean.getFtype());
                jo.put("lat", bean.getLat());
                jo.put("lng", bean.getLng());
                // Both times pass through TimeUtil.getOut2ServiceTime so they reach the server in
                // its expected format.
                jo.put("zhtime", TimeUtil.getOut2ServiceTime(bean.getZhtime()));
                jo.put("xhtime", TimeUtil.getOut2ServiceTime(bean.getXhtime()));
            } catch (JSONException e) {
                // Any JSONException stops the whole submission before a request is sent.
                e.printStackTrace();
                ToastUtils.showToast(this, "数据插入失败");
                return;
            }
            arrarylist.put(jo);
        }

        for (int i = 0; i < contactShBeanList.size(); i++) {
            JSONObject jo = new JSONObject();
            ContactBean bean = contactShBeanList.get(i);
            try {
                jo.put("id", bean.getId());//id
                jo.put("orderid", orderSubmit.getId());
                jo.put("forder", i);//写顺序吧
                jo.put("fareacode", bean.getFareacode());
                jo.put("fareaname", bean.getFareaname());
                jo.put("sareacode", bean.getSareacode());
                jo.put("sareaname", bean.getSareaname());
                jo.put("pareaname", bean.getPareaname());
                jo.put("pareacode", bean.getPareacode());
                jo.put("faddress", bean.getFaddress());
                jo.put("fmobile", bean.getFmobile());
                jo.put("fmobile1", bean.getFmobile1());
                jo.put("fname", bean.getFname());
                jo.put("fname1", bean.getFname1());
                jo.put("ftype", bean.getFtype());
                jo.put("lat", bean.getLat());
                jo.put("lng", bean.getLng());
                jo.put("zhtime", TimeUtil.getOut2ServiceTime(bean.getZhtime()));
                jo.put("xhtime", TimeUtil.getOut2ServiceTime(bean.getXhtime()));
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.showToast(this, "收货数据插入失败");
                return;
            }
            arrarylist.put(jo);
        }
        paramsFM.put("zorderContactList", arrarylist);
        paramsFM.setUseJsonStreamer(true);


        // fm carries the token header and paramsFM the JSON body.
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.ORDER_SEND_SUBMIT_UPDATEORDER, fm, paramsFM, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast(Send2GoodsStep2Activity.this, "网络错误");
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                // Runs first so the progress dialog closes on every response path, including
                // failure.
                ProgressDialogUtil.hideDialog();
                if (statusCode == 200) {
                    Gson gson = new Gson();
                    OrderOnlyInfo info = gson.fromJson(response, OrderOnlyInfo.class);
                    // On success the screen sets result 9999, posts event code 110, opens
                    // TransitionActivity and finishes. The create path does the same except for
                    // the event post.
                    if (info.isOk()) {
                        ToastUtils.showToast(getApplication(), "发货成功");
                        Send2GoodsStep2Activity.this.setResult(9999);
                        EventBus.getDefault().post(new LoginEventBean((byte) 110));//订单跳转
                        Send2GoodsStep2Activity.this.startActivity(new Intent(Send2GoodsStep2Activity.this, TransitionActivity.class));
                        Send2GoodsStep2Activity.this.finish();
                    } else {
                        ToastUtils.showToast(getApplication(), info.getMessage());
                        return;
                    }
                } else {
                    ToastUtils.showToast(Send2GoodsStep2Activity.this, "网络错误" + statusCode);
                    return;
                }
            }
        });

    }


    //获取特殊服务请求数据
    private void getTstDataFromInternet() {
        RequestParamsFM fm = new RequestParamsFM();
        fm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        HttpOkhUtils.getInstance().doGetWithOnlyHeader(NetConfig.TSTYPE + "/2c90b4576e634e80016e637fb54a0003", fm, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast(Send2GoodsStep2Activity.this, "网络错误，获取服务要求失败");

            }

            @Override
            public void onSuccess(int statusCode, String response) {
                if (statusCode == 200) {
                    Gson gson = new Gson();
                    TsTypeInfo info = gson.fromJson(response, TsTypeInfo.class);
                    if (info.isOk() && mTstData.size() == 0) {
                        for (int i = 0; i < info.getData().size(); i++) {
                            ChioceAdapterContentInfo adapterContentInfo = new ChioceAdapterContentInfo();
                            adapterContentInfo.setCont(info.getData().get(i).getTypename());
                            adapterContentInfo.setId(info.getData().get(i).getTypecode());
                            mTstData.add(adapterContentInfo);
                        }
                        tstAdapter.notifyDataSetChanged();
                    }

                } else {
                    ToastUtils.showToast(Send2GoodsStep2Activity.this, "网络错误，获取服务要求失败" + statusCode);
                }
            }
        });
    }

    /**
     * 备注界面
     */

    private void remarkRequireDialog() {
        // Shows the requirement and remark sheet at the bottom of the window. The builder's own
        // dimming is turned off and setDarkWindow dims the window instead; the dismiss listener
        // below undoes it.
        View bottomView = LayoutInflater.from(this).inflate(R.layout.add_goods_info_add_demand_and_remark, null);
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(Send2GoodsStep2Activity.this)
                .setView(bottomView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setOutsideTouchable(false)
                .enableBackgroundDark(false)
                .create()
                .showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        setDarkWindow(true);
        EditText remark = (EditText) bottomView.findViewById(R.id.et_remark);
        RecyclerView recyTsType = (RecyclerView) bottomView.findViewById(R.id.recy_tstype);
        // Must run before the fetch below, because the fetch callback calls
        // tstAdapter.notifyDataSetChanged.
        initServiceRequestData(recyTsType);

        // Restores the previously confirmed note whenever fnote is not exactly "".
        if (!"".equals(orderSubmit.getFnote())) {
            remark.setText(orderSubmit.getFnote());
        }

        bottomView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideSoftInput(view);
                // Closes without touching orderSubmit, so requirement toggles made in this opening
                // stay on the shared items.
                customPopWindow.dissmiss();
            }
        });
        bottomView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each selected item appends " name |" and the last "|" is then cut off. Example:
                // A and B selected give " A | B |", which becomes " A | B ".
                String tstReq = "";
                for (int i = 0; i < mTstData.size(); i++) {
                    if (mTstData.get(i).isChioce()) {
                        tstReq = tstReq + " " + mTstData.get(i).getCont() + " |";
                    }
                }
                if (!"".equals(tstReq)) {
                    tvTstRequire.setVisibility(View.VISIBLE);
                    tstReq = tstReq.substring(0, tstReq.length() - 1);
                    tvTstRequire.setText(tstReq);
                } else {
                    tvTstRequire.setVisibility(View.GONE);
                }
                tvRemarkRequire.setText(remark.getText());
                // The remark line is hidden only when the remark field counts as empty for
                // MyTextUtils while the requirement line has text; in every other case it is
                // shown.
                if (MyTextUtils.isEditTextEmpty(remark, "请填写或选择")
                        && !MyTextUtils.isTvTextEmpty(tvTstRequire, "")) {
                    tvRemarkRequire.setVisibility(View.GONE);
                } else {
                    tvRemarkRequire.setVisibility(View.VISIBLE);
                }
                // Stored even when nothing is selected, which clears requireFnote to "".
                orderSubmit.setRequireFnote(tstReq);
                orderSubmit.setFnote(MyTextUtils.getEditTextContent(remark));//特殊服务备注
                KeyboardUtils.hideSoftInput(view);
                customPopWindow.dissmiss();
            }
        });
        // Fetches only while the shared list is empty; later openings reuse the loaded options.
        if (mTstData.size() == 0) {
            getTstDataFromInternet();
        }
        // Runs on cancel, on confirm and on any other dismissal. It restores the brightness and
        // pan mode and hides the keyboard.
        customPopWindow.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setDarkWindow(false);//改变背景
                windowsAdjustPan();
                KeyboardUtils.hideSoftInput(bottomView);
            }
        });

    }

    //初始化服务要求数据
    private void initServiceRequestData(RecyclerView recyTsType) {
        recyTsType.setLayoutManager(new GridLayoutManager(this, 4));
        tstAdapter = new RecyServiceRequestAdapter(R.layout.adpter_pop_service_request, this, mTstData);

        recyTsType.setAdapter(tstAdapter);
        tstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mTstData.get(position).setChioce(!mTstData.get(position).isChioce());
                tstAdapter.notifyDataSetChanged();

            }
        });
    }

    //运费
    private void goodsPriceDialog() {
        final View bottomView = LayoutInflater.from(this).inflate(R.layout.add_goods_info_expectation_freight, null);
        final CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(bottomView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setOutsideTouchable(false)
                .enableBackgroundDark(false)
                .create()
                .showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        setDarkWindow(true);//改变背景
        final EditText qwyf = (EditText) bottomView.findViewById(R.id.tv_qwyf);//期望运费
        final EditText ykje = (EditText) bottomView.findViewById(R.id.tv_ykje);//油卡金额

        // The same CashierInputFilter array limits what both amount fields accept; its rules live
        // in that class.
        InputFilter[] inputFilters = {new CashierInputFilter()};
        ykje.setFilters(inputFilters);
        qwyf.setFilters(inputFilters);

        qwyf.setSelection(qwyf.getText().length());

        if (!StringUtils.isEmpty(maxMonry)) {
        }

        ListView lvWarning = (ListView) bottomView.findViewById(R.id.lv_warning);
        //设置需要填写的期望运费
        if (!StringUtils.isEmpty(orderSubmit.getFfee()) && !"null".equals(orderSubmit.getFfee())) {
            qwyf.setText(orderSubmit.getFfee() );
        }
        //设置油卡费用
        if (orderSubmit.getFoilcard() > 0) {
            ykje.setText(String.valueOf(orderSubmit.getFoilcard()));
            qwyf.setSelection(qwyf.getText().length());
        }
        if (mOilWarningData == null) {
            mOilWarningData = new ArrayList<>();
        }
        // The adapter wraps the shared list, so entries loaded in an earlier opening show
        // immediately.
        tsTypeOilAdapter = new TsTypeOilWarningAdapter(this, mOilWarningData);
        lvWarning.setAdapter(tsTypeOilAdapter);

        bottomView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideSoftInput(view);
                customPopWindow.dissmiss();
            }
        });
        //确定期望运费
        bottomView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String qText = qwyf.getText().toString();//获取期望运费输入框内容
                // An empty oil-card field means "0.00", which skips the oil-card range check
                // further down.
                String yText = "0.00";//油卡金额
                if (!StringUtils.isEmpty(ykje.getText().toString())) {
                    yText = ykje.getText().toString();
                }
                if ("".equals(qText)) {
                    ToastUtils.showToast(Send2GoodsStep2Activity.this, "运费不能为空");
                    return;
                }
                // Checks run in this order: empty freight, below 0.1, above three times the
                // estimate, outside 1 to 99999, then the MyNumUtils digit check. Example: an
                // estimate of "2000" rejects any freight above 6000.
                double ffee = MyNumUtils.getDoubleNum2P(qText);
                if (ffee<0.1) {
                    ToastUtils.showToast("运费不能为0");
                    return;
                }
                if (!StringUtils.isEmpty(maxMonry) && !"0".equals(maxMonry)) {
                    if (ffee > Double.valueOf(maxMonry) * 3) {
                        ToastUtils.showToast("您填写的运费超出正常市场运价，请重新填写运费");
                        return;
                    }
                }
                if (ffee < 1 || ffee > 99999) {
                    ToastUtils.showToast("请填写1到99999之内的运费金额！");
                    return;
                }
                if (MyNumUtils.isLagerSixPoint(ffee)) {
                    ToastUtils.showToast("运费不能超过6位数");
                    return;
                }
                double dykje = Double.valueOf(yText);
                // The cap is the product truncated to an int. Example: freight 1001 at ratio 0.5
                // gives 500.5, truncated to 500, so an oil-card amount of 500.5 is rejected.
                if (dykje>((int)(ffee*oilcardpercent))) {
                    ToastUtils.showToast(Send2GoodsStep2Activity.this, "油卡费用不能超过平台规定系数");
                    return;
                }
                // Only the exact text "0.00" or an empty field skips this check. A typed "0"
                // parses to 0, fails the range and shows the message.
                if (!StringUtils.isEmpty(yText) && !"0.00".equals(yText)) {
                    if (dykje < 1 || dykje > 99999) {
                        ToastUtils.showToast("请填写1到99999之内的油卡金额！");
                        return;
                    }
                }
                if (MyNumUtils.isLagerSixPoint(dykje)) {
                    ToastUtils.showToast("油卡费用不能超过6位数");
                    return;
                }
                // Reached only after every check passes. The freight is stored as the typed text,
                // not the parsed number.
                orderSubmit.setFfee(qText);//期望运费
                orderSubmit.setFoilcard(dykje);//油卡费用
                tvQwyfs.setText(LabelUtil.getFeeCont(orderSubmit.getFfee(), dykje));
                KeyboardUtils.hideSoftInput(view);//隐藏软键盘
                customPopWindow.dissmiss();
            }
        });

        // Loads the oil-card notice once. On a 200 response the adapter is refreshed even when the
        // body is not ok, and the entries are added only if the list is still empty.
        if (mOilWarningData.size() == 0) {
            final RequestParamsFM fm = new RequestParamsFM();
            fm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
            HttpOkhUtils.getInstance().doGetWithOnlyHeader(NetConfig.TSTYPE + "/2c9f1a626e8d8b39016e8db139c00002", fm, new HttpOkhUtils.HttpCallBack() {
                @Override
                public void onError(Request request, IOException e) {
                    ToastUtils.showToast(Send2GoodsStep2Activity.this, "网络错误，获取使用油卡需知失败");
                }

                @Override
                public void onSuccess(int statusCode, String response) {
                    if (statusCode == 200) {
                        final Gson gson = new Gson();
                        final TsTypeInfo info = gson.fromJson(response, TsTypeInfo.class);
                        if (info.isOk() && mOilWarningData.size() == 0) {
                            mOilWarningData.addAll(info.getData());
                        }
                        // 刷新数据源
                        tsTypeOilAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(Send2GoodsStep2Activity.this, "网络错误，获取使用油卡需知失败" + statusCode);
                    }
                }
            });
        }

        // Same cleanup as the remark sheet: brightness, pan mode and keyboard are restored however
        // the sheet closes.
        customPopWindow.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setDarkWindow(false);//改变背景
                windowsAdjustPan();
                KeyboardUtils.hideSoftInput(bottomView);
            }

        });
    }


    //提交新订单
    private void submit() {

        ProgressDialogUtil.startShow(this, "正在提交数据，请稍等...");
        RequestParamsFM fm = new RequestParamsFM();
        fm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());

        RequestParamsFM paramsFM = new RequestParamsFM();
        paramsFM.put("carlength", orderSubmit.getCarlength());
        paramsFM.put("useCarType", orderSubmit.getUse_cartype());//用车类型
        paramsFM.put("fmainid",UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getUsercode());//货主编号
        paramsFM.put("fid", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId());//货主ID
        paramsFM.put("cartype", orderSubmit.getCartype());//车型
        paramsFM.put("ffee", orderSubmit.getFfee());//运费
        paramsFM.put("foilcard", orderSubmit.getFoilcard());//油卡费用
        paramsFM.put("fnote", orderSubmit.getFnote());//备注
        paramsFM.put("requireFnote", orderSubmit.getRequireFnote());//要求备注
        paramsFM.put("fvolume", orderSubmit.getFvolume());//方
        paramsFM.put("fvolume1", orderSubmit.getFvolume1());//方
        paramsFM.put("fweight", orderSubmit.getFweight());//吨
        paramsFM.put("fweight1", orderSubmit.getFweight1());//吨
        paramsFM.put("goodsname", orderSubmit.getGoodsname());//货物名称
        paramsFM.put("goodscode", orderSubmit.getGoodscode());//货物编号
        paramsFM.put("goodsType", "1");//货物类型
        paramsFM.put("iscf", orderSubmit.getIscf());//	0 不要保险  1 要保险
        paramsFM.put("zxType", contactFhBeanList.size() + "装" + contactShBeanList.size() + "卸");//几装几卸
        paramsFM.put("assignDriverId", orderSubmit.getAssign_driver_id());//指派司机ID（无指派司机为空）

        JSONArray arrarylist = new JSONArray();
        // Loading contacts first, then unloading ones, each list indexed from 0 in forder.
        for (int i = 0; i < contactFhBeanList.size(); i++) {
            JSONObject jo = new JSONObject();
            ContactBean bean = contactFhBeanList.get(i);
            try {
                jo.put("id", bean.getId());
                jo.put("forder", i);//写顺序吧
                jo.put("fareacode", bean.getFareacode());
                jo.put("fareaname", bean.getFareaname());
                jo.put("sareacode", bean.getSareacode());
                jo.put("sareaname", bean.getSareaname());
                jo.put("pareaname", bean.getPareaname());
                jo.put("pareacode", bean.getPareacode());
                jo.put("faddress", bean.getFaddress());

                jo.put("fmobile", bean.getFmobile());
                jo.put("fmobile1", bean.getFmobile1());
                jo.put("fname", bean.getFname());
                jo.put("fname1", bean.getFname1());
                jo.put("issame", bean.getIssame());
                jo.put("ftype", bean.getFtype());
                jo.put("savelxr", bean.getSavelxr());
                jo.put("zhtime", TimeUtil.getOut2ServiceTime(bean.getZhtime()));
                jo.put("xhtime", TimeUtil.getOut2ServiceTime(bean.getXhtime()));
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.showToast(this, "数据插入失败");
                return;
            }
            arrarylist.put(jo);
        }

        for (int i = 0; i < contactShBeanList.size(); i++) {
            JSONObject jo = new JSONObject();
            ContactBean bean = contactShBeanList.get(i);
            try {
                jo.put("id", bean.getId());
                jo.put("forder", i);//写顺序吧
                jo.put("fareacode", bean.getFareacode());
                jo.put("fareaname", bean.getFareaname());
                jo.put("sareacode", bean.getSareacode());
                jo.put("sareaname", bean.getSareaname());
                jo.put("pareaname", bean.getPareaname());
                jo.put("pareacode", bean.getPareacode());
                jo.put("faddress", bean.getFaddress());
                jo.put("fmobile", bean.getFmobile());
                jo.put("fmobile1", bean.getFmobile1());
                jo.put("fname", bean.getFname());
                jo.put("fname1", bean.getFname1());
                jo.put("issame", bean.getIssame());
                jo.put("ftype", bean.getFtype());
                jo.put("savelxr", bean.getSavelxr());
                jo.put("zhtime", TimeUtil.getOut2ServiceTime(bean.getZhtime()));
                jo.put("xhtime", TimeUtil.getOut2ServiceTime(bean.getXhtime()));
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.showToast(this, "收货数据插入失败");
                return;
            }
            arrarylist.put(jo);
        }
        paramsFM.put("zorderContactList", arrarylist);
        paramsFM.setUseJsonStreamer(true);

        // fm is the token header and paramsFM the JSON body, matching the update call.
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.ORDER_SEND_SUBMIT, fm, paramsFM, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast(Send2GoodsStep2Activity.this, "网络错误");
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                ProgressDialogUtil.hideDialog();
                if (statusCode == 200) {
                    Gson gson = new Gson();
                    OrderOnlyInfo info = gson.fromJson(response, OrderOnlyInfo.class);
                    if (info.isOk()) {
                        ToastUtils.showToast(getApplication(), "发货成功");
                        // No event is posted here, unlike the update path; the result code and the
                        // TransitionActivity hand-off are the same.
                        Send2GoodsStep2Activity.this.setResult(9999);

                        Send2GoodsStep2Activity.this.startActivity(new Intent(Send2GoodsStep2Activity.this, TransitionActivity.class));
                        Send2GoodsStep2Activity.this.finish();

                    } else {
                        ToastUtils.showToast(getApplication(), info.getMessage());
                        return;
                    }
                } else {
                    ToastUtils.showToast(Send2GoodsStep2Activity.this, "网络错误" + statusCode);
                    return;
                }


            }
        });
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
    public void getEstimatePriceSuc(String date) {

    }

    @Override
    public void getEstimatePriceFail(String str) {
        showToast(str);
    }
}
