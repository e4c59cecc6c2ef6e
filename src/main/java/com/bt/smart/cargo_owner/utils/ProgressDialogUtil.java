/*
 * Shows and hides a blocking wait dialog from the kongzue dialog library; startShow casts its
 * context, so it must be an AppCompatActivity.
 */
package com.bt.smart.cargo_owner.utils;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.kongzue.dialog.v3.WaitDialog;

public class ProgressDialogUtil {
    public static void startShow(Context context, String message) {
        WaitDialog.show((AppCompatActivity) context, message);
    }

    public static void hideDialog() {
        WaitDialog.dismiss();
    }

}
