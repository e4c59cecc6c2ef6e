/*
 * Builds one clickable child per adapter item and keeps a single selected tag. A click marks only
 * that child selected, then passes the item's position to the listener.
 */
package com.bt.smart.cargo_owner.utils.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 标签流式布局：由 TagAdapter 生成标签，单选，点击的标签置为 selected（背景用 state_selected 区分）。
 */
public class TagFlowLayout extends FlowLayout {
    private OnTagClickListener mOnTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        // Setting an adapter discards the old tags, and with them any selection.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            tagView.setClickable(true);
            // The selection changes before the listener runs, so the listener already sees the new
            // state; its boolean result is ignored.
            tagView.setOnClickListener(v -> {
                setSelectedPosition(position);
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                }
            });
            addView(tagView);
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    /**
     * Child index equals item position because setAdapter adds the children in adapter order.
     */
    private void setSelectedPosition(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
