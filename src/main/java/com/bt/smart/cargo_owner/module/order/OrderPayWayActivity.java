/*
 * Lets the user choose how to pay one order, whose id comes from the "orderid" intent extra, and
 * then opens either a password screen or a bank-card screen. Setup starts three requests at once:
 * order details go into orderInfo, a post to the order pay endpoint fills the amount view, and the
 * presenter fetches the account for the balance view. The Next button needs the stored ispaypass
 * flag to be "1" and orderInfo to be loaded. The checked radio button then picks the path.
 * Bank-card payment asks the presenter for usable cards, and that callback fills noteData and
 * opens a bottom popup for choosing one.
 */
package com.bt.smart.cargo_owner.module.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.config.ali.oss.CosService;
import com.bt.smart.cargo_owner.messageInfo.CommonInfo;
import com.bt.smart.cargo_owner.messageInfo.OrderOnlyInfo;
import com.bt.smart.cargo_owner.module.mine.MineAddBankCardActivity;
import com.bt.smart.cargo_owner.module.mine.MineTongLianRealNameAuthenticationActivity;
import com.bt.smart.cargo_owner.module.mine.bean.MineBean;
import com.bt.smart.cargo_owner.module.order.bean.UsableBankCardBean;
import com.bt.smart.cargo_owner.module.order.presenter.OrderPayPresenter;
import com.bt.smart.cargo_owner.module.order.presenter.OrderPayView;
import com.bt.smart.cargo_owner.module.shipments.ShipmentsBankCardApayActivity;
import com.bt.smart.cargo_owner.module.shipments.bean.RoundRobinStatusBean;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.MyNumUtils;
import com.bt.smart.cargo_owner.utils.MyTextUtils;
import com.bt.smart.cargo_owner.utils.PopWindowUtil;
import com.bt.smart.cargo_owner.utils.ProgressDialogUtil;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.ToastUtils;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.ComViewHolder;
import com.bt.smart.cargo_owner.widget.CommonAdapter;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.bt.smart.cargo_owner.widget.view.ScrollListView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Of the OrderPayView callbacks below, only the usable-card and account ones do anything here. The
 * rest have empty bodies.
 */
public class OrderPayWayActivity extends BaseActivity<OrderPayPresenter> implements OrderPayView{
    /**
     * These six view fields are not private because OrderPayWayActivity_ViewBinding assigns them
     * directly when ButterKnife.bind runs in onCreate.
     */
    TextView tvOrderPayWayMoney;//支付金额
    TextView tvOrderPayWayYue;//余额
    RadioButton radioOrderPayWayYue;//余额支付
    RadioButton radioOrderPayWayWeixin;//微信 支付
    RadioButton radioOrderPayWayApay;//支付宝支付
    TextView tvAddCardOneNext;//下一步
    /**
     * Set from the "orderid" extra in initView and appended after a slash to both request URLs.
     */
    private String orderId = "";//订单Id
    /**
     * Turns each card's logo key into a picture URL for Glide in the card list rows.
     */
    private CosService ossService;

