/*
 * Throttles clicks. onClick forwards to onNoDoubleClick only when more than mThrottleFirstTime
 * milliseconds have passed since the last forwarded click.
 */
package com.bt.smart.cargo_owner.widget.xbanner;

import android.view.View;

/**
 * 单击事件防抖
 */
public abstract class OnDoubleClickListener implements View.OnClickListener {

    /**
     * 两次点击按钮之间的点击间隔，默认1000毫秒
     */
    private int mThrottleFirstTime = 1000;

    /**
     * 上一次触发点击的时间，间隔内的后续点击都被忽略
     */
    private long mLastClickTime = 0;

    /**
     * 属性初始化
     */
    public OnDoubleClickListener() {
        super();
    }

    /**
     * 属性初始化
     *
     * @param throttleFirstTime 两次点击之间的最小间隔（毫秒）
     */
    public OnDoubleClickListener(int throttleFirstTime) {
        super();
        mThrottleFirstTime = throttleFirstTime;
    }

    @Override
    public void onClick(View view) {
        // 获取当前时间
        long currentClickTime = System.currentTimeMillis();
        // 判断两次点击按钮的时间间隔
        if ((currentClickTime - mLastClickTime) > mThrottleFirstTime) {
            // 更新mLastClickTime
            mLastClickTime = currentClickTime;
            // 触发正常点击的方法
            onNoDoubleClick(view);
        }
    }

    /**
     * 覆写正常的点击方法
     *
     * @param v 被点击的视图
     */
    public abstract void onNoDoubleClick(View v);
}
