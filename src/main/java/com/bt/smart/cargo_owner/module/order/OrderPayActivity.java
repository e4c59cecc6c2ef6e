/*
 * Shows a freight order and lets the cargo owner pay its freight from wallet balance, a WeChat
 * mini program, Alipay or a bound bank card. initView wires the payment controls and calls
 * initOrderData, whose callback stores orderInfo and fills the screen through setViewData, so
 * every payment path depends on that request having succeeded. Balance payment hands off to
 * OrderPayPasswordActivity and waits for its result. Bank card payment asks the presenter for
 * usable cards and opens a bottom popup from its callback. Alipay fetches a signed order string
 * from the server, runs PayTask on a worker thread and reports back through mHandler, while
 * EventBus delivers login events and WeChat results.
 */
package com.bt.smart.cargo_owner.module.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.samedayAct.PaySuccessAvtivity;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.config.ali.oss.CosService;
import com.bt.smart.cargo_owner.messageInfo.DownOrderResultInfo;
import com.bt.smart.cargo_owner.messageInfo.MessageEvent;
import com.bt.smart.cargo_owner.messageInfo.OfferListInfo;
import com.bt.smart.cargo_owner.messageInfo.OrderOnlyInfo;
import com.bt.smart.cargo_owner.messageInfo.PayResult;
import com.bt.smart.cargo_owner.module.mine.MineAddBankCardActivity;
import com.bt.smart.cargo_owner.module.mine.MineTongLianRealNameAuthenticationActivity;
import com.bt.smart.cargo_owner.module.mine.bean.MineBean;
import com.bt.smart.cargo_owner.module.order.bean.UsableBankCardBean;
import com.bt.smart.cargo_owner.module.order.presenter.OrderPayPresenter;
import com.bt.smart.cargo_owner.module.order.presenter.OrderPayView;
import com.bt.smart.cargo_owner.module.shipments.ShipmentsBankCardApayActivity;
import com.bt.smart.cargo_owner.module.shipments.bean.RoundRobinStatusBean;
import com.bt.smart.cargo_owner.utils.GlideLoaderUtil;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.LogUtil;
import com.bt.smart.cargo_owner.utils.MyNumUtils;
import com.bt.smart.cargo_owner.utils.MyTextUtils;
import com.bt.smart.cargo_owner.utils.PopWindowUtil;
import com.bt.smart.cargo_owner.utils.ProgressDialogUtil;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.StringUtils;
import com.bt.smart.cargo_owner.utils.TimeUtil;
import com.bt.smart.cargo_owner.utils.ToastUtils;
import com.bt.smart.cargo_owner.utils.diy_util.PayOrderUtil;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.ComViewHolder;
import com.bt.smart.cargo_owner.widget.CommonAdapter;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.bt.smart.cargo_owner.widget.view.ScrollListView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderPayActivity extends BaseActivity<OrderPayPresenter> implements OrderPayView {
    @BindView(R.id.tv_place_fh)
    TextView tvPlaceFh;
    @BindView(R.id.tv_fh_time)
    TextView tvFhTime;
    @BindView(R.id.tv_place_sh)
    TextView tvPlaceSh;
    @BindView(R.id.tv_sh_time)
    TextView tvShTime;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_bzj)
    TextView tvBzj;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.img_hz_head)
    RoundedImageView imgHzHead;
    @BindView(R.id.tv_hz_name)
    TextView tvHzName;
    @BindView(R.id.tv_hz_phone)
    TextView tvHzPhone;
    @BindView(R.id.img_sj_head)
    RoundedImageView imgSjHead;
    @BindView(R.id.tv_sj_name)
    TextView tvSjName;
    @BindView(R.id.tv_sj_phone)
    TextView tvSjPhone;
    @BindView(R.id.radio_yue)
    RadioButton radioYue;
    @BindView(R.id.radio_weixin)
    RadioButton radioWeixin;
    @BindView(R.id.radio_alipay)
    RadioButton radioAlipay;
    @BindView(R.id.radio_bank_card_apay)
    RadioButton radioBankCardApay;
    @BindView(R.id.tv_pay_number)
    TextView tvPayNumber;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.img_searching)
    ImageView imgSearching;
    @BindView(R.id.tv_fee_type)
    TextView tvFeeType;
    @BindView(R.id.ll_diver_car_number)
    LinearLayout llDiverCarNumber;
    @BindView(R.id.tv_diver_car_number)
    TextView tvDiverCarNumber;
    /**
     * The what code of the Message the Alipay worker thread posts to mHandler; it shares the value
     * 1001 with the password-activity request code, but the two are read on separate channels.
     */
    private static final int SDK_ALPAY_FLAG = 1001;

    /**
     * Null until the order request in initOrderData succeeds; setViewData, every pay handler and
     * toPaySuccessActivity dereference it.
     */
    private OrderOnlyInfo.OrderInfoBean orderInfo;

    private OfferListInfo.DataBean driverInfo;
    /**
     * Created anew on every WeChat payment in weixinPay.
     */
    private IWXAPI iwxapi;
    private LinearLayout ll_load;
    private LinearLayout ll_rece;
    private UserLoginBiz mUserLoginBiz;
    /**
     * The result code onActivityResult expects from the request-1001 activity; only this value
     * makes the screen forward 9999 to its own caller and close.
     */
    private int RESULT_PAY_SUCCESS = 1002;
    /**
     * Turns stored image keys into loadable URLs for the bank logos in the card list.
     */
    private CosService ossService;//对象存储服务类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it EventBus would keep delivering
        // login and WeChat events to a destroyed activity.
        EventBus.getDefault().unregister(this);//解绑
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean mObject) {
        // Only a LoginEventBean with status 117 closes the screen; every other status is ignored.
        if (mObject.getLoginStatus() == 117) {
            finish();
        }
    }

    @Override
    protected OrderPayPresenter getPresenter() {
        // BaseActivity builds the presenter through this factory, and the presenter reports back
        // through the OrderPayView callbacks below.
        return new OrderPayPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ossService = new CosService(this);
        setTitle("在线支付运费");
        // Must happen before any event is posted, or onEventMainThread and wxPaySuccess would
        // never be called.
        EventBus.getDefault().register(this);//订阅
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());

        // Each click clears the other three buttons, so at most one method is checked; the pay
        // handler tests WeChat, Alipay and bank card in that order and falls back to balance when
        // none of them is checked.
        radioYue.setOnClickListener(view -> {
            radioWeixin.setChecked(false);
            radioAlipay.setChecked(false);
            radioBankCardApay.setChecked(false);
        });
        radioWeixin.setOnClickListener(view -> {
            radioYue.setChecked(false);
            radioAlipay.setChecked(false);
            radioBankCardApay.setChecked(false);
        });
        radioAlipay.setOnClickListener(view -> {
            radioYue.setChecked(false);
            radioWeixin.setChecked(false);
            radioBankCardApay.setChecked(false);
        });
        radioBankCardApay.setOnClickListener(view -> {
            radioYue.setChecked(false);
            radioAlipay.setChecked(false);
            radioWeixin.setChecked(false);
        });
        tvPay.setOnClickListener(new SafeClickListener() {//在线支付
            @Override
            public void safeClick(View v) {
                // Every payment method is gated on ispaypass being "1"; any other value, including
                // null, shows the popup below instead.
                if ("1".equals(mUserLoginBiz.readUserInfo().getIspaypass())) {//1-已设置支付密码
                    // Reads the amount setViewData wrote, which is the full fee or only the
                    // deposit depending on the 1000 threshold.
                    if (orderInfo == null) {
                        ToastUtils.showToast("订单信息未加载，请稍后再试");
                        return;
                    }
                    String payNumber = MyTextUtils.getTvTextContent(tvPayNumber);//获取支付金额
                    if (radioWeixin.isChecked()) {//微信支付
                        weixinPay();
                    } else if (radioAlipay.isChecked()) {//支付宝支付
                        aliPay();
                    } else if (radioBankCardApay.isChecked()) {//银行卡支付
                        initUsableBankCardListInterFace();//初始化用户银行卡列表
                    } else {//余额支付
                        // The balance is checked again at click time; with a fee of 150.00 and
                        // faccount 120.0 the toast is shown and no activity is started.
                        if (MyNumUtils.getDoubleNum(tvFee.getText().toString()) > getIntent().getDoubleExtra("faccount", 0)) {
                            ToastUtils.showToast("可用余额不足，请选择其他支付方式");
                            return;
                        }
                        // Results come back to onActivityResult under request code 1001; "status"
                        // and "payType" are fixed at "0" here, as in the bank card bundles.
                        Intent intent = new Intent(OrderPayActivity.this, OrderPayPasswordActivity.class);
                        intent.putExtra("orderId", orderInfo.getId());
                        intent.putExtra("orderNo", orderInfo.getOrderno());
                        intent.putExtra("orderTime", orderInfo.getFaddtime());
                        intent.putExtra("ffee", payNumber);
                        intent.putExtra("sjffee", orderInfo.getSjffee());
                        intent.putExtra("fstatus", orderInfo.getFstatus());
                        intent.putExtra("driverorderid", orderInfo.getDriverorderid());
                        intent.putExtra("registerpdf", orderInfo.getRegisterpdf());
                        intent.putExtra("status", "0");
                        intent.putExtra("payType", "0");
                        startActivityForResult(intent, OrderPayPasswordActivity.REQUEST_CODE);
                    }
                } else {
                    // The popup either just closes or leads to the real-name authentication
                    // screen; no payment starts on this branch.
                    View viewPop = View.inflate(mContext, R.layout.mine_pop_no_certification, null);//没有设置支付密码弹窗
                    PopupWindow popupWindow = PopWindowUtil.getInstance().showPopupWindow(OrderPayActivity.this, viewPop);

                    TextView tvCancle = viewPop.findViewById(R.id.pop_tv_cancle);
                    tvCancle.setOnClickListener((v1) -> {
                        popupWindow.dismiss();
                    });
                    TextView tvOk = viewPop.findViewById(R.id.pop_tv_ok);
                    tvOk.setOnClickListener((v1) -> {
                        popupWindow.dismiss();
                        ActivityUtils.startActivity(MineTongLianRealNameAuthenticationActivity.class);
                    });
                }

            }
        });

        initOrderData();
    }

    /**
     * Uses the token and register id from the stored login; the list arrives in
     * getUsableBankCardSuc, or getUsableBankCardFail shows the error.
     */
    private void initUsableBankCardListInterFace() {
        mPresenter.getUsableBankCardDate(mUserLoginBiz.readUserInfo().getToken(),
                mUserLoginBiz.readUserInfo().getZRegister().getId());

    }

    /**
     * 银行卡支付弹窗
     */
    private void initBankCardSelectDialog() {
        // A new bottom popup is built each time the card list arrives, and initBankCardSelectData
        // binds noteData to its list.
        View viewPop = View.inflate(this, R.layout.pop_order_pay_bank_card_select, null);
        PopupWindow popupWindow = PopWindowUtil.getInstance().showBottomWindow(this, viewPop);
        //银行卡列表
        ScrollListView slBankCardSelect = viewPop.findViewById(R.id.sl_order_pay_bank_card_select);
        initBankCardSelectData(slBankCardSelect, popupWindow);
        TextView backView = viewPop.findViewById(R.id.tv_pop_order_pay_bank_card_select_back);//返回
        TextView sureView = viewPop.findViewById(R.id.tv_pop_tv_pop_order_pay_bank_card_select_sure);//确认去支付


        backView.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        //跳转银行绑卡页面
        LinearLayout llAddView = viewPop.findViewById(R.id.ll_order_pay_bank_card_add);
        // After opening the bind-card screen the popup closes; the card list is fetched again only
        // when pay is tapped again.
        llAddView.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                startActivity(MineAddBankCardActivity.class);
                popupWindow.dismiss();
            }
        });
        sureView.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Takes the last flagged card; pos stays -1 when no card is flagged, for example
                // when the list is empty, and the toast asks the user to choose.
                int pos = -1;
                for (int i = 0; i < noteData.size(); i++) {
                    if (noteData.get(i).getIsSelect()) {
                        pos = i;
                    }
                }
                if (pos == -1) {
                    showToast("请选择银行卡");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderInfo.getId());
                bundle.putString("orderNo", orderInfo.getOrderno());
                bundle.putString("orderTime", orderInfo.getFaddtime());
                bundle.putString("ffee", MyTextUtils.getTvTextContent(tvPayNumber));
                bundle.putString("sjffee", orderInfo.getSjffee());
                bundle.putString("fstatus", orderInfo.getFstatus());
                bundle.putString("driverorderid", orderInfo.getDriverorderid());
                bundle.putString("phone", noteData.get(pos).getFmobile());
                bundle.putString("bankcardLogo", noteData.get(pos).getBanklogo());
                // Keeps the last four characters of the full card number, so a card ending in 1234
                // from bank X is labelled "X(1234)"; the number must have at least four
                // characters.
                String bankcard = noteData.get(pos).getOriginalfcardno()
                        .substring(noteData.get(pos).getOriginalfcardno().length() - 4);
                bundle.putString("bankcard", noteData.get(pos).getBankname() + "(" + bankcard + ")");
                // bankCardNumber carries the card record id, while bankCardNumberZs carries the
                // full card number.
                bundle.putString("bankCardNumber", noteData.get(pos).getId());
                bundle.putString("bankCardNumberZs", noteData.get(pos).getOriginalfcardno());
                bundle.putString("registerpdf", orderInfo.getRegisterpdf());
                bundle.putString("status", "0");
                bundle.putString("payType", "0");
                startActivity(ShipmentsBankCardApayActivity.class, bundle);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Shared by the adapter, the confirm button and the item click; getUsableBankCardSuc clears
     * it on every response, so an empty or null response leaves no cards.
     */
    private List<UsableBankCardBean> noteData = new ArrayList<>();

    /**
     * Rebuilt each time the popup opens, over the same noteData list.
     */
    CommonAdapter<UsableBankCardBean> noteAdapter;

    /**
     * 银行卡列表
     */
    private void initBankCardSelectData(ScrollListView slBankCardSelect, PopupWindow pw) {

        // Each row shows the bank logo loaded through ossService, the bank name with the last four
        // card digits, and a mark when the card is selected.
        noteAdapter = new CommonAdapter<UsableBankCardBean>(this, noteData, R.layout.item_pop_order_pay_bank_card_select) {
            @Override
            public void convert(ComViewHolder holder, UsableBankCardBean s) {
                ImageView ivLogo = (ImageView) holder.getView(R.id.iv_item_bank_card_select);
                TextView tvName = (TextView) holder.getView(R.id.iv_item_bank_card_title);
                ImageView selectView = (ImageView) holder.getView(R.id.iv_item_bank_card_select_xz);//选择
                LogUtil.e("11111111Banklogo:", ossService.getPicUrl(s.getBanklogo()));
                Glide.with(getApplicationContext()).load(ossService.getPicUrl(s.getBanklogo())).into(ivLogo);
                String bankcard = s.getOriginalfcardno()
                        .substring(s.getOriginalfcardno().length() - 4);
                tvName.setText(s.getBankname() + "(" + bankcard + ")");
                // INVISIBLE instead of GONE keeps the mark's space, so rows stay aligned whether
                // or not they are selected.
                if (s.getIsSelect()) {
                    selectView.setVisibility(View.VISIBLE);
                } else {
                    selectView.setVisibility(View.INVISIBLE);
                }

            }
        };
        slBankCardSelect.setAdapter(noteAdapter);
        slBankCardSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Clears every flag and then sets the tapped one, so exactly one card is selected;
                // after the refresh, a tap goes straight to bank card payment with the same bundle
                // the confirm button builds.
                for (int index = 0; index < noteData.size(); index++) {
                    noteData.get(index).setIsSelect(false);
                }
                noteData.get(i).setIsSelect(true);
                noteAdapter.upDataList(noteData);
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderInfo.getId());
                bundle.putString("orderNo", orderInfo.getOrderno());
                bundle.putString("orderTime", orderInfo.getFaddtime());
                bundle.putString("ffee", MyTextUtils.getTvTextContent(tvPayNumber));
                bundle.putString("sjffee", orderInfo.getSjffee());
                bundle.putString("fstatus", orderInfo.getFstatus());
                bundle.putString("driverorderid", orderInfo.getDriverorderid());
                bundle.putString("phone", noteData.get(i).getFmobile());
                bundle.putString("bankcardLogo", noteData.get(i).getBanklogo());
                String bankcard = noteData.get(i).getOriginalfcardno()
                        .substring(noteData.get(i).getOriginalfcardno().length() - 4);
                bundle.putString("bankcard", noteData.get(i).getBankname() + "(" + bankcard + ")");
                bundle.putString("bankCardNumber", noteData.get(i).getId());
                bundle.putString("bankCardNumberZs", noteData.get(i).getOriginalfcardno());
                bundle.putString("registerpdf", orderInfo.getRegisterpdf());
                bundle.putString("status", "0");
                bundle.putString("payType", "0");
                startActivity(ShipmentsBankCardApayActivity.class, bundle);
                pw.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the password activity's result is handled; on 1002 the caller receives 9999 and
        // this screen closes, while any other code leaves it open for another try.
        if (requestCode == OrderPayPasswordActivity.REQUEST_CODE) {
            if (resultCode == RESULT_PAY_SUCCESS) {
                setResult(9999);
                finish();
            }
        }
    }

    /**
     * Runs only from the successful order callback, so orderInfo is set here; it also decides how
     * much the pay button will charge.
     */
    private void setViewData() {
        tvOrderNo.setText(orderInfo.getOrderno());
        tvTime.setText(orderInfo.getFaddtime());
        tvPlaceFh.setText(MyTextUtils.getPlace(orderInfo.getCfd()));
        tvFhTime.setText(TimeUtil.changeFormatTime2ShowTime(orderInfo.getZhtime()));
        tvPlaceSh.setText(MyTextUtils.getPlace(orderInfo.getMdd()));
        tvShTime.setText(TimeUtil.changeFormatTime2ShowTime(orderInfo.getXhtime()));
        tvYue.setText("可用余额" + MyNumUtils.getDoubleStr2P(getIntent().getDoubleExtra("faccount", 0)) + "元");

        // Orders whose sjffee is at most 1000 pay in full minus the oil card, so sjffee 800 and
        // foilcard 100 give 700. Larger orders pay only the xydj_ffee deposit and relabel the fee
        // row. The fee row then shows that value raw, while the pay amount shows it formatted.
        if (MyNumUtils.getDoubleNum(orderInfo.getSjffee()) <= 1000) {
            tvFee.setText(MyNumUtils.getDoubleStr2P(MyNumUtils.getDoubleNum(orderInfo.getSjffee()) - MyNumUtils.getDoubleNum(orderInfo.getFoilcard())));
            tvPayNumber.setText(MyNumUtils.getDoubleStr2P(MyNumUtils.getDoubleNum(orderInfo.getSjffee()) - MyNumUtils.getDoubleNum(orderInfo.getFoilcard())));
        } else {
            tvFeeType.setText("应付运费定金");
            tvFee.setText(orderInfo.getXydj_ffee());
            tvPayNumber.setText(MyNumUtils.getDoubleStr2P(MyNumUtils.getDoubleNum(orderInfo.getXydj_ffee())));
        }
        // Compares the fee text with the balance passed in the "faccount" extra (0 when absent)
        // and preselects bank card payment when the balance is smaller.
        if (MyNumUtils.getDoubleNum(tvFee.getText().toString()) > getIntent().getDoubleExtra("faccount", 0)) {
            radioYue.setChecked(false);
            radioAlipay.setChecked(false);
            radioWeixin.setChecked(false);
            radioBankCardApay.setChecked(true);
        }
        // The owner's head image comes from the stored login and the driver's from the order, each
        // resolved through its own CosService.
        GlideLoaderUtil.showHeadImg(this, new CosService(this).getPicUrl(mUserLoginBiz.readUserInfo().getZRegister().getFheadpic()), imgHzHead);
        GlideLoaderUtil.showHeadImg(this, new CosService(this).getPicUrl(orderInfo.getFphoto()), imgSjHead);
        tvBzj.setText(orderInfo.getHbz_ffee());
        tvHzName.setText(mUserLoginBiz.readUserInfo().getZRegister().getFname());
        tvHzPhone.setText(mUserLoginBiz.readUserInfo().getZRegister().getFmobile());
        tvSjName.setText(orderInfo.getSjfname());
        tvSjPhone.setText(orderInfo.getSjfmobile());
        // The car number row appears only when the order carries a non-empty plate.
        if (!StringUtils.isEmpty(orderInfo.getSjfcarno())) {//车牌号
            llDiverCarNumber.setVisibility(View.VISIBLE);
            tvDiverCarNumber.setText(orderInfo.getSjfcarno());
        } else {
            llDiverCarNumber.setVisibility(View.GONE);
        }
    }

    private void weixinPay() {
        //微信AppID
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        // The page query carries the order id, a fixed couponsId and the amount text from
        // tvPayNumber.
        req.path = "pages/index/index?id=" + orderInfo.getId() + "&couponsId=666" + "&amountTxt=" + MyTextUtils.getTvTextContent(tvPayNumber);//拉起小程序页面的可带参路径
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        iwxapi.sendReq(req);
    }

    /**
     * 支付宝支付
     */
    private void aliPay() {
        if (!PayOrderUtil.checkAliPayInstalled(this)) {
            ToastUtils.showToast("您未安装支付宝，不能使用支付宝支付");
            return;
        }
        // The dialog stays up until one of the callbacks below hides it, on error or on any
        // response.
        ProgressDialogUtil.startShow(this, "正在提交支付信息，请稍等...");
        RequestParamsFM params3 = new RequestParamsFM();
        // params3 goes out as headers carrying the auth token, and params becomes the JSON body
        // because of setUseJsonStreamer.
        params3.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM params = new RequestParamsFM();
        String fee = MyTextUtils.getTvTextContent(tvPayNumber);
        params.put("fee", fee);
        params.put("userid", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId());
        // The trade number is "DDDJ" plus the order id, so order id 42 is sent as "DDDJ42".
        params.put("outtradeno", "DDDJ" + orderInfo.getId());
        params.setUseJsonStreamer(true); //启用json上传模式
        HttpOkhUtils.getInstance().doPostWithHeader(
                NetConfig.ALIPAY
                , params3
                , params
                , new HttpOkhUtils.HttpCallBack() {
                    @Override
                    public void onError(Request request, IOException e) {
                        ProgressDialogUtil.hideDialog();
                        ToastUtils.showToast("下单失败");
                    }

                    @Override
                    public void onSuccess(int code, String t) {
                        ProgressDialogUtil.hideDialog();
                        // Only HTTP 200 is parsed; the server message is always toasted, and only
                        // result 0 passes the signed order string on to testSend.
                        if (code == 200) {
                            DownOrderResultInfo orderResultInfo = new Gson().fromJson(t, DownOrderResultInfo.class);
                            ToastUtils.showToast(orderResultInfo.getMessage());
                            if (orderResultInfo.getResult() == 0) {
                                // This local orderInfo is the Alipay order string and shadows the
                                // field of the same name.
                                final String orderInfo = orderResultInfo.getOrderinfo();
                                testSend(MyNumUtils.getDoubleNum(fee), orderInfo);
                            }
                        } else {
                            ToastUtils.showToast("下单失败");
                        }
                    }
                });
    }

    /**
     * PayTask.payV2 blocks while the Alipay UI runs, so it is started on a new thread and its
     * result map is posted back to mHandler.
     */
    private void testSend(double fee, String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderPayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_ALPAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created during construction on the main thread, so handleMessage runs on the main looper and
     * can show toasts.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_ALPAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // The Alipay branch only reports the status and, unlike the WeChat path,
                    // neither opens the success screen nor finishes.
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        ToastUtils.showToast("支付成功");
                    } else {
                        ToastUtils.showToast("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    // 微信支付结果回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPaySuccess(MessageEvent mMessageEvent) {
        // Only the exact message "WX支付成功" counts as success; any other MessageEvent on the bus
        // shows the failure toast.
        if ("WX支付成功".equals(mMessageEvent.getMessage())) {
            ToastUtils.showToast("微信支付成功");
            // Opens the success screen, returns 9999 to the caller and closes this screen, the
            // same 9999 that the balance path returns.
            toPaySuccessActivity();
            setResult(9999);
            finish();
        } else {
            ToastUtils.showToast("微信支付失败");
        }
    }

    /**
     * The success screen receives the order id, status, driver order id and registerpdf.
     */
    private void toPaySuccessActivity() {
        Intent intent = new Intent(this, PaySuccessAvtivity.class);
        intent.putExtra("orderId", orderInfo.getId());
        intent.putExtra("fstatus", orderInfo.getFstatus());
        intent.putExtra("driverorderid", orderInfo.getDriverorderid());
        intent.putExtra("registerpdf", orderInfo.getRegisterpdf());
        startActivity(intent);
    }

    private void initOrderData() {

        // The searching indicator is hidden only after a successful parse, so on errors or isOk
        // false it stays visible and orderInfo stays null.
        ProgressDialogUtil.startShow(this, "正在加载...");
        imgSearching.setVisibility(View.VISIBLE);
        String orderId = getIntent().getStringExtra("orderId");
        RequestParamsFM params3 = new RequestParamsFM();
        params3.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        // A GET to ORDER_SEND_SUBMIT followed by "/" and the order id from the intent, with only
        // the token header.
        HttpOkhUtils.getInstance().doGetWithOnlyHeader(
                NetConfig.ORDER_SEND_SUBMIT + "/" + orderId
                , params3
                , new HttpOkhUtils.HttpCallBack() {
                    @Override
                    public void onError(Request request, IOException e) {
                        ProgressDialogUtil.hideDialog();
                        ToastUtils.showToast("网络连接失败");
                    }

                    @Override
                    public void onSuccess(int code, String t) {
                        ProgressDialogUtil.hideDialog();
                        if (code == 200) {
                            OrderOnlyInfo orderOnlyInfo = new Gson().fromJson(t, OrderOnlyInfo.class);
                            if (orderOnlyInfo.isOk()) {
                                orderInfo = orderOnlyInfo.getData();
                                setViewData();
                                imgSearching.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtils.showToast("网络连接错误");
                        }
                    }
                });
    }

    @Override
    public void showLoading(String msg) {
        // The presenter calls showLoading and stopLoading around its requests, which map to
        // BaseActivity's progress dialog.
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    protected int getResViewId() {
        return R.layout.activity_order_pay;
    }


    /**
     * This and the other empty callbacks below exist only to satisfy OrderPayView; this screen
     * ignores those results.
     */
    @Override
    public void getMineInfoSuccess(MineBean mineBean) {
    }

    @Override
    public void getMineInfoFail(String msg) {

    }

    @Override
    public void getUsableBankCardSuc(List<UsableBankCardBean> usableBankCardBeans) {
        // A null or empty list clears the earlier cards, but the popup still opens so the user can
        // add a card from it.
        noteData.clear();
        if(usableBankCardBeans!=null&&usableBankCardBeans.size()>0){
            noteData.addAll(usableBankCardBeans);
        }
        initBankCardSelectDialog();
    }

    @Override
    public void getUsableBankCardFail(String error) {
        // On failure the error is shown and no popup opens.
        showToast(error);
    }

    @Override
    public void getBankCardPaySuc(String error) {

    }

    @Override
    public void getBankCardPayFail(String error) {

    }

    @Override
    public void getBankCardPayCodeSuc(String error) {

    }

    @Override
    public void getBankCardPayCodeFail(String error) {

    }

    @Override
    public void getRoundRobinStatusSuc(RoundRobinStatusBean mineBeans) {

    }

    @Override
    public void getRoundRobinStatusFail(String msg) {

    }
}
