/*
 * Shows AMap Tip search results as rows with a name and an address, and marks one chosen row with
 * the img_select icon. Tapping a row makes it the choice, rebinds every row, then passes the tap
 * to an optional listener. Callers read the choice with getChoiceItem. resetChoiceItem clears the
 * choice without refreshing the rows.
 */
package com.bt.smart.cargo_owner.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.bt.smart.cargo_owner.R;

import java.util.List;

public class RecyPoiAddressAdapter extends RecyclerView.Adapter<RecyPoiAddressAdapter.MyViewHolder> {

    private Context mContext;
    private List<Tip> data;
    private OnSomeClickListener onSomeClickListener;

    /**
     * -1 means no row is chosen; otherwise this is an index into data.
     */
    private int choiceItem = -1;

    public RecyPoiAddressAdapter(Context mContext, List<Tip> data) {
        this.mContext = mContext;
        this.data = data;
    }

    public void setOnSomeClickListener(OnSomeClickListener onSomeClickListener) {
        this.onSomeClickListener = onSomeClickListener;
    }

    public int getChoiceItem() {
        return choiceItem;
    }

    /**
     * Only resets the field, so the check mark stays visible until the caller notifies the adapter
     * and the rows are rebound.
     */
    public void resetChoiceItem() {
        choiceItem = -1;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_poi_address, viewGroup, false);
        return new MyViewHolder(view);
    }

    //显示查询到的地址，没有详细地址时显示区域
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int i) {

        myViewHolder.tv_name.setText(data.get(i).getName() );
        // If a tip's address is null or empty, its district is shown instead; a tip with address
        // "" shows only its getDistrict() value.
        String address = data.get(i).getAddress();
        if (address==null || "".equals(address)) {
            myViewHolder.tv_address.setText(data.get(i).getDistrict());
        } else {
            myViewHolder.tv_address.setText(address);
        }


        myViewHolder.linear_item.setOnClickListener(view -> {
            // Unlike a toggle, tapping the row that is already chosen keeps it chosen.
            choiceItem=i;
            // Rebinding every row hides the check mark on the previously chosen row.
            notifyDataSetChanged();
            if (onSomeClickListener!=null){
                onSomeClickListener.onClickView(view, i);
            }
        });


        // The icon's visibility is set in both directions, because recycled holders keep the state
        // of the row they showed before.
        if (choiceItem==i){
            myViewHolder.img_select.setVisibility(View.VISIBLE);
        }else {
            myViewHolder.img_select.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView img_select;
        TextView tv_name;
        TextView tv_address;
        LinearLayout linear_item;

        MyViewHolder(View view) {
            super(view);
            linear_item=view.findViewById(R.id.linear_item);
            img_select = view.findViewById(R.id.img_select);
            tv_name = view.findViewById(R.id.tv_name);
            tv_address = view.findViewById(R.id.tv_address);
        }
    }

    /**
     * p is the position the tapped row was bound with.
     */
    public interface OnSomeClickListener {
        void onClickView(View view, int p);
    }
}
