/*
 * Instance wrapper over the app-wide "config" SharedPreferences, the same file SpUtils uses. init
 * makes a new wrapper on the application context each time it is called.
 */
package com.bt.smart.cargo_owner.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SpSaveClass 用的 SharedPreferences 存取（键为类名，值为 JSON）
 */
public class SpUtil {
    private final SharedPreferences sp;

    private SpUtil(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static SpUtil init(Context context) {
        return new SpUtil(context);
    }

    public void commit(String key, String value) {
        // commit() writes synchronously on the calling thread, unlike the apply() calls in
        // SpUtils.
        sp.edit().putString(key, value).commit();
    }

    public String readString(String key) {
        // A missing key reads as "".
        return sp.getString(key, "");
    }
}
