// Stand-in for kongzue DialogV3 WaitDialog: one progress dialog with a message; dismiss() closes it from any thread.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.kongzue.dialog.util.BaseDialog;

/**
 * Keeps one static current dialog, so each show first dismisses the previous one. It then builds a
 * spinner with the message, unless the activity is finishing. dismiss closes the current dialog
 * and clears it.
 */
public class WaitDialog extends BaseDialog {
    private static WaitDialog current;

    public static WaitDialog show(AppCompatActivity context, String message) {
        WaitDialog wd = new WaitDialog();
        runOnMain(() -> {
            if (current != null) {
                current.doDismiss();
            }
            current = wd;
            if (context.isFinishing()) {
                return;
            }
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout box = new LinearLayout(context);
            box.setGravity(Gravity.CENTER_VERTICAL);
            box.setPadding(pad, pad, pad, pad);
            box.addView(new ProgressBar(context));
            TextView tv = new TextView(context);
            tv.setText(message);
            tv.setPadding(pad, 0, 0, 0);
            box.addView(tv);
            wd.dialog = new Dialog(context);
            wd.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            wd.dialog.setContentView(box);
            wd.dialog.setCanceledOnTouchOutside(false);
            wd.dialog.show();
        });
        return wd;
    }

    public static void dismiss() {
        runOnMain(() -> {
            if (current != null) {
                current.doDismiss();
                current = null;
            }
        });
    }
}
