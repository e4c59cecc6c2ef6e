/*
 * Grid layout that sizes itself from its children by auto-measure and declines vertical scrolling,
 * so drags reach the enclosing scroller instead.
 */
package com.bt.smart.cargo_owner.activity;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 放在ScrollView/列表行中的网格：按内容撑开全部行，自身不再竖向滚动，交给外层滚动
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        setAutoMeasureEnabled(true);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
