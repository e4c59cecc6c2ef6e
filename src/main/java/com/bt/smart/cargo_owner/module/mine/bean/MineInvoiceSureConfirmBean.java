/*
 * Data holder pairing invoice header details (company name and number, bank, bank account,
 * address, phone, rate) with one nested address bean. Each field is read and written only through
 * its own getter and setter, with no checks or defaults, so any field stays null until it is set.
 */
package com.bt.smart.cargo_owner.module.mine.bean;

/** 发票抬头与默认地址 */
public class MineInvoiceSureConfirmBean {
    private String company_name;
    private String company_no;
    private String fbank;
    private String fbankno;
    private String company_address;
    private String company_phone;
    /**
     * Rate is held as text, not a number, so no parsing or rounding happens here.
     */
    private String rate;
    /**
     * Nested address object; it stays null until setAddr is called, so read it with a null check.
     */
    private MineInvoiceAddressListBean addr;

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_no() {
        return company_no;
    }

    public void setCompany_no(String company_no) {
        this.company_no = company_no;
    }

    public String getFbank() {
        return fbank;
    }

    public void setFbank(String fbank) {
        this.fbank = fbank;
    }

    public String getFbankno() {
        return fbankno;
    }

    public void setFbankno(String fbankno) {
        this.fbankno = fbankno;
    }

    public String getCompany_address() {
        return company_address;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public String getCompany_phone() {
        return company_phone;
    }

    public void setCompany_phone(String company_phone) {
        this.company_phone = company_phone;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public MineInvoiceAddressListBean getAddr() {
        return addr;
    }

    public void setAddr(MineInvoiceAddressListBean addr) {
        this.addr = addr;
    }
}
