/*
 * Shows one shipment order to the cargo owner. initViewPager builds three driver-list tabs for the
 * order id from the launching intent, and initInterFace then fetches the order over HTTP and fills
 * the detail views, the loading and unloading rows, the status badge, the tab counts and the
 * action buttons. The fetched order is kept in data, which the agreement, contact, signing and
 * payment click handlers read. The presenter drives only the contract-viewing flow and reports
 * back through the view callbacks at the end. EventBus registration in initView is paired with
 * unregistration in onDestroy.
 */
package com.bt.smart.cargo_owner.module.shipments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.SignPdfActivity;
import com.bt.smart.cargo_owner.adapter.DriverPagerAdapter;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.fragment.user.DriverListFragment;
import com.bt.smart.cargo_owner.messageInfo.GoodsDriverInfo;
import com.bt.smart.cargo_owner.messageInfo.OrderOnlyInfo;
import com.bt.smart.cargo_owner.module.order.OrderPayActivity;
import com.bt.smart.cargo_owner.module.order.bean.SignContractBean;
import com.bt.smart.cargo_owner.module.route.OwnerOrderWjdActivity;
import com.bt.smart.cargo_owner.module.shipments.bean.LooksSignContracBean;
import com.bt.smart.cargo_owner.module.shipments.presenter.ConfirmAgreementPresenter;
import com.bt.smart.cargo_owner.module.shipments.view.ConfirmAgreementView;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.LabelUtil;
import com.bt.smart.cargo_owner.utils.MyTextUtils;
import com.bt.smart.cargo_owner.utils.ProgressDialogUtil;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.TimeUtil;
import com.bt.smart.cargo_owner.utils.ToastUtils;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.viewmodel.ForScrollViewpager;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.bt.smart.cargo_owner.widget.view.CustomPopWindow;
import com.bt.smart.cargo_owner.widget.web.CommonLooksWebActivity;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the ConfirmAgreementView of the presenter that getPresenter creates, so presenter
 * results come back through this class's own callback methods.
 */
public class ShipmentsDetailsActivity extends BaseActivity<ConfirmAgreementPresenter> implements ConfirmAgreementView{
    /**
     * Base tab titles; index i is the title for tab position i and for fragmentsList.get(i). Once
     * the order loads, the tabs are renamed with counts.
     */
    private List<String> contsList;
    private DriverPagerAdapter driverPagerAdapter;
    /**
     * The three DriverListFragments in tab order (contacted, quoted, cancelled). The tab listener,
     * the load callback and onActivityResult all reach them by position.
     */
    private List<DriverListFragment> fragmentsList;
    /**
     * Read from the intent, defaulting to -1, and passed to every fragment. A value of 1 hides
     * both action buttons after the order loads.
     */
    private int viewType;
    /**
     * Null until the order request succeeds. The contact and bottom-button handlers return early
     * while it is null.
     */
    private OrderOnlyInfo.OrderInfoBean data;
    /**
     * Raw fee string from the loaded order, shown on the expected-freight label with a per-trip
     * unit.
     */
    private String currFfee;
    /**
     * Must be 0, 1 or 2 so that getTabAt finds one of the three tabs built in initViewPager.
     */
    private int showFrag = 1; //进入界面默认显示的标签页

