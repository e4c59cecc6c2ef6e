/*
 * Backs the right column of the goods-name picker. It lists TypeInfo.DataBean names and shows a
 * check mark on each bean whose selected flag is set. The adapter never changes that flag and
 * never calls notify itself. A tap only passes the row index to OnClickItemListener, so the owner
 * of the list has to update the beans and refresh the view. GoodsNameLeftAdapter uses the same
 * listener type.
 */
package com.bt.smart.cargo_owner.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.messageInfo.TypeInfo;

import java.util.List;

public class GoodsNameRightAdapter extends RecyclerView.Adapter<GoodsNameRightAdapter.MyViewHolder> {
    private Context mContext;
    private List<TypeInfo.DataBean> data;
    private OnClickItemListener onClickItemListener;

    public GoodsNameRightAdapter(Context mContext, List<TypeInfo.DataBean> data) {
        super();
        this.mContext = mContext;
        this.data = data;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_goods_name, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The divider is made visible on every bind, because the same layout is also inflated by
        // GoodsNameLeftAdapter.
        holder.view_line.setVisibility(View.VISIBLE);
        holder.name.setText(data.get(position).getFname());
        // The check mark follows each bean's own flag, so several rows can show it at once if
        // several beans are flagged. GONE removes the icon from the layout instead of leaving
        // empty space.
        if (data.get(position).getSelected()) {
            holder.img_select.setVisibility(View.VISIBLE);
        } else {
            holder.img_select.setVisibility(View.GONE);
        }
        holder.itemLayout.setOnClickListener(view -> {
            if (onClickItemListener != null) {
                onClickItemListener.onClickItem(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        View view_line;
        TextView name;
        LinearLayout itemLayout;
        ImageView img_select;

        MyViewHolder(View view) {
            super(view);
            view_line = view.findViewById(R.id.view_line);
            name = (TextView) view.findViewById(R.id.goods_name);
            itemLayout = (LinearLayout) view.findViewById(R.id.item_view);
            img_select = (ImageView) view.findViewById(R.id.img_select);
        }
    }

    /**
     * Callback shared by both goods-name adapters. The index is the adapter position of the tapped
     * row.
     */
    public interface OnClickItemListener {
        void onClickItem(int index);
    }
}
