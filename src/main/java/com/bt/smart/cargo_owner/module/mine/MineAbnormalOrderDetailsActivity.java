/*
 * Shows one abnormal freight order to the cargo owner and lets them act on it. initView takes the
 * login token from UserLoginBiz and the order, driver and exception ids from the launching intent,
 * then asks the ConfirmAgreementPresenter for the details. The presenter answers through the
 * ConfirmAgreementView callbacks. getMineAbnormalOrderDetailsSuc fills the views and binds most
 * click listeners, each closing over that one response, so later clicks use the data from the
 * latest load. Clicks open bottom pop-ups or start other activities. Cancelling the exception, and
 * the payment helpers, post straight through HttpOkhUtils and report back with toasts, EventBus
 * events and dialogs.
 */
package com.bt.smart.cargo_owner.module.mine;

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
import com.bt.smart.cargo_owner.messageInfo.WXOrderResultInfo;
import com.bt.smart.cargo_owner.module.home.HomeDriverDetailsActivity;
import com.bt.smart.cargo_owner.module.mine.bean.CancelAbnormalBean;
import com.bt.smart.cargo_owner.module.order.AllOrderPicsActivity;
import com.bt.smart.cargo_owner.module.order.HandlingDetailActivity;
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
import com.bt.smart.cargo_owner.utils.MyNumUtils;
import com.bt.smart.cargo_owner.utils.MyTextUtils;
import com.bt.smart.cargo_owner.utils.PopWindowUtil;
import com.bt.smart.cargo_owner.utils.ProgressDialogUtil;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.StringUtils;
import com.bt.smart.cargo_owner.utils.TimeUtil;
import com.bt.smart.cargo_owner.utils.ToastUtils;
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

