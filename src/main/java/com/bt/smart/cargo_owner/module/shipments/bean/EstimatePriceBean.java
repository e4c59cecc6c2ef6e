/*
 * Price-estimate response: an ok flag and the estimate itself as an unparsed String in data.
 */
package com.bt.smart.cargo_owner.module.shipments.bean;

/** 预估运价 */
public class EstimatePriceBean {
    private boolean ok;
    private String data;

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
