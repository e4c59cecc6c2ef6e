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
 * Shows service-request choices as labelled boxes, each drawn selected or unselected from its
 * chosen flag, using its own item ids and drawables.
 */
public class RecyServiceRequestAdapter extends BaseQuickAdapter<ChioceAdapterContentInfo, BaseViewHolder> {

    private Context mContext;

    /**
     * The list is untyped, but convert reads each item as ChioceAdapterContentInfo; mContext is
     * used only to load the two backgrounds.
     */
    public RecyServiceRequestAdapter(int layoutResId, Context mContext, List data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChioceAdapterContentInfo item) {
        helper.setText(R.id.tv_service_request_title, item.getCont());
        TextView tv = helper.getView(R.id.tv_service_request_title);
        LinearLayout ll = helper.getView(R.id.linear_service_request_bg);
        // Both states set the background and the text colour, so recycled rows don't keep the
        // previous item's styling. Selected text is opaque white.
        if (item.isChioce()) {
            ll.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_black_line_news_select));
            tv.setTextColor(Color.parseColor("#ffffffff"));
        } else {
            ll.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_black_line_news));
            tv.setTextColor(Color.parseColor("#ff343434"));
        }
    }
}
