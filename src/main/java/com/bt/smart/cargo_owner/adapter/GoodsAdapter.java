/*
 * Supplies rows for a classic ListView from a list of GoodsInfo.GoodsBean held by reference,
 * showing each item's Fname and Fname1. Rows are recycled: a view is inflated and its looked-up
 * text views cached in a Holder stored as the view's tag, then every call rebinds the text for the
 * requested position. Changes to the shared list appear once the caller notifies the adapter.
 */
package com.bt.smart.cargo_owner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.messageInfo.GoodsInfo;

import java.util.List;

public class GoodsAdapter extends BaseAdapter {
    Context mContext;
    List<GoodsInfo.GoodsBean> list;

    /**
     * Caches the row's text views so findViewById runs once per inflated view instead of on every
     * bind.
     */
    class Holder{
        TextView tvGoodsName, tvGoodsBig, tvGoodsType;
    }

    public GoodsAdapter(Context context, List<GoodsInfo.GoodsBean> list){
        mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids change whenever items are inserted or removed
        // before a row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        // A null convertView means no recycled row is available, so a new one is inflated and
        // tagged; otherwise the cached Holder is taken from the tag.
        if(convertView == null){
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_goods,null);
            holder.tvGoodsName = (TextView) convertView.findViewById(R.id.tv_goods_name);
            holder.tvGoodsBig = (TextView) convertView.findViewById(R.id.tv_goods_big);
            convertView.setTag(holder);
        }else {
            holder = (Holder) convertView.getTag();
        }
        // Text is set on every call, including reused views, so a recycled row never shows the
        // previous item's names.
        holder.tvGoodsName.setText(list.get(position).getFname());
        holder.tvGoodsBig.setText(list.get(position).getFname1());
        return convertView;
    }
}
