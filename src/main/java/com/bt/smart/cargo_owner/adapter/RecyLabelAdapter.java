/*
 * RecyclerView adapter that lists TypeInfo.DataBean items by their getFname() text, using the
 * adapter_label_name row layout. Each row's img_delete icon reports taps to the
 * OnSomeClickListener along with the row's position. The adapter keeps the caller's list itself,
 * so the caller's later changes to it show once the caller notifies the adapter.
 */
package com.bt.smart.cargo_owner.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.messageInfo.TypeInfo;

import java.util.List;

public class RecyLabelAdapter extends RecyclerView.Adapter<RecyLabelAdapter.MyViewHolder> {

    private Context mContext;
    private List<TypeInfo.DataBean> data;
    private OnSomeClickListener onSomeClickListener;

    public RecyLabelAdapter(Context mContext, List<TypeInfo.DataBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    /**
     * Must be set before any delete icon can be tapped, because the click handler calls this
     * listener directly.
     */
    public void setOnSomeClickListener(OnSomeClickListener onSomeClickListener) {
        this.onSomeClickListener = onSomeClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_label_name, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int i) {
        myViewHolder.tv_name.setText(data.get(i).getFname());
        // The position is captured when the row is bound. After removing an item, callers should
        // notify the adapter so the remaining rows rebind with their new positions.
        myViewHolder.img_delete.setOnClickListener(view -> onSomeClickListener.onClickView(view, i));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView img_delete;
        TextView tv_name;

        MyViewHolder(View view) {
            super(view);
            img_delete = view.findViewById(R.id.img_delete);
            tv_name = view.findViewById(R.id.tv_name);
        }
    }

    /**
     * Receives the tapped delete icon and the bound adapter position p.
     */
    public interface OnSomeClickListener {
        void onClickView(View view, int p);
    }
}
