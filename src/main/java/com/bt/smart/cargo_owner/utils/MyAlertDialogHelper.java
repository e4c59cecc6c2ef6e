/*
 * Wraps a caller-supplied View in an AlertDialog. setDIYView must run first to build the dialog,
 * show() displays it with a transparent window background, and disMiss() closes it only while it
 * is showing; show() does nothing before setDIYView.
 */
package com.bt.smart.cargo_owner.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

/**
 * 以自定义布局为内容的对话框
 */
public class MyAlertDialogHelper {
    private AlertDialog mDialog;

    public void setDIYView(Context context, View view) {
        // A view still attached to an earlier parent cannot become dialog content again, so it is
        // detached first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mDialog = new AlertDialog.Builder(context).setView(view).create();
    }

    public void show() {
        if (mDialog == null) {
            return;
        }
        mDialog.show();
        // 由布局自身提供背景
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void disMiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
