/*
 * Extends FlowLayout by hooking each TextView child as it is added and reporting that child's text
 * to a single listener.
 */
package com.bt.smart.cargo_owner.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bt.smart.cargo_owner.utils.flowlayout.FlowLayout;

/**
 * 标签流式布局（排列见 FlowLayout）。
 * 点击文字子View时回调其文字。
 */
public class RecordView extends FlowLayout {

    public interface OnItemClickListener {
        void onItemClick(String text);
    }

    private OnItemClickListener itemClickListener;

    public RecordView(Context context) {
        super(context);
    }

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * addView(View) and the other public overloads route through this one, so every added TextView
     * is hooked. The listener and the text are both read at click time, and any click listener the
     * child already had is replaced.
     */
    @Override
    public void addView(final View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof TextView) {
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(((TextView) child).getText().toString());
                    }
                }
            });
        }
    }
}
