/*
 * Moves the outcome of a sign request onto the main thread and hands it to one screen. A caller on
 * any thread uses sendSignSuccess or sendSignError. Each builds a WHAT_SIGN message whose arg1
 * marks success or failure and whose Bundle carries the data; the main-looper Handler then unpacks
 * it. On success the sign goes to the screen's startOcrDemo. On failure the code and message are
 * logged, shown in a toast, and the screen's loading indicator is hidden. The constructor used
 * decides which screen receives the result.
 */
package com.bt.smart.cargo_owner.widget.tencentocr;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.bt.smart.cargo_owner.module.mine.MineAddBankCardActivity;
import com.webank.normal.tools.WLogger;

/**
 * 将获取sign的结果切换到主线程，并交给对应页面处理
 */
public class AppHandlerAddBankCardOcr {
    /**
     * Bundle keys written by the send methods and read back in handleMessage; both sides must use
     * the same constant.
     */
    private static final String DATA_SIGN = "data_sign";
    private static final String DATA_CODE = "data_code";
    private static final String DATA_MSG = "data_msg";
    private static final String DATA_MODE = "data_mode";
    public static final String DATA_MODE_MID = "data_mode_mid";
    /**
     * Only ARG1_SUCCESS takes the success branch; any other arg1 is handled as a failure.
     */
    private static final int ARG1_SUCCESS = 1;
    private static final int ARG1_FAILED = 2;
    public static final int ERROR_DATA = -100;
    private static final int WHAT_SIGN = 1;
    /**
     * Exactly one of these is set by a constructor; the other stays null.
     */
    private MineAddBankCardActivity activity;
    private BankOcrResultActivity bankOcrResultActivity;

    public MineAddBankCardActivity getActivity() {
        return activity;
    }

    public BankOcrResultActivity getBankOcrResultActivity() {
        return bankOcrResultActivity;
    }

    public AppHandlerAddBankCardOcr(MineAddBankCardActivity activity) {
        this.activity = activity;
    }

    public AppHandlerAddBankCardOcr(BankOcrResultActivity bankOcrResultActivity) {
        this.bankOcrResultActivity = bankOcrResultActivity;
    }

    /**
     * Tied to the main looper, so handleMessage runs on the UI thread whichever thread sent the
     * message.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // 进入此函数的handle数据，已经是在主线程了，因此该函数中，写了UI操作
            switch (msg.what) {
                case WHAT_SIGN:
                    if (msg.arg1 == ARG1_SUCCESS) {
                        // 可把此处理理解为：请求sign成功
                        String sign = msg.getData().getString(DATA_SIGN);
                        // The result screen wins when present; otherwise activity must be non-null
                        // or this call throws.
                        if (bankOcrResultActivity != null) {
                            bankOcrResultActivity.startOcrDemo(sign);
                        } else {
                            activity.startOcrDemo(sign);
                        }
                    } else {
                        // getInt yields 0 if the code key is missing.
                        int code = msg.getData().getInt(DATA_CODE);
                        String message = msg.getData().getString(DATA_MSG);
                        WLogger.e("AppHandlerAuthenticationOcr", "请求失败:[" + code + "]," + message);
                        if (bankOcrResultActivity != null) {
                            Toast.makeText(bankOcrResultActivity, "请求失败:[" + code + "]," + message, Toast.LENGTH_SHORT).show();
                            bankOcrResultActivity.hideLoading();
                        } else {
                            Toast.makeText(activity, "请求失败:[" + code + "]," + message, Toast.LENGTH_SHORT).show();
                            activity.hideLoading();
                        }
                    }
                    break;
            }

        }
    };

    /**
     * Example: sendSignError(500, "timeout") makes the screen toast "请求失败:[500],timeout" and hide
     * loading.
     */
    public void sendSignError(int code, String message) {
        Message msg = new Message();
        msg.what = WHAT_SIGN;
        // error
        msg.arg1 = ARG1_FAILED;
        Bundle bundle = new Bundle();
        bundle.putInt(DATA_CODE, code);
        bundle.putString(DATA_MSG, message);
        msg.setData(bundle);
        // Only queues the message; the UI work happens later on the main thread, after this
        // returns.
        handler.sendMessage(msg);
    }

    public void sendSignSuccess(String mode, String sign) {
        Message msg = new Message();
        msg.what = WHAT_SIGN;
        // success
        msg.arg1 = ARG1_SUCCESS;
        Bundle bundle = new Bundle();
        bundle.putString(DATA_SIGN, sign);
        bundle.putString(DATA_MODE, mode);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }
}
