/*
 * Shows a list of car-model choices as one labelled box per item, with selected items drawn with
 * the blue drawable and white text.
 */
package com.bt.smart.cargo_owner.module.shipments.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.messageInfo.ChioceAdapterContentInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecySelectCarModelAdapter extends BaseQuickAdapter<ChioceAdapterContentInfo, BaseViewHolder> {

    /**
     * Used only to load the two background drawables.
     */
    private Context mContext;

    /**
     * The list is untyped, but convert reads each item as ChioceAdapterContentInfo.
     */
    public RecySelectCarModelAdapter(int layoutResId, Context mContext, List data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChioceAdapterContentInfo item) {
        TextView tvPlace = (TextView) helper.getView(R.id.tv_select_car_model_place);
        LinearLayout viewPlace = (LinearLayout) helper.getView(R.id.linear_select_car_model_bg);
        tvPlace.setText(item.getCont());
        // Both branches set the background and the text colour, so a recycled row never keeps the
        // previous item's look.
        if (item.isChioce()) {
            viewPlace.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_black_line_bluebg_new));
            tvPlace.setTextColor(Color.parseColor("#ffffff"));
        } else {
            viewPlace.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_black_line_new));
            tvPlace.setTextColor(Color.parseColor("#ff343434"));
        }
    }
}
