/*
 * Holds an order call's int result code, a message and the orderinfo string.
 */
package com.bt.smart.cargo_owner.messageInfo;

/** 支付宝下单返回 */
public class DownOrderResultInfo {
    /**
     * result is a primitive int, so it reads 0 when never set; this class gives no meaning to any
     * code.
     */
    private int result;
    private String message;
    private String orderinfo;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOrderinfo() {
        return orderinfo;
    }

    public void setOrderinfo(String orderinfo) {
        this.orderinfo = orderinfo;
    }
}