    ImageView ivShipmentsDetailsMoreIcon;
    LinearLayout llShipmentsDetailsInfo;
    TextView tvShipmentsDetailsMoreLabel;
    TextView tvShipmentsDetailsCarPing;
    TextView tvShipmentsDetailsCarType;
    TextView tvShipmentsDetailsCarLength;
    TextView tvShipmentsDetailsDistance;
    TextView tvShipmentsDetailsZxType;
    TextView tvShipmentsDetailsVolumeWeight;
    TextView tvShipmentsDetailsGoodsName;
    TextView tvShipmentsDetailsRequest;
    TextView tvShipmentsDetailsNote;
    TextView tvShipmentsDetailsFhAddress;
    TextView tvShipmentsDetailsShAdress;
    TextView tvShipmentsDetailsOrderNumber;
    TextView tvShipmentsDetailsTime;
    TextView tvShipmentsDetailsQwYf;
    TextView tvShipmentsDetailsOilFee;
    TextView tvShipmentsDetailsJsFee;
    LinearLayout llShipmentsDetailsFhContainer;
    TextView tvShipmentsDetailsUpdateXq;
    LinearLayout llContactMan;
    ForScrollViewpager viewPagerShipmentsDetails;
    TabLayout tabLayoutShipmentsDetails;
    ImageView imgBottomSearching;
    TextView tvShipmentsDetailsOrderStatus;
    TextView tvBottomPay;
    TextView tvBottomPayNumber;
    TextView tvShipmentsDetailsLookMap;
    LinearLayout linearBottomLayout;

    TextView tvBuyFreightInsurance;
    LinearLayout llShipmentsDetailsMore;

    /**
     * Request code for opening the edit-requirement screen; onActivityResult matches it together
     * with result code 9999.
     */
    private int REQUEST_CODE_SUBMIT = 1056;

    /**
     * Turns an empty fee string into "0", so a fee of "" comes back as "0" while "1500" comes back
     * unchanged.
     */
    public String getCurrFfee() {
        if ("".equals(currFfee)) {
            return "0";
        }
        return currFfee;
    }

