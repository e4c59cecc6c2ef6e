/*
 * Scrolls itself vertically by up to the header's height, so the header slides away, the tabs pin
 * at the top and the pager fills the rest. Nested-scrolling children feed it through
 * onNestedPreScroll and onNestedPreFling. For other children it intercepts touch moves and drives
 * itself with a VelocityTracker and OverScroller. Both paths end in scrollTo, which clamps the
 * offset and reports progress and pin changes. mTopViewHeight, refreshed on each measure, is the
 * scroll limit everywhere.
 */
package com.bt.smart.cargo_owner.widget.sticky;

import android.content.Context;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import com.bt.smart.cargo_owner.R;

/**
 * 吸顶布局：竖直排列的三个子View，第一个是头部，然后是 id_stickynavlayout_indicator（Tab）和
 * id_stickynavlayout_viewpager。向上滑动先把头部滑出，Tab 吸在顶部后再滚动页面内容；
 * 向下滑动时页面内容到顶后再拉出头部。头部完全滑出/重新露出时回调 isStick。
 */
public class StickyNavLayout extends LinearLayout implements NestedScrollingParent {

    public interface onStickStateChangeListener {
        void isStick(boolean isStick);

        void scrollPercent(float percent);
    }

    private View mTop;
    private View mNav;
    private ViewPager mViewPager;
    private int mTopViewHeight;
    private boolean mStick;
    private onStickStateChangeListener mListener;

    private final OverScroller mScroller;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private VelocityTracker mVelocityTracker;
    /**
     * Y of the last handled touch point, shared by interception and touch handling.
     */
    private float mLastY;

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mScroller = new OverScroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        mTouchSlop = config.getScaledTouchSlop();
        mMinFlingVelocity = config.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = config.getScaledMaximumFlingVelocity();
    }

    public void setOnStickStateChangeListener(onStickStateChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The header is whatever child comes first, regardless of id; the other two are found by
        // id.
        mTop = getChildAt(0);
        mNav = findViewById(R.id.id_stickynavlayout_indicator);
        mViewPager = (ViewPager) findViewById(R.id.id_stickynavlayout_viewpager);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Without all three children the plain LinearLayout measurement stands. mTopViewHeight
        // then stays 0, which holds scrolling at 0.
        if (mTop == null || mNav == null || mViewPager == null) {
            return;
        }
        // The header keeps its full height; the pager fills the screen below the pinned tabs.
        ViewGroup.LayoutParams lp = mTop.getLayoutParams();
        mTop.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width),
                getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, lp.height));
        // A 1000 px layout with a 100 px tab strip gives a 900 px pager. Once the header is
        // scrolled out, tabs plus pager fill the view exactly.
        int pagerHeight = Math.max(0, getMeasuredHeight() - mNav.getMeasuredHeight());
        mViewPager.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(pagerHeight, MeasureSpec.EXACTLY));
        mTopViewHeight = mTop.getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are stacked by measured height, so their total can exceed this view's height,
        // and scrolling reveals that overflow. GONE children take no space.
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(getPaddingLeft(), top, getPaddingLeft() + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight();
        }
    }

    // ---- 嵌套滚动（RecyclerView、NestedScrollView） ----

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Only vertical nested scrolls are accepted.
        return (nestedScrollAxes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // A positive dy first hides the header. A negative dy reveals it only once the child is at
        // its top.
        boolean hideTop = dy > 0 && getScrollY() < mTopViewHeight;
        boolean showTop = dy < 0 && getScrollY() > 0 && !target.canScrollVertically(-1);
        if (hideTop || showTop) {
            int before = getScrollY();
            scrollBy(0, dy);
            // Reports what actually moved after clamping, so the child gets the rest. With a 300
            // header, scrollY 250 and dy 80, 50 is consumed and the child scrolls 30.
            consumed[1] = getScrollY() - before;
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        if ((velocityY > 0 && getScrollY() < mTopViewHeight)
                || (velocityY < 0 && getScrollY() > 0 && !target.canScrollVertically(-1))) {
            // Returning true keeps the child from flinging, since this layout flings its own
            // offset instead.
            fling((int) velocityY);
            return true;
        }
        return false;
    }

    // ---- 普通触摸（子View不支持嵌套滚动时） ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mLastY;
                // dy counts from the DOWN point, because moves that are not intercepted do not
                // update mLastY. An upward move is taken while the header still shows. A downward
                // move is taken while the header is partly hidden and the current page is at its
                // top.
                if (Math.abs(dy) > mTouchSlop
                        && ((dy < 0 && getScrollY() < mTopViewHeight)
                        || (dy > 0 && getScrollY() > 0 && !contentCanScrollUp()))) {
                    // Resetting here makes onTouchEvent scroll from the interception point, so the
                    // offset does not jump by the slop distance.
                    mLastY = ev.getY();
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                mLastY = event.getY();
                // Claiming DOWN keeps the rest of the gesture coming here when no child takes it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Previous Y minus current Y, so moving the finger up 40 px raises scrollY by 40.
                scrollBy(0, (int) (mLastY - event.getY()));
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                int velocityY = (int) mVelocityTracker.getYVelocity();
                if (Math.abs(velocityY) > mMinFlingVelocity) {
                    // Negated because an upward finger gives a negative velocity while the offset
                    // must grow.
                    fling(-velocityY);
                }
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                recycleVelocityTracker();
                break;
        }
        return true;
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    /**
     * 当前页里是否有还能向上滚动的内容
     */
    private boolean contentCanScrollUp() {
        if (mViewPager == null) {
            return false;
        }
        for (int i = 0; i < mViewPager.getChildCount(); i++) {
            View page = mViewPager.getChildAt(i);
            // The page whose horizontal span covers the pager's scrollX is the one on screen;
            // other attached pages are ignored.
            if (page.getLeft() <= mViewPager.getScrollX() && page.getRight() > mViewPager.getScrollX()
                    && canScrollUp(page)) {
                return true;
            }
        }
        return false;
    }

    private static boolean canScrollUp(View view) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        // canScrollVertically(-1) is true when the view is not at its top. The search goes
        // depth-first through visible children, so a list nested in a plain container still
        // counts.
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollUp(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private void fling(int velocityY) {
        // The offset is bounded to 0..mTopViewHeight, so a fling stops with the header fully shown
        // or fully hidden.
        mScroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, mTopViewHeight);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // All scrolling, including scrollBy, lands here. With a 300 px header, -20 becomes 0 and
        // 350 becomes 300.
        y = Math.max(0, Math.min(y, mTopViewHeight));
        if (y != getScrollY()) {
            super.scrollTo(x, y);
        }
        if (mListener != null && mTopViewHeight > 0) {
            // Sent on every call, even when the offset did not change; y = 150 of 300 reports 0.5.
            mListener.scrollPercent(y / (float) mTopViewHeight);
        }
        // Pinned only at exactly the full header height, and a 0-height header never counts as
        // pinned.
        boolean stick = mTopViewHeight > 0 && y == mTopViewHeight;
        if (stick != mStick) {
            mStick = stick;
            if (mListener != null) {
                mListener.isStick(stick);
            }
        }
    }
}
