/*
 * Carries a unified order reply: a return_code string plus identifier, nonce, int timestamp and
 * sign values of the kind a payment request is built from.
 */
package com.bt.smart.cargo_owner.messageInfo;

/** 微信统一下单返回 */
public class WXOrderResultInfo {
    /**
     * return_code is a string with no default, so compare it with equals after a null check.
     */
    private String return_code;
    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    /**
     * timeStamp is an int, which holds seconds-since-epoch values but would overflow on
     * millisecond values; a field expecting text needs String.valueOf.
     */
    private int timeStamp;
    /**
     * sign is kept exactly as received; nothing here computes or verifies it.
     */
    private String sign;

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public int getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
