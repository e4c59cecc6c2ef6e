// Stand-in for kongzue DialogV3 CustomDialog: a dialog showing an inflated layout, bound by the caller's callback.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.kongzue.dialog.util.BaseDialog;

/**
 * Shows a title-less Dialog that holds the inflated layout, running the bind callback before the
 * dialog is shown. setAlign ignores its argument and always centres the window.
 */
public class CustomDialog extends BaseDialog {

    public enum ALIGN {
        DEFAULT
    }

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    public static CustomDialog show(AppCompatActivity context, int layoutResId, OnBindView onBindView) {
        CustomDialog cd = new CustomDialog();
        runOnMain(() -> {
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            cd.dialog = new Dialog(context);
            cd.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            cd.dialog.setContentView(view);
            if (onBindView != null) {
                onBindView.onBind(cd, view);
            }
            cd.dialog.show();
        });
        return cd;
    }

    public CustomDialog setAlign(ALIGN align) {
        runOnMain(() -> {
            if (dialog != null && dialog.getWindow() != null) {
                dialog.getWindow().setGravity(Gravity.CENTER);
            }
        });
        return this;
    }
}
