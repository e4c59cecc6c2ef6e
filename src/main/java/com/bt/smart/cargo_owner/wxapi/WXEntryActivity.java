/*
 * Receives WeChat open-SDK callbacks. onCreate hands the incoming intent to a WeChat API object,
 * with this activity as the event handler, and then finishes without showing anything. Only onResp
 * acts, and only on mini-program launch responses; requests that reach onReq are ignored.
 */
package com.bt.smart.cargo_owner.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.bt.smart.cargo_owner.messageInfo.MessageEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调页：微信把小程序的返回交给本页，本页把小程序带回的 extMsg 作为 MessageEvent 发出
 * （支付页带回 "WX支付成功" 即已支付），由支付页读取，然后关闭。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 与 OrderPayActivity.weixinPay() 相同的微信AppID
        WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID").handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Any other response type is dropped, so EventBus subscribers get nothing for it.
        if (baseResp instanceof WXLaunchMiniProgram.Resp) {
            EventBus.getDefault().post(new MessageEvent(((WXLaunchMiniProgram.Resp) baseResp).extMsg));
        }
    }
}
