/*
 * Adds no behaviour of its own: both constructors pass straight to MyFixedViewpager, so all touch
 * and paging handling belongs to that class.
 */
package com.bt.smart.cargo_owner.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bt.smart.cargo_owner.viewmodel.MyFixedViewpager;

/**
 * Tab页用的ViewPager，忽略多指触摸时ViewPager抛出的 "pointerIndex out of range"
 */
public class MyViewPager extends MyFixedViewpager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
