/*
 * Behaves exactly as MyFixedViewpager, which already catches that exception in both touch
 * handlers; both constructors simply pass through.
 */
package com.bt.smart.cargo_owner.viewmodel.zoom_pic_view;

import android.content.Context;
import android.util.AttributeSet;

import com.bt.smart.cargo_owner.viewmodel.MyFixedViewpager;

/**
 * 放PhotoView的ViewPager：双指缩放时ViewPager可能抛出 "pointerIndex out of range"，此处吞掉该异常
 */
public class ViewPagerFixed extends MyFixedViewpager {

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
