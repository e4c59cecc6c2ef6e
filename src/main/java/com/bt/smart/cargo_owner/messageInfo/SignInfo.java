/*
 * Result holding ok, message and a respCode string.
 */
package com.bt.smart.cargo_owner.messageInfo;

/** 通用结果 */
public class SignInfo {
    private boolean ok;
    private String message;
    /**
     * respCode is a string not derived from ok; call equals on a literal rather than on it, since
     * it can be null.
     */
    private String respCode;

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }
}
