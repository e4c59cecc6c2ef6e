/*
 * Holder for a single contract url string, null until set.
 */
package com.bt.smart.cargo_owner.module.order.bean;

/** 合同地址 */
public class SignContractBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
