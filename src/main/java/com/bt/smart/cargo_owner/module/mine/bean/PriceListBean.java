/*
 * One amount range held as two String bounds; nothing here checks that price_min is not above
 * price_max or that either bound parses as a number.
 */
package com.bt.smart.cargo_owner.module.mine.bean;

/** 金额区间 */
public class PriceListBean {
    private String price_min;
    private String price_max;

    public String getPrice_min() {
        return price_min;
    }

    public void setPrice_min(String price_min) {
        this.price_min = price_min;
    }

    public String getPrice_max() {
        return price_max;
    }

    public void setPrice_max(String price_max) {
        this.price_max = price_max;
    }
}
