/*
 * Shows one cooperative freight order to the cargo owner and drives its next step.
 * initOrderDetailsInterFace fetches the order by the "orderId" intent extra, keeps the reply in
 * result, and maps fstatus (plus exce, wkstatus and uploadFlag) onto the status label, the bottom
 * action button, the title-right entry and the route-track button. Click handlers read result to
 * open popups or start other screens, and the bottom button picks its action from its own current
 * label text. Server actions go through HttpOkhUtils with the login token in X-AUTH-TOKEN; on
 * success they reload the order, post LoginEventBean codes on EventBus, or finish. The activity
 * reloads when EventBus delivers code 112 and when request codes 1000 or 1011 return.
 */
package com.bt.smart.cargo_owner.module.order;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.OrderExceptionActivity;
import com.bt.smart.cargo_owner.activity.samedayAct.HzUpLoadDataActivity;
import com.bt.smart.cargo_owner.activity.samedayAct.PaySuccess2AssessActivity;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.config.ali.oss.CosService;
import com.bt.smart.cargo_owner.messageInfo.CommenInfo;
import com.bt.smart.cargo_owner.messageInfo.CommonInfo;
import com.bt.smart.cargo_owner.messageInfo.GoodsDriverInfo;
import com.bt.smart.cargo_owner.messageInfo.OrderInfo;
import com.bt.smart.cargo_owner.messageInfo.OrderOnlyInfo;
import com.bt.smart.cargo_owner.messageInfo.SignInfo;
import com.bt.smart.cargo_owner.messageInfo.WXOrderResultInfo;
import com.bt.smart.cargo_owner.module.home.HomeDriverDetailsActivity;
import com.bt.smart.cargo_owner.module.mine.adapter.PassValitationPopwindow;
import com.bt.smart.cargo_owner.module.order.bean.SignContractBean;
import com.bt.smart.cargo_owner.module.route.OwnerOrderDzhActivity;
import com.bt.smart.cargo_owner.module.route.OwnerOrderLsGjActivity;
import com.bt.smart.cargo_owner.module.route.OwnerOrderYszActivity;
import com.bt.smart.cargo_owner.module.shipments.bean.LooksSignContracBean;
import com.bt.smart.cargo_owner.module.shipments.presenter.ConfirmAgreementPresenter;
import com.bt.smart.cargo_owner.module.shipments.view.ConfirmAgreementView;
import com.bt.smart.cargo_owner.utils.GlideLoaderUtil;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.LabelUtil;
import com.bt.smart.cargo_owner.utils.MyAlertDialog;
import com.bt.smart.cargo_owner.utils.MyNumUtils;
import com.bt.smart.cargo_owner.utils.MyTextUtils;
import com.bt.smart.cargo_owner.utils.PopWindowUtil;
import com.bt.smart.cargo_owner.utils.ProgressDialogUtil;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.StringUtils;
import com.bt.smart.cargo_owner.utils.TimeUtil;
import com.bt.smart.cargo_owner.utils.ToastUtils;
import com.bt.smart.cargo_owner.utils.ViewWorkUtil;
import com.bt.smart.cargo_owner.utils.diy_util.PayOrderUtil;
import com.bt.smart.cargo_owner.utils.diy_util.ToastDialogUtil;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.ComViewHolder;
import com.bt.smart.cargo_owner.widget.CommonAdapter;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.bt.smart.cargo_owner.widget.view.CustomPopWindow;
import com.bt.smart.cargo_owner.widget.view.ScrollGridView;
import com.bt.smart.cargo_owner.widget.web.CommonLooksWebActivity;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：新的合作订单详情
 */

