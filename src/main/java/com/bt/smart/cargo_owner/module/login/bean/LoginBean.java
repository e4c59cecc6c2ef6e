/*
 * Holds the login response, which LoginModel also uses as the result type of the head-picture
 * upload. It is a plain bean with no logic: every field is private and is read or written only
 * through its getter and setter, with no checks or derived values. The fields are strings except
 * zRegister and isMoneyHidden. Any field that is never set stays at its Java default: null for
 * objects and false for the boolean.
 */
package com.bt.smart.cargo_owner.module.login.bean;

public class LoginBean {
    /**
     * Nested bean. It stays null until setZRegister is called, because nothing here creates one.
     */
    private ZRegisterBean zRegister;
    private String token;
    private String coupon;
    private String jynum;
    private String fhnum;
    private String fpoints;
    private String frname;
    private String fridno;
    private String companyStatus;

    private String bankStatus;
    private String fname;
    /**
     * Read and written through getIspaypass and setIspaypass, not through accessors named after
     * the field, so code looking for getPaystatus will not find one.
     */
    private String paystatus;
    private String cosId;
    private String cosKey;
    private String cosToken;


    /**
     * Primitive, so it is false until setMoneyHidden is called. It is read back through
     * getIsMoneyHidden, whose name does not mirror the setter's.
     */
    private boolean isMoneyHidden;

    /**
     * Returns the paystatus field as it was stored.
     */
    public String getIspaypass() {
        return paystatus;
    }

    public void setIspaypass(String paystatus) {
        this.paystatus = paystatus;
    }

    public ZRegisterBean getZRegister() {
        return zRegister;
    }

    public void setZRegister(ZRegisterBean zRegister) {
        this.zRegister = zRegister;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getJynum() {
        return jynum;
    }

    public void setJynum(String jynum) {
        this.jynum = jynum;
    }

    public String getFhnum() {
        return fhnum;
    }

    public void setFhnum(String fhnum) {
        this.fhnum = fhnum;
    }

    public String getFpoints() {
        return fpoints;
    }

    public void setFpoints(String fpoints) {
        this.fpoints = fpoints;
    }

    public String getFrname() {
        return frname;
    }

    public void setFrname(String frname) {
        this.frname = frname;
    }

    public String getFridno() {
        return fridno;
    }

    public void setFridno(String fridno) {
        this.fridno = fridno;
    }


    public String getCompanyStatus() {
        return companyStatus;
    }

    public void setCompanyStatus(String companyStatus) {
        this.companyStatus = companyStatus;
    }

    public String getBankStatus() {
        return bankStatus;
    }

    public void setBankStatus(String bankStatus) {
        this.bankStatus = bankStatus;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getCosId() {
        return cosId;
    }

    public void setCosId(String cosId) {
        this.cosId = cosId;
    }

    public String getCosKey() {
        return cosKey;
    }

    public void setCosKey(String cosKey) {
        this.cosKey = cosKey;
    }

    public String getCosToken() {
        return cosToken;
    }

    public void setCosToken(String cosToken) {
        this.cosToken = cosToken;
    }

    public boolean getIsMoneyHidden() {
        return isMoneyHidden;
    }

    public void setMoneyHidden(boolean moneyHidden) {
        isMoneyHidden = moneyHidden;
    }

}
