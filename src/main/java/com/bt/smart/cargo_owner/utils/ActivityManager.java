/*
 * Lazily created singleton whose one action hands the closing of all activities to
 * MyApplication.exit.
 */
package com.bt.smart.cargo_owner.utils;

import com.bt.smart.cargo_owner.MyApplication;

/**
 * 界面栈管理：MyApplication 已登记所有已创建的 Activity，这里统一关闭。
 */
public class ActivityManager {
    private static ActivityManager instance;

    private ActivityManager() {
    }

    public static ActivityManager getAppManager() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    /** 关闭所有 Activity */
    public void finishAllActivity() {
        // All closing is delegated; this class keeps no activity list of its own.
        MyApplication.exit();
    }
}
