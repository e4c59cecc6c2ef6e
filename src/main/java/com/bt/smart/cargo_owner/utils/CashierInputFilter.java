/*
 * Input filter that previews the edited text and rejects any edit that would leave it outside the
 * amount format.
 */
package com.bt.smart.cargo_owner.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入过滤：只允许数字和一个小数点，小数最多两位，整数部分不以多余的 0 开头。
 */
public class CashierInputFilter implements InputFilter {
    private static final int POINTER_LENGTH = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the text as it would read after this edit. For example, with dest "12.3",
        // inserting "4" at the end gives "12.34".
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            // null keeps the edit, so deleting everything is allowed.
            return null;
        }
        if (!result.matches("\\d*(\\.\\d{0," + POINTER_LENGTH + "})?")) {
            // Returning the replaced slice of dest cancels the edit; "12.345" fails the
            // two-decimal pattern and is refused.
            return dest.subSequence(dstart, dend);
        }
        // 不允许 "00"、"01" 这样的整数部分
        if (result.length() > 1 && result.charAt(0) == '0' && result.charAt(1) != '.') {
            return dest.subSequence(dstart, dend);
        }
        if (result.startsWith(".")) {
            // A leading point typed at position 0 becomes "0" plus the typed text, so ".5" turns
            // into "0.5". Elsewhere, the edit is refused.
            return dstart == 0 ? "0" + source.subSequence(start, end) : dest.subSequence(dstart, dend);
        }
        return null;
    }
}
