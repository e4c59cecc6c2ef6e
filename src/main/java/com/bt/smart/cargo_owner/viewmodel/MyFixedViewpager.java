/*
 * ViewPager whose touch handlers return false instead of letting ViewPager's
 * IllegalArgumentException propagate, so the event is dropped rather than ending the app.
 */
package com.bt.smart.cargo_owner.viewmodel;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 修复多指触摸时 "pointerIndex out of range" 崩溃的ViewPager
 */
public class MyFixedViewpager extends ViewPager {

    public MyFixedViewpager(Context context) {
        super(context);
    }

    public MyFixedViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // Returning false here means the event is neither intercepted nor consumed.
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
