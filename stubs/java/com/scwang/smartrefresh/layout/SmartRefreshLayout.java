// Stand-in for SmartRefreshLayout 1.x: a layout around the list; pull down at the top refreshes, pull up at the end loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore;
    // 调用过 setEnableLoadMore 后，设置监听不再自动打开上拉加载
    private boolean manualLoadMore;
    private boolean refreshing;
    private boolean loading;
    private final int touchSlop;
    private float downY;
    // 1 下拉, -1 上拉, 0 无
    private int pull;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 3;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (!manualLoadMore) {
            enableLoadMore = listener != null;
        }
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    /** 立即进入刷新状态并回调刷新监听 */
    @Override
    public boolean autoRefresh() {
        // Calls the listener at once with no header or animation, whereas SmartRefreshLayout first
        // opens its header and only then calls onRefresh.
        if (refreshListener == null || refreshing) {
            return false;
        }
        refreshing = true;
        refreshListener.onRefresh(this);
        return true;
    }

    private void loadMore() {
        if (loadMoreListener == null || loading || refreshing) {
            return;
        }
        loading = true;
        loadMoreListener.onLoadMore(this);
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // Only clears the flag, since nothing is drawn here, unlike SmartRefreshLayout, which
        // animates its header closed.
        refreshing = false;
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    private boolean childCanScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE && child.canScrollVertically(direction)) {
                return true;
            }
        }
        return false;
    }

    // 在分发前跟踪手势（子 View 禁止拦截时也能收到）：列表已到顶时下拉刷新，已到底时上拉加载；
    // 判定为拉动后给子 View 发 CANCEL，并由本布局消费这次手势
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Content never moves with the finger here: a pull past three touch slops only marks the
        // gesture, and the refresh or load runs on ACTION_UP.
        boolean pulling = pull != 0;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!pulling && !refreshing && !loading) {
                    if (dy > touchSlop && refreshListener != null && !childCanScroll(-1)) {
                        pull = 1;
                    } else if (dy < -touchSlop && enableLoadMore && !childCanScroll(1)) {
                        pull = -1;
                    }
                    if (pull != 0) {
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int done = pull;
                pull = 0;
                if (done == 1 && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    autoRefresh();
                } else if (done == -1 && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    loadMore();
                }
                break;
        }
        if (pulling) {
            return true;
        }
        return super.dispatchTouchEvent(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
    }
}
