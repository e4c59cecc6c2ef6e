/*
 * Holds one user's profile values as String fields with plain getters and setters: statuses,
 * company and account data, names, ID numbers, counts, coupon, integral, usercode, frozen and a
 * head-picture value. No method checks or converts anything, and every field stays null until its
 * setter runs or the object is filled some other way.
 */
package com.bt.smart.cargo_owner.module.mine.bean;

public class MineBean {


    /**
     * The statuses are Strings, so comparisons must use equals rather than ==, with a null check
     * while a field is unset.
     */
    private String check_status;
    private String company_status;
    private String company_name;
    private String faccount;
    private String paystatus;
    private String bank_status;
    private String frname;
    private String fridno;
    /**
     * chargeNum and deliverNum hold numbers as text. Callers must parse them, and Integer.parseInt
     * throws NumberFormatException on a null or blank value.
     */
    private String chargeNum;
    private String deliverNum;
    private String fcardno;
    private String coupon;
    /**
     * coupon and integral are also text, so any sum or comparison needs parsing first.
     */
    private String integral;
    private String usercode;

    /**
     * setIdno comes before the idno field it writes, which Java allows. Its getter, getIdno, sits
     * near the end of the class.
     */
    public void setIdno(String idno) {
        this.idno = idno;
    }

    private String frozen;


    /**
     * idno is separate from fridno. Each has its own accessors, and setting one leaves the other
     * unchanged.
     */
    private String idno;

    public String getFheadpic() {
        return fheadpic;
    }

    public void setFheadpic(String fheadpic) {
        this.fheadpic = fheadpic;
    }

    private String fheadpic;

    /**
     * Has getFname and setFname directly below, with nothing else reading it.
     */
    private  String fname;

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }






    public String getCheck_status() {
        return check_status;
    }

    public void setCheck_status(String check_status) {
        this.check_status = check_status;
    }

    public String getCompany_status() {
        return company_status;
    }

    public void setCompany_status(String company_status) {
        this.company_status = company_status;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getFaccount() {
        return faccount;
    }

    public void setFaccount(String faccount) {
        this.faccount = faccount;
    }

    public String getBank_status() {
        return bank_status;
    }

    public void setBank_status(String bank_status) {
        this.bank_status = bank_status;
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

    public String getChargeNum() {
        return chargeNum;
    }

    public void setChargeNum(String chargeNum) {
        this.chargeNum = chargeNum;
    }

    public String getDeliverNum() {
        return deliverNum;
    }

    public void setDeliverNum(String deliverNum) {
        this.deliverNum = deliverNum;
    }

    public String getFcardno() {
        return fcardno;
    }

    public void setFcardno(String fcardno) {
        this.fcardno = fcardno;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public String getFrozen() {
        return frozen;
    }

    public void setFrozen(String frozen) {
        this.frozen = frozen;
    }



    public String getIdno() {
        return idno;
    }


    public String getPaystatus() {
        return paystatus;
    }

    public void setPaystatus(String paystatus) {
        this.paystatus = paystatus;
    }
}
