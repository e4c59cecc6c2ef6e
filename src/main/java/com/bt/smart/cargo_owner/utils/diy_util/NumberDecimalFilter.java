package com.bt.smart.cargo_owner.utils.diy_util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

/**
 * 输入框过滤器（正则|小数位数等）
 */

public class NumberDecimalFilter extends DigitsKeyListener {
    //小数位数
    private int digits = 2;

    public NumberDecimalFilter() {
        // With no sign allowed and a decimal point allowed, the parent filter drops anything that
        // is not a digit or a dot.
        super(false, true);
    }

    public NumberDecimalFilter setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);

        // if changed, replace the source
        if (out != null) {
            // When the parent filter changed the input, the rest of this method checks that output
            // in place of the raw source.
            source = out;
            start = 0;
            end = out.length();
        }

        int len = end - start;

        // if deleting, source is empty
        // and deleting can't break anything
        if (len == 0) {
            return source;
        }

        // a leading dot becomes "0."
        if (source.toString().equals(".") && dstart == 0) {
            // Typing "." into an empty field gives "0.".
            return "0.";
        }

        // no further digits after a single leading zero
        if (!source.toString().equals(".") && dest.toString().equals("0")
                && (dstart == 1 || dend == 0 && source.charAt(start) == '0')) {
            // Once the field holds a lone "0", only a dot may follow it, so "05" can never be
            // typed.
            return "";
        }

        int dlen = dest.length();

        // Find the position of the decimal .
        for (int i = 0; i < dstart; i++) {
            if (dest.charAt(i) == '.') {
                // being here means, that a number has
                // been inserted after the dot
                // check if the amount of digits is right
                return (dlen - (i + 1) - (dend - dstart) + len > digits) ?
                        "" :
                        new SpannableStringBuilder(source, start, end);
            }
        }

        for (int i = start; i < end; ++i) {
            if (source.charAt(i) == '.') {
                // being here means, dot has been inserted
                // check if the amount of digits is right
                if ((dlen - dend) + (end - (i + 1)) > digits)
                    return "";
                else
                    break;
            }
        }
        // if the dot is after the inserted part,
        // nothing can break
        return new SpannableStringBuilder(source, start, end);
    }
}
