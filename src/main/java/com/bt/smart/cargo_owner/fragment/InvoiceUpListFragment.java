/*
 * Shows the invoice header confirmed for the signed-in user: the company name, and whether the
 * invoice is an ordinary or a special VAT invoice, chosen by type. initView asks
 * MineInvoiceManagePresenter for the confirmation data, using the stored token, user id and type.
 * The presenter reports back through the MineInvoiceManageView callbacks. Only the confirm-data
 * success and failure callbacks act here, and the rest of the interface is implemented empty.
 * ButterKnife fills the view fields in onCreateView and releases them in onDestroyView.
 */
package com.bt.smart.cargo_owner.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseFragment;
import com.bt.smart.cargo_owner.module.mine.MineInvoiceUpDetailsActivity;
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
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;

import java.util.List;

public class InvoiceUpListFragment extends BaseFragment<MineInvoiceManagePresenter> implements MineInvoiceManageView {

    // bound in InvoiceUpListFragment_ViewBinding
    TextView tvInvoiceUpTitle;
    TextView tvInvoiceUpStatus;
    TextView tvInvoiceUpUpdate;
    TextView tvInvoiceUpLook;
    /**
     * 0 means an ordinary VAT invoice and any other value a special one. It is sent to the
     * presenter and to the details screen, so set it before initView runs.
     */
    private int type;

    Unbinder unbinder;
    /**
     * Source of the token and registered id for the request; it is set in initView.
     */
    UserLoginBiz mUserLoginBiz;

    @Override
    protected MineInvoiceManagePresenter getPresenter() {
        // Passing this as the view lets the presenter deliver its results to the callbacks below.
        return new MineInvoiceManagePresenter(this);
    }

    @Override
    protected void initView() {
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        initInterFace();
    }

    private void initInterFace() {
        // type is sent as a decimal string, so 1 becomes "1".
        mPresenter.getMineInvoiceSureConfirmDate(mUserLoginBiz.readUserInfo().getToken(), mUserLoginBiz.readUserInfo().getZRegister().getId(), type + "");
    }

    @Override
    protected int getViewResId() {
        return R.layout.frame_invoice_up;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void getMineInvoiceSureConfirmSuc(MineInvoiceSureConfirmBean bean) {
        // Both click listeners are set again on each success, replacing earlier ones, and they
        // read the current type when clicked.
        tvInvoiceUpTitle.setText(bean.getCompany_name());
        // Type 0 labels an ordinary VAT invoice; every other value, including unexpected ones,
        // labels a special one.
        if (type == 0) {
            tvInvoiceUpStatus.setText("企业增值税普通发票");
        } else {
            tvInvoiceUpStatus.setText("企业增值税专用发票");
        }
        tvInvoiceUpUpdate.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {


            }
        });
        tvInvoiceUpLook.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Bundle bundle = new Bundle();
                // The details screen receives the type as a string under the key "type".
                bundle.putString("type", type + "");
                startActivity(getActivity(), MineInvoiceUpDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void getMineInvoiceSureConfirmFail(String msg) {
        // A failed request only shows the presenter's message, and the labels keep their layout
        // text.
        showToast(msg);
    }

    /**
     * This screen uses only the confirm-data callbacks, so the other results from the shared view
     * interface are ignored.
     */
    @Override
    public void getMineMakeInvoiceSuc(String bean) {

    }

    @Override
    public void getMineMakeInvoiceFail(String msg) {

    }

    @Override
    public void getMineCanMakeInvoiceSuc(List<MineCanMakeInvoiceBean> beans) {

    }

    @Override
    public void getMineCanMakeInvoiceFail(String msg) {

    }


    @Override
    public void getInvoiceProgressSuccess(MineInvoiceProgressBean bean) {

    }

    @Override
    public void getInvoiceProgressFail(String msg) {

    }

    @Override
    public void getInvoiceProgressNumSuccess(MineInvoiceProgressNumBean bean) {

    }

    @Override
    public void getInvoiceProgressNumFail(String msg) {

    }

    @Override
    public void getInvoiceNoteSuc(List<MineInvoiceNoteBean> beans) {

    }

    @Override
    public void getInvoiceNoteFail(String msg) {

    }

    /**
     * The loading hooks do nothing, so this fragment shows no progress indicator of its own.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs after the base class has built the view. The view fields are set only once
        // bind returns, and the success callback writes to them.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the view fields, and the binding throws if it is called twice, so it pairs
        // one-to-one with onCreateView.
        unbinder.unbind();
    }

    /**
     * More empty callbacks, for manage and address results, that MineInvoiceManageView requires.
     */
    @Override
    public void getMineInvoiceManageMainSuc(MineInvoiceManageBean bean) {

    }

    @Override
    public void getMineInvoiceManageMainFail(String msg) {

    }

    @Override
    public void getMineInvoiceAddressListSuc(List<MineInvoiceAddressListBean> beans) {

    }

    @Override
    public void getMineInvoiceAddressListFail(String msg) {

    }

    @Override
    public void getMineInvoiceAddAddressSuc(String msg) {

    }

    @Override
    public void getMineInvoiceAddAddressFail(String msg) {

    }

    @Override
    public void getMineInvoiceDeleteAddressSuc(String msg) {

    }

    @Override
    public void getMineInvoiceDeleteAddressFail(String msg) {

    }

    @Override
    public void getMineInvoiceUpdateAddressSuc(String msg) {

    }

    @Override
    public void getMineInvoiceUpdateAddressFail(String msg) {

    }
}
