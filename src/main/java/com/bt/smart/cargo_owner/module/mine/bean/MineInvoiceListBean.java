/*
 * Holds one list entry as eight String properties, each with a plain getter and setter that store
 * and return the value unchanged.
 */
package com.bt.smart.cargo_owner.module.mine.bean;

public class MineInvoiceListBean {

    private String id;
    private String ftype;
    /**
     * fstatus is free text here; nothing in this class limits which values it may hold.
     */
    private String fstatus;
    private String company_name;
    private String fcontent;
    /**
     * Fee and service fee are text, unlike the double totals in MineInvoiceProgressBean, so
     * summing entries to compare with those totals means parsing each string first; a null or
     * non-numeric value fails that parse.
     */
    private String ffee;
    private String fservicefee;
    private String fapplytime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFtype() {
        return ftype;
    }

    public void setFtype(String ftype) {
        this.ftype = ftype;
    }

    public String getFstatus() {
        return fstatus;
    }

    public void setFstatus(String fstatus) {
        this.fstatus = fstatus;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getFcontent() {
        return fcontent;
    }

    public void setFcontent(String fcontent) {
        this.fcontent = fcontent;
    }

    public String getFfee() {
        return ffee;
    }

    public void setFfee(String ffee) {
        this.ffee = ffee;
    }

    public String getFservicefee() {
        return fservicefee;
    }

    public void setFservicefee(String fservicefee) {
        this.fservicefee = fservicefee;
    }

    public String getFapplytime() {
        return fapplytime;
    }

    public void setFapplytime(String fapplytime) {
        this.fapplytime = fapplytime;
    }
}
