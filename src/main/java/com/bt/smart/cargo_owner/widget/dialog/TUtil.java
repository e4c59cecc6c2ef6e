/*
 * Hides the soft keyboard of the given view's window. It does nothing if the view is null or the
 * input service is unavailable.
 */
package com.bt.smart.cargo_owner.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 小工具：收起软键盘。
 */
public class TUtil {

    public static void hideInputSoft(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
