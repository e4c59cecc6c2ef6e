/*
 * Minimal ok and message pair; ok starts false and message null until setters run.
 */
package com.bt.smart.cargo_owner.messageInfo;

/** 号码校验返回 */
public class RegisterInfo {
    private boolean ok;
    private String message;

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
}
