/*
 * Writes error-level log lines only when MyApplication.isRelease is false, so release builds print
 * nothing.
 */
package com.bt.smart.cargo_owner.utils;

import android.util.Log;

import com.bt.smart.cargo_owner.MyApplication;

/**
 * 日志：正式包不输出
 */
public class LogUtil {

    public static void e(String tag, String msg) {
        if (!MyApplication.isRelease) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
