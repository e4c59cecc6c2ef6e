/*
 * Checks the OCR login inputs and reports the outcome to AppHandlerAuthenticationOcr. The sign
 * comes from the static AuthenticationActivity.sign, not from the arguments.
 */
package com.bt.smart.cargo_owner.widget.tencentocr;

import android.text.TextUtils;

import com.bt.smart.cargo_owner.module.mine.AuthenticationActivity;

/**
 * 取OCR鉴权串：页面已从服务端（faceVerify/getSign）取得 nonce 和对应的 sign（存于 AuthenticationActivity.sign），
 * 此处校验参数后把 sign 交给 handler，由 handler 在主线程继续 OCR 流程。
 */
public class SignUseCase {

    private final AppHandlerAuthenticationOcr handler;

    public SignUseCase(AppHandlerAuthenticationOcr handler) {
        this.handler = handler;
    }

    /**
     * Checks run in order: a missing userId or nonce is reported before a missing sign. A sign
     * equal to "YOUR_SIGN" is rejected like an empty one. mode is only passed on when the checks
     * succeed, and appId is not checked.
     */
    public void execute(String mode, String appId, String userId, String nonce) {
        String sign = AuthenticationActivity.sign;
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(nonce)) {
            handler.sendSignError(AppHandlerAuthenticationOcr.ERROR_DATA, "参数不完整");
        } else if (TextUtils.isEmpty(sign) || "YOUR_SIGN".equals(sign)) {
            handler.sendSignError(AppHandlerAuthenticationOcr.ERROR_DATA, "未获取到签名");
        } else {
            handler.sendSignSuccess(mode, sign);
        }
    }
}
