/*
 * Shows one shipment order to the cargo owner and offers the next step that the order's state
 * allows. initView reads the intent extras and then fetches the order by its id with the login
 * token as a header. The response is stored in data and copied into the views, and the fstatus and
 * assign_status codes pick the action label, the status badge and the extra button's text and
 * click action. The "发起签约" path runs a chain of requests: initQyInterFace fetches the order again,
 * getDriverList fetches the driver's price, popWindow collects and checks the deposit and
 * guarantee amounts, and toConfirmOrderView passes the updated data to ConfirmAgreementActivity.
 * Contract viewing goes through the presenter, which answers through the ConfirmAgreementView
 * callbacks. The activity registers on the EventBus in initView and unregisters in onDestroy, so a
 * login event with status 117 can close it while it is open.
 */
package com.bt.smart.cargo_owner.module.shipments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bt.smart.cargo_owner.MainActivity;
import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.messageInfo.GoodsDriverInfo;
import com.bt.smart.cargo_owner.messageInfo.OrderOnlyInfo;
import com.bt.smart.cargo_owner.module.order.bean.SignContractBean;
import com.bt.smart.cargo_owner.module.route.OwnerOrderDzhActivity;
import com.bt.smart.cargo_owner.module.route.OwnerOrderYszActivity;
import com.bt.smart.cargo_owner.module.shipments.bean.AssignDriverPriceBean;
import com.bt.smart.cargo_owner.module.shipments.bean.LooksSignContracBean;
import com.bt.smart.cargo_owner.module.shipments.presenter.ConfirmAgreementPresenter;
import com.bt.smart.cargo_owner.module.shipments.view.ConfirmAgreementView;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.LabelUtil;
import com.bt.smart.cargo_owner.utils.MyNumUtils;
import com.bt.smart.cargo_owner.utils.MyTextUtils;
import com.bt.smart.cargo_owner.utils.PopWindowUtil;
import com.bt.smart.cargo_owner.utils.ProgressDialogUtil;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.ShowCallUtil;
import com.bt.smart.cargo_owner.utils.SoftKeyboardUtils;
import com.bt.smart.cargo_owner.utils.StringUtils;
import com.bt.smart.cargo_owner.utils.TimeUtil;
import com.bt.smart.cargo_owner.utils.ToastUtils;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.bt.smart.cargo_owner.widget.view.CustomPopWindow;
import com.bt.smart.cargo_owner.widget.web.CommonLooksWebActivity;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ConfirmAgreementView so the presenter built in getPresenter can report back; of its
 * callbacks only the two contract-view ones act on this screen.
 */
public class AssignShipmentsDetailsActivity extends BaseActivity<ConfirmAgreementPresenter> implements ConfirmAgreementView {
    TextView tvShipmentsDetailsRequest;
    TextView tvShipmentsDetailsNote;

    TextView tvShipmentsDetailsCarType;
    TextView tvShipmentsDetailsCarLength;
    TextView tvShipmentsDetailsZxType;
    TextView tvShipmentsDetailsVolumeWeight;
    TextView tvShipmentsDetailsGoodsName;

    TextView tvShipmentsDetailsFhAddress;
    TextView tvShipmentsDetailsShAdress;
    TextView tvShipmentsDetailsOrderNumber;
    TextView tvShipmentsDetailsTime;
    TextView tvShipmentsDetailsQwYf;
    TextView tvShipmentsDetailsOilFee;
    TextView tvShipmentsDetailsJsFee;
    TextView tvShipmentsDetailsUpdateXq;
    TextView tvShipmentsDetailsCarPing;
    TextView tvShipmentsDetailsDistance;
    TextView tvBuyFreightInsurance;
    LinearLayout llContactMan;
    LinearLayout llShipmentsDetailsMore;
    TextView tvShipmentsDetailsMoreLabel;
    LinearLayout llShipmentsDetailsInfo;
    ImageView ivShipmentsDetailsMoreIcon;
    LinearLayout llShipmentsDetailsFhContainer;
    TextView tvShipmentsDetailsOrderStatus;
    TextView bgShipmentsDetailsTztQy;
    RoundedImageView ivShipmentsDetailsDriverHead;
    TextView tvShipmentsDetailsDriverName;
    TextView tvShipmentsDetailsDriverPhone;
    TextView tvShipmentsDetailsDriverCarNo;
    TextView tvShipmentsDetailsLookMap;
    /**
     * Order loaded by initInterFace. The click handlers read it, and popWindow writes the agreed
     * driver fee, deposit and guarantee into it before it is sent to ConfirmAgreementActivity.
     */
    private OrderOnlyInfo.OrderInfoBean data;//订单详情
    /**
     * Filled by initQyInterFace's second fetch of the same order, just before getDriverList runs.
     */
    private OrderOnlyInfo.OrderInfoBean datas;//订单详情
    /**
     * Taken from the "viewType" extra and defaults to -1 when the extra is absent. The value 1
     * hides the action label after the order loads.
     */
    private int viewType;
    /**
     * Taken from the "showFrag" extra, or 1 when the extra is absent.
     */
    private int showFrag = 1;
    /**
     * Request code used when starting Send2GoodsStep1Activity. onActivityResult looks for it
     * together with result code 9999.
     */
    private int REQUEST_CODE_SUBMIT = 1056;
    /**
     * The value "url" marks a launch from a link. In that case both the toolbar back button and
     * the hardware back key start MainActivity before this screen closes.
     */
    private String type = "";

