/*
 * Wraps a PopupWindow built through PopupWindowBuilder, whose setters write straight into one
 * CustomPopWindow instance. create then builds the PopupWindow from those fields, and it must run
 * before showAtLocation because mPopupWindow is only assigned in build. With dimming enabled and
 * an Activity context, showing lowers the activity window's alpha and adds a dim flag. Both
 * dismissal paths set the window back to fully opaque.
 */
package com.bt.smart.cargo_owner.widget.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow 封装，用 PopupWindowBuilder 链式创建：
 * new CustomPopWindow.PopupWindowBuilder(ctx).setView(v).size(w, h).setFocusable(true)
 * .setOutsideTouchable(false).enableBackgroundDark(true).create().showAtLocation(...)
 */
public class CustomPopWindow {

    private static final float DARK_ALPHA = 0.7f;

    private final Context mContext;
    /**
     * These defaults apply when the matching builder setter is not called: wrap-content size,
     * focusable and outside-touchable on, and no dimming.
     */
    private View mContentView;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean mFocusable = true;
    private boolean mOutsideTouchable = true;
    private boolean mBackgroundDark;
    private PopupWindow mPopupWindow;

    private CustomPopWindow(Context context) {
        mContext = context;
    }

    /**
     * Reads the field values at the moment create runs, so builder calls made afterwards do not
     * change the existing popup.
     */
    private CustomPopWindow build() {
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight, mFocusable);
        // A background is needed for the back key to close a focusable popup.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(mOutsideTouchable);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the page whenever the popup closes by any path, including outside
                // touches and the back key.
                setWindowAlpha(1f);
            }
        });
        return this;
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        // Dimming is applied only when it was enabled on the builder, and setWindowAlpha also
        // requires an Activity context.
        if (mBackgroundDark) {
            setWindowAlpha(DARK_ALPHA);
        }
        mPopupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public void dissmiss() {
        // Restored here too, in case the caller replaced the dismiss listener.
        setWindowAlpha(1f);
        // The null and isShowing checks let this run more than once, or before create, without
        // throwing.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    /**
     * An alpha below 1, such as DARK_ALPHA 0.7, adds FLAG_DIM_BEHIND, and exactly 1 clears it. A
     * non-Activity context has no window to change, so nothing happens.
     */
    private void setWindowAlpha(float alpha) {
        if (!mBackgroundDark || !(mContext instanceof Activity)) {
            return;
        }
        Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        if (alpha < 1f) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        window.setAttributes(params);
    }

    public static class PopupWindowBuilder {

        private final CustomPopWindow mCustomPopWindow;

        public PopupWindowBuilder(Context context) {
            mCustomPopWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            mCustomPopWindow.mContentView = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            mCustomPopWindow.mWidth = width;
            mCustomPopWindow.mHeight = height;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            mCustomPopWindow.mFocusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            mCustomPopWindow.mOutsideTouchable = outsideTouchable;
            return this;
        }

        /**
         * 弹出时是否把页面背景调暗
         */
        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            mCustomPopWindow.mBackgroundDark = dark;
            return this;
        }

        public CustomPopWindow create() {
            return mCustomPopWindow.build();
        }
    }
}
