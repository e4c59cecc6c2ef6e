/*
 * Binds each driver's quote in a shipment's bid list and leads the shipper from choosing a driver
 * to the signing screen. convert fills one row with driver and vehicle details, fee figures, and a
 * label comparing the quote with the expected freight. It also sets up a sign button whose text,
 * style and visibility follow the row's order_status, the adapter-wide fstatus and viewType.
 * Tapping that button on a status "0" or "1" row opens popWindow, which validates the entered
 * deposit and margin, writes them into the order held by the ShipmentsDetailsActivity given to
 * setActInfo, and opens ConfirmAgreementActivity for a result. confirm, submitBZJ and toSignPdf
 * are separate server-backed routes to SignOrderActivity and SignPdfActivity.
 */
package com.bt.smart.cargo_owner.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.SignPdfActivity;
import com.bt.smart.cargo_owner.config.ali.oss.CosService;
import com.bt.smart.cargo_owner.messageInfo.CommenInfo;
import com.bt.smart.cargo_owner.messageInfo.GoodsDriverInfo;
import com.bt.smart.cargo_owner.module.home.HomeDriverDetailsActivity;
import com.bt.smart.cargo_owner.module.order.SignOrderActivity;
import com.bt.smart.cargo_owner.module.shipments.ConfirmAgreementActivity;
import com.bt.smart.cargo_owner.module.shipments.ShipmentsDetailsActivity;
import com.bt.smart.cargo_owner.utils.GlideLoaderUtil;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.LogUtil;
import com.bt.smart.cargo_owner.utils.MyNumUtils;
import com.bt.smart.cargo_owner.utils.PopWindowUtil;
import com.bt.smart.cargo_owner.utils.ProgressDialogUtil;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.SoftKeyboardUtils;
import com.bt.smart.cargo_owner.utils.StringUtils;
import com.bt.smart.cargo_owner.utils.ToastUtils;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.ComViewHolder;
import com.bt.smart.cargo_owner.widget.CommonAdapter;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;

public class GoodsBaoJiaAdapter extends CommonAdapter<GoodsDriverInfo.DriverBean> {
    /**
     * Any value other than 0 hides the sign button on every row, overriding all status checks in
     * convert.
     */
    private int viewType;
    /**
     * Adapter-wide order status; only "0" or "1" lets the sign button appear at all.
     */
    private String fstatus;
    /**
     * Both read and written: popWindow reads the oil-card amount from its order info and writes
     * the chosen driver's figures back into it. It must be set before any sign tap, because the
     * click handler and toConfirmOrderView dereference it.
     */
    private ShipmentsDetailsActivity actInfo;
    private String pdf;
    /**
     * Request code passed to startActivityForResult, so the hosting Activity's onActivityResult
     * receives the signing result under 1010.
     */
    private int REQUEST_CODE_CONFIRM = 1010;
    /**
     * The sign button's original background and text colour, captured once from the first bound
     * row, so rows recycled after showing the gray status-"2" style can be restored.
     */
    private Drawable.ConstantState agreeBg;
    private ColorStateList agreeColor;

