/*
 * Carries one generic response envelope where T sets the payload type; for example,
 * StringGeneralBean fixes it to String.
 */
package com.bt.smart.cargo_owner.base;

/**
 * Retrofit 接口统一返回：{ok, respCode, message, data, size}
 */
public class ResponseData<T> {

    private boolean ok;
    private String respCode;
    private String message;
    /**
     * This stays null when nothing sets it, for example when the payload is absent.
     */
    private T data;
    /**
     * This is a separate integer count next to data; it defaults to 0 and is never checked against
     * data here.
     */
    private int size;

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
