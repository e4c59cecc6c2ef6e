/*
 * Request body carrying one id field for the transaction-details query.
 */
package com.bt.smart.cargo_owner.module.mine.bean;

/** 交易明细请求体 */
public class TransactionDetailsBodyBean {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
