/*
 * Carries a response's respCode and message as strings; neither accessor checks or converts
 * anything.
 */
package com.bt.smart.cargo_owner.module.mine.bean;

/** 撤销异常返回 */
public class CancelAbnormalBean {
    /**
     * Kept as text, so callers compare it as a string.
     */
    private String respCode;
    private String message;

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
