/*
 * Static getters and setters on the "config" SharedPreferences file, which is shared with SpUtil
 * and looked up again on each call from the given Context.
 */
package com.bt.smart.cargo_owner.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences（config）读写：登录名密码、隐私协议、余额隐藏等
 */
public class SpUtils {
    private static final String NAME = "config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply() writes to disk in the background, and the new value is readable at once within
        // this process.
        sp(context).edit().putString(key, value).apply();
    }

    /** 未保存时为 "" */
    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        // A flag that was never set reads as false.
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }
}
