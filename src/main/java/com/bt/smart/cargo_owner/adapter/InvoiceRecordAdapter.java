/*
 * Binds invoice-application records to list rows through BaseQuickAdapter. Tapping a record's
 * detail button opens InvoiceRecordInfoActivity for that record. The invoice type label and its
 * color are not read from each record but fixed for the whole list by the type passed to the
 * constructor.
 */
package com.bt.smart.cargo_owner.adapter;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.userAct.InvoiceRecordInfoActivity;
import com.bt.smart.cargo_owner.messageInfo.InvoiceRecordBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InvoiceRecordAdapter extends BaseQuickAdapter<InvoiceRecordBean, BaseViewHolder> {
    private int type;

    public InvoiceRecordAdapter(int layoutResId, Activity mContext, List<InvoiceRecordBean> data, int type) {
        super(layoutResId, data);
        // Assigns the inherited base-adapter context field, which convert uses for colors and for
        // starting the detail activity. Because it is an Activity, startActivity works without a
        // new-task flag.
        this.mContext = mContext;
        this.type = type;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final InvoiceRecordBean item) {
        helper.setText(R.id.tv_status, item.getFstatus());
        helper.setText(R.id.tv_content, item.getFcontent());
        // The service fee is shown with the yuan sign appended, so a fee of 12.5 shows as 12.5元.
        helper.setText(R.id.tv_amount, item.getFservicefee() + "元");
        helper.setText(R.id.tv_time, item.getFapplytime());
        helper.setText(R.id.tv_up_name, item.getCompany_name());
        // Type 0 shows the VAT special invoice label in blue; any other value shows the ordinary
        // VAT invoice label in orange.
        if (type == 0) {
            helper.setText(R.id.tv_type, "企业增值税专用发票");
            ((TextView) helper.getView(R.id.tv_type)).setTextColor(mContext.getResources().getColor(R.color.invoice_blue));
        } else {
            helper.setText(R.id.tv_type, "企业增值税普通发票");
            ((TextView) helper.getView(R.id.tv_type)).setTextColor(mContext.getResources().getColor(R.color.invoice_orange));
        }

        helper.getView(R.id.tv_info).setOnClickListener(view -> {
            Intent intent = new Intent(mContext, InvoiceRecordInfoActivity.class);
            // The id is turned into a String by concatenation, so it travels as a String extra
            // under the key id whatever its numeric type.
            intent.putExtra("id", item.getId()+"");
            mContext.startActivity(intent);
        });
    }
}
