/*
 * Holds one inflated row for CommonAdapter in the row's own tag, so a recycled row gets its holder
 * back. It also caches child lookups by id, so findViewById runs once per id per row.
 */
package com.bt.smart.cargo_owner.widget;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * CommonAdapter 的通用 ViewHolder：按 id 缓存行内控件
 */
public class ComViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private int mPosition;

    private ComViewHolder(Context context, ViewGroup parent, int layoutId) {
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    /**
     * 复用 convertView 中的 holder，没有时新建
     */
    public static ComViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // A non-null convertView must have been made here, since its tag is cast to ComViewHolder.
        // The position is rewritten on every reuse.
        ComViewHolder holder = convertView == null ? new ComViewHolder(context, parent, layoutId)
                : (ComViewHolder) convertView.getTag();
        holder.mPosition = position;
        return holder;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            // A null lookup result is stored as well, but the null check above makes it be
            // searched again next time.
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so the caller's target type must match the real view or a
        // ClassCastException occurs at the call site.
        return (T) view;
    }

    public ComViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public int getPosition() {
        return mPosition;
    }
}