public class OrderDetailsActivity extends BaseActivity<ConfirmAgreementPresenter> implements ConfirmAgreementView {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_order_details_call)
    ImageView imgOrderDetailsCall;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    @BindView(R.id.tv_order_details_status)
    TextView tvOrderDetailsStatus;
    @BindView(R.id.ll_order_details_dzh_bottom)
    LinearLayout llOrderDetailsDzhBottom;
    @BindView(R.id.tv_order_details_dzh_cancel_order)
    TextView tvOrderDetailsDzhCancelOrder;
    @BindView(R.id.tv_order_details_dzh_sure_goods)
    TextView tvOrderDetailsDzhSureGoods;
    @BindView(R.id.tv_order_details_yd_number)
    TextView tvOrderDetailsYdNumber;
    @BindView(R.id.tv_order_details_time)
    TextView tvOrderDetailsTime;
    @BindView(R.id.tv_order_details_order_number)
    TextView tvOrderDetailsOrderNumber;
    @BindView(R.id.tv_order_details_car_num)
    TextView tvOrderDetailsCarNum;
    @BindView(R.id.tv_order_details_zx_type)
    TextView tvOrderDetailsZxType;
    @BindView(R.id.tv_order_details_car_use_type)
    TextView tvOrderDetailsCarUseType;
    @BindView(R.id.tv_order_details_yf_number)
    TextView tvOrderDetailsYfNumber;
    @BindView(R.id.tv_order_details_hd_status)
    TextView tvOrderDetailsHdStatus;
    @BindView(R.id.imgOrderDetailsSjHead)
    RoundedImageView imgOrderDetailsSjHead;
    @BindView(R.id.tv_order_details_sj_name)
    TextView tvOrderDetailsSjName;
    @BindView(R.id.tv_order_details_sj_phone)
    TextView tvOrderDetailsSjPhone;
    @BindView(R.id.tv_order_details_looks_transport_protocol)
    TextView tvOrderDetailsLooksTransportProtocol;
    @BindView(R.id.linear_order_details_hz_up)
    LinearLayout linearOrderDetailsHzUp;
    @BindView(R.id.ll_order_details_fh_container)
    LinearLayout llOrderDetailsFhContainer;
    @BindView(R.id.tv_order_details_zh_detail)
    TextView tvOrderDetailsZhDetail;
    @BindView(R.id.tv_order_details_xh_detail)
    TextView tvOrderDetailsXhDetail;
    @BindView(R.id.ll_order_details_consignee_info)
    LinearLayout llOrderDetailsConsigneeInfo;
    @BindView(R.id.tv_order_details_consignee_looks_info)
    TextView tvOrderDetailsConsigneeLooksInfo;

    @BindView(R.id.tv_order_details_goods_looks_info)
    TextView tvOrderDetailsGoodsLooksInfo;
    @BindView(R.id.tv_order_details_note_info)
    TextView tvOrderDetailsNoteInfo;
    @BindView(R.id.tv_order_details_yf_info)
    TextView tvOrderDetailsYfInfo;
    @BindView(R.id.tv_order_details_abnormal_status)
    TextView tvOrderDetailsAbnormalStatus;

    @BindView(R.id.ll_order_details_abnormal_info)
    LinearLayout llOrderDetailsAbnormalInfo;
    @BindView(R.id.tv_order_details_abnormal_info)
    TextView tvOrderDetailsAbnormalInfo;
    @BindView(R.id.ll_order_details_look_route_track)
    LinearLayout llOrderDetailsLookRouteTrack;
    @BindView(R.id.tv_order_details_look_route_track)
    TextView tvOrderDetailsLookRouteTrack;

    @BindView(R.id.tv_order_details_sure_goods)
    TextView tvOrderDetailsSureGoods;

    @BindView(R.id.tv_order_details_upData)
    TextView tvOrderDetailsUpData;

    /**
     * Adapter for the note grid in the notes popup; initOrderDetailsNoteData creates a new one on
     * each open, wrapping the same noteData list instance.
     */
    CommonAdapter<String> noteAdapter;//备注

    /**
     * Dialog handed to payWithWx, kept as a field when the wx payment request starts.
     */
    private ToastDialogUtil dialogUtil;//弹出框
    /**
     * Starts at -1; payLeftMoney passes it into payWithWx, which stores the received value back
     * here.
     */
    private int position = -1;
    /**
     * Route-track mode chosen on each ok load: 1 for statuses C, 8, 9, 10 and 11, otherwise 2. It
     * is a field rather than a local because the route-track click listener reads it later, at
     * click time.
     */
    int type = 0;
    /**
     * Last parsed detail reply; null until the first load returns 200. It is reassigned before
     * isOk() is checked, so a non-ok reply still replaces it. The bottom button, data upload,
     * loading/unloading details and exception popup read result.getData() without a null check and
     * rely on a completed load.
     */
    private OrderOnlyInfo result;//数据信息
    /**
     * Items for the note grid, rebuilt from require_fnote each time the notes popup opens.
     */
    private List<String> noteData = new ArrayList<>();//备注

    /**
     * Runs on the main thread for each LoginEventBean posted while registered; only code 112
     * triggers a reload. upConfirm posts 112 itself, so a successful receipt confirmation
     * refreshes this screen through this path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean event) {
        switch (event.getLoginStatus()) {
            case 112:
                initOrderDetailsInterFace();
                break;
            default:
                break;
        }
    }

    /**
     * Creates the ConfirmAgreementPresenter used through mPresenter, with this activity as its
     * ConfirmAgreementView.
     */
    @Override
    protected ConfirmAgreementPresenter getPresenter() {
        return new ConfirmAgreementPresenter(this);
    }

    /**
     * Wires the fixed click handlers, then starts the first load. Handlers that need order data
     * read result at tap time, so they see the latest reply; the route-track, avatar and
     * title-right listeners are attached later inside the load callback because they capture the
     * loaded item.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Paired with unregister in onDestroy; without this registration the 112 reload event
        // never reaches onEventMainThread.
        EventBus.getDefault().register(this);
        imgBack.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                finish();
            }
        });

        // Sends an OrderDetails analytics event to Umeng, tagged with the id read from the stored
        // login info's getZRegister().
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId());
        MobclickAgent.onEventObject(OrderDetailsActivity.this, "OrderDetails", map);

        //预览合同
        tvOrderDetailsLooksTransportProtocol.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Contract preview sends token, user id and the orderId extra to the presenter;
                // the URL comes back through getLooksSignContractSuc, which opens it in a web
                // screen.
                String token = UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken();
                String userId = UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId();
                String orderId = getIntent().getStringExtra("orderId");
                mPresenter.getLooksSignContractDate(token, userId, orderId);
            }
        });
        //打电话
        imgOrderDetailsCall.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Dials only when a loaded order carries a non-empty driver mobile; ACTION_DIAL
                // opens the dialer prefilled with the number and does not place the call itself.
                if (result != null && result.getData() != null && result.getData().getSjfmobile() != null && !"".equals(result.getData().getSjfmobile())) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + result.getData().getSjfmobile()));
                    startActivity(intent);
                }
            }
        });
        //查看
        tvOrderDetailsHdStatus.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                //查看数据
                //去到查看界面
                if ("查看".equals(tvOrderDetailsHdStatus.getText().toString())) {

                    // The row's text decides the action: the load sets it to 查看 when uploadFlag is
                    // "1", so taps while it reads 待司机上传 do nothing. Loading and unloading contact
                    // lists go as Serializable extras and frecepics as it is.
                    if (result != null) {
                        Intent intent = new Intent(OrderDetailsActivity.this, AllOrderPicsActivity.class);
                        intent.putExtra("zhPics", (Serializable) result.getData().getOrderFhcontactlist());
                        intent.putExtra("xhPics", (Serializable) result.getData().getOrderShcontactlist());
                        intent.putExtra("frecePics", result.getData().getFrecepics());
                        startActivity(intent);
                    }

                }
            }
        });
        //上传数据
        linearOrderDetailsHzUp.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Opens the upload screen for request 1011; hzSubmitPicsAndData dereferences
                // result directly, so a load must already have succeeded.
                hzSubmitPicsAndData();
            }
        });
        //装货详情
        tvOrderDetailsZhDetail.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // 1 selects the loading side and 2 the unloading side in checkZXhDetail.
                checkZXhDetail(1);
            }
        });
        //卸货详情
        tvOrderDetailsXhDetail.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                checkZXhDetail(2);
            }
        });
        //查看提货和收货信息
        llOrderDetailsConsigneeInfo.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The row and its 查看 text open the same contact popup, and both ignore taps before
                // a successful load.
                if (result == null || result.getData() == null) return;
                initThAndShManInfo(result.getData());
            }
        });
        tvOrderDetailsConsigneeLooksInfo.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (result == null || result.getData() == null) return;
                initThAndShManInfo(result.getData());
            }
        });
        //货物信息
        tvOrderDetailsGoodsLooksInfo.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (result == null || result.getData() == null) return;
                initGoodsLooksInfoDialog(result.getData());
            }
        });
        //备注信息
        tvOrderDetailsNoteInfo.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (result == null || result.getData() == null) return;
                initGoodsNoteDialog(result.getData());
            }
        });
        //运费详情
        tvOrderDetailsYfInfo.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (result == null || result.getData() == null) return;
                initOrderDetailsYfPop(result.getData());
            }
        });
        //查看异常
        tvOrderDetailsAbnormalStatus.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The load switches the label to 查看异常 only when exce is 1; any other text means no
                // exception was reported, so a toast replaces the popup.
                if ("查看异常".equals(tvOrderDetailsAbnormalStatus.getText().toString())) {
                    initLookExceptionPop();
                } else {
                    showToast("暂无异常");
                }

            }
        });
        //取消订单
        tvOrderDetailsDzhCancelOrder.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                //撤销订单
                new MyAlertDialog(OrderDetailsActivity.this, 7)
                        .setContentText("您确定要撤销订单吗？")
                        .setConfirmText("好的")
                        .setCancelText("再想想")
                        .showCancelButton(true)
                        .setConfirmClickListener(new MyAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(MyAlertDialog sweetAlertDialog) {
                                // cancelOrder only starts the request, so the dialog closes at
                                // once; the outcome arrives later in cancelOrder's callback, which
                                // finishes the activity on success.
                                cancelOrder();
                                sweetAlertDialog.dismiss();
                            }
                        })
                        .setCancelClickListener(new MyAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(MyAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        })
                        .show();
            }
        });
        //底部按钮
        tvOrderDetailsSureGoods.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // This local type shadows the route-track field. It maps the button's current
                // label, set by the load callback from the order status, to an action code. A
                // label outside the five listed, such as 查看评价, leaves -1 and the second switch
                // does nothing. Example: status 8 with wkstatus "1" sets 支付尾款, giving 1 and the
                // payment screen.
                int type = -1;
                switch (tvOrderDetailsSureGoods.getText().toString()) {
                    case "立即评价":
                        type = 0;
                        break;
                    case "支付尾款":
                        type = 1;
                        break;
                    case "确认结算":
                        type = 2;
                        break;
                    case "确认回单":
                        type = 3;
                        break;
                    case "确认收货":
                        type = 4;
                        break;
                }
                switch (type) {
                    case 0:
                        step2AssessView();
                        break;
                    case 1:
                        //尾款支付

                        Intent intent = new Intent(mContext, OrderPayWayActivity.class);
                        // Started with startActivity, so nothing comes back to onActivityResult; a
                        // refresh after paying depends on a 112 event arriving.
                        intent.putExtra("orderid", result.getData().getId());
                        startActivity(intent);


                        break;
                    case 2:
                        // Dims the window while the password popup is open; the dismiss listener
                        // below undoes it.
                        setDarkWindow(true);
                        //密码验证
                        new PassValitationPopwindow(OrderDetailsActivity.this, tvOrderDetailsSureGoods, "确认结算", (pass) -> {
                            // The entered password goes to the presenter with the token and
                            // orderId extra; success lands in getSureSettlementSuc, failure in
                            // getSureSettlementFail.
                            mPresenter.getSureSettlementDate(
                                    UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(),
                                    getIntent().getStringExtra("orderId"),
                                    pass);
                        }).setOnDismissListener(() -> {
                            setDarkWindow(false);
                        });
                        break;
                    case 3:
                        //确认回单
                        sureReceipt();
                        break;
                    // Statuses 4 and C both show 确认收货. For status 4 the warning says the receipt
                    // slip is not uploaded yet, so no confirm popup opens; status C reaches
                    // confirmReceipt.
                    case 4:
                        //确认收货
                        if ("4".equals(result.getData().getFstatus())) {
                            showWarningNoHd();
                        } else {
                            confirmReceipt(result.getData());
                        }
                        break;
                }

            }
        });
        // First load; until its callback sets result, the guarded handlers above ignore taps.
        initOrderDetailsInterFace();
    }

    /**
     * 警弹窗
     */
    private void showWarningNoHd() {
        // Information-only dialog: the cancel view is hidden and the confirm button only
        // dismisses, so nothing is sent to the server.
        ToastDialogUtil.getInstance().setContext(mContext)
                .useStyleType(ToastDialogUtil.NORMOL_STYLE)
                .setTitle("提示").setCont("该订单还未上传回单，您还不能确认收货")
                .showCancelView(false, "取消", new ToastDialogUtil.ViewOnclickListener() {
                    @Override
                    public void onclick(ToastDialogUtil dialogUtil, View view) {
                        dialogUtil.dismiss();
                    }
                })
                .showSureView(true, "确认", new ToastDialogUtil.ViewOnclickListener() {
                    @Override
                    public void onclick(ToastDialogUtil dialogUtil, View view) {
                        dialogUtil.dismiss();
                    }
                })
                .show();
    }

    /**
     * 货主确认收货接口
     */
    private void confirmReceipt(OrderOnlyInfo.OrderInfoBean item) {
        //确认收货前的备注
        View popupView = View.inflate(mContext, R.layout.mine_pop_sure_sh, null);
        // Nothing is sent until pop_tv_ok is tapped; upConfirm dismisses this popup only after an
        // ok reply, so after a failure it stays open for another try.
        PopupWindow popupWindow = PopWindowUtil.getInstance().showPopupWindow(mContext, popupView);

        popupView.findViewById(R.id.pop_tv_cancle).setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        popupView.findViewById(R.id.pop_tv_ok).setOnClickListener(v -> {
            upConfirm(item, popupWindow);
        });
    }

    /**
     * 上传确认数据
     */
    private void upConfirm(OrderOnlyInfo.OrderInfoBean item, PopupWindow popupWindow) {
        // Posts id and type 2 to CONFIRM with the token header. The progress dialog is hidden
        // first in both callbacks, so it closes after a reply or a network failure alike.
        ProgressDialogUtil.startShow(mContext, "正在提交确认信息，请稍后");

        RequestParamsFM headers = new RequestParamsFM();
        headers.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext())
                .readUserInfo().getToken());
        RequestParamsFM params = new RequestParamsFM();
        params.put("id", item.getId());
        params.put("type", 2);
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.CONFIRM, headers, params, new HttpOkhUtils.HttpCallBack() {

            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int code, String body) {
                ProgressDialogUtil.hideDialog();
                if (code == 200) {
                    CommenInfo orderOnlyInfo = new Gson().fromJson(body, CommenInfo.class);
                    // The server message is shown whether or not isOk() is true; the popup closes
                    // only on success.
                    ToastUtils.showToast(orderOnlyInfo.getMessage());
                    if (orderOnlyInfo.isOk()) {
                        popupWindow.dismiss();
                        // Code 112 comes back to this activity's own onEventMainThread and reloads
                        // the details; this class has no handler for 116.
                        EventBus.getDefault().post(new LoginEventBean((byte) 112));
                        EventBus.getDefault().post(new LoginEventBean((byte) 116));
                    }
                } else {
                    ToastUtils.showToast("网络错误");
                }
            }
        });
    }

    /**
     * 异常信息
     */
    private void initLookExceptionPop() {
        // Shows excenote in a bottom popup, falling back to 无详细异常说明 when it is empty; it is
        // reached when the label reads 查看异常, which the load sets together with a loaded result.
        View popupView = View.inflate(mContext, R.layout.pop_order_details_exception, null);
        PopupWindow popupWindow = PopWindowUtil.getInstance().showBottomWindow(this, popupView);
        TextView tvBack = popupView.findViewById(R.id.tv_pop_exception_back);//返回
        TextView tvContent = popupView.findViewById(R.id.tv_pop_exception_title);//异常说明
        //异常说明
        if (!StringUtils.isEmpty(result.getData().getExcenote())) {
            tvContent.setText(result.getData().getExcenote());
        } else {
            tvContent.setText("无详细异常说明");
        }


        tvBack.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
    }

    /**
     * 运费详情
     */
    private void initOrderDetailsYfPop(OrderOnlyInfo.OrderInfoBean data) {
        // Bottom popup splitting the freight: total is sjffee, oil card is foilcard, and the
        // driver part is their difference. Each field is filled only when its inputs are
        // non-empty, otherwise it keeps the layout's text.
        View popupView = View.inflate(mContext, R.layout.pop_order_details_yf, null);
        PopupWindow popupWindow = PopWindowUtil.getInstance().showBottomWindow(this, popupView);
        TextView tvBack = popupView.findViewById(R.id.tv_pop_details_yf_back);//返回
        TextView tvZYf = popupView.findViewById(R.id.tv_pop_details_yf_z_money);//总运费
        TextView tvSj = popupView.findViewById(R.id.tv_pop_details_yf_yf_money);//司机
        TextView tvYk = popupView.findViewById(R.id.tv_pop_details_yf_yk_money);//油卡
        //总运费
        if (!StringUtils.isEmpty(data.getSjffee())) {
            tvZYf.setText("￥" + data.getSjffee());
        }
        //运费=总 - 油卡
        if (!StringUtils.isEmpty(data.getSjffee()) && !StringUtils.isEmpty(data.getFoilcard())) {
            // Worked example: sjffee "1000" and foilcard "200.5" give 799.5, shown as ￥799.50.
            // Both strings go through Double.valueOf, so they must hold numbers.
            double yf = Double.valueOf(data.getSjffee()) - Double.valueOf(data.getFoilcard());
            // Locale.US keeps '.' as the decimal point whatever the device locale.
            tvSj.setText("￥" + String.format(Locale.US, "%.2f", yf));
        }
        //油卡
        if (!StringUtils.isEmpty(data.getFoilcard())) {
            tvYk.setText("￥" + data.getFoilcard());
        }
        tvBack.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
    }

    /**
     * 备注信息
     */
    private void initGoodsNoteDialog(OrderOnlyInfo.OrderInfoBean data) {
        // noteData lives on the activity, so clearing it first stops items from a previous open
        // piling up.
        noteData.clear();
        if (!StringUtils.isEmpty(data.getRequire_fnote())) {
            // require_fnote is a '|'-separated list; the pipe is escaped because split takes a
            // regex. Example: "a|b|c" gives three grid items; an empty value adds none.
            String[] t = data.getRequire_fnote().split("\\|");
            Collections.addAll(noteData, t);
        }
        // The popup is shown before the grid adapter and text are set; the views update in place.
        View popupView = View.inflate(mContext, R.layout.pop_order_details_goods_note, null);
        PopupWindow popupWindow = PopWindowUtil.getInstance().showBottomWindow(this, popupView);
        ScrollGridView sgNote = popupView.findViewById(R.id.sg_order_details_note);//备注
        TextView tvBack = popupView.findViewById(R.id.tv_pop_details_note_back);//返回
        TextView tvContent = popupView.findViewById(R.id.tv_pop_goods_note_title);//内容
        //备注
        initOrderDetailsNoteData(sgNote, data);
        //内容--备注
        if (!StringUtils.isEmpty(data.getFnote())) {
            tvContent.setText(data.getFnote());
        } else {
            tvContent.setText("暂无备注...");
        }


        tvBack.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
    }

    /**
     * 备注数组
     */
    private void initOrderDetailsNoteData(ScrollGridView sgNote, OrderOnlyInfo.OrderInfoBean data) {

        // convert puts each note string into one grid cell, reading noteData that
        // initGoodsNoteDialog has just refilled.
        noteAdapter = new CommonAdapter<String>(OrderDetailsActivity.this, noteData, R.layout.item_pop_order_details_note) {
            @Override
            public void convert(ComViewHolder holder, String bean) {
                TextView tvName = holder.getView(R.id.tv_order_details_note_title);
                tvName.setText(bean);
            }
        };
        sgNote.setAdapter(noteAdapter);
    }

    /**
     * 货物信息
     */
    private void initGoodsLooksInfoDialog(OrderOnlyInfo.OrderInfoBean data) {
        // Bottom popup with goods name, loading service type, requirements and remarks straight
        // from the loaded order; LabelUtil.getWeightVolume joins the two weight and two volume
        // fields into one line.
        View popupView = View.inflate(mContext, R.layout.pop_order_details_goods_info, null);
        PopupWindow popupWindow = PopWindowUtil.getInstance().showBottomWindow(this, popupView);
        TextView tvBack = popupView.findViewById(R.id.tv_pop_details_goods_back);//返回
        TextView tvName = popupView.findViewById(R.id.tv_pop_details_goods_name);//货物名字
        TextView tvUse = popupView.findViewById(R.id.tv_pop_details_goods_weight);//重量体积
        TextView tvZX = popupView.findViewById(R.id.tv_pop_details_goods_zx_cs);//装卸
        TextView tvYQ = popupView.findViewById(R.id.tv_pop_details_goods_yq);//要求
        TextView tvLook = popupView.findViewById(R.id.tv_pop_details_goods_note);//备注

        tvName.setText(data.getGoodsname());
        //重量体积
        tvUse.setText(LabelUtil.getWeightVolume(data.getFweight(),data.getFweight1(),data.getFvolume(),data.getFvolume1()));
        tvZX.setText(data.getZx_type());
        tvYQ.setText(data.getRequire_fnote());
        tvLook.setText(data.getFnote());
        tvBack.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
    }

    /**
     * 请求--得到非常全的信息
     */
    private void initOrderDetailsInterFace() {
        // Fetches the order by GET ALL_ORDER_DETAIL/<orderId extra> and redraws the screen from
        // it. It runs at start, on event 112, after receipt confirmation, settlement and surePay,
        // and on results 1000 and 1011, so each step below must give the right state when run
        // again on the same views.
        ProgressDialogUtil.startShow(this, "正在加载中...");

        RequestParamsFM headers = new RequestParamsFM();
        // Each request in this class reads the token fresh from UserLoginBiz and sends it as
        // X-AUTH-TOKEN.
        headers.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext())
                .readUserInfo().getToken());

        // Example: orderId "42" requests NetConfig.ALL_ORDER_DETAIL + "/42".
        HttpOkhUtils.getInstance().doGetWithOnlyHeader(NetConfig.ALL_ORDER_DETAIL + "/"
                + getIntent().getStringExtra("orderId"), headers, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast("网络错误");
            }

            @Override
            public void onSuccess(int code, String body) {
                ProgressDialogUtil.hideDialog();

                if (code == 200) {
                    Gson gson = new Gson();
                    // result is replaced before isOk() is checked; a non-ok reply leaves the views
                    // as they were but result already points at that reply.
                    result = gson.fromJson(body, OrderOnlyInfo.class);
                    if (result.isOk()) {
                        OrderOnlyInfo.OrderInfoBean item = result.getData();
                        // Made visible on each ok load before the status branches hide it for
                        // statuses 6, 7, 9, 10 and 11, so a reload after a status change shows the
                        // right state.
                        tvTitleRight.setVisibility(View.VISIBLE);

                        linearOrderDetailsHzUp.setClickable(true);
                        // Each branch sets the status text, hides the cancel/confirm bar, and sets
                        // the action button whose text later drives the bottom button's switch.
                        // Statuses not listed, such as 0 or B, leave these views as the previous
                        // load or the layout left them.
                        if ("A".equals(item.getFstatus())) {
                            tvOrderDetailsStatus.setText("待装货");
                            llOrderDetailsDzhBottom.setVisibility(View.GONE);
                            tvOrderDetailsSureGoods.setVisibility(View.GONE);
                        } else if ("4".equals(item.getFstatus()) || "5".equals(item.getFstatus()) || "C".equals(item.getFstatus())) {
                            tvOrderDetailsStatus.setText("运输中");
                            llOrderDetailsDzhBottom.setVisibility(View.GONE);
                            tvOrderDetailsSureGoods.setVisibility(View.VISIBLE);
                            tvOrderDetailsSureGoods.setText("确认收货");
                            // Status 5 first gets the 4/C settings, then its label becomes 确认回单,
                            // which the bottom button maps to sureReceipt.
                            if ("5".equals(item.getFstatus())) {
                                llOrderDetailsDzhBottom.setVisibility(View.GONE);
                                tvOrderDetailsSureGoods.setVisibility(View.VISIBLE);
                                tvOrderDetailsSureGoods.setText("确认回单");
                            }
                        } else if ("6".equals(item.getFstatus())) {
                            tvOrderDetailsStatus.setText("司机取消");
                            llOrderDetailsDzhBottom.setVisibility(View.GONE);
                            tvOrderDetailsSureGoods.setVisibility(View.GONE);
                            tvTitleRight.setVisibility(View.INVISIBLE);

                        } else if ("7".equals(item.getFstatus())) {
                            tvOrderDetailsStatus.setText("取消/退款");
                            llOrderDetailsDzhBottom.setVisibility(View.GONE);
                            tvOrderDetailsSureGoods.setVisibility(View.GONE);
                            tvTitleRight.setVisibility(View.INVISIBLE);
                        } else if ("8".equals(item.getFstatus())) {
                            tvOrderDetailsStatus.setText("待结算");
                            llOrderDetailsDzhBottom.setVisibility(View.GONE);
                            tvOrderDetailsSureGoods.setVisibility(View.VISIBLE);
                            tvOrderDetailsSureGoods.setText("确认结算");
                            // wkstatus picks the settlement action: "1" gives 支付尾款 and the payment
                            // screen; "0" or any other value keeps 确认结算 and the password
                            // settlement.
                            if ("0".equals(item.getWkstatus())) {
                                tvOrderDetailsSureGoods.setText("确认结算");
                            } else if ("1".equals(item.getWkstatus())) {
                                tvOrderDetailsSureGoods.setText("支付尾款");
                            }
                        } else if ("9".equals(item.getFstatus())) {
                            tvOrderDetailsStatus.setText("待评价");
                            tvOrderDetailsSureGoods.setVisibility(View.VISIBLE);
                            tvOrderDetailsSureGoods.setText("立即评价");
                            llOrderDetailsDzhBottom.setVisibility(View.GONE);
                            tvOrderDetailsUpData.setText("查看");
                            tvTitleRight.setVisibility(View.INVISIBLE);

                        } else if ("10".equals(item.getFstatus())) {
                            // The button is hidden; its text 查看评价 matches no case in the bottom
                            // button switch.
                            tvOrderDetailsStatus.setText("已完成");
                            tvOrderDetailsSureGoods.setVisibility(View.GONE);
                            tvOrderDetailsSureGoods.setText("查看评价");
                            llOrderDetailsDzhBottom.setVisibility(View.GONE);
                            tvOrderDetailsUpData.setText("查看");
                            tvTitleRight.setVisibility(View.INVISIBLE);

                        } else if ("11".equals(item.getFstatus())) {
                            // Status 11 is drawn like 9: 待评价 with 立即评价, which the bottom button
                            // maps to step2AssessView.
                            tvOrderDetailsSureGoods.setVisibility(View.VISIBLE);
                            tvOrderDetailsSureGoods.setText("立即评价");
                            llOrderDetailsDzhBottom.setVisibility(View.GONE);
                            tvOrderDetailsStatus.setText("待评价");
                            tvOrderDetailsUpData.setText("查看");
                            tvTitleRight.setVisibility(View.INVISIBLE);                        }
                        //运单号
                        tvOrderDetailsYdNumber.setText(MyTextUtils.getWaitStr(item.getFlogisticno()));
                        //时间
                        tvOrderDetailsTime.setText(item.getFaddtime());
                        //订单编号
                        tvOrderDetailsOrderNumber.setText(item.getOrderno());
                        //车牌号
                        tvOrderDetailsCarNum.setText(item.getSjfcarno());
                        //装卸服务类型
                        tvOrderDetailsZxType.setText(item.getZx_type());
                        //车型
                        tvOrderDetailsCarUseType.setText(item.getUse_cartype());
                        //运费
                        tvOrderDetailsYfNumber.setText(item.getSjffee() + " 元/趟");
                        //回单
                        if ("0".equals(item.getUploadFlag())) {
                            // uploadFlag drives the receipt row; values other than "0" and "1"
                            // keep the previous text.
                            tvOrderDetailsHdStatus.setText("待司机上传");
                        } else if ("1".equals(item.getUploadFlag())) {
                            tvOrderDetailsHdStatus.setText("查看");
                        }
                        //头像等
                        GlideLoaderUtil.showHeadImg(OrderDetailsActivity.this, new CosService(OrderDetailsActivity.this).
                                getPicUrl(item.getFphoto()), imgOrderDetailsSjHead);
                        //名字
                        tvOrderDetailsSjName.setText(item.getSjfname());
                        //电话
                        tvOrderDetailsSjPhone.setText(item.getSjfmobile());
                        //装卸货信息
                        llOrderDetailsFhContainer.removeAllViews();
                        // The container is emptied just above, so repeated loads rebuild the rows
                        // instead of appending. Loading stops come first with type 0, then
                        // unloading stops with type 1, each in list order.
                        for (OrderOnlyInfo.OrderInfoBean.OrderFhcontactlistBean contactlistBean : item.getOrderFhcontactlist()) {
                            View zhView = getZhXhView(contactlistBean.getFaddress(), contactlistBean.getZhtime(), 0);
                            llOrderDetailsFhContainer.addView(zhView);
                        }
                        for (OrderOnlyInfo.OrderInfoBean.OrderShcontactlistBean contactlistBean : item.getOrderShcontactlist()) {
                            View zhView = getZhXhView(contactlistBean.getFaddress(), contactlistBean.getXhtime(), 1);
                            llOrderDetailsFhContainer.addView(zhView);
                        }
                        //装卸货具体页面
                        tvOrderDetailsZhDetail.setText("装货详情(" + item.getYizhuang() + "/" + item.getZhuang() + ")");
                        // Labels show done/total counts. Example: yizhuang 1 and zhuang 3 give
                        // 装货详情(1/3).
                        tvOrderDetailsXhDetail.setText("卸货详情(" + item.getYixie() + "/" + item.getXie() + ")");
                        //装货信息或者照片
                        if ((item.getOrderpics() != null && !"".equals(item.getOrderpics())) ||
                                (item.getOrderdocs() != null && !"".equals(item.getOrderdocs()))) {
                            //如果装货的有内容
                            tvOrderDetailsUpData.setText("查看");
                        }

                        //轨迹信息
                        if ("C".equals(item.getFstatus()) || "8".equals(item.getFstatus()) ||
                                "9".equals(item.getFstatus()) || "10".equals(item.getFstatus()) || "11".equals(item.getFstatus())) {
                            // Type 1 later opens OwnerOrderLsGjActivity; type 2 opens
                            // OwnerOrderDzhActivity or OwnerOrderYszActivity.
                            type = 1;
                        } else {
                            type = 2;
                        }

                        //路线轨迹
                        tvOrderDetailsLookRouteTrack.setOnClickListener(new SafeClickListener() {
                            @Override
                            public void safeClick(View view) {
                                // Type 2 opens OwnerOrderDzhActivity for status A and
                                // OwnerOrderYszActivity otherwise. Example: status 4 gives type 2,
                                // not A, so OwnerOrderYszActivity. Each target gets orderId plus
                                // driver_id under the key diverId.
                                if (type == 2) {
                                    //运输中
                                    if ("0".equals(item.getFstatus()) && Integer.valueOf(item.getBjs()) <= 0) {
                                        //已接单
                                        if ("A".equals(item.getFstatus())) {
                                            Intent intent = new Intent(OrderDetailsActivity.this.mContext, OwnerOrderDzhActivity.class);
                                            intent.putExtra("orderId", item.getId());
                                            intent.putExtra("diverId", item.getDriver_id());
                                            OrderDetailsActivity.this.startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(OrderDetailsActivity.this.mContext, OwnerOrderYszActivity.class);
                                            intent.putExtra("orderId", item.getId());
                                            intent.putExtra("diverId", item.getDriver_id());
                                            OrderDetailsActivity.this.startActivity(intent);
                                        }
                                    } else {
                                        //已接单
                                        if ("A".equals(item.getFstatus())) {
                                            Intent intent = new Intent(OrderDetailsActivity.this.mContext, OwnerOrderDzhActivity.class);
                                            intent.putExtra("orderId", item.getId());
                                            intent.putExtra("diverId", item.getDriver_id());
                                            OrderDetailsActivity.this.startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(OrderDetailsActivity.this.mContext, OwnerOrderYszActivity.class);
                                            intent.putExtra("orderId", item.getId());
                                            intent.putExtra("diverId", item.getDriver_id());
                                            OrderDetailsActivity.this.startActivity(intent);
                                        }

                                    }
                                } else {
                                    // Type 1 statuses go to OwnerOrderLsGjActivity with the same
                                    // two extras.
                                    Intent intent = new Intent(OrderDetailsActivity.this.mContext, OwnerOrderLsGjActivity.class);
                                    intent.putExtra("orderId", item.getId());
                                    intent.putExtra("diverId", item.getDriver_id());
                                    OrderDetailsActivity.this.startActivity(intent);
                                }

                                Map<String, Object> map = new HashMap<>();
                                map.put("userid", "");
                                MobclickAgent.onEventObject(OrderDetailsActivity.this, "spLookRouteTrack", map);
                            }
                        });

                        //地图按钮
                        if ("0".equals(item.getFstatus()) || "B".equals(item.getFstatus()) ||
                                "6".equals(item.getFstatus()) || "7".equals(item.getFstatus())) {
                            // Hidden for statuses 0, B, 6 and 7 and shown for the rest, so each
                            // load sets it afresh.
                            llOrderDetailsLookRouteTrack.setVisibility(View.GONE);
                        } else {
                            llOrderDetailsLookRouteTrack.setVisibility(View.VISIBLE);
                        }

                        // Avatar tap opens the driver profile; driver_id is joined to "" so it
                        // travels as a String extra.
                        imgOrderDetailsSjHead.setOnClickListener(new SafeClickListener() {
                            @Override
                            public void safeClick(View view) {
                                Intent intent = new Intent(OrderDetailsActivity.this.mContext, HomeDriverDetailsActivity.class);
                                intent.putExtra("driverId", "" + item.getDriver_id());
                                OrderDetailsActivity.this.startActivity(intent);
                            }
                        });
                        //异常
                        if (item.getExce() == 1) {
                            // Runs after the status chain, so exce == 1 overrides the status text
                            // and hides both bottom controls whatever the status, and shows the
                            // exception row with excenote or a fallback.
                            tvOrderDetailsStatus.setText("异常");
                            tvOrderDetailsSureGoods.setVisibility(View.GONE);
                            llOrderDetailsDzhBottom.setVisibility(View.GONE);
                            llOrderDetailsAbnormalInfo.setVisibility(View.VISIBLE);
                            //异常说明
                            if (!StringUtils.isEmpty(item.getExcenote())) {
                                tvOrderDetailsAbnormalInfo.setText(item.getExcenote());
                            } else {
                                tvOrderDetailsAbnormalInfo.setText("无详细异常说明");
                            }
                            tvOrderDetailsAbnormalStatus.setText("查看异常");
                        }

                        // Opens OrderExceptionActivity with order id, number and status for
                        // request 1000; onActivityResult reloads on any result for that code.
                        // mContext is cast to Activity for ActivityUtils.
                        tvTitleRight.setOnClickListener(new SafeClickListener() {
                            @Override
                            public void safeClick(View view) {
                                Intent intent = new Intent(OrderDetailsActivity.this.mContext, OrderExceptionActivity.class);
                                intent.putExtra("orderid", item.getId());
                                intent.putExtra("orderno", item.getOrderno());
                                intent.putExtra("fstatus", item.getFstatus());

                                ActivityUtils.startActivityForResult((Activity) OrderDetailsActivity.this.mContext, intent, 1000);
                            }
                        });
                    }
                } else {
                    // A non-200 reply only toasts; the views stay untouched.
                    ToastUtils.showToast("网络错误");
                }
            }
        });
    }

    /**
     * 得到装卸货的View
     */
    private View getZhXhView(String address, String time, int type) {
        // Builds one stop row; type 0 labels it as loading, any other value as unloading. Layout
        // params are set on the returned view because it is inflated without a parent.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(this).inflate(R.layout.list_item_order_detail_contact, null);
        TextView tvLabel = view.findViewById(R.id.tv_zh_label);
        TextView tvAddress = view.findViewById(R.id.tv_zh_address);
        TextView tvTimeLabel = view.findViewById(R.id.tv_zh_time_label);
        TextView tvTime = view.findViewById(R.id.tv_zh_time);
        //标签地址 //时间
        tvAddress.setText(address);
        // TimeUtil.changeFormatTime2ShowTime converts the server time string to display form.
        tvTime.setText(TimeUtil.changeFormatTime2ShowTime(time));
        //装卸货
        if (type == 0) {
            tvLabel.setText("装货地址：");
            tvTimeLabel.setText("装货时间：");
        } else {
            tvLabel.setText("卸货地址：");
            tvTimeLabel.setText("卸货时间：");
        }
        view.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * 观看合作协议
     */
    private void watchTheXieYi() {
        // Opens AgreementLikeDriverActivity with the order id, driver order id, registerpdf and
        // noContact true; it dereferences result, so a load must have succeeded.
        Intent intent = new Intent(this, AgreementLikeDriverActivity.class);
        intent.putExtra("orderid", result.getData().getId());
        intent.putExtra("driverorderid", result.getData().getDriverorderid());
        intent.putExtra("registerpdf", result.getData().getRegisterpdf());
        intent.putExtra("noContact", true);
        startActivity(intent);
    }

    /**
     * 货主提交补传数据
     */
    private void hzSubmitPicsAndData() {
        // Hands the order id, number and current pictures and documents to the upload screen; a
        // 9999 result for 1011 makes onActivityResult reload.
        Intent intent = new Intent(this, HzUpLoadDataActivity.class);
        intent.putExtra("orderid", result.getData().getId());
        intent.putExtra("orderno", result.getData().getOrderno());
        intent.putExtra("orderpics", result.getData().getOrderpics());
        intent.putExtra("orderdocs", result.getData().getOrderdocs());
        startActivityForResult(intent, 1011);
    }

    /**
     * 装卸货详情
     */
    private void checkZXhDetail(int type) {
        //装货
        Intent intent = new Intent(this, HandlingDetailActivity.class);
        // zxType 1 sends the loading contacts and yizhuang, 2 the unloading contacts and yixie,
        // both under conList; any other value sends zxType alone.
        intent.putExtra("zxType", type);
        if (1 == type) {
            intent.putExtra("conList", (Serializable) result.getData().getOrderFhcontactlist());
            intent.putExtra("yizhuang", result.getData().getYizhuang());
        } else if (2 == type) {
            intent.putExtra("conList", (Serializable) result.getData().getOrderShcontactlist());
            intent.putExtra("yixie", result.getData().getYixie());
        }
        startActivity(intent);
    }

    /**
     * 底部弹窗，
     * 展示提货人和收货人的电话
     */
    private void initThAndShManInfo(OrderOnlyInfo.OrderInfoBean item) {
        //1.得到contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.buttom_goods_info_order_details_th_sh, null);
        //2.创建CustomPopWindow实例
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setOutsideTouchable(false)
                .enableBackgroundDark(true)
                .create();
        //3.显示并处理弹出窗
        customPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // The popup is already showing; rows appended to linear_contact appear as they are added.
        // Order: split header, loading contacts, a second split view relabelled 收货联系人, then
        // unloading contacts.
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        LinearLayout linearLayout = contentView.findViewById(R.id.linear_contact);
        tvTitle.setText("提货收货联系人");
        contentView.findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopWindow.dissmiss();
            }
        });
        //添加头部
        View view = View.inflate(this, R.layout.diy_split_view, null);
        linearLayout.addView(view);

        // Loading contacts use fname1/fmobile1, while the unloading contacts below use
        // fname/fmobile.
        for (OrderOnlyInfo.OrderInfoBean.OrderFhcontactlistBean fh : item.getOrderFhcontactlist()) {
            View contactView = getContactView(fh.getFaddress(), fh.getZhtime(), 2, fh.getFname1(), fh.getFmobile1());
            linearLayout.addView(contactView);
        }
        //添加尾部
        View view1 = View.inflate(this, R.layout.diy_split_view, null);
        TextView tvManType = view1.findViewById(R.id.tv_manType);
        tvManType.setText("收货联系人");
        linearLayout.addView(view1);

        for (OrderOnlyInfo.OrderInfoBean.OrderShcontactlistBean sh : item.getOrderShcontactlist()) {
            View contactView = getContactView(sh.getFaddress(), sh.getXhtime(), 1, sh.getFname(), sh.getFmobile());
            linearLayout.addView(contactView);
        }

    }

    /**
     * Builds one contact row with name, phone, address and a call icon; the icon dials the phone
     * captured from the argument, not a value read from result at tap time.
     */
    private View getContactView(String address, String time, int type, String name, String phone) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(this).inflate(R.layout.add_contact_view, null);

        TextView tvName = view.findViewById(R.id.tv_zh_name);
        TextView tvPhone = view.findViewById(R.id.tv_zh_phone);
        TextView tvAddress = view.findViewById(R.id.tv_zh_address);
        ImageView img = view.findViewById(R.id.img_call);
        //姓名
        tvName.setText(name);
        tvPhone.setText(phone);
        tvAddress.setText(address);
        //点击拨打电话
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                startActivity(intent);
            }
        });

        // Address text aligns to the start edge, a left edge in left-to-right layouts.
        tvAddress.setGravity(Gravity.START);
        view.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * 跳转评价
     */
    private void step2AssessView() {
        // Starts the rating screen for request 1010 with the driver id, photo, name and route
        // fields from result; a 9999 result lets onActivityResult relabel the button and pass 9999
        // to this screen's caller.
        Intent intent = new Intent(this, AssessOrderActivity.class);
        intent.putExtra("orderid", result.getData().getId());
        intent.putExtra("orderno", result.getData().getOrderno());
        intent.putExtra("driverHead", result.getData().getFphoto());
        intent.putExtra("driverName", result.getData().getSjfname());
        intent.putExtra("cfd", result.getData().getCfd());
        intent.putExtra("mdd", result.getData().getMdd());
        intent.putExtra("diriverID", "" + result.getData().getDriver_id());
        startActivityForResult(intent, 1010);
    }

    /**
     * 货主确认回单
     */
    private void sureReceipt() {
        // Confirms the receipt slip with GET HUIDAN/<orderId extra>, using the id the screen was
        // opened with rather than result.
        String huodanOrderId = getIntent().getStringExtra("orderId");

        RequestParamsFM headers = new RequestParamsFM();
        headers.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext())
                .readUserInfo().getToken());

        ProgressDialogUtil.startShow(this, "正在确认回单...");

        HttpOkhUtils.getInstance().doGetWithOnlyHeader(NetConfig.HUIDAN + "/" + huodanOrderId, headers, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast(OrderDetailsActivity.this, "网络错误");
            }

            @Override
            public void onSuccess(int code, String body) {
                ProgressDialogUtil.hideDialog();

                if (200 != code) {
                    ToastUtils.showToast(OrderDetailsActivity.this, "网络错误" + code);
                    return;
                }
                Gson gson = new Gson();
                // This local result shadows the field; the detail field is refreshed by the reload
                // below.
                SignInfo result = gson.fromJson(body, SignInfo.class);

                if (result.isOk()) {
                    ToastUtils.showToast(OrderDetailsActivity.this, "确认成功，请立即支付");
                    // The status text set here lasts until initOrderDetailsInterFace redraws it
                    // from the server's reply. A non-ok body gives no message.
                    tvOrderDetailsStatus.setText("确认结算");
                    initOrderDetailsInterFace();
                }
            }
        });
    }

    /**
     * 确认支付运费
     */
    private void surePay() {
        // POSTs an empty form to PAY/<orderId extra>; respCode "-1" shows the server message, and
        // an ok reply shows it too, sets 立即评价 on the status label and reloads.
        String huodanOrderId = getIntent().getStringExtra("orderId");//订单ID

        RequestParamsFM headers = new RequestParamsFM();
        headers.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext())
                .readUserInfo().getToken());

        RequestParamsFM params = new RequestParamsFM();

        ProgressDialogUtil.startShow(this, "正在确认支付...");
        HttpOkhUtils.getInstance().doPostWithHeader(
                NetConfig.PAY + "/" + huodanOrderId,
                headers,
                params, new HttpOkhUtils.HttpCallBack() {
                    @Override
                    public void onError(Request request, IOException e) {
                        ProgressDialogUtil.hideDialog();
                        ToastUtils.showToast(OrderDetailsActivity.this, "网络错误");
                    }

                    @Override
                    public void onSuccess(int code, String body) {
                        ProgressDialogUtil.hideDialog();

                        if (200 != code) {
                            ToastUtils.showToast(OrderDetailsActivity.this, "网络错误" + code);
                            return;
                        }

                        Gson gson = new Gson();
                        SignInfo result = gson.fromJson(body, SignInfo.class);
                        if ("-1".equals(result.getRespCode())) {
                            ToastUtils.showToast(OrderDetailsActivity.this, result.getMessage());
                        }
                        if (result.isOk()) {
                            ToastUtils.showToast(OrderDetailsActivity.this, result.getMessage());
                            tvOrderDetailsStatus.setText("立即评价");
                            initOrderDetailsInterFace();
                        }
                    }
                });
    }

    /**
     * 货主取消订单
     */
    private void cancelOrder() {
        // Cancels with POST ORDER_CANCEL carrying id; an ok reply finishes the activity, a non-ok
        // reply leaves the screen with no message.
        String mHuoOrderId = getIntent().getStringExtra("orderId");

        RequestParamsFM headers = new RequestParamsFM();
        headers.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext())
                .readUserInfo().getToken());
        RequestParamsFM params = new RequestParamsFM();
        params.put("id", mHuoOrderId);

        ProgressDialogUtil.startShow(OrderDetailsActivity.this, "正在取消...");

        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.ORDER_CANCEL, headers, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast(OrderDetailsActivity.this, "网络错误");
            }

            @Override
            public void onSuccess(int code, String body) {
                ProgressDialogUtil.hideDialog();

                if (200 != code) {
                    ToastUtils.showToast(OrderDetailsActivity.this, "网络错误" + code);
                    return;
                }

                Gson gson = new Gson();
                SignInfo result = gson.fromJson(body, SignInfo.class);

                if (result.isOk()) {
                    finish();
                }

            }
        });
    }

    /**
     * 立即支付
     */

    private void paySoon(OrderOnlyInfo.OrderInfoBean item) {
        // Asks for confirmation, then copies the fields the payment chain needs into an
        // OrderInfo.OrderInfoBean and calls payForOrder; ViewWorkUtil.isNotFastClick drops rapid
        // repeated taps so they do not start extra requests.
        ToastDialogUtil.getInstance().setContext(mContext)
                .useStyleType(ToastDialogUtil.NORMOL_STYLE)
                .setTitle("提示").setCont("您好，您是否立即支付?")
                .showCancelView(true, "取消", new ToastDialogUtil.ViewOnclickListener() {
                    @Override
                    public void onclick(ToastDialogUtil dialogUtil, View view) {
                        dialogUtil.dismiss();
                    }
                })
                .showSureView(true, "确认", new ToastDialogUtil.ViewOnclickListener() {
                    @Override
                    public void onclick(ToastDialogUtil dialogUtil, View view) {
                        if (ViewWorkUtil.isNotFastClick()) {
                            OrderInfo.OrderInfoBean orderInfoBean = new OrderInfo.OrderInfoBean();
                            orderInfoBean.setOrder_id(item.getId());
                            orderInfoBean.setOrderno(item.getOrderno());
                            orderInfoBean.setFphoto(item.getFphoto());
                            orderInfoBean.setSjfname(item.getSjfname());
                            orderInfoBean.setCfd(item.getCfd());
                            orderInfoBean.setDriver_id(item.getDriver_id());
                            payForOrder(dialogUtil, orderInfoBean);
                        }
                    }
                }).show();
    }

    /**
     * 请求接口，得到后还是走这里
     */
    private void payForOrder(ToastDialogUtil dialogUtil, OrderInfo.OrderInfoBean orderInfoBean) {
        // POSTs ZORDERCONTROLLER_PAY/<order id>. On 200 the confirm dialog closes; an ok reply
        // moves on to the password dialog, otherwise the message is shown and payLeftMoney opens
        // with weikuan and faccount formatted by MyNumUtils.getDoubleStr2P.
        ProgressDialogUtil.startShow(mContext, "正在支付订单，请稍后");

        RequestParamsFM headers = new RequestParamsFM();
        headers.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext())
                .readUserInfo().getToken());
        RequestParamsFM params = new RequestParamsFM();
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.ZORDERCONTROLLER_PAY + "/" +
                orderInfoBean.getOrder_id(), headers, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int code, String body) {
                ProgressDialogUtil.hideDialog();
                if (200 == code) {
                    CommonInfo commonInfo = new Gson().fromJson(body, CommonInfo.class);
                    dialogUtil.dismiss();
                    if (commonInfo.isOk()) {
                        showInputPassWordView(orderInfoBean);
                    } else {
                        ToastUtils.showToast(commonInfo.getMessage());
                        payLeftMoney(orderInfoBean, MyNumUtils.getDoubleStr2P(commonInfo.getData().getWeikuan()),
                                MyNumUtils.getDoubleStr2P(commonInfo.getData().getFaccount()));
                    }
                } else {
                    ToastUtils.showToast("网络错误");
                }
            }
        });
    }

    /**
     * 显示输入密码弹窗
     */
    private void showInputPassWordView(OrderInfo.OrderInfoBean orderInfoBean) {
        // SOON_PAY_STYLE dialog collects the payment password; finishing it calls payForSoon with
        // the same bean, which later fills the rating screen's extras.
        ToastDialogUtil.getInstance().setContext(mContext)
                .useStyleType(ToastDialogUtil.SOON_PAY_STYLE)
                .setTitle("运费结算").setPassWordFinishListener(orderInfoBean,
                new ToastDialogUtil.PassWordViewFinishListener() {
                    @Override
                    public void onclick(ToastDialogUtil dialogUtil, String passWord) {
                        payForSoon(dialogUtil, orderInfoBean.getOrder_id(), passWord, orderInfoBean);
                    }
                }).show();
    }

    /**
     * 支付尾款或者确认放款
     */
    private void payLeftMoney(OrderInfo.OrderInfoBean orderInfoBean, String weikuan, String faccount) {
        // PAY_STYLE dialog for the remaining freight: finishing the password entry pays through
        // payByLeftMoney, while the confirm button reads the payment radio buttons.
        ToastDialogUtil.getInstance().setContext(mContext)
                .useStyleType(ToastDialogUtil.PAY_STYLE)
                .setTitle("支付剩余运费")
                .setLeftMoney(weikuan)
                .setFaccount(MyTextUtils.getFaccount(faccount))
                .setPassWordFinish(new ToastDialogUtil.PassWordViewFinishListener() {
                    @Override
                    public void onclick(ToastDialogUtil dialogUtil, String passWord) {
                        payByLeftMoney(dialogUtil, orderInfoBean.getOrder_id(), passWord);
                    }
                }).showCancelView(true, "取消", new ToastDialogUtil.ViewOnclickListener() {
            @Override
            public void onclick(ToastDialogUtil dialogUtil, View view) {
                dialogUtil.dismiss();
            }
        }).showSureView(true, "确认", new ToastDialogUtil.ViewOnclickListener() {
            @Override
            public void onclick(ToastDialogUtil dialogUtil, View view) {
                // When radio_weixin is checked, payWithWx starts with the order id and weikuan.
                View view1 = dialogUtil.getInflateView();
                RadioButton rbYue = view1.findViewById(R.id.radio_yue);
                RadioButton rbWx = view1.findViewById(R.id.radio_weixin);
                RadioButton rbZfb = view1.findViewById(R.id.radio_alipay);
                if (rbWx.isChecked()) {
                    payWithWx(dialogUtil, position, orderInfoBean.getOrder_id(), weikuan);
                } else if (rbZfb.isChecked()) {

                }
            }
        }).show();
    }

    /**
     * 请求支付信息,立即支付
     */
    private void payForSoon(ToastDialogUtil dialogUtil, String orderId, String passWord,
                            OrderInfo.OrderInfoBean orderInfoBean) {
        // POSTs with order id and password as path segments of PAYPASS. An ok reply closes the
        // dialog, opens the rating screen and posts codes 114 and 116; a non-ok reply clears the
        // password input so it can be typed again.
        ProgressDialogUtil.startShow(mContext, "正在提交信息...");

        RequestParamsFM headers = new RequestParamsFM();
        headers.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext())
                .readUserInfo().getToken());
        RequestParamsFM params = new RequestParamsFM();
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.PAYPASS + "/" + orderId + "/" + passWord,
                headers, params, new HttpOkhUtils.HttpCallBack() {
                    @Override
                    public void onError(Request request, IOException e) {
                        ProgressDialogUtil.hideDialog();
                        ToastUtils.showToast(MyApplication.getContext(), "网络连接错误");
                    }

                    @Override
                    public void onSuccess(int code, String body) {
                        ProgressDialogUtil.hideDialog();
                        if (200 == code) {
                            CommenInfo commenInfo = new Gson().fromJson(body, CommenInfo.class);
                            ToastUtils.showToast(MyApplication.getContext(), commenInfo.getMessage());
                            if (commenInfo.isOk()) {
                                dialogUtil.dismiss();
                                step2AssessDriverView(orderInfoBean);
                                EventBus.getDefault().post(new LoginEventBean((byte) 114));
                                EventBus.getDefault().post(new LoginEventBean((byte) 116));
                            } else {
                                dialogUtil.clearPassWord();
                            }
                        } else {
                            ToastUtils.showToast(MyApplication.getContext(), "网络错误");
                        }
                    }
                });
    }

    /**
     * 支付尾款
     */
    private void payByLeftMoney(ToastDialogUtil dialogUtil, String orderId, String passWord) {
        // POSTs id, pass and type 1 to OWNER_PAY. An ok reply closes the dialog and posts code
        // 113, which this class does not handle; a non-ok reply clears the password.
        ProgressDialogUtil.startShow(mContext, "正在支付，请稍等...");

        RequestParamsFM headers = new RequestParamsFM();
        headers.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext())
                .readUserInfo().getToken());
        RequestParamsFM params = new RequestParamsFM();
        params.put("id", orderId);
        params.put("pass", passWord);
        params.put("type", 1);
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.OWNER_PAY,
                headers, params, new HttpOkhUtils.HttpCallBack() {
                    @Override
                    public void onError(Request request, IOException e) {
                        ProgressDialogUtil.hideDialog();
                        ToastUtils.showToast(MyApplication.getContext(), "网络连接错误");
                    }

                    @Override
                    public void onSuccess(int code, String body) {
                        ProgressDialogUtil.hideDialog();
                        if (200 == code) {
                            CommenInfo commenInfo = new Gson().fromJson(body, CommenInfo.class);
                            ToastUtils.showToast(MyApplication.getContext(), commenInfo.getMessage());
                            if (commenInfo.isOk()) {
                                dialogUtil.dismiss();
                                EventBus.getDefault().post(new LoginEventBean((byte) 113));
                            } else {
                                dialogUtil.clearPassWord();
                            }
                        } else {
                            ToastUtils.showToast(MyApplication.getContext(), "网络错误");
                        }
                    }
                });
    }

    /**
     * 微信支付
     */
    private void payWithWx(ToastDialogUtil dialogUtil, int position, String orderId, String weiKuan) {
        // Keeps the dialog and position, then stops with a toast when the WeChat app is missing;
        // otherwise it sends a JSON body to WX_PAY.
        this.dialogUtil = dialogUtil;
        this.position = position;
        boolean wxAli = PayOrderUtil.checkWeixinAvilible(MyApplication.getContext());
        if (!wxAli) {
            ToastUtils.showToast("您未安装微信，不能使用微信支付");
            return;
        }
        ProgressDialogUtil.startShow(MyApplication.getContext(), "正在提交支付信息，请稍等...");
        RequestParamsFM headers = new RequestParamsFM();
        headers.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext())
                .readUserInfo().getToken());
        RequestParamsFM paramsFM = new RequestParamsFM();
        paramsFM.put("systemid", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId());
        paramsFM.put("ip", "192.168.1.1");
        paramsFM.put("fee", weiKuan);
        // attach ties the payment to the order. Example: order id "123" becomes "DDWK123".
        paramsFM.put("attach", "DDWK" + orderId);
        // Switches RequestParamsFM to a JSON body instead of form fields for this request.
        paramsFM.setUseJsonStreamer(true);
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.WX_PAY, headers, paramsFM, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int code, String body) {
                ProgressDialogUtil.hideDialog();
                if (200 == code) {
                    WXOrderResultInfo wxOrderResultInfo = new Gson().fromJson(body, WXOrderResultInfo.class);
                    // Only a SUCCESS return_code passes appId, partnerId, prepayId, nonceStr,
                    // timeStamp and sign to PayOrderUtil.toWXPay; any other code ends with no
                    // message, the progress dialog already hidden.
                    if ("SUCCESS".equals(wxOrderResultInfo.getReturn_code())) {
                        String appId = wxOrderResultInfo.getAppId();
                        String partnerId = wxOrderResultInfo.getPartnerId();
                        String prepayId = wxOrderResultInfo.getPrepayId();
                        String nonceStr = wxOrderResultInfo.getNonceStr();
                        int timeStamp = wxOrderResultInfo.getTimeStamp();
                        String paySign = wxOrderResultInfo.getSign();
                        PayOrderUtil payOrderUtil = new PayOrderUtil(MyApplication.getContext(), null);
                        payOrderUtil.toWXPay(appId, partnerId, prepayId, nonceStr, timeStamp, paySign);
                    }
                } else {
                    ToastUtils.showToast("网络错误");
                }
            }
        });
    }

    /**
     * 货主收货后评价
     */
    private void step2AssessDriverView(OrderInfo.OrderInfoBean orderInfoBean) {
        // Opens PaySuccess2AssessActivity with the payment bean's fields under the keys
        // step2AssessView uses and request 1010, so its 9999 result gets the same handling.
        Intent intent = new Intent(mContext, PaySuccess2AssessActivity.class);
        intent.putExtra("orderid", orderInfoBean.getOrder_id());
        intent.putExtra("orderno", orderInfoBean.getOrderno());
        intent.putExtra("driverHead", orderInfoBean.getFphoto());
        intent.putExtra("driverName", orderInfoBean.getSjfname());
        intent.putExtra("cfd", orderInfoBean.getCfd());
        intent.putExtra("mdd", orderInfoBean.getMdd());
        intent.putExtra("diriverID", orderInfoBean.getDriver_id());
        ((Activity) mContext).startActivityForResult(intent, 1010);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A 9999 result for 1010 forwards 9999 to this screen's caller and relabels the button
        // 查看评价, which maps to no bottom action.
        if (requestCode == 1010 && resultCode == 9999) {
            setResult(9999);
            tvOrderDetailsSureGoods.setText("查看评价");
        }
        // The upload screen (1011) triggers a reload only on 9999; the exception screen (1000)
        // reloads for any result code, including a cancelled one.
        if (requestCode == 1011 && resultCode == 9999) {
            initOrderDetailsInterFace();
        }
        if (requestCode == 1000) {
            initOrderDetailsInterFace();
        }

    }


    @Override
    public void showLoading(String msg) {
        // Presenter loading callbacks use BaseActivity's progress dialog, separate from the
        // ProgressDialogUtil dialog shown by the direct HTTP calls.
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_order_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the inflated layout; listeners from initView and the load
        // callback reference these fields.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops EventBus delivering 112 to a destroyed activity and releases its
        // reference to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 密码确认结算 返回
     */
    @Override
    public void getSureSettlementSuc(String message) {
        //更新订单列表
        EventBus.getDefault().post(new LoginEventBean((byte) 120));
        // After password settlement, posts code 120 and reloads, so the button follows the
        // server's new status instead of staying on 确认结算.
        initOrderDetailsInterFace();
    }

    @Override
    public void getSureSettlementFail(String error) {
        // Settlement and contract-preview failures only show the presenter's message.
        showToast(error);
    }

    /**
     * 预览合同 返回
     */
    @Override
    public void getLooksSignContractSuc(LooksSignContracBean message) {
        // Opens the returned contract URL in CommonLooksWebActivity titled 预览合同.
        startActivity(new Intent(mContext, CommonLooksWebActivity.class)
                .putExtra("title", "预览合同")
                .putExtra("url", message.getUrl()));
    }

    @Override
    public void getLooksSignContractFail(String error) {
        showToast(error);
    }

    //=====================================其他=

    @Override
    public void getMineAbnormalOrderDetailsSuc(OrderOnlyInfo.OrderInfoBean message) {

    }

    /**
     * The remaining ConfirmAgreementView callbacks have empty bodies here; this screen calls the
     * presenter only through getLooksSignContractDate and getSureSettlementDate.
     */
    @Override
    public void getMineAbnormalOrderDetailsFail(String error) {

    }

    @Override
    public void getCancelAbnormalSuc(String message) {

    }

    @Override
    public void getCancelAbnormalFail(String error) {

    }

    @Override
    public void getSignContractSuc(SignContractBean message) {

    }

    @Override
    public void getSignContractFail(String error) {

    }

    @Override
    public void getPreviewContractSuc(String message) {

    }

    @Override
    public void getPreviewContractFail(String error) {

    }

    @Override
    public void getRevocationCarrierSuc(String message) {

    }

    @Override
    public void getRevocationCarrierFail(String error) {

    }

    @Override
    public void getBySigningSuc(String message) {

    }

    @Override
    public void getBySigningFail(String error) {

    }

    @Override
    public void getQuotationInformationSuc(GoodsDriverInfo.DriverBean message) {

    }

    @Override
    public void getQuotationInformationFail(String error) {

    }
}
