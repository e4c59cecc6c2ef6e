/*
 * Shows the screen a cargo owner lands on after paying, and sets up three actions there: close it,
 * open the order's shipment details, or preview the signed contract. The order comes in through
 * the "orderId" intent extra, which both the details link and the contract request pass on
 * unchanged. Contract preview goes through ConfirmAgreementPresenter, which answers asynchronously
 * through the ConfirmAgreementView callbacks. Only the preview and loading callbacks do anything
 * here; the rest of that shared interface is left empty.
 */
package com.bt.smart.cargo_owner.activity.samedayAct;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.messageInfo.GoodsDriverInfo;
import com.bt.smart.cargo_owner.messageInfo.OrderOnlyInfo;
import com.bt.smart.cargo_owner.module.order.bean.SignContractBean;
import com.bt.smart.cargo_owner.module.shipments.ShipmentsDetailsActivity;
import com.bt.smart.cargo_owner.module.shipments.bean.LooksSignContracBean;
import com.bt.smart.cargo_owner.module.shipments.presenter.ConfirmAgreementPresenter;
import com.bt.smart.cargo_owner.module.shipments.view.ConfirmAgreementView;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.bt.smart.cargo_owner.widget.web.CommonLooksWebActivity;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessAvtivity extends BaseActivity<ConfirmAgreementPresenter> implements ConfirmAgreementView {

    @BindView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.tv_close)
    TextView tvClose;

    @Override
    protected int getResViewId() {
        return R.layout.act_pay_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("支付成功");
        tvTitlebarRight.setVisibility(View.VISIBLE);
        tvTitlebarRight.setText("关闭");
        tvTitlebarRight.setTextColor(Color.parseColor("#ff409eff"));
        tvTitlebarRight.setTextSize(14);
        // Posts a LoginEventBean on the default EventBus each time initView runs, so any
        // subscriber registered elsewhere hears about it without a direct reference to this
        // screen.
        EventBus.getDefault().post(new LoginEventBean((byte) 117));
        // The title-bar "close" text and the bottom close button both just finish this activity,
        // so either one returns to the previous screen.
        tvTitlebarRight.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                finish();
            }
        });
        tvDetail.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Intent intent = new Intent(mContext, ShipmentsDetailsActivity.class);
                // Forwards the orderId extra as received; if the starting intent lacked it, the
                // details screen gets null. fstatus "B" and viewType 0 are always sent as fixed
                // values.
                intent.putExtra("orderId", getIntent().getStringExtra("orderId"));
                intent.putExtra("fstatus", "B");
                intent.putExtra("viewType", 0);
                startActivity(intent);
            }
        });
        tvXieyi.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Token and registered-user id are read from the stored login info on every click.
                // The reply does not come back here; it arrives later in getLooksSignContractSuc
                // or getLooksSignContractFail.
                mPresenter.getLooksSignContractDate(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(),
                        UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId(),
                        getIntent().getStringExtra("orderId")
                );
            }
        });
        tvClose.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected ConfirmAgreementPresenter getPresenter() {
        return new ConfirmAgreementPresenter(this);
    }

    @Override
    public void showLoading(String msg) {
        // The presenter calls these two around its requests, so the progress dialog covers the
        // contract lookup.
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the four @BindView fields by looking up their ids in this activity's view tree.
        ButterKnife.bind(this);
    }

    /**
     * This screen only asks for a contract preview, so this and the other unrelated
     * ConfirmAgreementView callbacks below stay empty.
     */
    @Override
    public void getBySigningSuc(String message) {

    }

    @Override
    public void getBySigningFail(String message) {

    }

    @Override
    public void getLooksSignContractSuc(LooksSignContracBean rsp) {
        // Opens the contract URL returned by the presenter in the shared web viewer, titled as a
        // contract preview.
        startActivity(new Intent(mContext, CommonLooksWebActivity.class)
                .putExtra("title", "预览合同")
                .putExtra("url", rsp.getUrl())
        );
    }

    @Override
    public void getLooksSignContractFail(String message) {
        // Shows the presenter's failure message as a toast; the screen stays open.
        showToast(message);
    }

    @Override
    public void getCancelAbnormalSuc(String message) {

    }

    @Override
    public void getCancelAbnormalFail(String message) {

    }

    @Override
    public void getMineAbnormalOrderDetailsSuc(OrderOnlyInfo.OrderInfoBean rsp) {

    }

    @Override
    public void getMineAbnormalOrderDetailsFail(String message) {

    }

    @Override
    public void getRevocationCarrierSuc(String message) {

    }

    @Override
    public void getRevocationCarrierFail(String message) {

    }

    @Override
    public void getQuotationInformationSuc(GoodsDriverInfo.DriverBean rsp) {

    }

    @Override
    public void getQuotationInformationFail(String message) {

    }

    @Override
    public void getPreviewContractSuc(String message) {

    }

    @Override
    public void getPreviewContractFail(String message) {

    }

    @Override
    public void getSignContractSuc(SignContractBean rsp) {

    }

    @Override
    public void getSignContractFail(String message) {

    }

    @Override
    public void getSureSettlementSuc(String message) {

    }

    @Override
    public void getSureSettlementFail(String message) {

    }
}
