/*
 * Reuses TsTypeAdapter's row handling and changes only the text, putting a one-based number in
 * front of each typename.
 */
package com.bt.smart.cargo_owner.adapter;

import android.content.Context;

import com.bt.smart.cargo_owner.messageInfo.TsTypeInfo;

import java.util.List;

/**
 * 使用油卡须知：逐条编号显示，如 "1. xxx"
 */
public class TsTypeOilWarningAdapter extends TsTypeAdapter {

    public TsTypeOilWarningAdapter(Context context, List<TsTypeInfo.DataBean> list) {
        super(context, list);
    }

    @Override
    protected String getText(int position) {
        // Position 0 with typename "A" yields "1. A".
        return (position + 1) + ". " + getItem(position).getTypename();
    }
}
