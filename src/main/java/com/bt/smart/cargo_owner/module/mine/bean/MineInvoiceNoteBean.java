/*
 * Holds eight String properties describing one record, each with a getter and setter that validate
 * nothing, so a setter can store null and the matching getter then returns null.
 */
package com.bt.smart.cargo_owner.module.mine.bean;

public class MineInvoiceNoteBean {

    /**
     * Field order differs from the accessor order below; every access goes through named getters
     * and setters, so the order carries no meaning.
     */
    private String company_name;
    private String orderno;
    private String origin;
    private String destination;
    private String fcarno;
    private String fcartype;
    private String goodsname;
    /**
     * company_no and company_name are independent fields; setting one leaves the other untouched.
     */
    private String company_no;

    public String getFcarno() {
        return fcarno;
    }

    public void setFcarno(String fcarno) {
        this.fcarno = fcarno;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getFcartype() {
        return fcartype;
    }

    public void setFcartype(String fcartype) {
        this.fcartype = fcartype;
    }

    public String getCompany_no() {
        return company_no;
    }

    public void setCompany_no(String company_no) {
        this.company_no = company_no;
    }
}
