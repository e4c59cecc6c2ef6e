/*
 * Ties each child view to a segment index. onFinishInflate gives every child a click handler that
 * calls select, which marks only that child selected and reports the index when it differs from
 * the previous one.
 */
package com.bt.smart.cargo_owner.viewmodel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 分段选择控件。布局中写在它里面的子View就是各个分段（如两个TextView），
 * 点击某段时该段置为选中（setSelected，配合selector显示），其余取消，并回调其下标。
 * 初始选中第0段。
 */
public class SegmentView extends LinearLayout {

    public interface OnSegmentViewClickListener {
        void onSegmentViewClick(int position);
    }

    private OnSegmentViewClickListener listener;
    private int selected = 0;

    public SegmentView(Context context) {
        super(context);
    }

    public SegmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only children present at inflation get handlers, so views added later do not act as
        // segments.
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
        }
        // selected is still 0 here, so changed is false: this call only draws the initial state
        // and reports nothing.
        select(selected);
    }

    private void select(int index) {
        // Compared before selected is overwritten, so tapping the current segment re-marks it but
        // calls no listener.
        boolean changed = index != selected;
        selected = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
        // Only a switch to another segment is reported, so the shown page is not rebuilt.
        if (changed && listener != null) {
            listener.onSegmentViewClick(index);
        }
    }

    public void setOnSegmentViewClickListener(OnSegmentViewClickListener listener) {
        this.listener = listener;
    }
}
