/*
 * Declares only two constructors that pass their arguments to MyFixedViewpager, so all behaviour
 * of this pager comes from that class.
 */
package com.bt.smart.cargo_owner.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.bt.smart.cargo_owner.viewmodel.MyFixedViewpager;

/**
 * 图片浏览用的ViewPager：修复图片双指缩放时 "pointerIndex out of range" 的崩溃
 */
public class FxScaleBUGViewPager extends MyFixedViewpager {

    public FxScaleBUGViewPager(Context context) {
        super(context);
    }

    public FxScaleBUGViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