    public GoodsBaoJiaAdapter(Context context, List<GoodsDriverInfo.DriverBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setFstatus(String fstatus) {
        this.fstatus = fstatus;
    }

    public void setActInfo(ShipmentsDetailsActivity actInfo) {
        this.actInfo = actInfo;
    }

    public void setPdf(String pdf) {
        this.pdf = pdf;
    }

    @Override
    public void convert(ComViewHolder holder, GoodsDriverInfo.DriverBean item) {
        // The stored photo key is turned into a full URL through CosService before the avatar is
        // loaded.
        GlideLoaderUtil.showHeadImg(mContext, new CosService(mContext).getPicUrl(item.getFphoto()), (ImageView) holder.getView(R.id.img_driver_head));
        setText(holder, R.id.tv_name, item.getFname());
        // The rating label is written when a rate exists and cleared otherwise.
        if (!StringUtils.isEmpty(item.getGoodrate())) {
            setText(holder, R.id.tv_shipper_details_bj_hp, "好评率" + item.getGoodrate());
        } else {
            setText(holder, R.id.tv_shipper_details_bj_hp, "");
        }
        setText(holder, R.id.tv_baojia_time, item.getFaddtime());
        setText(holder, R.id.tv_ffee, item.getSjfee() + "元/趟");
        setText(holder, R.id.tv_oilFee, MyNumUtils.getDoubleStr2P(item.getFoilcard()) + "元");
        // The total is built from sjfee alone, parsed and reformatted to two decimals; the
        // oil-card figure shown in tv_oilFee is not added to it.
        setText(holder, R.id.tv_sumFee, MyNumUtils.getDoubleStr2P(MyNumUtils.getDoubleNum(item.getSjfee())) + "元");
        setText(holder, R.id.tv_baozhengjing, item.getDbz_ffee() + "元");

        LinearLayout ll_item_zd_cy_diver_info = (LinearLayout) holder.getView(R.id.ll_item_zd_cy_diver_info);
        TextView tv_chepai = (TextView) holder.getView(R.id.tv_chepai);
        // Each vehicle field is hidden when empty, so blank chips take no space; the same pattern
        // repeats for length and type.
        tv_chepai.setText(item.getFcarno());
        if (!StringUtils.isEmpty(item.getFcarno())) {
            tv_chepai.setVisibility(View.VISIBLE);
        } else {
            tv_chepai.setVisibility(View.GONE);
        }
        TextView tv_length = (TextView) holder.getView(R.id.tv_length);
        tv_length.setText(item.getFcarlength());
        if (!StringUtils.isEmpty(item.getFcarlength())) {
            tv_length.setVisibility(View.VISIBLE);
        } else {
            tv_length.setVisibility(View.GONE);
        }
        TextView tv_type = (TextView) holder.getView(R.id.tv_type);
        tv_type.setText(item.getFcartype());
        if (!StringUtils.isEmpty(item.getFcartype())) {
            tv_type.setVisibility(View.VISIBLE);
        } else {
            tv_type.setVisibility(View.GONE);
        }

        TextView tv_level = (TextView) holder.getView(R.id.tv_level);
        ImageView img_call = (ImageView) holder.getView(R.id.img_call);
        TextView tv_agree = (TextView) holder.getView(R.id.tv_agree);
        // Both fees are parsed as doubles and compared. For example, ffee "5000" with sjfee "5200"
        // selects the high label, and "5000" with "5000" the equal one.
        double expectFee = MyNumUtils.getDoubleNum(item.getFfee());
        double sjFee = MyNumUtils.getDoubleNum(item.getSjfee());
        if (sjFee > expectFee) {
            tv_level.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_bj_high));
            tv_level.setText("高于您的期望运费");
        } else if (sjFee < expectFee) {
            tv_level.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_bj_low));
            tv_level.setText("小于您的期望运费");
        } else {
            tv_level.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_bj_equal));
            tv_level.setText("同意您的期望运费");
        }
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //签约
                if ("0".equals(item.getOrder_status())) {
                    // Statuses "0" and "1" open the same deposit popup with identical arguments.
                    // Any other status makes the tap do nothing, even when the button is visible
                    // and enabled.
                    popWindow(item.getSjfee(),
                            item.getDbz_ffee(),
                            actInfo.getOrderInfo().getFoilcard(),
                            item.getFcarno(),
                            item.getDriverorderid(),
                            item.getFname(),
                            item.getDriver_id());
                } else if ("1".equals(item.getOrder_status())) {
                    popWindow(item.getSjfee(),
                            item.getDbz_ffee(),
                            actInfo.getOrderInfo().getFoilcard(),
                            item.getFcarno(),
                            item.getDriverorderid(),
                            item.getFname(),
                            item.getDriver_id());
                }

            }
        });
        ll_item_zd_cy_diver_info.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // The driver id is concatenated into a String extra so HomeDriverDetailsActivity
                // can read it as a string whatever its type.
                Intent intent = new Intent(mContext, HomeDriverDetailsActivity.class);
                intent.putExtra("driverId", "" + item.getDriver_id());
                ActivityUtils.startActivity(intent);
            }
        });
        img_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getFmobile()));
                mContext.startActivity(intent);
            }
        });
        // Status "2" disables the button with gray styling. The second setText overwrites the
        // first, so "未中标" is the text shown. Other statuses re-enable the button and restore
        // its original style.
        if (agreeColor == null) {
            // The null check on agreeColor makes this capture happen once per adapter instance,
            // before any row can be grayed.
            agreeColor = tv_agree.getTextColors();
            agreeBg = tv_agree.getBackground() == null ? null : tv_agree.getBackground().getConstantState();
        }
        if ("2".equals(item.getOrder_status())) {
            //已经取消
            tv_agree.setText("报价已撤销");
            tv_agree.setText("未中标");
            tv_agree.setEnabled(false);
            tv_agree.setClickable(false);
            tv_agree.setBackground(mContext.getResources().getDrawable(R.drawable.bg_round_min_gray));
            tv_agree.setTextColor(mContext.getResources().getColor(R.color.word_black));
        } else {
            tv_agree.setEnabled(true);
            tv_agree.setClickable(true);
            // newDrawable gives each row its own background instance instead of sharing one
            // Drawable between views.
            tv_agree.setBackground(agreeBg == null ? null : agreeBg.newDrawable());
            tv_agree.setTextColor(agreeColor);
        }

        // Statuses "0" and "1" relabel the button; any other status apart from "2" keeps whatever
        // text the view already had.
        if ("0".equals(item.getOrder_status())) {
            tv_agree.setText("发起签约");
        }
        if ("1".equals(item.getOrder_status())) {
            tv_agree.setText("发起签约");
        }

        // This replaces the dial listener set above on the same view, so a tap uses ACTION_CALL,
        // which places the call directly and needs the CALL_PHONE permission.
        img_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + item.getFmobile()));
                mContext.startActivity(intent);
            }
        });
        if ("0".equals(fstatus) || "1".equals(fstatus)) {
            tv_agree.setVisibility(View.VISIBLE);
            // Within an open order, the button is hidden only when the row's order_status is "1"
            // and its own fstatus is neither "0" nor "1".
            if ("0".equals(item.getFstatus()) || "1".equals(item.getFstatus()) || !"1".equals(item.getOrder_status())) {
                tv_agree.setVisibility(View.VISIBLE);
            } else {
                tv_agree.setVisibility(View.GONE);
            }
        } else {
            tv_agree.setVisibility(View.GONE);
        }

        // Applied last, so a nonzero viewType wins over every visibility decision above.
        if (viewType != 0) {
            holder.getView(R.id.tv_agree).setVisibility(View.GONE);
        }
    }

    private void setText(ComViewHolder holder, int viewid, String content) {
        TextView textView = (TextView) holder.getView(viewid);
        textView.setText(content);
    }

    /**
     * Sends a GET to CONFIRMORDER with the login token as the X-AUTH-TOKEN header. The server's
     * message is shown as a toast, and on success SignOrderActivity opens for the same order and
     * driver.
     */
    private void confirm(String orderId, String driverId, String ffee) {
        final RequestParamsFM headParams = new RequestParamsFM();
        headParams.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM params = new RequestParamsFM();
        params.put("order_id", orderId);
        params.put("driver_id", driverId);
        params.put("ffee", ffee);
        HttpOkhUtils.getInstance().doGetWithHeadParams(NetConfig.CONFIRMORDER, headParams, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                // The progress dialog is hidden on every outcome, including errors and non-200
                // responses.
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast(MyApplication.getContext(), "网络连接错误");
            }

            @Override
            public void onSuccess(int httpcode, String response) {
                ProgressDialogUtil.hideDialog();
                if (200 != httpcode) {
                    ToastUtils.showToast(MyApplication.getContext(), "网络连接错误");
                    return;
                }
                Gson gson = new Gson();
                CommenInfo commenInfo = gson.fromJson(response, CommenInfo.class);
                ToastUtils.showToast(MyApplication.getContext(), commenInfo.getMessage());
                if (commenInfo.isOk()) {
                    Intent intent = new Intent(mContext, SignOrderActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("driverId", driverId);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * Shows the deposit popup for one driver. Quotes above 1000 also show a deposit field, whose
     * accepted range runs from 300 up to the quote minus the oil-card amount.
     */
    private void popWindow(String sjfee, String dbz_ffee, String foilcard, String carNum, String driverorderid, String sjName, String diverId) {
        final View contentView = View.inflate(mContext, R.layout.pop_baozhengjing, null);
        final PopupWindow dialogHelper = PopWindowUtil.getInstance().showPopupWindow(mContext, contentView);
        TextView tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        TextView tv_fee = (TextView) contentView.findViewById(R.id.tv_fee);
        LinearLayout linear_dj = (LinearLayout) contentView.findViewById(R.id.linear_dj);
        final EditText et_dj = (EditText) contentView.findViewById(R.id.et_dj);
        final EditText et_money = (EditText) contentView.findViewById(R.id.et_money);
        TextView tv_cancle = (TextView) contentView.findViewById(R.id.tv_cancle);
        TextView sure = (TextView) contentView.findViewById(R.id.tv_sure);
        tv_fee.setText("¥ " + sjfee);
        final double transFfee = MyNumUtils.getDoubleNum(sjfee);
        if (transFfee > 1000) {
            tv_title.setText("运费定金和放空保证金");
            linear_dj.setVisibility(View.VISIBLE);
            // The upper bound is truncated to an int. For example, sjfee 2000 and foilcard 500
            // give the hint range 300 to 1500.
            et_dj.setHint("请填写已协商的定金(300-" + (int) (transFfee - MyNumUtils.getDoubleNum(foilcard)) + "元)");
        }
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogHelper.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The margin is read once here and checked after the deposit, so a rejected
                // deposit stops the tap before any margin check runs.
                double bzjFee = MyNumUtils.getDoubleNum(et_money.getText().toString());//托管保证金(放空保证金)

                double xydj_ffee;
                if (transFfee > 1000) {//托管定金需要手动填写
                    xydj_ffee = MyNumUtils.getDoubleNum(et_dj.getText().toString());
                    if (xydj_ffee == 0) {
                        ToastUtils.showToast("托管定金必须大于0");
                        return;
                    } else if (xydj_ffee < 300) {
                        ToastUtils.showToast("托管定金不能少于300");
                        return;
                    } else if (xydj_ffee > transFfee - MyNumUtils.getDoubleNum(foilcard)) {
                        ToastUtils.showToast("托管定金+油费已超出运费");
                        return;
                    } else if (MyNumUtils.isLagerSixPoint(xydj_ffee)) {
                        ToastUtils.showToast("托管定金不能超过6位数");
                        return;
                    }
                } else {//托管定金不需要手动填写,直接取运费进行比对
                    // For quotes of 1000 or less, the deposit is the full quote, so the only early
                    // check is the margin against the quote minus the oil card. For example, sjfee
                    // 800, foilcard 200 and margin 700 fail because 700 > 600.
                    xydj_ffee = MyNumUtils.getDoubleNum(sjfee);
                    if (bzjFee > xydj_ffee - MyNumUtils.getDoubleNum(foilcard)) {
                        ToastUtils.showToast("保证金不能大于协议定金");
                        LogUtil.e("11111eee", xydj_ffee - MyNumUtils.getDoubleNum(foilcard) + "");
                        return;
                    }
                }


                // These checks apply on both paths. A zero margin passes the branch above and is
                // rejected here.
                if (bzjFee == 0) {
                    ToastUtils.showToast("保证金必须大于0");
                    return;
                }
                if (bzjFee > xydj_ffee) {
                    ToastUtils.showToast("保证金不能大于协议定金");
                    return;
                }
                LogUtil.e("11111eeebzjFee", bzjFee + "");
                LogUtil.e("11111eeexydj_ffee", xydj_ffee + "");
                LogUtil.e("11111eeexydj_ffeeTODO", xydj_ffee - MyNumUtils.getDoubleNum(foilcard) + "");
                if (MyNumUtils.isLagerSixPoint(bzjFee)) {
                    ToastUtils.showToast("保证金不能超过6位数");
                    return;
                }
                SoftKeyboardUtils.hideSoftKeyboard(mContext, contentView);
                // Writes the chosen driver's name, order id and quote, plus the validated amounts
                // formatted to two decimals, into the shared order. ConfirmAgreementActivity then
                // receives them through the orderInfo extra.
                if (actInfo != null) {
                    actInfo.getOrderInfo().setSjfname(sjName);
                    actInfo.getOrderInfo().setDriverorderid(driverorderid);
                    actInfo.getOrderInfo().setHbz_ffee(MyNumUtils.getDoubleStr2P(bzjFee));
                    actInfo.getOrderInfo().setSjffee(sjfee);
                    actInfo.getOrderInfo().setXydj_ffee(MyNumUtils.getDoubleStr2P(xydj_ffee));
                }
                // Argument order matters here: dbz_ffee becomes sjbzj, and the margin entered here
                // becomes fkbzj.
                toConfirmOrderView(dbz_ffee, carNum, String.valueOf(bzjFee), diverId);//直接前往确认签约页面
                dialogHelper.dismiss();
            }
        });
    }

    /**
     * 前往签约界面
     *
     * @param sjbzj  实际保证金
     * @param hbz_ffee 填写保证金
     */
    private void toConfirmOrderView(String sjbzj, String carNum, String hbz_ffee, String diverId) {
        // mContext must be an Activity for the cast below. The extras are added only when order
        // info exists, but the activity starts either way.
        Intent intent = new Intent(mContext, ConfirmAgreementActivity.class);
        if (actInfo.getOrderInfo() != null) {
            intent.putExtra("orderInfo", actInfo.getOrderInfo());
            intent.putExtra("carNum", carNum);
            intent.putExtra("sjbzj", sjbzj);
            intent.putExtra("fkbzj", hbz_ffee);
            intent.putExtra("diverId", diverId);
        }
        ((Activity) mContext).startActivityForResult(intent, REQUEST_CODE_CONFIRM);
        //跳转到电子签约页面再进行后续操作
    }

    /**
     * Shows a progress dialog, then posts id and fee to SIGN_OWER with the token header and
     * "jsonstr" as the body key.
     */
    private void submitBZJ(String driverId, String hbz_ffee, String drivierOrderId) {
        ProgressDialogUtil.startShow(mContext, "正在提交...");
        final RequestParamsFM headParams = new RequestParamsFM();
        headParams.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM params = new RequestParamsFM();
        params.put("id", driverId);
        params.put("fee", hbz_ffee);
        HttpOkhUtils.getInstance().doPostByUrl(NetConfig.SIGN_OWER, headParams, "jsonstr", params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast(MyApplication.getContext(), "网络连接错误");
            }

            @Override
            public void onSuccess(int httpcode, String response) {
                ProgressDialogUtil.hideDialog();
                if (200 != httpcode) {
                    ToastUtils.showToast(MyApplication.getContext(), "网络连接错误");
                    return;
                }
                Gson gson = new Gson();
                CommenInfo commenInfo = gson.fromJson(response, CommenInfo.class);
                if (commenInfo.isOk()) {
                    // The response data is turned into a String by concatenation and passed on as
                    // the PDF address.
                    toSignPdf("" + commenInfo.getData(), drivierOrderId);//跳转PDF页面
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), commenInfo.getMessage());
                }
            }
        });
    }

    /**
     * 进入签约页面
     */
    public void toSignPdf(String pdfurl, String drivierOrderId) {
        // Starts SignPdfActivity with the PDF address and order id, then finishes the hosting
        // Activity, so mContext must be an Activity.
        Intent intent = new Intent(mContext, SignPdfActivity.class);
        intent.putExtra("pdf", pdfurl);
        intent.putExtra("orderId", drivierOrderId);
        mContext.startActivity(intent);
        ((Activity) mContext).finish();
    }
}
