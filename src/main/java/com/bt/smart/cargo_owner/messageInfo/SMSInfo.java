/*
 * Response holding both an ok flag and an int result code, plus message and code strings.
 */
package com.bt.smart.cargo_owner.messageInfo;

/** 号码校验 / 短信验证码返回 */
public class SMSInfo {
    private boolean ok;
    private String message;
    /**
     * result and ok are independent; result reads 0 when never set, and this class does not relate
     * it to ok.
     */
    private int result;
    private String code;

    public boolean getOk() {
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

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
