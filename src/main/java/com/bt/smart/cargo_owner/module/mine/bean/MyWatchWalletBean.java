/*
 * Holds two String properties with getters and setters; both stay null until set and need parsing
 * before any numeric use.
 */
package com.bt.smart.cargo_owner.module.mine.bean;

public class MyWatchWalletBean {

    private String amount;
    private String bankcardCount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBankcardCount() {
        return bankcardCount;
    }

    public void setBankcardCount(String bankcardCount) {
        this.bankcardCount = bankcardCount;
    }
}
