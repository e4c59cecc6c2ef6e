/*
 * Holds a single mutable message string; the constructor sets it and setMessage can replace it
 * later.
 */
package com.bt.smart.cargo_owner.messageInfo;

/**
 * EventBus 消息，如微信支付结果 "WX支付成功"。
 */
public class MessageEvent {
    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