    /**
     * Delivered on the main thread. Only login status 117 is acted on, and it closes this screen;
     * every other status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean event) {
        switch (event.getLoginStatus()) {
            case 117:
                finish();
                break;
        }
    }

    @Override
    protected ConfirmAgreementPresenter getPresenter() {
        return new ConfirmAgreementPresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_shipments_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration is needed because the class has a @Subscribe method, and onDestroy undoes
        // it.
        EventBus.getDefault().register(this);
        setTitle("发货详情");
        //------------------------------友盟----------------------------------------
        Map<String,Object> map = new HashMap<>();
        // Sends an analytics event tagged with the logged-in user's register id, so stored user
        // info must already exist when this screen opens.
        map.put("userId", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId());
        MobclickAgent.onEventObject(ShipmentsDetailsActivity.this,"ShipmentsDetails", map);
        //------------------------------友盟----------------------------------------
        initViewPager();     //初始化viewPage布局
        // Must run after initViewPager, because its success callback renames the tabs and hands
        // the PDF to fragmentsList.get(1), and both exist only once the pager is built.
        initInterFace();

        tvShipmentsDetailsUpdateXq.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // The button's current label selects the action, and initInterFace sets that label
                // from the order status. "查看协议" asks the presenter for the contract, which
                // getLooksSignContractSuc then opens. "修改需求" opens the edit screen for a result.
                if("查看协议".equals(MyTextUtils.getTvTextContent(tvShipmentsDetailsUpdateXq))){
                    mPresenter.getLooksSignContractDate(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(),UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId(),data.getId());
                }else if("修改需求".equals(MyTextUtils.getTvTextContent(tvShipmentsDetailsUpdateXq))){
                    Intent intent = new Intent(ShipmentsDetailsActivity.this, Send2GoodsStep1Activity.class);
                    // The whole order bean travels as an extra, so the step-1 screen edits the
                    // loaded order rather than fetching it again.
                    intent.putExtra("orderInfo", data);
                    // The result returns to onActivityResult; a result code of 9999 there closes
                    // this screen as well.
                    startActivityForResult(intent, REQUEST_CODE_SUBMIT);
                }else{
                    ToastUtils.showToast("暂无其他状态");
                }
            }
        });
        llContactMan.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // The contact popup reads both contact lists from data, so nothing happens until
                // the order has loaded.
                if(data == null) return;
                initThAndShManInfo(data);
            }
        });
        llShipmentsDetailsMore.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // The label text itself records whether the extra info is expanded. Each tap swaps
                // the label, the visibility and the arrow icon together, so any new label wording
                // must keep these strings in step.
                if("查看更多".equals(tvShipmentsDetailsMoreLabel.getText())){
                    tvShipmentsDetailsMoreLabel.setText("折叠");
                    llShipmentsDetailsInfo.setVisibility(View.VISIBLE);
                    ivShipmentsDetailsMoreIcon.setImageResource(R.mipmap.shipments_deyails_jt_top);
                }else{
                    tvShipmentsDetailsMoreLabel.setText("查看更多");
                    llShipmentsDetailsInfo.setVisibility(View.GONE);
                    ivShipmentsDetailsMoreIcon.setImageResource(R.mipmap.shipments_deyails_jt_bottom);
                }
            }
        });
        tvBottomPay.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if(data == null) return;
                // initInterFace shows this button only for status "1" (label "货主签约", sign) or "2"
                // (label "货主支付运费", pay). Both paths start the next screen and then finish this
                // one.
                if("货主签约".equals(tvBottomPay.getText())){
                    Intent intent = new Intent(ShipmentsDetailsActivity.this, SignPdfActivity.class);
                    intent.putExtra("pdf", data.getPdf());
                    intent.putExtra("orderId",data.getId());
                    mContext.startActivity(intent);
                    finish();
                }else if("货主支付运费".equals(tvBottomPay.getText())){
                    // Uses the order id from the launching intent, not data.getId().
                    String orderId = getIntent().getStringExtra("orderId");
                    Intent intent = new Intent(ShipmentsDetailsActivity.this, OrderPayActivity.class);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    private void initViewPager(){
        // All three intent extras are read once here and shared by the three fragments.
        viewType = getIntent().getIntExtra("viewType", -1);
        showFrag = getIntent().getIntExtra("showFrag", 1);
        String orderId = getIntent().getStringExtra("orderId");
        contsList = new ArrayList<>();
        contsList.add("已联系");
        contsList.add("已报价");
        contsList.add("已撤销");
        fragmentsList = new ArrayList<>();
        // Each fragment gets the same order id with its own index, 0, 1 or 2, matching its tab
        // position, plus the same viewType and fstatus extra.
        DriverListFragment tab1 = new DriverListFragment();
        tab1.setOrderId(orderId,0);
        tab1.setViewType(viewType);
        tab1.setFStatus(getIntent().getStringExtra("fstatus"));
        fragmentsList.add(tab1);
        DriverListFragment tab2 = new DriverListFragment();
        tab2.setOrderId(orderId,1);
        tab2.setViewType(viewType);
        tab2.setFStatus(getIntent().getStringExtra("fstatus"));
        fragmentsList.add(tab2);
        DriverListFragment tab3 = new DriverListFragment();
        tab3.setOrderId(orderId,2);
        tab3.setViewType(viewType);
        tab3.setFStatus(getIntent().getStringExtra("fstatus"));
        fragmentsList.add(tab3);
        driverPagerAdapter = new DriverPagerAdapter(getSupportFragmentManager());
        // The raw cast works because fragmentsList was created as an ArrayList just above.
        driverPagerAdapter.setFragments((ArrayList) fragmentsList);
        viewPagerShipmentsDetails.setAdapter(driverPagerAdapter);
        // setupWithViewPager creates one tab per adapter page, so the loop below can title the
        // tabs by position; getTabAt would return null for a position with no page.
        tabLayoutShipmentsDetails.setupWithViewPager(viewPagerShipmentsDetails);
        for (int i = 0; i < contsList.size(); i++) {
            tabLayoutShipmentsDetails.getTabAt(i).setText(contsList.get(i));
        }

        // Both selecting and reselecting a tab make that tab's fragment reload with its own
        // position; unselecting does nothing.
        tabLayoutShipmentsDetails.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                fragmentsList.get(tab.getPosition()).reload(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                fragmentsList.get(tab.getPosition()).reload(tab.getPosition());
            }
        });
        // Selecting the tab fires the listener above, which reloads that fragment; setCurrentItem
        // then keeps the pager on the same page.
        tabLayoutShipmentsDetails.getTabAt(showFrag).select();
        viewPagerShipmentsDetails.setCurrentItem(showFrag);
    }

    private void initInterFace() {
        // The dialog stays up until one of the two callbacks below hides it.
        ProgressDialogUtil.startShow(this,"正在加载");
        String orderId = getIntent().getStringExtra("orderId");
        RequestParamsFM fm = new RequestParamsFM();
        fm.put("X-AUTH-TOKEN",UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        // GET request to ORDER_SEND_SUBMIT + "/" + orderId, sending only the login token in the
        // X-AUTH-TOKEN header.
        HttpOkhUtils.getInstance().doGetWithOnlyHeader(NetConfig.ORDER_SEND_SUBMIT+"/"+orderId, fm, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast("网络错误");
            }
            @Override
            public void onSuccess(int statusCode,String response) {
                ProgressDialogUtil.hideDialog();
                // A status other than 200 skips parsing entirely, so data stays null and the views
                // keep their layout defaults.
                if (statusCode != 200) {
                    ToastUtils.showToast(ShipmentsDetailsActivity.this,"网络错误");
                    return;
                }
                Gson gson = new Gson();
                OrderOnlyInfo info = gson.fromJson(response, OrderOnlyInfo.class);
                // If the response is not ok, nothing is filled in, data stays null and the
                // searching image stays visible.
                if(info.isOk()){
                    OrderOnlyInfo.OrderInfoBean item = info.getData();
                    // Stored before the views are filled, so the click handlers see the order as
                    // soon as the callback runs.
                    data = item;

                    tvShipmentsDetailsCarPing.setText(item.getUse_cartype());
                    tvShipmentsDetailsCarType.setText(item.getCartype());
                    tvShipmentsDetailsCarLength.setText(item.getCarlength());
                    tvShipmentsDetailsDistance.setText(item.getDistance() + "");
                    tvShipmentsDetailsZxType.setText(item.getZx_type() + "");
                    //体积重量
                    tvShipmentsDetailsVolumeWeight.setText(LabelUtil.getWeightVolume(item.getFweight(),item.getFweight1(),item.getFvolume(),item.getFvolume1()));
                    tvShipmentsDetailsGoodsName.setText(item.getGoodsname());
                    tvShipmentsDetailsRequest.setText(item.getRequire_fnote());
                    tvShipmentsDetailsNote.setText(item.getFnote());

                    tvShipmentsDetailsFhAddress.setText( MyTextUtils.getPlace( item.getCfd()));
                    tvShipmentsDetailsShAdress.setText(MyTextUtils.getPlace(item.getMdd()));
                    tvShipmentsDetailsOrderNumber.setText(item.getOrderno());
                    tvShipmentsDetailsTime.setText(item.getFaddtime());
                    // The fee is shown as it arrives; getCurrFfee maps an empty value to "0" for
                    // callers.
                    currFfee = item.getFfee();
                    tvShipmentsDetailsQwYf.setText(currFfee + " 元/趟");
                    tvShipmentsDetailsOilFee.setText(item.getFoilcard() +" 元");
                    tvShipmentsDetailsJsFee.setText(item.getJsyf() + " 元");
                    // Loading rows (type 0, load time) are added first and unloading rows (type 1,
                    // unload time) after them, all into the same container.
                    for (OrderOnlyInfo.OrderInfoBean.OrderFhcontactlistBean orderFhcontactlistBean : item.getOrderFhcontactlist()) {
                        llShipmentsDetailsFhContainer.addView(getZhXhView(orderFhcontactlistBean.getFaddress(), orderFhcontactlistBean.getZhtime(), 0));
                    }
                    for (OrderOnlyInfo.OrderInfoBean.OrderShcontactlistBean orderShcontactlistBean : item.getOrderShcontactlist()) {
                        llShipmentsDetailsFhContainer.addView(getZhXhView(orderShcontactlistBean.getFaddress(), orderShcontactlistBean.getXhtime(), 1));
                    }
                    // Maps the status to the top button's label: "0" gives "修改需求" (edit
                    // requirement), and every other status gives "查看协议" (view agreement). Statuses
                    // "1" and "2" also reveal the bottom button with the sign or pay label that
                    // its click handler compares against.
                    if("0".equals(item.getFstatus())){//发货中
                        tvShipmentsDetailsUpdateXq.setText("修改需求");
                        String bjsCount = item.getBjs();
                        if (bjsCount != null && !"".equals(bjsCount) && Integer.parseInt(bjsCount) > 0) {
                            tvShipmentsDetailsUpdateXq.setText("修改需求");
                        }
                    }else if("1".equals(item.getFstatus())){   //已接单
                        tvShipmentsDetailsUpdateXq.setText("查看协议");
                        tvBottomPay.setText("货主签约");
                        tvBottomPay.setVisibility(View.VISIBLE);
                    }else if("2".equals(item.getFstatus())){    //货主已签待支付运费
                        tvShipmentsDetailsUpdateXq.setText("查看协议");
                        tvBottomPay.setText("货主支付运费");
                        tvBottomPay.setVisibility(View.VISIBLE);
                    }else if("B".equals(item.getFstatus())){    //待司机签约
                        tvShipmentsDetailsUpdateXq.setText("查看协议");
                    }else if("3".equals(item.getFstatus())){   //司机已签 待配货
                        tvShipmentsDetailsUpdateXq.setText("查看协议");
                    }else{
                        tvShipmentsDetailsUpdateXq.setText("查看协议");
                    }

                    // This runs after the status mapping, so viewType 1 hides both buttons
                    // whatever the status.
                    if (viewType == 1) {
                        tvBottomPay.setVisibility(View.GONE);
                        tvShipmentsDetailsUpdateXq.setVisibility(View.GONE);
                    }
                    String bjsCount = item.getBjs();
                    // A null or empty quote count counts as 0. For example "3" gives 3, which
                    // switches the status-"0" badge from "未接单" (not taken) to "已报价" (quoted).
                    int quoteCount = (bjsCount == null || "".equals(bjsCount)) ? 0 : Integer.parseInt(bjsCount);
                    // Each known status gets its own badge text and background; any other status
                    // hides the badge.
                    if ("0".equals(item.getFstatus())) {
                        tvShipmentsDetailsOrderStatus.setText("未接单");
                        tvShipmentsDetailsOrderStatus.setBackground(ContextCompat.getDrawable(ShipmentsDetailsActivity.this,R.mipmap.fh_status_wjd));
                        if (quoteCount > 0) {
                            tvShipmentsDetailsOrderStatus.setText("已报价");
                            tvShipmentsDetailsOrderStatus.setBackground(ContextCompat.getDrawable(ShipmentsDetailsActivity.this,R.mipmap.fh_status_ybj));
                        }
                    } else if ("1".equals(item.getFstatus())) {
                        tvShipmentsDetailsOrderStatus.setText("已接单");
                        tvShipmentsDetailsOrderStatus.setBackground(ContextCompat.getDrawable(ShipmentsDetailsActivity.this,R.mipmap.fh_status_yjd));
                    } else if ("2".equals(item.getFstatus())) {
                        tvShipmentsDetailsOrderStatus.setText("货主已签");
                        tvShipmentsDetailsOrderStatus.setBackground(ContextCompat.getDrawable(ShipmentsDetailsActivity.this,R.mipmap.fh_status_hzyq));
                    } else if ("B".equals(item.getFstatus())) {    //待司机签约
                        tvShipmentsDetailsOrderStatus.setText("待司机签约");
                        tvShipmentsDetailsOrderStatus.setBackground(ContextCompat.getDrawable(ShipmentsDetailsActivity.this,R.mipmap.fh_status_dssqy));
                    } else if ("3".equals(item.getFstatus())) {  //待配货
                        tvShipmentsDetailsOrderStatus.setText("司机已签");
                        tvShipmentsDetailsOrderStatus.setBackground(ContextCompat.getDrawable(ShipmentsDetailsActivity.this,R.mipmap.fh_status_sjyq));
                    } else {
                        tvShipmentsDetailsOrderStatus.setVisibility(View.GONE);
                    }
                    // The map link works only after a successful load. It opens the route screen
                    // with this order's id and an empty driver id.
                    tvShipmentsDetailsLookMap.setOnClickListener(new SafeClickListener() {
                        @Override
                        public void safeClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", item.getId());
                            bundle.putString("diverId", "");
                            startActivity(OwnerOrderWjdActivity.class, bundle);
                        }
                    });
                    // Puts counts in the tab titles; for example, a calls value of 4 makes the
                    // first tab read "已联系(4)".
                    tabLayoutShipmentsDetails.getTabAt(0).setText("已联系(" + item.getCalls() + ")");
                    tabLayoutShipmentsDetails.getTabAt(1).setText("已报价(" + item.getBjs() + ")");
                    tabLayoutShipmentsDetails.getTabAt(2).setText("已撤销(" + item.getCancelbjs() + ")");
                    //把合同pdf交给已报价列表
                    fragmentsList.get(1).setPdf(item.getPdf());
                    // The searching image is hidden only on a successful load.
                    imgBottomSearching.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * 装货地址及卸货地址组合
     */
    private View getZhXhView(String address, String time, int type) {
        // The row is inflated without a parent, so it has no layout params of its own; full width
        // and wrap-content height are set explicitly before it is added to the container.
        ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(this).inflate(R.layout.list_item_goods_detail_contact, null);
        TextView tvZhLabel = (TextView) view.findViewById(R.id.tv_zh_label);
        TextView tvZhTimeLabel = view.findViewById(R.id.tv_zh_time_label);
        TextView tvZhAddress = view.findViewById(R.id.tv_zh_address);
        TextView tvZhTime = view.findViewById(R.id.tv_zh_time);
        tvZhAddress.setText(address);
        // The raw time string goes through TimeUtil before display.
        tvZhTime.setText(TimeUtil.changeFormatTime2ShowTime(time));
        // Type 0 labels the row as loading (装货); any other value labels it as unloading (卸货).
        if (type == 0) {
            tvZhLabel.setText("装货地址");
            tvZhTimeLabel.setText("装货时间");
        } else {
            tvZhLabel.setText("卸货地址");
            tvZhTimeLabel.setText("卸货时间");
        }
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * Builds a new bottom popup on every call. It takes focus, dims the background and does not
     * close on an outside touch, so the back control is the way to close it. Pickup contacts use
     * fname1 and fmobile1, and receiving contacts use fname and fmobile.
     */
    private void initThAndShManInfo(OrderOnlyInfo.OrderInfoBean data) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.buttom_goods_info_new, null);
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setOutsideTouchable(false)
                .enableBackgroundDark(true)
                .create()
                .showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        LinearLayout linearContact = contentView.findViewById(R.id.linear_contact);
        tvTitle.setText("提货收货联系人");
        contentView.findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopWindow.dissmiss();
            }
        });
        // The first divider keeps the label from its layout; only the second divider, added before
        // the receiving contacts, is relabeled "收货联系人".
        linearContact.addView(View.inflate(this, R.layout.diy_split_view, null));
        for (OrderOnlyInfo.OrderInfoBean.OrderFhcontactlistBean orderFhcontactlistBean : data.getOrderFhcontactlist()) {
            linearContact.addView(getContactView(orderFhcontactlistBean.getFaddress(), orderFhcontactlistBean.getZhtime(), 2, orderFhcontactlistBean.getFname1(), orderFhcontactlistBean.getFmobile1()));
        }
        View vView = View.inflate(this, R.layout.diy_split_view, null);
        ((TextView) vView.findViewById(R.id.tv_manType)).setText("收货联系人");
        linearContact.addView(vView);
        for (OrderOnlyInfo.OrderInfoBean.OrderShcontactlistBean orderShcontactlistBean : data.getOrderShcontactlist()) {
            linearContact.addView(getContactView(orderShcontactlistBean.getFaddress(), orderShcontactlistBean.getXhtime(), 1, orderShcontactlistBean.getFname(), orderShcontactlistBean.getFmobile()));
        }

    }

    /**
     * Fills the name, phone and address and wires the call icon. ACTION_DIAL only opens the dialer
     * with the number filled in, so no call-phone permission is used. The type and time arguments
     * are not used in this method.
     */
    private View getContactView(String address, String time, int type, String name, String tel) {
        ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(this).inflate(R.layout.add_contact_view, null);
        TextView tvZhName = (TextView) view.findViewById(R.id.tv_zh_name);
        TextView tvZhPhone = (TextView) view.findViewById(R.id.tv_zh_phone);
        TextView tvZhAddress = (TextView) view.findViewById(R.id.tv_zh_address);
        ImageView imgCall = view.findViewById(R.id.img_call);
        tvZhName.setText(name);
        tvZhPhone.setText(tel);
        tvZhAddress.setText(address);
        imgCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                startActivity(dialIntent);
            }
        });

        // Address text is aligned to the start edge.
        tvZhAddress.setGravity(Gravity.START);
        view.setLayoutParams(lp);
        return view;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to all three fragments, so each fragment must check the request code
        // itself.
        super.onActivityResult(requestCode, resultCode, data);
        for (DriverListFragment driverListFragment : fragmentsList){
            if(driverListFragment != null){
                driverListFragment.onActivityResult(requestCode, resultCode,data);
            }
        }
        // A 9999 result from the edit screen is passed on to this screen's caller, and this screen
        // closes.
        if(requestCode == REQUEST_CODE_SUBMIT && resultCode == 9999){
            setResult(9999);
            finish();
        }
    }


    /**
     * Returns null until the order request succeeds.
     */
    public OrderOnlyInfo.OrderInfoBean getOrderInfo() {
        return data;
    }


    @Override
    public void showLoading(String msg) {
        // showLoading and stopLoading let the presenter drive the base activity's progress dialog.
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate returns, so it comes after whatever setup the base
        // class does there.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown, pairing with the registration in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 查看合同成功
     *@param looksSignContracBean
     */
    @Override
    public void getLooksSignContractSuc(LooksSignContracBean looksSignContracBean) {
        // Opens the web screen titled "查看合同" (view contract) at the URL returned for this order's
        // contract.
        startActivity(new Intent(mContext, CommonLooksWebActivity.class)
                .putExtra("title","查看合同")
                .putExtra("url",looksSignContracBean.getUrl())
        );
    }
    /**
     * 查看合同失败
     *@param string
     */
    @Override
    public void getLooksSignContractFail(String string) {
        // Shows the presenter's failure message as a toast.
        showToast(string);
    }

    /**
     * This and the remaining ConfirmAgreementView callbacks are required by the interface but have
     * empty bodies here.
     */
    @Override
    public void getPreviewContractSuc(String s) {

    }

    @Override
    public void getPreviewContractFail(String s) {

    }

    @Override
    public void getQuotationInformationSuc(GoodsDriverInfo.DriverBean driverBean) {

    }

    @Override
    public void getQuotationInformationFail(String s) {

    }

    @Override
    public void getSignContractSuc(SignContractBean signContractBean) {

    }

    @Override
    public void getSignContractFail(String s) {

    }

    @Override
    public void getMineAbnormalOrderDetailsSuc(OrderOnlyInfo.OrderInfoBean data) {
    }

    @Override
    public void getMineAbnormalOrderDetailsFail(String s) {
    }

    @Override
    public void getBySigningSuc(String s) {
    }

    @Override
    public void getBySigningFail(String s) {
    }

    @Override
    public void getCancelAbnormalSuc(String s) {
    }

    @Override
    public void getCancelAbnormalFail(String s) {
    }

    @Override
    public void getRevocationCarrierSuc(String s) {
    }

    @Override
    public void getRevocationCarrierFail(String s) {
    }

    @Override
    public void getSureSettlementSuc(String s) {
    }

    @Override
    public void getSureSettlementFail(String s) {
    }
}
