/*
 * One invoice record row with six string fields and plain accessors; InvoiceRecordInfo.DataBean
 * holds a list of these rows.
 */
package com.bt.smart.cargo_owner.messageInfo;

/** 开票记录行 */
public class InvoiceRecordBean {
    private String id;
    private String company_name;
    /**
     * fapplytime is stored as raw text; no date parsing or format check happens here.
     */
    private String fapplytime;
    private String fcontent;
    /**
     * fservicefee is a string, so totals built from rows need parsing and a null check on each
     * row.
     */
    private String fservicefee;
    /**
     * fstatus has no mapping to labels in this class; callers decide what each value shows.
     */
    private String fstatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getFapplytime() {
        return fapplytime;
    }

    public void setFapplytime(String fapplytime) {
        this.fapplytime = fapplytime;
    }

    public String getFcontent() {
        return fcontent;
    }

    public void setFcontent(String fcontent) {
        this.fcontent = fcontent;
    }

    public String getFservicefee() {
        return fservicefee;
    }

    public void setFservicefee(String fservicefee) {
        this.fservicefee = fservicefee;
    }

    public String getFstatus() {
        return fstatus;
    }

    public void setFstatus(String fstatus) {
        this.fstatus = fstatus;
    }
}
