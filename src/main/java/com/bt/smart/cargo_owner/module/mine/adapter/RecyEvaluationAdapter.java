/*
 * Shows evaluation tags as labels in a RecyclerView, one per GoodsdesBean. Each label's text is
 * the bean's name followed directly by its count. Taps on a label go to an optional
 * OnSomeClickListener along with the row position, which the caller can map back to its own list.
 */
package com.bt.smart.cargo_owner.module.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.module.mine.bean.MineEvaluationManageBean;

import java.util.List;

/**
 * 评价标签适配器
 */
public class RecyEvaluationAdapter extends RecyclerView.Adapter<RecyEvaluationAdapter.MyViewHolder> {

    private List<MineEvaluationManageBean.GoodsdesBean> data;
    private Context mContext;
    /**
     * Optional; taps are ignored while it is null.
     */
    private OnSomeClickListener onSomeClickListener;

    public void setOnSomeClickListener(OnSomeClickListener onSomeClickListener) {
        this.onSomeClickListener = onSomeClickListener;
    }

    public RecyEvaluationAdapter(Context mContext, List<MineEvaluationManageBean.GoodsdesBean> data) {
        super();
        this.mContext = mContext;
        this.data = data;
    }

    //创建内部类 myViewHolder 继承自 RecyclerView.ViewHolder
    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlt_label;
        TextView tv_label;

        MyViewHolder(View view) {
            super(view);
            rlt_label = view.findViewById(R.id.rlt_label);
            tv_label = view.findViewById(R.id.tv_label);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建view对象
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_assess_label, parent, false);
        //返回到MyViewHolder中
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Name and count are joined with no separator, so a name "A" with num 3 shows as "A3".
        holder.tv_label.setText(data.get(position).getName() + data.get(position).getNum());
        // Every bind resets the gray border and gray text, so all labels look the same whichever
        // holder they reuse.
        holder.rlt_label.setBackground(mContext.getResources().getDrawable(R.drawable.bg_round_gray_line));
        holder.tv_label.setTextColor(mContext.getResources().getColor(R.color.word_gray7A));

        holder.rlt_label.setOnClickListener(view -> {
            if (null != onSomeClickListener)
                onSomeClickListener.onClickView(view, position);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Callback the caller implements to learn which label, by adapter position, was tapped.
     */
    public interface OnSomeClickListener {
        void onClickView(View view, int position);
    }
}
