/*
 * Holds a single ok flag from a payment status poll; it is false unless set.
 */
package com.bt.smart.cargo_owner.module.shipments.bean;

/** 支付轮询结果 */
public class RoundRobinStatusBean {
    private boolean ok;

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }
}