    /**
     * Returns "0" in place of an empty fee. Otherwise it returns the fee from the last successful
     * load, which is still null before the order arrives.
     */
    public String getCurrFfee() {
        if ("".equals(currFfee)) {
            return "0";
        }
        return currFfee;
    }

    /**
     * Set from the order's ffee in initInterFace. The same value is shown in the UI with the "
     * 元/趟" suffix.
     */
    private String currFfee;

    /**
     * The bus delivers this on the main thread, so calling finish here is allowed. Delivery only
     * happens between the register call in initView and the unregister call in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean event) {
        if (event.getLoginStatus() == 117) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base class teardown and pairs with the register call in initView.
        // Without it the bus would keep a reference to the destroyed activity and keep delivering
        // login events to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_shipments_details_assign;
    }

    @Override
    protected ConfirmAgreementPresenter getPresenter() {
        // The presenter receives this activity as its view, which is how getLooksSignContractSuc
        // and getLooksSignContractFail get called.
        return new ConfirmAgreementPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration happens here rather than in onCreate, and it must stay balanced with the
        // unregister call in onDestroy.
        EventBus.getDefault().register(this);
        setTitle("发货详情");
        // Sends a MobclickAgent analytics event named "ShipmentsDetails" with the logged-in user's
        // register id.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId());
        MobclickAgent.onEventObject(this, "ShipmentsDetails", map);
        // Reads the extras before the request starts, so viewType is already set when the
        // asynchronous response checks it.
        initViewPager();
        initInterFace();
        // The action depends on the label text that initInterFace set. "查看协议" asks the presenter
        // for the contract URL using the token, the user id and the loaded order's id. "修改需求"
        // opens Send2GoodsStep1Activity with the order and waits for a result. Any other text only
        // shows a toast.
        tvShipmentsDetailsUpdateXq.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if ("查看协议".equals(MyTextUtils.getTvTextContent(tvShipmentsDetailsUpdateXq))) {
                    mPresenter.getLooksSignContractDate(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(),
                            UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId(), data.getId());
                } else if ("修改需求".equals(MyTextUtils.getTvTextContent(tvShipmentsDetailsUpdateXq))) {
                    Intent intent = new Intent(AssignShipmentsDetailsActivity.this, Send2GoodsStep1Activity.class);
                    intent.putExtra("orderInfo", data);
                    startActivityForResult(intent, REQUEST_CODE_SUBMIT);
                } else {
                    ToastUtils.showToast("暂无其他状态");
                }
            }
        });
        // The contact popup needs the loaded order, so clicks do nothing until initInterFace has
        // stored data.
        llContactMan.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (data != null) {
                    initThAndShManInfo(data);
                }
            }
        });

        // The current label text decides the direction. "查看更多" expands the details and switches
        // the label to "折叠" and the icon to the up arrow; any other text collapses the details and
        // restores the label and the down arrow.
        llShipmentsDetailsMore.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if ("查看更多".equals(tvShipmentsDetailsMoreLabel.getText())) {
                    tvShipmentsDetailsMoreLabel.setText("折叠");
                    llShipmentsDetailsInfo.setVisibility(View.VISIBLE);
                    ivShipmentsDetailsMoreIcon.setImageResource(R.mipmap.shipments_deyails_jt_top);
                } else {
                    tvShipmentsDetailsMoreLabel.setText("查看更多");
                    llShipmentsDetailsInfo.setVisibility(View.GONE);
                    ivShipmentsDetailsMoreIcon.setImageResource(R.mipmap.shipments_deyails_jt_bottom);
                }
            }
        });
        //页面收起事件
        llToolbarLeft.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // A link launch (type "url") starts MainActivity and then finishes. Every other
                // launch just finishes.
                if (!StringUtils.isEmpty(type) && "url".equals(type)) {
                    startActivity(new Intent(AssignShipmentsDetailsActivity.this, MainActivity.class));
                    AssignShipmentsDetailsActivity.this.finish();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * 读取页面入参
     */
    private void initViewPager() {
        // The -1 default can never match the value 1 that hides the action label.
        viewType = getIntent().getIntExtra("viewType", -1);
        showFrag = getIntent().getIntExtra("showFrag", 1);
        // This is null when the extra is missing. Every later check calls "url".equals(type), so a
        // null type counts as a normal launch.
        type = getIntent().getStringExtra("type");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 由链接打开时，返回键回到主页
        if (keyCode == KeyEvent.KEYCODE_BACK && !StringUtils.isEmpty(type)
                && "url".equals(type)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            // Returns without calling super, so for a link launch the default back handling never
            // runs. Other keys, and back on a normal launch, go to the base class.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Loads the order with a GET to ORDER_SEND_SUBMIT plus "/" plus the order id, for example
     * ".../42" for id "42", and sends the token as the X-AUTH-TOKEN header. Both callbacks hide
     * the progress dialog shown here before doing anything else.
     */
    private void initInterFace() {
        ProgressDialogUtil.startShow(this, "正在加载");
        // When the extra is missing, string concatenation puts the text "null" at the end of the
        // path.
        String orderId = getIntent().getStringExtra("orderId");
        RequestParamsFM paramsFM = new RequestParamsFM();
        paramsFM.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        HttpOkhUtils.getInstance().doGetWithOnlyHeader(NetConfig.ORDER_SEND_SUBMIT + "/" + orderId, paramsFM, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast("网络错误");
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                ProgressDialogUtil.hideDialog();
                // A response other than 200 shows "网络错误". A 200 response whose isOk is false
                // updates nothing.
                if (statusCode == 200) {
                    Gson gson = new Gson();
                    OrderOnlyInfo orderOnlyInfo = gson.fromJson(response, OrderOnlyInfo.class);
                    if (orderOnlyInfo.isOk()) {
                        OrderOnlyInfo.OrderInfoBean item = orderOnlyInfo.getData();
                        // Stored before the views are filled, so the click handlers set in
                        // initView see the loaded order.
                        data = item;
                        tvShipmentsDetailsCarPing.setText(item.getUse_cartype());
                        tvShipmentsDetailsCarType.setText(item.getCartype());
                        tvShipmentsDetailsCarLength.setText(item.getCarlength());
                        // Concatenating with "" turns these values into text whatever their type.
                        tvShipmentsDetailsDistance.setText("" + item.getDistance());
                        tvShipmentsDetailsZxType.setText("" + item.getZx_type());
                        tvShipmentsDetailsVolumeWeight.setText(LabelUtil.getWeightVolume(item.getFweight(), item.getFweight1(), item.getFvolume(), item.getFvolume1()));
                        tvShipmentsDetailsGoodsName.setText(item.getGoodsname());
                        tvShipmentsDetailsRequest.setText(item.getRequire_fnote());
                        tvShipmentsDetailsNote.setText(item.getFnote());
                        tvShipmentsDetailsFhAddress.setText(MyTextUtils.getPlace(item.getCfd()));
                        tvShipmentsDetailsShAdress.setText(MyTextUtils.getPlace(item.getMdd()));
                        tvShipmentsDetailsOrderNumber.setText(item.getOrderno());
                        tvShipmentsDetailsTime.setText(item.getFaddtime());
                        // Kept in a field so getCurrFfee can return it later.
                        currFfee = item.getFfee();
                        tvShipmentsDetailsQwYf.setText(currFfee + " 元/趟");
                        tvShipmentsDetailsOilFee.setText(item.getFoilcard() + " 元");
                        tvShipmentsDetailsJsFee.setText(item.getJsyf() + " 元");
                        // Loading rows (type 0) are added first and unloading rows (type 1) after
                        // them, all in the same container. Rows are appended without clearing the
                        // container, and this method runs once per initView.
                        List<OrderOnlyInfo.OrderInfoBean.OrderFhcontactlistBean> zhList = item.getOrderFhcontactlist();
                        for (OrderOnlyInfo.OrderInfoBean.OrderFhcontactlistBean user : zhList) {
                            llShipmentsDetailsFhContainer.addView(getZhXhView(user.getFaddress(), user.getZhtime(), 0));
                        }
                        List<OrderOnlyInfo.OrderInfoBean.OrderShcontactlistBean> xhList = item.getOrderShcontactlist();
                        for (OrderOnlyInfo.OrderInfoBean.OrderShcontactlistBean userXh : xhList) {
                            llShipmentsDetailsFhContainer.addView(getZhXhView(userXh.getFaddress(), userXh.getXhtime(), 1));
                        }
                        // The label depends only on fstatus. "0" gives "修改需求" whatever the quote
                        // count bjs holds. "1", "2", "B", "3" and every other value give "查看协议".
                        if ("0".equals(item.getFstatus())) {
                            tvShipmentsDetailsUpdateXq.setText("修改需求");
                            String bjs = item.getBjs();
                            if (bjs != null && !"".equals(bjs)) {
                                int i = Integer.parseInt(bjs);
                                if (i > 0) {
                                    tvShipmentsDetailsUpdateXq.setText("修改需求");
                                }
                            }
                        } else if ("1".equals(item.getFstatus())) {//司机接单
                            tvShipmentsDetailsUpdateXq.setText("查看协议");
                        } else if ("2".equals(item.getFstatus())) {//货主签约
                            tvShipmentsDetailsUpdateXq.setText("查看协议");
                        } else if ("B".equals(item.getFstatus())) {//待司机签约
                            tvShipmentsDetailsUpdateXq.setText("查看协议");
                        } else if ("3".equals(item.getFstatus())) {
                            tvShipmentsDetailsUpdateXq.setText("查看协议");
                        } else {
                            tvShipmentsDetailsUpdateXq.setText("查看协议");
                        }
                        // With viewType 1 the label is hidden, so neither the edit action nor the
                        // agreement action can be reached.
                        if (viewType == 1) {
                            tvShipmentsDetailsUpdateXq.setVisibility(View.GONE);
                        }
                        String quoteCount = item.getBjs();
                        // A null or empty quote count counts as 0. For example, bjs "2" parses to
                        // 2, which is above 0, so an fstatus "0" order shows "已报价" instead of
                        // "未接单".
                        int i = (quoteCount != null && !"".equals(quoteCount)) ? Integer.parseInt(quoteCount) : 0;
                        // Chooses the badge text and image from fstatus, and hides the badge for
                        // unlisted codes. If assign_status is not "0", the code further down may
                        // replace this text and background.
                        if ("0".equals(item.getFstatus())) {
                            tvShipmentsDetailsOrderStatus.setText("未接单");
                            tvShipmentsDetailsOrderStatus.setBackground(ContextCompat.getDrawable(AssignShipmentsDetailsActivity.this, R.mipmap.fh_status_wjd));
                            if (i > 0) {// 判断是否有报价记录
                                tvShipmentsDetailsOrderStatus.setText("已报价");
                                tvShipmentsDetailsOrderStatus.setBackground(ContextCompat.getDrawable(AssignShipmentsDetailsActivity.this, R.mipmap.fh_status_ybj));
                            }
                        } else if ("1".equals(item.getFstatus())) {
                            tvShipmentsDetailsOrderStatus.setText("已接单");
                            tvShipmentsDetailsOrderStatus.setBackground(ContextCompat.getDrawable(AssignShipmentsDetailsActivity.this, R.mipmap.fh_status_yjd));
                        } else if ("2".equals(item.getFstatus())) {
                            tvShipmentsDetailsOrderStatus.setText("货主已签");
                            tvShipmentsDetailsOrderStatus.setBackground(ContextCompat.getDrawable(AssignShipmentsDetailsActivity.this, R.mipmap.fh_status_hzyq));
                        } else if ("B".equals(item.getFstatus())) {
                            tvShipmentsDetailsOrderStatus.setText("待司机签约");
                            tvShipmentsDetailsOrderStatus.setBackground(ContextCompat.getDrawable(AssignShipmentsDetailsActivity.this, R.mipmap.fh_status_dssqy));
                        } else if ("3".equals(item.getFstatus())) {
                            tvShipmentsDetailsOrderStatus.setText("司机已签");
                            tvShipmentsDetailsOrderStatus.setBackground(ContextCompat.getDrawable(AssignShipmentsDetailsActivity.this, R.mipmap.fh_status_sjyq));
                        } else {
                            tvShipmentsDetailsOrderStatus.setVisibility(View.GONE);
                        }
                        // The listener captures item from this response. Only fstatus "A" opens
                        // OwnerOrderDzhActivity; every other status opens OwnerOrderYszActivity.
                        // For example, fstatus "0" with bjs "0" enters the first branch, fails the
                        // inner "A" test and opens Ysz. Because of short-circuiting, bjs is parsed
                        // only when fstatus is "0". Both targets receive the order id and the
                        // driver id under the key "diverId".
                        tvShipmentsDetailsLookMap.setOnClickListener(new SafeClickListener() {
                            @Override
                            public void safeClick(View v) {
                                if ("0".equals(item.getFstatus()) && Integer.valueOf(item.getBjs()) <= 0) {
                                    if ("A".equals(item.getFstatus())) {
                                        Intent intent = new Intent(mContext, OwnerOrderDzhActivity.class);
                                        intent.putExtra("orderId", item.getId());
                                        intent.putExtra("diverId", item.getDriver_id());
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(mContext, OwnerOrderYszActivity.class);
                                        intent.putExtra("orderId", item.getId());
                                        intent.putExtra("diverId", item.getDriver_id());
                                        startActivity(intent);
                                    }
                                } else if ("A".equals(item.getFstatus())) {
                                    Intent intent = new Intent(mContext, OwnerOrderDzhActivity.class);
                                    intent.putExtra("orderId", item.getId());
                                    intent.putExtra("diverId", item.getDriver_id());
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(mContext, OwnerOrderYszActivity.class);
                                    intent.putExtra("orderId", item.getId());
                                    intent.putExtra("diverId", item.getDriver_id());
                                    startActivity(intent);
                                }
                                // Logs a "spLookRouteTrack" analytics event with an empty userid
                                // after either screen starts.
                                Map<String, Object> map = new HashMap<>();
                                map.put("userid", "");
                                MobclickAgent.onEventObject(AssignShipmentsDetailsActivity.this, "spLookRouteTrack", map);
                            }
                        });
                        // Any assign_status other than "0", including null, fills in the driver's
                        // photo, name, phone and car number. The branches below then clear the
                        // badge text and set an assignment badge image. Codes not listed below
                        // ("1", "4", "3") keep the badge set from fstatus.
                        if (!"0".equals(item.getAssign_status())) {
                            Glide.with(AssignShipmentsDetailsActivity.this).load(item.getDriverFphoto()).into(ivShipmentsDetailsDriverHead);
                            tvShipmentsDetailsDriverName.setText(item.getDriverFmame());
                            tvShipmentsDetailsDriverPhone.setText(item.getDriverFmobile());
                            tvShipmentsDetailsDriverCarNo.setText(item.getDriverFcarno());
                            // Assignment code "1" hides the extra button and shows only the
                            // assignment badge.
                            if ("1".equals(item.getAssign_status())) {
                                bgShipmentsDetailsTztQy.setVisibility(View.GONE);
                                tvShipmentsDetailsOrderStatus.setText("");
                                tvShipmentsDetailsOrderStatus.setBackground(ContextCompat.getDrawable(AssignShipmentsDetailsActivity.this, R.mipmap.fh_status_zp_wjd));
                            } else if ("4".equals(item.getAssign_status())) {
                                // Inside the "4" branch the assign_status test is always true, so
                                // fstatus alone decides. "2B" shows "发起签约", which fetches the
                                // contract URL through the presenter. "B" or "3A" hides the
                                // button. Any other fstatus shows "发起签约", which starts the driver
                                // price flow.
                                if ("4".equals(item.getAssign_status()) && "2B".equals(item.getFstatus())) {
                                    bgShipmentsDetailsTztQy.setVisibility(View.VISIBLE);
                                    bgShipmentsDetailsTztQy.setText("发起签约");
                                    tvShipmentsDetailsOrderStatus.setText("");
                                    tvShipmentsDetailsOrderStatus.setBackground(ContextCompat.getDrawable(AssignShipmentsDetailsActivity.this, R.mipmap.fh_status_zp_dqy));
                                    bgShipmentsDetailsTztQy.setOnClickListener(new SafeClickListener() {
                                        @Override
                                        public void safeClick(View v) {
                                            mPresenter.getLooksSignContractDate(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(),
                                                    UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId(), item.getId());

                                        }
                                    });
                                } else if ("4".equals(item.getAssign_status()) && "B".equals(item.getFstatus()) || "3A".equals(item.getFstatus())) {
                                    bgShipmentsDetailsTztQy.setVisibility(View.GONE);
                                    tvShipmentsDetailsOrderStatus.setText("");
                                    tvShipmentsDetailsOrderStatus.setBackground(ContextCompat.getDrawable(AssignShipmentsDetailsActivity.this, R.mipmap.fh_status_zp_sjdqy));
                                } else {
                                    bgShipmentsDetailsTztQy.setVisibility(View.VISIBLE);
                                    bgShipmentsDetailsTztQy.setText("发起签约");
                                    tvShipmentsDetailsOrderStatus.setText("");
                                    tvShipmentsDetailsOrderStatus.setBackground(ContextCompat.getDrawable(AssignShipmentsDetailsActivity.this, R.mipmap.fh_status_zp_yjd));
                                    bgShipmentsDetailsTztQy.setOnClickListener(new SafeClickListener() {
                                        @Override
                                        public void safeClick(View v) {
                                            // The order id is read again from the launch intent,
                                            // not from item. It starts the chain initQyInterFace,
                                            // then getDriverList, then popWindow.
                                            String orderId = getIntent().getStringExtra("orderId");
                                            initQyInterFace(orderId);
                                        }
                                    });
                                }

                            } else if ("3".equals(item.getAssign_status())) {
                                // Assignment code "3" turns the button into "通知他接单", which opens a
                                // call dialog for the driver's mobile number.
                                bgShipmentsDetailsTztQy.setVisibility(View.VISIBLE);
                                bgShipmentsDetailsTztQy.setText("通知他接单");
                                tvShipmentsDetailsOrderStatus.setText("");
                                tvShipmentsDetailsOrderStatus.setBackground(ContextCompat.getDrawable(AssignShipmentsDetailsActivity.this, R.mipmap.fh_status_zp_jjd));
                                bgShipmentsDetailsTztQy.setOnClickListener(new SafeClickListener() {
                                    @Override
                                    public void safeClick(View v) {
                                        ShowCallUtil.showCallDialog(mContext, item.getDriverFmobile());
                                    }
                                });
                            }
                        }
                    }
                } else {
                    ToastUtils.showToast(AssignShipmentsDetailsActivity.this, "网络错误");
                }
            }
        });
    }

