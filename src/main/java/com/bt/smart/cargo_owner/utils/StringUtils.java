/*
 * Static helpers for blank checks, mobile-number validation, emoji input filtering, HTML entity
 * decoding and screen measurements from the Resources display metrics.
 */
package com.bt.smart.cargo_owner.utils;

import android.content.Context;
import android.text.InputFilter;
import android.util.DisplayMetrics;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 字符串与屏幕工具
 */
public class StringUtils {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isEmpty(String str) {
        // A whitespace-only string counts as empty.
        return str == null || str.trim().isEmpty();
    }

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isMobile(String mobile) {
        // Trims before matching, so surrounding spaces are accepted, unlike
        // MyTextUtils.isMobileNO.
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    public static boolean isMobileNO(String mobile) {
        return isMobile(mobile);
    }

    /** 过滤表情等特殊字符（代理对与符号类字符） */
    public static InputFilter toInputFilter() {
        return (source, start, end, dest, dstart, dend) -> {
            StringBuilder sb = new StringBuilder();
            boolean changed = false;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                int type = Character.getType(c);
                // Each UTF-16 surrogate half is dropped, which removes emoji and every other
                // character outside the Basic Multilingual Plane; OTHER_SYMBOL also removes
                // symbols such as dingbats inside it.
                if (Character.isSurrogate(c) || type == Character.OTHER_SYMBOL) {
                    changed = true;
                } else {
                    sb.append(c);
                }
            }
            // Returning null keeps the input as typed; a new string replaces it only when
            // something was removed.
            return changed ? sb.toString() : null;
        };
    }

    /** 把转义过的 HTML 字符还原 */
    public static String htmlEscapeCharsToString(String source) {
        if (source == null) {
            return "";
        }
        // "&amp;" is decoded last, so "&amp;lt;" becomes "&lt;" rather than "<".
        return source.replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&#39;", "'")
                .replace("&nbsp;", " ")
                .replace("&amp;", "&");
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, cast to
        // 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
