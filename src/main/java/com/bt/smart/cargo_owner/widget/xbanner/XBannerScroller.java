/*
 * Scroller that runs every scroll for the fixed duration handed to its constructor.
 */
package com.bt.smart.cargo_owner.widget.xbanner;

import android.content.Context;
import android.widget.Scroller;

/**
 * 轮播图滚动速度控制，所有滚动都使用固定时长
 */
public class XBannerScroller extends Scroller {

    private int mDuration = 800;

    XBannerScroller(Context context, int duration) {
        super(context);
        mDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The caller's duration is discarded here as well, so even scrolls that request their own
        // time take mDuration.
        super.startScroll(startX, startY, dx, dy, mDuration);
    }
}
