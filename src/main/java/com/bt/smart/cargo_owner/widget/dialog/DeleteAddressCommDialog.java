/*
 * Builds a no-title dialog from a layout with a title and two buttons. The title may be set before
 * or after creation, and confirm closes the dialog before notifying the listener.
 */
package com.bt.smart.cargo_owner.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.bt.smart.cargo_owner.R;

/**
 * 删除确认对话框：标题 + 取消/确定，确定时回调 OnGotoListener 并关闭
 */
public class DeleteAddressCommDialog extends Dialog {

    public interface OnGotoListener {
        void onGotoListener();
    }

    private OnGotoListener onGotoListener;
    private String title;
    private TextView tvTitle;

    public DeleteAddressCommDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or the window feature cannot be requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_delete_address_comm);
        tvTitle = findViewById(R.id.tv_comm_dialog_title);
        // Applies a title that setCommTitle stored before the dialog was first shown.
        tvTitle.setText(title);
        findViewById(R.id.tv_comm_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_comm_dialog_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // With no listener set, confirm just closes the dialog.
                if (onGotoListener != null) {
                    onGotoListener.onGotoListener();
                }
            }
        });
    }

    public void setCommTitle(String title) {
        this.title = title;
        // Before onCreate the text view does not exist yet, so only the field is stored and
        // onCreate applies it.
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public void setOnGotoListener(OnGotoListener onGotoListener) {
        this.onGotoListener = onGotoListener;
    }
}
