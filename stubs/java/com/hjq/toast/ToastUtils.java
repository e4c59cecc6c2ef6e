// Stand-in for hjq ToastUtils: one reused android Toast, shown on the main thread.
package com.hjq.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    private static Toast toast;

    private ToastUtils() {
    }

    public static void show(CharSequence text) {
        if (text == null || text.length() == 0) {
            return;
        }
        Runnable show = () -> {
            if (toast != null) {
                toast.cancel();
            }
            try {
                // Finds the application by reflection, so no init call is needed here, while hjq
                // ToastUtils must be initialised before its first show.
                Context app = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                toast = Toast.makeText(app, text, Toast.LENGTH_SHORT);
                toast.show();
            } catch (ReflectiveOperationException ignored) {
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
