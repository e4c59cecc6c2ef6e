/*
 * Shows short messages either through the com.hjq.toast library or through one reused Android
 * Toast placed half a screen down from the top. Every method swallows any exception, so a failed
 * display is silently ignored.
 */
package com.bt.smart.cargo_owner.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import com.bt.smart.cargo_owner.MyApplication;

/**
 * Function: 单例toast，防止toast长时间不停显示
 *
 */
public class ToastUtils {
    /**
     * Created on the first show1per2Toast call and reused afterwards, so a new message replaces
     * the text instead of queuing another toast.
     */
    private static Toast sToast;

    /**
     * 显示Toast
     *
     * @param context 上下文
     * @param msg     提示信息
     */
    public static void showToast(Context context, String msg) {
        try {
            com.hjq.toast.ToastUtils.show(msg);
        } catch (Exception ex) {
        }
    }

    public static void showToast(String msg) {
        try {
            com.hjq.toast.ToastUtils.show(msg);
        } catch (Exception ex) {
        }
    }

    public static void show1per2Toast(String msg) {
        try {
            if (sToast == null) {
                sToast = Toast.makeText(MyApplication.AppContext, msg, Toast.LENGTH_SHORT);
            } else {
                sToast.setText(msg);
            }
            WindowManager wm = (WindowManager) MyApplication.AppContext.getSystemService(Context.WINDOW_SERVICE);
            Point point = new Point();
            wm.getDefaultDisplay().getSize(point);
            // Gravity TOP with a y offset of half the display height, e.g. 960 px on a 1920 px
            // tall screen.
            sToast.setGravity(Gravity.TOP, 0, point.y * 1 / 2);
            sToast.show();
        } catch (Exception ex) {

        }
    }
}
