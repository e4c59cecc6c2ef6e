/*
 * Collects status bar settings in a short-lived builder and applies them to the window only in
 * init(). Later setter calls overwrite earlier ones, so statusBarColor(x) followed by
 * transparentStatusBar() ends transparent.
 */
package com.bt.smart.cargo_owner.widget.bar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏设置：ImmersionBar.with(activity).statusBarColor(R.color.x).init() 等链式调用，init() 时生效
 */
public class ImmersionBar {

    private final Activity activity;
    private int statusBarColor = Color.TRANSPARENT;
    /**
     * true 时内容延伸到状态栏下面（沉浸式）
     */
    private boolean layoutUnderBar = true;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /**
     * 状态栏颜色，参数为颜色资源id
     */
    public ImmersionBar statusBarColor(int colorRes) {
        // The resource is resolved against the activity right away, not at init().
        statusBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        statusBarColor = Color.TRANSPARENT;
        layoutUnderBar = true;
        return this;
    }

    /**
     * 不再让内容占用状态栏位置，内容从状态栏下方开始
     */
    public ImmersionBar removeSupportView() {
        layoutUnderBar = false;
        return this;
    }

    public void init() {
        // With no activity, or below Lollipop, nothing is applied, because setStatusBarColor needs
        // API 21.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // Clearing the translucent flag and enabling system bar background drawing is what lets
        // setStatusBarColor take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        int immersive = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // Other visibility flags are kept, and only the two layout flags are added or cleared.
        decor.setSystemUiVisibility(layoutUnderBar ? flags | immersive : flags & ~immersive);
        window.setStatusBarColor(statusBarColor);
    }
}
