/*
 * Starts a WeChat or Alipay app payment and reports the outcome through OnPayResultListener. The
 * WeChat path registers the app id and sends a PayReq from a worker thread; the result arrives
 * later as an EventBus MessageEvent delivered to wxPaySuccess. The Alipay path runs the blocking
 * payV2 call on a worker thread and posts the returned map to mHandler, which reads the status and
 * calls the listener. Two static helpers check whether either app is installed.
 */
package com.bt.smart.cargo_owner.utils.diy_util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.bt.smart.cargo_owner.messageInfo.MessageEvent;
import com.bt.smart.cargo_owner.messageInfo.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付Util
 */

public class PayOrderUtil {
    /**
     * Must be an Activity for the Alipay path, which casts it to one.
     */
    private Context context;
    /**
     * Message.what tag that marks Alipay results posted to mHandler.
     */
    private static final int SDK_ALPAY_FLAG = 1001;
    private PayOrderUtil.OnPayResultListener payResultListener;
    //微信支付
    private IWXAPI iwxapi;

    public interface OnPayResultListener {
        void payResultSuccess();

        void payResultError();
    }

    public PayOrderUtil(Context context, OnPayResultListener payResultListener) {
        this.context = context;
        this.payResultListener = payResultListener;
    }


    /**
     * 微信支付拉起
     *
     * @param appId
     * @param partnerId
     * @param prepayId
     * @param nonceStr
     * @param timeStamp
     * @param sign
     */
    public void toWXPay(final String appId, final String partnerId, final String prepayId,
                        final String nonceStr, final int timeStamp, final String sign) {
        // A new API object is created on each call with the given app id, and the worker thread
        // below sends through this field.
        iwxapi = WXAPIFactory.createWXAPI(context, appId);
        //注册wx
        iwxapi.registerApp(appId);

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayReq request = new PayReq();
                request.appId = appId;
                request.partnerId = partnerId;
                request.prepayId = prepayId;
                // This package value is fixed for every request. timeStamp is sent as its decimal
                // string, so 12345 becomes "12345".
                request.packageValue = "Sign=WXPay";
                request.nonceStr = nonceStr;
                request.timeStamp = String.valueOf(timeStamp);
                request.sign = sign;
                iwxapi.sendReq(request);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * 支付宝支付拉起
     *
     * @param money
     * @param orderInfo
     */
    public void testSend(double money, final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask((Activity) context);
                // payV2 blocks until the Alipay flow ends, which is why it runs on its own thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_ALPAY_FLAG;
                msg.obj = result;
                // The result map is posted back, so the toast and listener calls run on mHandler's
                // thread rather than on the worker.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The Handler binds to the looper of the thread that constructs this object, so construction
     * has to happen on a thread that has a looper, normally the main thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_ALPAY_FLAG:
                    if (msg.what == SDK_ALPAY_FLAG) {
                        // Wraps the SDK's result map. Only a resultStatus of exactly 9000 is
                        // reported as success; every other value, null included, is reported as an
                        // error.
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        /**
                         对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。*/
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                            Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                            payResultListener.payResultSuccess();

                        } else {
                            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                            Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                            payResultListener.payResultError();
                        }
                    }

                    break;
                default:
                    break;
            }
        }

        ;
    };

    /**
     * 验证是否安装微信
     *
     * @param context
     * @return
     */
    public static boolean checkWeixinAvilible(Context context) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
//获取所有已安装程序的包信息
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        // Scans all installed packages for the WeChat package name. A null list counts as not
        // installed.
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断支付宝是否安装
     *
     * @param context
     * @return
     */
    public static boolean checkAliPayInstalled(Context context) {

        // Detects Alipay by asking whether any installed activity handles its alipays URI scheme,
        // rather than by package name.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }


    /**
     * 使用通道，处理微信支付结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPaySuccess(MessageEvent messageEvent) {
        // Runs on the main thread because of ThreadMode.MAIN, and only while this object is
        // registered with EventBus. Success needs the exact text WX支付成功; any other message, null
        // included, reports an error.
        String message = messageEvent.getMessage();
        String pass = "WX支付成功";
        if (pass.equals(message)) {
            payResultListener.payResultSuccess();
        } else {
            payResultListener.payResultError();
        }
    }

}
