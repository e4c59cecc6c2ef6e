/*
 * Supplies rows for a list or spinner of province entries, each row showing one entry's name from
 * the given list. Rows reuse recycled views through a holder stored in the view's tag, so the
 * inflate and lookup happen only once per row view.
 */
package com.bt.smart.cargo_owner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.messageInfo.ShengDataInfo;

import java.util.List;

public class LvProvinceInfoAdapter extends BaseAdapter {
    private List<ShengDataInfo.DataBean> mList;
    private Context mContext;

    public LvProvinceInfoAdapter(Context context, List<ShengDataInfo.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows rather than failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        MyViewholder myViewholder;
        if (convertView == null) {
            myViewholder = new MyViewholder();
            convertView = View.inflate(mContext, R.layout.spiner_task_kind, null);
            myViewholder.tv_cont = (TextView) convertView.findViewById(R.id.tv_cont);
            convertView.setTag(myViewholder);
        } else {
            myViewholder = (MyViewholder) convertView.getTag();
        }
        // The text is set on every call, since a recycled view still shows the name of the row it
        // last held.
        myViewholder.tv_cont.setText(mList.get(i).getFname());
        return convertView;
    }

    private class MyViewholder {
        TextView tv_cont;
    }
}
