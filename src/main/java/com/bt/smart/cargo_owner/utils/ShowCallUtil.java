/*
 * Asks for confirmation in an AlertDialog and then opens the dialer prefilled with the number;
 * ACTION_DIAL places no call until the user presses call in the dialer.
 */
package com.bt.smart.cargo_owner.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

/**
 * 确认后打开拨号界面
 */
public class ShowCallUtil {

    public static void showCallDialog(final Context context, final String phone) {
        // A null, empty or all-space number shows a toast instead of the dialog.
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showToast(context, "暂无联系电话");
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("拨打电话")
                .setMessage(phone)
                .setNegativeButton("取消", null)
                .setPositiveButton("拨打", (dialog, which) -> {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    // NEW_TASK lets a non-Activity context start the dialer.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                })
                .show();
    }
}
