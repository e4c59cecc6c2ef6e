// Stand-in for nanchen CompressHelper's StringUtil: null-or-empty test.
package com.nanchen.compresshelper;

public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
