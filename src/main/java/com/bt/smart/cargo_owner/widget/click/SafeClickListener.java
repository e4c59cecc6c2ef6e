/*
 * Subclasses implement safeClick, which runs only when enough time has passed since the last
 * accepted click.
 */
package com.bt.smart.cargo_owner.widget.click;

import android.os.SystemClock;
import android.view.View;

/**
 * 防重复点击：同一监听器两次点击间隔不足 MIN_CLICK_DELAY 时忽略后一次。
 */
public abstract class SafeClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY = 1000;
    /**
     * Starting one delay below zero lets the first click through, even right after boot.
     */
    private long lastClickTime = -MIN_CLICK_DELAY;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // Ignored clicks do not move lastClickTime. Clicks at 5000, 5600 and 6000 ms run the first
        // and third.
        if (now - lastClickTime >= MIN_CLICK_DELAY) {
            lastClickTime = now;
            safeClick(v);
        }
    }

    public abstract void safeClick(View view);
}
