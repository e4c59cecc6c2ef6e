/*
 * Backs the left column of a two-level goods-name picker. Each row shows a TypeInfo.DataBean name,
 * with one row drawn white and the rest gray. The white row's index lives in newSelectPosition. A
 * tap on a different row moves that index, asks RecyclerView to rebind the old and new rows, and
 * reports the tapped index through the listener interface declared by GoodsNameRightAdapter.
 */
package com.bt.smart.cargo_owner.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.messageInfo.TypeInfo;

import java.util.List;

public class GoodsNameLeftAdapter extends RecyclerView.Adapter<GoodsNameLeftAdapter.MyViewHolder> {
    private Context mContext;
    private List<TypeInfo.DataBean> data;
    /**
     * Row that was highlighted before the latest change. It stays -1 until the first tap moves the
     * selection, and is used only to choose which row to rebind.
     */
    private int oldSelectPosition;
    /**
     * Row drawn highlighted. It starts at 0, so the first row is white before anything is tapped.
     */
    private int newSelectPosition;
    private GoodsNameRightAdapter.OnClickItemListener onClickItemListener;

    public GoodsNameLeftAdapter(Context mContext, List<TypeInfo.DataBean> data) {
        super();
        this.mContext = mContext;
        this.data = data;
        oldSelectPosition = -1;
        newSelectPosition = 0;
    }

    /**
     * Optional. When it is null, a tap still moves the highlight but nothing is notified.
     */
    public void setOnClickItemListener(GoodsNameRightAdapter.OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_goods_name, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.name.setText(data.get(position).getFname());
        // The same layout is inflated by GoodsNameRightAdapter, so centering and zero padding are
        // applied again on every bind here.
        holder.name.setGravity(Gravity.CENTER);
        holder.name.setPadding(0, 0, 0, 0);
        //通过记录当前选中的position，刷新当前点击的和刚才点击的两个item，达到动态修改背景色的目的
        if (position == newSelectPosition) {
            holder.itemLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            holder.itemLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_f4));
        }
        // Tapping the row that is already highlighted does nothing and fires no callback. For
        // example, with row 0 highlighted, tapping row 3 sets old to 0 and new to 3, rebinds rows
        // 0 (gray) and 3 (white), then calls onClickItem(3).
        holder.itemLayout.setOnClickListener(view -> {
            if (position != newSelectPosition) {
                oldSelectPosition = newSelectPosition;
                notifyItemChanged(oldSelectPosition);

                newSelectPosition = position;
                notifyItemChanged(newSelectPosition);
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        LinearLayout itemLayout;

        MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.goods_name);
            itemLayout = (LinearLayout) view.findViewById(R.id.item_view);
        }
    }
}
