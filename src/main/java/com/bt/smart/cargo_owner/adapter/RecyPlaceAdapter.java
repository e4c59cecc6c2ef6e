/*
 * Lists ChioceAdapterContentInfo entries by their getCont() text and shows which ones are chosen
 * by colour. A chosen entry (isChioce() true) gets a blue_10 background with blue_87 text, and any
 * other entry gets the transplant background with word_gray text. The chosen state lives in the
 * items themselves, so callers change the flag and notify the adapter to repaint.
 */
package com.bt.smart.cargo_owner.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.messageInfo.ChioceAdapterContentInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecyPlaceAdapter extends BaseQuickAdapter<ChioceAdapterContentInfo, BaseViewHolder> {

    private Context mContext;

    /**
     * The list is untyped here, but convert receives each element as ChioceAdapterContentInfo, so
     * only that type may be stored in it.
     */
    public RecyPlaceAdapter(int layoutResId, Context mContext, @Nullable List data) {
        super(layoutResId, data);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChioceAdapterContentInfo item) {
        helper.setText(R.id.tv_place, item.getCont());
        TextView tv_place = (TextView) helper.getView(R.id.tv_place);
        LinearLayout linear_bg = helper.getView(R.id.linear_bg);
        // Both branches set both colours, so a recycled row never keeps the previous item's
        // highlight.
        if (item.isChioce()) {
            linear_bg.setBackgroundColor(mContext.getResources().getColor(R.color.blue_10));
            tv_place.setTextColor(mContext.getResources().getColor(R.color.blue_87));//蓝色
        } else {

            linear_bg.setBackgroundColor(mContext.getResources().getColor(R.color.transplant));
            tv_place.setTextColor(mContext.getResources().getColor(R.color.word_gray));//灰色
        }

    }


}
