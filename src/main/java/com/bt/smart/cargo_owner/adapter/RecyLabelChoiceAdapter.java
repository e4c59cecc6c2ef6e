/*
 * Shows a list of strings as single-choice labels: tapping a row selects it, and tapping the
 * selected row again clears the selection. The chosen index is kept in choiceItem, and callers
 * read it through getChoiceItem. Every tap rebinds all rows with notifyDataSetChanged, so the
 * previously chosen row loses its check mark. An optional listener hears each tap after the
 * selection has been updated.
 */
package com.bt.smart.cargo_owner.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bt.smart.cargo_owner.R;

import java.util.List;

public class RecyLabelChoiceAdapter extends RecyclerView.Adapter<RecyLabelChoiceAdapter.MyViewHolder> {

    private Context mContext;
    private List<String> data;
    private OnSomeClickListener onSomeClickListener;
    /**
     * -1 means nothing is selected; otherwise this is an index into data.
     */
    private int choiceItem = -1;
    private boolean isShowDel = true;

    public RecyLabelChoiceAdapter(Context mContext, List<String> data) {
        this.mContext = mContext;
        this.data = data;
    }

    public void setOnSomeClickListener(OnSomeClickListener onSomeClickListener) {
        this.onSomeClickListener = onSomeClickListener;
    }

    public void setDelImgVisble(boolean isShowDel) {
        this.isShowDel = isShowDel;
    }

    /**
     * Returns -1 when no label is selected, so callers must check for it before indexing their
     * list.
     */
    public int getChoiceItem() {
        return choiceItem;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_label_name, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int i) {
        myViewHolder.tv_name.setText(data.get(i));

        // Toggle rule: if choiceItem is 2, tapping row 2 sets it to -1, while tapping row 5 sets
        // it to 5.
        myViewHolder.rlt_label.setOnClickListener(view -> {
            if (choiceItem == i) {
                choiceItem = -1;
            } else {
                choiceItem = i;
            }
            // A full refresh is needed because both the new and the old selected rows must redraw
            // their icons.
            notifyDataSetChanged();
            // The callback runs after choiceItem has changed, so calling getChoiceItem inside it
            // already returns the new state.
            if (onSomeClickListener != null) {
                onSomeClickListener.onClickView(view,i);
            }
        });


        if (isShowDel) {
            myViewHolder.img_delete.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.img_delete.setVisibility(View.GONE);
        }

        // This block sets the icon's visibility for every row, so the selection alone decides it.
        // The selected row shows icon_ok in img_delete, and every other row hides the icon.
        if (choiceItem == i) {
            myViewHolder.img_delete.setVisibility(View.VISIBLE);
            myViewHolder.img_delete.setImageResource(R.drawable.icon_ok);
        } else {
            myViewHolder.img_delete.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView img_delete;
        TextView tv_name;
        RelativeLayout rlt_label;

        MyViewHolder(View view) {
            super(view);
            rlt_label = view.findViewById(R.id.rlt_label);
            img_delete = view.findViewById(R.id.img_delete);
            tv_name = view.findViewById(R.id.tv_name);
        }
    }

    /**
     * p is the position the row was bound with.
     */
    public interface OnSomeClickListener {
        void onClickView(View view, int p);
    }
}
