/*
 * Builds rows that each show one stop of an order: an address and a time, labelled as loading or
 * unloading depending on the element's type. The list holds loading-contact and unloading-contact
 * beans mixed together, and getView picks the labels and the time field by checking each element's
 * class. Tapping a row's time area reports the row position to the listener set through
 * setDiyClickListener.
 */
package com.bt.smart.cargo_owner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.messageInfo.OrderOnlyInfo;
import com.bt.smart.cargo_owner.utils.TimeUtil;

import java.util.List;

public class MlvSimpleZxAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Optional and replaceable at any time, since it is read only when a tap happens.
     */
    private OnDiyClickListener clickListener;

    public void setDiyClickListener(OnDiyClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnDiyClickListener {
        void onClickResult(int position);
    }

    /**
     * Raw list so both bean types can sit in it; an element of any other type leaves the row's
     * texts as the reused view last had them.
     */
    private List mList;

    public MlvSimpleZxAdapter(Context context, List list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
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
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        MyViewHolder myViewHolder;
        if (convertView == null) {
            myViewHolder = new MyViewHolder();
            convertView = View.inflate(mContext, R.layout.adapter_mlv_zx, null);

            myViewHolder.tv_adTitle = (TextView) convertView.findViewById(R.id.tv_adTitle);
            myViewHolder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
            myViewHolder.linear_time = (LinearLayout) convertView.findViewById(R.id.linear_time);
            myViewHolder.tv_timeTitle = (TextView) convertView.findViewById(R.id.tv_timeTitle);
            myViewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);

            convertView.setTag(myViewHolder);
        } else {
            myViewHolder = (MyViewHolder) convertView.getTag();
        }

        // Loading stops show the time from getZhtime, and unloading stops below show getXhtime;
        // each is passed through TimeUtil.changeFormatTime2ShowTime before display.
        if (mList.get(position) instanceof OrderOnlyInfo.OrderInfoBean.OrderFhcontactlistBean) {
            OrderOnlyInfo.OrderInfoBean.OrderFhcontactlistBean subFhInfo = (OrderOnlyInfo.OrderInfoBean.OrderFhcontactlistBean) mList.get(position);

            setTextCont(myViewHolder.tv_adTitle, "装货地址");
            setTextCont(myViewHolder.tv_address, subFhInfo.getFaddress());
            setTextCont(myViewHolder.tv_timeTitle, "装货时间");
            String subRealTime = TimeUtil.changeFormatTime2ShowTime(subFhInfo.getZhtime());
            setTextCont(myViewHolder.tv_time, subRealTime);

        } else if (mList.get(position) instanceof OrderOnlyInfo.OrderInfoBean.OrderShcontactlistBean) {
            OrderOnlyInfo.OrderInfoBean.OrderShcontactlistBean subShInfo = (OrderOnlyInfo.OrderInfoBean.OrderShcontactlistBean) mList.get(position);

            setTextCont(myViewHolder.tv_adTitle, "卸货地址");
            setTextCont(myViewHolder.tv_address, subShInfo.getFaddress());
            setTextCont(myViewHolder.tv_timeTitle, "卸货时间");
            String subRealTime = TimeUtil.changeFormatTime2ShowTime(subShInfo.getXhtime());
            setTextCont(myViewHolder.tv_time, subRealTime);
        }

        // A new listener is attached on each bind so the captured position matches the row this
        // reused view currently shows; the null check lets the adapter run with no listener set,
        // in which case taps do nothing.
        myViewHolder.linear_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClickResult(position);
                }
            }
        });

        return convertView;
    }

    private void setTextCont(TextView textView, String content) {
        textView.setText(content);
    }

    private class MyViewHolder {
        TextView tv_adTitle, tv_address, tv_timeTitle, tv_time;
        LinearLayout linear_time;
    }
}
