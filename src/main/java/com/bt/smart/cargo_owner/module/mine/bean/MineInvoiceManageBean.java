/*
 * Holds an order count as an int and an amount as a string, with no conversion between the two.
 */
package com.bt.smart.cargo_owner.module.mine.bean;

/** 可开票订单统计 */
public class MineInvoiceManageBean {
    private int number;
    /**
     * The amount is kept as text, so parse it before doing arithmetic.
     */
    private String amount;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
