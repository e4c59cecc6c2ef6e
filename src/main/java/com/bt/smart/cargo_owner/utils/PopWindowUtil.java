/*
 * Creates PopupWindows and shows them over an Activity's decor view, dimming that Activity while
 * one is open. Every public show method goes through create and then show. create sets a
 * transparent background and a dismiss listener that restores alpha 1, and show places the window
 * with the given gravity and sets the window alpha to 0.5. The tip variants inflate pop_util_tip
 * and fill its texts; cancel dismisses, and the sure button dismisses and then calls
 * OnSureListener. The Context may be any ContextWrapper around an Activity: getActivity unwraps
 * it, and when no Activity is found nothing is shown.
 */
package com.bt.smart.cargo_owner.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bt.smart.cargo_owner.R;

/**
 * 弹出窗：居中弹窗、底部弹窗、提示确认弹窗；弹出时背景变暗。
 */
public class PopWindowUtil {
    /**
     * Created lazily on the first getInstance; the object keeps no per-window state, so windows
     * are independent of each other.
     */
    private static PopWindowUtil instance;

    /** 提示弹窗点击确定 */
    public interface OnSureListener {
        void onSure();
    }

    private PopWindowUtil() {
    }

    public static PopWindowUtil getInstance() {
        if (instance == null) {
            instance = new PopWindowUtil();
        }
        return instance;
    }

    /** 居中弹出自定义布局，点外部或返回键关闭 */
    public PopupWindow showPopupWindow(Context context, View view) {
        PopupWindow window = create(context, view, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        show(context, window, Gravity.CENTER);
        return window;
    }

    /** 居中弹出，外部点击与返回键都不关闭（返回键交给界面处理） */
    public PopupWindow showPopupWindowNoTouch(Context context, View view) {
        // Not focusable: outside touches do not dismiss it, and key events stay with the Activity.
        PopupWindow window = create(context, view, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        show(context, window, Gravity.CENTER);
        return window;
    }

    /** 底部弹出，宽度铺满 */
    public PopupWindow showBottomWindow(Context context, View view) {
        PopupWindow window = create(context, view, ViewGroup.LayoutParams.MATCH_PARENT, true);
        show(context, window, Gravity.BOTTOM);
        return window;
    }

    /** 底部弹出，带输入框：键盘弹出时调整布局 */
    public PopupWindow showBottomWindowKhh(Context context, View view) {
        PopupWindow window = create(context, view, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        show(context, window, Gravity.BOTTOM);
        return window;
    }

    /** 提示内容 + 取消/确定 */
    public PopupWindow showPopupWindow(Context context, String msg, OnSureListener listener) {
        return showTip(context, msg, "确定", listener);
    }

    /** 拨号前的提示 + 取消/拨打 */
    public PopupWindow showPopupCallWindow(Context context, String msg, OnSureListener listener) {
        return showTip(context, msg, "拨打", listener);
    }

    private PopupWindow showTip(Context context, String msg, String sure, OnSureListener listener) {
        View view = View.inflate(context, R.layout.pop_util_tip, null);
        ((TextView) view.findViewById(R.id.pop_tv_tip)).setText(msg);
        TextView tvOk = view.findViewById(R.id.pop_tv_ok);
        tvOk.setText(sure);
        // The tip uses the dismissible centered window, so an outside touch or back also closes it
        // without calling the listener.
        PopupWindow window = showPopupWindow(context, view);
        view.findViewById(R.id.pop_tv_cancle).setOnClickListener(v -> window.dismiss());
        tvOk.setOnClickListener(v -> {
            // Dismissing first lets the dismiss listener restore the background before onSure
            // runs.
            window.dismiss();
            if (listener != null) {
                listener.onSure();
            }
        });
        return window;
    }

    private PopupWindow create(Context context, View view, int width, boolean focusable) {
        // Height always wraps the content; only the width differs between centered and bottom
        // windows.
        PopupWindow window = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside-touch dismissal follows focusable, so a non-focusable window stays open on
        // outside touches.
        window.setOutsideTouchable(focusable);
        Activity activity = getActivity(context);
        // Restores full opacity on every dismiss path (button, outside touch, back); with no
        // Activity found this does nothing.
        window.setOnDismissListener(() -> setBackgroundAlpha(activity, 1f));
        return window;
    }

    private void show(Context context, PopupWindow window, int gravity) {
        Activity activity = getActivity(context);
        // With no Activity, or one that is finishing, the window is not shown, but the caller
        // still gets the window object.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        window.showAtLocation(activity.getWindow().getDecorView(), gravity, 0, 0);
        // Alpha 0.5 on the Activity window dims everything behind the popup. Two open popups share
        // this one value, so dismissing either restores 1.
        setBackgroundAlpha(activity, 0.5f);
    }

    private static void setBackgroundAlpha(Activity activity, float alpha) {
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    static Activity getActivity(Context context) {
        // Follows getBaseContext links until an Activity appears; an application context ends the
        // loop and yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
