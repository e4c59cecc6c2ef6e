/*
 * Shows the orders behind an invoice as a numbered list. initView takes shopId and number from the
 * intent extras, writes number into the header, builds the list adapter over mData and then
 * requests the notes for shopId with the stored token and register id. The reply lands in
 * getInvoiceNoteSuc, which refills mData in place and hands it to the adapter. The activity
 * implements the same MineInvoiceManageView as the invoice management screen, but acts only on the
 * note success and the loading callbacks.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.bt.smart.cargo_owner.widget.ComViewHolder;
import com.bt.smart.cargo_owner.widget.CommonAdapter;
import com.bt.smart.cargo_owner.widget.view.ScrollListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 发票备注栏
 */
public class MineInvoiceNoteActivity extends BaseActivity<MineInvoiceManagePresenter> implements MineInvoiceManageView {

    /**
     * Created in InitListView; it must exist before getInvoiceNoteSuc runs, and the order of calls
     * in initView ensures this.
     */
    private CommonAdapter<MineInvoiceNoteBean> mAdapter;
    /**
     * The same list object is given to the adapter and later refilled, so it is never reassigned.
     */
    private List<MineInvoiceNoteBean> mData = new ArrayList<>();
    @BindView(R.id.invoice_note_mListView)
    ScrollListView mListview;
    @BindView(R.id.tv_invoice_note_num)
    TextView tvInvoiceNoteNum;
    /**
     * Both stay empty strings when the intent has no extras; when extras exist but a key is
     * missing, getString returns null instead.
     */
    private String shopId="";
    private String number="";

    @Override
    protected MineInvoiceManagePresenter getPresenter() {
        return new MineInvoiceManagePresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_invoice_note;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("发票备注栏");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            shopId = bundle.getString("shopId");
            number = bundle.getString("number");
        }
        tvInvoiceNoteNum.setText(number);
        // The adapter is built before the request is sent, so the reply never finds mAdapter null.
        InitListView();
        initInterFace(shopId);
    }

    private void initInterFace(String id) {
        // Unlike the management screen, this request sends the register's id rather than its user
        // code, together with the shop id taken from the extras.
        mPresenter.getMineInvoiceNoteDate(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken(),UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId(),id);
    }

    private void InitListView() {
        mAdapter = new CommonAdapter<MineInvoiceNoteBean>(this, mData, R.layout.item_invoice_note) {
            @Override
            public void convert(ComViewHolder holder, MineInvoiceNoteBean item) {
                // Row labels count from one: the item at position 0 shows "1", and position 4
                // shows "5".
                holder.setText(R.id.tv_item_invoice_note_order_num, (holder.getPosition() + 1) + "");
                // The order number gets a fixed label prefix; the other fields are shown exactly
                // as returned.
                holder.setText(R.id.tv_invoice_note_order_number, "订单号："+item.getOrderno());
                holder.setText(R.id.tv_invoice_note_company_name, item.getCompany_name());
                holder.setText(R.id.tv_invoice_note_company_num, item.getCompany_no());
                holder.setText(R.id.tv_invoice_note_origin, item.getOrigin());
                holder.setText(R.id.tv_invoice_note_destination, item.getDestination());
                holder.setText(R.id.tv_invoice_note_attribute1, item.getGoodsname());
            }
        };
        mListview.setAdapter(mAdapter);
    }

    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * Summary results do not apply to this screen and are ignored.
     */
    @Override
    public void getMineInvoiceManageMainSuc(MineInvoiceManageBean mineInvoiceManageBean) {

    }

    @Override
    public void getMineInvoiceManageMainFail(String msg) {

    }

    /**
     * Note failures take no action, so if the first request fails the list stays empty.
     */
    @Override
    public void getInvoiceNoteFail(String msg) {

    }

    /**
     * Clearing and refilling mData keeps the list object the adapter was built with. Old rows are
     * dropped rather than appended to, so a second identical reply still shows each order once.
     */
    @Override
    public void getInvoiceNoteSuc(List<MineInvoiceNoteBean> mineInvoiceNoteBeans) {
        mData.clear();
        mData.addAll(mineInvoiceNoteBeans);
        mAdapter.upDataList(mData);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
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
