/*
 * Hosts a ViewPager it creates itself and feeds it from mModels through an inner PagerAdapter.
 * With more than one model, the page count is the model count times LOOP_TIMES and the pager
 * starts at the middle copy of the first image. An idle-state listener jumps back toward the
 * middle whenever the pager nears either end, so the loop appears endless. A self-reposting
 * Runnable advances one page per interval. Touches, detaching and new data stop it; releasing a
 * touch, attaching or setBannerData restart it.
 */
package com.bt.smart.cargo_owner.widget.xbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：每页由 setBannerData 给的布局生成，内容由 XBannerAdapter 加载；多于一张时可循环、自动轮播
 * （按住时暂停），点击（防连点）回调 OnItemClickListener。
 */
public class XBanner extends RelativeLayout {

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    /**
     * Delay in milliseconds between automatic page advances.
     */
    private static final int AUTO_PLAY_INTERVAL = 5000;
    private static final int SCROLL_DURATION = 800;
    /**
     * 循环时的页数为图片数的这么多倍；停在两端时跳回中间的同一张图
     */
    private static final int LOOP_TIMES = 200;

    private final ViewPager mViewPager;
    private final List<Object> mModels = new ArrayList<>();
    private int mLayoutResId;
    private boolean mAutoPlayAble = true;
    private OnItemClickListener mOnItemClickListener;
    private XBannerAdapter mAdapter;

    /**
     * Posts itself again after each step, so one post keeps playback going until removeCallbacks
     * runs; each step animates forward by one page.
     */
    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
            postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        try {
            // Reflection swaps ViewPager's private mScroller for an XBannerScroller built with
            // SCROLL_DURATION.
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(mViewPager, new XBannerScroller(context, SCROLL_DURATION));
        } catch (Exception ignored) {
            // Keeps the default scroll speed.
        }
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                int size = mModels.size();
                int current = mViewPager.getCurrentItem();
                // Example with 3 models: 600 pages, middle page 300. Resting on page 2 (below 3)
                // jumps to 302, and resting on page 598 (at or above 597) jumps to 300 + 598 % 3 =
                // 301. Both jumps show the same image as before and are not animated. With one
                // model or none, the pager never jumps.
                if (state == ViewPager.SCROLL_STATE_IDLE && size > 1
                        && (current < size || current >= size * (LOOP_TIMES - 1))) {
                    mViewPager.setCurrentItem(middleItem() + current % size, false);
                }
            }
        });
    }

    /**
     * 循环范围中间、显示第一张图的页
     */
    private int middleItem() {
        // This page index is the model count times 100, so it divides evenly by the model count
        // and maps to model 0.
        return mModels.size() * (LOOP_TIMES / 2);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void loadImage(XBannerAdapter adapter) {
        mAdapter = adapter;
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        mAutoPlayAble = autoPlayAble;
        // Enabling does not start playback by itself; the next setBannerData, attach or touch
        // release does.
        if (!autoPlayAble) {
            stopAutoPlay();
        }
    }

    /**
     * 一屏多页模式：当前页两侧露出相邻页的一部分
     */
    public void setIsClipChildrenMode(boolean clipChildrenMode) {
        // The pager is shrunk by 20dp on each side, and clipping is turned off on both this layout
        // and the pager, so neighbouring pages draw in the margins. An offscreen limit of 2 keeps
        // those neighbours created.
        int side = clipChildrenMode ? dp(20) : 0;
        LayoutParams params = (LayoutParams) mViewPager.getLayoutParams();
        params.leftMargin = side;
        params.rightMargin = side;
        mViewPager.setLayoutParams(params);
        mViewPager.setPageMargin(clipChildrenMode ? dp(10) : 0);
        mViewPager.setOffscreenPageLimit(clipChildrenMode ? 2 : 1);
        setClipChildren(!clipChildrenMode);
        mViewPager.setClipChildren(!clipChildrenMode);
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: at density 2.75, dp(20) = 55 and dp(10) = 27.5 + 0.5 = 28.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * @param layoutResId 每页的布局
     * @param models      每页的数据
     */
    public void setBannerData(int layoutResId, List<?> models) {
        // Playback is stopped while the data and adapter are replaced. It restarts only when
        // auto-play is enabled and there is more than one model.
        stopAutoPlay();
        mLayoutResId = layoutResId;
        mModels.clear();
        if (models != null) {
            mModels.addAll(models);
        }
        // A new adapter makes the pager drop its current pages and build every page from the new
        // models.
        mViewPager.setAdapter(new BannerPagerAdapter());
        if (mModels.size() > 1) {
            mViewPager.setCurrentItem(middleItem(), false);
        }
        startAutoPlay();
    }

    private void startAutoPlay() {
        // Removing the task first guarantees only one is pending, so repeated starts from touch,
        // attach and new data never speed up playback.
        stopAutoPlay();
        if (mAutoPlayAble && mModels.size() > 1) {
            postDelayed(mAutoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    private void stopAutoPlay() {
        removeCallbacks(mAutoPlayTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Down pauses playback while the user drags, and up or cancel starts a fresh full
        // interval. The event is still passed on so the pager can scroll.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopAutoPlay();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startAutoPlay();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // A single model gives one page and no loop. An empty list gives no pages, so
            // instantiateItem is never called and the modulo below never divides by zero.
            return mModels.size() > 1 ? mModels.size() * LOOP_TIMES : mModels.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The inflated view itself is the key object returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Every copy maps back to its model: with 3 models, page 301 is model 1.
            final int realPosition = position % mModels.size();
            final Object model = mModels.get(realPosition);
            // Each page is inflated fresh from mLayoutResId and removed in destroyItem, so nothing
            // is cached and loadBanner must fill the whole page each time.
            View view = LayoutInflater.from(getContext()).inflate(mLayoutResId, container, false);
            if (mAdapter != null) {
                mAdapter.loadBanner(XBanner.this, model, view, realPosition);
            }
            // model and realPosition are captured per page, so clicks report the model index shown
            // rather than the pager position.
            view.setOnClickListener(new OnDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(XBanner.this, model, v, realPosition);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
