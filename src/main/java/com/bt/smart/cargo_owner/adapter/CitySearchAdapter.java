/*
 * Backs a ListView of search results, showing each entry's fareaname and pareaname, and reuses row
 * views by keeping their two TextViews in a Holder stored as the view tag.
 */
package com.bt.smart.cargo_owner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.messageInfo.SearchCityDataInfo;

import java.util.List;

public class CitySearchAdapter extends BaseAdapter {

    Context mContext ;
    List<SearchCityDataInfo.DataBean> list;

    public CitySearchAdapter(Context context, List<SearchCityDataInfo.DataBean> list) {
        mContext = context ;
        this.list = list ;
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
        // The row id is just the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        Holder hold;
        // A new row is inflated only when no recycled view is offered; otherwise the recycled
        // view's tag supplies its Holder.
        if (convertView == null) {
            hold = new Holder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_goods, null);
            hold.tvGoodsName = (TextView) view.findViewById(R.id.tv_goods_name);
            hold.tvGoodsName1 = (TextView) view.findViewById(R.id.tv_goods_big);
            view.setTag(hold);
        } else {
            view = convertView;
            hold = (Holder) view.getTag();
        }
        // Rows past the list's end keep whatever text they had.
        if (position < list.size()){
            // fareaname goes in tv_goods_name and pareaname in tv_goods_big.
            hold.tvGoodsName.setText(list.get(position).getFareaname());
            hold.tvGoodsName1.setText(list.get(position).getPareaname());
        }


        return view;
    }
    class Holder {
        TextView tvGoodsName,tvGoodsName1;
    }

}
