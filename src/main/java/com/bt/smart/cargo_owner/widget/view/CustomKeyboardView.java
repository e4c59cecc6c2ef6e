/*
 * Inflates the keypad layout into itself and wires each key once at construction. Key presses are
 * forwarded to a single listener that can be set afterwards.
 */
package com.bt.smart.cargo_owner.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.smart.cargo_owner.R;

/**
 * 数字密码键盘：1-9、0、删除，左下角 tv_custom_keyboard_left 由使用者自行设置文字和点击（如"取消"）
 */
public class CustomKeyboardView extends LinearLayout {

    public interface OnKeyPressListener {
        void onNumber(String number);

        void onDelete();
    }

    private OnKeyPressListener listener;

    public CustomKeyboardView(Context context) {
        this(context, null);
    }

    public CustomKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_custom_keyboard, this, true);
        bindKeys(this);
    }

    /**
     * Recurses into nested groups, and every TextView except the left key becomes a key. The
     * delete key sends onDelete; every other key sends its own text as the digit. That text is
     * captured when the key is bound, so changing a key's text later does not change what it
     * sends.
     */
    private void bindKeys(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                bindKeys((ViewGroup) child);
            } else if (child instanceof TextView && child.getId() != R.id.tv_custom_keyboard_left) {
                final boolean delete = child.getId() == R.id.tv_custom_keyboard_delete;
                final String number = ((TextView) child).getText().toString();
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at click time, so it can be set or replaced after
                        // construction. While none is set, clicks are ignored.
                        if (listener == null) {
                            return;
                        }
                        if (delete) {
                            listener.onDelete();
                        } else {
                            listener.onNumber(number);
                        }
                    }
                });
            }
        }
    }

    public void setOnKeyPressListener(OnKeyPressListener listener) {
        this.listener = listener;
    }
}
