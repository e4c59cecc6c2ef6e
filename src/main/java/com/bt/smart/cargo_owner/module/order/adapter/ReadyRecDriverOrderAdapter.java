/*
 * Binds each order in a list to a card that shows the route, times, driver and vehicle, then picks
 * the visible bottom action buttons from the order's fstatus code and wires their clicks. The
 * clicks open dialogs or send server posts: adding a familiar car, confirming receipt, paying by
 * password and looking up the driver's trail. Each post shows a progress dialog and sends the
 * stored login token as the X-AUTH-TOKEN header. It then parses the reply with Gson, toasts its
 * message and, on success, posts LoginEventBean codes on EventBus so other screens can reload. The
 * stored Context is cast to Activity or FragmentActivity to start screens and request permissions,
 * so the adapter must be built with an activity. Settlement confirmation and WeChat payment are
 * handed to listeners that the host sets through setOnSureSettlementClickListening and
 * setWxPayListener.
 */
package com.bt.smart.cargo_owner.module.order.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.OrderExceptionActivity;
import com.bt.smart.cargo_owner.activity.samedayAct.PaySuccess2AssessActivity;
import com.bt.smart.cargo_owner.config.ali.oss.CosService;
import com.bt.smart.cargo_owner.messageInfo.CommenInfo;
import com.bt.smart.cargo_owner.messageInfo.CommonInfo;
import com.bt.smart.cargo_owner.messageInfo.DriverTrailInfo;
import com.bt.smart.cargo_owner.messageInfo.OrderInfo;
import com.bt.smart.cargo_owner.module.home.HomeDriverDetailsActivity;
import com.bt.smart.cargo_owner.module.order.AssessOrderActivity;
import com.bt.smart.cargo_owner.module.order.OrderPayWayActivity;
import com.bt.smart.cargo_owner.module.route.OwnerOrderDzhActivity;
import com.bt.smart.cargo_owner.module.route.OwnerOrderLsGjActivity;
import com.bt.smart.cargo_owner.module.route.OwnerOrderYszActivity;
import com.bt.smart.cargo_owner.utils.GlideLoaderUtil;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.LabelUtil;
import com.bt.smart.cargo_owner.utils.MyAlertDialog;
import com.bt.smart.cargo_owner.utils.MyAlertDialogHelper;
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
import com.bt.smart.cargo_owner.utils.ViewWorkUtil;
import com.bt.smart.cargo_owner.utils.diy_util.ToastDialogUtil;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * 待接单的订单
 */

public class ReadyRecDriverOrderAdapter extends BaseQuickAdapter<OrderInfo.OrderInfoBean, BaseViewHolder> {
    /**
     * Used for image loading, dialogs and starting screens. Click handlers cast it to Activity,
     * and checkLocationRight casts it to FragmentActivity, so a non-activity context fails at
     * those casts.
     */
    Context mContext;
    /**
     * A new instance is created on every checkLocationRight call and stored here. It is only read
     * right after it is assigned.
     */
    private RxPermissions rxPermissions;
    /**
     * Receives the 确认结算 action. While it is null, tapping that button does nothing.
     */
    private OnSureSettlementClickListening onSureSettlementClickListening;
    /**
     * Both location permissions are requested in one call, so the subscriber gets a single
     * combined granted flag.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };



    /**
     * The layout must contain every view id that convert looks up. The context is kept in this
     * class's own field because the handlers need it.
     */
    public ReadyRecDriverOrderAdapter(int layoutResId, @Nullable Context mContext, @Nullable List<OrderInfo.OrderInfoBean> data) {
        // BaseQuickAdapter keeps the list as mData, which payForSoon reads back by position.
        super(layoutResId, data);
        this.mContext = mContext;
    }

