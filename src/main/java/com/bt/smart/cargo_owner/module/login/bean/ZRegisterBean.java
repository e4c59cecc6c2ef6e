/*
 * Data holder for the cargo owner's account, filled and read through plain getters and setters
 * with no checks. Other screens in this document read from it: the bank card screen shows fname as
 * the holder and prefills fmobile, the enterprise certification screen takes its default contact
 * and identity number from fname and idno, and id and usercode go into requests.
 */
package com.bt.smart.cargo_owner.module.login.bean;

/** 货主账户信息 */
public class ZRegisterBean {
    /**
     * Sent as userId when fetching the OCR signature, as registerId on audit submission, and
     * embedded in uploaded image keys.
     */
    private String id;
    /**
     * Sent with every abnormal-order page request.
     */
    private String usercode;
    private String fmobile;
    /**
     * Shown as the bank card holder and used as the default company contact.
     */
    private String fname;
    private String ftype;
    private String companyName;
    private String companyLxr;
    private String companyNo;
    private String faccount;
    private String paccountid;
    /**
     * A primitive int, so it reads 0 when never set, while every String field here reads null.
     */
    private int checkface;
    private String checkStatus;
    private String fheadpic;
    /**
     * Default for the identity number submitted with enterprise certification until OCR supplies
     * one.
     */
    private String idno;
    private String paystatus;
    private String fidentityfront;
    private String fidentityback;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public String getFmobile() {
        return fmobile;
    }

    public void setFmobile(String fmobile) {
        this.fmobile = fmobile;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getFtype() {
        return ftype;
    }

    public void setFtype(String ftype) {
        this.ftype = ftype;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyLxr() {
        return companyLxr;
    }

    public void setCompanyLxr(String companyLxr) {
        this.companyLxr = companyLxr;
    }

    public String getCompanyNo() {
        return companyNo;
    }

    public void setCompanyNo(String companyNo) {
        this.companyNo = companyNo;
    }

    public String getFaccount() {
        return faccount;
    }

    public void setFaccount(String faccount) {
        this.faccount = faccount;
    }

    public String getPaccountid() {
        return paccountid;
    }

    public void setPaccountid(String paccountid) {
        this.paccountid = paccountid;
    }

    public int getCheckface() {
        return checkface;
    }

    public void setCheckface(int checkface) {
        this.checkface = checkface;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getFheadpic() {
        return fheadpic;
    }

    public void setFheadpic(String fheadpic) {
        this.fheadpic = fheadpic;
    }

    public String getIdno() {
        return idno;
    }

    public void setIdno(String idno) {
        this.idno = idno;
    }

    public String getPaystatus() {
        return paystatus;
    }

    public void setPaystatus(String paystatus) {
        this.paystatus = paystatus;
    }

    public String getFidentityfront() {
        return fidentityfront;
    }

    public void setFidentityfront(String fidentityfront) {
        this.fidentityfront = fidentityfront;
    }

    public String getFidentityback() {
        return fidentityback;
    }

    public void setFidentityback(String fidentityback) {
        this.fidentityback = fidentityback;
    }
}
