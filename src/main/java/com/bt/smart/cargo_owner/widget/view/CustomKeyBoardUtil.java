/*
 * Connects a CustomKeyboardView to a row of password boxes. Each key press updates an internal
 * StringBuilder, which is redrawn as dots in the TextViews found under inputLayout. The listener
 * fires when the length reaches the number of boxes.
 */
package com.bt.smart.cargo_owner.widget.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 把 CustomKeyboardView 的按键输入显示到密码框（inputLayout 里的各个 TextView，每格显示一个圆点），
 * 输满全部格子（通常6位）时回调 inputHasOver。
 */
public class CustomKeyBoardUtil {

    public interface InputFinishListener {
        void inputHasOver(String text);
    }

    private final List<TextView> boxes = new ArrayList<>();
    private final StringBuilder input = new StringBuilder();
    private final int maxLength;

    public CustomKeyBoardUtil(Context context, LinearLayout inputLayout, CustomKeyboardView keyboardView,
                              final InputFinishListener listener) {
        collectBoxes(inputLayout);
        // With no boxes found, the limit falls back to 6 digits, although nothing is then
        // displayed.
        maxLength = boxes.isEmpty() ? 6 : boxes.size();
        keyboardView.setOnKeyPressListener(new CustomKeyboardView.OnKeyPressListener() {
            @Override
            public void onNumber(String number) {
                // Once input is full, further digits are ignored, so the listener is called once
                // per fill. After a delete or clearTextView, the next completion calls it again.
                if (input.length() >= maxLength) {
                    return;
                }
                input.append(number);
                showInput();
                if (input.length() == maxLength) {
                    listener.inputHasOver(input.toString());
                }
            }

            @Override
            public void onDelete() {
                if (input.length() > 0) {
                    input.deleteCharAt(input.length() - 1);
                    showInput();
                }
            }
        });
    }

    /**
     * Walks the layout depth-first in layout order and searches nested groups. Every TextView,
     * including subclasses such as Button, becomes a box.
     */
    private void collectBoxes(ViewGroup group) {
        if (group == null) {
            return;
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                boxes.add((TextView) child);
            } else if (child instanceof ViewGroup) {
                collectBoxes((ViewGroup) child);
            }
        }
    }

    /**
     * Redraws every box from the current length: with 6 boxes and input "123", boxes 0-2 show a
     * dot and boxes 3-5 are blank.
     */
    private void showInput() {
        for (int i = 0; i < boxes.size(); i++) {
            boxes.get(i).setText(i < input.length() ? "●" : "");
        }
    }

    /**
     * 清空已输入的密码
     */
    public void clearTextView() {
        input.setLength(0);
        showInput();
    }
}
