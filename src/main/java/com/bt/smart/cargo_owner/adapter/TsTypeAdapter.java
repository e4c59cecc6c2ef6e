/*
 * Binds a list of TsTypeInfo.DataBean to rows of a classic list adapter. A row layout is inflated
 * only when no recycled row is offered, and its name TextView is filled each time. getView asks
 * the overridable getText hook for the row text, so subclasses change only the wording while
 * counting and view reuse stay here.
 */
package com.bt.smart.cargo_owner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.messageInfo.TsTypeInfo;

import java.util.List;

/**
 * 字典项列表（如取消/删除货源的原因），每行显示 typename
 */
public class TsTypeAdapter extends BaseAdapter {

    protected final Context mContext;
    protected final List<TsTypeInfo.DataBean> mList;

    public TsTypeAdapter(Context context, List<TsTypeInfo.DataBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the list view never asks getView or getItem for a
        // position.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public TsTypeInfo.DataBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row already holds this layout and only needs new text.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_ts_type, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_ts_type_name)).setText(getText(position));
        return convertView;
    }

    /**
     * This is the hook subclasses override; by default it returns the bare typename.
     */
    protected String getText(int position) {
        return getItem(position).getTypename();
    }
}
