/*
 * Shows the logged-in user's company details in six read-only text views under a fixed title.
 * initView reads the user store and an optional "type" intent extra, then asks the presenter for
 * the sure-confirm data using the stored token and register id. The presenter answers through the
 * MineInvoiceManageView callbacks: getMineInvoiceSureConfirmSuc fills the text views and the
 * matching fail callback shows the error. The other callbacks of the shared interface have empty
 * bodies in this screen.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.os.Bundle;
import android.widget.TextView;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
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
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;

import java.util.List;

import butterknife.BindView;

public class MineInvoiceUpDetailsActivity extends BaseActivity<MineInvoiceManagePresenter> implements MineInvoiceManageView {


    /**
     * Set in initView before initInterFace runs, because initInterFace reads the stored token and
     * register id through it.
     */
    UserLoginBiz mUserLoginBiz;
    /**
     * Holds the "type" intent extra; it stays null when the intent has no extras or lacks that
     * key.
     */
    private String type;
    /**
     * These view fields are package-visible because the binding class assigns them by name; they
     * hold views only while a MineInvoiceUpDetailsActivity_ViewBinding is bound.
     */
    @BindView(R.id.tv_enterprise_certification_name)
    TextView tvEnterpriseCertificationName;
    @BindView(R.id.tv_invoice_sure_confirm_sbh)
    TextView tvInvoiceSureConfirmSbh;
    @BindView(R.id.tv_invoice_sure_confirm_khh)
    TextView tvInvoiceSureConfirmKhh;
    @BindView(R.id.tv_invoice_sure_confirm_khzh)
    TextView tvInvoiceSureConfirmKhzh;
    @BindView(R.id.tv_invoice_sure_confirm_register_address)
    TextView tvInvoiceSureConfirmRegisterAddress;
    @BindView(R.id.tv_invoice_sure_confirm_phone)
    TextView tvInvoiceSureConfirmPhone;

    @Override
    protected MineInvoiceManagePresenter getPresenter() {
        // Passes this activity in as the view, so the presenter's results come back through the
        // callback methods below.
        return new MineInvoiceManagePresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_invoice_up_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Gets the user store from the application context, not from this activity.
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        setTitle("发票抬头");
        Bundle extras = getIntent().getExtras();
        // Missing extras are tolerated, and type is then left null.
        if (extras != null){
            type = extras.getString("type");
        }

        initInterFace();
    }

    private void initInterFace() {
        // Appending an empty string turns a null type into the four-character text "null", so the
        // presenter always receives a non-null string: no extra gives "null", and an extra "1"
        // gives "1".
        mPresenter.getMineInvoiceSureConfirmDate(mUserLoginBiz.readUserInfo().getToken(),
                mUserLoginBiz.readUserInfo().getZRegister().getId(),
                type+"");
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void getMineInvoiceManageMainSuc(MineInvoiceManageBean object) {
    }

    @Override
    public void getMineInvoiceManageMainFail(String error) {

    }

    @Override
    public void getMineCanMakeInvoiceSuc(List<MineCanMakeInvoiceBean> object) {
    }

    @Override
    public void getMineCanMakeInvoiceFail(String error) {

    }

    @Override
    public void getInvoiceProgressSuccess(MineInvoiceProgressBean object) {
    }

    @Override
    public void getInvoiceProgressFail(String error) {

    }

    @Override
    public void getInvoiceNoteSuc(List<MineInvoiceNoteBean> object) {
    }

    @Override
    public void getInvoiceNoteFail(String error) {

    }

    @Override
    public void getMineMakeInvoiceSuc(String str) {
    }

    @Override
    public void getMineMakeInvoiceFail(String error) {

    }

    @Override
    public void getMineInvoiceSureConfirmSuc(MineInvoiceSureConfirmBean object) {
        // A null result leaves every field showing its earlier text; otherwise the six company
        // values are copied one-to-one into the six bound text views.
        if (object != null){
            tvEnterpriseCertificationName.setText(object.getCompany_name());
            tvInvoiceSureConfirmSbh.setText(object.getCompany_no());
            tvInvoiceSureConfirmKhh.setText(object.getFbank());
            tvInvoiceSureConfirmKhzh.setText(object.getFbankno());
            tvInvoiceSureConfirmRegisterAddress.setText(object.getCompany_address());
            tvInvoiceSureConfirmPhone.setText(object.getCompany_phone());
        }
    }

    @Override
    public void getMineInvoiceSureConfirmFail(String error) {
        // Shows the presenter's error text unchanged.
        showToast(error);
    }

    @Override
    public void getMineInvoiceAddressListSuc(List<MineInvoiceAddressListBean> object) {
    }

    @Override
    public void getMineInvoiceAddressListFail(String error) {

    }

    @Override
    public void getMineInvoiceAddAddressSuc(String str) {
    }

    @Override
    public void getMineInvoiceAddAddressFail(String error) {

    }

    @Override
    public void getMineInvoiceDeleteAddressSuc(String str) {
    }

    @Override
    public void getMineInvoiceDeleteAddressFail(String error) {

    }

    @Override
    public void getMineInvoiceUpdateAddressSuc(String str) {
    }

    @Override
    public void getMineInvoiceUpdateAddressFail(String error) {

    }

    @Override
    public void getInvoiceProgressNumSuccess(MineInvoiceProgressNumBean object) {
    }

    @Override
    public void getInvoiceProgressNumFail(String error) {

    }
}
