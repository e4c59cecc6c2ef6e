/*
 * Shows an inflated layout as a full-width dropdown under an anchor view, optionally dimming the
 * Activity while it is open. The layout is inflated once in the constructor and reused, while
 * openPopupWindow builds a new PopupWindow on every call. setOnPopupViewClick passes the current
 * window and layout to a listener, so it must follow openPopupWindow; before that, the window it
 * passes is null.
 */
package com.bt.smart.cargo_owner.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 在锚点下方弹出一个布局（如筛选条件），弹出后通过 setOnPopupViewClick 拿到窗口和布局绑定事件。
 */
public class PopupOpenHelper {
    private final Context mContext;
    private final View mAnchor;
    private final View mContentView;
    private PopupWindow mWindow;

    public interface ViewClickListener {
        void onViewListener(PopupWindow window, View view);
    }

    public PopupOpenHelper(Context context, View anchor, int layoutId) {
        mContext = context;
        mAnchor = anchor;
        mContentView = View.inflate(context, layoutId, null);
    }

    /**
     * @param dimBackground 是否让界面变暗
     * @param gravity       相对锚点的对齐方式
     */
    public void openPopupWindow(boolean dimBackground, int gravity) {
        // Focusable and with a transparent background, so outside touches and back dismiss it.
        mWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mWindow.setOutsideTouchable(true);
        Activity activity = PopWindowUtil.getActivity(mContext);
        // Dimming and its restore on dismiss are set up only together; without an Activity there
        // is no dimming at all.
        if (dimBackground && activity != null) {
            setAlpha(activity, 0.5f);
            mWindow.setOnDismissListener(() -> setAlpha(activity, 1f));
        }
        // The gravity overload of showAsDropDown aligns the window to the anchor with zero
        // offsets.
        mWindow.showAsDropDown(mAnchor, 0, 0, gravity);
    }

    /** 把窗口与布局交给监听者（窗口须已打开） */
    public void setOnPopupViewClick(ViewClickListener listener) {
        if (listener != null) {
            listener.onViewListener(mWindow, mContentView);
        }
    }

    public void dismiss() {
        if (mWindow != null && mWindow.isShowing()) {
            mWindow.dismiss();
        }
    }

    private static void setAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
