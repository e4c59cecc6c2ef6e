/*
 * Shows a list of names with exactly one row highlighted, tracked by newSelectPosition. A click
 * moves the highlight by rebinding the old and new rows, then tells the registered listener which
 * position was clicked.
 */
package com.bt.smart.cargo_owner.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.messageInfo.ShengDataInfo;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.MyViewHolder> {

    private Context mContext;
    private List<ShengDataInfo.DataBean> data;
    /**
     * newSelectPosition starts at 0, so the first row is highlighted before any click;
     * oldSelectPosition is -1 until the highlight first moves.
     */
    private int newSelectPosition, oldSelectPosition;

    public interface OnClickItemListener {
        void onClickItem(int position);
    }

    private OnClickItemListener onClickItemListener;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public CityAdapter(Context context, List<ShengDataInfo.DataBean> data) {
        mContext = context;
        this.data = data;
        this.oldSelectPosition = -1;
        newSelectPosition = 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_goods_name, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.name.setText(data.get(position).getFname());

        // Selected row gets black text on white; every other row gets gray_5 text on gray_f4.
        if (position == newSelectPosition) {
            holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            holder.itemLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.gray_5));
            holder.itemLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_f4));
        }

        holder.itemLayout.setOnClickListener(v -> {
            // Both the old and the new row are notified so each rebinds and swaps its colours;
            // re-clicking the selected row skips this.
            if (position != newSelectPosition) {
                oldSelectPosition = newSelectPosition;
                notifyItemChanged(oldSelectPosition);
                newSelectPosition = position;
                notifyItemChanged(newSelectPosition);
            }
            // The listener fires on every click, including a click on the row already selected.
            if (onClickItemListener != null) {
                onClickItemListener.onClickItem(position);
            }
        });
    }

    /**
     * Only replaces the list reference; the caller must notify the adapter for rows to refresh.
     */
    public void setData(List<ShengDataInfo.DataBean> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Moves the highlight without notifying, so it shows only after the affected rows are rebound.
     */
    public void setNewSelectPosition(int newSelectPosition) {
        this.newSelectPosition = newSelectPosition;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        LinearLayout itemLayout;

        MyViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.goods_name);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.item_view);
        }
    }
}