    /**
     * Fetches the same order endpoint again and stores the result in datas. Only a 200 response
     * with isOk true continues to getDriverList, so the price popup appears only after both the
     * order request and the price request succeed.
     */
    private void initQyInterFace(String orderId) {
        RequestParamsFM paramsFM = new RequestParamsFM();
        paramsFM.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        HttpOkhUtils.getInstance().doGetWithOnlyHeader(NetConfig.ORDER_SEND_SUBMIT + "/" + orderId, paramsFM, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast("网络错误");
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                ProgressDialogUtil.hideDialog();
                if (statusCode == 200) {
                    Gson gson = new Gson();
                    OrderOnlyInfo orderOnlyInfo = gson.fromJson(response, OrderOnlyInfo.class);
                    if (orderOnlyInfo.isOk()) {
                        OrderOnlyInfo.OrderInfoBean item = orderOnlyInfo.getData();
                        datas = item;
                        getDriverList(orderId);
                    }
                } else {
                    ToastUtils.showToast(AssignShipmentsDetailsActivity.this, "网络错误");
                }
            }
        });

    }

    /**
     * Requests the driver price for the order from ASSIGNDRIVERPRICE, with the token as a header
     * and orderId as a parameter. This request shows no progress dialog.
     */
    private void getDriverList(String orderId) {
        RequestParamsFM paramsFM = new RequestParamsFM();
        paramsFM.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM paramsFM1 = new RequestParamsFM();
        paramsFM1.put("orderId", orderId);
        HttpOkhUtils.getInstance().doGetWithHeadParams(NetConfig.ASSIGNDRIVERPRICE, paramsFM, paramsFM1, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast(AssignShipmentsDetailsActivity.this, "网络连接错误");
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                if (statusCode == 200) {
                    Gson gson = new Gson();
                    AssignDriverPriceBean assignDriverPriceBean = gson.fromJson(response, AssignDriverPriceBean.class);
                    if (assignDriverPriceBean.isOk()) {
                        // Every popup value comes from the price response except the oil card fee,
                        // which comes from the order stored in data by initInterFace.
                        popWindow(assignDriverPriceBean.getData().getSjfee(), assignDriverPriceBean.getData().getDbz_ffee(), data.getFoilcard(), assignDriverPriceBean.getData().getFcarno(), assignDriverPriceBean.getData().getDriverorderid(), assignDriverPriceBean.getData().getFname(), assignDriverPriceBean.getData().getDriver_id());
                    }
                } else {
                    // The status code is added to the toast so the failing response can be told
                    // apart.
                    ToastUtils.showToast(AssignShipmentsDetailsActivity.this, "网络错误" + statusCode);
                }
            }
        });
    }

    /**
     * Shows the deposit and guarantee popup for the driver fee sjfee. A fee above 1000 also shows
     * the deposit row, and its hint lists the allowed range as 300 up to fee minus oil card fee,
     * truncated to an int. For example, fee 1500 with oil 200 gives "300-1300元", and fee 1500.5
     * with oil 200 also gives 1300.
     */
    private void popWindow(String sjfee, String dbzFfee, String foilcard, String carNum, String driverorderid,
                           String sjName, String diverId) {
        View inflate = View.inflate(mContext, R.layout.pop_baozhengjing, null);
        PopupWindow popupWindow = PopWindowUtil.getInstance().showPopupWindow(mContext, inflate);
        TextView tvTitle = inflate.findViewById(R.id.tv_title);
        TextView tvFee = inflate.findViewById(R.id.tv_fee);
        LinearLayout linearDj = inflate.findViewById(R.id.linear_dj);
        EditText etDj = inflate.findViewById(R.id.et_dj);
        EditText etMoney = inflate.findViewById(R.id.et_money);
        TextView tvCancle = inflate.findViewById(R.id.tv_cancle);
        TextView tvSure = inflate.findViewById(R.id.tv_sure);
        tvFee.setText("¥ " + sjfee);
        double transFfee = MyNumUtils.getDoubleNum(sjfee);
        if (transFfee > 1000) {//运费大于1000元
            tvTitle.setText("运费定金和放空保证金");
            linearDj.setVisibility(View.VISIBLE);
            double transOilFee = MyNumUtils.getDoubleNum(foilcard);
            int receiverManLimit = (int) (transFfee - transOilFee);
            etDj.setHint("请填写已协商的定金(300-" + receiverManLimit + "元)");
        }
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order and stop at the first failure. For fees above 1000,
                // the deposit must be non-zero, at least 300, no more than fee minus oil, and pass
                // the six-digit check. At or below 1000 the deposit is the fee itself.
                double balanceManFee = 0;
                if (transFfee > 1000) {//运费大于1000元
                    balanceManFee = MyNumUtils.getDoubleNum(etDj.getText().toString());
                    if (balanceManFee == 0) {
                        ToastUtils.showToast("托管定金必须大于0");
                        return;
                    }
                    if (balanceManFee < 300) {
                        ToastUtils.showToast("托管定金不能少于300");
                        return;
                    }

                    // 定金加油费不能超过运费
                    double doubleNum = MyNumUtils.getDoubleNum(foilcard);
                    // With fee 1500 and oil 200 the limit is 1300, so a deposit of 1400 is
                    // rejected and 800 is accepted.
                    double maxLimit = transFfee - doubleNum;
                    if (balanceManFee > maxLimit) {
                        ToastUtils.showToast("托管定金+油费已超出运费");
                        return;
                    }

                    if (MyNumUtils.isLagerSixPoint(balanceManFee)) {
                        ToastUtils.showToast("托管定金不能超过6位数");
                        return;
                    }
                } else {
                    balanceManFee = MyNumUtils.getDoubleNum(sjfee);
                }
                // The guarantee must be non-zero, no more than the deposit and pass the six-digit
                // check. With a deposit of 800, a guarantee of 900 is rejected and 500 is
                // accepted. For a fee of 800 or less, the guarantee is capped by the fee itself.
                double agreementRetFee = MyNumUtils.getDoubleNum(etMoney.getText().toString());//放空保证金
                if (agreementRetFee == 0) {
                    ToastUtils.showToast("保证金必须大于0");
                    return;
                }
                if (agreementRetFee > balanceManFee) {
                    ToastUtils.showToast("保证金不能大于协议定金");
                    return;
                }
                if (MyNumUtils.isLagerSixPoint(agreementRetFee)) {
                    ToastUtils.showToast("保证金不能超过6位数");
                    return;
                }
                // Closes the soft keyboard opened by the popup's edit fields before the next
                // screen opens.
                SoftKeyboardUtils.hideSoftKeyboard(mContext, inflate);
                if (data != null) {
                    // These values go into data because toConfirmOrderView sends data as the
                    // "orderInfo" extra. The guarantee and deposit are formatted by
                    // getDoubleStr2P.
                    data.setSjfname(sjName);
                    data.setDriverorderid(driverorderid);
                    data.setHbz_ffee(MyNumUtils.getDoubleStr2P(agreementRetFee));
                    data.setSjffee(sjfee);
                    data.setXydj_ffee(MyNumUtils.getDoubleStr2P(balanceManFee));

                }
                // The guarantee is passed here as String.valueOf of the double, so 500 arrives as
                // "500.0". It is not formatted like the copy stored in data.
                toConfirmOrderView(dbzFfee, carNum, String.valueOf(agreementRetFee), diverId);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Adds the extras only when data is loaded, otherwise it starts ConfirmAgreementActivity with
     * no extras. onActivityResult acts only on REQUEST_CODE_SUBMIT, so a result for request code
     * 1010 causes no action on this screen.
     */
    private void toConfirmOrderView(String dbzFfee, String carNum, String professionXk, String diverId) {
        Intent intent = new Intent(mContext, ConfirmAgreementActivity.class);
        if (data != null) {
            intent.putExtra("orderInfo", data);
            intent.putExtra("carNum", carNum);
            intent.putExtra("sjbzj", dbzFfee);
            intent.putExtra("fkbzj", professionXk);
            intent.putExtra("diverId", diverId);
        }
        this.startActivityForResult(intent, 1010);
    }

    /**
     * 装卸货地址条目
     */
    private View getZhXhView(String address, String time, int type) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Inflated with no parent, so the root's XML layout params are not applied. That is why
        // full-width params are set on the view before it is returned.
        View inflate = LayoutInflater.from(this).inflate(R.layout.list_item_goods_detail_contact, null);
        TextView tvZhLabel = inflate.findViewById(R.id.tv_zh_label);
        TextView tvZhTimeLabel = inflate.findViewById(R.id.tv_zh_time_label);
        TextView tvZhAddress = inflate.findViewById(R.id.tv_zh_address);
        TextView tvZhTime = inflate.findViewById(R.id.tv_zh_time);
        tvZhAddress.setText(address);
        tvZhTime.setText(TimeUtil.changeFormatTime2ShowTime(time));
        if (type == 0) {//装货地址
            tvZhLabel.setText("装货地址");
            tvZhTimeLabel.setText("装货时间");
        } else {
            tvZhLabel.setText("卸货地址");
            tvZhTimeLabel.setText("卸货时间");
        }
        inflate.setLayoutParams(layoutParams);
        return inflate;
    }

    /**
     * Opens a bottom popup with a dimmed background that keeps focus and ignores outside touches,
     * so only the back text closes it. The first divider keeps its layout text. Loading contacts
     * use fname1 and fmobile1. A second divider labelled "收货联系人" comes next, followed by unloading
     * contacts using fname and fmobile.
     */
    private void initThAndShManInfo(OrderOnlyInfo.OrderInfoBean orderInfoBean) {

        // Every click inflates a new view, so opening the popup again does not duplicate contact
        // rows.
        View thAndShManInfoView = LayoutInflater.from(this)
                .inflate(R.layout.buttom_goods_info_new, null);
        CustomPopWindow mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(thAndShManInfoView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setOutsideTouchable(false)
                .enableBackgroundDark(true)
                .create()
                .showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        TextView mTvTitle = thAndShManInfoView.findViewById(R.id.tv_title);
        LinearLayout mLlContainer = thAndShManInfoView.findViewById(R.id.linear_contact);

        mTvTitle.setText("提货收货联系人");

        TextView tvBack = thAndShManInfoView.findViewById(R.id.tv_back);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
            }
        });
        //提货人信息
        mLlContainer.addView(View.inflate(this, R.layout.diy_split_view, null));
        for (OrderOnlyInfo.OrderInfoBean.OrderFhcontactlistBean contact : orderInfoBean.getOrderFhcontactlist()) {
            mLlContainer.addView(getContactView(contact.getFaddress(), contact.getZhtime(), 2, contact.getFname1(), contact.getFmobile1()));
        }
        View splitContactManView = View.inflate(this, R.layout.diy_split_view, null);
        TextView tvManType = splitContactManView.findViewById(R.id.tv_manType);
        tvManType.setText("收货联系人");
        mLlContainer.addView(splitContactManView);

        for (OrderOnlyInfo.OrderInfoBean.OrderShcontactlistBean contact : orderInfoBean.getOrderShcontactlist()) {
            mLlContainer.addView(getContactView(contact.getFaddress(), contact.getXhtime(), 1, contact.getFname(), contact.getFmobile()));
        }
    }

    /**
     * Shows a contact's name, phone and address. The call icon uses ACTION_DIAL, which opens the
     * dialer with the number filled in and does not place the call.
     */
    private View getContactView(String fAddress, String fTime, int status, String fname1, final String fMobile) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View inflate = LayoutInflater.from(this).inflate(R.layout.add_contact_view, null);
        final TextView mTvName = inflate.findViewById(R.id.tv_zh_name);
        final TextView mTvPhone = inflate.findViewById(R.id.tv_zh_phone);
        final TextView mTvAddress = inflate.findViewById(R.id.tv_zh_address);
        ImageView imgCall = inflate.findViewById(R.id.img_call);
        mTvName.setText(fname1);
        mTvPhone.setText(fMobile);
        mTvAddress.setText(fAddress);
        imgCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + fMobile));
                startActivity(intent);
            }
        });
        // Aligns the address to the start edge so long addresses read from the leading side.
        mTvAddress.setGravity(Gravity.START);
        inflate.setLayoutParams(layoutParams);
        return inflate;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the edit screen returns result code 9999, this screen passes the same code back to
        // its caller and closes, so the caller can react to the edited order.
        if (requestCode == REQUEST_CODE_SUBMIT && resultCode == 9999) {
            setResult(9999);
            finish();
        }
    }

    /**
     * Returns the order from initInterFace, or null until that response has been processed.
     */
    public OrderOnlyInfo.OrderInfoBean getOrderInfo() {
        return data;
    }

    @Override
    public void showLoading(String msg) {
        // Uses the base class's progress dialog while a presenter request is running.
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getLooksSignContractSuc(LooksSignContracBean bean) {
        // Opens the contract page returned by the presenter in a web screen titled "查看合同".
        startActivity(new Intent(mContext, CommonLooksWebActivity.class).putExtra("title", "查看合同").putExtra("url", bean.getUrl()));
    }

    @Override
    public void getLooksSignContractFail(String message) {
        // Shows the presenter's failure message as a toast.
        showToast(message);
    }

    @Override
    public void getSignContractSuc(SignContractBean bean) {

    }

    @Override
    public void getSignContractFail(String message) {

    }

    @Override
    public void getQuotationInformationSuc(GoodsDriverInfo.DriverBean data) {

    }

    @Override
    public void getQuotationInformationFail(String message) {

    }

    @Override
    public void getMineAbnormalOrderDetailsSuc(OrderOnlyInfo.OrderInfoBean data) {

    }

    @Override
    public void getMineAbnormalOrderDetailsFail(String message) {

    }

    @Override
    public void getSureSettlementSuc(String message) {

    }

    @Override
    public void getSureSettlementFail(String message) {

    }

    @Override
    public void getPreviewContractSuc(String url) {

    }

    @Override
    public void getPreviewContractFail(String message) {

    }

    @Override
    public void getBySigningSuc(String message) {

    }

    @Override
    public void getBySigningFail(String message) {

    }

    @Override
    public void getRevocationCarrierSuc(String message) {

    }

    @Override
    public void getRevocationCarrierFail(String message) {

    }

    @Override
    public void getCancelAbnormalSuc(String message) {

    }

    @Override
    public void getCancelAbnormalFail(String message) {

    }
}
