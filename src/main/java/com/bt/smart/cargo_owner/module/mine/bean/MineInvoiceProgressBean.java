/*
 * Pairs two double totals with a list of MineInvoiceListBean entries; the totals are set on their
 * own and are never computed from the list.
 */
package com.bt.smart.cargo_owner.module.mine.bean;

import java.util.List;

public class MineInvoiceProgressBean {

    private double total_fee;
    private double total_servicefee;

    private List<MineInvoiceListBean> invoiceList;

    public double getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(double total_fee) {
        this.total_fee = total_fee;
    }

    public double getTotal_servicefee() {
        return total_servicefee;
    }

    public void setTotal_servicefee(double total_servicefee) {
        this.total_servicefee = total_servicefee;
    }

    public List<MineInvoiceListBean> getInvoiceList() {
        return invoiceList;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show through
     * getInvoiceList.
     */
    public void setInvoiceList(List<MineInvoiceListBean> invoiceList) {
        this.invoiceList = invoiceList;
    }
}