public class MineAbnormalOrderDetailsActivity extends BaseActivity<ConfirmAgreementPresenter> implements ConfirmAgreementView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    //头部
    @BindView(R.id.tv_order_details_status)
    TextView tvOrderDetailsStatus;
    /**
     * Made clickable once details load; its listener, bound in the success callback, opens the
     * waybill upload screen.
     */
    @BindView(R.id.linear_order_details_hz_up)
    LinearLayout linearOrderDetailsHzUp;
    @BindView(R.id.tv_order_details_hd_status)
    TextView tvOrderDetailsHdStatus;
    /**
     * The text of this view also acts as a flag: the success callback sets it to 查看异常 when the
     * order has an exception, and the click handler compares against that exact text.
     */
    @BindView(R.id.tv_order_details_abnormal_status)
    TextView tvOrderDetailsAbnormalStatus;
    @BindView(R.id.tv_order_details_ydNumber)
    TextView tvOrderDetailsYdNumber;
    @BindView(R.id.tv_order_details_time)
    TextView tvOrderDetailsTime;
    /**
     * Switched to 查看 when the status is 9, 10 or 11, or when the order already has pictures or
     * documents.
     */
    @BindView(R.id.tv_order_details_up_data)
    TextView tvOrderDetailsUpData;

    //异常信息
    @BindView(R.id.ll_order_details_abnormal_info)
    LinearLayout llOrderDetailsAbnormalInfo;
    @BindView(R.id.tv_abnormal_order_details_number)
    TextView tvAbnormalOrderDetailsNumber;
    @BindView(R.id.tv_abnormal_order_details_yc_status)
    TextView tvAbnormalOrderDetailsYcStatus;
    @BindView(R.id.tv_abnormal_order_details_yc_fqf)
    TextView tvAbnormalOrderDetailsYcFqf;
    @BindView(R.id.tv_order_details_abnormal_yc_info)
    TextView tv_order_details_abnormal_yc_info;
    @BindView(R.id.tv_abnormal_order_details_yc_time)
    TextView tv_abnormal_order_details_yc_time;
    /**
     * Container for the route-track entry, hidden or shown by order status in the success
     * callback.
     */
    @BindView(R.id.ll_order_details_look_route_track)
    LinearLayout llOrderDetailsLookRouteTrack;
    @BindView(R.id.tv_order_details_look_route_track)
    TextView tvOrderDetailsLookRouteTrack;
    //异常图片
    @BindView(R.id.ll_abnormal_order_details_exception_img)
    LinearLayout llAbnormalOrderDetailsExceptionImg;
    //车辆信息
    @BindView(R.id.tv_order_details_car_num)
    TextView tvOrderDetailsCarNum;
    @BindView(R.id.tv_order_details_zx_type)
    TextView tvOrderDetailsZxType;
    @BindView(R.id.tv_order_details_car_use_type)
    TextView tvOrderDetailsCarUseType;
    @BindView(R.id.tv_order_details_yf_number)
    TextView tvOrderDetailsYfNumber;
    @BindView(R.id.tv_order_details_yf_info)
    TextView tvOrderDetailsYfInfo;
    //司机信息
    @BindView(R.id.img_order_details_sj_head)
    RoundedImageView imgOrderDetailsSjHead;
    @BindView(R.id.tv_order_details_sj_name)
    TextView tvOrderDetailsSjName;
    @BindView(R.id.img_order_details_call)
    ImageView imgOrderDetailsCall;
    @BindView(R.id.tv_order_details_sj_phone)
    TextView tvOrderDetailsSjPhone;
    //联系人与货物信息
    @BindView(R.id.ll_order_details_consignee_info)
    LinearLayout llOrderDetailsConsigneeInfo;
    @BindView(R.id.tv_order_details_consignee_looks_info)
    TextView tvOrderDetailsConsigneeLooksInfo;
    @BindView(R.id.tv_order_details_goods_looks_info)
    TextView tvOrderDetailsGoodsLooksInfo;
    @BindView(R.id.tv_order_details_note_info)
    TextView tvOrderDetailsNoteInfo;
    //订单流程
    @BindView(R.id.ll_order_details_fh_container)
    LinearLayout llOrderDetailsFhContainer;
    @BindView(R.id.tv_order_details_zh_detail)
    TextView tvOrderDetailsZhDetail;
    @BindView(R.id.tv_order_details_xh_detail)
    TextView tvOrderDetailsXhDetail;
    //底部
    //物流协议

    @BindView(R.id.tv_order_details_looks_transport_protocol)
    TextView tvOrderDetailsLooksTransportProtocol;
    //取消异常
    @BindView(R.id.tv_order_details_dzhCancelOrder)
    TextView tvOrderDetailsDzhCancelOrder;
    //联系司机
    @BindView(R.id.tv_order_details_dzh_sure_goods)
    TextView tvOrderDetailsDzhSureGoods;


    /**
     * Set only by payWithWx, which keeps the dialog that started a WeChat payment.
     */
    private ToastDialogUtil dialogUtil;

    private OrderOnlyInfo result;
    /**
     * Note items shared between initGoodsNoteDialog, which refills the list, and the grid adapter,
     * which displays it.
     */
    private List<String> noteData = new ArrayList<>();

    /**
     * Written in getMineAbnormalOrderDetailsSuc from the order status and read only when the track
     * text is clicked, so the click uses the value from the latest load.
     */
    int type = 0;//轨迹页面类型，为1跳转历史轨迹，为2跳转待装货或运输中轨迹
    @Override
    protected int getResViewId() {
        return R.layout.act_mine_abnormal_order_details;
    }

    @Override
    protected ConfirmAgreementPresenter getPresenter() {
        // The presenter is built around this activity as its view, so every result it produces
        // comes back through the ConfirmAgreementView methods implemented below.
        return new ConfirmAgreementPresenter(this);
    }

    @Override
    public void showLoading(String msg) {
        // Presenter loading hooks map straight onto the base activity's progress dialog.
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // SafeClickListener wraps the click, and the back arrow just closes the screen without
        // posting any event.
        imgBack.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                finish();
            }
        });
        // All five request values come from the caller: orderId, driver_id, driverorderid and
        // exceId intent extras plus the stored token. The reply arrives asynchronously in
        // getMineAbnormalOrderDetailsSuc or getMineAbnormalOrderDetailsFail.
        initOrderDetailsInterFace(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(),
                getIntent().getStringExtra("orderId"),getIntent().getStringExtra("driver_id"),
                getIntent().getStringExtra("driverorderid"),getIntent().getStringExtra("exceId"));

        // The cancel-exception button survives only when the extra "type" is exactly "1"; a
        // missing extra also hides it, because the literal is on the left of equals.
        if (!"1".equals(getIntent().getStringExtra("type"))){
            tvOrderDetailsDzhCancelOrder.setVisibility(View.GONE);
        }
    }

    /**
     * 查看异常情况
     *
     * @param info
     */
    private void initLookExceptionPop(OrderOnlyInfo.OrderInfoBean info) {
        // The pop-up is shown before its children are filled, which works because the same
        // inflated view object is passed to showBottomWindow and then edited. An empty exception
        // note shows a fixed fallback text.
        View view = View.inflate(mContext, R.layout.pop_order_details_exception, null);
        PopupWindow window = PopWindowUtil.getInstance().showBottomWindow(this,view);
        TextView tvBack = view.findViewById(R.id.tv_pop_exception_back);
        TextView tvTitle = view.findViewById(R.id.tv_pop_exception_title);
        if (!StringUtils.isEmpty(info.getExcenote())) {
            tvTitle.setText(info.getExcenote());
        } else {
            tvTitle.setText("无详细异常说明");
        }

        tvBack.setOnClickListener(v -> window.dismiss());

    }

    /**
     * 用户查看运费详情
     */
    private void initOrderDetailsYfPop(OrderOnlyInfo.OrderInfoBean info) {
        View view = View.inflate(mContext, R.layout.pop_order_details_yf, null);
        PopupWindow window = PopWindowUtil.getInstance().showBottomWindow(this,view);
        TextView tvBack = view.findViewById(R.id.tv_pop_details_yf_back);
        TextView tvZMoney = view.findViewById(R.id.tv_pop_details_yf_z_money);
        TextView tvYfMoney = view.findViewById(R.id.tv_pop_details_yf_yf_money);
        TextView tvYkMoney = view.findViewById(R.id.tv_pop_details_yf_yk_money);

        // Freight breakdown: the total is sjffee, the fuel-card part is foilcard, and the cash
        // part is their difference. Each line is filled only when its inputs are non-empty.
        if (!StringUtils.isEmpty(info.getSjffee())) {
            tvZMoney.setText("￥" + info.getSjffee());
        }
        if (!StringUtils.isEmpty(info.getSjffee()) && !StringUtils.isEmpty(info.getFoilcard())) {
            // Example: sjffee "1200" and foilcard "300.5" give 899.5, printed as ￥899.50.
            // Locale.US forces a dot decimal separator. A non-numeric string makes Double.valueOf
            // throw NumberFormatException.
            double m = Double.valueOf(info.getSjffee()) - Double.valueOf(info.getFoilcard());
            tvYfMoney.setText("￥" + String.format(Locale.US, "%.2f", m));
        }
        if (!StringUtils.isEmpty(info.getFoilcard())) {
            tvYkMoney.setText("￥" + info.getFoilcard());
        }

        tvBack.setOnClickListener(v -> window.dismiss());
    }

    /**
     * 备注信息的弹框
     *
     * @param info
     */
    private void initGoodsNoteDialog(OrderOnlyInfo.OrderInfoBean info) {
        // noteData is cleared first so repeated opens do not stack old items, then refilled by
        // splitting require_fnote on a literal "|" (escaped because split takes a regex). "a|b"
        // yields two grid cells; an empty value leaves the grid empty.
        noteData.clear();
        if (!StringUtils.isEmpty(info.getRequire_fnote())) {
            Collections.addAll(noteData, info.getRequire_fnote().split("\\|"));
        }
        View view = View.inflate(mContext, R.layout.pop_order_details_goods_note, null);
        PopupWindow window = PopWindowUtil.getInstance().showBottomWindow(this,view);
        ScrollGridView sgNote = view.findViewById(R.id.sg_order_details_note);
        // The grid is wired before the title is set, and it reads the shared noteData that was
        // just refilled above.
        initOrderDetailsNoteData(sgNote, info);
        TextView tvBack = view.findViewById(R.id.tv_pop_details_note_back);
        TextView tvTitle = view.findViewById(R.id.tv_pop_goods_note_title);
        if (!StringUtils.isEmpty(info.getFnote())) {
            tvTitle.setText(info.getFnote());
        } else {
            tvTitle.setText("暂无备注...");
        }
        tvBack.setOnClickListener(v -> window.dismiss());
    }

    CommonAdapter<String> noteAdapter;

    /**
     * 设置备注信息的数据
     */
    private void initOrderDetailsNoteData(ScrollGridView sgNote, OrderOnlyInfo.OrderInfoBean info) {
        // A new adapter is built over the shared noteData list on every open, and each cell shows
        // one split note string.
        noteAdapter = new CommonAdapter<String>(this, noteData, R.layout.item_pop_order_details_note) {
            @Override
            public void convert(ComViewHolder holder, String data) {
                ((TextView) holder.getView(R.id.tv_order_details_note_title)).setText(data);
            }
        };
        sgNote.setAdapter(noteAdapter);
    }

    /**
     * 货物信息的PopWindow弹框
     *
     * @param info
     */
    private void initGoodsLooksInfoDialog(OrderOnlyInfo.OrderInfoBean info) {
        // Read-only goods pop-up; all fields are copied from the same response object the main
        // screen shows.
        View view = View.inflate(mContext, R.layout.pop_order_details_goods_info, null);
        PopupWindow window = PopWindowUtil.getInstance().showBottomWindow(this,view);
        TextView tvBack = view.findViewById(R.id.tv_pop_details_goods_back);
        TextView tvName = view.findViewById(R.id.tv_pop_details_goods_name);
        TextView tvWeight = view.findViewById(R.id.tv_pop_details_goods_weight);
        TextView tvZxCs = view.findViewById(R.id.tv_pop_details_goods_zx_cs);
        TextView tvYq = view.findViewById(R.id.tv_pop_details_goods_yq);
        TextView tvNote = view.findViewById(R.id.tv_pop_details_goods_note);
        tvName.setText(info.getGoodsname());
        // Both weight bounds and both volume bounds go to LabelUtil, which builds the single
        // weight/volume line.
        tvWeight.setText(LabelUtil.getWeightVolume(info.getFweight(), info.getFweight1(),
                info.getFvolume(), info.getFvolume1()));
        tvZxCs.setText(info.getZx_type());
        tvYq.setText(info.getRequire_fnote());
        tvNote.setText(info.getFnote());
        tvBack.setOnClickListener(v -> window.dismiss());
    }


    /**
     * 初始化订单详情数据
     */
    private void initOrderDetailsInterFace(String token, String orderId, String driverId, String driverOrderId,String exceId) {
        // Pure pass-through to the presenter. The matching success or failure callback later fills
        // or reports on the screen.
        mPresenter.getMineAbnormalOrderDetailsDate(token, orderId, driverId, driverOrderId,exceId);

    }



    /**
     * 装卸货地址与时间，根据类型切换显示
     *
     * @param type 0装货，其他为卸货
     */
    private View getZhXhView(String address, String time, int type) {
        // Builds one row for the order-flow list. Rows are full width and wrap their height, which
        // is set through explicit LayoutParams because the view is inflated without a parent.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(this).inflate(R.layout.list_item_order_detail_contact, null);
        TextView tvLabel = view.findViewById(R.id.tv_zh_label);
        TextView tvAddress = view.findViewById(R.id.tv_zh_address);
        TextView tvTimeLabel = view.findViewById(R.id.tv_zh_time_label);
        TextView tvTime = view.findViewById(R.id.tv_zh_time);

        tvAddress.setText(address);
        // The raw time string is reformatted by TimeUtil before display.
        tvTime.setText(TimeUtil.changeFormatTime2ShowTime(time));

        // Callers pass 0 for pickup (Fh) entries and 1 for unloading (Sh) entries, so any non-zero
        // value gets the unloading labels.
        if (type == 0) {//装货地址
            tvLabel.setText("装货地址：");
            tvTimeLabel.setText("装货时间：");
        } else {//卸货地址
            tvLabel.setText("卸货地址：");
            tvTimeLabel.setText("卸货时间：");
        }
        view.setLayoutParams(params);
        return view;
    }

    /**
     * 提交运单资料
     *
     * @param info
     */
    private void hzSubmitPicsAndData(OrderOnlyInfo.OrderInfoBean info) {
        // Hands the order id, number and existing pictures and documents to the upload screen. Its
        // result returns to this activity under request code 1011.
        Intent intent = new Intent(this, HzUpLoadDataActivity.class);
        intent.putExtra("orderid", info.getId());
        intent.putExtra("orderno", info.getOrderno());
        intent.putExtra("orderpics", info.getOrderpics());
        intent.putExtra("orderdocs", info.getOrderdocs());
        startActivityForResult(intent, 1011);
    }

    /**
     * 查看装车货物或者卸车货物的详情
     *
     * @param info
     * @param zxType zxtype  1为装车货物 2为卸车货物
     */
    private void checkZXhDetail(OrderOnlyInfo.OrderInfoBean info, int zxType) {
        // zxType 1 sends the pickup contact list with the loaded count (yizhuang); 2 sends the
        // unloading list with the unloaded count (yixie). Any other value sends only zxType. The
        // Serializable cast needs the list's runtime class to be serializable, otherwise it throws
        // ClassCastException.
        Intent intent = new Intent(this, HandlingDetailActivity.class);
        intent.putExtra("zxType", zxType);
        if (1 == zxType) {
            intent.putExtra("conList", (Serializable) info.getOrderFhcontactlist());
            intent.putExtra("yizhuang", info.getYizhuang());
        } else if (2 == zxType) {
            intent.putExtra("conList", (Serializable) info.getOrderShcontactlist());
            intent.putExtra("yixie", info.getYixie());
        }
        startActivity(intent);
    }

    /**
     * 提货人和收货人信息
     *
     * @param info
     */
    private void initThAndShManInfo(OrderOnlyInfo.OrderInfoBean info) {
        // The contacts sheet is focusable, ignores outside touches and dims the background, so
        // only the back text closes it through dissmiss.
        View view = LayoutInflater.from(this).inflate(R.layout.buttom_goods_info_order_details_th_sh, null);
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(this).setView(view)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true).setOutsideTouchable(false).enableBackgroundDark(true)
                .create().showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        LinearLayout layout = view.findViewById(R.id.linear_contact);
        tvTitle.setText("提货收货联系人");
        view.findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopWindow.dissmiss();
            }
        });

        // The first separator keeps the label from its layout. Pickup contacts follow, using
        // fname1 and fmobile1. A relabelled separator then introduces the receiving contacts,
        // which use fname and fmobile.
        layout.addView(View.inflate(this, R.layout.diy_split_view, null));

        for (OrderOnlyInfo.OrderInfoBean.OrderFhcontactlistBean bean : info.getOrderFhcontactlist()) {
            layout.addView(getContactView(bean.getFaddress(), bean.getZhtime(), 2,
                    bean.getFname1(),bean.getFmobile1()));
        }

        View view2 = View.inflate(this, R.layout.diy_split_view, null);
        TextView tvManType = view2.findViewById(R.id.tv_manType);
        tvManType.setText("收货联系人");
        layout.addView(view2);

        for (OrderOnlyInfo.OrderInfoBean.OrderShcontactlistBean bean : info.getOrderShcontactlist()) {
            layout.addView(getContactView(bean.getFaddress(), bean.getXhtime(), 1, bean.getFname(),bean.getFmobile()));
        }
    }


    /**
     * 联系人的显示，点击电话图标拨号
     *
     * @param address
     * @param time
     * @param type
     * @return
     */
    private View getContactView(String address, String time, int type,String name,String tel) {
        // Builds one contact row with name, phone and address. The phone icon dials the captured
        // tel value.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(this).inflate(R.layout.add_contact_view, null);
        TextView tvName = view.findViewById(R.id.tv_zh_name);
        TextView tvPhone = view.findViewById(R.id.tv_zh_phone);
        TextView tvAddress = view.findViewById(R.id.tv_zh_address);
        ImageView imgCall = view.findViewById(R.id.img_call);
        tvName.setText(name);
        tvPhone.setText(tel);
        tvAddress.setText(address);
        imgCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in and places no call,
                // so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                startActivity(intent);
            }
        });
        tvAddress.setGravity(Gravity.START);
        view.setLayoutParams(params);
        return view;
    }

    /**
     * 调后台接口，创建支付
     * <p>
     * 这个接口需要传参  orderId
     *
     * @param item
     */
    private void payForOrder(ToastDialogUtil dialogUtil, OrderInfo.OrderInfoBean item) {
        // Asks the server to pay the order at ZORDERCONTROLLER_PAY/<order_id>, with the token as
        // the X-AUTH-TOKEN header and an empty body. The progress dialog is hidden on every
        // outcome.
        ProgressDialogUtil.startShow(mContext, "正在支付订单，请稍后");
        RequestParamsFM pUrl = new RequestParamsFM();
        pUrl.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM paramsFM = new RequestParamsFM();
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.ZORDERCONTROLLER_PAY + "/" + item.getOrder_id(), pUrl, paramsFM, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int respCode, String result) {
                ProgressDialogUtil.hideDialog();
                // On a non-200 status the caller's dialog stays open. It is dismissed only after a
                // 200 body has been parsed, whether or not that body reports success.
                if (respCode != 200) {
                    ToastUtils.showToast("网络错误");
                    return;
                }
                CommonInfo commonInfo = new Gson().fromJson(result, CommonInfo.class);
                dialogUtil.dismiss();
                // If the server accepts, the flow moves on to the password dialog. Otherwise the
                // server message is shown and a remaining-freight dialog is offered, with weikuan
                // and faccount both passed through MyNumUtils.getDoubleStr2P.
                if (commonInfo.isOk()) {
                    showInputPassWordView(item);
                } else {
                    ToastUtils.showToast(commonInfo.getMessage());
                    //弹框重新支付
                    payLeftMoney(item, MyNumUtils.getDoubleStr2P(commonInfo.getData().getWeikuan()),
                            MyNumUtils.getDoubleStr2P(commonInfo.getData().getFaccount()));
                }
            }
        });
    }

    /**
     * 输入支付密码的弹框
     */
    private void showInputPassWordView(OrderInfo.OrderInfoBean item) {
        // ToastDialogUtil is a shared instance configured in a chain. When the user completes the
        // password, payForSoon runs with the order id and the same item.
        ToastDialogUtil.getInstance().setContext(mContext).useStyleType(ToastDialogUtil.SOON_PAY_STYLE).setTitle("运费结算")
                .setPassWordFinishListener(item, new ToastDialogUtil.PassWordViewFinishListener() {
                    @Override
                    public void onclick(ToastDialogUtil dialogUtil, String passWord) {
                        payForSoon(dialogUtil, item.getOrder_id(), passWord, item);
                    }
                }).show();
    }

    /**
     * 支付剩余运费的弹框
     *
     * @param faccount
     */
    private void payLeftMoney(OrderInfo.OrderInfoBean item, String leftMoney, String faccount) {
        // Two paths leave this dialog. Finishing the password entry pays from the balance through
        // payByLeftMoney. Pressing 确认 with the WeChat radio checked starts payWithWx with
        // leftMoney as the fee. 取消 only dismisses.
        ToastDialogUtil.getInstance().setContext(mContext).useStyleType(ToastDialogUtil.PAY_STYLE).setTitle("支付剩余运费")
                .setLeftMoney(leftMoney).setFaccount(MyTextUtils.getFaccount(faccount)).setPassWordFinish(new ToastDialogUtil.PassWordViewFinishListener() {
            @Override
            public void onclick(ToastDialogUtil dialogUtil, String passWord) {
                //输入密码之后的回调
                payByLeftMoney(dialogUtil, item.getOrder_id(), passWord);
            }
        }).showCancelView(true, "取消", new ToastDialogUtil.ViewOnclickListener() {
            @Override
            public void onclick(ToastDialogUtil dialogUtil, View view) {
                dialogUtil.dismiss();
            }
        }).showSureView(true, "确认", new ToastDialogUtil.ViewOnclickListener() {
            @Override
            public void onclick(ToastDialogUtil dialogUtil, View view) {
                // The radio buttons live in the dialog's own inflated view, so they are looked up
                // there rather than in the activity layout.
                View viewById = dialogUtil.getInflateView();
                RadioButton radioButtonBalance = viewById.findViewById(R.id.radio_yue);
                RadioButton radioButtonWx = viewById.findViewById(R.id.radio_weixin);
                RadioButton radioButtonAli = viewById.findViewById(R.id.radio_alipay);
                if (radioButtonWx.isChecked()) {//微信
                    payWithWx(dialogUtil, position, item.getOrder_id(), leftMoney);
                } else {
                    radioButtonAli.isChecked();
                }
            }
        }).show();
    }

    /**
     * 输入密码后完成支付
     *
     * @param dialogUtil
     * @param orderId
     */
    private void payForSoon(ToastDialogUtil dialogUtil, String orderId, String passWord, OrderInfo.OrderInfoBean item) {
        // Posts to PAYPASS/<orderId>/<password> with an empty body. The server message is toasted
        // whether or not the payment succeeded.
        ProgressDialogUtil.startShow(mContext, "正在提交信息...");
        RequestParamsFM pUrl = new RequestParamsFM();
        pUrl.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM paramsFM = new RequestParamsFM();
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.PAYPASS + "/" + orderId + "/" + passWord, pUrl, paramsFM, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast(MyApplication.getContext(), "网络连接错误");
            }

            @Override
            public void onSuccess(int respCode, String result) {
                ProgressDialogUtil.hideDialog();
                if (200 != respCode) {
                    ToastUtils.showToast(MyApplication.getContext(), "网络错误");
                    return;
                }
                CommenInfo commenInfo = new Gson().fromJson(result, CommenInfo.class);
                ToastUtils.showToast(MyApplication.getContext(), commenInfo.getMessage());
                // On success the dialog closes, the driver-rating screen opens and events 114 and
                // 116 are posted for other subscribers. On failure only the password field is
                // cleared, so the user can retry in the same dialog.
                if (commenInfo.isOk()) {
                    dialogUtil.dismiss();
                    step2AssessDriverView(item);
                    EventBus.getDefault().post(new LoginEventBean((byte) 114));
                    EventBus.getDefault().post(new LoginEventBean((byte) 116));
                } else {
                    dialogUtil.clearPassWord();
                }
            }
        });
    }

    /**
     * 使用余额支付
     *
     * @param dialogUtil
     * @param orderId
     */
    private void payByLeftMoney(ToastDialogUtil dialogUtil, String orderId, String passWord) {
        // Balance payment sends id, pass and type=1 as body fields to OWNER_PAY. On success it
        // posts event 113; on failure it clears the password and keeps the dialog open.
        ProgressDialogUtil.startShow(mContext, "正在支付，请稍等...");
        RequestParamsFM pUrl = new RequestParamsFM();
        pUrl.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM paramsFM = new RequestParamsFM();
        paramsFM.put("id", orderId);
        paramsFM.put("pass", passWord);
        paramsFM.put("type", 1);
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.OWNER_PAY, pUrl, paramsFM, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast(MyApplication.getContext(), "网络连接错误");
            }

            @Override
            public void onSuccess(int respCode, String result) {
                ProgressDialogUtil.hideDialog();
                if (200 != respCode) {
                    ToastUtils.showToast(MyApplication.getContext(), "网络错误");
                    return;
                }

                CommenInfo commenInfo = new Gson().fromJson(result, CommenInfo.class);
                ToastUtils.showToast(MyApplication.getContext(), commenInfo.getMessage());

                if (commenInfo.isOk()) {
                    dialogUtil.dismiss();
                    EventBus.getDefault().post(new LoginEventBean((byte) 113));
                } else {
                    dialogUtil.clearPassWord();
                }
            }
        });
    }

    /**
     * Copied from payLeftMoney into payWithWx, which stores it here again.
     */
    private int position = -1;

    /**
     * 使用微信支付
     *
     * @param dialogUtil
     */
    private void payWithWx(ToastDialogUtil dialogUtil, int position, String orderId, String fee) {
        // The dialog and position are stored before the install check, so they are kept even when
        // WeChat is missing and the method returns before any network call.
        this.dialogUtil = dialogUtil;
        this.position = position;
        if (!PayOrderUtil.checkWeixinAvilible(MyApplication.getContext())) {
            ToastUtils.showToast("您未安装微信，不能使用微信支付");
            return;
        }
        ProgressDialogUtil.startShow(MyApplication.getContext(), "正在提交支付信息，请稍等...");
        RequestParamsFM liucheng = new RequestParamsFM();
        liucheng.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM param = new RequestParamsFM();
        // Builds the WeChat order request: systemid is the user's register id, fee is the amount
        // string, and attach is "DDWK" joined to the order id, so order "123" gives "DDWK123".
        // Only this request sets RequestParamsFM's JSON streamer flag.
        param.put("systemid", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId());
        param.put("ip", "192.168.1.1");
        param.put("fee", fee);
        param.put("attach", "DDWK" + orderId);
        param.setUseJsonStreamer(true);
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.WX_PAY, liucheng, param, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int respCode, String result) {
                ProgressDialogUtil.hideDialog();
                if (200 != respCode) {
                    ToastUtils.showToast("网络错误");
                    return;
                }
                WXOrderResultInfo wxOrderResultInfo = new Gson().fromJson(result, WXOrderResultInfo.class);
                // Only return_code "SUCCESS" hands the returned app id, partner id, prepay id,
                // nonce, timestamp and sign to PayOrderUtil.toWXPay. Any other code ends quietly
                // after the progress dialog is hidden.
                if ("SUCCESS".equals(wxOrderResultInfo.getReturn_code())) {//微信请求支付成功
                    String appid = wxOrderResultInfo.getAppId();
                    String partnerId = wxOrderResultInfo.getPartnerId();
                    String prepayId = wxOrderResultInfo.getPrepayId();
                    String nonceStr = wxOrderResultInfo.getNonceStr();
                    int timeStamp = wxOrderResultInfo.getTimeStamp();
                    String sign = wxOrderResultInfo.getSign();
                    PayOrderUtil payOrderUtil = new PayOrderUtil(MyApplication.getContext(), null);
                    payOrderUtil.toWXPay(appid, partnerId, prepayId, nonceStr, timeStamp, sign);
                }
            }
        });
    }

    /**
     * 跳去评价司机的页面
     *
     * @param orderBean
     */
    private void step2AssessDriverView(OrderInfo.OrderInfoBean orderBean) {
        // Carries order, driver and route fields to the rating screen, started through mContext
        // cast to Activity under request code 1010.
        Intent intent = new Intent(mContext, PaySuccess2AssessActivity.class);
        intent.putExtra("orderid", orderBean.getOrder_id());
        intent.putExtra("orderno", orderBean.getOrderno());
        intent.putExtra("driverHead", orderBean.getFphoto());
        intent.putExtra("driverName", orderBean.getSjfname());
        intent.putExtra("cfd", orderBean.getCfd());
        intent.putExtra("mdd", orderBean.getMdd());
        intent.putExtra("diriverID", orderBean.getDriver_id());
        ((Activity) mContext).startActivityForResult(intent, 1010);
    }

    /**
     * 预览物流协议
     */
    @Override
    public void getLooksSignContractSuc(LooksSignContracBean bean) {
        // Opens the contract preview in the shared web screen, using the URL the presenter
        // returned.
        startActivity(new Intent(mContext, CommonLooksWebActivity.class).putExtra("title", "预览合同")
                .putExtra("url", bean.getUrl()));
    }

    /**
     * 预览物流协议失败
     */
    @Override
    public void getLooksSignContractFail(String errorMsg) {
        showToast(errorMsg);
    }

    /**
     * 货到确认
     */
    @Override
    public void getSureSettlementSuc(String bean) {
        // A confirmed settlement posts event 120 and leaves this screen as it is.
        EventBus.getDefault().post(new LoginEventBean((byte) 120));
    }

    /**
     * 货到确认
     */
    @Override
    public void getSureSettlementFail(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding happens after super.onCreate. The @BindView fields stay null until
        // ButterKnife.bind runs, so any code that touches views must run after this line.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * 异常订单详情获取成功
     */
    @Override
    public void getMineAbnormalOrderDetailsSuc(OrderOnlyInfo.OrderInfoBean info) {
        // Main render path. Every view and most listeners are filled from this one response, so a
        // second response replaces the text and rebinds the listeners to the new data.
        linearOrderDetailsHzUp.setClickable(true);

        if("A".equals(info.getFstatus())){
        }else if("4".equals(info.getFstatus())||"5".equals(info.getFstatus())||"C".equals(info.getFstatus())){
            if ("5".equals(info.getFstatus())){
            }else {
            }
        }else if("6".equals(info.getFstatus())||"7".equals(info.getFstatus())||"8".equals(info.getFstatus())){
        }else if ("9".equals(info.getFstatus())) {
            // Among the status branches, only 9, 10 and 11 change anything here: they relabel the
            // upload entry as 查看.
            tvOrderDetailsUpData.setText("查看");
        } else if ("10".equals(info.getFstatus())) {
            tvOrderDetailsUpData.setText("查看");
        } else if ("11".equals(info.getFstatus())) {
            tvOrderDetailsUpData.setText("查看");
        }
        // The logistics number goes through MyTextUtils.getWaitStr before display.
        tvOrderDetailsYdNumber.setText(MyTextUtils.getWaitStr(info.getFlogisticno()));
        tvOrderDetailsTime.setText(info.getFaddtime());

        // The exception block reads getExceptionDetail() without a null check, so the response
        // must carry it: number, code, initiator, apply date and note.
        tvAbnormalOrderDetailsNumber.setText(info.getExceptionDetail().getExceno());
        tvAbnormalOrderDetailsYcStatus.setText(info.getExceptionDetail().getFcode());
        tvAbnormalOrderDetailsYcFqf.setText(info.getExceptionDetail().getInitiator());
        tv_abnormal_order_details_yc_time.setText(info.getExceptionDetail().getFapplydate());
        tv_order_details_abnormal_yc_info.setText(info.getExceptionDetail().getFnoteX());


        //车辆信息
        tvOrderDetailsCarNum.setText(info.getSjfcarno());
        tvOrderDetailsZxType.setText(info.getZx_type());
        tvOrderDetailsCarUseType.setText(info.getUse_cartype());
        tvOrderDetailsYfNumber.setText(info.getSjffee() + " 元/趟");
        //联系信息
        GlideLoaderUtil.showHeadImg(this,new CosService(this).getPicUrl(info.getFphoto()),imgOrderDetailsSjHead);
        tvOrderDetailsSjName.setText(info.getSjfname());
        tvOrderDetailsSjPhone.setText(info.getSjfmobile());
        //订单流程
        llOrderDetailsFhContainer.removeAllViews();
        for (OrderOnlyInfo.OrderInfoBean.OrderFhcontactlistBean bean : info.getOrderFhcontactlist()) {
            llOrderDetailsFhContainer.addView(getZhXhView(bean.getFaddress(), bean.getZhtime(), 0));
        }
        for (OrderOnlyInfo.OrderInfoBean.OrderShcontactlistBean bean : info.getOrderShcontactlist()) {
            llOrderDetailsFhContainer.addView(getZhXhView(bean.getFaddress(), bean.getXhtime(), 1));
        }
        // Shows done/total counts, for example yizhuang 1 and zhuang 3 give 装货详情(1/3).
        tvOrderDetailsZhDetail.setText("装货详情(" + info.getYizhuang() + "/" + info.getZhuang() + ")");
        tvOrderDetailsXhDetail.setText("卸货详情(" + info.getYixie() + "/" + info.getXie() + ")");

        // Existing pictures or documents force the 查看 label whatever the status.
        if ((info.getOrderpics() != null && !"".equals(info.getOrderpics())) ||
                (info.getOrderdocs() != null && !"".equals(info.getOrderdocs()))) {
            tvOrderDetailsUpData.setText("查看");
        }

        //已完成等状态跳转历史轨迹
        if ("C".equals(info.getFstatus()) || "8".equals(info.getFstatus()) || "9".equals(info.getFstatus())
                || "10".equals(info.getFstatus()) || "11".equals(info.getFstatus())) {
            type = 1;
        } else {
            type = 2;
        }

        //完整路程轨迹
        tvOrderDetailsLookRouteTrack.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (type == 2) {
                    // For status "0", bjs is parsed with Integer.valueOf, which throws
                    // NumberFormatException on a non-numeric or null value.
                    if ("0".equals(info.getFstatus()) && Integer.valueOf(info.getBjs()) <= 0) {
                        if ("A".equals(info.getFstatus())) {
                            Intent intent = new Intent(mContext, OwnerOrderDzhActivity.class);
                            intent.putExtra("orderId", info.getId());
                            intent.putExtra("diverId", info.getDriver_id());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, OwnerOrderYszActivity.class);
                            intent.putExtra("orderId", info.getId());
                            intent.putExtra("diverId", info.getDriver_id());
                            startActivity(intent);
                        }

                    } else {
                        // Within the live-track case, status A opens OwnerOrderDzhActivity and
                        // every other status opens OwnerOrderYszActivity, each given the order and
                        // driver ids.
                        if ("A".equals(info.getFstatus())) {
                            Intent intent = new Intent(mContext, OwnerOrderDzhActivity.class);
                            intent.putExtra("orderId", info.getId());
                            intent.putExtra("diverId", info.getDriver_id());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, OwnerOrderYszActivity.class);
                            intent.putExtra("orderId", info.getId());
                            intent.putExtra("diverId", info.getDriver_id());
                            startActivity(intent);
                        }
                    }
                } else {
                    //跳转历史轨迹的页面
                    Intent intent = new Intent(mContext, OwnerOrderLsGjActivity.class);
                    intent.putExtra("orderId", info.getId());
                    intent.putExtra("diverId", info.getDriver_id());
                    startActivity(intent);
                }
                // A Umeng event spLookRouteTrack with an empty userid is logged after the
                // navigation, for both track types.
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("userid", "");
                MobclickAgent.onEventObject(MineAbnormalOrderDetailsActivity.this, "spLookRouteTrack", map);
            }
        });
        //在哪些情况下，隐藏轨迹的按钮
        if ("0".equals(info.getFstatus()) || "B".equals(info.getFstatus())
                || "6".equals(info.getFstatus()) || "7".equals(info.getFstatus())) {
            llOrderDetailsLookRouteTrack.setVisibility(View.GONE);
        } else {
            llOrderDetailsLookRouteTrack.setVisibility(View.VISIBLE);
        }
        //跳去司机的页面
        imgOrderDetailsSjHead.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                Intent intent = new Intent(mContext, HomeDriverDetailsActivity.class);
                intent.putExtra("driverId", "" + info.getDriver_id());
                startActivity(intent);
            }
        });

        // Only exce == 1 sets the 查看异常 text that the exception click handler later checks. Other
        // values leave the layout's text, so clicking shows 暂无异常.
        if (info.getExce() == 1) {
            tvOrderDetailsAbnormalStatus.setText("查看异常");
        }
        /**
         * 异常的点击事件
         */
        tvTitleRight.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Intent intent = new Intent(mContext, OrderExceptionActivity.class);
                intent.putExtra("orderid", info.getId());
                intent.putExtra("orderno", info.getOrderno());
                intent.putExtra("fstatus", info.getFstatus());
                ActivityUtils.startActivityForResult((Activity) mContext, intent, 1000);
            }
        });
        imgOrderDetailsCall.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // An empty or missing driver phone makes the call icon do nothing.
                if (info.getSjfmobile() != null && !"".equals(info.getSjfmobile())) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + info.getSjfmobile()));
                    startActivity(intent);
                }
            }
        });
        //查看回单信息
        tvOrderDetailsHdStatus.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // The picture screen receives both contact lists, for pickup and unloading photos,
                // plus the receipt pictures in frecepics.
                Intent intent = new Intent(MineAbnormalOrderDetailsActivity.this, AllOrderPicsActivity.class);
                intent.putExtra("zhPics", (Serializable) info.getOrderFhcontactlist());
                intent.putExtra("xhPics", (Serializable) info.getOrderShcontactlist());
                intent.putExtra("frecePics", info.getFrecepics());
                startActivity(intent);
            }
        });
        //联系人信息
        llOrderDetailsConsigneeInfo.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                initThAndShManInfo(info);
            }
        });
        tvOrderDetailsConsigneeLooksInfo.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                initThAndShManInfo(info);
            }
        });
        //货物信息的popWindow弹框
        tvOrderDetailsGoodsLooksInfo.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                initGoodsLooksInfoDialog(info);
            }
        });
        //查看备注
        tvOrderDetailsNoteInfo.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                initGoodsNoteDialog(info);
            }
        });
        //查看资费详情
        tvOrderDetailsYfInfo.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                initOrderDetailsYfPop(info);
            }
        });
        //查看异常
        tvOrderDetailsAbnormalStatus.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // The decision rests on the label text set above rather than on info.getExce(), so
                // changing that string breaks the check.
                if ("查看异常".equals(tvOrderDetailsAbnormalStatus.getText().toString())) {
                    //查看异常
                    initLookExceptionPop(info);
                } else {
                    showToast("暂无异常");
                }
            }
        });
        //上传运单资料
        linearOrderDetailsHzUp.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                hzSubmitPicsAndData(info);
            }
        });
        //查看装货详情
        tvOrderDetailsZhDetail.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                checkZXhDetail(info, 1);
            }
        });
        //查看卸货详情
        tvOrderDetailsXhDetail.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                checkZXhDetail(info, 2);
            }
        });
        //预览物流协议
        tvOrderDetailsLooksTransportProtocol.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // The contract preview uses the orderId extra from the intent rather than
                // info.getId(). The URL comes back in getLooksSignContractSuc.
                mPresenter.getLooksSignContractDate(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(),
                        UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId(),
                        getIntent().getStringExtra("orderId"));
            }
        });

        //撤销异常
        tvOrderDetailsDzhCancelOrder.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The confirmation pop-up is kept in windowAbnormal so the network success path
                // can dismiss it. OK sends the idX of exceptionDetail, not the exceId extra.
                View popView = View.inflate(mContext, R.layout.mine_pop_cancel_abnormal, null);
                windowAbnormal = PopWindowUtil.getInstance().showPopupWindow(mContext, popView);
                popView.findViewById(R.id.pop_tv_cancle).setOnClickListener(view1 -> windowAbnormal.dismiss());
                popView.findViewById(R.id.pop_tv_ok).setOnClickListener(view1 -> initCancelAbnormalDate(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(),
                        info.getExceptionDetail().getIdX()));


            }
        });

        //联系司机
        tvOrderDetailsDzhSureGoods.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (info.getSjfmobile() != null && !"".equals(info.getSjfmobile())) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + info.getSjfmobile()));
                    startActivity(intent);
                }
            }
        });

        //异常凭证的点击事件
        llAbnormalOrderDetailsExceptionImg.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Exception pictures are comma-separated keys, each turned into a URL by
                // CosService; "a.jpg,b.jpg" yields two pages. The pager opens at index 0 and is
                // sized from the clicked view's measured size.
                if(!StringUtils.isEmpty(info.getExceptionDetail().getPics())){
                    List<String> picsList=new ArrayList<>();
                    for(String pic:info.getExceptionDetail().getPics().split(",")){
                        picsList.add(new CosService(MineAbnormalOrderDetailsActivity.this).getPicUrl(pic));
                    }
                    ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                    ImagePagerActivity.startImagePagerActivity(MyApplication.AppContext, picsList, 0, imageSize);

                }
            }
        });
    }

    /**
     * Set only when the cancel pop-up opens. Both cancel success paths dismiss it, so they depend
     * on that pop-up having been shown first.
     */
    PopupWindow windowAbnormal;
    /**
     * Cancels the exception directly, without the presenter: the id goes both in the URL path and
     * as the form field "id". No progress dialog is shown.
     */
    private void initCancelAbnormalDate(String token, String exceId) {
        RequestParamsFM params = new RequestParamsFM();
        params.put("X-AUTH-TOKEN",token);
        RequestParamsFM fm = new RequestParamsFM();
        fm.put("id",exceId);
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.UNDOEXCEORDER + "/" + exceId,params,fm,new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast("网络连接错误");

            }

            @Override
            public void onSuccess(int respCode, String result) {
                if(200!=respCode){
                    ToastUtils.showToast("网络错误"+respCode);
                    return;
                }
                CancelAbnormalBean cancelAbnormalBean = new Gson().fromJson(result, CancelAbnormalBean.class);
                // Success here means a body respCode of "0", checked only after the HTTP status
                // was 200. On success the pop-up closes, event 124 is posted and the screen
                // finishes; otherwise the server message is toasted.
                if("0".equals(cancelAbnormalBean.getRespCode())){
                    windowAbnormal.dismiss();
                    showToast("异常撤销成功");
                    EventBus.getDefault().post(new LoginEventBean((byte) 124));
                    finish();
                }else {
                    ToastUtils.showToast(cancelAbnormalBean.getMessage());
                }
            }
        });
    }

    @Override
    public void getMineAbnormalOrderDetailsFail(String msg) {
        showToast(msg);
    }


    /**
     * Presenter-side twin of the success branch in initCancelAbnormalDate: same dismiss, toast,
     * event 124 and finish.
     */
    @Override
    public void getCancelAbnormalSuc(String bean) {
        windowAbnormal.dismiss();
        showToast("异常撤销成功");
        EventBus.getDefault().post(new LoginEventBean((byte) 124));
        finish();
    }

    @Override
    public void getCancelAbnormalFail(String msg) {
        showToast(msg);
    }



    /**
     * This screen asks the presenter only for order details and the contract preview. The
     * remaining ConfirmAgreementView callbacks have empty bodies that just satisfy the interface.
     */
    @Override
    public void getQuotationInformationSuc(GoodsDriverInfo.DriverBean bean) {

    }

    @Override
    public void getQuotationInformationFail(String msg) {

    }


    @Override
    public void getSignContractSuc(SignContractBean bean) {

    }

    @Override
    public void getSignContractFail(String msg) {

    }





    @Override
    public void getBySigningSuc(String bean) {

    }

    @Override
    public void getBySigningFail(String msg) {

    }


    @Override
    public void getPreviewContractSuc(String bean) {

    }

    @Override
    public void getPreviewContractFail(String msg) {

    }



    @Override
    public void getRevocationCarrierSuc(String bean) {

    }

    @Override
    public void getRevocationCarrierFail(String msg) {

    }

}
