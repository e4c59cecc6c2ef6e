/*
 * Fills a ListView with the stops of a shipment, each a ContactBean where ftype 0 marks a loading
 * stop and any other value an unloading stop. Rows are disabled as list items. Instead, three
 * child views forward taps with the row position to CheckTimeOnClickInterface. The add/remove
 * button then calls notifyDataSetChanged so the redrawn rows reflect whatever the listener did to
 * the shared list. Detail and time taps do not refresh anything here.
 */
package com.bt.smart.cargo_owner.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.messageInfo.ContactBean;
import com.bt.smart.cargo_owner.utils.TimeUtil;

import java.util.List;

public class LvFHInfoAdapter extends BaseAdapter {
    private Context mContext;
    private CheckTimeOnClickInterface checkTimeListener;
    private List<ContactBean> mList;

    public LvFHInfoAdapter(Context mContext, List<ContactBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked for a row in that case.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows are looked up by position in mList, never through getItem or getItemId.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        View view;
        // Standard ListView recycling: a new row inflates the layout and caches its views in a
        // holder stored as the tag, and a recycled row reuses that holder. Each if below sets the
        // state in both branches, so nothing carries over from a row's previous position.
        if (convertView == null) {
            holder = new MyViewHolder();
            view = View.inflate(mContext, R.layout.adapter_lv_deliver_info, null);
            holder.tv_kind = (TextView) view.findViewById(R.id.tv_kind);
            holder.tv_num = (TextView) view.findViewById(R.id.tv_num);
            holder.linear_next = (LinearLayout) view.findViewById(R.id.linear_next);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.tv_address = (TextView) view.findViewById(R.id.tv_address);
            holder.tv_info = (TextView) view.findViewById(R.id.tv_info);
            holder.img_change = (ImageView) view.findViewById(R.id.img_change);
            holder.tv_time_title = (TextView) view.findViewById(R.id.tv_time_title);
            holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (MyViewHolder) view.getTag();
        }
        // A single stop gets no number. With several stops, rows are numbered from 1, so position
        // 2 shows 3.
        if (mList.size() == 1) {
            holder.tv_num.setVisibility(View.GONE);
        } else {
            holder.tv_num.setVisibility(View.VISIBLE);
            holder.tv_num.setText((position + 1) + "");
        }
        // The first row carries the add button and every later row a remove button, so the first
        // stop cannot be removed from this list.
        if (position == 0) {
            holder.img_change.setImageResource(R.drawable.icon_blue_round_add);
        } else {
            holder.img_change.setImageResource(R.drawable.icon_blue_round_reduce);
        }
        if (mList.get(position).getFtype() == 0) {
            holder.tv_kind.setText("发");
            holder.tv_info.setHint("请填写发货信息");
            holder.tv_kind.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_fh_one_f));
        } else {
            holder.tv_kind.setText("收");
            holder.tv_info.setHint("请填写收货信息");
            holder.tv_kind.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_fh_one_s));
        }
        // A stop counts as filled in once it has a non-empty name. The hint is then hidden, and
        // the row shows the name and mobile four spaces apart. Below that it shows the three area
        // names joined with no separator, then a space and the detailed address.
        if (mList.get(position).getFname() != null && !"".equals(mList.get(position).getFname())) {
            holder.tv_info.setVisibility(View.GONE);
            holder.tv_name.setVisibility(View.VISIBLE);
            holder.tv_address.setVisibility(View.VISIBLE);
            holder.tv_name.setText(mList.get(position).getFname() + "    " + mList.get(position).getFmobile());
            holder.tv_address.setText(mList.get(position).getPareaname() + mList.get(position).getSareaname() + mList.get(position).getFareaname() + " " + mList.get(position).getFaddress());
        } else {
            holder.tv_info.setVisibility(View.VISIBLE);
            holder.tv_name.setVisibility(View.GONE);
            holder.tv_address.setVisibility(View.GONE);
        }
        // Loading stops show zhtime and unloading stops show xhtime, whose hint marks it as
        // optional. Both values are formatted by TimeUtil for display.
        if (mList.get(position).getFtype() == 0) {
            holder.tv_time_title.setText("装货时间");
            holder.tv_time.setHint("请选择装货时间");
            holder.tv_time.setText(TimeUtil.changeFormatTime2ShowTime(mList.get(position).getZhtime()));
        } else {
            holder.tv_time_title.setText("卸货时间");
            holder.tv_time.setHint("卸货时间(选填)");
            holder.tv_time.setText(TimeUtil.changeFormatTime2ShowTime(mList.get(position).getXhtime()));
        }
        holder.linear_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is dereferenced without a null check, so setSomeClickListener must
                // be called before any row can be tapped.
                checkTimeListener.writeDetailInfo(position);
            }
        });
        holder.img_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 appends a stop and any other position removes its own. The refresh
                // only shows a change if the listener edits the list given to the constructor,
                // since this adapter holds that same reference. notifyDataSetChanged then rebinds
                // every row, which also renumbers them.
                if (position == 0) {
                    checkTimeListener.addItem();
                } else {
                    checkTimeListener.reduceItem(position);
                }
                notifyDataSetChanged();
            }
        });
        holder.tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkTimeListener.selectTimeClick(position);
            }
        });
        return view;
    }

    private class MyViewHolder {
        TextView tv_kind;//标识代号
        TextView tv_time_title;//装货时间 还是 卸货时间
        TextView tv_num;//序号
        LinearLayout linear_next;//点击跳转
        TextView tv_name;//姓名
        TextView tv_address;//地址
        TextView tv_info;//显示提示语句
        TextView tv_time;//时间
        ImageView img_change;//控制条目的加减
    }

    public void setSomeClickListener(CheckTimeOnClickInterface checkTimeListener) {
        // Only one listener is kept; a later call replaces the earlier one.
        this.checkTimeListener = checkTimeListener;
    }

    //监听
    public interface CheckTimeOnClickInterface {
        //下一步
        void writeDetailInfo(int position);

        //选择时间
        void selectTimeClick(int position);

        //往下添加条目
        void addItem();

        //减少条目
        void reduceItem(int position);
    }
}
