/*
 * Shows assessment labels as tappable chips in a RecyclerView, drawing each orange with white text
 * when its bean reports it chosen and grey-outlined otherwise. The adapter never changes the
 * chosen state itself: it only reports taps through OnSomeClickListener with the view and
 * position, so the look changes only after the data changes and the row is rebound.
 */
package com.bt.smart.cargo_owner.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.messageInfo.LabelChoiceInfo;

import java.util.List;

public class RecyAssessLabelAdapter extends RecyclerView.Adapter<RecyAssessLabelAdapter.MyViewHolder> {
    private Context mContext;
    private List<LabelChoiceInfo> data;
    private OnSomeClickListener onSomeClickListener;

    public RecyAssessLabelAdapter(Context context, List<LabelChoiceInfo> data) {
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_assess_label, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, final int position) {
        //完成数据加载，view和控件都是复用的，所以要注意数据的刷新（even if null）
        viewHolder.tv_label.setText(data.get(position).getFname());
        // Both branches set the background and the text colour, so no chip keeps the chosen look
        // of the label that used the holder before.
        if (data.get(position).isChoiced()) {
            viewHolder.rlt_label.setBackground(mContext.getResources().getDrawable(R.drawable.bg_round_min_orange));
            viewHolder.tv_label.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            viewHolder.rlt_label.setBackground(mContext.getResources().getDrawable(R.drawable.bg_round_gray_line_news));
            viewHolder.tv_label.setTextColor(mContext.getResources().getColor(R.color.word_gray7A));
        }
        // The tap reports the position from this bind, which is an index into data; with no
        // listener set the tap is ignored.
        viewHolder.rlt_label.setOnClickListener(view -> {
            if (null != onSomeClickListener) {
                onSomeClickListener.onClickView(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // data must be non-null by the time the RecyclerView asks for the count, as size() is
        // called directly.
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_label;
        RelativeLayout rlt_label;

        MyViewHolder(View view) {
            super(view);
            rlt_label = view.findViewById(R.id.rlt_label);
            tv_label = view.findViewById(R.id.tv_label);
        }
    }
}
