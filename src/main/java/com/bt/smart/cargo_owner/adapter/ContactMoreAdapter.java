/*
 * Binds each ContactBean to a row showing name, mobile and area-plus-address text, and reports
 * taps on the row container to an OnDiyClickListener by adapter position. The listener is called
 * without a check, so setDiyClickListener must run before any row can be tapped.
 */
package com.bt.smart.cargo_owner.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.messageInfo.ContactBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ContactMoreAdapter extends BaseQuickAdapter<ContactBean, BaseViewHolder> {
    private Activity mContext;
    private OnDiyClickListener mClickListener;

    public ContactMoreAdapter(int layoutResId, Activity context, List<ContactBean> list) {
        super(layoutResId, list);
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ContactBean item) {
        helper.setText(R.id.tv_name, item.getFname());
        helper.setText(R.id.tv_phone, item.getFmobile());
        helper.setText(R.id.tv_address, item.getSareaname()+item.getFareaname()+item.getFaddress());
        LinearLayout llItem = helper.getView(R.id.linear_item);
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it stays correct for rows that shifted
                // after binding.
                mClickListener.onSlefClick(helper.getPosition());
            }
        });
    }

    public void setDiyClickListener(OnDiyClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    /**
     * Single callback receiving the adapter position of the tapped row.
     */
    public interface OnDiyClickListener {
        void onSlefClick(int position);
    }
}