    private UserLoginBiz mUserLoginBiz;
    //银行卡  列表
    CommonAdapter<UsableBankCardBean> noteAdapter;
    /**
     * Backs the card list adapter. It is cleared on every reply, so an empty result shows no
     * cards.
     */
    private List<UsableBankCardBean> noteData = new ArrayList<>();
    //订单信息
    private OrderOnlyInfo.OrderInfoBean orderInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the six view fields through OrderPayWayActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in initView, so the bus drops its reference to this screen
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_order_pay_way;
    }

    @Override
    protected OrderPayPresenter getPresenter() {
        return new OrderPayPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("支付方式");
        // Without this registration, onEventMainThread never receives LoginEventBean events.
        EventBus.getDefault().register(this);
        ossService = new CosService(this);

        this.mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        orderId = getIntent().getStringExtra("orderid");

        // Each option clears the other two by hand, so at most one of the three stays checked.
        radioOrderPayWayYue.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                radioOrderPayWayWeixin.setChecked(false);
                radioOrderPayWayApay.setChecked(false);
            }
        });

        radioOrderPayWayWeixin.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                radioOrderPayWayYue.setChecked(false);
                radioOrderPayWayApay.setChecked(false);
            }
        });

        radioOrderPayWayApay.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                radioOrderPayWayYue.setChecked(false);
                radioOrderPayWayWeixin.setChecked(false);
            }
        });

        tvAddCardOneNext.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Read from stored login info on every click rather than once at setup.
                String ispaypass = mUserLoginBiz.readUserInfo().getIspaypass();
                // Only the exact string "1" lets payment go on. Any other value, including null,
                // shows the popup that leads to real-name authentication.
                if ("1".equals(ispaypass)) {
                    // The details request is asynchronous, so an early tap or a failed load is
                    // stopped here instead of reading a null orderInfo.
                    if (orderInfo == null) {
                        showToast("订单信息加载中，请稍后");
                        return;
                    }
                    if (radioOrderPayWayWeixin.isChecked()) {
                        //微信支付

                    } else {
                        // The Alipay branch only requests the card list. The dialog opens later
                        // from getUsableBankCardSuc. When neither this button nor Weixin is
                        // checked, including when no option was ever tapped, the balance path
                        // below runs.
                        if (radioOrderPayWayApay.isChecked()) {
                            //支付宝支付
                            initUsableBankCardListInterFace();
                        } else {
                            //余额支付  验证交易密码
                            Intent intent = new Intent(OrderPayWayActivity.this, OrderPayPasswordActivity.class);
                            intent.putExtra("orderId", orderInfo.getId());//订单ID
                            intent.putExtra("orderNo", orderInfo.getOrderno());//订单号
                            intent.putExtra("orderTime", orderInfo.getFaddtime());//订单日期
                            // The fee comes from the amount text that payForOrder wrote into this
                            // same view, not from orderInfo.
                            intent.putExtra("ffee", MyTextUtils.getTvTextContent((TextView)findViewById(R.id.tv_order_pay_way_money)));//订单金额
                            intent.putExtra("sjffee", orderInfo.getSjffee());//实际金额 支付时传递
                            intent.putExtra("fstatus", orderInfo.getFstatus());//订单状态
                            intent.putExtra("driverorderid", orderInfo.getDriverorderid());//司机订单Id
                            intent.putExtra("registerpdf", orderInfo.getRegisterpdf());//支付结果返回地址
                            intent.putExtra("status", "1");
                            intent.putExtra("payType", "1");
                            // Started for a result under OrderPayPasswordActivity.REQUEST_CODE.
                            OrderPayWayActivity.this.startActivityForResult(intent, OrderPayPasswordActivity.REQUEST_CODE);
                        }
                    }
                } else {
                    // 提示弹框  未实名认证
                    View popView = View.inflate(mContext, R.layout.mine_pop_no_certification, null);
                    // Cancel only dismisses the popup. OK dismisses it and then opens
                    // MineTongLianRealNameAuthenticationActivity.
                    PopupWindow popWindow = PopWindowUtil.getInstance().showPopupWindow(OrderPayWayActivity.this, popView);

                    popView.findViewById(R.id.pop_tv_cancle).setOnClickListener((View v1) -> {
                        popWindow.dismiss();
                    });
                    popView.findViewById(R.id.pop_tv_ok).setOnClickListener((View v2) -> {
                        popWindow.dismiss();
                        ActivityUtils.startActivity(MineTongLianRealNameAuthenticationActivity.class);
                    });
                }
            }
        });

        // These three requests run without waiting on each other, and their replies can arrive in
        // any order. That is why Next checks orderInfo first.
        initOrderData();
        payForOrder();

        //接口请求
        initMineInfoInterFace();

    }

    //获取可用银行卡列表
    private void initUsableBankCardListInterFace(){
        // Both presenter calls take the token and the register id from stored login info, so
        // getZRegister must be non-null there.
        mPresenter.getUsableBankCardDate(mUserLoginBiz.readUserInfo().getToken(), mUserLoginBiz.readUserInfo().getZRegister().getId());
    }

    private void initMineInfoInterFace() {
        mPresenter.getMineInfoData(mUserLoginBiz.readUserInfo().getToken(), mUserLoginBiz.readUserInfo().getZRegister().getId());
    }

    /**
     * 订单详情
     * */
    private void initOrderData() {
        // The dialog is hidden in both callbacks, on error and on any reply.
        ProgressDialogUtil.startShow(this, "正在加载...");
        //获取订单详情
        RequestParamsFM fm = new RequestParamsFM();
        // Only the token is sent, as the X-AUTH-TOKEN header, and there are no query parameters.
        fm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        HttpOkhUtils.getInstance().doGetWithOnlyHeader(NetConfig.ORDER_SEND_SUBMIT + "/" + orderId, fm, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast("网络连接失败");
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                ProgressDialogUtil.hideDialog();
                // A non-200 status or an isOk of false both leave orderInfo null. Only the status
                // case shows a toast.
                if (statusCode != 200) {
                    ToastUtils.showToast("网络连接错误");
                    return;
                }
                OrderOnlyInfo info = new Gson().fromJson(response, OrderOnlyInfo.class);
                if (info.isOk()) {
                    orderInfo = info.getData();
                }
            }
        });
    }

    //待支付订单支付
    private void payForOrder() {
        ProgressDialogUtil.startShow(mContext, "正在支付订单，请稍后");
        RequestParamsFM fm = new RequestParamsFM();
        fm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM fmNoNull = new RequestParamsFM();
        // The body is an empty parameter set. Only the token header and the order id in the path
        // carry data.
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.ZORDERCONTROLLER_PAY + "/" + orderId, fm, fmNoNull,  new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                ProgressDialogUtil.hideDialog();
                if (statusCode != 200) {
                    ToastUtils.showToast("网络错误");
                    return;
                }
                CommonInfo info = new Gson().fromJson(response, CommonInfo.class);
                // A 200 reply without data leaves the amount empty.
                if (info == null || info.getData() == null) {
                    ToastUtils.showToast("获取支付金额失败");
                    return;
                }
                // The amount view shows getWeikuan passed through MyNumUtils.getDoubleStr2P. The
                // Next paths later read this same text as ffee.
                tvOrderPayWayMoney.setText(MyNumUtils.getDoubleStr2P(info.getData().getWeikuan()));
            }
        });
    }

    //选择银行卡
    private void initBankCardSelectDialog() {
        // A new bottom popup is built each time the card list comes back, and its adapter runs
        // over the shared noteData.
        View popView = View.inflate(mContext, R.layout.pop_order_pay_bank_card_select, null);
        PopupWindow popWindow = PopWindowUtil.getInstance().showBottomWindow(OrderPayWayActivity.this, popView);
        ScrollListView sl_bank_card_select = popView.findViewById(R.id.sl_order_pay_bank_card_select);
        initBankCardSelectData(sl_bank_card_select, popWindow);
        TextView ll_pop_order_pay_bank_card_select_back = popView.findViewById(R.id.tv_pop_order_pay_bank_card_select_back);
        TextView ll_pop_tv_pop_order_pay_bank_card_select_sure = popView.findViewById(R.id.tv_pop_tv_pop_order_pay_bank_card_select_sure);
        LinearLayout ll_order_pay_bank_card_add = popView.findViewById(R.id.ll_order_pay_bank_card_add);
        // Opens the add-card screen but leaves this popup open. The list is not reloaded here.
        ll_order_pay_bank_card_add.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                //添加银行卡
                startActivity(MineAddBankCardActivity.class);
            }
        });
        ll_pop_order_pay_bank_card_select_back.setOnClickListener((View v) -> {
            popWindow.dismiss();
        });
        ll_pop_tv_pop_order_pay_bank_card_select_sure.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                //确认使用该银行卡支付

                int itemPosition = -1;
                // -1 means no card is selected. The loop keeps the last selected index, and row
                // taps leave at most one card selected.
                for (int i = 0; i < noteData.size(); i++) {
                    if (noteData.get(i).getIsSelect()) {
                        itemPosition = i;
                    }
                }
                if (itemPosition == -1) {
                    showToast("请选择银行卡");
                    return;
                }

                Bundle b = new Bundle();
                // These bundle keys match the ones the row-tap path builds, so
                // ShipmentsBankCardApayActivity gets the same extras either way.
                b.putString("orderId", orderInfo.getId());//订单ID
                b.putString("orderNo", orderInfo.getOrderno());//订单号
                b.putString("orderTime",orderInfo.getFaddtime());//订单日期
                b.putString("ffee", MyTextUtils.getTvTextContent((TextView)findViewById(R.id.tv_order_pay_way_money)));//订单金额
                b.putString("sjffee", orderInfo.getSjffee());//实际金额
                b.putString("fstatus", orderInfo.getFstatus());//订单状态
                b.putString("driverorderid", orderInfo.getDriverorderid());//司机订单Id
                b.putString("phone", noteData.get(itemPosition).getFmobile());//手机号
                b.putString("bankcardLogo", noteData.get(itemPosition).getBanklogo());//银行卡Logo
                // Keeps the last four characters, so the card number needs at least four. Example:
                // "6222000011112222" gives "2222", and the label becomes "Bankname(2222)".
                String cardNo = noteData.get(itemPosition).getOriginalfcardno().substring(noteData.get(itemPosition).getOriginalfcardno().length() - 4);
                b.putString("bankcard", noteData.get(itemPosition).getBankname() + "(" + cardNo + ")");//银行卡名字
                // bankCardNumber carries the card id, while bankCardNumberZs carries the full card
                // number.
                b.putString("bankCardNumber", noteData.get(itemPosition).getId());//银行卡Id
                b.putString("bankCardNumberZs", noteData.get(itemPosition).getOriginalfcardno());//银行卡号展示
                b.putString("registerpdf", orderInfo.getRegisterpdf());//支付结果返回地址
                b.putString("status", "1");
                b.putString("payType", "1");

                startActivity(ShipmentsBankCardApayActivity.class, b);
                // The popup is dismissed after the payment screen has been started.
                popWindow.dismiss();

            }
        });
    }

    //银行卡选择数据
    private void initBankCardSelectData(ScrollListView sl_bank_card_select, PopupWindow popWindow) {
        // The adapter keeps a reference to noteData, so the row-tap loop below changes the same
        // beans it draws.
        noteAdapter = new CommonAdapter<UsableBankCardBean>(this, noteData, R.layout.item_pop_order_pay_bank_card_select) {
            @Override
            public void convert(ComViewHolder holder, UsableBankCardBean bankCardBean) {
                ImageView iv_item_bank_card_select = (ImageView) holder.getView(R.id.iv_item_bank_card_select);
                TextView iv_item_bank_card_title = (TextView) holder.getView(R.id.iv_item_bank_card_title);
                ImageView iv_item_bank_card_select_xz = (ImageView) holder.getView(R.id.iv_item_bank_card_select_xz);

                // The logo key is turned into a URL by ossService and then loaded into the row
                // icon.
                Glide.with(OrderPayWayActivity.this).load(ossService.getPicUrl(bankCardBean.getBanklogo())).into(iv_item_bank_card_select);
                String cardNo = bankCardBean.getOriginalfcardno().substring(bankCardBean.getOriginalfcardno().length() - 4);
                iv_item_bank_card_title.setText(bankCardBean.getBankname() + "(" + cardNo + ")");
                // INVISIBLE keeps the marker's space in the row, so rows do not shift when the
                // selection moves.
                if (bankCardBean.getIsSelect()) {
                    iv_item_bank_card_select_xz.setVisibility(View.VISIBLE);
                } else {
                    iv_item_bank_card_select_xz.setVisibility(View.INVISIBLE);
                }

            }
        };
        sl_bank_card_select.setAdapter(noteAdapter);
        sl_bank_card_select.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing every flag and then setting the tapped one leaves exactly one card
                // selected.
                for (int i = 0; i < noteData.size(); i++) {
                    noteData.get(i).setIsSelect(false);
                }
                noteData.get(position).setIsSelect(true);
                noteAdapter.upDataList(noteData);

                // A row tap pays at once with the tapped card and does not wait for the confirm
                // button.
                Bundle b = new Bundle();
                b.putString("orderId", orderInfo.getId());//订单ID
                b.putString("orderNo", orderInfo.getOrderno());//订单号
                b.putString("orderTime",orderInfo.getFaddtime());//订单日期
                b.putString("ffee", MyTextUtils.getTvTextContent((TextView)findViewById(R.id.tv_order_pay_way_money)));//订单金额
                b.putString("sjffee", orderInfo.getSjffee());//实际金额
                b.putString("fstatus", orderInfo.getFstatus());//订单状态
                b.putString("driverorderid", orderInfo.getDriverorderid());//司机订单Id
                b.putString("phone", noteData.get(position).getFmobile());//手机号
                b.putString("bankcardLogo", noteData.get(position).getBanklogo());//银行卡Logo
                String cardNo = noteData.get(position).getOriginalfcardno().substring(noteData.get(position).getOriginalfcardno().length() - 4);
                b.putString("bankcard", noteData.get(position).getBankname() + "(" + cardNo + ")");//银行卡名字
                b.putString("bankCardNumber", noteData.get(position).getId());//银行卡Id
                b.putString("bankCardNumberZs", noteData.get(position).getOriginalfcardno());//银行卡号展示
                b.putString("registerpdf", orderInfo.getRegisterpdf());//支付结果返回地址
                b.putString("status", "1");
                b.putString("payType", "1");
                startActivity(ShipmentsBankCardApayActivity.class, b);

                popWindow.dismiss();
            }
        });
    }

    @Override
    public void getUsableBankCardSuc(List<UsableBankCardBean> mUsableBankCardList) {
        // A null or empty reply clears the list, and the dialog opens with no cards.
        noteData.clear();
        if (mUsableBankCardList != null && mUsableBankCardList.size() > 0) {
            noteData.addAll(mUsableBankCardList);
        }
        initBankCardSelectDialog();
    }

    @Override
    public void getUsableBankCardFail(String error) {
        showToast(error);
    }

    @Override
    public void getMineInfoSuccess(MineBean info) {
        // Shows the account's faccount value as "可用余额…元".
        tvOrderPayWayYue.setText("可用余额" + MyNumUtils.getDoubleStr2P(info.getFaccount()) + "元");
    }

    @Override
    public void getMineInfoFail(String error) {
        showToast(error);
    }

    @Override
    public void getRoundRobinStatusSuc(RoundRobinStatusBean statusBean) {

    }

    @Override
    public void getRoundRobinStatusFail(String error) {

    }

    @Override
    public void getBankCardPayCodeSuc(String info) {

    }

    @Override
    public void getBankCardPayCodeFail(String error) {

    }

    @Override
    public void getBankCardPaySuc(String info) {

    }

    @Override
    public void getBankCardPayFail(String error) {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean loginEventBean) {
        // Only status 117 finishes this screen. Every other status is ignored.
        switch (loginEventBean.getLoginStatus()) {
            case 117://关闭
                finish();
                break;
        }
    }
}
