/*
 * Shows a payment-password pad anchored to the bottom of the screen as soon as it is constructed,
 * and returns the entered text through OnPassFinishListener. The constructor inflates the layout,
 * wires the close button, and hands the input row and the keyboard view to CustomKeyBoardUtil.
 * That helper's finish callback dismisses the window and then passes the text to the listener.
 */
package com.bt.smart.cargo_owner.module.mine.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.widget.view.CustomKeyBoardUtil;
import com.bt.smart.cargo_owner.widget.view.CustomKeyboardView;

/**
 * 底部弹出的6位支付密码输入框，创建即显示；输满6位后关闭并回调密码
 */
public class PassValitationPopwindow extends PopupWindow {

    public interface OnPassFinishListener {
        void onPassFinish(String password);
    }

    /**
     * Behaves like the four-argument constructor, using the default title.
     */
    public PassValitationPopwindow(Activity activity, View parent, OnPassFinishListener listener) {
        this(activity, parent, "请输入支付密码", listener);
    }

    public PassValitationPopwindow(Activity activity, View parent, String title, final OnPassFinishListener listener) {
        // The window is full width and wraps its content's height. It is focusable, so it takes
        // key input while shown.
        super(LayoutInflater.from(activity).inflate(R.layout.pop_pass_valitation, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        ((TextView) view.findViewById(R.id.tv_pass_title)).setText(title);
        view.findViewById(R.id.tv_pass_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        CustomKeyboardView keyboardView = view.findViewById(R.id.custom_keyboard_view);
        new CustomKeyBoardUtil(activity, (LinearLayout) view.findViewById(R.id.layout_input), keyboardView,
                new CustomKeyBoardUtil.InputFinishListener() {
                    @Override
                    public void inputHasOver(String text) {
                        // The window is dismissed first, so the listener runs after the popup is
                        // already gone.
                        dismiss();
                        listener.onPassFinish(text);
                    }
                });
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The transparent background leaves only the inflated layout visible, and touches outside
        // the popup are not treated as a request to dismiss it.
        setOutsideTouchable(false);
        // Because the popup is shown from the constructor, parent must already be attached to a
        // window when this object is created.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
