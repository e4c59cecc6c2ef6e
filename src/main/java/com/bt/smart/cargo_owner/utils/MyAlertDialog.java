/*
 * Builds a text confirmation dialog on the support AlertDialog. The chained setters only store the
 * title, message, button texts and listeners, and show() copies them into the dialog just before
 * showing it. Once the platform has created the buttons, show() replaces their click handlers. A
 * click then calls the matching listener with this dialog and leaves closing to that listener,
 * while a button without a listener simply dismisses. MyDialogConfirmListener and
 * MyDialogCancelListener adapt the single callback to a (dialog, button view) form. Setters called
 * after show() take effect only on the next show().
 */
package com.bt.smart.cargo_owner.utils;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

/**
 * 确认对话框：标题、内容、确认与取消按钮。按钮点击交给监听者，未设监听时关闭对话框。
 */
public class MyAlertDialog extends AlertDialog {
    private String mTitleText;
    private String mContentText;
    private String mConfirmText = "确定";
    private String mCancelText;
    /**
     * Set by both setCancelText and showCancelButton, and whichever is called last wins; e.g.
     * setCancelText("No") followed by showCancelButton(false) hides the button.
     */
    private boolean mShowCancel;
    private OnSweetClickListener mConfirmClickListener;
    private OnSweetClickListener mCancelClickListener;

    public interface OnSweetClickListener {
        void onClick(MyAlertDialog myAlertDialog);
    }

    public interface OnConfirmClickListener extends OnSweetClickListener {
    }

    public interface OnCancelClickListener extends OnSweetClickListener {
    }

    /** 以 (对话框, 按钮) 回调的确认监听 */
    public interface MyDialogConfirmListener extends OnSweetClickListener {
        void confirmClick(AlertDialog dialog, View v);

        @Override
        default void onClick(MyAlertDialog dialog) {
            // Reached through a button click bound in show(), so the positive button already
            // exists when this looks it up.
            confirmClick(dialog, dialog.getButton(BUTTON_POSITIVE));
        }
    }

    public interface MyDialogCancelListener extends OnSweetClickListener {
        void cancelClick(AlertDialog dialog, View v);

        @Override
        default void onClick(MyAlertDialog dialog) {
            cancelClick(dialog, dialog.getButton(BUTTON_NEGATIVE));
        }
    }

    public MyAlertDialog(Context context) {
        super(context);
    }

    /** alertType 为原样式编号，均显示为文字对话框 */
    public MyAlertDialog(Context context, int alertType) {
        // alertType is not stored; both constructors give the same dialog.
        super(context);
    }

    public MyAlertDialog setTitleText(String text) {
        mTitleText = text;
        return this;
    }

    public MyAlertDialog setContentText(String text) {
        mContentText = text;
        return this;
    }

    public MyAlertDialog setConfirmText(String text) {
        mConfirmText = text;
        return this;
    }

    /** 设置了取消文字即显示取消按钮 */
    public MyAlertDialog setCancelText(String text) {
        mCancelText = text;
        // Empty or null text also hides the cancel button again.
        mShowCancel = !TextUtils.isEmpty(text);
        return this;
    }

    public MyAlertDialog showCancelButton(boolean show) {
        mShowCancel = show;
        return this;
    }

    public MyAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        mConfirmClickListener = listener;
        return this;
    }

    public MyAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        mCancelClickListener = listener;
        return this;
    }

    @Override
    public void show() {
        setTitle(mTitleText);
        setMessage(mContentText);
        // A null platform listener is passed here; the real handler is attached by bind after the
        // dialog is shown.
        setButton(BUTTON_POSITIVE, mConfirmText, (OnClickListener) null);
        if (mShowCancel) {
            // A cancel button that is shown but has no text falls back to "取消".
            setButton(BUTTON_NEGATIVE, TextUtils.isEmpty(mCancelText) ? "取消" : mCancelText, (OnClickListener) null);
        }
        // The buttons exist only after super.show(), so the binding below must come after this
        // call.
        super.show();
        // 替换默认的“点击即关闭”
        bind(getButton(BUTTON_POSITIVE), mConfirmClickListener);
        // When no cancel button was added, getButton returns null and bind skips it.
        bind(getButton(BUTTON_NEGATIVE), mCancelClickListener);
    }

    private void bind(Button button, OnSweetClickListener listener) {
        if (button == null) {
            return;
        }
        // Setting the button View's own listener replaces the dialog's built-in handler, so a
        // click no longer closes the dialog by itself.
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this);
            } else {
                dismiss();
            }
        });
    }

    /**
     * Same as dismiss(); no animation is played.
     */
    public void dismissWithAnimation() {
        dismiss();
    }
}