    /**
     * Runs for each row as it is bound. Rows are recycled, so every visibility, text, drawable and
     * listener is set again here to keep nothing from the order the view showed before.
     */
    @Override
    protected void convert(BaseViewHolder helper, final OrderInfo.OrderInfoBean item) {
        //获取司机头像
        String url = new CosService(mContext).getPicUrl(item.getFphoto());
        // The photo key from the order is turned into a full URL by CosService before Glide loads
        // it as the head image.
        GlideLoaderUtil.showHeadImg(mContext,url, (ImageView) helper.getView(R.id.iv_driver));
        //订单编号
        helper.setText(R.id.tv_orderNo, "订单号：" + item.getOrderno());
        //装货地
        helper.setText(R.id.tv_fh, MyTextUtils.getPlace(item.getCfd()));
        //装货地详细地址
        TextView tvFhAddress = helper.getView(R.id.tv_fh_address);
        // If the formatted departure place contains a slash, the detailed address is made
        // INVISIBLE rather than GONE, so the row keeps its height. Otherwise zh_faddress is shown.
        if (MyTextUtils.getPlace(item.getCfd()).contains("/")) {
            tvFhAddress.setVisibility(View.INVISIBLE);
        } else {
            tvFhAddress.setVisibility(View.VISIBLE);
            tvFhAddress.setText(item.getZh_faddress());
        }
        //收货地
        helper.setText(R.id.tv_xh, MyTextUtils.getPlace(item.getMdd()));
        //收货地详细地址
        TextView tvXhAddress = helper.getView(R.id.tv_xh_address);
        // The whole driver block is clickable and opens the driver detail screen (see the listener
        // at the end of convert).
        LinearLayout llDriver = helper.getView(R.id.ll_driver);

        // Same slash rule as the departure address, applied to the destination and xh_faddress.
        if (MyTextUtils.getPlace(item.getMdd()).contains("/")) {
            tvXhAddress.setVisibility(View.INVISIBLE);
        } else {
            tvXhAddress.setVisibility(View.VISIBLE);
            tvXhAddress.setText(item.getXh_faddress());
        }
        //装货时间
        helper.setText(R.id.tv_fh_time, TimeUtil.changeFormatTime2ShowTime(item.getZhtime()));
        //卸货时间
        if (item.getXhtime() != null && !"".equals(item.getXhtime())) {
            helper.setText(R.id.tv_xh_time, TimeUtil.changeFormatTime2ShowTime(item.getXhtime()));
        } else {
            helper.setText(R.id.tv_xh_time, TimeUtil.changeFormatTime2ShowTime(item.getXhtime()));
        }
        //车长
        helper.setText(R.id.tv_car_length, LabelUtil.getCarLength(item.getCarlength()));
        //司机姓名
        helper.setText(R.id.tv_name, item.getSjfname());
        //车型
        TextView tvCarType = helper.getView(R.id.tv_car_type);
        // An empty car type hides the label with INVISIBLE, so the labels next to it stay in
        // place.
        if (!StringUtils.isEmpty(item.getSjfcartype())) {
            tvCarType.setVisibility(View.VISIBLE);
            tvCarType.setText(item.getSjfcartype());
        } else {
            tvCarType.setVisibility(View.INVISIBLE);
        }
        //车牌号
        TextView tvCarNumber = helper.getView(R.id.tv_car_number);
        TextView tvUseCarType = helper.getView(R.id.tv_useCarType);
        TextView tvZxType = helper.getView(R.id.tv_zxType);
        ImageView ivOrderListZpStatus = helper.getView(R.id.iv_order_list_zp_status);
        TextView tvLinesFour = helper.getView(R.id.tv_lines_four);
        // An assign_status of "0" shows tvLinesFour and hides the status image; any other
        // non-empty value does the opposite. An empty value leaves both views as they were.
        if (!StringUtils.isEmpty(item.getAssign_status())) {
            if ("0".equals(item.getAssign_status())) {
                ivOrderListZpStatus.setVisibility(View.GONE);
                tvLinesFour.setVisibility(View.VISIBLE);
            } else {
                ivOrderListZpStatus.setVisibility(View.VISIBLE);
                tvLinesFour.setVisibility(View.GONE);
            }
        }


        // Car number, use-car type and loading type follow one rule: show and fill when non-empty,
        // otherwise INVISIBLE.
        if (!StringUtils.isEmpty(item.getSjfcarno())) {
            tvCarNumber.setVisibility(View.VISIBLE);
            tvCarNumber.setText(item.getSjfcarno());
        } else {
            tvCarNumber.setVisibility(View.INVISIBLE);
        }
        if (!StringUtils.isEmpty(item.getUse_cartype())) {
            tvUseCarType.setVisibility(View.VISIBLE);
            tvUseCarType.setText(item.getUse_cartype());
        } else {
            tvUseCarType.setVisibility(View.INVISIBLE);
        }
        if (!StringUtils.isEmpty(item.getZx_type())) {
            tvZxType.setVisibility(View.VISIBLE);
            tvZxType.setText(item.getZx_type());
        } else {
            tvZxType.setVisibility(View.INVISIBLE);
        }
        //拨打司机电话
        helper.getView(R.id.iv_call_driver).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The driver's mobile number goes to a call dialog rather than straight to the
                // dialer.
                ShowCallUtil.showCallDialog(mContext, item.getSjfmobile());
            }
        });
        //好评率
        TextView tvDriverApplauseRate = helper.getView(R.id.tv_driver_applause_rate);
        // The rate is appended exactly as the server sent it, with no formatting or percent sign
        // added.
        tvDriverApplauseRate.setText("好评率" + item.getGoodrate());

        //订单状态
        TextView tvOrderListStatus = helper.getView(R.id.tv_order_list_status);

        //取消订单
        TextView tvBottomOperationQxdd = helper.getView(R.id.tv_bottom_operation_qxdd);
        //运输异常
        TextView tvBottomOperationYcfk = helper.getView(R.id.tv_bottom_operation_ycfk);
        //加入熟车
        TextView tvBottomOperationJrsc = helper.getView(R.id.tv_bottom_operation_jrsc);
        //查看车辆位置
        TextView tvBottomOperationCkysgj = helper.getView(R.id.tv_bottom_operation_ckysgj);
        //查看运输轨迹
        TextView tvBottomOperationCkgj = helper.getView(R.id.tv_bottom_operation_ckgj);
        //确认收货
        TextView tvBottomOperationQrsh = helper.getView(R.id.tv_bottom_operation_qrsh);
        // The settlement button's text matters beyond display, because its click handler picks its
        // action by comparing this text.
        TextView tvBottomOperationQrjs = helper.getView(R.id.tv_bottom_operation_qrjs);
        // Resetting to 确认结算 here means a recycled row that showed 支付尾款 starts from the default;
        // only the "8" branch may change it.
        tvBottomOperationQrjs.setText("确认结算");
        //立即评价
        TextView tvBottomOperationLjpj = helper.getView(R.id.tv_bottom_operation_ljpj);
        // Every action button is hidden first, and the receipt button is restored to its enabled,
        // normal look. Each status branch below then shows its own set. A status that matches no
        // branch shows no buttons and keeps whatever status label the view had.
        tvBottomOperationQxdd.setVisibility(View.GONE);
        tvBottomOperationYcfk.setVisibility(View.GONE);
        tvBottomOperationJrsc.setVisibility(View.GONE);
        tvBottomOperationCkysgj.setVisibility(View.GONE);
        tvBottomOperationCkgj.setVisibility(View.GONE);
        tvBottomOperationQrsh.setVisibility(View.GONE);
        tvBottomOperationQrjs.setVisibility(View.GONE);
        tvBottomOperationLjpj.setVisibility(View.GONE);
        tvBottomOperationQrsh.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_deliver_order_list_select));
        tvBottomOperationQrsh.setTextColor(Color.parseColor("#ff409eff"));
        tvBottomOperationQrsh.setEnabled(true);
        // Status "A" (label 待装货) shows exception report, vehicle location and a receipt button.
        // The receipt button is greyed and disabled, so it is visible but cannot be pressed before
        // transport.
        if ("A".equals(item.getFstatus())) {
            tvBottomOperationQxdd.setVisibility(View.GONE);
            tvBottomOperationYcfk.setVisibility(View.VISIBLE);
            tvBottomOperationJrsc.setVisibility(View.GONE);
            tvBottomOperationCkysgj.setVisibility(View.VISIBLE);
            tvBottomOperationCkgj.setVisibility(View.GONE);//查看运输轨迹，运输开始后才有
            tvBottomOperationQrsh.setVisibility(View.VISIBLE);
            tvBottomOperationQrjs.setVisibility(View.GONE);
            tvBottomOperationLjpj.setVisibility(View.GONE);
            tvBottomOperationQrsh.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_deliver_order_list_no_click));
            tvBottomOperationQrsh.setTextColor(Color.parseColor("#ffcccccc"));
            tvBottomOperationQrsh.setEnabled(false);
            //待装货
            tvOrderListStatus.setText("待装货");
            tvOrderListStatus.setBackgroundColor(Color.parseColor("#FFB900"));
        } else if ("4".equals(item.getFstatus()) || "5".equals(item.getFstatus()) || "C".equals(item.getFstatus())) {
            tvBottomOperationQxdd.setVisibility(View.GONE);
            tvBottomOperationYcfk.setVisibility(View.VISIBLE);
            tvBottomOperationJrsc.setVisibility(View.GONE);
            tvBottomOperationCkysgj.setVisibility(View.GONE);
            tvBottomOperationCkgj.setVisibility(View.VISIBLE);
            tvBottomOperationQrsh.setVisibility(View.VISIBLE);
            tvBottomOperationQrjs.setVisibility(View.GONE);
            tvBottomOperationLjpj.setVisibility(View.GONE);
            //待收货
            tvOrderListStatus.setText("运输中");
            tvOrderListStatus.setBackgroundColor(Color.parseColor("#70B603"));
        } else if ("8".equals(item.getFstatus())) {
            tvBottomOperationQxdd.setVisibility(View.GONE);
            tvBottomOperationYcfk.setVisibility(View.VISIBLE);
            tvBottomOperationJrsc.setVisibility(View.GONE);
            tvBottomOperationCkysgj.setVisibility(View.GONE);
            tvBottomOperationCkgj.setVisibility(View.VISIBLE);
            tvBottomOperationQrsh.setVisibility(View.GONE);
            tvBottomOperationQrjs.setVisibility(View.VISIBLE);
            tvBottomOperationLjpj.setVisibility(View.GONE);
            //0 确认结算，1 支付尾款
            if ("0".equals(item.getWkstatus())) {
                tvBottomOperationQrjs.setText("确认结算");
            } else if ("1".equals(item.getWkstatus())) {
                tvBottomOperationQrjs.setText("支付尾款");
            }
            //已收货
            tvOrderListStatus.setText("待结算");
            tvOrderListStatus.setBackgroundColor(Color.parseColor("#F59A23"));
        } else if ("9".equals(item.getFstatus()) || "11".equals(item.getFstatus())) {
            tvBottomOperationQxdd.setVisibility(View.GONE);
            tvBottomOperationYcfk.setVisibility(View.GONE);
            tvBottomOperationJrsc.setVisibility(View.VISIBLE);
            tvBottomOperationCkysgj.setVisibility(View.GONE);
            tvBottomOperationCkgj.setVisibility(View.VISIBLE);
            tvBottomOperationQrsh.setVisibility(View.GONE);
            tvBottomOperationQrjs.setVisibility(View.GONE);
            tvBottomOperationLjpj.setVisibility(View.VISIBLE);
            // isBind 0 shows the familiar-car button and any other value hides it, overriding the
            // VISIBLE just set.
            if (item.getIsBind() == 0) {
                tvBottomOperationJrsc.setVisibility(View.VISIBLE);
            } else {
                tvBottomOperationJrsc.setVisibility(View.GONE);
            }


            //已完成
            tvOrderListStatus.setText("待评价");
            tvOrderListStatus.setBackgroundColor(Color.parseColor("#FFDE33"));
        } else if ("6".equals(item.getFstatus()) || "7".equals(item.getFstatus())) {
            tvBottomOperationQxdd.setVisibility(View.GONE);
            tvBottomOperationYcfk.setVisibility(View.GONE);
            tvBottomOperationJrsc.setVisibility(View.GONE);
            tvBottomOperationCkysgj.setVisibility(View.GONE);
            tvBottomOperationCkgj.setVisibility(View.GONE);
            tvBottomOperationQrsh.setVisibility(View.GONE);
            tvBottomOperationQrjs.setVisibility(View.GONE);
            tvBottomOperationLjpj.setVisibility(View.GONE);

            //未绑定时显示加入熟车
            if (item.getIsBind() == 0) {
                tvBottomOperationJrsc.setVisibility(View.VISIBLE);
            } else {
                tvBottomOperationJrsc.setVisibility(View.GONE);
            }


            //已取消
            if ("6".equals(item.getFstatus())) {
                tvOrderListStatus.setText("司机取消");
                tvOrderListStatus.setBackgroundColor(Color.parseColor("#6489AA"));
            } else if ("7".equals(item.getFstatus())) {
                tvOrderListStatus.setText("取消/退款");
                tvOrderListStatus.setBackgroundColor(Color.parseColor("#D7D7D7"));
            }
        } else if ("10".equals(item.getFstatus())) {
            tvBottomOperationQxdd.setVisibility(View.GONE);
            tvBottomOperationYcfk.setVisibility(View.GONE);
            tvBottomOperationJrsc.setVisibility(View.GONE);
            tvBottomOperationCkysgj.setVisibility(View.GONE);
            tvBottomOperationCkgj.setVisibility(View.GONE);
            tvBottomOperationQrsh.setVisibility(View.GONE);
            tvBottomOperationQrjs.setVisibility(View.GONE);
            tvBottomOperationLjpj.setVisibility(View.GONE);

            //已完成
            tvOrderListStatus.setText("已完成");
            tvOrderListStatus.setBackgroundColor(Color.parseColor("#62D492"));
        }
        // For any status except "9", "10" and "11", exce == 1 replaces the label set above with 异常
        // in red. It runs after the branches, so it wins, but the buttons chosen by the branch
        // stay as they are.
        if (!"9".equals(item.getFstatus()) && !"10".equals(item.getFstatus()) && !"11".equals(item.getFstatus())) {
            if (item.getExce() == 1) {
                // 显示异常
                tvOrderListStatus.setText("异常");
                tvOrderListStatus.setBackgroundColor(mContext.getResources().getColor(R.color.red));
            }
        }

        tvBottomOperationQxdd.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
            }
        });
        // Opens the exception screen with request code 1000, so the result comes back to the
        // hosting activity's onActivityResult. It passes the order id, number and status.
        tvBottomOperationYcfk.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                Intent intent = new Intent(mContext, OrderExceptionActivity.class);
                intent.putExtra("orderid", item.getOrder_id());
                intent.putExtra("orderno", item.getOrderno());
                intent.putExtra("fstatus", item.getFstatus());
                ActivityUtils.startActivityForResult((Activity) mContext, intent,
                        1000);
            }
        });
        // Opens the familiar-car dialog; the server call happens only when that dialog is
        // confirmed.
        tvBottomOperationJrsc.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                showAddFamiliarCar(item);
            }
        });
        // The location and track buttons both call checkCarLocation, which picks the destination
        // screen from fstatus. isNotFastClick adds a second guard on top of SafeClickListener.
        tvBottomOperationCkysgj.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (ViewWorkUtil.isNotFastClick()) {
                    checkCarLocation(item);
                }
            }
        });
        tvBottomOperationCkgj.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (ViewWorkUtil.isNotFastClick()) {
                    checkCarLocation(item);
                }
            }
        });
        // For status "4" the handler only warns that the receipt document is not yet uploaded.
        // Other statuses that show this button go to the confirmation popup.
        tvBottomOperationQrsh.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if ("4".equals(item.getFstatus())) {
                    showWarningNoHd();
                } else {
                    confirmReceipt(item);
                }
            }
        });
        tvBottomOperationQrjs.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // The action is chosen from the button's current text, not from wkstatus again.
                // 确认结算 hands the order id to the host listener, and any other text opens the
                // payment-method screen.
                if ("确认结算".equals(tvBottomOperationQrjs.getText().toString())) {
                    //确认结算
                    if (onSureSettlementClickListening != null) {
                        onSureSettlementClickListening.onSureSettlementClick(v, item.getOrder_id());
                    }
                } else {
                    //支付尾款
                    Intent intent = new Intent(mContext, OrderPayWayActivity.class);
                    intent.putExtra("orderid", item.getOrder_id());
                    ((Activity) mContext).startActivity(intent);
                }

            }
        });

        tvBottomOperationLjpj.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Evaluation is refused with a toast while the order is flagged abnormal (exce ==
                // 1).
                if (item.getExce() == 1) {
                    // 显示异常，不能操作
                    ToastUtils.showToast("当前订单处于异常情况，无法操作");
                    return;
                }
                Intent intent = new Intent(mContext, AssessOrderActivity.class);
                intent.putExtra("orderid", item.getOrder_id());
                intent.putExtra("orderno", item.getOrderno());
                intent.putExtra("driverHead", item.getFphoto());
                intent.putExtra("driverName", item.getSjfname());
                intent.putExtra("cfd", item.getCfd());
                intent.putExtra("mdd", item.getMdd());
                // The key is spelled diriverID, and the receiving screen must read that same key.
                // step2AssessDriverView uses it too.
                intent.putExtra("diriverID", "" + item.getDriver_id());
                ((Activity) mContext).startActivityForResult(intent, 1010);
            }
        });
        // Opens driver details with the id as a string under driverId. This goes through
        // ActivityUtils instead of the stored context.
        llDriver.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                //进入司机详情
                Intent intent = new Intent(mContext, HomeDriverDetailsActivity.class);
                intent.putExtra("driverId", "" + item.getDriver_id());
                ActivityUtils.startActivity(intent);

            }
        });

    }

    /**
     * 提示未上传回单，不能确认收货
     */
    private void showWarningNoHd() {
        // The cancel button is hidden (false), so only 确认 is shown, and it just closes the dialog.
        // No request is made.
        ToastDialogUtil.getInstance().setContext(mContext).useStyleType(ToastDialogUtil.NORMOL_STYLE)
                .setTitle("提示")
                .setCont("该订单还未上传回单，您还不能确认收货")
                .showCancelView(false, "取消", new ToastDialogUtil.ViewOnclickListener() {
                    @Override
                    public void onclick(ToastDialogUtil util, View view) {
                        util.dismiss();
                    }
                })
                .showSureView(true, "确认", new ToastDialogUtil.ViewOnclickListener() {
                    @Override
                    public void onclick(ToastDialogUtil util, View view) {
                        util.dismiss();
                    }
                })
                .show();
    }

    //加入熟车
    private void showAddFamiliarCar(OrderInfo.OrderInfoBean item) {
        // The dialog stays open after confirm; addFamiliarCar closes it only when the server
        // accepts, so a failed request leaves the note in place for another try.
        ToastDialogUtil.getInstance().setContext(mContext).useStyleType(ToastDialogUtil.ADD_FAMILIAR_CAR_STYLE)
                .setTitle("加入熟车")
                .setAddFamiliarCarView(item)
                .showCancelView(true, "取消", new ToastDialogUtil.ViewOnclickListener() {
                    @Override
                    public void onclick(ToastDialogUtil util, View view) {
                        // The keyboard is hidden before dismissing, because the note field may
                        // still hold focus.
                        SoftKeyboardUtils.HideSoftKeyboard((Activity) mContext);
                        util.dismiss();
                    }
                })
                .showSureView(true, "确认", new ToastDialogUtil.ViewOnclickListener() {
                    @Override
                    public void onclick(ToastDialogUtil util, View view) {
                        // et_noteName has to exist in the view inflated for
                        // ADD_FAMILIAR_CAR_STYLE; otherwise this lookup gives null.
                        EditText editText = (EditText) util.getInflateView().findViewById(R.id.et_noteName);
                        SoftKeyboardUtils.HideSoftKeyboard((Activity) mContext);
                        addFamiliarCar(util, item.getDriver_id(), MyTextUtils.getEditTextContent(editText));
                    }
                })
                .show();
    }

    /**
     * Sends one binding between the logged-in owner and a driver to FAMILIAR_ADD. The token goes
     * in the header and the data in the form body.
     */
    private void addFamiliarCar(ToastDialogUtil dialogUtil, String driver_id, String noteName) {
        ProgressDialogUtil.startShow(mContext, "正在提交信息，请稍等...");
        RequestParamsFM fm = new RequestParamsFM();
        // The token comes from the saved login info, so a user must be logged in before any action
        // in this adapter reaches the server.
        fm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM fm1 = new RequestParamsFM();
        //用JsonObject生成，备注中的引号等字符会被转义
        JsonObject jsonObject = new JsonObject();
        // For example, with driver "D1" and note "night run" the body field becomes
        // {"registerId":"<owner id>","registerDriverId":"D1","drivernote":"night run"}.
        jsonObject.addProperty("registerId", String.valueOf(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId()));
        jsonObject.addProperty("registerDriverId", String.valueOf(driver_id));
        // String.valueOf turns a null note into the text "null" instead of leaving the field out.
        jsonObject.addProperty("drivernote", String.valueOf(noteName));
        String json = jsonObject.toString();
        // The whole JSON object goes as the single form field zHzDriver, not as a raw JSON request
        // body.
        fm1.put("zHzDriver", json);
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.FAMILIAR_ADD, fm, fm1, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast("网络错误");
            }

            @Override
            public void onSuccess(int code, String data) {
                ProgressDialogUtil.hideDialog();
                // A non-200 reply only hides the progress dialog. No toast is shown and the input
                // dialog stays open.
                if (200 != code) return;
                CommenInfo commonInfo = new Gson().fromJson(data, CommenInfo.class);
                ToastUtils.showToast(commonInfo.getMessage());
                // The server message is toasted whatever the outcome. Only an ok result closes the
                // dialog and posts event 108 so subscribed screens can refresh.
                if (commonInfo.isOk()) {
                    dialogUtil.dismiss();
                    EventBus.getDefault().post(new LoginEventBean((byte) 108));
                }
            }
        });
    }


    //立即付款操作
    private void paySoon(OrderInfo.OrderInfoBean item, int position) {
        // Asks for confirmation before paying. isNotFastClick stops a double tap from sending two
        // pay requests, and the dialog is closed inside payForOrder once a reply arrives.
        ToastDialogUtil.getInstance().setContext(mContext).useStyleType(ToastDialogUtil.NORMOL_STYLE)
                .setTitle("提示")
                .setCont("您好，您是否立即支付?")
                .showCancelView(true, "取消", new ToastDialogUtil.ViewOnclickListener() {
                    @Override
                    public void onclick(ToastDialogUtil util, View view) {
                        util.dismiss();
                    }
                })
                .showSureView(true, "确认", new ToastDialogUtil.ViewOnclickListener() {
                    @Override
                    public void onclick(ToastDialogUtil util, View view) {
                        if (ViewWorkUtil.isNotFastClick()) {
                            //点击确认
                            payForOrder(util, item, position);
                        }

                    }
                })
                .show();
    }

    /**
     * Posts with an empty body to ZORDERCONTROLLER_PAY with the order id appended as a path
     * segment. The reply decides whether to ask for the password or to offer payment of the
     * remainder.
     */
    private void payForOrder(ToastDialogUtil dialogUtil, OrderInfo.OrderInfoBean item, int position) {
        ProgressDialogUtil.startShow(mContext, "正在支付订单，请稍后");
        RequestParamsFM fm = new RequestParamsFM();
        fm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM fm1 = new RequestParamsFM();
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.ZORDERCONTROLLER_PAY + "/" + item.getOrder_id(), fm, fm1, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int code, String data) {
                ProgressDialogUtil.hideDialog();
                if (200 != code) {
                    ToastUtils.showToast("网络错误");
                    return;
                }
                CommonInfo commonInfo = new Gson().fromJson(data, CommonInfo.class);
                // The confirmation dialog is closed for any 200 reply, before the result is
                // checked.
                dialogUtil.dismiss();
                // If the reply is ok, the password dialog follows. Otherwise the message is shown
                // and the remaining-fare dialog opens, with weikuan and faccount formatted by
                // getDoubleStr2P.
                if (commonInfo.isOk()) {
                    //显示输入密码
                    showInputPassWordView(position, item);
                } else {
                    ToastUtils.showToast(commonInfo.getMessage());
                    //去到支付剩余运费操作
                    payLeftMoney(item, position, MyNumUtils.getDoubleStr2P(commonInfo.getData().getWeikuan()), MyNumUtils.getDoubleStr2P(commonInfo.getData().getFaccount()));
                }
            }

        });
    }

    //输入密码
    private void showInputPassWordView(int position, OrderInfo.OrderInfoBean item) {
        // SOON_PAY_STYLE collects a password; its listener runs when entry is complete and passes
        // the text to payForSoon.
        ToastDialogUtil.getInstance().setContext(mContext).useStyleType(ToastDialogUtil.SOON_PAY_STYLE)
                .setTitle("运费结算")
                .setPassWordFinishListener(item, new ToastDialogUtil.PassWordViewFinishListener() {
                    @Override
                    public void onclick(ToastDialogUtil util, String pass) {
                        payForSoon(util, position, item.getOrder_id(), pass);
                    }
                })
                .show();
    }

    //立即支付
    private void payForSoon(ToastDialogUtil dialogUtil, int position, String id, String pass) {
        // The password is not put in the form: it is appended to the URL path, as
        // PAYPASS/orderId/password.
        ProgressDialogUtil.startShow(mContext, "正在提交信息...");
        RequestParamsFM fm = new RequestParamsFM();
        fm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM fm1 = new RequestParamsFM();
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.PAYPASS + "/" + id + "/" + pass, fm, fm1, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast(MyApplication.getContext(), "网络连接错误");
            }

            @Override
            public void onSuccess(int code, String data) {
                ProgressDialogUtil.hideDialog();
                if (200 != code) {
                    ToastUtils.showToast(MyApplication.getContext(), "网络错误");
                    return;
                }
                CommenInfo commenInfo = new Gson().fromJson(data, CommenInfo.class);
                ToastUtils.showToast(MyApplication.getContext(), commenInfo.getMessage());
                if (commenInfo.isOk()) {
                    dialogUtil.dismiss();
                    // The order for the evaluation screen is read from the adapter list at the
                    // saved position when the reply arrives, not taken from the order passed in
                    // earlier.
                    step2AssessDriverView(mData.get(position));
                    //发刷新界面的通知
                    EventBus.getDefault().post(new LoginEventBean((byte) 114));
                    EventBus.getDefault().post(new LoginEventBean((byte) 116));
                } else {
                    // On a rejected password the dialog stays open and only its input is cleared,
                    // so the user can type again.
                    dialogUtil.clearPassWord();
                }

            }

        });
    }

    //去到支付剩余运费操作
    private void payLeftMoney(OrderInfo.OrderInfoBean item, int position, String weikuan, String faccount) {
        // PAY_STYLE shows the remaining amount and the account balance (formatted by getFaccount).
        // Finishing password entry pays right away through payByLeftMoney, while 确认 sends the
        // payment to the chosen external method.
        ToastDialogUtil.getInstance().setContext(mContext).useStyleType(ToastDialogUtil.PAY_STYLE)
                .setTitle("支付剩余运费")
                .setLeftMoney(weikuan)
                .setFaccount(MyTextUtils.getFaccount(faccount))
                .setPassWordFinish(new ToastDialogUtil.PassWordViewFinishListener() {
                    @Override
                    public void onclick(ToastDialogUtil util, String pass) {
                        //输入密码后立即支付
                        payByLeftMoney(util, position, item.getOrder_id(), pass);
                    }
                })
                .showCancelView(true, "取消", new ToastDialogUtil.ViewOnclickListener() {
                    @Override
                    public void onclick(ToastDialogUtil util, View view) {
                        util.dismiss();
                    }
                })
                .showSureView(true, "确认", new ToastDialogUtil.ViewOnclickListener() {
                    @Override
                    public void onclick(ToastDialogUtil util, View view) {
                        View inflateView = util.getInflateView();
                        RadioButton radioButtonYue = (RadioButton) inflateView.findViewById(R.id.radio_yue);
                        RadioButton radioButtonWx = (RadioButton) inflateView.findViewById(R.id.radio_weixin);
                        RadioButton radioButtonZfb = (RadioButton) inflateView.findViewById(R.id.radio_alipay);
                        // If neither the WeChat nor the Alipay option is checked, pressing confirm
                        // does nothing here.
                        if (radioButtonWx.isChecked()) {
                            //点击弹出微信支付回调
                            onDiyWxListener.wxPayListener(util, position, weikuan);
                        } else if (radioButtonZfb.isChecked()) {
                            //支付宝支付
                            payWithZfb(util, weikuan);
                        }
                    }
                }).show();
    }

    //弹出微信支付
    public interface OnDiyWxListener {
        /**
         * The host gets the dialog, the row position and the amount string, so it can start the
         * WeChat payment and close the dialog itself.
         */
        void wxPayListener(ToastDialogUtil util, int pos, String weikuan);
    }

    /**
     * Only set through setWxPayListener and only read in the remaining-fare dialog.
     */
    private OnDiyWxListener onDiyWxListener;

    public void setWxPayListener(OnDiyWxListener onDiyWxListener) {
        this.onDiyWxListener = onDiyWxListener;
    }

    //支付宝支付
    private void payWithZfb(ToastDialogUtil util, String weikuan) {
    }

    //输入密码后立即支付
    private void payByLeftMoney(ToastDialogUtil dialogUtil, int position, String id, String pass) {
        // Posts the form fields id, pass and type = 1 to OWNER_PAY. Success closes the dialog and
        // posts event 113, and a failure clears the password for a retry.
        ProgressDialogUtil.startShow(mContext, "正在支付，请稍等...");
        RequestParamsFM fm = new RequestParamsFM();
        fm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM fm1 = new RequestParamsFM();
        fm1.put("id", id);
        fm1.put("pass", pass);
        fm1.put("type", 1);
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.OWNER_PAY, fm, fm1, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast(MyApplication.getContext(), "网络连接错误");
            }

            @Override
            public void onSuccess(int code, String data) {
                ProgressDialogUtil.hideDialog();
                if (200 != code) {
                    ToastUtils.showToast(MyApplication.getContext(), "网络错误");
                    return;
                }
                CommenInfo commenInfo = new Gson().fromJson(data, CommenInfo.class);
                ToastUtils.showToast(MyApplication.getContext(), commenInfo.getMessage());
                if (commenInfo.isOk()) {
                    dialogUtil.dismiss();
                    //发刷新界面的通知
                    EventBus.getDefault().post(new LoginEventBean((byte) 113));
                } else {
                    dialogUtil.clearPassWord();
                }

            }

        });

    }

    //跳到评价界面
    private void step2AssessDriverView(OrderInfo.OrderInfoBean item) {
        // Uses request code 1010, the same as the evaluation button, so the host's
        // onActivityResult cannot tell these two screens apart by code. The driver id is sent
        // under the key diriverID.
        Intent intent = new Intent(mContext, PaySuccess2AssessActivity.class);
        intent.putExtra("orderid", item.getOrder_id());
        intent.putExtra("orderno", item.getOrderno());
        intent.putExtra("driverHead", item.getFphoto());
        intent.putExtra("driverName", item.getSjfname());
        intent.putExtra("cfd", item.getCfd());
        intent.putExtra("mdd", item.getMdd());
        intent.putExtra("diriverID", item.getDriver_id());
        ((Activity) mContext).startActivityForResult(intent, 1010);
    }

    //==================================================================
    //======================确认收货操作=================================
    //==================================================================

    //确认收货
    private void confirmReceipt(OrderInfo.OrderInfoBean item) {
        // The popup stays open when OK is pressed; upConfirm closes it only after the server
        // accepts.
        View view = View.inflate(mContext, R.layout.mine_pop_sure_sh, null);
        PopupWindow popupWindow = PopWindowUtil.getInstance().showPopupWindow(mContext, view);
        view.findViewById(R.id.pop_tv_cancle).setOnClickListener(v -> popupWindow.dismiss());
        view.findViewById(R.id.pop_tv_ok).setOnClickListener(v -> upConfirm(item, popupWindow));
    }

    //提交确认收货申请
    private void upConfirm(OrderInfo.OrderInfoBean item, PopupWindow dialogUtil) {
        // Posts the form fields id and type = 2 to CONFIRM. A non-200 reply or a rejection keeps
        // the popup open.
        ProgressDialogUtil.startShow(mContext, "正在提交确认信息，请稍后");
        RequestParamsFM fm = new RequestParamsFM();
        fm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM fm1 = new RequestParamsFM();
        fm1.put("id", item.getOrder_id());
        fm1.put("type", 2);
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.CONFIRM, fm, fm1, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int code, String data) {
                ProgressDialogUtil.hideDialog();
                if (200 != code) {
                    ToastUtils.showToast("网络错误");
                    return;
                }
                CommenInfo commenInfo = new Gson().fromJson(data, CommenInfo.class);
                ToastUtils.showToast(commenInfo.getMessage());
                // Success closes the popup and posts events 112 and 116 so subscribed lists can
                // refresh.
                if (commenInfo.isOk()) {
                    dialogUtil.dismiss();
                    //发刷新界面的通知
                    EventBus.getDefault().post(new LoginEventBean((byte) 112));
                    EventBus.getDefault().post(new LoginEventBean((byte) 116));
                }
            }

        });
    }
    //==================================================================


    /**
     * 查看车辆位置前先请求司机轨迹信息；待装货订单需服务端允许查看才可进入
     */

    private void checkCarLocation(OrderInfo.OrderInfoBean item) {
        //显示进行中的对话框
        ProgressDialogUtil.startShow(mContext, "正在获取数据...");
        // Sends the order id, driver id and status through doPostWithHeaderNew. The result is used
        // only to gate status "A"; for other statuses it just has to come back with 200.
        RequestParamsFM fm = new RequestParamsFM();
        fm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM fm1 = new RequestParamsFM();
        fm1.put("orderid", "" + item.getOrder_id());
        fm1.put("driverid", item.getDriver_id());
        fm1.put("fstatus", "" + item.getFstatus());
        HttpOkhUtils.getInstance().doPostWithHeaderNew(NetConfig.GETFHCURRTRAIL, fm, fm1, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                //隐藏提示框
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int code, String data) {
                //隐藏提示框
                ProgressDialogUtil.hideDialog();
                if (200 != code) {
                    ToastUtils.showToast("网络错误");
                    return;
                }
                // For any status other than "A", a 200 reply goes straight to the permission check
                // without reading the body.
                if (!"A".equals(item.getFstatus())) {
                    checkLocationRight(item);
                } else {
                    DriverTrailInfo commonInfo = new Gson().fromJson(data, DriverTrailInfo.class);
                    // If the trail data is missing, the same body is parsed again as CommenInfo
                    // just to show its message, and nothing opens.
                    if (commonInfo.getData() == null) {
                        ToastUtils.showToast(new Gson().fromJson(data, CommenInfo.class).getMessage());
                        return;
                    }
                    // islook "1" allows viewing. Any other value shows a warning with the server's
                    // hour value instead of opening the map.
                    if ("1".equals(commonInfo.getData().getIslook())) {
                        //跳到对应地址
                        checkLocationRight(item);
                    } else {
                        //否则显示警告对话框
                        showWarningDailog(commonInfo.getData().getHour());
                    }
                }

            }

        });


    }

    //警告对话框
    private void showWarningDailog(String hour) {
        // Builds a one-button dialog from a custom layout; the button only closes it.
        final MyAlertDialogHelper dialogHelper = new MyAlertDialogHelper();
        //使用自定义的View初始化对话框
        View inflate = View.inflate(mContext, R.layout.dailog_warn_see_driver, null);
        dialogHelper.setDIYView(mContext, inflate);
        TextView mTvCont = (TextView) inflate.findViewById(R.id.tv_cont);
        TextView mTvSure = (TextView) inflate.findViewById(R.id.tv_sure);
        // The server's hour string is inserted into the sentence. For example, "2" gives
        // "...装货时间前2个小时开始...".
        mTvCont.setText("亲爱的货主您好，为了保护车主个人隐私，您可从约定的装货时间前" + hour + "个小时开始，实时查看该车辆位置。");
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogHelper.disMiss();
            }
        });
        dialogHelper.show();
    }

    //检查定位权限
    private void checkLocationRight(OrderInfo.OrderInfoBean item) {
        //检查定位权限
        rxPermissions = new RxPermissions((FragmentActivity) mContext);
        // RxPermissions emits one boolean, which is true only if every requested permission is
        // granted. The subscriber then either opens a map screen or explains the denial.
        rxPermissions.request(PERMISSIONS)
                .subscribe(granted -> {
                    if (granted) {
                        // Statuses "C", "8", "9", "10" and "11" open the history track screen, "A"
                        // opens the waiting-for-loading screen, and anything else (such as "4" or
                        // "5") opens the in-transit screen. All three receive orderId and the
                        // driver id under diverId.
                        if ("C".equals(item.getFstatus()) || "8".equals(item.getFstatus()) || "9".equals(item.getFstatus())
                                || "10".equals(item.getFstatus()) || "11".equals(item.getFstatus())) {
                            //跳转到历史轨迹
                            Intent intent = new Intent(mContext, OwnerOrderLsGjActivity.class);
                            intent.putExtra("orderId", item.getOrder_id());
                            intent.putExtra("diverId", item.getDriver_id());
                            ((Activity) mContext).startActivity(intent);
                        } else if ("A".equals(item.getFstatus())) {
                            //待装货
                            Intent intent = new Intent(mContext, OwnerOrderDzhActivity.class);
                            intent.putExtra("orderId", item.getOrder_id());
                            intent.putExtra("diverId", item.getDriver_id());
                            ((Activity) mContext).startActivity(intent);
                        } else {
                            //运输中
                            Intent intent = new Intent(mContext, OwnerOrderYszActivity.class);
                            intent.putExtra("orderId", item.getOrder_id());
                            intent.putExtra("diverId", item.getDriver_id());
                            ((Activity) mContext).startActivity(intent);
                        }

                    } else {
                        //申请权限
                        final MyAlertDialog myAlertDialog = new MyAlertDialog(mContext);
                        myAlertDialog.setTitleText("无法获取位置服务");
                        myAlertDialog.setContentText("顺途货运需使用相关权限，才能保证软件的正常运行");
                        myAlertDialog.setCancelText("取消");
                        myAlertDialog.setCancelClickListener(new MyAlertDialog.OnCancelClickListener() {
                            @Override
                            public void onClick(MyAlertDialog myAlertDialog1) {
                                myAlertDialog.dismiss();
                            }
                        });
                        myAlertDialog.setConfirmText("去设置");
                        // Opening settings does not dismiss this dialog, so it is still showing
                        // when the user returns.
                        myAlertDialog.setConfirmClickListener(new MyAlertDialog.OnConfirmClickListener() {
                            @Override
                            public void onClick(MyAlertDialog myAlertDialog) {

                                ((Activity) mContext).startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(MyApplication.getContext().getPackageName()));
                            }
                        });
                        myAlertDialog.show();
                    }


                });
    }


    /**
     * The host sets this to handle 确认结算 taps; without it the button has no effect.
     */
    public void setOnSureSettlementClickListening(OnSureSettlementClickListening onSureSettlementClickListening) {
        this.onSureSettlementClickListening = onSureSettlementClickListening;
    }

    /**
     * Receives the tapped view and the id of the order whose settlement is being confirmed.
     */
    public interface OnSureSettlementClickListening {
        void onSureSettlementClick(View view, String orderId);
    }
}
