/*
 * Supplies car-type names to a list widget, one TextView row per entry of the list given at
 * construction. Rows are recycled through a view holder stored as the view tag.
 */
package com.bt.smart.cargo_owner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.messageInfo.CarTypeListInfo;

import java.util.List;

public class SpCarTypeAdapter extends BaseAdapter {
    private List<CarTypeListInfo.DataBean> mList;
    private Context mContext;

    public SpCarTypeAdapter(Context context, List<CarTypeListInfo.DataBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget shows no rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns null and getItemId returns 0 for every row, so callers read entries from
        // their own list by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder viewHolder;
        // A new row is inflated only when no recycled view is offered. Its holder is stored as the
        // tag so later binds skip findViewById.
        if (convertView == null) {
            viewHolder = new MyViewHolder();
            convertView = View.inflate(mContext, R.layout.adapter_sp_cartype, null);
            viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyViewHolder) convertView.getTag();
        }
        viewHolder.tv_title.setText(mList.get(position).getTypeName());
        return convertView;
    }

    private class MyViewHolder {
        TextView tv_title;
    }
}
