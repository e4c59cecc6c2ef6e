/*
 * Renders exception type choices as text labels in a RecyclerView, each drawn with white text on a
 * filled background when its bean's getSelected() is true and dark text on an outlined background
 * otherwise. Taps go through SafeClickListener to the OnSomeClickListener set by the caller, with
 * the tapped view and the bound position. The adapter itself never changes the selected flag, so a
 * change shows only once the data changes and rows are rebound.
 */
package com.bt.smart.cargo_owner.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.messageInfo.TypeInfo;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;

import java.util.List;

public class RecyExceptionLabelAdapter extends RecyclerView.Adapter<RecyExceptionLabelAdapter.MyViewHolder> {
    private Context mContext;
    private List<TypeInfo.DataBean> data;
    private OnSomeClickListener onSomeClickListener;

    public RecyExceptionLabelAdapter(Context context, List<TypeInfo.DataBean> data) {
        this.mContext = context;
        this.data = data;
    }

    public void setOnSomeClickListener(OnSomeClickListener listener) {
        this.onSomeClickListener = listener;
    }

    public interface OnSomeClickListener {
        void onClickView(View view, int position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_exception_label_name, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, final int position) {
        //完成数据加载，view和控件都是复用的，所以要注意数据的刷新（even if null）
        viewHolder.tv_name.setText(data.get(position).getFname());
        // Each branch sets both text colour and background, so a reused row never keeps the look
        // of the label it showed before.
        if (data.get(position).getSelected()) {
            viewHolder.tv_name.setTextColor(Color.WHITE);
            viewHolder.tv_name.setBackground(mContext.getResources().getDrawable(R.drawable.bg_deliver_goods_info));
        } else {
            viewHolder.tv_name.setTextColor(Color.parseColor("#ff343434"));
            viewHolder.tv_name.setBackground(mContext.getResources().getDrawable(R.drawable.bg_black_line_new));
        }
        // The listener is replaced on every bind, sits on the whole item view rather than just the
        // text, and carries this bind's position; with no listener set a tap does nothing.
        viewHolder.itemView.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (onSomeClickListener != null) {
                    onSomeClickListener.onClickView(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // data must be non-null, as size() is called without a check.
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        MyViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
        }
    }
}
