/*
 * Shows the invoice management screen. On creation it wires the click handlers, then asks
 * MineInvoiceManagePresenter for the account's invoice summary, using the stored login token and
 * user code. The summary arrives in getMineInvoiceManageMainSuc, which writes the order count and
 * amount into the header and enables or disables the make-invoice button; a failure arrives in
 * getMineInvoiceManageMainFail and is shown as a toast. The activity registers with EventBus in
 * initView and unregisters in onDestroy, and while registered a LoginEventBean with status 106
 * repeats the same summary request. Of the many MineInvoiceManageView callbacks, only the summary
 * pair and the loading pair act on this screen.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.userAct.InvoiceRecordActivity;
import com.bt.smart.cargo_owner.activity.userAct.InvoiceUpActivity;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.module.mine.bean.MineCanMakeInvoiceBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceAddressListBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceManageBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceNoteBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceProgressBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceProgressNumBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceSureConfirmBean;
import com.bt.smart.cargo_owner.module.mine.presenter.MineInvoiceManagePresenter;
import com.bt.smart.cargo_owner.module.mine.presenter.MineInvoiceManageView;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发票管理
 */
public class MineInvoiceManageActivity extends BaseActivity<MineInvoiceManagePresenter> implements MineInvoiceManageView {


    @BindView(R.id.tv_titlebar_right)
    TextView tv_titlebar_right;
    @BindView(R.id.tv_invoice_manage_amount)
    TextView tvInvoiceManageAmount;
    @BindView(R.id.tv_invoice_manage_order_num)
    TextView tvInvoiceManageOrderNum;
    @BindView(R.id.tv_invoice_manage_make_invoice)
    TextView tvInvoiceManageMakeInvoice;
    @BindView(R.id.ll_invoice_manage_progress)
    LinearLayout llInvoiceManageProgress;
    @BindView(R.id.ll_invoice_manage_record)
    LinearLayout llInvoiceManageRecord;
    @BindView(R.id.ll_invoice_manage_rise_manager)
    LinearLayout llInvoiceManageRiseManager;
    @BindView(R.id.ll_invoice_manage_address)
    LinearLayout ll_invoice_manage_address;
    /**
     * Read on every summary request for the token and user code, so it must be set before
     * initInterFace first runs.
     */
    private UserLoginBiz mUserLoginBiz;
    /**
     * The make-invoice button's background as inflated from the layout. It is kept so that a later
     * positive order count can put it back after a zero count has swapped in the grey drawable.
     */
    private Drawable mMakeInvoiceBg;

    /**
     * Delivered on the main thread, so it can touch views; only login status 106 triggers a
     * reload, and every other status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean loginEventBean) {
        if (loginEventBean.getLoginStatus() == 106) {
            initInterFace();//发请求刷新页面数据
        }
    }

    @Override
    protected MineInvoiceManagePresenter getPresenter() {
        return new MineInvoiceManagePresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_invoice_manage;
    }

    /**
     * Unregistering here pairs with the register call in initView, so no event reaches the
     * activity after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        // Registers for LoginEventBean; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        setTitle("发票管理");
        // The right title text is hidden, so the size, text, colour and listener set below have no
        // visible effect unless it is shown later.
        tv_titlebar_right.setVisibility(View.GONE);
        tv_titlebar_right.setTextSize(14);
        tv_titlebar_right.setText("开票指引 >");
        tv_titlebar_right.setTextColor(Color.parseColor("#666666"));
        tv_titlebar_right.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
            }
        });
        // Captured before any summary arrives, because getMineInvoiceManageMainSuc may replace the
        // background and this field holds the only copy of the original.
        mMakeInvoiceBg = tvInvoiceManageMakeInvoice.getBackground();
        // The button and each row open another screen through ActivityUtils, and none of them
        // passes extras.
        tvInvoiceManageMakeInvoice.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                ActivityUtils.startActivity(MineOpenInvoiceActivity.class);
            }
        });
        llInvoiceManageProgress.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                ActivityUtils.startActivity(MineInvoiceProgressActivity.class);
            }
        });
        llInvoiceManageRecord.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                ActivityUtils.startActivity(InvoiceRecordActivity.class);
            }
        });
        llInvoiceManageRiseManager.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                ActivityUtils.startActivity(InvoiceUpActivity.class);
            }
        });
        ll_invoice_manage_address.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                //发票地址管理

                ActivityUtils.startActivity(MineInvoiceAddressManageActivity.class);
            }
        });
        // The first request runs last, after the listeners are set and mMakeInvoiceBg is captured,
        // so the success callback always has the original background to restore.
        initInterFace();
    }

    /**
     * Reads the stored user info twice, sending its token and its register's user code; the reply
     * comes back through getMineInvoiceManageMainSuc or getMineInvoiceManageMainFail.
     */
    private void initInterFace() {
        mPresenter.getMineInvoiceManageDate(mUserLoginBiz.readUserInfo().getToken(),mUserLoginBiz.readUserInfo().getZRegister().getUsercode());
    }

