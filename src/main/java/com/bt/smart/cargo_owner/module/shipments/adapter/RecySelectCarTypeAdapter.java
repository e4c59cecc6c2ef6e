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

/**
 * Shows a list of car-type choices in the same item layout and selection styling as
 * RecySelectCarModelAdapter. Labels longer than five characters are drawn in a smaller font.
 */
public class RecySelectCarTypeAdapter extends BaseQuickAdapter<ChioceAdapterContentInfo, BaseViewHolder> {

    private Context mContext;

    /**
     * The list is untyped, but convert reads each item as ChioceAdapterContentInfo; mContext is
     * used only to load drawables.
     */
    public RecySelectCarTypeAdapter(int layoutResId, Context mContext, List data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChioceAdapterContentInfo item) {
        TextView tvPlace = (TextView) helper.getView(R.id.tv_select_car_model_place);
        LinearLayout viewPlace = (LinearLayout) helper.getView(R.id.linear_select_car_model_bg);
        tvPlace.setText(item.getCont());

        // For example, a six-character label gets size 10 and a five-character label gets 12, both
        // in scaled pixels. A null label would throw here.
        if (item.getCont().length() > 5) {//长度过长的设置小一点的字体
            tvPlace.setTextSize(10);
        } else {
            tvPlace.setTextSize(12);
        }
        // Both branches set background and colour so a recycled row takes on the current item's
        // state.
        if (item.isChioce()) {
            viewPlace.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_black_line_bluebg_new));
            tvPlace.setTextColor(Color.parseColor("#ffffff"));
        } else {
            viewPlace.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_black_line_new));
            tvPlace.setTextColor(Color.parseColor("#ff343434"));
        }
    }
}
