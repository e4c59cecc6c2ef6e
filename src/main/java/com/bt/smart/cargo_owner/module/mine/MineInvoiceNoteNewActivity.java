/*
 * Shows the orders of an invoice record as a numbered list without making any request. initView
 * reads a JSON string orderInfo and a display number num from the intent extras, parses the JSON
 * with Gson into InvoiceRecordDetailInfoBen and copies its data's order list into listdata. It
 * then writes num into the header and builds the adapter over listdata. Rows use the same layout
 * and fields as MineInvoiceNoteActivity.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.module.mine.bean.InvoiceRecordDetailInfoBen;
import com.bt.smart.cargo_owner.widget.ComViewHolder;
import com.bt.smart.cargo_owner.widget.CommonAdapter;
import com.bt.smart.cargo_owner.widget.view.ScrollListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MineInvoiceNoteNewActivity extends BaseActivity {

    private CommonAdapter<InvoiceRecordDetailInfoBen.DataBean.OrderListBean> mAdapter;
    private List<InvoiceRecordDetailInfoBen.DataBean.OrderListBean> listdata = new ArrayList<>();
    @BindView(R.id.invoice_note_mListView)
    ScrollListView mListview;
    @BindView(R.id.tv_invoice_note_num)
    TextView tvInvoiceNoteNum;
    private String orderInfo = "";
    private String num = "";

    @Override
    protected BasePresenter getPresenter() {
        // No presenter is created, which matches the absence of any request on this screen.
        return null;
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
            orderInfo = bundle.getString("orderInfo");
            num = bundle.getString("num");
        }
        // Gson maps the extra's JSON onto InvoiceRecordDetailInfoBen, and the rows below come from
        // its data's order list.
        InvoiceRecordDetailInfoBen mInvoiceRecordDetailInfoBen = new Gson().fromJson(orderInfo, InvoiceRecordDetailInfoBen.class);
        listdata.clear();
        // Filled before InitListView, so the adapter is created with the rows already present and
        // needs no later refresh.
        listdata.addAll(mInvoiceRecordDetailInfoBen.getData().getOrderList());
        tvInvoiceNoteNum.setText(num);
        InitListView();
    }

    private void InitListView() {
        mAdapter = new CommonAdapter<InvoiceRecordDetailInfoBen.DataBean.OrderListBean>(this, listdata, R.layout.item_invoice_note) {
            @Override
            public void convert(ComViewHolder holder, InvoiceRecordDetailInfoBen.DataBean.OrderListBean item) {
                // Numbering starts at one, so position 0 shows "1".
                holder.setText(R.id.tv_item_invoice_note_order_num, (holder.getPosition() + 1) + "");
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
}
