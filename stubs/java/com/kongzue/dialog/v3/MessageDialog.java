// Stand-in for kongzue DialogV3 MessageDialog: an AlertDialog with title, message, OK and cancel buttons.
package com.kongzue.dialog.v3;

import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

/**
 * Builds an AlertDialog on the main thread and then replaces the OK button's click handler, so the
 * dialog stays open only when the set listener returns true.
 */
public class MessageDialog extends BaseDialog {
    private OnDialogButtonClickListener okListener;

    public static MessageDialog show(AppCompatActivity context, String title, String message, String okText, String cancelText) {
        MessageDialog md = new MessageDialog();
        runOnMain(() -> {
            AlertDialog ad = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(okText, null)
                    .setNegativeButton(cancelText, null)
                    .create();
            md.dialog = ad;
            ad.show();
            ad.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                if (md.okListener == null || !md.okListener.onClick(md, v)) {
                    ad.dismiss();
                }
            });
        });
        return md;
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener listener) {
        okListener = listener;
        return this;
    }
}