    /**
     * Loading hooks from the MineInvoiceManageView contract, mapped onto the BaseActivity progress
     * dialog.
     */
    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * A null bean leaves the header unchanged. Appending "" to the number always yields a
     * non-empty string, so the count is always written: for example, a number of 3 shows "3" and
     * enables the button, while 0 shows "0" and greys it out.
     */
    @Override
    public void getMineInvoiceManageMainSuc(MineInvoiceManageBean mineInvoiceManageBean) {
        if (mineInvoiceManageBean != null) {
            if (!StringUtils.isEmpty(mineInvoiceManageBean.getNumber() + "")) {
                tvInvoiceManageOrderNum.setText(mineInvoiceManageBean.getNumber() + "");
                // With zero orders the make-invoice button is disabled and greyed out. A reload
                // with a positive count re-enables it and restores its original background.
                if (mineInvoiceManageBean.getNumber() == 0)
                {
                    tvInvoiceManageMakeInvoice.setEnabled(false);
                    tvInvoiceManageMakeInvoice.setBackground(ContextCompat.getDrawable(MineInvoiceManageActivity.this,R.drawable.bg_make_invoice_not_click));
                }
                else
                {
                    tvInvoiceManageMakeInvoice.setEnabled(true);
                    tvInvoiceManageMakeInvoice.setBackground(mMakeInvoiceBg);
                }

            }
            // The amount is shown through String.valueOf, so it appears in its plain string form
            // with no currency formatting.
            if (!StringUtils.isEmpty(mineInvoiceManageBean.getAmount() + "")) {
                tvInvoiceManageAmount.setText(String.valueOf(mineInvoiceManageBean.getAmount()));
            }
        }
    }

    @Override
    public void getMineInvoiceManageMainFail(String msg) {
        // The failure message is shown as a toast, and the header keeps whatever it showed before.
        showToast(msg);
    }

    /**
     * The remaining callbacks belong to the MineInvoiceManageView interface, which
     * MineInvoiceNoteActivity also implements; this screen takes no action on them.
     */
    @Override
    public void getInvoiceNoteFail(String msg) {

    }

    @Override
    public void getInvoiceNoteSuc(List<MineInvoiceNoteBean> mineInvoiceNoteBeans) {

    }

    @Override
    public void getInvoiceProgressFail(String msg) {

    }

    @Override
    public void getInvoiceProgressNumFail(String msg) {

    }

    @Override
    public void getInvoiceProgressNumSuccess(MineInvoiceProgressNumBean mineInvoiceProgressNumBean) {

    }

    @Override
    public void getInvoiceProgressSuccess(MineInvoiceProgressBean mineInvoiceProgressBean) {

    }

    @Override
    public void getMineCanMakeInvoiceFail(String msg) {

    }

    @Override
    public void getMineCanMakeInvoiceSuc(List<MineCanMakeInvoiceBean> canMakeInvoiceBeans) {

    }

    @Override
    public void getMineInvoiceAddAddressFail(String msg) {

    }

    @Override
    public void getMineInvoiceAddAddressSuc(String mineInvoiceAddAddressBean) {

    }

    @Override
    public void getMineInvoiceAddressListFail(String msg) {

    }

    @Override
    public void getMineInvoiceAddressListSuc(List<MineInvoiceAddressListBean> mineInvoiceAddressListBeans) {

    }

    @Override
    public void getMineInvoiceDeleteAddressFail(String msg) {

    }

    @Override
    public void getMineInvoiceDeleteAddressSuc(String mineInvoiceAddAddressBean) {

    }

    @Override
    public void getMineInvoiceSureConfirmFail(String msg) {

    }

    @Override
    public void getMineInvoiceSureConfirmSuc(MineInvoiceSureConfirmBean sureConfirmBean) {

    }

    @Override
    public void getMineInvoiceUpdateAddressFail(String msg) {

    }

    @Override
    public void getMineInvoiceUpdateAddressSuc(String mineInvoiceAddAddressBean) {

    }

    @Override
    public void getMineMakeInvoiceFail(String msg) {

    }

    @Override
    public void getMineMakeInvoiceSuc(String mineInvoiceAddAddressBean) {

    }
}
