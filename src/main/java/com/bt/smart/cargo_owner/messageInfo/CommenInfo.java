/*
 * Generic ok/message envelope whose data is typed as Object, so callers must cast it to the shape
 * each call returns.
 */
package com.bt.smart.cargo_owner.messageInfo;

/** 通用返回，data 内容随接口而定 */
public class CommenInfo {
    private boolean ok;
    private String message;
    /**
     * getData returns the stored reference unchanged; a wrong cast fails with ClassCastException
     * at the caller.
     */
    private Object data;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
