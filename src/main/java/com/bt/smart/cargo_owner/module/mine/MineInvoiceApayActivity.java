/*
 * Shows the invoice application payment summary built from the values passed in the launching
 * intent, and lets the user pick one of three payment options. Pressing submit marks the
 * application as made and opens a prompt popup. Confirming the popup shows a toast, posts a
 * LoginEventBean on EventBus and closes the screen. Pressing back after submit posts the same
 * event before leaving.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.utils.PopWindowUtil;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;

public class MineInvoiceApayActivity extends BaseActivity {
    @BindView(R.id.tv_invoice_order_num)
    TextView tvInvoiceOrderNum;
    @BindView(R.id.tv_invoice_rote)
    TextView tvInvoiceRote;
    @BindView(R.id.tv_invoice_rote_money)
    TextView tvInvoiceRoteMoney;
    @BindView(R.id.tv_invoice_yue)
    TextView tv_invoice_yue;
    @BindView(R.id.radio_invoice_yue)
    RadioButton radioInvoiceYue;
    @BindView(R.id.radio_invoice_weixin)
    RadioButton radioInvoiceWeixin;
    @BindView(R.id.radio_invoice_alipay)
    RadioButton radioInvoiceAlipay;
    @BindView(R.id.tv_invoice_pay_money)
    TextView tvInvoicePayMoney;
    @BindView(R.id.tv_invoice_pay_submit)
    TextView tvInvoicePaySubmit;

    /**
     * These start as empty strings, but Bundle.getString returns null for a missing key, so the
     * labels below can show "null" when the sender leaves a key out.
     */
    String shopId = "";
    String number = "";
    String money = "";
    String serviceMoney = ""; //服务费用
    String rote = ""; //开票税率
    /**
     * 0 until submit is pressed, then 1; onBackPressed reads it to decide whether to post the
     * event.
     */
    private int isInterFace = 0; //是否已提交申请

    @Override
    protected BasePresenter getPresenter() {
        // With no presenter, this screen makes no requests of its own and only displays the
        // passed-in values.
        return null;
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_invoice_apay;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("发票管理");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            shopId = bundle.getString("shopId");
            number = bundle.getString("number");
            money = bundle.getString("money");
            serviceMoney = bundle.getString("serviceMoney");
            rote = bundle.getString("rote");
        }
        // For example, number "3" shows as "共3个订单" and rote "6" shows as "开票金额 x 6%".
        tvInvoiceOrderNum.setText("共" + number + "个订单");
        tvInvoiceRote.setText("开票金额 x " + rote + "%");
        tvInvoiceRoteMoney.setText("" + serviceMoney);
        // The balance label and the payable amount both show serviceMoney, not a separately
        // fetched balance.
        tv_invoice_yue.setText("可用余额" + serviceMoney + "元");
        tvInvoicePayMoney.setText(serviceMoney + "");

        // Each option's click unchecks the other two, so at most one payment option stays checked.
        radioInvoiceYue.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                radioInvoiceWeixin.setChecked(false);
                radioInvoiceAlipay.setChecked(false);
            }
        });
        radioInvoiceWeixin.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                radioInvoiceYue.setChecked(false);
                radioInvoiceAlipay.setChecked(false);
            }
        });
        radioInvoiceAlipay.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                radioInvoiceYue.setChecked(false);
                radioInvoiceWeixin.setChecked(false);
            }
        });

        tvInvoicePaySubmit.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // The flag is set before the popup appears, so backing out while the popup is
                // showing still counts as submitted.
                isInterFace = 1;
                View view = View.inflate(mContext, R.layout.pop_mine_invoice_apay_prompt, null);
                PopupWindow popupWindow = PopWindowUtil.getInstance().showPopupWindow(MineInvoiceApayActivity.this, view); //跟随自定义布局弹出
                view.findViewById(R.id.pop_tv_go_complete).setOnClickListener(v1 -> {
                    popupWindow.dismiss();
                    showToast("申请成功，请耐心等待!");
                    EventBus.getDefault().post(new LoginEventBean((byte) 106));
                    finish();
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        // After submit, back posts the same event as the popup's confirm button, so listeners see
        // it whichever way the user leaves.
        if (isInterFace == 1) {
            EventBus.getDefault().post(new LoginEventBean((byte) 106));
            finish();
        }
        super.onBackPressed();
    }
}
