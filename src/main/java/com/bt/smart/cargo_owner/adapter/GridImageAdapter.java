/*
 * Grid of selected images backed by the caller's LocalMedia list. While the list is shorter than
 * selectMax, one extra cell at the end acts as the add button and calls the add listener. Tapping
 * an image's delete icon removes it from that same list, rebinds the grid and then calls the
 * delete listener, so the caller's list and the grid stay in step without copying.
 */
package com.bt.smart.cargo_owner.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bt.smart.cargo_owner.R;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片网格：每张图右上角可删除，数量未达上限时最后一格为"添加"按钮
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnDelPicClickListener {
        void onDelPicClick();
    }

    private final Context mContext;
    private final onAddPicClickListener mOnAddPicClickListener;
    private OnDelPicClickListener mOnDelPicClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Defaults to 9. Once the list reaches this size, the add cell disappears.
     */
    private int selectMax = 9;

    public GridImageAdapter(Context context, onAddPicClickListener listener) {
        mContext = context;
        mOnAddPicClickListener = listener;
    }

    /**
     * 使用传入的列表本身，删除图片时直接从中移除
     */
    public void setList(List<LocalMedia> list) {
        // No refresh happens here; the caller must notify after setting a new list.
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setmOnDelPicClickListener(OnDelPicClickListener listener) {
        mOnDelPicClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // For example, 3 images with a maximum of 9 give 4 cells, the last being the add cell; 9
        // images give 9 cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    private boolean isAddItem(int position) {
        // Position list.size() exists only while getItemCount added the extra cell, so this is
        // true only for that cell.
        return position == list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (isAddItem(position)) {
            holder.ivDel.setVisibility(View.GONE);
            Glide.with(mContext).load(R.mipmap.ic_feedback_camera).into(holder.ivPic);
            holder.ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        holder.ivDel.setVisibility(View.VISIBLE);
        // Holders are recycled, so one that last showed the add cell must drop its add listener
        // here.
        holder.ivPic.setOnClickListener(null);
        Glide.with(mContext).load(list.get(position).getCompressPath()).into(holder.ivPic);
        holder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when tapped, not when bound, because earlier deletions
                // shift the indices. A stale or out-of-range position is ignored.
                int index = holder.getAdapterPosition();
                if (index == RecyclerView.NO_POSITION || index >= list.size()) {
                    return;
                }
                list.remove(index);
                // The add cell may reappear, so everything from here on is rebound.
                notifyDataSetChanged();
                // The delete listener runs after the item has already been removed from the shared
                // list.
                if (mOnDelPicClickListener != null) {
                    mOnDelPicClickListener.onDelPicClick();
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivPic;
        final ImageView ivDel;

        ViewHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_grid_image_pic);
            ivDel = itemView.findViewById(R.id.iv_grid_image_del);
        }
    }
}
